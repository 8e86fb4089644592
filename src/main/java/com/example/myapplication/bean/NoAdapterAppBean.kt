/*
 * Immutable app entry holding an icon, a display title and a package string, none of them
 * nullable.
 */
package com.example.myapplication.bean

import android.graphics.drawable.Drawable

data class NoAdapterAppBean(
    val icon:Drawable,
    val title:String,
    val packages:String
)
