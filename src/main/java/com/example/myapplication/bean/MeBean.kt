/*
 * Mutable pair of a nullable resource id and a nullable title.
 */
package com.example.myapplication.bean

data class MeBean(

    var res: Int?,
    var title: String?,

)
