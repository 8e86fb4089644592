package com.example.myapplication.ui.main.activity

import android.os.Bundle
import android.text.Html
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ResourceUtils
import com.example.myapplication.databinding.ActivityDetailBinding

class PrivacyDetailActivity : BaseActivity<NoViewModel, ActivityDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.transparentStatusBar(this@PrivacyDetailActivity)
        // The HTML string from ResourceUtils.readAssets2String is rendered to styled text, so tags
        // in privacy/1.html show as formatting.
        val content = ResourceUtils.readAssets2String("privacy/1.html")
        mBinding.content.text = Html.fromHtml(content)
    }

    override fun initData() {
    }
}
