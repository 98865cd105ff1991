/*
 * Bidding reward source backed by RewardVideoAD, which is created lazily with this object as its
 * listener. Its price is the SDK's ECPM, and it is told of wins and losses through the SDK's
 * notification calls.
 */
package com.pelrizo.support.ad.gdt.b

import android.app.Activity
import com.pelrizo.support.ad.base.e_2
import com.pelrizo.support.ad.base.f_2
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener

/**
 * A GDT reward slot that bids.
 */
class c(adKey: String, slotId: String) : f_2("gdt", adKey, slotId), RewardVideoADListener {
    override fun create(activity: Activity) = RewardVideoAD(activity, slotId, this)

    override fun isValid() = (ad as RewardVideoAD?)?.isValid() == true

    override fun show(activity: Activity) = (ad as RewardVideoAD).showAD(activity)

    fun o() = (ad as RewardVideoAD?)?.let { a(it.getECPM().toDouble()) }

    /**
     * An ECPM of 1234 gives "1234". Before the ad exists the price is null, which ranks as 0.
     */
    override fun l() = o()?.mm?.toInt()?.toString()

    override fun f(winPrice: String?, reason: com.pelrizo.support.ad.base.q.h.b) {
        (ad as RewardVideoAD?)?.sendLossNotification(com.pelrizo.support.ad.base.p.d_2.a.b(winPrice), reason.code, "")
    }

    override fun m(second: e_2?) {
        (ad as RewardVideoAD?)?.sendWinNotification(com.pelrizo.support.ad.base.p.d_2.a.b(second?.l()))
    }
}
