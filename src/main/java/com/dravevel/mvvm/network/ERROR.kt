/*
 * Error kinds, each with a numeric code and display text; the codes run from 1000 to 1006 and skip
 * 1004.
 */
package com.dravevel.mvvm.network

enum class ERROR(val key: Int, val value: String) {
    UNKNOWN(1000, "Unknown error"),
    PARSE_ERROR(1001, "Parse error"),
    NETWORD_ERROR(1002, "Network error"),
    HTTP_ERROR(1003, "HTTP error"),
    SSL_ERROR(1005, "Certificate error"),
    TIMEOUT_ERROR(1006, "Connection timed out")
}
