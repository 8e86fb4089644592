package com.example.myapplication.ui.main.activity

import android.os.Bundle
import android.text.Html
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.t_2
import com.example.myapplication.databinding.ActivityDetailBinding

class PrivacyDetailActivity : BaseActivity<NoViewModel, ActivityDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        e_2.h(this@PrivacyDetailActivity)
        // The HTML string from t_2.a is rendered to styled text, so tags in privacy/1.html show as
        // formatting.
        val content = t_2.a("privacy/1.html")
        mBinding.content.text = Html.fromHtml(content)
    }

    override fun initData() {
    }
}
