package com.baidu.mobads.sdk.api

import android.content.Context

/**
 * Stand-in for Baidu's reward video ad (see standin.Ad); its bid is the material's `ecpm`, in cents,
 * and, as in Baidu's own, the ad's details lie in `mAdProd.y.ah`.
 */
class RewardVideoAd(context: Context, adPlaceId: String, listener: RewardVideoAdListener) : standin.Ad(adPlaceId) {
    private val mAdProd = Holder(y = Holder(ah = material))

    init {
        this.listener = listener
    }

    fun getECPMLevel(): String = material?.optString("ecpm") ?: ""

    fun biddingSuccess(secondPrice: String) {
        bid = "win $secondPrice"
    }

    fun biddingFail(reason: String) {
        bid = "loss $reason"
    }

    fun show() = play()

    private class Holder(private val y: Any? = null, private val ah: Any? = null)

    interface RewardVideoAdListener : Listener
}
