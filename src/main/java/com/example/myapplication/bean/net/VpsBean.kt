/*
 * Wraps a nullable VpsData payload together with a code and info string.
 */
package com.example.myapplication.bean.net

data class VpsBean(
    val code: Int?,
    val data: VpsData?,
    val info: String?
)
