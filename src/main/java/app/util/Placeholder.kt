/*
 * Static function that does nothing, with its use restricted to the library group.
 */
package app.util

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object Placeholder {
    @Suppress("EmptyFunctionBlock")
    @JvmStatic
    fun noOp() {
    }
}
