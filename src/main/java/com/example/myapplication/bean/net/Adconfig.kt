/*
 * Holds a nullable list of possibly-null Adplace entries, a flag and a place string.
 */
package com.example.myapplication.bean.net

data class Adconfig(
    val adplace: List<Adplace?>?,
    val isopenad: Boolean?,
    val place: String?
)
