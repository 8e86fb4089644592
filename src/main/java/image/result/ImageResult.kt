/*
 * Sealed base for image request outcomes that gives each one its drawable and request, while
 * Metadata records cache key, sampling and data source.
 */
package image.result

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache
import coil.request.ImageRequest

sealed class ImageResult {

    abstract val drawable: Drawable

    abstract val request: ImageRequest

    data class Metadata(

        val memoryCacheKey: MemoryCache.Key?,

        val isSampled: Boolean,

        val dataSource: DataSource,

        val isPlaceholderMemoryCacheKeyPresent: Boolean
    )
}
