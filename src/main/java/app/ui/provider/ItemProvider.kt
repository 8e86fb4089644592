package app.ui.provider

import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * A BRVAH item provider whose view type is given as itemType.
 */
abstract class ItemProvider<T> : BaseItemProvider<T>() {
    abstract val itemType: Int

    override val itemViewType: Int
        get() = itemType
}
