/*
 * Backs the menu screen with a list of titled icon entries, a formatted size text and click
 * routing. loadItems fills items, and itemBinding pairs each entry with item_me and the shared
 * listener. A click is dispatched by its title to a screen, the mail sender or the rating dialog.
 * activity must be set by the host before clicks do anything; while it is null every branch does
 * nothing.
 */
package com.example.myapplication.ui.main.fragment.me

import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.dravevel.mvvm.base.BaseViewModel
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.BR
import com.example.myapplication.bean.MeBean
import com.example.myapplication.ui.main.activity.PrivacyDetailActivity
import com.example.myapplication.ui.main.activity.about.AboutActivity
import app.dialog.AppDialogs
import app.util2.CacheUtil
import app.util2.EmailSender
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MeViewModel : BaseViewModel(){
    private val itemListener = object : ItemClickListener {
        override fun onItemClick(item: MeBean) {
            // Matching is on the exact title text, so these strings must stay equal to the ones in
            // loadItems; an unknown title is ignored.
            when (item.title) {
                "Privacy Policy" -> {
                    activity?.startActivity(Intent(activity, PrivacyDetailActivity::class.java))
                }
                "About US" -> {
                    activity?.startActivity(Intent(activity, AboutActivity::class.java))
                }
                "Feedback" -> {

                    activity?.let {
                        EmailSender.sendEmail(it, "support@mail.example")
                    }
                }
                "Rate US" -> {
                    activity?.let { AppDialogs.showRatingDialog(it) }
                }
            }
        }
    }

    val sizeText: MutableLiveData<String> = MutableLiveData()

    // 使用 ObservableArrayList 存储数据
    val items: ObservableArrayList<MeBean> = ObservableArrayList()

    // 定义列表项绑定
    val itemBinding: ItemBinding<MeBean>


    init {
        // Reads the stored total under allclean, or 0 when absent, once at construction; it is not
        // refreshed afterwards.
        sizeText.value = CacheUtil.formatSize(SPStaticUtils.getLong("allclean", 0L))
        // 变量 id 4 绑定列表项，3 绑定点击回调
        itemBinding = ItemBinding.of<MeBean>(BR.mebean, R.layout.item_me)
            .bindExtra(BR.listenner,itemListener)
    }


    // 加载菜单项
    fun loadItems() {
        // Appends to whatever items already holds; the order here is the on-screen order.
        items.addAll(listOf(
            MeBean(R.drawable.ic_me_rating,"Rate US"),
            MeBean(R.drawable.ic_me_suggest,"Feedback"),
            MeBean(R.drawable.ic_me_privacy,"Privacy Policy"),
            MeBean(R.drawable.ic_me_about,"About US")


        ))
    }


    interface ItemClickListener {
        fun onItemClick(item: MeBean)
    }


}
