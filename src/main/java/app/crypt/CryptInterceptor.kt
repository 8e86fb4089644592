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
        // Closing writes the gzip trailer; reading the buffer before this gives an incomplete
        // stream.
        gZIPOutputStream.close()
        return outputStream.toByteArray()
    }

    @Throws(IOException::class)
    fun gunzip(byteArray: ByteArray): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val byteArrayInputStream = ByteArrayInputStream(byteArray)
        val gZIPInputStream = GZIPInputStream(byteArrayInputStream)
        // Copies in 20480-byte chunks; read returns -1 at end of stream, which ends the loop.
        val bArr = ByteArray(20480)
        while (true) {
            val read = gZIPInputStream.read(bArr)
            if (read <= 0) {
                gZIPInputStream.close()
                return outputStream.toByteArray()
            }
            outputStream.write(bArr, 0, read)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var requestB: Request.Builder? = request.newBuilder()
        val body: RequestBody? = request.body
        var url: String = request.url.toString()
        // GET requests skip the encryption and response checks below.
        if (request.method.equals("get", true)) {
            requestB?.get()
            return chain.proceed(requestB!!.build())
        }

        val r = Buffer()
        body?.writeTo(r)
        // A missing or empty body leaves this array empty, and the request then goes out
        // unchanged.
        val any = r.readByteArray()

        // Failures below are reported to the caller; the body is never sent unencrypted.
        if (any.isNotEmpty()) {
            run {
                Logger.log(String(any));
                // Encrypt first, then gzip; the response is undone in reverse order, gunzip then
                // decrypt.
                val bArr: ByteArray = CryptUtils.encryptAESData(any)
                val bArr2: ByteArray = gzip(bArr)
                val create = bArr2.toRequestBody(body?.contentType(), 0, bArr2.size)
                requestB = request.newBuilder().addHeader("pkg", "com.example.app")

                var processProceed: Response? = null
                try {
                    processProceed = chain.proceed(requestB.post(create).build())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    throw NetExcept(
                        99,
                        "due to -> Request error, " + (if (e.message != null) e.message else e.localizedMessage)
                    )
                }
                if (processProceed != null && processProceed.body != null) {
                    val bArr3: ByteArray = processProceed.body!!.bytes()

                    Log.i(
                        "M311Interceptor1",
                        "response -> dataSizeBefore: ${bArr3.size}, url: $url"
                    )

                    // A non-empty body must be gzip data; GZIPInputStream throws otherwise.
                    if (bArr3.isNotEmpty()) {
                        val gunzip: ByteArray = gunzip(bArr3)
                        val decryptAESData: ByteArray = CryptUtils.decryptAESData(gunzip)
                        // bytes() consumed the original body, so the response is rebuilt around
                        // the decrypted bytes.
                        val newBuilder: Response.Builder = processProceed.newBuilder()
                        val create2: ResponseBody = decryptAESData.toResponseBody(
                            processProceed.body!!.contentType()
                        )
                        val build: Response = newBuilder.body(create2).build()

                        val body2: ResponseBody? = build.body
                        if (body2 != null) {
                            val source = body2.source()
                            source.request(Long.MAX_VALUE) // Buffer the entire body.
                            val buffer = source.buffer
                            val contentType = body2.contentType()
                            val charset =
                                contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                            // Reading a clone leaves the buffered body intact for whoever consumes
                            // the returned response.
                            val bodyString = buffer.clone().readString(charset)
                            val resObj = JSONObject(bodyString)
                            // A missing code reads as 0 and is rejected like any other non-200
                            // code.
                            var code = resObj.optInt("code")
                            if (code != 200) {
                                throw NetExcept(
                                    code,
                                    resObj.optString("msg") ?: "unknown error"
                                )
                            }

                            return build
                        }
                    }
                }
                // Reached when the response has no body or an empty one.
                throw NetExcept(99, "due to -> Empty response")
            }
        }

        return chain.proceed(request)
    }

}
