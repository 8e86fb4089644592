/*
 * OkHttp interceptor that copies each request and adds every given header pair before passing it
 * on; a null or empty map sends the request unchanged.
 */
package com.dravevel.mvvm.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 这里添加公共header
 */
class BaseInterceptor(private val headers: Map<String, String>?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //获取request
        val request = chain.request()
        //获取request的创建者builder
        val builder = request.newBuilder()
        //添加公共header
        if (!headers.isNullOrEmpty()) {
            for ((key, value) in headers) {
                // addHeader appends, so a header already on the request with the same name is kept
                // alongside.
                builder.addHeader(key, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
