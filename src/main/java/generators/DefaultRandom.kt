package generators

import kotlin.random.Random

/**
 * A [Random] over the bits of a [java.util.Random].
 */
class DefaultRandom : Random() {
    private val source = java.util.Random()

    // Takes the upper bitCount bits of a random Int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int =
        source.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
