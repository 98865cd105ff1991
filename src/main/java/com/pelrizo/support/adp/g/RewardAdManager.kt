/*
 * Keeps two caches of preloaded reward video ads, one filled by RewardClient and one by
 * RewardBiddingClient, and decides which cached ad to show. initData must run first: it creates
 * both clients, records the fallback ad key and starts loading, and before that every query here
 * returns an empty or default result. show merges the regular cache with the top bidding entry,
 * sorts by a price-derived key, removes the winner from both caches, stores it as
 * currentWrapperModel and forwards its callbacks to the caller's listener. When nothing is cached,
 * show loads a fresh ad with the fallback key instead. Closing a shown ad calls loadAd to refill
 * both caches.
 */
package com.pelrizo.support.adp.g

import android.annotation.SuppressLint
import android.app.Activity

import com.baidu.mobads.sdk.api.RewardVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.pelrizo.support.adp.f.f_2
import com.pelrizo.support.adp.f.i

/**
 * Singleton, so both clients, the current ad and the fallback key are shared by every caller until
 * onDestory or the next initData replaces them.
 */
object RewardAdManager {

    @SuppressLint("StaticFieldLeak")
    private var rewardClient: com.pelrizo.support.adp.g.g.RewardClient? = null
    @SuppressLint("StaticFieldLeak")
    private var rewardBiddingClient: com.pelrizo.support.adp.g.f.RewardBiddingClient? = null
    /**
     * Assigned only by show when it picks a cached ad; checkLocalVideoInstall, getOpenAdInfo and
     * the onClose callback read it afterwards, so it keeps describing the last cached ad shown
     * even after that ad closes.
     */
    @JvmStatic
    var currentWrapperModel: com.pelrizo.support.adp.g.i.a ? = null
        private set
    /**
     * Last key returned by the key source in initData, or empty when there are none; show uses it
     * only when both caches give nothing to show.
     */
    private var revealAdKey = ""

    /*
    * 按照开关状态过滤SDK，如果开关状态是关闭，则无法使用这个SDK
    * */
    private fun filterSDK(wrapperModel: com.pelrizo.support.adp.g.i.a, config: i) {
        // A config value of exactly "1" disables the wrapper for the matching SDK type; any other
        // value, or an unmatched type, leaves enable unchanged, so this never re-enables a
        // wrapper.
        when (val ad = wrapperModel.wrapper.d()) {
            is com.pelrizo.support.ad.pangolin.a.c -> {
                if (config.tt == "1") {
                    wrapperModel.enable = false
                }
            }
            is com.pelrizo.support.ad.gdt.b.c -> {
                if (config.gt == "1") {
                    wrapperModel.enable = false
                }
            }
            is com.pelrizo.support.ad.ks.a.c -> {
                if (config.ks == "1") {
                    wrapperModel.enable = false
                }
            }
            is com.pelrizo.support.ad.baidu.b.a -> {
                if (config.bd == "1") {
                    wrapperModel.enable = false
                }
            }
        }
    }

    /**
     * Returns the ad type as a string, falling back to "0" for a null model, an unrecognised SDK
     * object or any exception thrown while reading it.
     */
    private fun getAdType(wrapperModel: com.pelrizo.support.adp.g.i.a?) : String {
        try {
            wrapperModel ?: return "0"
            val wrapper = wrapperModel.wrapper
            val key = wrapperModel.adKey
            val adObj = wrapper.a()
            // Only the Pangolin reward ad exposes its type directly through interactionType; the
            // other three SDK objects go through their matching info helper.
            if (adObj is TTRewardVideoAd) {
                return adObj.interactionType.toString()
            } else if (wrapper.a() is KsRewardVideoAd) {
                return com.pelrizo.support.adp.g.h.KsAdInfo(wrapper.a(), key).getKSAdType().toString()
            } else if (wrapper.a() is RewardVideoAD) {
                return com.pelrizo.support.adp.g.h.GtAdInfo(wrapper.a(), key).getGTAdType().toString()
            } else if (wrapper.a() is RewardVideoAd) {
                return com.pelrizo.support.adp.g.h.BdAdInfo(wrapper.a(), key).getBdAdType().toString()
            }

        } catch (e: Throwable) {}
        return "0"
    }

    /**
     * Exceptions are swallowed, so a failure partway through still returns whatever entries were
     * collected before it, under both keys.
     */
    fun getAllCache() : Map<String, List<com.pelrizo.support.ad.base.e_2>> {
        val cache = mutableMapOf<String, MutableList<com.pelrizo.support.ad.base.e_2>>()
        val defaultList = mutableListOf<com.pelrizo.support.ad.base.e_2>()
        val biddingList = mutableListOf<com.pelrizo.support.ad.base.e_2>()
        try {
            rewardClient?.rewardWrapper?.forEach {
                defaultList.add(it.wrapper.d())
            }

            rewardBiddingClient?.rewardWrapper?.forEach {
                biddingList.add(it.wrapper.d())
            }

        }catch (t: Throwable) {}
        // Keys are display labels: the first means "regular cache", the second holds the bidding
        // cache.
        cache["常规缓存"] = defaultList
        cache["Bidding缓存"] = biddingList
        return cache
    }

    /**
     * When the client is null this returns a fresh empty list, so anything added to it is not
     * stored anywhere.
     */
    fun getRewardClientWrapper() = rewardClient?.rewardWrapper ?: mutableListOf()

    fun getRewardBidWrapper() = rewardBiddingClient?.rewardWrapper ?: mutableListOf()

    /**
     * Looks at both caches together without removing anything, unlike show; it returns null when
     * both are empty or were never created.
     */
    fun getTopWrapperAdInfo() : com.pelrizo.support.ad.base.e_2 ? {
        val allTempWrappers = mutableListOf<com.pelrizo.support.adp.g.i.a>()
        allTempWrappers.addAll(rewardClient?.rewardWrapper ?: mutableListOf())
        allTempWrappers.addAll(rewardBiddingClient?.rewardWrapper ?: mutableListOf())

        if (allTempWrappers.size > 1) {
            // sortByDescending is stable, so when keys are equal, regular-cache entries stay ahead
            // of bidding entries because they were added first.
            allTempWrappers.sortByDescending {
                com.pelrizo.support.ad.base.p.d_2.a.b(it.wrapper.d().l())
            }
        }

        if (allTempWrappers.isEmpty()) return null
        return allTempWrappers[0].wrapper.d()
    }

    /**
     * Only a Pangolin ad can yield true: its package name must be non-blank and installed on the
     * device; any other SDK, or no current ad, gives false.
     */
    fun checkLocalVideoInstall() : Boolean {
        var install = false

        val obj = currentWrapperModel?.wrapper?.a()

        when (obj) {
            is TTRewardVideoAd -> {
                val bundle = com.pelrizo.support.adp.g.h.TtAdInfo(currentWrapperModel?.wrapper?.a(), "").getAdBundle(null)
                install = !bundle.isBlank() && com.pelrizo.support.adp.h.AppUtils.isAppInstalled(bundle)
            }
        }

        return install
    }

    /**
     * The ad type is computed before the try block, so it is set even if reading the package or
     * scheme later throws; a throw after pgm is assigned leaves scheme null.
     */
    fun getOpenAdInfo(): f_2 {
        val obj = currentWrapperModel?.wrapper?.a()
        val info = f_2(null, null, getAdType(currentWrapperModel))
        try {
            when (obj) {
                is TTRewardVideoAd -> {
                    val ttInfo = com.pelrizo.support.adp.g.h.TtAdInfo(obj, "")
                    info.pgm = ttInfo.getAdBundle(null)
                    info.scheme = ttInfo.getAdScheme()
                }
                is RewardVideoAD -> {
                    val gtInfo = com.pelrizo.support.adp.g.h.GtAdInfo(obj, "")
                    info.pgm = gtInfo.getAdBundle(null)
                    info.scheme = gtInfo.getAdScheme()
                }
                is KsRewardVideoAd -> {
                    val ksInfo = com.pelrizo.support.adp.g.h.KsAdInfo(obj, "")
                    info.pgm = ksInfo.getAdBundle(null)
                    info.scheme = ksInfo.getAdScheme()
                }
                is RewardVideoAd -> {
                    val bdInfo = com.pelrizo.support.adp.g.h.BdAdInfo(obj, "")
                    info.pgm = bdInfo.getAdBundle(null)
                    info.scheme = bdInfo.getAdScheme()
                }
            }
        } catch (t: Throwable) {}

        return info
    }

    /*
    * 过滤SDK
    * */
    fun filterSDKCache(sdkConfig: i?) {
        // Skips filtering while the regular client is still loading, and also when no config is
        // given; disabled wrappers stay in the caches with enable set to false.
        if (rewardClient?.isLoading == true) return

        sdkConfig ?: return

        rewardClient?.rewardWrapper?.forEach {
            filterSDK(it, sdkConfig)
        }

        rewardBiddingClient?.rewardWrapper?.forEach {
            filterSDK(it, sdkConfig)
        }

    }

    /**
     * Replaces both clients on every call. complete is invoked from the regular client's load
     * callback, while the bidding load starts right after and is not awaited.
     */
    fun initData(activity: Activity, complete : (() -> Unit) ? = null) {
        rewardClient = com.pelrizo.support.adp.g.g.RewardClient(activity)
        rewardBiddingClient = com.pelrizo.support.adp.g.f.RewardBiddingClient(activity)

        val adKeys = com.pelrizo.support.ad.base.c.a_4.c().e()?.toMutableList() ?: mutableListOf()

        // Only the last key is kept as the fallback; for example keys [k1, k2, k3] make
        // revealAdKey "k3".
        revealAdKey = if (adKeys.isEmpty()) "" else adKeys.last()

        rewardClient?.initWithLoadAd(adKeys) {
            complete?.invoke()
        }

        rewardBiddingClient?.loadAd()


    }

    /**
     * Also returns true when initData has not run yet, because a null client counts as not
     * loading.
     */
    fun isLoadingEnd() = rewardClient?.isLoading != true

    fun loadAd() {
        rewardClient?.loadAd()
        rewardBiddingClient?.loadAd()
    }

    /**
     * After this, show finds no cached ads and always takes the fallback path with revealAdKey.
     */
    fun onDestory() {
        rewardClient?.onDestory()

        rewardBiddingClient?.onDestory()

        rewardClient = null
        rewardBiddingClient = null
    }

    /*
    * 展示激励广告
    * */
    fun show(activity: Activity, listener: com.pelrizo.support.adp.e.b, result: (com.pelrizo.support.adp.g.i.a?) -> Unit) {
        // Candidates are collected in a new list so that sorting and picking never reorder the
        // clients' own caches.
        val allTempWrappers = mutableListOf<com.pelrizo.support.adp.g.i.a>()

        allTempWrappers.addAll(rewardClient?.rewardWrapper ?: mutableListOf())

        //1.回收bidding
        rewardBiddingClient?.rewardWrapper?.let {
            // The bidding cache is consulted only when the regular cache is empty, and then only
            // its first entry; candidates of other SDK types are neither added nor released.
            if (it.isNotEmpty() && allTempWrappers.isEmpty()) {
                val biddingTop = it[0]
                biddingTop?.let { list ->
                    when (val biddingWrapper = list.wrapper.d()) {
                        //广点通展示前回收
                        is com.pelrizo.support.ad.gdt.b.c -> {
                            // The raw price is divided by 100 before comparing: for example mm 250
                            // gives 2.5, which passes a threshold of 2.0, while 150 gives 1.5 and
                            // the ad is released with LOW_PRICE and not shown.
                            if ((biddingWrapper.o()?.mm ?: 0.0) / 100 >= RewardConfig.revealValueBiddingSt) {
                                allTempWrappers.add(list)
                            } else {
                                biddingWrapper.f(null, com.pelrizo.support.ad.base.q.h.b.LOW_PRICE)
                            }
                        }

                        is com.pelrizo.support.ad.baidu.b.a  -> {
                            if ((biddingWrapper.r()?.d() ?: 0.0) / 100 >= RewardConfig.revealValueBiddingSt) {
                                allTempWrappers.add(list)
                            } else {
                                biddingWrapper.f(null, com.pelrizo.support.ad.base.q.h.b.LOW_PRICE)
                            }
                        }

                    }




                }
            }
        }

        // 按价格从高到低排序
        if (allTempWrappers.size > 1) {
            allTempWrappers.sortByDescending {
                com.pelrizo.support.ad.base.p.d_2.a.b(it.wrapper.d().l())
            }
        }

        // The highest-ranked candidate wins; reportModeWrapper ends up as the same entry, and both
        // caches are asked to drop it so it cannot be shown twice.
        if (allTempWrappers.isNotEmpty()) {
            val wrapper = allTempWrappers.first()
            var reportModeWrapper: com.pelrizo.support.adp.g.i.a ? = null
            if (allTempWrappers.isNotEmpty()) {
                reportModeWrapper = allTempWrappers.first()

            }

            rewardClient?.removeCacheReward(wrapper)

            rewardBiddingClient?.removeCacheRewardWithReport(wrapper, reportModeWrapper)

            // Set before show so that getOpenAdInfo and checkLocalVideoInstall describe this ad
            // while it is on screen.
            currentWrapperModel = wrapper

            // Show log key is the ad's a() value, an underscore, then its l() value or empty text
            // when that is null.
            AdReporter.uploadShowLog("${wrapper.wrapper.d().a()}_${wrapper.wrapper.d().l() ?: ""}")

            // The callback is attached before show is called so that no event from the SDK is
            // missed.
            wrapper.wrapper.b(object : com.pelrizo.support.ad.base.k.d_2 {
                override fun onClose(ad: com.pelrizo.support.ad.base.e_2) {
                    wrapper.enable = false
                    listener.onClose(ad)

                    // Refills both caches after each close; e() is then called on whatever
                    // currentWrapperModel holds at close time, which a later show may already have
                    // replaced.
                    loadAd()
                    currentWrapperModel?.wrapper?.e()
                }

                override fun onError(code: Int, msg: String) {
                    wrapper.enable = false
                    listener.onError(msg)
                }

                override fun onLoaded(ad: com.pelrizo.support.ad.base.e_2) {
                    listener.onLoaded(ad)
                }

                override fun onShow() {
                    AdReporter.reportAdMaterial(ReportAction.SHOW, wrapper.wrapper)
                    listener.onShow()
                }

                override fun onSkippedVideo() {
                    listener.onSkippedVideo()
                }

                override fun onSuccess() {
                    listener.onSuccess()
                }

                override fun onVideoBarClick() {
                    AdReporter.reportAdMaterial(ReportAction.CLICK, wrapper.wrapper)
                    listener.onVideoBarClick()
                }

                override fun onVideoComplete() {
                    listener.onComplete()
                }

            })

            // result is delivered right after show is requested, not when the ad finishes or
            // closes.
            wrapper.wrapper.show(activity)

            result(wrapper)
        } else {

            //重新拉取广告
            com.pelrizo.support.ad.business.e_2(activity)
                .e(revealAdKey) {
                    // A null result means the fresh load failed; the caller then gets an error
                    // message ("No ads at the moment, please try again later") and a null result.
                    if (it != null) {
                        it.b(object : com.pelrizo.support.ad.base.k.d_2 {
                            override fun onClose(ad: com.pelrizo.support.ad.base.e_2) {
                                listener.onClose(ad)

                                loadAd()
                                it.e()
                            }

                            override fun onError(code: Int, msg: String) {
                                listener.onError(msg)
                            }

                            override fun onLoaded(ad: com.pelrizo.support.ad.base.e_2) {
                                AdReporter.reportAdMaterial(ReportAction.PRE, it)
                                listener.onLoaded(ad)
                            }

                            override fun onShow() {
                                AdReporter.reportAdMaterial(ReportAction.SHOW, it)
                                listener.onShow()
                            }

                            override fun onSkippedVideo() {
                                listener.onSkippedVideo()
                            }

                            override fun onSuccess() {
                                listener.onSuccess()
                            }

                            override fun onVideoBarClick() {
                                AdReporter.reportAdMaterial(ReportAction.CLICK, it)
                                listener.onVideoBarClick()
                            }

                            override fun onVideoComplete() {
                                listener.onComplete()
                            }

                        })
                        // Here onLoaded is sent to the listener directly, while
                        // currentWrapperModel is left unchanged, so the query methods keep
                        // describing the previous cached ad.
                        listener.onLoaded(it.d())
                        // A new wrapper model is built around the freshly loaded ad with the
                        // current time as its timestamp and is handed back to the caller; it is
                        // never put into either cache.
                        val wrapperModel = com.pelrizo.support.adp.g.i.a(it, it.d().d(), System.currentTimeMillis())
                        result(wrapperModel)
                        it.show(activity)
                    } else {
                        listener.onError("暂无广告，请稍后再试")
                        result(null)
                    }
                }
        }



    }

}
