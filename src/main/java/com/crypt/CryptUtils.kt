package com.crypt

import android.annotation.SuppressLint
import android.content.Context
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with the protocol's fixed key and IV; CryptInterceptor and the backend
 * both use it, so the two sides always agree.
 */
object CryptUtils {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val KEY = "dB7x2Qe9LmP4sV1c".toByteArray(Charsets.UTF_8)
    private val IV = "Hn3Kw8Zt5Rj0Ya6F".toByteArray(Charsets.UTF_8)

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun encryptAESData(data: ByteArray): ByteArray = cipher(Cipher.ENCRYPT_MODE).doFinal(data)

    @JvmStatic
    fun decryptAESData(data: ByteArray): ByteArray = cipher(Cipher.DECRYPT_MODE).doFinal(data)

    private fun cipher(mode: Int): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, SecretKeySpec(KEY, "AES"), IvParameterSpec(IV))
        return cipher
    }
}
