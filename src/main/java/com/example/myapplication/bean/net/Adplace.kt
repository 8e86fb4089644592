/*
 * Groups two nullable strings and two nullable integers; generated equals compares all four.
 */
package com.example.myapplication.bean.net

data class Adplace(
    val adsid: String?,
    val adtype: String?,
    val adwt: Int?,
    val btsize: Int?
)
