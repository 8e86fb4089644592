/*
 * Builds the full-screen callback for an ad held in a WeightedAd, and picks the branch by the
 * runtime type of its ad field: AppOpenAd or InterstitialAd. When the ad is dismissed, the
 * callback starts the target activity from the source one and passes the bundle under the "extal"
 * extra, and it may finish the source. Dismissal and failure to show both end by calling
 * AdManager.refreshAds, while showing only logs. Each callback holds its own source activity and
 * target class, so one is built per ad and per navigation.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdCallbackFactory {
   /**
    * The type parameter only types the target class; the bundle defaults to an empty one and after
    * to a no-op, so a caller can pass just the ad, the source and the target.
    */
   fun <T> createCallback(
        insertAd: WeightedAd,
        from: Activity,
        to: Class<T>,
        bundle: Bundle = Bundle(),
        after: () -> Unit = {}
    ): FullScreenContentCallback {
        return FullScreenAdCallback(insertAd, from, to, bundle, after)
    }

    private class FullScreenAdCallback(
        private val insertAd: WeightedAd,
        private val from: Activity,
        private val to: Class<*>,
        private val bundle: Bundle,
        private val after: () -> Unit
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // The two type checks are separate ifs, so an ad of neither type skips navigation and
            // only reaches the refresh.
            if (insertAd.ad is AppOpenAd) {
                Log.d(
                    "MyAdLoader",
                    "关闭" + insertAd.place + "位置的广告,id:" + insertAd
                )
                val intent = Intent(from, to)
                intent.putExtra("extal", bundle)
                from.startActivity(intent)
                // For app-open ads, an activity whose name contains "Start" finishes 1500 ms after
                // the next activity is started, not immediately.
                if (from.localClassName.contains("Start")) {
                    GlobalScope.launch {
                        delay(1500)
                        from.finish()
                    }
                }
            }
            if (insertAd.ad is InterstitialAd) {
                val intent = Intent(from, to)
                intent.putExtra("extal", bundle)
                from.startActivity(intent)
                if (from.localClassName.contains("Start")) {
                    // For interstitials, an activity whose name contains "Start" finishes at once;
                    // the after callback runs only on this path.
                    from.finish()
                }
                after.invoke()
            }
            AdManager.refreshAds()
        }

        /**
         * A failed show neither starts the target activity nor runs after, so the user stays on
         * the source activity.
         */
        override fun onAdFailedToShowFullScreenContent(e: AdError?) {
            if (insertAd.ad is AppOpenAd) {
                Log.d(
                    "MyAdLoader",
                    ("展示" + insertAd.place + "位置的广告失败,id:" + insertAd.ad.adUnitId
                            + " 原因:" + e?.message + " 类型：开屏")
                )
            }
            if (insertAd.ad is InterstitialAd) {
                Log.d(
                    "MyAdLoader",
                    ("展示" + insertAd.place + "位置的广告失败,id:" + insertAd.ad.adUnitId
                            + " 原因:" + e?.message + " 类型：插页")
                )
            }
            AdManager.refreshAds()
        }

        /**
         * This only logs; navigation waits for dismissal.
         */
        override fun onAdShowedFullScreenContent() {
            if (insertAd.ad is AppOpenAd) {
                Log.d(
                    "MyAdLoader",
                    "开始展示" + insertAd.place + "位置的广告,id:" + insertAd.ad.adUnitId + "  类型：开屏"
                )
            }
            if (insertAd.ad is InterstitialAd) {
                Log.d(
                    "MyAdLoader",
                    "开始展示" + insertAd.place + "位置的广告,id:" + insertAd.ad.adUnitId + "  类型：插页"
                )
            }
        }
    }
}
