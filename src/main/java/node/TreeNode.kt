package node

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The app's name for BRVAH's node type, so node lists and the adapter's data are one type.
 */
typealias TreeNode = BaseNode
