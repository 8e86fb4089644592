/*
 * Contract for a server reply: a status code, a message, the payload and a success test.
 */
package com.dravevel.mvvm.base

interface IBaseResponse<T> {
    fun code(): Int
    fun msg(): String
    fun data(): T
    fun isSuccess(): Boolean
}
