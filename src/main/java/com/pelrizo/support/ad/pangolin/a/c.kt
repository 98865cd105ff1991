/*
 * Fixed-price reward source backed by TTRewardVideoAd, which registers this object as its
 * interaction listener on creation. Its price comes from the params entry. It is not an f_2, so
 * only the regular load path uses it.
 */
package com.pelrizo.support.ad.pangolin.a

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.pelrizo.support.ad.base.e_2

/**
 * A Pangolin reward slot.
 */
class c(adKey: String, slotId: String, price: String?) : e_2("tt", adKey, slotId, price), TTRewardVideoAd.RewardAdInteractionListener {
    override fun create(activity: Activity) = TTRewardVideoAd(activity, slotId).also { it.setRewardAdInteractionListener(this) }

    override fun isValid() = (ad as TTRewardVideoAd?)?.isValid() == true

    override fun show(activity: Activity) = (ad as TTRewardVideoAd).showRewardVideoAd(activity)
}
