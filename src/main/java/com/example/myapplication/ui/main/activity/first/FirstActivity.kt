/*
 * Plays a looping Lottie animation while a coroutine moves a progress bar from 0 to 100. After
 * that, a second coroutine waits until the activity is in the foreground and then asks AdManager
 * for a full-screen ad, naming SecondActivity. That wait reads the resumed flag, which onPause and
 * onResume set, so the lifecycle callbacks and the background coroutine share this one piece of
 * state.
 */
package com.example.myapplication.ui.main.activity.first

import android.os.Bundle
import app.ads.AdManager
import com.airbnb.lottie.LottieDrawable
import app.lifecycle.bindRecycle
import app.util2.AnalyticsLogger
import com.dravevel.mvvm.base.BaseActivity
import com.blankj.utilcode.util.LogUtils
import com.example.myapplication.databinding.ActivityFirstBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirstActivity : BaseActivity<FirstViewModel, ActivityFirstBinding>() {

    @Volatile
    private var resumed = true
    val isForeground: Boolean
        get() = resumed

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.lottieAnimationView.setAnimation("anim/firstcpu.json")
        mBinding.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
        mBinding.lottieAnimationView.playAnimation()
        val bundle = Bundle()
        AnalyticsLogger.logEvent("Firstanimation_show", bundle)

        GlobalScope.launch {
            var progress = 0
            // Runs 101 times (0 through 100) with a 30 ms delay each, so the bar takes at least
            // about 3 seconds to fill.
            while (progress <= 100) {
                runOnUiThread {
                    mBinding.progressBar2.progress = progress
                }
                progress++
                val SYSTEM_SPEED = 30L
                delay(SYSTEM_SPEED)
            }
            val job = GlobalScope.launch(Dispatchers.IO) {
                // Busy-wait until the activity is in the foreground again, or is destroyed
                while (!isForeground && isActive);
                withContext(Dispatchers.Main) {
                    // The callback given here finishes this activity.
                    AdManager.showFullScreenAd("FN", this@FirstActivity, SecondActivity::class.java) {
                        finish()
                    }
                }
            }
            // Ties the ad job to this activity's lifecycle on the main thread, where a lifecycle
            // takes observers.
            runOnUiThread { job.bindRecycle(lifecycle) }
        }
    }

    override fun initData() {}

    override fun onPause() {
        super.onPause()
        this.resumed = false
        LogUtils.i(false)
    }

    override fun onResume() {
        super.onResume()
        this.resumed = true
        LogUtils.i(true)
    }

    /**
     * Overrides without calling super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {}
}
