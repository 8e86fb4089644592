package providers

import kotlin.random.Random

/**
 * Makes the [Random] the app draws its random figures from.
 */
abstract class BaseRandomProvider {
    abstract fun createRandom(): Random
}
