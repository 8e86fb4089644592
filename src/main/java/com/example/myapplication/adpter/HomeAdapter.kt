/*
 * Binds each HomeBean to an item_home_action tile that shows its drawable resource icon, its title
 * and a hot marker.
 */
package com.example.myapplication.adpter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.HomeBean

class HomeAdapter : BaseQuickAdapter<HomeBean, BaseViewHolder>(R.layout.item_home_action) {
    override fun convert(helper: BaseViewHolder, item: HomeBean) {
        helper.setImageResource(R.id.imageView15,item.icon)
        helper.setText(R.id.title,item.title)
        // The hot image and the hot text both follow isHot, so they always show or hide together.
        helper.setVisible(R.id.imageView16,item.isHot)
        helper.setVisible(R.id.hottext,item.isHot)
    }
}
