package app.size

import android.view.View
import coil.size.Dimension
import coil.size.Size

/**
 * A [SizeResolver] that reads the laid-out size of [view].
 */
interface ViewSizeResolver<T : View> : SizeResolver {

    val view: T

    /** When true, the view's padding is taken off its width and height. */
    val subtractPadding: Boolean

    /**
     * A side that is not laid out yet (0 or less) is [Dimension.Undefined].
     */
    override suspend fun size(): Size {
        val width = view.width - if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        val height = view.height - if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        return Size(dimension(width), dimension(height))
    }

    private fun dimension(px: Int): Dimension = if (px > 0) Dimension(px) else Dimension.Undefined
}
