/*
 * Holds per-link values; every field is nullable, so absent values stay null.
 */
package com.example.myapplication.bean.net

data class LinkInfo(
    val codev: Int?,
    val durationv: Int?,
    val portv: String?,
    val typev: Int?
)
