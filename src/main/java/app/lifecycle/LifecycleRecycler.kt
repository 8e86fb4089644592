package app.lifecycle

import androidx.lifecycle.Lifecycle
import com.garvevio.clean.utils.LifeRecycleControl
import kotlinx.coroutines.Job

/** Hands this to a [LifeRecycleControl] bound to [lifecycle] and returns it. */
fun Job.bindRecycle(
    lifecycle: Lifecycle
): Job {
    val control = LifeRecycleControl(lifecycle)
    control.bind(this)
    // Returns the receiver itself, not the control, so calls can chain.
    return this
}
