/*
 * Splash screen that routes the user onward once ads are available or a fallback timer expires. On
 * a first install it jumps straight to PrivacyActivity. Otherwise it refreshes ads, polls AdHelper
 * every 100 ms, plays a looping Lottie animation and starts a timer taken from the startTime
 * preference. Whichever of the poll or the timer fires first calls toNext, and its navigated flag
 * turns the later call into a no-op. toNext picks FirstActivity or MainActivity from
 * SharedPreferences flags and decides whether to pass through a full-screen ad.
 */
package com.example.myapplication.ui.main.activity.start

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import app.ads.AdHelper
import app.ads.AdManager
import app.lifecycle.bindRecycle
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.example.myapplication.databinding.ActivityStartBinding
import com.example.myapplication.ui.main.activity.first.FirstActivity
import com.example.myapplication.ui.main.activity.main.MainActivity
import com.example.myapplication.ui.main.activity.privacy.PrivacyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartActvivty : BaseActivity<NoViewModel, ActivityStartBinding>() {
    /**
     * Both callers reach toNext on the main dispatcher, so this flag is read and set on one thread
     * and navigation happens once.
     */
    private var navigated = false
    override fun initData() {

    }
    /**
     * A cold start with firstClean still true (its default) goes to FirstActivity; every other
     * case goes to MainActivity.
     */
    private fun toNext(cold : Boolean){
        if(!navigated) {
            navigated = true
            GlobalScope.launch(Dispatchers.Main) {
                if (cold && SPStaticUtils.getBoolean("firstClean", true)) {
                    // firstLaunchAd defaults to true, so without a stored value the destination
                    // opens through AdManager.showFullScreenAd with the QD key instead of
                    // directly.
                    if ((SPStaticUtils.getBoolean("firstLaunchAd", true))) {
                        AdManager.showFullScreenAd(
                            "QD", this@StartActvivty, FirstActivity::class.java
                        )
                    }else{
                        startActivity(Intent(this@StartActvivty, FirstActivity::class.java))
                    }
                }else {
                    if ((SPStaticUtils.getBoolean("firstLaunchAd", true))) {
                        AdManager.showFullScreenAd(
                            "QD", this@StartActvivty, MainActivity::class.java
                        )
                    }else{
                        // With firstLaunchAd false, MainActivity opens directly unless
                        // goHomeBefore is true, in which case the ad path is used.
                        if (!(SPStaticUtils.getBoolean("goHomeBefore", false))) {
                            startActivity(Intent(this@StartActvivty, MainActivity::class.java))
                        } else {
                            AdManager.showFullScreenAd(
                                "QD", this@StartActvivty, MainActivity::class.java
                            )
                        }
                    }
                }
            }.bindRecycle(lifecycle)
        }
    }



    override fun initView(savedInstanceState: Bundle?) {
        // firstapp defaults to true, so a missing preference counts as the first launch.
        val isFirst = SPUtils.getInstance().getBoolean("firstapp", true)
        // firstStart from the launch extras marks a cold start; when it is absent the value is
        // false.
        val isColdStart = bundle.getBoolean("firstStart", false)
        BarUtils.transparentStatusBar(this)
        if (isFirst) {//第一次启动，进入隐私活动
            toActivity(PrivacyActivity::class.java)
            // Finishing keeps back navigation from returning to the splash.
            finish()
        } else {
            AdManager.refreshAds()
            GlobalScope.launch(Dispatchers.IO) { //等待广告
                // isActive lets cancellation end the loop; otherwise it checks every 100 ms until
                // an ad is ready.
                while (isActive) {
                    if (AdHelper.hasAds()) {
                        withContext(Dispatchers.Main) {
                            toNext(isColdStart)
                            // toNext runs before the animation is cancelled; if the timer has
                            // already navigated, only the cancel has any effect.
                            mBinding.lottieAnimationView.cancelAnimation()
                        }
                        break
                    }
                    delay(100)
                }
            }.bindRecycle(lifecycle)
            mBinding.lottieAnimationView.setAnimation("anim/start.json")
            mBinding.lottieAnimationView.repeatCount = ValueAnimator.INFINITE
            mBinding.lottieAnimationView.playAnimation()
            mBinding.lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // After the first full pass, each later loop plays only from 58% progress to
                    // the end.
                    mBinding.lottieAnimationView.setMinAndMaxProgress(0.58f, 1.0f)
                }

            })
            // Fallback: move on after the configured start delay even without ads
            GlobalScope.launch {
                // startTime is in seconds and defaults to 6, giving a 6000 ms wait; a stored 3
                // would wait 3000 ms.
                val startWait = SPStaticUtils.getInt("startTime", 6).times(1000L)
                delay(startWait)
                // This launch uses the default dispatcher, so it switches to Main before touching
                // the view or calling toNext.
                withContext(Dispatchers.Main) {
                    mBinding.lottieAnimationView.cancelAnimation()
                    toNext(isColdStart)
                }
            }.bindRecycle(lifecycle)
        }
    }

    /**
     * The empty override, which does not call super, keeps the back button from leaving the
     * splash.
     */
    override fun onBackPressed() {}
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.i("onDestroy")
    }
}
