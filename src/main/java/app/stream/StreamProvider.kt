package app.stream

import java.io.IOException
import okio.p_2

interface StreamProvider {

    @Throws(IOException::class)
    fun openStream(): p_2

    fun reset()

}
