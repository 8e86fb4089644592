/*
 * Runs the scan screen, which first gathers apps from installers other than Google Play into
 * App.processInfos. It then animates a progress bar for about five seconds. After that it either
 * starts the cloud scan or, once the stored "scantimes" count reaches "apiLimit", skips the scan
 * and reports "err". A finished scan stores its results in App.appInfos and raises "scantimes" by
 * one. Every outcome leaves through openResultPage, which shows a full-screen ad for
 * VirusResultActivity with the result bundle and passes finish() as the closing lambda.
 */
package com.example.myapplication.ui.main.activity.virus

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.ads.AdManager
import app.util2.CacheUtil
import scan.ScanCallback
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.example.myapplication.App
import com.example.myapplication.databinding.ActivityVirusBinding
import com.trustlook.sdk.data.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirusActivity : BaseActivity<NoViewModel, ActivityVirusBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.transparentStatusBar(this)

        mBinding.back.setOnClickListener { onBackPressed() }

        // Clearing before collection starts keeps apps from an earlier visit out of the shared
        // list that VirusResultActivity and NoGoogleActivity read.
        App.processInfos.clear()
        lifecycleScope.launch {
            // Keep apps whose installer is known but is not Google Play
            CacheUtil.getAppInfos(this@VirusActivity, false).collect {
                // A null installer makes ?.let yield null, which is not equal to false, so that
                // app is not added. A null packName ends this element early through
                // return@collect.
                if (packageManager.getInstallerPackageName(it.packName ?: return@collect)
                        ?.let { installer -> installer == "com.android.vending" } == false
                )
                    App.processInfos.add(it)
            }
        }


        lifecycleScope.launch(Dispatchers.IO) {
            var i = 0
            // There are 100 steps of 50 ms, about five seconds in total. The text shows i / 2 + 1,
            // so it tops out at 50 when i is 99, while the bar itself reaches 99.
            while (i < 100) {
                // This loop runs on Dispatchers.IO, so each view update is posted to the main
                // thread with runOnUiThread.
                runOnUiThread {
                    mBinding.progressBar2.progress = i
                    mBinding.textView14.text = "Fast security scanning…${i / 2 + 1}% completed"
                }
                i++
                delay(50)
            }
            withContext(Dispatchers.Main) {
                // A scan runs only while the stored count is below apiLimit. Otherwise the result
                // page opens with "err" and no scan takes place.
                val times = SPStaticUtils.getInt("scantimes", 0)
                if (times < SPStaticUtils.getInt("apiLimit"))
                    startScan()
                else {

                    val bundle = Bundle()
                    bundle.putString("result", "err")
                    openResultPage(bundle)
                }

            }
        }
    }

    private fun startScan() {
        // The error and finish callbacks set views directly, while onScanProgress posts its update
        // through runOnUiThread.
        App.cloudScanClient.scan(object : ScanCallback {
            override fun onScanStarted() {}

            override fun onScanError(id: Int, errMessage: String) {
                mBinding.textView14.text = "Fast security scanning…100% completed"
                Log.i("scanvirus", "onScanError=$id  $errMessage")
                val bundle = Bundle()
                bundle.putString("result", "err")
                openResultPage(bundle)
            }

            override fun onScanFinished(results: List<AppInfo>) {
                mBinding.textView14.text = "Fast security scanning…100% completed"
                // Results are stored before the result page opens, because VirusResultActivity and
                // AppDetailActivity read them from App.appInfos. "scantimes" grows only here, so a
                // scan error does not count toward apiLimit.
                App.appInfos = results
                val bundle = Bundle()
                bundle.putString("result", "success")
                openResultPage(bundle)
                val scanTimes: Int = SPStaticUtils.getInt("scantimes", 0)
                SPStaticUtils.put("scantimes", scanTimes + 1)
            }

            override fun onScanProgress(
                current: Int,
                total: Int,
                result: AppInfo
            ) {
                runOnUiThread {
                    // max is reset from total on every update, so the bar shows current out of
                    // total. For example, 30 of 60 fills it halfway.
                    mBinding.progressBar3.max = total
                    mBinding.progressBar3.progress = current
                }
            }

            override fun onScanCanceled() {}


        })

    }

    private fun openResultPage(bundle: Bundle) {
        // The bundle travels to VirusResultActivity with the ad call, where it is read back under
        // the "extal" key.
        AdManager.showFullScreenAd("FN", this@VirusActivity, VirusResultActivity::class.java,bundle) { finish() }
    }

    override fun initData() {}

    override fun onPause() {
        super.onPause()
        Log.d("visible", "false")
    }

    override fun onResume() {
        super.onResume()
        Log.d("visible", "true")
    }
}
