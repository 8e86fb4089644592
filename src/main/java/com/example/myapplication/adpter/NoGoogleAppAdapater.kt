/*
 * Binds each NoAdapterAppBean to an item_app_bar row with its Drawable icon and title; the bean's
 * packages string is not shown in the row.
 */
package com.example.myapplication.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.NoAdapterAppBean

class NoGoogleAppAdapater : BaseQuickAdapter<NoAdapterAppBean, BaseViewHolder>(R.layout.item_app_bar) {
    override fun convert(helper: BaseViewHolder, item: NoAdapterAppBean) {
        helper.setImageDrawable(R.id.imageView13, item.icon)
        helper.setText(R.id.textView22, item.title)


    }
}
