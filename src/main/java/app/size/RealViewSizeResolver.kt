package app.size

import android.view.View

/**
 * A [ViewSizeResolver] that resolves the size of [view].
 */
internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T>
