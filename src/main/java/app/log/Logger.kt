package app.log

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Forwards each message to every planted [DebugTree]; before the first plant nothing is logged.
 */
object Logger {
    private val trees = CopyOnWriteArrayList<DebugTree>()

    fun plant(tree: DebugTree) {
        trees.add(tree)
    }

    fun log(message: String) {
        trees.forEach { it.log(message) }
    }
}
