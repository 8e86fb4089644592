/*
 * Runs the shared Wi-Fi security checker while a looping Lottie animation plays. It then turns the
 * checker's report into WifiBean entries, stored in App.wifiList for WifiActivity to read.
 * Cancellation or an error stops the animation and closes the screen. Completion requests a
 * full-screen ad with WifiActivity as its target class, and the ad's callback finishes this
 * screen. onDestroy stops the check.
 */
package com.example.myapplication.ui.main.activity.wifi

import android.os.Bundle
import android.util.Log

import com.airbnb.lottie.LottieDrawable
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.example.myapplication.App
import com.example.myapplication.bean.WifiBean
import com.example.myapplication.databinding.ActivityWifiAnimBinding

import app.ads.AdManager

import wifi.security.ScanReport
import wifi.security.WifiCheckListener
import wifi.security.WifiItemResult

class WifiAnimActivity : BaseActivity<NoViewModel, ActivityWifiAnimBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // If App.wifiSecurityChecker is null, the safe call skips startCheck, so no callback runs
        // and the screen stays open without an animation.
        App.wifiSecurityChecker?.startCheck(object : WifiCheckListener {
            override fun onStart() {
                mBinding.anim.setAnimation("anim/Wi-Fi.json")
                mBinding.anim.setRepeatCount(LottieDrawable.INFINITE)
                mBinding.anim.playAnimation()
            }

            override fun onCancelled() {
                mBinding.anim.cancelAnimation()
                finish()
            }

            override fun onSsid(ssid: String?) {
                if (ssid != null) {
                    Log.d("wifiddd", ssid)
                }
            }

            override fun onItemChecked(
                index: Int,
                count: Int,
                result: WifiItemResult?
            ) {

            }

            override fun onError(code: Int) {
                mBinding.anim.cancelAnimation()
                finish()
            }

            override fun onComplete(report: ScanReport?) {
                mBinding.anim.cancelAnimation()
//                报告结果
                App.wifiList = report?.items?.map {
             WifiBean(it.item.toString(),if (it.value==0)"Safe"  else "Risk")
                }?:listOf()
                AdManager.showFullScreenAd("FN",this@WifiAnimActivity,WifiActivity::class.java){
                    finish()
                }

            }
        })
    }

    override fun initData() {

    }

    override fun onDestroy() {
        App.wifiSecurityChecker?.stopCheck()
        super.onDestroy()
    }

}
