/*
 * Leaf node for a tree adapter that holds one item's icon, name, size and path.
 */
package com.example.myapplication.bean

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.node.BaseNode

data class ChildBean(
     var icon:Drawable?,
    var name:String?,
    var size:Long?,
    var path:String?
) : BaseNode() {
    /**
     * Starts checked and sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    var ischeck:Boolean=true

    /**
     * Always null, so this node has no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null




}
