/*
 * Binds report rows (view type 0). Each holder gets a data binding, and each bind sets the item,
 * labels the action button from the item's type, and wires the button to post an IntHolder event
 * and finish the hosting activity.
 */
package app.ui.adapter

import app.event.IntHolder

import android.app.Activity
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.ReportBean
import com.example.myapplication.databinding.ItemReportBinding

import org.greenrobot.eventbus.EventBus

class ReportItemProvider : BaseItemProvider<ReportBean>() {
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // convert reads this binding back and leaves the row unbound if none is attached.
        DataBindingUtil.bind<ItemReportBinding?>(viewHolder.itemView)
    }

    override val layoutId: Int
        get() = R.layout.item_report

    override val itemViewType = 0
    override fun convert(helper: BaseViewHolder, item: ReportBean) {
        val binding = helper.getBinding<ItemReportBinding>()
        if (binding != null) {
            binding.reportbean = item
            binding.executePendingBindings()
            // Unknown types get an empty label. "cpu" and "power" share the label OPTIMIZATION but
            // post different codes below.
            binding.ramButton.text = when (item.type) {
                "boost" -> "BOOST"
                "cpu" -> "OPTIMIZATION"
                "clean" -> "CLEAN"
                "vpn" -> "CONNECT"
                "power" -> "OPTIMIZATION"
                else -> ""
            }
            // For example, a "cpu" row posts IntHolder(2) on the default EventBus, while an
            // unknown type posts nothing but still finishes. The provider's context must be an
            // Activity, or the cast throws.
            binding.ramButton.setOnClickListener { v: View? ->
                // Post the matching function event, then close the report screen
                when (item.type) {
                    "boost" -> {
                        EventBus.getDefault().post(IntHolder(1))
                    }
                    "cpu" -> {
                        EventBus.getDefault().post(IntHolder(2))
                    }
                    "clean" -> {
                        EventBus.getDefault().post(IntHolder(3))
                    }
                    "vpn" -> {
                        EventBus.getDefault().post(IntHolder(4))
                    }
                    "power" -> {
                        EventBus.getDefault().post(IntHolder(5))
                    }
                }
                (context as Activity).finish()
            }
        }
    }
}
