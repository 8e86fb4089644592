/*
 * Holds two nullable integers, connectouttime and connecttype, used inside Connectmode lists.
 */
package com.example.myapplication.bean.net

data class Connectconfig(
    val connectouttime: Int?,
    val connecttype: Int?
)
