/*
 * Contract for logging HTTP traffic: requests print either with their body text or as file
 * uploads; responses share status, headers, message, URL and segmentList, and only the JSON
 * variant also gets content type and body.
 */
package com.dravevel.mvvm.network.interceptor

import okhttp3.MediaType
import okhttp3.Request

/**
 * 定制的Log打印服务
 */
interface FormatPrinter {

    fun printJsonRequest(request: Request, bodyString: String)

    fun printFileRequest(request: Request)

    fun printJsonResponse(
            chainMs: Long, isSuccessful: Boolean, code: Int, headers: String,
            contentType: MediaType?, bodyString: String, segmentList: List<String>,
            message: String, responseUrl: String
    )

    fun printFileResponse(
            chainMs: Long, isSuccessful: Boolean, code: Int, headers: String,
            segmentList: List<String>, message: String, responseUrl: String
    )
}
