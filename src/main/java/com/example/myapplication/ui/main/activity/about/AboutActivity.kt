/*
 * Shows an about screen: it makes the status bar transparent, shows the app's version name in a
 * label and wires a back control.
 */
package com.example.myapplication.ui.main.activity.about

import android.os.Bundle
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.example.myapplication.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<NoViewModel, ActivityAboutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this@AboutActivity)
        mBinding.textView11.text = "Current Version:" + AppUtils.getAppVersionName()
        mBinding.back.setOnClickListener {
            // Routes the back control through onBackPressed, so it acts like the system back key.
            this@AboutActivity.onBackPressed()
        }
    }

    override fun initData() {
    }

}
