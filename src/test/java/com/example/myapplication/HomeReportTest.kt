/*
 * Drives the cleaner app's screens under Robolectric: it launches activities with an "extal"
 * bundle holding a feature "type" and an optional "arr" path list, runs the main looper, and
 * checks which activity the app asks to start next. Before each test, reset removes the feature
 * stamps, "lastDo" and the ad keys from preferences, reloads AdManager's configs and sets
 * App.temperature to 0, so these values do not carry over from an earlier test. Notification
 * checks inflate the RemoteViews of notification 1 or 2 into a throwaway FrameLayout. Interstitial
 * ads reach the app's ad flow by being added to AdManager.appOpenQueue.
 */
package com.example.myapplication

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.WeightedAd
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.adpter.BaseReportAdapter
import com.example.myapplication.ui.main.activity.anim.AnimActvivty
import com.example.myapplication.ui.main.activity.clean.CleanActivity
import com.example.myapplication.ui.main.activity.main.MainActivity
import com.example.myapplication.ui.main.activity.report.ReportActivity
import com.example.myapplication.ui.main.activity.virus.VirusActivity
import com.example.myapplication.ui.main.activity.wifi.WifiAnimActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import toggle.Toggle
import java.util.Calendar

/**
 * The 1000 dp tall screen lets the home list lay out all six tiles at once, so row() finds a view
 * holder for each position instead of failing on null.
 */
@Config(qualifiers = "w400dp-h1000dp")
class HomeReportTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up again on each access, so it always wraps the current application's notification
     * manager.
     */
    private val nm get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun reset() {
        // Robolectric marks windows visible only on request; Lottie plays only in a visible window.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        // utilcode's SP and these objects outlive a test.
        listOf("lastDo", "speed", "cool", "power", "clean", "powertime", "rpNavFirst", "extSwitch", "adConfig")
            .forEach { SPStaticUtils.remove(it) }
        // Runs after the removals, so AdManager loads its configs from preferences that no longer
        // hold "adConfig".
        AdManager.loadConfigs()
        // Starting from 0 lets the temperature test tell a new reading from a value left by an
        // earlier test.
        App.temperature = 0f
    }

    @After
    fun tearDown() {
        // Removing the property gives later test classes Robolectric's default window visibility
        // again.
        System.clearProperty("robolectric.areWindowsMarkedVisible")
    }

    /**
     * The expected activity type T comes from the call site, as in launch<ReportActivity>.
     */
    private fun <T : Activity> launch(i: Intent): T = AppDriver.launch(i)

    /**
     * The "extal" bundle always holds both keys; "arr" is null unless a path list is passed.
     */
    private fun open(cls: Class<*>, type: String, arr: ArrayList<String>? = null) =
        Intent(app, cls).putExtra("extal", bundleOf("type" to type, "arr" to arr))
    private fun anim(type: String, arr: ArrayList<String>? = null) = launch<AnimActvivty>(open(AnimActvivty::class.java, type, arr))
    private fun report(type: String) = launch<ReportActivity>(open(ReportActivity::class.java, type))
    private fun home(): MainActivity = launch(Intent(app, MainActivity::class.java))
    /**
     * Runs every task queued on the main looper, so work posted by a click is done before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Each call removes one intent from the shadow's queue and returns null once it is empty, so
     * assertions must read intents in the order the app started them.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Compares the component's class name and the "type" in the "extal" bundle; a null type
     * expects the bundle or its "type" key to be absent.
     */
    private fun assertOpens(cls: Class<*>, type: String? = null) = next()!!.let {
        assertEquals(cls.name, it.component!!.className)
        assertEquals(type, it.getBundleExtra("extal")?.getString("type"))
    }

    /**
     * The ad is queued only if the load for unit "fn" succeeds, and it is wrapped in a WeightedAd
     * tagged "FN".
     */
    private fun fnAd() = InterstitialAd.load(app, "fn", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) { AdManager.appOpenQueue.add(WeightedAd(2, "FN", ad)) }
    })

    /** This App's config writes rpNavFirst, extSwitch. */
    private fun awaitConfig() = AppDriver.runUntil(5000) { SPStaticUtils.contains("adConfig") }

    /**
     * Idles first so the adapter has bound its rows; !! fails the test when position i has no
     * laid-out holder.
     */
    private fun row(rv: RecyclerView, i: Int) = idle().let { rv.findViewHolderForAdapterPosition(i)!!.itemView }

    /**
     * Reads the feature types in display order straight from the adapter's data; an entry can be
     * an empty string.
     */
    private fun reportTypes(r: ReportActivity) = (r.findViewById<RecyclerView>(R.id.list).adapter as BaseReportAdapter).data.map { it.type }

    /**
     * Returns the visibility of one view inside notification 1.
     */
    private fun shown(id: Int) = nm.getNotification(1).contentView.apply(app, FrameLayout(app)).findViewById<View>(id).visibility

    @Test
    fun homeTilesAndHeaderOpenTheirFeatures() {
        val main = home()
        // Collects the first six rows of the home list.
        val tiles = (0..5).map { row(main.findViewById(R.id.recyclerView), it) }
        assertEquals(listOf("Phone Boost", "CPU Cooler", "Battery Saver", "Junk Clean", "Malware Detection", "Wifi security"),
            tiles.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // Only the first tile shows its hot label; the other five are INVISIBLE, which still keeps
        // their layout space.
        assertEquals(listOf(View.VISIBLE) + List(5) { View.INVISIBLE }, tiles.map { it.findViewById<View>(R.id.hottext).visibility })
        // The first three tiles all open AnimActvivty and differ only in the "type" extra.
        for ((i, type) in listOf("speed", "cool", "power").withIndex()) {
            tiles[i].performClick(); assertOpens(AnimActvivty::class.java, type)
        }
        tiles[3].performClick(); assertOpens(CleanActivity::class.java)
        tiles[4].performClick(); assertOpens(VirusActivity::class.java)
        // No Wi-Fi: the dialog's button turns Wi-Fi on.
        val wifi = app.getSystemService(WifiManager::class.java)
        wifi.isWifiEnabled = false
        tiles[5].performClick()
        // While the dialog is up, the tile starts no activity.
        assertNull(next())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.open).performClick()
        assertTrue(wifi.isWifiEnabled)
        // Wi-Fi must be switched on and a connected Wi-Fi network must be active before the same
        // tile goes straight to WifiAnimActivity.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        tiles[5].performClick(); assertOpens(WifiAnimActivity::class.java)
        // The header follows "lastDo".
        val header = main.findViewById<TextView>(R.id.clean)
        // With "lastDo" removed in reset, the header offers Clean and opens CleanActivity.
        assertEquals("Clean", header.text)
        header.performClick(); assertOpens(CleanActivity::class.java)
        // After "lastDo" is set to clean, a newly launched Main offers Accelerate, and its anim
        // view opens the speed animation.
        SPStaticUtils.put("lastDo", "clean")
        val again = home()
        assertEquals("Accelerate", again.findViewById<TextView>(R.id.clean).text)
        again.findViewById<View>(R.id.anim).performClick(); assertOpens(AnimActvivty::class.java, "speed")
    }

    @Test
    fun coolShowsBatteryTemperatureInTenths() {
        val battery = Intent(Intent.ACTION_BATTERY_CHANGED)
        // The extra is in tenths of a degree: 312 becomes 31.2.
        app.sendBroadcast(battery.putExtra("temperature", 312))
        // The condition is never true, so this waits the full 300 ms.
        AppDriver.runUntil(300) { false }
        // Within 30 minutes of the last power optimisation the reading is ignored.
        SPStaticUtils.put("powertime", System.currentTimeMillis() / 1000)
        app.sendBroadcast(Intent(battery).putExtra("temperature", 450))
        // The first reading may take up to 12 s to appear.
        assertTrue(AppDriver.runUntil(12000) { App.temperature == 31.2f })
        AppDriver.runUntil(500) { false }
        // After another 500 ms, the 450 sent while "powertime" was fresh has still not replaced
        // 31.2.
        assertEquals(31.2f, App.temperature)
        val temp = anim("cool").findViewById<TextView>(R.id.temp)
        // 31.2 is shown as the whole number 31 followed by the degree Celsius sign.
        assertEquals("31\u2103", temp.text)
    }

    @Test
    fun powerCountsToHundredAndBackAsksToStop() {
        val power = anim("power").findViewById<TextView>(R.id.power)
        // The power screen counts up to 100% within 10 s.
        assertTrue(AppDriver.runUntil(10000) { power.text == "100%" })
        val speed = anim("speed")
        // Back during the speed animation opens a confirm dialog; continue1 closes it and leaves
        // the activity running.
        speed.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.continue1).performClick()
        assertFalse(dialog.isShowing || speed.isFinishing)
        speed.onBackPressed()
        // The stop button in the new dialog finishes the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stop).performClick()
        assertTrue(speed.isFinishing)
        // Clean cannot be left by back.
        val clean = anim("clean")
        val last = ShadowDialog.getLatestDialog()
        clean.onBackPressed()
        // The latest dialog is the same object as before back, so back opened no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() === last)
        assertFalse(clean.isFinishing)
    }

    @Test
    fun animationScansThenShowsFnAdThenReport() {
        // The ad is queued before the animation starts, so it is ready when the scan ends.
        fnAd()
        // Three distinct drawables for the scan stage to show.
        repeat(3) { App.drawables.add(ColorDrawable(it)) }
        val a = anim("clean", arrayListOf("/x/a.apk"))
        val icon = a.findViewById<ImageView>(R.id.icon)
        // The scan stage shows App.drawables, at most the first 30.
        val seen = HashSet<Any>()
        var ad: Activity? = null
        // Each pass records the icon on screen and launches any intent the app started; the loop
        // stops once that intent opens AdActivity.
        assertTrue(AppDriver.runUntil(8000) { icon.drawable?.let { seen += it }; ad = next()?.let { launch(it) }; ad is AdActivity })
        assertTrue(seen.isNotEmpty() && App.drawables.take(30).containsAll(seen))
        assertFalse(a.isFinishing)
        // Only closing the ad finishes the animation and starts the next screen.
        ad!!.finish()
        assertTrue(a.isFinishing)
        // The next screen gets the same type and path list the animation was opened with.
        val extras = next()!!.getBundleExtra("extal")!!
        assertEquals("clean", extras.getString("type"))
        assertEquals(arrayListOf("/x/a.apk"), extras.getStringArrayList("arr"))
    }

    @Test
    fun reportCardPostsItsEventAndHomeOpensIt() {
        awaitConfig()
        home()
        val r = report("speed")
        // The speed report begins with a card whose type is empty, followed by the other features'
        // cards.
        assertEquals(listOf("", "clean", "power", "cpu", "vpn"), reportTypes(r))
        // Opening a report stores its type as "lastDo".
        assertEquals("speed", SPStaticUtils.getString("lastDo"))
        // It also hides noti1 in notification 1.
        assertEquals(View.INVISIBLE, shown(R.id.noti1))
        // Row 1 holds the clean card; its button reads CLEAN, finishes the report and opens
        // CleanActivity.
        val button = row(r.findViewById(R.id.list), 1).findViewById<TextView>(R.id.ramButton)
        assertEquals("CLEAN", button.text)
        button.performClick()
        assertTrue(r.isFinishing)
        assertOpens(CleanActivity::class.java)
        // Back goes through the "FN" ad to Main only when extSwitch is on.
        SPStaticUtils.put("extSwitch", true)
        fnAd()
        val again = report("power")
        again.onBackPressed()
        assertTrue(again.isFinishing)
        // The ad starts first, and finishing it leads on to MainActivity.
        assertTrue(launch<Activity>(next()!!).also { it.finish() } is AdActivity)
        assertOpens(MainActivity::class.java)
    }

    @Test
    fun reportHidesFinishedFeaturesUntilMidnight() {
        awaitConfig()
        // With rpNavFirst false, the empty-type card moves to second place, after the clean card.
        SPStaticUtils.put("rpNavFirst", false)
        val now = System.currentTimeMillis() / 1000
        // A "clean" stamp that is already in the past does not hide the clean card.
        SPStaticUtils.put("clean", now - 1)
        home()
        // The speed report runs first, so "lastDo" is already speed when the cool report opens.
        report("speed")
        val r = report("cool")
        // The cool report has no cpu card, and its order follows rpNavFirst false.
        assertEquals(listOf("clean", "", "power", "vpn"), reportTypes(r))
        // The stamp is the next midnight: the first second of a date within a day.
        val stamp = SPStaticUtils.getLong("cool")
        fun day(s: Long) = Calendar.getInstance().apply { timeInMillis = s * 1000 }[Calendar.DAY_OF_YEAR]
        // 90000 s is 25 hours, so the stamp lies between now+1 and the next day; stamp-1 falling
        // on a different DAY_OF_YEAR puts the stamp on the first second of its day.
        assertTrue(stamp in now + 1..now + 90000 && day(stamp - 1) != day(stamp))
        assertEquals(View.INVISIBLE, shown(R.id.noti2))
        assertEquals("speed", SPStaticUtils.getString("lastDo"))
        // Back from this report starts no activity.
        r.onBackPressed()
        assertNull(next())
    }

    @Test
    fun notificationButtonsReachHome() {
        home()
        // Inflates notification 1 once; clicking its views fires their pending intents.
        val bar = nm.getNotification(1).contentView.apply(app, FrameLayout(app))
        fun tap(id: Int) { bar.findViewById<View>(id).performClick(); idle() }
        tap(R.id.boost); assertOpens(AnimActvivty::class.java, "speed")
        tap(R.id.power); assertOpens(AnimActvivty::class.java, "cool")
        tap(R.id.clean); assertOpens(CleanActivity::class.java)
        // The vpn button starts no activity.
        tap(R.id.vpn); assertNull(next())
        // With no camera flash the light button leaves Toggle off; once the flash feature is
        // declared, each tap flips Toggle.isOn.
        tap(R.id.light); assertFalse(Toggle.isOn)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        tap(R.id.light); assertTrue(Toggle.isOn)
        tap(R.id.light); assertFalse(Toggle.isOn)
    }

    @Test
    fun alertsPostNotificationTwoWhoseActionsCancelIt() {
        home()
        val cases = listOf(
            Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.x")) to R.drawable.ic_pic_install,
            Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.x")) to R.drawable.ic_dialog_unistall,
            Intent(Intent.ACTION_POWER_CONNECTED) to R.drawable.ic_notify_pic_power)
        // Each broadcast posts notification 2 with its own icon and a text that starts with its
        // own word.
        for ((k, case) in cases.withIndex()) {
            app.sendBroadcast(case.first)
            idle()
            val alert = nm.getNotification(2)
            assertEquals(case.second, alert.smallIcon.resId)
            assertTrue("${alert.extras["android.text"]}".startsWith(listOf("Install", "Uninstall", "Detected")[k]))
            // Actions 7, 8, 9 each cancel it.
            alert.actions[k].actionIntent.send()
            idle()
            assertNull(nm.getNotification(2))
            // The install action opens Clean, the uninstall action opens the power animation, and
            // the power action starts nothing.
            when (k) { 0 -> assertOpens(CleanActivity::class.java); 1 -> assertOpens(AnimActvivty::class.java, "power"); else -> assertNull(next()) }
        }
    }
}
