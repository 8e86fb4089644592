/*
 * Unwraps a flow of response envelopes: each successful envelope emits its data(), and a failed
 * one ends the flow by throwing ResponseThrowable with the envelope's code and message.
 */
package com.dravevel.mvvm.utils

import com.dravevel.mvvm.base.IBaseResponse
import com.dravevel.mvvm.network.ResponseThrowable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * flow
 *
 * apply [Dispatchers.IO]
 */
fun <T> Flow<IBaseResponse<T>>.applyTransform(): Flow<T> {
    // flowOn sits before map, so only the upstream runs on IO and the unwrapping runs in the
    // collector's context.
    return flowOn(Dispatchers.IO).map {
        when {
            it.isSuccess() -> {
                it.data()
            }
            else -> {
                throw ResponseThrowable(it.code(), it.msg()) //错误信息重新包装
            }
        }
    }
}
