/*
 * Cancels the stored coroutine scope, and with it the coroutines it owns, when the observed owner
 * is destroyed; scope must be assigned first.
 */
package com.garvevio.clean.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class LifeRecycleBind3 : LifecycleEventObserver{
    lateinit var scope: CoroutineScope

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            scope.cancel()

        }
    }
}
