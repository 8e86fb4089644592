package com.example.myapplication.ui.main.activity.about

import android.os.Bundle
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.e_2
import com.example.myapplication.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<NoViewModel, ActivityAboutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        e_2.h(this@AboutActivity)
        // The version is appended right after the colon, with no space.
        mBinding.textView11.text = "Current Version:" + d_2.c()
        mBinding.back.setOnClickListener {
            // Back routes through onBackPressed, so any override of it applies here.
            this@AboutActivity.onBackPressed()
        }
    }

    override fun initData() {
    }

}
