/*
 * Encrypts and compresses outgoing OkHttp request bodies, then undoes the same layers on the
 * response. GET requests pass through untouched. A non-GET request with a non-empty body is
 * AES-encrypted through CryptUtils, gzipped, and sent as POST with an added "pkg" header. Its
 * response is gunzipped, decrypted and parsed as a JSON object, and NetExcept is thrown unless the
 * "code" field is 200. Requests whose body is empty or null are sent exactly as received.
 */
package app.crypt

import android.util.Log

import app.log.Logger

import com.crypt.CryptUtils
import com.example.myapplication.network.net.NetExcept

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import org.json.JSONObject

class CryptInterceptor : Interceptor {

    @Throws(IOException::class)
    fun gzip(byteArray: ByteArray): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val gZIPOutputStream = GZIPOutputStream(outputStream)
        gZIPOutputStream.write(byteArray)
        // close() must run before toByteArray(), because closing writes the remaining deflated
        // data and the gzip trailer into the output stream.
        gZIPOutputStream.close()
        return outputStream.toByteArray()
    }

    @Throws(IOException::class)
    fun gunzip(byteArray: ByteArray): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val byteArrayInputStream = ByteArrayInputStream(byteArray)
        val gZIPInputStream = GZIPInputStream(byteArrayInputStream)
        // Decompressed data is copied in 20480-byte reads. For example, a 50,000-byte payload
        // takes reads of 20480, 20480 and 9040 bytes, after which read returns -1.
        val chunk = ByteArray(20480)
        while (true) {
            val read = gZIPInputStream.read(chunk)
            if (read <= 0) {
                gZIPInputStream.close()
                return outputStream.toByteArray()
            }
            outputStream.write(chunk, 0, read)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var requestBuilder: Request.Builder? = request.newBuilder()
        val body: RequestBody? = request.body
        var url: String = request.url.toString()
        // The method name is compared case-insensitively.
        if (request.method.equals("get", true)) {
            requestBuilder?.get()
            return chain.proceed(requestBuilder!!.build())
        }

        val bodyBuffer = Buffer()
        body?.writeTo(bodyBuffer)
        // A null body leaves the buffer empty, so plainBody has length zero and control falls
        // through to the unchanged proceed at the end.
        val plainBody = bodyBuffer.readByteArray()

        // Failures below are reported to the caller; the body is never sent unencrypted.
        if (plainBody.isNotEmpty()) {
            run {
                Logger.log(String(plainBody));
                val encrypted: ByteArray = CryptUtils.encryptAESData(plainBody)
                // Layering is encrypt-then-gzip, so the response path must run in the reverse
                // order: gunzip, then decrypt.
                val zipped: ByteArray = gzip(encrypted)
                val encryptedBody = zipped.toRequestBody(body?.contentType(), 0, zipped.size)
                requestBuilder = request.newBuilder().addHeader("pkg", "com.example.app")

                var response: Response? = null
                try {
                    // The rebuilt request is always sent as POST, whatever the original method
                    // was.
                    response = chain.proceed(requestBuilder.post(encryptedBody).build())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    throw NetExcept(
                        99,
                        "due to -> Request error, " + (if (e.message != null) e.message else e.localizedMessage)
                    )
                }
                if (response != null && response.body != null) {
                    // bytes() reads and consumes the whole network body, which is why a fresh body
                    // is built from the decrypted bytes below.
                    val responseBytes: ByteArray = response.body!!.bytes()

                    Log.i(
                        "M311Interceptor1",
                        "response -> dataSizeBefore: ${responseBytes.size}, url: $url"
                    )

                    // An empty body skips decryption and ends at the "Empty response" NetExcept.
                    if (responseBytes.isNotEmpty()) {
                        val unzipped: ByteArray = gunzip(responseBytes)
                        val decrypted: ByteArray = CryptUtils.decryptAESData(unzipped)
                        val newBuilder: Response.Builder = response.newBuilder()
                        val decryptedBody: ResponseBody = decrypted.toResponseBody(
                            response.body!!.contentType()
                        )
                        val rebuilt: Response = newBuilder.body(decryptedBody).build()

                        val rebuiltBody: ResponseBody? = rebuilt.body
                        if (rebuiltBody != null) {
                            val source = rebuiltBody.source()
                            source.request(Long.MAX_VALUE) // Buffer the entire body.
                            val buffer = source.buffer
                            val contentType = rebuiltBody.contentType()
                            val charset =
                                contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                            // Reading a clone leaves the buffered decrypted bytes in place, so the
                            // caller can still read the full body from rebuilt.
                            val bodyString = buffer.clone().readString(charset)
                            val resObj = JSONObject(bodyString)
                            // optInt returns 0 when "code" is absent, so such a response throws
                            // NetExcept with code 0. A body that is not a JSON object throws
                            // JSONException from the constructor above.
                            var code = resObj.optInt("code")
                            if (code != 200) {
                                throw NetExcept(
                                    code,
                                    resObj.optString("msg") ?: "unknown error"
                                )
                            }

                            return rebuilt
                        }
                    }
                }
                throw NetExcept(99, "due to -> Empty response")
            }
        }

        return chain.proceed(request)
    }

}
