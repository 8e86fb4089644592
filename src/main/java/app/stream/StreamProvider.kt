/*
 * Contract for a source that can be opened as an okio Source, which may throw IOException, and can
 * be reset.
 */
package app.stream

import java.io.IOException
import okio.Source

interface StreamProvider {

    @Throws(IOException::class)
    fun openStream(): Source

    fun reset()

}
