/*
 * Overrides the base provider's factory so each call builds a fresh DefaultRandom.
 */
package app.random

import generators.DefaultRandom
import kotlin.random.Random
import providers.BaseRandomProvider

open class AppRandomProvider : BaseRandomProvider() {
    override fun createRandom(): Random = DefaultRandom()
}
