package util

import app.random.AppRandomProvider
import java.util.Locale

/**
 * Every random figure the app shows, drawn from the app's one [AppRandomProvider].
 */
object RandomHelper {
    private val random = AppRandomProvider().createRandom()

    /** A byte count of [from] to [until] megabytes. */
    fun random(from: Float, until: Float): Long = (between(from, until) * 1024 * 1024).toLong()

    /** [from] to [until] gigabytes, with one decimal. */
    fun randomSize(from: Int, until: Int): String =
        String.format(Locale.US, "%.1f", between(from.toFloat(), until.toFloat()))

    /** From [from] inclusive to [until] exclusive. */
    fun randomBetween(from: Int, until: Int): Int = random.nextInt(from, until)

    fun between(from: Float, until: Float): Float = from + random.nextFloat() * (until - from)
}
