/*
 * Pairs a ConfigData payload with a code and info text, all nullable.
 */
package com.example.myapplication.bean.net

data class ConfigX(
    val code: Int?,
    val data: ConfigData?,
    val info: String?
)
