/*
 * Carries four nullable fields; pingv is a Float, unlike the Int fields elsewhere.
 */
package com.example.myapplication.bean.net

data class UpBean(
    val alisv: String?,
    val countryv: String?,
    val hostv: String?,
    val pingv: Float?
)
