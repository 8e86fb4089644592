package com.example.myapplication.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A group row of the junk list: its title and the ChildBeans found for it. isScan is true while
 * the group is still being scanned.
 */
@Suppress("UNCHECKED_CAST")
class CleanBean(
    childNode: MutableList<ChildBean>,
    val title: String
) : BaseExpandNode() {
    // The adapter adds children to this same list through nodeAddData.
    override val childNode: MutableList<BaseNode>? = childNode as MutableList<BaseNode>

    var isScan: Boolean = false
}
