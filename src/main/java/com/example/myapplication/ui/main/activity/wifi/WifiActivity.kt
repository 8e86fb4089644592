/*
 * Shows the result of a Wi-Fi scan. It copies the shared App.wifiList into its own list and gives
 * that list to a BaseWifiAdapter on the recycler view. The header image shows good or bad
 * depending on whether any entry is marked "Risk". Leaving the screen may show a full-screen ad
 * when the stored "extSwitch" flag is set.
 */
package com.example.myapplication.ui.main.activity.wifi

import android.os.Bundle

import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.App
import com.example.myapplication.adpter.BaseWifiAdapter
import com.example.myapplication.bean.WifiBean
import com.example.myapplication.databinding.ActivityWifiBinding
import com.example.myapplication.ui.main.activity.main.MainActivity

import app.ads.AdManager

class WifiActivity : BaseActivity<NoViewModel, ActivityWifiBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // The adapter is given the wifiList instance itself, the same list that initData appends
        // App.wifiList to.
        mBinding.recyclerView.adapter=adapter
        adapter.setNewInstance(wifiList)
        mBinding.back.setOnClickListener {
            onBackPressed()
        }
    }

    private val wifiList: MutableList<WifiBean> = mutableListOf()

    override fun initData() {
        wifiList.addAll(App.wifiList)
        // A single entry whose state is exactly "Risk" switches the header to the bad image. An
        // empty list counts as safe.
        val risk = wifiList.firstOrNull { it.state=="Risk" }
        if (risk==null){
            mBinding.imageView20.setImageResource(R.drawable.ic_wifi_good)
            mBinding.content.text = "Your wifi is safe!"
        }else{
            // The content text is left as it was in this branch.
            mBinding.imageView20.setImageResource(R.drawable.ic_wife_bad)
        }
    }

    val adapter by lazy {
        BaseWifiAdapter()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // "extSwitch" is read with a default of false, so no ad is shown when the flag was never
        // stored.
        if (SPStaticUtils.getBoolean("extSwitch", false)){
            AdManager.showFullScreenAd("FN",this,MainActivity::class.java)
        }
    }

}
