/*
 * Shows the privacy consent screen that must be passed before StartActvivty. On start it logs a
 * show event, colours the status bar and has the view model build the clickable policy line. It
 * also loops a Lottie animation on the agree button. Pressing the button continues only when the
 * checkbox is ticked. Continuing stores firstapp = false, opens StartActvivty with firstStart =
 * true and finishes this screen. The back key is swallowed, so the screen cannot be left without
 * agreeing.
 */
package com.example.myapplication.ui.main.activity.privacy

import app.util2.AnalyticsLogger
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieDrawable
import com.dravevel.mvvm.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.databinding.ActivityPrivacyBinding
import com.example.myapplication.ui.main.activity.start.StartActvivty

class PrivacyActivity : BaseActivity<PrivacyViewModel, ActivityPrivacyBinding>() {
    /**
     * Set on the first navigation, so quick repeated taps start StartActvivty only once.
     */
    private var navigating = false

    override fun layoutId() = R.layout.activity_privacy

    override fun initData() {

    }

    /**
     * super is not called, so the back key does not close this screen.
     */
    override fun onBackPressed() {

    }

    private fun onPrivacyChanged(it: Boolean?) {

    }

    private fun onAgreeClicked(activity: PrivacyActivity, view: View) {
        if(activity.mBinding.checkBox.isChecked){
            // The preference is written before navigation, so it is stored even though this
            // activity finishes right after.
            SPStaticUtils.put("firstapp", false)
            activity.navigateToStart()
        }else{
            ToastUtils.showShort("please agree privacy first,thanks!")
        }
    }

    fun navigateToStart() {
        if (navigating) return
        navigating = true
        toActivity(StartActvivty::class.java, bundleOf("firstStart" to true))
        finish()  // xóa khỏi back stack
    }

    private fun startButtonAnimation(activity: PrivacyActivity) {
        activity.mBinding.button2.playAnimation()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = Bundle()
        AnalyticsLogger.logEvent("Firstprivacy_show", bundle)
        mBinding.viewModel = viewModel
        BarUtils.setStatusBarColor(this@PrivacyActivity, Color.parseColor("#554DF1"))
        viewModel.setupPolicyText(mBinding.textView5)
        viewModel.agreed.observe(this) { onPrivacyChanged(it) }
        // The view model keeps this activity so the policy link can start PrivacyDetailActivity.
        viewModel.activity = this@PrivacyActivity
        mBinding.button2.setAnimation("anim/button_blue.json")
        mBinding.button2.setRepeatCount(LottieDrawable.INFINITE)
        // Playback is posted until the view is attached and laid out, after the animation and
        // repeat count are set.
        mBinding.button2.post {
            startButtonAnimation(this@PrivacyActivity)
        }
        mBinding.button2.setOnClickListener {
            onAgreeClicked(this@PrivacyActivity, it)
        }

    }
}
