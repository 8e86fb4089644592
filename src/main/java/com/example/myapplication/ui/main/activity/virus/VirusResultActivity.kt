/*
 * Builds the result page from shared state: the bundle's result flag, App.processInfos,
 * App.appInfos and the ADB setting. The local counter i counts the risk cards shown: unknown
 * install sources, the scan card and USB debugging. Each ignore button hides its card and lowers
 * i. updateContentVisibility shows the "good" view once the count is zero or less, and the content
 * list otherwise. Going back may also show a full-screen ad leading to MainActivity.
 */
package com.example.myapplication.ui.main.activity.virus

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.ads.AdManager
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.example.myapplication.App
import com.example.myapplication.databinding.ActivityRirusResultBinding
import com.example.myapplication.ui.main.activity.main.MainActivity

@SuppressLint("SetTextI18n")
class VirusResultActivity : BaseActivity<NoViewModel, ActivityRirusResultBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        // If the bundle is missing, result is null, which is not "err" and so takes the scan-card
        // branch below. If the bundle exists but has no "result" key, the default "err" applies.
        val bundle = intent.getBundleExtra("extal")
        val result = bundle?.getString("result","err")
        BarUtils.transparentStatusBar(this)

        var i = 0;
        // Unknown sources add one to the count however many apps there are. The app count appears
        // only in textView18, so 4 apps give i = 1 and "4 apps…".
        if (App.processInfos.isNotEmpty()) {
            i++
            mBinding.resultCount.text = i.toString()
            mBinding.constraintLayout3.visibility = View.VISIBLE
            mBinding.textView18.text =  "${App.processInfos.size} apps installation sources are \n unknown"
            updateContentVisibility(i)
        } else {
            mBinding.resultCount.text = i.toString()
            mBinding.constraintLayout3.visibility = View.GONE
            updateContentVisibility(i)
        }


        // These lines override what updateContentVisibility just set. The calls below set both
        // views again from the running count.
        mBinding.good.visibility = View.GONE
        mBinding.content.visibility = View.VISIBLE

        mBinding.todevelop.setOnClickListener {
            startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
        }

        mBinding.toNoGoogle.setOnClickListener {
            toActivity(NoGoogleActivity::class.java)
        }

        mBinding.back.setOnClickListener { onBackPressed() }

        mBinding.todetail.setOnClickListener { toActivity(AppDetailActivity::class.java) }

        var malwareCount = 0;

        // A score of 3 or more counts as malware, so scores 1, 3 and 5 give malwareCount = 2.
        for (appInfo in App.appInfos) {
            if (appInfo.score >= 3)
                malwareCount++
        }

        // A "success" result adds the scan card to the count even when malwareCount is 0, because
        // the malware number is shown only in textView24.
        if (result == "err") {
            mBinding.rirus.visibility = View.GONE
            mBinding.resultCount.text = i.toString()
            updateContentVisibility(i)
        } else {
            i++
            mBinding.rirus.visibility = View.VISIBLE
            mBinding.resultCount.text = i.toString()
            updateContentVisibility(i)
        }


        if (malwareCount == 0) mBinding.textView24.text = "$malwareCount pieces of malware present in the phone."
        else {
            mBinding.textView24.text = "$malwareCount pieces of malware present in the phone."
        }

        // A value above 0 counts as USB debugging enabled, and a missing setting reads as 0. With
        // unknown sources, a "success" result and ADB on, i reaches 3.
        if (Settings.Secure.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0) > 0) {
            i++
            mBinding.resultCount.text = i.toString()
            mBinding.constraintLayout4.visibility = View.VISIBLE
            updateContentVisibility(i)

        } else {
            mBinding.resultCount.text = i.toString()
            mBinding.constraintLayout4.visibility = View.GONE
            updateContentVisibility(i)
        }

        // All three handlers change the same captured i, so ignoring every card from i = 3 brings
        // it to 0 and shows the good view.
        mBinding.ignorerisk.setOnClickListener {
            mBinding.rirus.visibility = View.GONE
            i--
            mBinding.resultCount.text = i.toString()
            updateContentVisibility(i)
        }

        mBinding.ignoresource.setOnClickListener {
            mBinding.constraintLayout3.visibility = View.GONE
            i--
            mBinding.resultCount.text = i.toString()
            updateContentVisibility(i)
        }

        mBinding.ignoreusb.setOnClickListener {
            mBinding.constraintLayout4.visibility = View.GONE
            i--
            mBinding.resultCount.text = i.toString()
            updateContentVisibility(i)
        }


    }

    private fun updateContentVisibility(extCount: Int) {
        if (extCount<=0){
            mBinding.content.visibility = View.GONE
            mBinding.good.visibility = View.VISIBLE
        } else{
            mBinding.content.visibility = View.VISIBLE
            mBinding.good.visibility = View.GONE
        }
    }


    override fun initData() {}

    override fun onBackPressed() {
        // super.onBackPressed runs before the optional ad is requested.
        super.onBackPressed()

        // The ad leading to MainActivity is shown only when SPStaticUtils.getBoolean returns true
        // for "extSwitch", given a default of false.
        if (SPStaticUtils.getBoolean( "extSwitch", false)) {
            AdManager
                .showFullScreenAd("FN", this@VirusResultActivity, MainActivity::class.java)
        }
    }


}
