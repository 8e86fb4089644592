/*
 * Wraps a nullable code and info around an optional CertData payload.
 */
package com.example.myapplication.bean.net

data class Cert(
    val code: Int?,
    val data: CertData?,
    val info: String?
)
