/*
 * Plays a feature animation chosen by the "type" value in the "extal" bundle extra, then a looping
 * scan animation while app icons cycle, then a finish animation before handing off to the report
 * screen. Progress is driven by one Lottie animator listener: the first animation end starts the
 * scan stage, and a coroutine cancels the scan once the icons are shown. That cancellation plays
 * the finish animation and builds the report bundle. The listener closures share the type, the end
 * counter and the report bundle.
 */
package com.example.myapplication.ui.main.activity.anim

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import app.ads.AdManager
import app.util2.AnalyticsLogger
import com.dravevel.mvvm.base.BaseActivity
import com.example.myapplication.App
import com.example.myapplication.databinding.ActivityAnimBinding
import com.example.myapplication.ui.main.activity.report.ReportActivity
import app.dialog.AppDialogs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.bindRecycle

class AnimActvivty : BaseActivity<AnimViewModel, ActivityAnimBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        // The icon, temperature and percentage views stay hidden until their stage makes them
        // visible.
        mBinding.icon.visibility = View.INVISIBLE
        mBinding.temp.visibility = View.INVISIBLE
        mBinding.power.visibility = View.INVISIBLE

        // The type may be null, in which case the analytics "feature" value becomes the text
        // "null".
        var type= intent.getBundleExtra("extal")?.get("type")

        val params = Bundle()
        params.putString("feature",type.toString())

        AnalyticsLogger.logEvent("Feature_start",params)
       if (type == "cool"){
            mBinding.anim.setAnimation("anim/cool.json")
            mBinding.anim.playAnimation()
           mBinding.temp.visibility = View.VISIBLE
           // If App.temperature is null, the label reads "null℃".
           mBinding.temp.text = "${App.temperature?.toUInt()}\u2103"
       }

       if (type == "power"){
           mBinding.anim.setAnimation("anim/power.json")
           mBinding.anim.playAnimation()

           mBinding.power.visibility = View.VISIBLE

           // Counts the label from 1% to 100% in steps about 15 ms apart, so roughly 1.5 seconds,
           // updating the text on the main thread.
           GlobalScope.launch {
               for (i in 1..100) {
                   withContext(Dispatchers.Main) {
                       mBinding.power.text = "$i%"
                   }
                   delay(15)
               }
           }.bindRecycle(lifecycle)
       }

       if (type == "speed"){
           mBinding.anim.setAnimation("anim/speed.json")
           mBinding.anim.playAnimation()

       }

       if (type == "clean"){
           mBinding.anim.setAnimation("anim/clean.json")
           mBinding.anim.playAnimation()


       }

        val reportBundle = Bundle()

        // Counts animation end events across the listener's lifetime; later ends, such as the
        // finish animation's, only hide the labels.
        var i =0
            mBinding.anim.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                    mBinding.temp.visibility = View.INVISIBLE

                    mBinding.power.visibility = View.INVISIBLE

                    // only the first finished animation switches to the scan stage
                    if (++i==1){
                        mBinding.anim.setAnimation("anim/scan.json")
                        // The scan loops without end, so it stops only when cancelAnimation is
                        // called below.
                        mBinding.anim.repeatCount = LottieDrawable.INFINITE
                        mBinding.anim.playAnimation()
                        mBinding.icon.visibility = View.VISIBLE

                        // Runs on IO and switches to Main for every view change.
                        lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                // Shows at most the first 30 drawables, 100 ms each, so up to
                                // 3 seconds.
                                for (drawable in App.drawables.filterIndexed { index, item -> index < 30 }) {
                                    withContext(Dispatchers.Main) {
                                        synchronized(App.drawables) {
                                            mBinding.icon.setImageDrawable(drawable)
                                        }
                                    }
                                    delay(100)
                                }
                                // Cancelling fires onAnimationCancel, which moves on to the finish
                                // stage.
                                withContext(Dispatchers.Main) {
                                    mBinding.anim.cancelAnimation()
                                }
                            } catch (e: Exception) {
                                // an error while showing the icons still ends the scan stage
                                withContext(Dispatchers.Main) {
                                    mBinding.anim.cancelAnimation()
                                }
                            }
                        }.bindRecycle(lifecycle)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                    GlobalScope.launch(Dispatchers.IO){

                        withContext(Dispatchers.Main) {
                            mBinding.icon.visibility = View.INVISIBLE
                            // Resets the infinite repeat count set for the scan, so the finish
                            // animation plays once.
                            mBinding.anim.repeatCount = 0
                            mBinding.anim.setAnimation("anim/finish.json")
                            mBinding.anim.playAnimation()
                        }

                        // Waits 1500 ms after the finish animation starts before building the
                        // report bundle.
                        delay(1500)

                        // Copies the type into the report bundle; only "clean" also forwards the
                        // incoming "arr" list, and any other type leaves the bundle empty.
                        if (type == "cool") {
                            reportBundle.putString("type","cool")
                        }else if (type == "power") {
                            reportBundle.putString("type","power")
                        }else if (type == "speed") {
                            reportBundle.putString("type","speed")
                        }else if (type == "clean") {

                            reportBundle.putString("type","clean")
                            reportBundle.putStringArrayList("arr",intent.getBundleExtra("extal")?.getStringArrayList("arr")
)
                        }

                        withContext(Dispatchers.Main){
                            // Passes the "FN" placement, ReportActivity and the bundle to
                            // AdManager, with a callback that closes this activity.
                            AdManager.showFullScreenAd(
                                "FN",
                                this@AnimActvivty,
                                ReportActivity::class.java,
                                reportBundle,{
                                finish()
                            })
                        }
                    }.bindRecycle(lifecycle)

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }

    override fun initData() {

    }

    /**
     * Back never calls super, so it never closes the screen directly: it shows the exit dialog for
     * every type except "clean", where it does nothing.
     */
    override fun onBackPressed() {

        if (intent.getBundleExtra("extal")?.get("type") != "clean") {

            AppDialogs.showExitDialog(this)

        }
    }

    override fun onDestroy() {
        // Listeners are removed before cancelling, so this cancel does not run the cancel handler
        // and open the report while the activity is being destroyed.
        mBinding.anim.removeAllAnimatorListeners()
        mBinding.anim.cancelAnimation()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
