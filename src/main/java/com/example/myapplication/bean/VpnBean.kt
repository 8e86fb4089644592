/*
 * Holds one record of nullable fields; only ping and ischeck are var, so they alone can change
 * after construction.
 */
package com.example.myapplication.bean

data class VpnBean(
    val aliname: String?,
    val certver: String?,
    val countryname: String?,
    val group: String?,
    val ikevport: String?,
    val overload: Int?,
    val scountry: String?,
    val tcpport: String?,
    val value: Int?,
    val vpsip: String?,
    var ping: String?,
    var ischeck: Boolean?
)
