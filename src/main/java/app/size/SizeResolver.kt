package app.size

import androidx.annotation.MainThread
import coil.size.Size

/**
 * An interface that resolves a [Size].
 */
interface SizeResolver {

    /**
     * Reads the target [Size].
     */
    @MainThread
    suspend fun size(): Size

    /**
     * Lets SizeResolver(size) build a resolver that returns that fixed size.
     */
    companion object {
        /** @see RealSizeResolver */
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
