package com.example.myapplication.adpter

import android.widget.CheckBox
import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.ChildBean
import com.example.myapplication.bean.CleanBean
import app.util2.CacheUtil

/**
 * The junk list: CleanBean groups, each followed by its ChildBean rows while expanded.
 */
class NodeSectionAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(GroupProvider())
        addNodeProvider(ChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return if (data[position] is CleanBean) TYPE_GROUP else TYPE_CHILD
    }

    /**
     * Group row: title, total size of its children, and a spinner while it is scanned. A tap
     * expands or collapses it.
     */
    class GroupProvider : BaseNodeProvider() {
        override val itemViewType: Int
            get() = TYPE_GROUP

        override val layoutId: Int
            get() = R.layout.item_clean_group

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            item as CleanBean
            val total = item.childNode?.sumOf { (it as ChildBean).size ?: 0L } ?: 0L
            helper.setText(R.id.title, item.title)
            helper.setText(R.id.size, CacheUtil.formatSize(total))
            helper.setGone(R.id.progress, !item.isScan)
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            getAdapter()?.expandOrCollapse(position)
        }
    }

    /**
     * Child row: icon, name, size, and the check box that marks it for cleaning.
     */
    class ChildProvider : BaseNodeProvider() {
        override val itemViewType: Int
            get() = TYPE_CHILD

        override val layoutId: Int
            get() = R.layout.item_clean_child

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            item as ChildBean
            if (item.icon != null) {
                helper.setImageDrawable(R.id.icon, item.icon)
            } else {
                helper.setImageResource(R.id.icon, R.drawable.ic_garbage)
            }
            helper.setText(R.id.name, item.name)
            helper.setText(R.id.size, CacheUtil.formatSize(item.size ?: 0L))
            // The listener is cleared first so rebinding a recycled row does not change the item.
            val check: CheckBox = helper.getView(R.id.check)
            check.setOnCheckedChangeListener(null)
            check.isChecked = item.ischeck
            check.setOnCheckedChangeListener { _, isChecked -> item.ischeck = isChecked }
        }
    }

    companion object {
        const val TYPE_GROUP = 0
        const val TYPE_CHILD = 1
    }
}
