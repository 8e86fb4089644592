package app.invoke

import android.app.Dialog

/**
 * Runs each action on the same dialog in list order; an empty list does nothing.
 */
fun List<(Dialog) -> Unit>.invokeAll(
    dialog: Dialog
) {
    forEach { action -> action(dialog) }
}
