/*
 * Holds five nullable strings, all compared together by the generated equals.
 */
package com.example.myapplication.bean.net

data class CertData(
    val iKey: String?,
    val pKey: String?,
    val vName: String?,
    val vPwd: String?,
    val vhost: String?
)
