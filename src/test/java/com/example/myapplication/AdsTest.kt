/*
 * Robolectric tests of the ad flow. AdManager.refreshAds loads each configured place through
 * AdLoader2 into appOpenQueue (full-screen ads) or adQueue (inline ads), and
 * AdHelper.sortAdConfigs orders the configs. The tests also cover showInlineAd filling containers,
 * showFullScreenAd and the start screen showing an ad and navigating once it closes, and the
 * analytics and attribution run at start-up. Each test first calls reset, which clears the
 * preference keys and queues the ad code reads and can store a JSON adConfig. Loads finish when
 * the main looper is idled, and tearDown puts the configs back before the next test.
 */
package com.example.myapplication

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.AdHelper
import app.ads.AdLoader2
import app.ads.AdManager
import com.adjust.sdk.Adjust
import com.blankj.utilcode.util.SPStaticUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.net.Adconfig
import com.example.myapplication.bean.net.Adplace
import com.example.myapplication.ui.main.activity.PrivacyDetailActivity
import com.example.myapplication.ui.main.activity.about.AboutActivity
import com.example.myapplication.ui.main.activity.main.MainActivity
import com.example.myapplication.ui.main.activity.start.StartActvivty
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * AppTest supplies the backend, the start-up wait and the per-test reset of queues and
 * preferences.
 */
class AdsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * JSON for one ad entry, with btsize always 0. An entry with an empty adsid fails to load, as
     * the failed-load test relies on.
     */
    private fun entry(type: String, id: String, wt: Int) = """{"adtype":"$type","adsid":"$id","adwt":$wt,"btsize":0}"""
    /**
     * One place with isopenad true holding the given entries, in the shape AdManager reads from
     * the adConfig preference.
     */
    private fun place(place: String, vararg entries: String) = """{"place":"$place","isopenad":true,"adplace":[${entries.joinToString(",")}]}"""

    /** Stores [places] (if any) and empties the ad queues. */
    private fun reset(vararg places: String) {
        // Removing clicknv and nav_expair keeps a click cap from an earlier test from blocking
        // inline loads.
        SPStaticUtils.remove("clicknv")
        SPStaticUtils.remove("nav_expair")
        // With no places, adConfig is left as it is, so refreshAds uses the configs already
        // loaded.
        if (places.isNotEmpty()) SPStaticUtils.put("adConfig", places.joinToString(",", "[", "]"))
        AdManager.appOpenQueue.clear()
        AdManager.adQueue.clear()
        // Pending places are cleared as well, because a place still pending is not loaded again,
        // as the first test asserts.
        AdLoader2.getPendingPlaces().clear()
    }

    @After
    fun tearDown() {
        SPStaticUtils.remove("adConfig")
        // Reloading after removing the key returns AdManager to the configs it has without a
        // stored adConfig.
        AdManager.loadConfigs()
    }

    /**
     * These are the keys App.onCreate writes for attribution; removing them lets a second onCreate
     * write them afresh.
     */
    private fun forgetAttribution() = listOf("isinitadjust", "userfrom", "openfloder").forEach { SPStaticUtils.remove(it) }

    /**
     * Runs everything queued on the paused main looper, which is where the ad loads in these tests
     * complete.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The close button is the second child of the ad screen's root layout.
     */
    private fun closeAd(ad: android.app.Activity) =
        ((ad.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as Button).performClick()

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun refreshAdsLoadsEachConfigByItsTypeOncePerPlace() {
        reset()
        AdManager.refreshAds()
        AdManager.refreshAds()
        // Even after two calls there is only one pending entry for each default place.
        assertEquals(listOf("FN", "HM", "QD", "RP"), AdLoader2.getPendingPlaces().sorted())
        idle()
        assertTrue(AdLoader2.getPendingPlaces().isEmpty())
        // associate would hide duplicate places, so the size checks below are what rule them out.
        val full = AdManager.appOpenQueue.associate { it.place to it.ad }
        val inline = AdManager.adQueue.associate { it.place to it.ad }
        assertEquals(2, AdManager.appOpenQueue.size)
        assertEquals(2, AdManager.adQueue.size)
        // The ad's type decides its queue: QD and FN get full-screen ads, RP and HM inline ones.
        assertTrue(full["QD"] is AppOpenAd && full["FN"] is InterstitialAd)
        assertTrue(inline["RP"] is NativeAd && inline["HM"] is AdView)
    }

    @Test
    fun configsAndEntriesAreSortedByWeightAndClosedOnesDropped() {
        fun ad(id: String, wt: Int) = Adplace(id, "int", wt, 0)
        val sorted = AdHelper.sortAdConfigs(listOf(
            Adconfig(arrayListOf(ad("a1", 1), ad("a5", 5)), true, "A"),
            Adconfig(arrayListOf(), true, "E"),
            Adconfig(arrayListOf(ad("b3", 3)), true, "B"),
            Adconfig(arrayListOf(ad("c9", 9)), false, "C"),
            Adconfig(arrayListOf(ad("d8", 8)), null, "D")
        ))!!
        // Configs with isopenad false or null are dropped. The rest are ordered by their heaviest
        // entry, and E, which has no entries, comes last.
        assertEquals(listOf("A", "B", "E"), sorted.map { it.place })
        // Within a config, entries go by descending weight.
        assertEquals(listOf("a5", "a1"), sorted[0].adplace!!.map { it!!.adsid })
        // A null input gives null, not an empty list.
        assertNull(AdHelper.sortAdConfigs(null))
    }

    @Test
    fun aFailedLoadDropsTheHeadEntryAndTriesTheNext() {
        // After sorting, FN's head is the weight-9 entry with an empty id; it fails, so f5 loads
        // and f1 is never tried. RP's weight-5 native entry fails the same way, so the banner r1
        // loads.
        reset(
            place("FN", entry("int", "f1", 1), entry("int", "", 9), entry("int", "f5", 5)),
            place("RP", entry("ban", "r1", 1), entry("nav", "", 5))
        )
        AdManager.refreshAds()
        idle()
        // single() shows one ad per place, even though more entries remain.
        val fn = AdManager.appOpenQueue.single()
        assertEquals(5, fn.weight)
        assertEquals("f5", (fn.ad as InterstitialAd).adUnitId)
        val rp = AdManager.adQueue.single()
        assertEquals("RP", rp.place)
        assertEquals("r1", (rp.ad as AdView).adUnitId)
    }

    @Test
    fun inlineAdsGoToTheirPlaces() {
        reset()
        AdManager.refreshAds()
        idle()
        val hm = FrameLayout(app)
        // Showing takes the banner out of adQueue.
        AdManager.showInlineAd(app, "HM", hm)
        assertTrue(hm.getChildAt(0) is AdView)
        // Only the native ad is left: it is never shown for HM.
        val hm2 = FrameLayout(app)
        AdManager.showInlineAd(app, "HM", hm2)
        assertEquals(0, hm2.childCount)
        val rp = FrameLayout(app)
        AdManager.showInlineAd(app, "RP", rp)
        val native = rp.getChildAt(0) as NativeAdView
        assertEquals("Ad", (native.headlineView as TextView).text)
        assertEquals("Sponsored", (native.bodyView as TextView).text)
        assertEquals("Open", (native.callToActionView as Button).text)
        assertEquals(View.VISIBLE, native.iconView.visibility)
        // Only the reloaded banner is left: it is never shown for RP.
        idle()
        AdManager.adQueue.removeIf { it.ad is NativeAd }
        val rp2 = FrameLayout(app)
        AdManager.showInlineAd(app, "RP", rp2)
        assertEquals(0, rp2.childCount)
    }

    @Test
    fun inlineLoadsStopAtTheClickCapUntilItExpires() {
        reset()
        // Caps inline clicks at one.
        SPStaticUtils.put("maxClicktime", 1)
        AdManager.refreshAds()
        idle()
        val rp = FrameLayout(app)
        AdManager.showInlineAd(app, "RP", rp)
        // A tap on the native ad's call-to-action is what raises clicknv.
        rp.findViewById<Button>(R.id.cta_button).performClick()
        assertEquals(1, SPStaticUtils.getInt("clicknv"))
        idle()
        AdManager.adQueue.clear()
        AdManager.appOpenQueue.clear()
        // At the cap, refreshAds loads only the full-screen places.
        AdManager.refreshAds()
        idle()
        assertTrue(AdManager.adQueue.isEmpty())
        assertEquals(2, AdManager.appOpenQueue.size)
        // Past the stored midnight the count resets and inline ads load again.
        SPStaticUtils.put("nav_expair", System.currentTimeMillis() / 1000 - 1)
        AdManager.refreshAds()
        idle()
        assertEquals(0, SPStaticUtils.getInt("clicknv"))
        // The reset also stores a new expiry in the future, in seconds.
        assertTrue(SPStaticUtils.getLong("nav_expair") > System.currentTimeMillis() / 1000)
        assertEquals(setOf("RP", "HM"), AdManager.adQueue.map { it.place }.toSet())
    }

    @Test
    fun splashShowsTheAppOpenAdAndItsCloseOpensMain() {
        reset()
        // With firstapp false, the launcher leads to the start screen and its app-open ad rather
        // than the first-run path.
        SPStaticUtils.put("firstapp", false)
        val start = AppDriver.launch<StartActvivty>(AppDriver.launcherIntent())
        val ad = AppDriver.followTo(AdActivity::class.java)
        // Showing the ad removes it from the queue.
        assertTrue(AdManager.appOpenQueue.none { it.ad is AppOpenAd })
        closeAd(ad)
        val next = nextStarted()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBundleExtra("extal") != null)
        assertTrue(AppDriver.runUntil(5000) { start.isFinishing })
        // The app-open ad is loaded again after it has been shown.
        assertTrue(AppDriver.runUntil { AdManager.appOpenQueue.any { it.ad is AppOpenAd } })
    }

    @Test
    fun interstitialShowsForAnyPlaceAndItsCloseNavigatesThenRunsAfter() {
        reset(place("FN", entry("int", "f", 2)))
        AdManager.refreshAds()
        idle()
        val from = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        var after = 0
        // The Bundle reaches the target inside the extal extra.
        AdManager.showFullScreenAd("FN", from, PrivacyDetailActivity::class.java, Bundle().apply { putString("k", "v") }) { after++ }
        // The interstitial leaves the queue as soon as it is shown.
        assertTrue(AdManager.appOpenQueue.isEmpty())
        closeAd(AppDriver.launch<AdActivity>(nextStarted()))
        val next = nextStarted()
        assertEquals(PrivacyDetailActivity::class.java.name, next.component!!.className)
        assertEquals("v", next.getBundleExtra("extal")!!.getString("k"))
        assertEquals(1, after)
        // Unlike the start screen, the calling screen is not finished.
        assertFalse(from.isFinishing)
        idle()
        // Once it is closed, FN is loaded again.
        assertTrue(AdManager.appOpenQueue.single().ad is InterstitialAd)
    }

    @Test
    fun withoutAConfigOrAShowableAdItNavigatesAndRunsAfterAtOnce() {
        // App-open ads for QD and FN; neither may be shown outside the start screen.
        reset(place("QD", entry("start", "q", 2)), place("FN", entry("start", "f", 2)))
        AdManager.refreshAds()
        idle()
        val from = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        var after = 0
        // The place none has no config at all, so it takes the same path as a place with nothing
        // showable.
        for (place in listOf("QD", "FN", "none")) {
            AdManager.showFullScreenAd(place, from, PrivacyDetailActivity::class.java) { after++ }
            val next = nextStarted()
            assertEquals(place, PrivacyDetailActivity::class.java.name, next.component!!.className)
            assertTrue(next.hasExtra("extal"))
        }
        assertEquals(3, after)
        // Nothing was shown, so both app-open ads stay queued.
        assertEquals(2, AdManager.appOpenQueue.size)
        assertFalse(from.isFinishing)
    }

    @Test
    fun analyticsRunAndAttributionStoresOrganicOrBuy() {
        // Without firstapp, the launch runs as a first start, which leads to the privacy screen.
        SPStaticUtils.remove("firstapp")
        AppDriver.launch<android.app.Activity>(AppDriver.launcherIntent())
        AppDriver.follow()
        idle()
        // The analytics calls are checked through log output under these tags.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("Firstprivacy_show") })
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").isNotEmpty())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("PrivacyActivity   onresumed") })
        // The App's start reported the stand-in's default network: organic.
        assertTrue(SPStaticUtils.getBoolean("isinitadjust"))
        assertEquals("Organic", SPStaticUtils.getString("userfrom"))
        assertFalse(SPStaticUtils.getBoolean("openfloder", true))
        // Any other network is a bought user.
        Adjust.attributionNetwork = "Facebook Installs"
        try {
            forgetAttribution()
            (RuntimeEnvironment.getApplication() as App).onCreate()
            idle()
            assertEquals("Buy", SPStaticUtils.getString("userfrom"))
            assertFalse(SPStaticUtils.contains("openfloder"))
            // This waits for two fetches, the start-up one and the one from this second onCreate,
            // so that neither writes into a later test.
            AppDriver.awaitFetches(2)
        } finally {
            // Restoring the network in finally keeps a failed assertion from leaking it into other
            // tests.
            Adjust.attributionNetwork = "Organic"
        }
    }
}
