/*
 * Binds ad rows (view type 1). Each holder gets a data binding when it is created, and each bind
 * then sets the item and, if AdManager's queue holds an ad, shows an inline ad in the row's
 * container.
 */
package app.ui.adapter

import app.ads.AdManager

import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.ReportBean
import com.example.myapplication.databinding.ItemAdBinding

class AdItemProvider : BaseItemProvider<ReportBean>() {
    override val layoutId: Int
        get() = R.layout.item_ad

    override val itemViewType: Int
        get() = 1

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // convert reads this binding back with getBinding and skips the row when none is found.
        DataBindingUtil.bind<ItemAdBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: ReportBean) {
        val binding = helper.getBinding<ItemAdBinding>()
        if (binding != null) {
            binding.reportbean = item
            binding.executePendingBindings()
            // Show Inline ad
            val adQueue = AdManager.adQueue
            // An ad is requested only while the queue is non-empty. Any exception from showing it
            // is printed and swallowed, so the row still binds.
            if (!adQueue.isEmpty()) {
                val frameLayout = binding.root.findViewById<FrameLayout>(R.id.ad_container)
                try {
                    AdManager.showInlineAd(
                        frameLayout.context,
                        "RP",
                        frameLayout
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
