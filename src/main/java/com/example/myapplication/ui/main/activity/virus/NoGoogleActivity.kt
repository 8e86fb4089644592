/*
 * Lists the apps in App.processInfos, which VirusActivity fills with apps whose installer is not
 * Google Play. Tapping an app opens its Play Store details page. initView builds the list from
 * that shared collection each time it runs. openUrl hands the link to whichever app handles
 * ACTION_VIEW.
 */
package com.example.myapplication.ui.main.activity.virus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.example.myapplication.App
import com.example.myapplication.adpter.NoGoogleAppAdapater
import com.example.myapplication.bean.NoAdapterAppBean
import com.example.myapplication.databinding.ActivityNogoogleBinding

class NoGoogleActivity : BaseActivity<NoViewModel, ActivityNogoogleBinding>() {

    private val appList = ArrayList<NoAdapterAppBean>()

    /**
     * Any exception from startActivity, such as no app handling the link, is caught. Its message,
     * or its text if it has none, goes to LogUtils.e.
     */
    fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(e.message ?: e.toString())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing first means the list given to setList starts empty on every initView call.
        appList.clear()
        BarUtils.transparentStatusBar(this)
        val adapter = NoGoogleAppAdapater()
        mBinding.back.setOnClickListener { onBackPressed() }
        adapter.setList(appList)
        for (info in App.processInfos) {
            // An entry without an icon or app name is skipped by continue. A missing package name
            // becomes an empty string, so that entry's store link carries an empty id.
            adapter.addData(NoAdapterAppBean(info.icon?:continue, info.appName?: continue, info.packName?:""))
        }

        adapter.setOnItemClickListener { baseQuickAdapter, _,position ->
            val item = baseQuickAdapter.data[position]

            // The package stored in the tapped bean becomes the id query parameter of the Play
            // Store link.
            openUrl(this,"https://play.google.com/store/apps/details?id=${(item as NoAdapterAppBean).packages}")
        }
        mBinding.recyclerView.adapter = adapter
    }

    override fun initData() {}
}
