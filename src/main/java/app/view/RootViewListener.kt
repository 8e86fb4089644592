/*
 * Callback contract for root-view changes: a single root added, a single root removed, or the
 * whole list updated.
 */
package app.view

import android.view.View

/**
 *  根布局变更回调
 */
interface RootViewListener {

    fun onRootAdded(root: View)

    fun onRootRemoved(root: View)

    fun onViewsUpdated(rootViews: List<View>)

}
