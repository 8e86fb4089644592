/*
 * Shows the scan results kept in App.appInfos, which VirusActivity fills when a cloud scan
 * finishes, as a DetailAdapter list in the RecyclerView. The back button acts like the system back
 * key.
 */
package com.example.myapplication.ui.main.activity.virus

import android.os.Bundle
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.BarUtils
import com.example.myapplication.App
import com.example.myapplication.adpter.DetailAdapter
import com.example.myapplication.databinding.ActivityDetailAppBinding

class AppDetailActivity : BaseActivity<NoViewModel, ActivityDetailAppBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)

        val adapter = DetailAdapter()
        adapter.setList(App.appInfos)
        mBinding.recyclerView.adapter = adapter

        mBinding.back.setOnClickListener { onBackPressed() }

    }

    override fun initData() {}
}
