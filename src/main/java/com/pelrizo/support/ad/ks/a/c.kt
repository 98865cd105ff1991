/*
 * Fixed-price reward source backed by KsRewardVideoAd, which registers this object as its
 * interaction listener on creation. Its price comes from the params entry. It is not an f_2, so
 * bidding rounds skip it.
 */
package com.pelrizo.support.ad.ks.a

import android.app.Activity
import com.kwad.sdk.api.KsRewardVideoAd
import com.pelrizo.support.ad.base.e_2

/**
 * A Kuaishou reward slot.
 */
class c(adKey: String, slotId: String, price: String?) : e_2("ks", adKey, slotId, price), KsRewardVideoAd.RewardAdInteractionListener {
    override fun create(activity: Activity) = KsRewardVideoAd(activity, slotId).also { it.setRewardAdInteractionListener(this) }

    override fun isValid() = (ad as KsRewardVideoAd?)?.isValid() == true

    override fun show(activity: Activity) = (ad as KsRewardVideoAd).showRewardVideoAd(activity, null)
}
