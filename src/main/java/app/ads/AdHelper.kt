/*
 * Gathers ad helpers: sizing an inline adaptive banner from the screen width, reading the ad
 * configuration JSON from SPStaticUtils preferences and ordering it by weight, keeping the
 * "clicknv" counter with its "nav_expair" expiry, and filling a NativeAdView from a NativeAd. The
 * result of loadAdConfig is meant for sortAdConfigs, which drops closed places and orders the rest
 * by descending adwt. getSecondsUntilMidnight supplies the expiry that updateNavExpiry stores.
 * hasAds reads AdManager.appOpenQueue.
 */
package app.ads

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.dailybooster.cleaner.R
import com.example.myapplication.bean.net.Adconfig
import com.example.myapplication.bean.net.Adplace
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator

object AdHelper {


     /**
      * Width is the screen width minus SizeUtils.dp2px(40f), converted to dp and truncated. For
      * example, 1000 px left at density 2.5 gives 400 dp, with the height capped at 51 dp.
      */
     fun getAdaptiveBannerSize(context: Context): AdSize {
        val windowManager: WindowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.getDefaultDisplay()
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat() - SizeUtils.dp2px(40f)
        return AdSize.getInlineAdaptiveBannerAdSize(
            (adWidthPixels / density).toInt(),
            51
        )
    }


    /**
     * 加载广告配置
     * @return List<Adconfig>?
     */
     fun loadAdConfig(): List<Adconfig>? {
        // This reads the "adConfig" preference and falls back to the built-in JSON list when it is
        // absent; each entry has a place code, an isopenad flag and an adplace list of units with
        // a type, an id and a weight adwt.
        val jsonAdConfig = SPStaticUtils.getString("adConfig", "[{\"adplace\":[{\"btsize\":0,\"adtype\":\"start\",\"adsid\":\"ca-app-pub-0000000000000000/0000000001\",\"adwt\":2}],\"place\":\"QD\",\"isopenad\":true},{\"adplace\":[{\"btsize\":0,\"adtype\":\"int\",\"adsid\":\"ca-app-pub-0000000000000000/0000000002\",\"adwt\":2}],\"place\":\"FN\",\"isopenad\":true},{\"adplace\":[{\"btsize\":0,\"adtype\":\"nav\",\"adsid\":\"ca-app-pub-0000000000000000/0000000003\",\"adwt\":2}],\"place\":\"RP\",\"isopenad\":true},{\"adplace\":[{\"btsize\":0,\"adtype\":\"ban\",\"adsid\":\"ca-app-pub-0000000000000000/0000000004\",\"adwt\":2}],\"place\":\"HM\",\"isopenad\":true}]")
        val type: ParameterizedType =
            Types.newParameterizedType(MutableList::class.java, Adconfig::class.java)
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<List<Adconfig>> = moshi.adapter(type)
        // Moshi returns null for a JSON null and throws on malformed text, so a bad stored string
        // fails here rather than yielding null.
        val adConfigs: List<Adconfig>? = jsonAdapter.fromJson(jsonAdConfig)
        return adConfigs
    }



    fun getSecondsUntilMidnight(): Long {
        val targetCalendar = Calendar.getInstance()

        // Through the lenient Calendar, hour 24 rolls over to 00:00 of the next day, and the
        // result is an absolute epoch second; for example, a call at 15:30 local time returns the
        // Unix second of the coming midnight.
        targetCalendar.set(Calendar.HOUR_OF_DAY, 24)
        targetCalendar.set(Calendar.SECOND, 0)
        targetCalendar.set(Calendar.MINUTE, 0)
        targetCalendar.set(Calendar.MILLISECOND, 0)

        return targetCalendar.timeInMillis / 1000
    }

    fun updateNavExpiry() {
        // The count resets only when an expiry has been stored and the current epoch second is
        // past it; a stored 0 means no expiry yet.
        if(System.currentTimeMillis().div(1000) > SPStaticUtils.getLong("nav_expair", 0L)&&SPStaticUtils.getLong("nav_expair", 0L) !=0L){
          //重置
            SPStaticUtils.put("clicknv", 0)
        }
        // While the count is zero, every call moves the expiry to the coming midnight, so it stays
        // fixed only after the count becomes nonzero; the reset then happens on the first call
        // after that midnight.
        if(SPStaticUtils.getInt("clicknv", 0)== 0){
            SPStaticUtils.put("nav_expair", AdHelper.getSecondsUntilMidnight())
        }
    }




     class AdConfigWeightComparator<T> : Comparator<T> {
        override fun compare(ad1: T, ad2: T): Int {
            // A config is ranked by the adwt of its first adplace, which sortAdConfigs has already
            // made the heaviest; a null or empty list counts as 0.
            val ad1Wt: Int? = if (((ad1 as Adconfig).adplace
                    ?.size
                    ?: 0) > 0
            ) ad1.adplace!![0]?.adwt else 0
            val ad2Wt: Int? = if (((ad2 as Adconfig).adplace
                    ?.size
                    ?: 0) > 0
            ) ad2.adplace!![0]?.adwt else 0

            // The arguments are swapped for descending order, so weights 2 and 5 sort as 5, 2, and
            // compareValues places null weights after all others.
            return compareValues(ad2Wt, ad1Wt)
        }
    }

     class AdPlaceWeightComparator<T> : Comparator<T> {
        override fun compare(ad1: T, ad2: T): Int {
            return compareValues((ad2 as Adplace).adwt, (ad1 as Adplace).adwt)
        }
    }

    /**
     * 排序广告配置
     * 移除不能打开的广告配置
     * 先排序每个place下的adconfig
     * @param adConfigs List<Adconfig>?
     * @return ArrayList<Adconfig>?
     */
     fun sortAdConfigs(adConfigs: List<Adconfig>?): ArrayList<Adconfig>? {

        // A null isopenad counts as false, and a null input yields null; the outer list is a fresh
        // ArrayList.
        val finalAdConfigs: ArrayList<Adconfig>? = adConfigs?.filter { it.isopenad?:false }?.let { ArrayList(it) }

        // Each adplace list is sorted before the outer sort because AdConfigWeightComparator reads
        // only index 0; these lists are sorted in place on the shared Adconfig objects.
        finalAdConfigs?.forEach {
            if (it.adplace!= null && it.adplace!!.size > 1) {
                (it.adplace as ArrayList<Adplace>).sortWith(AdPlaceWeightComparator())
            }
        }
        if (finalAdConfigs != null) {
            if (finalAdConfigs.size > 1) {
                finalAdConfigs.sortWith(AdConfigWeightComparator())
            }
        }
        return finalAdConfigs
    }

     fun hasAds(): Boolean {
        // The method returns true as soon as the queue yields one element, so it reports whether
        // the queue is non-empty.
        for (o in AdManager.appOpenQueue) {
            return true
        }
        return false
    }

    /**
     * 绑定广告
     * @param nativeAd NativeAd
     * @param adView NativeAdView
     */
    fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        // 设置媒体视图
        val mediaView: MediaView? = adView.findViewById(R.id.ad_media)
        adView.setMediaView(mediaView)
        adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        // 设置其他广告元素
        adView.setHeadlineView(adView.findViewById(R.id.title_text_view))
        adView.setBodyView(adView.findViewById(R.id.body_text_view))
        adView.setCallToActionView(adView.findViewById(R.id.cta_button))
        adView.setIconView(adView.findViewById(R.id.icon_image_view))

        // 将广告数据绑定到视图
        (adView.headlineView as TextView).text = nativeAd.headline
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            adView.mediaView?.setMediaContent(mediaContent)
        }
        // A missing body or call to action is made INVISIBLE and keeps its layout space, while a
        // missing icon becomes GONE and frees its space.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // 将广告附加到广告容器中
        adView.setNativeAd(nativeAd)
    }






}
