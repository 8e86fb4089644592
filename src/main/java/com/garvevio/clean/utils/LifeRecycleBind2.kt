/*
 * Cancels a stored deferred result and its children when the observed owner reaches ON_DESTROY.
 * job must be assigned before then, or reading it throws.
 */
package com.garvevio.clean.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancelChildren

class LifeRecycleBind2 : LifecycleEventObserver{
    lateinit var job: Deferred<Any>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            job.cancelChildren()
            job.cancel()
        }
    }
}
