/*
 * Bidding reward source backed by the SDK's RewardVideoAd, which is created lazily with this
 * object as its listener. Its price is the ECPM level read through b, cut to a whole number. Wins
 * and losses go to biddingSuccess and biddingFail.
 */
package com.pelrizo.support.ad.baidu.b

import android.app.Activity
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.pelrizo.support.ad.base.e_2
import com.pelrizo.support.ad.base.f_2

/**
 * A Baidu reward slot that bids.
 */
class a(adKey: String, slotId: String) : f_2("bd", adKey, slotId), RewardVideoAd.RewardVideoAdListener {
    override fun create(activity: Activity) = RewardVideoAd(activity, slotId, this)

    override fun isValid() = (ad as RewardVideoAd?)?.isValid() == true

    override fun show(activity: Activity) = (ad as RewardVideoAd).show()

    fun r() = (ad as RewardVideoAd?)?.let { b(it.getECPMLevel()) }

    /**
     * A level of "1234.6" gives "1234"; a missing or non-numeric level, or no SDK ad yet, gives
     * null.
     */
    override fun l() = r()?.d()?.toInt()?.toString()

    override fun f(winPrice: String?, reason: com.pelrizo.support.ad.base.q.h.b) {
        (ad as RewardVideoAd?)?.biddingFail(reason.code.toString())
    }

    override fun m(second: e_2?) {
        (ad as RewardVideoAd?)?.biddingSuccess(second?.l() ?: "")
    }
}
