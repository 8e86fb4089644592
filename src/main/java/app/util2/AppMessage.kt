package app.util2

import android.content.Context

object AppMessage {
    /**
     * Reads the asset "message.txt"; throws when it is missing.
     */
    fun getMessage(context: Context): String {
        return context.assets.open("message.txt").bufferedReader().use { it.readText() }
    }
}
