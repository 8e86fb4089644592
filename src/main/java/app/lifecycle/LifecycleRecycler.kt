package app.lifecycle

import androidx.lifecycle.Lifecycle
import com.garvevio.clean.utils.LifeRecycleControl
import recycling.Recyclable

/** Hands this to a [LifeRecycleControl] bound to [lifecycle] and returns it. */
fun Recyclable.bindRecycle(
    lifecycle: Lifecycle
): Recyclable {
    val control = LifeRecycleControl(lifecycle)
    control.bind(this)
    // Returns the receiver itself, not the control, so calls can chain.
    return this
}
