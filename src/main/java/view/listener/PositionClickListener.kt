package view.listener

import android.view.View

/**
 * Forwards a click to the callback together with the source id it was built with.
 */
class PositionClickListener(
    private val callback: ClickCallback,
    private val sourceId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        callback._internalCallbackOnClick(sourceId, v)
    }

    interface ClickCallback {
        fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View)
    }
}
