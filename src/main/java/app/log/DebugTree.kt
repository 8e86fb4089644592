package app.log

import android.util.Log

/**
 * Writes each message to the debug log; subclasses may send it elsewhere.
 */
open class DebugTree {
    open fun log(message: String) {
        Log.d("Logger", message)
    }
}
