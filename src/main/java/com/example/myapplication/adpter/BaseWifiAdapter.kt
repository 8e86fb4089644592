/*
 * Binds each WifiBean to an item_wifi row, showing its title and state text and tinting the state
 * by whether it reads as safe.
 */
package com.example.myapplication.adpter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.WifiBean

class BaseWifiAdapter : BaseQuickAdapter<WifiBean, BaseViewHolder>(R.layout.item_wifi) {
    override fun convert(helper: BaseViewHolder, item: WifiBean) {

        helper.setText(R.id.textView32, item.title)
        helper.setText(R.id.state, item.state)
        // Only the exact, case-sensitive state "Safe" gets #0DCDBD; any other text, for example
        // "safe" or "Risky", is drawn in #F84316.
        helper.setTextColor(
            R.id.state,
            Color.parseColor(
                if (item.state == "Safe") {
                    "#0DCDBD"
                } else {
                    "#F84316"
                }
            )
        )
    }
}
