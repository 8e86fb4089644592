/*
 * Immutable home tile data: a drawable resource id, a title and a hot flag that defaults to false.
 */
package com.example.myapplication.bean

data class HomeBean(
    val icon:Int,
    val title:String,
    val isHot: Boolean = false

)
