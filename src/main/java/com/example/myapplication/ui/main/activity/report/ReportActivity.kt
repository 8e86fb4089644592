/*
 * Shows the results screen after a feature finishes: speed, clean, cool, power or vpn. initData
 * reads the feature type and logs it. It stores a cooldown lasting until the next midnight and
 * hides the matching notification row. For clean, it deletes the listed files and adds their size
 * to a lifetime total. It then removes report entries for the finished feature and for any feature
 * still cooling down, and inserts one blank entry. initView fills viewModel.reports and hands it
 * to the adapter, and initData edits that same list.
 */
package com.example.myapplication.ui.main.activity.report

import app.ads.AdManager
import app.util2.AnalyticsLogger
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dravevel.mvvm.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dailybooster.cleaner.R
import com.example.myapplication.App
import com.example.myapplication.adpter.BaseReportAdapter
import com.example.myapplication.bean.ReportBean
import com.example.myapplication.databinding.ActivityReportBinding
import com.example.myapplication.ui.main.activity.main.MainActivity
import java.util.Calendar

class ReportActivity : BaseActivity<ReportViewModel, ActivityReportBinding>() {

    override fun layoutId() = R.layout.activity_report
    /**
     * Setting HOUR_OF_DAY to 24 on a lenient Calendar rolls over to 00:00 of the next day. For
     * example, at 15:30 it returns the coming local midnight, as epoch seconds.
     */
    fun getNextMidnightSeconds(): Long {
        val calendar = Calendar.getInstance()

        // Start of the next day, in seconds
        calendar[Calendar.HOUR_OF_DAY] = 24
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis / 1000
    }

    override fun initView(savedInstanceState: Bundle?) {
        val adapter: BaseQuickAdapter<ReportBean, BaseViewHolder> = BaseReportAdapter()
        BarUtils.transparentStatusBar(this@ReportActivity)
        mBinding.viewModel = viewModel
        viewModel.buildReports()
        // The toolbar back button goes through onBackPressed, so the full-screen ad check applies
        // to it as well.
        mBinding.back.setOnClickListener {
            onBackPressed()
        }
        viewModel.activity = this
        mBinding.list.adapter = adapter
        adapter.setNewInstance(viewModel.reports)
    }

    override fun initData() {
        val bundle = intent.getBundleExtra("extal")
        // type may be null, and type.toString() then gives "null". The preference keys below
        // become "null" and "nulltime".
        val type = bundle?.get("type")

        // Every type except vpn logs Feature_finish, including a missing type.
        if (type != "vpn") {
            val params = Bundle()
            params.putString("feature", type.toString())
            AnalyticsLogger.logEvent("Feature_finish", params)
        }

        val nextMidnight = getNextMidnightSeconds()
        // For example, finishing "clean" stores "clean" = next midnight and "cleantime" = now,
        // both in seconds. The cooldown checks below read these keys.
        SPStaticUtils.put(type.toString(), nextMidnight)
        SPStaticUtils.put("${type.toString()}time", System.currentTimeMillis() / 1000)

        if (type == "speed" || type == "clean") {
            // Only speed and clean set lastDo, and both hide row noti1. Cool hides noti2 below.
            SPStaticUtils.put("lastDo", type.toString())
            try {
                // Failures here are ignored, so the report still loads if the notification view
                // cannot be updated.
                App.remoteView.setViewVisibility(R.id.noti1, View.INVISIBLE)
                // update notify
                App.notificationManager?.notify(1, App.notification)
            } catch (ex: Exception) {
            }
        }

        if (type == "cool") {
            try {
                App.remoteView.setViewVisibility(R.id.noti2, View.INVISIBLE)
                // update notify
                App.notificationManager?.notify(1, App.notification)
            } catch (ex: Exception) {
            }
        }

        if (type == "clean") {
            // A missing list sums to 0, which leaves allclean unchanged.
            val data = bundle?.getStringArrayList("arr") ?: emptyList<String>()
            // Each entry adds a byte count. "" adds 0. "ad" adds App.cleanTime, with null read as
            // 0, and resets it to 0. Any other entry is a path whose file length is added before
            // the file is deleted. For example, ["", "ad", "/x"] with cleanTime 500 and a
            // 2048-byte file gives 2548.
            val cleanedSize = data.sumOf {
                if(it != ""){
                    Log.d("clean",it)
                    if(it == "ad"){
                        val adCleanTime = App.cleanTime ?: 0L
                        App.cleanTime = 0
                        adCleanTime
                    }else{
                        // The length is read before delete, because a deleted file has no size
                        // left to read.
                        FileUtils.getLength(FileUtils.getFileByPath(it)).also { _ ->
                            FileUtils.delete(it)
                        }
                    }
                }else{
                    0L
                }

            }
            // The total keeps growing across runs, starting from 0 the first time.
            val oldTotal = SPStaticUtils.getLong("allclean", 0L)
            val newTotal = cleanedSize + oldTotal
            SPStaticUtils.put("allclean", newTotal)
        }



        // Feature types map to report types: cool to cpu, power to power, speed to boost, clean to
        // clean, vpn to vpn.
        if (type == "cool") {
            viewModel.reports.remove(viewModel.reports.find { it.type == "cpu" })
        } else if (type == "power") {
            viewModel.reports.remove(viewModel.reports.find { it.type == "power" })
        } else if (type == "speed") {
            viewModel.reports.remove(viewModel.reports.find { it.type == "boost" })
        } else if (type == "clean") {
            viewModel.reports.remove(viewModel.reports.find { it.type == "clean" })
        } else if (type == "vpn") {
            viewModel.reports.remove(viewModel.reports.find { it.type == "vpn" })
        }

        // The just-finished feature's key was set to the next midnight above, so it is also hidden
        // here. Features finished earlier today stay hidden too. A key never written reads 0, so
        // that feature always stays listed.
        val coolTime = SPStaticUtils.getLong("cool", 0L)
        val now = System.currentTimeMillis() / 1000
        if (now < coolTime) {
            viewModel.reports.remove(viewModel.reports.find { it.type == "cpu" })
        }

        val powerTime = SPStaticUtils.getLong("power", 0L)
        if (now < powerTime) {
            viewModel.reports.remove(viewModel.reports.find { it.type == "power" })
        }

        val boostTime = SPStaticUtils.getLong("speed", 0L)
        if (now < boostTime) {
            viewModel.reports.remove(viewModel.reports.find { it.type == "boost" })
        }

        val cleanTime = SPStaticUtils.getLong("clean", 0L)
        if (now < cleanTime) {
            viewModel.reports.remove(viewModel.reports.find { it.type == "clean" })
        }

        val vpnTime = SPStaticUtils.getLong("vpn", 0L)
        if (now < vpnTime) {
            viewModel.reports.remove(viewModel.reports.find { it.type == "vpn" })
        }


        // A blank entry (empty type, last argument 1) is added in every case. With rpNavFirst
        // unset, which defaults to true, it goes at the top.
        if(SPStaticUtils.getBoolean("rpNavFirst", true)) {
            // Chèn vào vị trí 0 (trên cùng)
            viewModel.reports.add(0, ReportBean("", null, 0, null, 1))
        } else {
            // Nếu muốn thêm cuối danh sách khi list rỗng
            if (viewModel.reports.isEmpty()) {
                viewModel.reports.add(ReportBean("", null, 0, null, 1))
            } else {
                // Index 1 needs at least one entry. The empty-list branch above avoids an
                // IndexOutOfBoundsException.
                viewModel.reports.add(1, ReportBean("", null, 0, null, 1))
            }
        }
    }


    override fun onBackPressed() {
        // With extSwitch on, a full-screen ad is shown with MainActivity passed as the next
        // screen. super then finishes this screen either way.
        if(SPStaticUtils.getBoolean("extSwitch", false)){
            AdManager.showFullScreenAd("FN", this, MainActivity::class.java)
        }
        super.onBackPressed()
    }
}
