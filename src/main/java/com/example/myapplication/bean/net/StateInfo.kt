/*
 * Groups a nullable LinkInfo list with vaddress, vcountry, vdelay, vmodel, vserverTag values.
 */
package com.example.myapplication.bean.net

data class StateInfo(
    val linkInfos: List<LinkInfo>?,
    val vaddress: String?,
    val vcountry: String?,
    val vdelay: Int?,
    val vmodel: Int?,
    val vserverTag: String?
)
