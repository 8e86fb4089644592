/*
 * Immutable holder exposing one Int through getValue.
 */
package app.event

class IntHolder(private val value: Int) {
    fun getValue(): Int {
        return value
    }
}
