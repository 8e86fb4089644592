/*
 * Ties jobs to a lifecycle: each bind call registers its own observer that cancels that job and
 * its children at ON_DESTROY.
 */
package com.garvevio.clean.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

class LifeRecycleControl(private val lifecycle: Lifecycle) {
    // 生命周期销毁时取消协程
    fun bind(job: Job) {

        // The observer is never removed, so it stays registered for the lifecycle's lifetime.
        lifecycle.addObserver(object : LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    job.cancelChildren()
                    job.cancel()
                }

            }
        })
    }
}
