/*
 * Holds nullable fields describing one entry, plus a mutable check flag.
 */
package com.example.myapplication.bean.net

data class Vpsprolist(

        val aliname: String?,
        val city: String?,
        val countryname: String?,
        val group: String?,
        val icon: String?,
        val ikevport: String?,
        val overload: Int?,
        val scountry: String?,
        val tcpport: String?,
        val value: Int?,
        val vpsip: String?
) {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it.
         */
        var ischeck = false
}
