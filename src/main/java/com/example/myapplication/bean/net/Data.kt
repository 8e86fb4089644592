/*
 * Holds seven nullable string fields, with equality and copy generated by the data class.
 */
package com.example.myapplication.bean.net

data class Data(
    val ew: String?,
    val iploaction: String?,
    val lcountry: String?,
    val ns: String?,
    val scountry: String?,
    val sheng: String?,
    val shi: String?
)
