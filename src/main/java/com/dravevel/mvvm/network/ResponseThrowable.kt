/*
 * Exception that carries a numeric code and a message, taken from an ERROR constant's key and
 * value, from explicit arguments, or from a response's code() and msg(); the optional cause is
 * passed to Exception.
 */
package com.dravevel.mvvm.network

import com.dravevel.mvvm.base.IBaseResponse

open class ResponseThrowable : Exception {
    var code: Int
    var errMsg: String

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        code = error.key
        errMsg = error.value

    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        this.errMsg = msg
    }

    constructor(base: IBaseResponse<*>, e: Throwable? = null) : super(e) {
        this.code = base.code()
        this.errMsg = base.msg()
    }
}
