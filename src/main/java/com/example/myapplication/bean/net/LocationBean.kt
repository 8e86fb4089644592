/*
 * Pairs a code and info string with a nullable Data payload.
 */
package com.example.myapplication.bean.net

data class LocationBean(
    val code: Int?,
    val data: Data?,
    val info: String?
)
