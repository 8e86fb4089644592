package app.invoke

import functions.Action1
import ui.AppDialog
import core.UnitValue

fun List<Action1<AppDialog, UnitValue>>.invokeAll(
    dialog: AppDialog
) {
    // Runs in list order; a throwing action skips the rest, and an empty list does nothing.
    forEach { action -> action(dialog) }
}
