package app.size

import coil.size.Size

/**
 * A [SizeResolver] that always returns [size].
 */
internal data class RealSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Returns the stored size immediately; this call never actually suspends.
     */
    override suspend fun size() = size
}
