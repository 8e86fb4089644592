/*
 * Hosts the main screen. When the launch extras mark a first run, it first opens the animation
 * screen. It records two preference flags and wires the bottom navigation view to the nav host. It
 * also posts a notification from the NotificationHelper setup and reposts it in a background loop
 * tied to this activity's lifecycle. The loop restores the two notification rows that
 * ReportActivity hides after a feature finishes, and it reuses the same notification id 1.
 */
package com.example.myapplication.ui.main.activity.main

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dravevel.mvvm.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.App
import com.example.myapplication.databinding.ActivityMainBinding
import com.example.myapplication.ui.main.activity.anim.AnimActvivty
import com.google.gson.Gson
import app.common.CommenJson
import app.lifecycle.bindRecycle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import notification.NotificationHelper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intent.getBundleExtra("extal")
        var animBundle: Bundle? = null
        // The animation screen opens with type "speed" only when the "extal" bundle has from ==
        // "first". A missing bundle gives null, so the check fails and no animation screen opens.
        if(bundle?.get("from") == "first"){
            animBundle = Bundle()
            animBundle.putString("type","speed")
            toActivity(AnimActvivty::class.java,animBundle)
        }
        // Written as true on every run of initView, before navigation and notifications are set
        // up.
        SPStaticUtils.put("goHomeBefore", true)
        BarUtils.transparentStatusBar(this@MainActivity)
        setupNavigation()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as
                    NotificationManager
        NotificationHelper().setupNotification(this@MainActivity, notificationManager)
        // Refresh the notification every two hours
        GlobalScope.launch {
            // The loop is bound to this activity and ends when it is destroyed. Other exceptions
            // are caught so the loop does not end before that.
            while (isActive){
                try {
                    // ReportActivity hides noti1 or noti2 when a feature finishes. Each pass shows
                    // both rows again and reposts id 1, so a hidden row comes back within one
                    // cycle.
                    App.remoteView.setViewVisibility(R.id.noti1,View.VISIBLE);
                    App.remoteView.setViewVisibility(R.id.noti2,View.VISIBLE);
                    notificationManager.notify(1, App.notification);
                    // Each notify runs before its wait, so the first refresh happens as soon as
                    // the coroutine starts.
                    delay(7200000)
                }catch (e: Exception){

                }


            }

        }.bindRecycle(lifecycle)
        SPStaticUtils.put("gomain", true)
    }

    private fun onNavItemReselected(item: MenuItem) {
    }

    private fun setupNavigation() {
        // The id must match the nav host fragment in the activity layout, or no NavController is
        // found.
        val navController = findNavController(R.id.nav_host_fragment_activity_main2)
        mBinding.navView.setupWithNavController(navController)
        // Once any reselect listener is set, reselecting the current tab no longer reaches the
        // selected-item listener, so it does not navigate again. The handler itself is empty.
        mBinding.navView.setOnNavigationItemReselectedListener { onNavItemReselected(it) }
        // A null tint list keeps the menu icons in their own drawable colours instead of a single
        // tint.
        mBinding.navView.itemIconTintList = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initData() {
        GlobalScope.launch {
            val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
            val str = Gson().toJson(CommenJson().getcommon())
            RequestBody.create(JSON, str)
        }
    }
}
