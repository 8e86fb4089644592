/*
 * Both the skip control and the animated button store false under firstStart, open MainActivity
 * and then finish this activity. Only the button passes a from=first extra and logs an analytics
 * event.
 */
package com.example.myapplication.ui.main.activity.first

import android.os.Bundle
import com.airbnb.lottie.LottieDrawable
import app.util2.AnalyticsLogger
import util.RandomHelper
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.SPStaticUtils
import com.example.myapplication.App
import com.example.myapplication.databinding.ActivitySecondBinding
import com.example.myapplication.ui.main.activity.main.MainActivity

class SecondActivity : BaseActivity<NoViewModel, ActivitySecondBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        App.setDebugFlag(RandomHelper.between(2f, 5f));

        mBinding.skip.setOnClickListener {
            SPStaticUtils.put("firstStart",false)
            toActivity(MainActivity::class.java)
            finish()
        }
        mBinding.button2.setAnimation("anim/button_blue.json")
        mBinding.button2.repeatCount=LottieDrawable.INFINITE
        mBinding.button2.playAnimation()
        mBinding.button2.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("from", "first")
            SPStaticUtils.put("firstStart",false)
            // The logged event gets its own empty Bundle, not the one that carries from=first.
            AnalyticsLogger.logEvent("FirstBOOST_click", Bundle())
            toActivity(MainActivity::class.java,bundle)
            finish()
        }
    }

    override fun initData() {
    }

    /**
     * Overrides without calling super, so back presses are ignored here.
     */
    override fun onBackPressed() {

    }

}
