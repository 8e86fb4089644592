/*
 * Converts any Throwable into a ResponseThrowable so callers handle one error type with a code and
 * message. A ResponseThrowable is returned unchanged. Retrofit HTTP, JSON-parse, connect, SSL,
 * timeout and unknown-host exceptions get a matching ERROR constant. Anything else keeps its own
 * message under code 1000, or falls back to ERROR.UNKNOWN when that message is null or empty.
 */
package com.dravevel.mvvm.network

import android.net.ParseException

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONException

import retrofit2.HttpException

object ExceptionHandle {
    fun handleException(e: Throwable) =
        when (e) {
            is ResponseThrowable -> {
                // Returned as is, so an error that is already wrapped, such as the one
                // applyTransform throws, keeps its server code and is not wrapped twice.
                e
            }
            is HttpException -> {
                ResponseThrowable(ERROR.HTTP_ERROR, e)
            }
            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> {
                ResponseThrowable(ERROR.PARSE_ERROR, e)
            }
            is ConnectException -> {
                ResponseThrowable(ERROR.NETWORD_ERROR, e)
            }
            is SSLException -> {
                ResponseThrowable(ERROR.SSL_ERROR, e)
            }
            is SocketTimeoutException -> {
                ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            }
            is UnknownHostException -> {
                ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            }
            else -> {
                if (e.message.isNullOrEmpty()) {
                    ResponseThrowable(ERROR.UNKNOWN, e)
                } else {
                    ResponseThrowable(1000, e.message!!, e)
                }
            }
        }
}
