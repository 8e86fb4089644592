/*
 * Drives the app's start-up path in Robolectric and checks each step by the intents it starts, the
 * preferences it writes and the statics it sets. The path runs from the launcher intent through
 * the splash, privacy consent, first-run screens and main tabs. Before each test, preferences are
 * cleared and the default uncaught-exception handler is replaced by one that collects throwables
 * into crashes, so a test can assert that none occurred. The previous handler is restored after
 * each test. started() consumes intents from the application shadow's queue, and idle() drains the
 * main looper. Some tests reach private statics by reflection, so they depend on those field
 * names.
 */
package com.example.myapplication

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.ads.AdHelper
import app.ads.AdManager
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.net.Adconfig
import com.example.myapplication.broadcast.AppReceiver
import com.example.myapplication.broadcast.NotifyBroadCast
import com.example.myapplication.broadcast.PowerBroadCast
import com.example.myapplication.ui.main.activity.PrivacyDetailActivity
import com.example.myapplication.ui.main.activity.anim.AnimActvivty
import com.example.myapplication.ui.main.activity.first.FirstActivity
import com.example.myapplication.ui.main.activity.first.SecondActivity
import com.example.myapplication.ui.main.activity.main.MainActivity
import com.example.myapplication.ui.main.activity.privacy.PrivacyActivity
import com.example.myapplication.ui.main.activity.start.StartActvivty
import com.example.myapplication.ui.main.fragment.home.HomeFragment
import com.example.myapplication.ui.main.fragment.me.MeFragment
import com.google.android.gms.ads.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StartupTest : AppTest() {
    /**
     * A getter, so each access asks RuntimeEnvironment for the current application instead of
     * keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call removes one queued intent, so a second call sees the following start, or null when
     * the queue is empty.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Runs the main-looper tasks that are due now, so posted clicks, toasts and navigation take
     * effect before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Uncaught exceptions of background threads, which would end the app on a device. */
    private val crashes = java.util.Vector<Throwable>()
    /**
     * Read when the test instance is built, before reset installs the collecting handler, so this
     * holds the handler that was in place earlier.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Runs after every test, including failing ones, so the collecting handler never stays
     * installed beyond this test.
     */
    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(handler)

    @Before
    fun reset() {
        // Installed before anything is launched, so throwables from threads the app starts are
        // kept in crashes instead of reaching the previous handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // A fresh install: no preferences, not even the start-up fetch's config.
        SPStaticUtils.clear(true)
    }

    @Test
    fun launcherIntentEndsOnPrivacyActivity() {
        // The launcher intent resolves to the splash; followTo keeps following started activities
        // until PrivacyActivity, and by then the splash has finished.
        val start = AppDriver.launch<Activity>(AppDriver.launcherIntent())
        AppDriver.followTo(PrivacyActivity::class.java)
        assertTrue(start is StartActvivty && start.isFinishing)
    }

    @Test
    fun appOnCreateResetsScanCountAfterMidnightAndSetsUp() {
        // Epoch seconds, the unit of the "clean" and "scan_expair" values written below.
        val now = System.currentTimeMillis() / 1000
        // AdManager's private static adConfigs (hence the null receiver) is emptied, so the
        // assertion below sees only what this onCreate loads.
        val configs = AdManager::class.java.getDeclaredField("adConfigs").apply { isAccessible = true }
        configs.set(null, ArrayList<Adconfig>())
        // Cleaned until an hour from now; scan deadline passed.
        SPStaticUtils.put("clean", now + 3600)
        SPStaticUtils.put("scan_expair", now - 60)
        SPStaticUtils.put("scantimes", 2)
        (app as App).onCreate()
        // With "clean" still an hour ahead, cleanTime becomes 0; with "scan_expair" passed, the
        // scan count drops to 0 and the deadline moves to AdHelper's seconds-until-midnight value.
        assertEquals(0L, App.cleanTime)
        assertEquals(0, SPStaticUtils.getInt("scantimes"))
        assertEquals(AdHelper.getSecondsUntilMidnight(), SPStaticUtils.getLong("scan_expair"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("QD", "FN", "RP", "HM"), (configs.get(null) as List<Adconfig>).map { it.place })
        val receivers = shadowOf(app).registeredReceivers.map { it.broadcastReceiver.javaClass }
        // The check is by class, and containsAll lets other registered receivers pass too.
        assertTrue(receivers.containsAll(listOf(PowerBroadCast::class.java, NotifyBroadCast::class.java, AppReceiver::class.java)))
        assertNotNull(App.wifiSecurityChecker)
        assertNotNull(App.cloudScanClient)
        // Clean time over, scan deadline still ahead: a random 2..5 MB, count kept.
        SPStaticUtils.put("clean", now - 60)
        SPStaticUtils.put("scan_expair", now + 60)
        SPStaticUtils.put("scantimes", 2)
        (app as App).onCreate()
        // The range is 2097152..5242880 bytes.
        assertTrue(App.cleanTime!! in 2L * 1024 * 1024..5L * 1024 * 1024)
        assertEquals(2, SPStaticUtils.getInt("scantimes"))
        assertEquals(now + 60, SPStaticUtils.getLong("scan_expair"))
        AppDriver.awaitFetches(3)
    }

    @Test
    fun agreeNeedsTheCheckBox() {
        val privacy = AppDriver.launch<PrivacyActivity>(Intent(app, PrivacyActivity::class.java))
        // button2 is tapped while the check box is still unticked.
        privacy.mBinding.button2.performClick()
        idle()
        // ToastUtils shows its own toast view around android.R.id.message.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("please agree privacy first,thanks!", toast.text.toString())
        assertFalse(privacy.isFinishing)
        assertNull(started())
        // The box is ticked first, so agreeing writes firstapp=false, starts the splash with
        // extal.firstStart=true and finishes the privacy screen.
        privacy.mBinding.checkBox.performClick()
        privacy.mBinding.button2.performClick()
        assertFalse(SPStaticUtils.getBoolean("firstapp", true))
        val next = started()!!
        assertEquals(StartActvivty::class.java.name, next.component!!.className)
        assertTrue(next.getBundleExtra("extal")!!.getBoolean("firstStart"))
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun privacyPolicyLinkShowsThePolicyText() {
        val privacy = AppDriver.launch<PrivacyActivity>(Intent(app, PrivacyActivity::class.java))
        val text = privacy.mBinding.textView5.text as Spanned
        // single() requires exactly one clickable span in the text.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Privacy Policy", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        link.onClick(privacy.mBinding.textView5)
        val detail = AppDriver.follow() as PrivacyDetailActivity
        val html = app.assets.open("privacy/1.html").reader().readText()
        val shown = detail.mBinding.content.text as Spanned
        // The plain strings are compared to check the wording of assets/privacy/1.html; the
        // StyleSpan check shows the markup was rendered as styles.
        assertEquals(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString(), shown.toString())
        assertTrue(shown.getSpans(0, shown.length, StyleSpan::class.java).isNotEmpty())
    }

    /** Taps the Close button of the full-screen ad. */
    private fun closeAd(ad: Activity) = ad.window.decorView.touchables.single { it is Button }.performClick()

    /** Launches the splash, closes the "QD" app-open ad and returns the screen it opens next. */
    private fun splashThroughAd(cold: Boolean): String {
        val intent = Intent(app, StartActvivty::class.java)
        // This is the same extal flag PrivacyActivity sends after consent. The test shows that
        // with the flag the splash goes on to FirstActivity, and without it to MainActivity.
        if (cold) intent.putExtra("extal", bundleOf("firstStart" to true))
        val start = AppDriver.launch<StartActvivty>(intent)
        val ad = AppDriver.followTo(AdActivity::class.java)
        // While the ad is showing, the QD entry has been taken from appOpenQueue and the splash is
        // still alive.
        assertTrue(AdManager.appOpenQueue.none { it.place == "QD" } && !start.isFinishing)
        closeAd(ad)
        // Closing the ad starts the next screen. The splash may finish later, so runUntil polls
        // for up to 5000 ms.
        val next = started()!!.component!!.className
        assertTrue(AppDriver.runUntil(5000) { start.isFinishing })
        return next
    }

    @Test
    fun splashGoesThroughTheAppOpenAdToFirstOrMain() {
        // Consent is recorded as given, as the agree button does.
        SPStaticUtils.put("firstapp", false)
        assertEquals(FirstActivity::class.java.name, splashThroughAd(cold = true))
        assertEquals(MainActivity::class.java.name, splashThroughAd(cold = false))
        // The Vector is copied to a list so equality against an empty list holds, and any
        // collected throwable appears in the failure message.
        assertEquals(listOf<Throwable>(), crashes.toList())
    }

    @Test
    fun firstActivityFillsProgressThenAdThenSecond() {
        AdManager.refreshAds()
        // Ads are refreshed first and the test waits until an FN ad is queued, so FirstActivity
        // finds its ad ready.
        AppDriver.runUntil { AdManager.appOpenQueue.any { it.place == "FN" } }
        val first = AppDriver.launch<FirstActivity>(Intent(app, FirstActivity::class.java))
        // The bar is below 100 at launch and full by the time the ad opens; closing the ad starts
        // SecondActivity and finishes FirstActivity.
        assertTrue(first.mBinding.progressBar2.progress < 100)
        val ad = AppDriver.followTo(AdActivity::class.java)
        assertEquals(100, first.mBinding.progressBar2.progress)
        closeAd(ad)
        assertEquals(SecondActivity::class.java.name, started()!!.component!!.className)
        assertTrue(first.isFinishing)
        assertEquals(listOf<Throwable>(), crashes.toList())
    }

    @Test
    fun secondActivitySkipOrBoostOpensMain() {
        val skip = AppDriver.launch<SecondActivity>(Intent(app, SecondActivity::class.java))
        // Skip opens MainActivity without an extal bundle, finishes this screen and writes
        // firstStart=false.
        skip.mBinding.skip.performClick()
        val plain = started()!!
        assertEquals(MainActivity::class.java.name, plain.component!!.className)
        assertNull(plain.getBundleExtra("extal"))
        assertTrue(skip.isFinishing)
        assertFalse(SPStaticUtils.getBoolean("firstStart", true))

        val boost = AppDriver.launch<SecondActivity>(Intent(app, SecondActivity::class.java))
        boost.mBinding.button2.performClick()
        val toMain = started()!!
        assertEquals("first", toMain.getBundleExtra("extal")!!.getString("from"))
        // MainActivity is built from the received intent, so it sees from=first and starts
        // AnimActvivty with type=speed.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        val anim = started()!!
        assertEquals(AnimActvivty::class.java.name, anim.component!!.className)
        assertEquals("speed", anim.getBundleExtra("extal")!!.getString("type"))
        main.destroy()
    }

    @Test
    fun mainActivitySwitchesTabsAndPostsTheNotification() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val nav = main.findNavController(R.id.nav_host_fragment_activity_main2)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main2)!!
        // Home is the start destination.
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        main.mBinding.navView.findViewById<View>(R.id.navigation_me).performClick()
        idle()
        // The nav host's primaryNavigationFragment is the fragment of the current destination.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is MeFragment)
        main.mBinding.navView.findViewById<View>(R.id.navigation_home).performClick()
        idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        val nm = main.getSystemService(NotificationManager::class.java)
        // Setting up MainActivity posts notification id 1 and writes goHomeBefore and gomain as
        // true.
        assertNotNull(shadowOf(nm).getNotification(1))
        assertTrue(SPStaticUtils.getBoolean("goHomeBefore") && SPStaticUtils.getBoolean("gomain"))
        controller.destroy()
    }

    @Test
    fun backFromBackgroundOpensStartOnlyWithGomain() {
        // utilcode's foreground count is a static that earlier tests' activities leave raised.
        val impl = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
            .getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        // The count is zeroed and mIsBackground cleared, so the pause/stop below counts as leaving
        // the foreground and resume counts as returning.
        impl.javaClass.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(impl, 0)
        impl.javaClass.getDeclaredField("mIsBackground").apply { isAccessible = true }.setBoolean(impl, false)
        App.ready = false
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Intents queued during setup are dropped, so started() sees only what the return starts.
        shadowOf(app).clearNextStartedActivities()
        // gomain is still true from setup, so coming back from the background starts
        // StartActvivty.
        controller.pause().stop().restart().resume()
        assertEquals(StartActvivty::class.java.name, started()!!.component!!.className)
        SPStaticUtils.put("gomain", false)
        // With gomain false, the same background-and-back cycle starts nothing.
        controller.pause().stop().restart().resume()
        assertNull(started())
        controller.destroy()
    }
}
