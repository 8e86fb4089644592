/*
 * Holds certurl and certver plus two nullable lists of server entries.
 */
package com.example.myapplication.bean.net

data class VpsData(
    val certurl: String?,
    val certver: Int?,
    val vpslist: List<Vpslist>?,
    val vpsprolist: List<Vpsprolist>?
)
