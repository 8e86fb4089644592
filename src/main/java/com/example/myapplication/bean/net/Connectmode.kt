/*
 * Groups a nullable list of possibly null Connectconfig entries under a connectmode number.
 */
package com.example.myapplication.bean.net

data class Connectmode(
    val connectconfigs: List<Connectconfig?>?,
    val connectmode: Int?
)
