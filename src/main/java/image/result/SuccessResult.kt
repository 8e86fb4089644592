package image.result

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * The result of a successful image request.
 */
data class SuccessResult(

    override val drawable: Drawable,

    override val request: ImageRequest,

    val metadata: ImageResult.Metadata
) : ImageResult()
