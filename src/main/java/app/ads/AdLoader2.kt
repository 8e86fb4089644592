/*
 * Loads Google Mobile Ads banner, interstitial, native and app open ads for a configured placement
 * and caches each success as a WeightedAd in AdManager's queues. loadByType reads the type of the
 * head entry in config.adplace and picks a loader. Each loader checks its preconditions, marks the
 * place in pendingPlaces and starts an async request. The callbacks end in onSuccess or onFailure,
 * and both clear the pending mark. onFailure drops the head entry and calls loadByType again, so
 * the adplace list works as a fallback chain that is used up in order and changed in place.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.example.myapplication.App
import com.example.myapplication.bean.net.Adconfig
import com.example.myapplication.bean.net.Adplace
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import java.util.Vector

object AdLoader2 {


  /**
   * Place keys with a request in flight. Each loader adds a key just before its request, and
   * onSuccess or onFailure removes it. A null place is stored as "QD", so all configs without a
   * place share one pending slot.
   */
  private val pendingPlaces = Vector<String>()

  /**
   * The pending mark is cleared first; otherwise the retry below would stop at isPlacePending.
   * This expects adplace to be a non-empty ArrayList. Example: for [A, B], if A fails the list
   * becomes [B] and B loads with retry=true. When the last entry fails, the list is empty and the
   * chain stops.
   */
  private fun onFailure(config: Adconfig, error: LoadAdError) {
    // 从正在加载的队列中移除
    pendingPlaces.remove(config.place ?: "QD")
    Log.d("MyAdLoader", "拉取${config.place}位置的广告失败,id:${config.adplace?.get(0)?.adsid} 原因:${error.message}")
    // 丢弃失败的广告位，继续尝试下一个
    val list = config.adplace as ArrayList<Adplace>
    list.remove(list[0])

    if (config.adplace!=null&&config.adplace!!.isNotEmpty())
    loadByType(config,true)
  }

  /**
   * Clears the pending mark before running action, which puts the loaded ad into a queue.
   */
  private fun onSuccess(config: Adconfig, action: () -> Unit) {
    // 从正在加载的队列中移除
    pendingPlaces.remove(config.place ?: "QD")
   Log.d("MyAdLoader", "拉取${config.place}位置的广告成功,id:${config.adplace?.get(0)?.adsid}" )
    action()
  }



  // --- 缓存检查方法 ---

  private fun hasFullScreenCache(config: Adconfig): Boolean {
    // 遍历全屏广告队列
    AdManager.appOpenQueue.forEach {
      // Matches on place alone. appOpenQueue holds both interstitial and app open ads, so either
      // kind blocks a new full-screen load for that place.
      if (it.place == config.place) {
        return true
      }
    }
    return false
  }

  private fun isPlacePending(config: Adconfig): Boolean {
    // 检查该位置是否正在加载中
    if (pendingPlaces.contains(config.place ?: "QD")) {
      return true
    }
    return false
  }

  /**
   * adQueue holds both banners and native ads, so a cached native ad also stops a banner load for
   * the same place, and the reverse.
   */
  private fun hasBannerCache(config: Adconfig): Boolean {
    // 遍历横幅广告队列
    AdManager.adQueue.forEach {
      if (it.place == config.place) {
        return true
      }
    }
    return false
  }

  // 核心调度方法
  // @param retry 是否为重试加载 (如果广告加载失败，会用到这个)
  fun loadByType(config: Adconfig, retry: Boolean) {
    // Only the head entry decides the format, so a fallback list may switch format from one entry
    // to the next. An unknown type or a null App.getContext() loads nothing and marks nothing
    // pending.
    val type = config.adplace?.get(0)?.adtype // 获取广告位类型 (banner, int)

    when (type) {
      "ban" -> App.getContext()?.let { loadBanner(it, config, retry) } // 横幅
      "int" -> App.getContext()?.let { loadInterstitial(it, config, retry) } // 插屏/全屏
      "nav" -> App.getContext()?.let { loadNative(it, config, retry) } // 原生
      "start" -> App.getContext()?.let { loadAppOpen(it, config, retry) } // 开屏
      else -> { /*未知类型*/ }
    }
  }

  // 横幅广告加载
  private fun loadBanner(
    context: Context,
    config: Adconfig,
    retry: Boolean
  ) {
    // The view is created before any check runs, so one is built even when loading is skipped. The
    // listener gets index 0, so on success it takes its weight from the head entry.
    val adMobAdView = AdView(context)
    adMobAdView.apply {
      adSize = AdHelper.getAdaptiveBannerSize(context)
      adUnitId = config.adplace?.get(0)?.adsid ?: ""
      adListener = BannerListener(config, this, 0)
    }


    if (config.adplace != null && config.adplace!!.isNotEmpty()) {
      // --- 限流检查 ---
      // 获取当前点击次数和最大次数
      val clicknv = SPStaticUtils.getInt("clicknv", 0)
      // clicknv is raised only by native ad clicks in loadNative, and the cap defaults to 3.
      // Example: with clicknv=3 the head banner entry is dropped and the next entry is tried with
      // retry=true. Interstitial and app open loaders skip this check, so the chain moves on to
      // one of them if one is left.
      val maxClicktime = SPStaticUtils.getInt("maxClicktime", 3)

      if (clicknv >= maxClicktime) {
        // 点击超限时，移除当前广告位并尝试下一个
        (config.adplace as ArrayList<Adplace>).remove(config.adplace!![0])
        if (config.adplace!=null&&config.adplace!!.isNotEmpty())
        loadByType(config,true)
        return
      }

      // --- 加载前置检查 ---
      // 已有全屏缓存时不影响横幅加载
      if (hasFullScreenCache(config) && config.adplace?.get(0)?.adtype=="ban") {
      }
      // 如果已经有横幅缓存，则不重复加载
      if (hasBannerCache(config)) {
        // A banner or native ad is already queued for this place.
        return
      }

      // 如果该位置正在加载 (防并行加载)
      if (isPlacePending(config)) {
        return
      }

      if (!retry)
        Log.d("MyAdLoader", "开始拉${config.place}位置的广告,id:${config.adplace?.get(0)?.adsid}" )
      else Log.d("MyAdLoader", "开始重试${config.place}位置的广告,id:${config.adplace?.get(0)?.adsid}" )
      // The place is marked before the async load, so a second call for it returns at
      // isPlacePending until a callback clears the mark.
      pendingPlaces.add(config.place ?: "QD")
      // The view is loaded without being attached; BannerListener stores it in adQueue on success.
      adMobAdView.loadAd(AdRequest.Builder().build())
    }


  }

  fun loadInterstitial(
    context: Context,
    config: Adconfig,
    retry: Boolean,
  ) {
    val request = AdRequest.Builder().build()
    val callback = object : InterstitialAdLoadCallback() {
      // 广告加载成功
      override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        // The weight comes from the head entry's adwt. If adwt is null, the ad is not queued, but
        // the pending mark is still cleared.
        onSuccess(config) {
          // 将广告加入全屏缓存队列
          config.adplace?.get(0)?.adwt?.toInt()?.let { WeightedAd(it, config.place ?: "QD", ad) }
            ?.let {
              AdManager.appOpenQueue.add(
                it
              )
            }
        }
      }

      // 广告加载失败
      override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        onFailure(config, error)
      }
    }

    if (config.adplace != null && config.adplace!!.isNotEmpty()) {
      // 读取点击次数（此处不做限流）
      val clicknv = SPStaticUtils.getInt("clicknv", 0)
      val maxClicktime = SPStaticUtils.getInt("maxClicktime", 3)

      // --- 加载前置检查 ---
      if (hasFullScreenCache(config) && config.adplace?.get(0)?.adtype != "ban") {
        // Dispatch only sends "int" heads here, so any cached full-screen ad for this place ends
        // the call.
        return
      }
      if (hasBannerCache(config) && config.adplace?.get(0)?.adtype == "ban") {
        return
      }
      if (isPlacePending(config)) {
        return
      }

      if (!retry)
        Log.d("MyAdLoader", "开始拉${config.place}位置的广告,id:${config.adplace?.get(0)?.adsid}" )
      else Log.d("MyAdLoader", "开始重试${config.place}位置的广告,id:${config.adplace?.get(0)?.adsid}" )
      pendingPlaces.add(config.place ?: "QD")
      InterstitialAd.load(
        context,
        config.adplace?.get(0)?.adsid ?: "", // 从广告位配置中取出广告ID
        request,
        callback
      )
    }


  }


  /**
   * The weight is read from adplace[index]; loadAppOpen always passes 0.
   */
  private class AppOpenCallback(private val config: Adconfig, private val index: Int) :
    AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
      super.onAdLoaded(ad)
      onSuccess(config) {
        // 将广告加入全屏缓存队列
        config.adplace?.get(index)?.adwt?.toInt()
          ?.let { WeightedAd(it, config.place ?: "QD", ad) }
          ?.let {
            AdManager.appOpenQueue.add(
              it
            )
          }
      }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
      super.onAdFailedToLoad(error)
      onFailure(config, error)
    }
  }

  fun loadNative(
    context: Context,
    config: Adconfig,
    retry: Boolean,
  ) {

    val listener = object : AdListener() {
      override fun onAdClicked() {
        super.onAdClicked()
        // Each click on a native ad adds one to the stored clicknv. This counter feeds the cap in
        // loadBanner and loadNative, and nothing in this object resets it.
        SPStaticUtils.put("clicknv", SPStaticUtils.getInt("clicknv", 0).plus(1))
      }

      // 广告加载失败
      override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        onFailure(config, error)
      }
    }
    //nav

    val builder = AdLoader.Builder(context, config.adplace?.get(0)?.adsid ?: "")
    // Native ads go into adQueue, the same queue as banners, so hasBannerCache counts them.
    builder.forNativeAd { ad: NativeAd ->
      // 原生广告加载成功后执行
      onSuccess(config) {
        // 将广告加入基础缓存队列
        config.adplace?.get(0)?.adwt?.toInt()?.let {
          WeightedAd(
            it,
            config.place ?: "QD",
            ad
          )
        }?.let {
          AdManager.adQueue.add(
            it
          )
          // Logs the whole adQueue after each native ad is added.
          LogUtils.i("好多好多话",AdManager.adQueue)
        }

      }
    }.withAdListener(listener)
    val adLoader = builder.build()

    if (config.adplace != null && config.adplace!!.isNotEmpty()) {
      // --- 限流检查 (同上) ---
      val clicknv = SPStaticUtils.getInt("clicknv", 0)
      val maxClicktime = SPStaticUtils.getInt("maxClicktime", 3)

      // Same click cap as in loadBanner: while it holds, the native head entry is dropped and the
      // next entry is tried.
      if (clicknv >= maxClicktime) {
        (config.adplace as ArrayList<Adplace>).remove(config.adplace!![0])
        if (config.adplace!=null&&config.adplace!!.isNotEmpty())
        loadByType(config,true)
        return
      }

      // --- 加载前置检查 (同横幅) ---
      if (hasFullScreenCache(config) && config.adplace?.get(0)?.adtype == "ban") {
      }
      if (hasBannerCache(config)) {
        return
      }
      if (isPlacePending(config)) {
        return
      }

      if (!retry)
        Log.d("MyAdLoader", "开始拉${config.place}位置的广告,id:${config.adplace?.get(0)?.adsid}" )
      else Log.d("MyAdLoader", "开始重试${config.place}位置的广告,id:${config.adplace?.get(0)?.adsid}" )
      pendingPlaces.add(config.place ?: "QD")
      // The listener set above sends failures to onFailure; success arrives through the
      // forNativeAd lambda.
      adLoader.loadAd(AdRequest.Builder().build())
    }



  }

  fun loadAppOpen(
    context: Context,
    config: Adconfig,
    retry: Boolean
  ) {
    val request = AdRequest.Builder().build()
    // Index 0 ties the success weight to the head entry, which is the one being loaded.
    val callback = AppOpenCallback(config,0)
    if (config.adplace != null && config.adplace!!.isNotEmpty()) {
      // 读取点击次数（此处不做限流）
      val clicknv = SPStaticUtils.getInt("clicknv", 0)
      val maxClicktime = SPStaticUtils.getInt("maxClicktime", 3)

      // --- 加载前置检查 (同插屏) ---
      if (hasFullScreenCache(config) && config.adplace?.get(0)?.adtype != "ban") {
        return
      }
      if (hasBannerCache(config) && config.adplace?.get(0)?.adtype == "ban") {
        return
      }
      if (isPlacePending(config)) {
        return
      }

      if (!retry)
        Log.d("MyAdLoader", "开始拉${config.place}位置的广告,id:${config.adplace?.get(0)?.adsid}" )
      else Log.d("MyAdLoader", "开始重试${config.place}位置的广告,id:${config.adplace?.get(0)?.adsid}" )
      pendingPlaces.add(config.place ?: "QD")
      // Requests the ad in portrait orientation only.
      AppOpenAd.load(
        context,
        config.adplace?.get(0)?.adsid ?: "", // 从广告位配置中取出广告ID
        request,
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
        callback
      )
    }


  }



  /**
   * Holds the AdView being loaded, so that on success the view itself is queued as the ad.
   */
  class BannerListener(
    private val config: Adconfig,
    private val view: AdView,
    private val index: Int
  ) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
      super.onAdFailedToLoad(error)
      onFailure(config, error)
    }

    override fun onAdLoaded() {
      super.onAdLoaded()
      onSuccess(config) {
        // Detaching the listener stops later load events from the cached view reaching onFailure,
        // which would drop an adplace entry and start another load.
        view.adListener = null
        // 核心：加载成功后，将AdView封装成WeightedAd对象加入缓存队列
        config.adplace?.get(index)?.adwt?.toInt()
          ?.let { WeightedAd(it, config.place ?: "QD", view) }
          ?.let {
            AdManager.adQueue.add(
              it
            )
          }
      }
    }
  }


  /**
   * Returns the live Vector, not a copy, so callers see and can change the pending state.
   */
  fun getPendingPlaces(): Vector<String> {
    return pendingPlaces
  }
}
