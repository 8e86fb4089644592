/*
 * Keeps two queues of loaded, weighted ads: one for full-screen ads and one for inline native or
 * banner ads. It shows them by placement code. refreshAds reloads the sorted placement configs
 * through AdHelper and asks AdLoader2 to load each placement. showInlineAd calls it whether or not
 * it shows an ad; showFullScreenAd calls it only when no ad fits. Before each show,
 * prioritizePlace reorders the queue, and the first suitable ad is shown and removed.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.net.Adconfig
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Vector

object AdManager {
    /**
     * Holds app-open and interstitial ads; Vector makes each single add or remove synchronized.
     */
    val appOpenQueue: Vector<WeightedAd> = Vector()
    val adQueue: Vector<WeightedAd> = Vector()
    /**
     * Loaded when the object is first used, then replaced by each loadConfigs call.
     */
    private var cachedConfigs: List<Adconfig>? = AdHelper.loadAdConfig()
    /**
     * Stays empty until loadConfigs runs, so until then showFullScreenAd finds no config and
     * navigates directly.
     */
    private var adConfigs: ArrayList<Adconfig> = ArrayList()

    /**
     * The bundle travels under the extra key "extal". Only a source whose class name contains
     * Start or Anim is finished, so other screens stay on the back stack.
     */
    private fun <T> launchAndFinish(from: Activity, to: Class<T>, bundle: Bundle) {
        from.startActivity(Intent(from, to).putExtra("extal", bundle))
        if (from.localClassName.contains("Start") || from.localClassName.contains("Anim")) {
            from.finish()
        }
    }

    // Moves the last ad for the place to the front, then orders the queue by weight, highest first.
    private fun prioritizePlace(place: String, vector: Vector<WeightedAd>) {
        if (vector.size == 0) return
        // If several ads share the place, only the last one is moved; if none do, the queue is
        // only sorted.
        val i = vector.indexOfLast { place == it.place }
        if (i != -1) {
            val c = vector.removeAt(i)
            LogUtils.i("好多好多话", c)
            if (vector.size == 0) {
                vector.add(c)
            } else {
                vector.add(0, c)
            }
        }
        // The sort is stable, so the moved ad leads only among equal weights. For example, A5, B3,
        // C3 with place B becomes B3, A5, C3, then A5, B3, C3.
        if (vector.size > 1) {
            vector.sortWith(object : java.util.Comparator<WeightedAd> {
                override fun compare(p0: WeightedAd, p1: WeightedAd): Int {
                    return compareValues(p1.weight, p0.weight)
                }
            })
        }
    }

    fun refreshAds() {
        try {
            AdHelper.updateNavExpiry()
            loadConfigs()
            for (adconfig in adConfigs) {
                if (!adconfig.adplace.isNullOrEmpty()) {
                    AdLoader2.loadByType(adconfig, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadConfigs() {
        cachedConfigs = AdHelper.loadAdConfig()
        // A null result from sortAdConfigs keeps the previous list.
        adConfigs = AdHelper.sortAdConfigs(cachedConfigs) ?: adConfigs
        LogUtils.i(adConfigs)
    }

    fun showInlineAd(context: Context, place: String, viewGroup: ViewGroup) {
        try {
            prioritizePlace(place, adQueue)
            for (p in adQueue) {
                // Native ads are skipped for place HM and banners for place RP; skipped ads stay
                // queued for other places.
                when (p.ad) {
                    is NativeAd -> {
                        if (place != "HM") {
                            Log.d("MyAdLoader", "开始展示${p.place}位置的广告Native")
                            val inflate = LayoutInflater.from(context)
                                .inflate(R.layout.admob_native, viewGroup, false) as NativeAdView
                            viewGroup.removeAllViews()
                            viewGroup.addView(inflate)
                            AdHelper.bindNativeAd(p.ad, inflate)
                            // The return right after the removal means the loop never advances
                            // past the changed vector.
                            adQueue.remove(p)
                            refreshAds()
                            return
                        }
                    }

                    is AdView -> {
                        if (place != "RP") {
                            viewGroup.removeAllViews()
                            viewGroup.addView(p.ad)
                            adQueue.remove(p)
                            Log.d("MyAdLoader", "开始展示${p.place}位置的广告Ban id${p.ad.id}")
                            refreshAds()
                            return
                        }
                    }
                }
            }
            Log.d("MyAdLoader", "native size:${adQueue.size}")
            // Reached when no ad fits the place; the view group is left unchanged.
            refreshAds()
        } catch (e: Exception) {
            Log.d("MyAdLoader", e.message.toString())
            e.printStackTrace()
        }
    }

    fun <T> showFullScreenAd(
        place: String, from: Activity, to: Class<T>, bundle: Bundle = Bundle(),
        after: () -> Unit = {}
    ) {
        // With no config for the place, navigation and after happen at once and no ad is shown.
        val config: Adconfig? = adConfigs.firstOrNull { it.place == place }
        if (config == null) {
            launchAndFinish(from, to, bundle)
            after()
            return
        }
        LogUtils.i(appOpenQueue)
        prioritizePlace(place, appOpenQueue)
        LogUtils.i(appOpenQueue)
        // An AppOpenAd is shown only for place QD from an activity whose class name contains
        // Start; otherwise the loop tries later entries.
        for (p in appOpenQueue) {
            when (p.ad) {
                is AppOpenAd -> {
                    if (place == "QD") {
                        if (from.localClassName.contains("Start")) {
                            p.ad.fullScreenContentCallback =
                                AdCallbackFactory.createCallback(p, from, to, bundle)
                            p.ad.show(from)
                            appOpenQueue.remove(p)
                            return
                        }
                    }
                }

                is InterstitialAd -> {
                    // This path does not navigate here; after is handed to the callback, which the
                    // AppOpenAd branch never does.
                    p.ad.fullScreenContentCallback =
                        AdCallbackFactory
                            .createCallback(p, from, to, bundle, after)
                    p.ad.show(from)
                    appOpenQueue.remove(p)
                    return
                }
            }
        }
        // When no ad is shown, a reload is requested and navigation and after happen immediately.
        refreshAds()
        LogUtils.i("wsyasgsagugahhgaagha")
        launchAndFinish(from, to, bundle)
        after()
    }
}
