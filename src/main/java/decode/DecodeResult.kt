/*
 * Holds a decoded drawable and whether it was sampled, with value equality over both fields.
 */
package decode

import android.graphics.drawable.Drawable

class DecodeResult(
    val drawable: Drawable,
    val isSampled: Boolean,
) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is DecodeResult -> drawable == other.drawable && isSampled == other.isSampled
        else -> false
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        // Example: a drawable hash of 10 with sampled set gives 31*10+1 = 311.
        result = 31 * result + (if (isSampled) 1 else 0)
        return result
    }

    override fun toString(): String = "DecodeResult(drawable=$drawable, isSampled=$isSampled)"
}
