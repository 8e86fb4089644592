/*
 * Application subclass that starts SDKs at launch and keeps process-wide state in its companion
 * object for other classes to read and write. onCreate stores the instance, picks cleanTime,
 * initializes ads, analytics, crypto, wifi and scan clients, starts background network setup,
 * registers broadcast receivers and foreground tracking, resets the daily scan counter and sets up
 * attribution. Scan and attribution results are kept in SPStaticUtils preferences across launches.
 */
package com.example.myapplication

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.RemoteViews

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.dravevel.mvvm.base.BaseApplication
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.crypt.CryptUtils
import com.example.myapplication.bean.AppProcessInfo
import com.example.myapplication.bean.WifiBean
import com.example.myapplication.broadcast.AppReceiver
import com.example.myapplication.broadcast.NotifyBroadCast
import com.example.myapplication.broadcast.PowerBroadCast
import com.example.myapplication.ui.main.activity.start.StartActvivty
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.data.AppInfo
import com.trustlook.sdk.data.Region

import app.ads.AdHelper
import app.ads.AdManager
import app.event.ActivityLifecycleLogger
import app.event.ConfigFactory
import app.log.DebugTree
import app.log.Logger
import app.network.NetWork
import app.util2.AppIconLoader
import app.util2.AppInitializer
import app.util2.AppMessage
import util.RandomHelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import wifi.security.WifiSecurityChecker

class App : BaseApplication() {

    companion object {
        /**
         * Set to baseContext in onCreate and null before that.
         */
        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null
        fun getContext(): Context? {
            return context
        }

        /**
         * Not assigned in this class; reading it before other code sets it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var remoteView: RemoteViews

        var notification: Notification? = null
        var notificationManager: NotificationManager? = null

        /**
         * Set true on every move to background and cleared on every foreground, so it marks a
         * return from background.
         */
        var ready = false
        @SuppressLint("StaticFieldLeak")
        lateinit var app: Application

        @JvmStatic
        fun trackEvent(s:String?){

        }

        @JvmStatic
        fun trackPurchase(s:String?){

        }

        @SuppressLint("StaticFieldLeak")
        lateinit var cloudScanClient: CloudScanClient

        var wifiSecurityChecker: WifiSecurityChecker? = null
            private set
        var temperature: Float? = 0f
        var guideDismissed = false

        val drawables = ArrayList<Drawable>()

        var message = ""
        var cleanTime: Long? = 0L
        var appInfos: List<AppInfo> = emptyList()
        var wifiList: List<WifiBean> = emptyList()
        /**
         * 多进程获取
         */
        val processInfos = ArrayList<AppProcessInfo>()
        @JvmStatic
        fun setDebugFlag(debugFlag: Float) {

        }

    }

    /**
     * Runs on GlobalScope, off the main thread, in a fixed order: a failing getMessage is ignored,
     * but a failing location lookup skips ConfigFactory.init, and a failing config init skips icon
     * loading and logger setup.
     */
    private fun readyNet() {
        GlobalScope.launch {
            try {
                message = AppMessage.getMessage(this@App)
            }catch (e:Exception){

            }

            try {
                NetWork.getInstance().getLocation()
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            try {
                ConfigFactory.init()
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            try {
                AppIconLoader.loadAppIcons(applicationContext)
                Logger.plant(DebugTree())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onCreate() {
        // Assigned before super.onCreate, so code run from the base class's onCreate can already
        // read App.app.
        app = this
        super.onCreate()
        // The clean preference is compared with epoch seconds: while now is still below it,
        // cleanTime is 0, otherwise it is RandomHelper.random(2f, 5f). With clean=1000 and
        // now=900, cleanTime is 0.
        cleanTime = if(System.currentTimeMillis()/1000 < SPStaticUtils.getLong("clean",0) ){
            0
        }else{
            (RandomHelper.random(2f, 5f))
        }
        AppEventsLogger.activateApp(this)
        MobileAds.initialize(this)
        AppInitializer.initSdk(app)
        CryptUtils.init(
            applicationContext
        )
        // Must be set before the wifi checker and scan client builders below, which both read
        // App.context.
        App.context = baseContext
        wifiSecurityChecker = WifiSecurityChecker.Builder(App.context).build()
        readyNet()
        registerReceivers()

        registerActivityCallbacks()

        cloudScanClient = CloudScanClient.Builder(App.context)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30 * 1000)
            .setSocketTimeout(30 * 1000)
            .build()
        // A failure here is swallowed so onCreate still reaches initAdjust.
        try {
            AdManager.loadConfigs()
        }catch (e:Exception){

        }
        // A stored scan_expair of 0 counts as unset and never resets; otherwise, once now in
        // seconds passes it, scantimes drops to 0.
        if(System.currentTimeMillis()/1000 > SPStaticUtils.getLong("scan_expair",0) && SPStaticUtils.getLong("scan_expair",0) != 0L){
            // 过期
            SPStaticUtils.put("scantimes",0)
        }
        // Runs on every launch with scantimes at 0, including right after the reset, rewriting
        // scan_expair each time.
        if(SPStaticUtils.getInt("scantimes",0) == 0){
            SPStaticUtils.put("scan_expair",AdHelper.getSecondsUntilMidnight())
        }
        initAdjust(this)
    }

    private fun registerActivityCallbacks() {
        AppUtils.registerAppStatusChangedListener(ActivityCallback())
    }

    /**
     * On a return to foreground with gomain true, opens StartActvivty; since ready starts false,
     * the first foreground never does.
     */
    class ActivityCallback : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            if (ready) {
                if (SPStaticUtils.getBoolean("gomain", false) && activity != null) {
                    activity.startActivity(
                        Intent(
                            activity,
                            StartActvivty::class.java
                        )
                    )
                }
            }
            ready = false
        }

        override fun onBackground(activity: Activity?) {
            ready = true
        }
    }

    private fun registerReceivers() {
        //电池广播
        var filter: IntentFilter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)

        val powerReceiver: PowerBroadCast = PowerBroadCast()
        registerReceiver(powerReceiver, filter)
        filter = IntentFilter()
        filter.addAction("com.notification.intent.action.ButtonClick")
        val notifyBroadCast = NotifyBroadCast()
        registerReceiver(notifyBroadCast, filter)


        filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)

        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)

        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // not match them.
        filter.addDataScheme("package")

        val receiver: BroadcastReceiver = AppReceiver()

        registerReceiver(receiver, filter)

    }

    private fun initAdjust(applicationContext: Context) {
        val yourAppToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        val config = AdjustConfig(this, yourAppToken, environment)
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
        config.setLogLevel(LogLevel.WARN)
        // Each attribution change stores isinitadjust true; an Organic network sets userfrom to
        // Organic and openfloder to false, any other sets userfrom to Buy and leaves openfloder
        // untouched.
        config.setOnAttributionChangedListener {

            SPStaticUtils.put("isinitadjust", true)
            if (it.network == "Organic") {
                Log.d("reason", "自然量")
                SPStaticUtils.put(
                    "openfloder",
                    false
                )
                SPStaticUtils.put(
                    "userfrom",
                    "Organic"
                )


            } else {
                SPStaticUtils.put(
                    "userfrom",
                    "Buy"
                )
                Log.d("reason", "买量")
            }
        }


    }
}
