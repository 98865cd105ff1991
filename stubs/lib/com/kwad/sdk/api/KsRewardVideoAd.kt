package com.kwad.sdk.api

import android.app.Activity
import android.content.Context

/**
 * Stand-in for Kuaishou's reward video ad (see standin.Ad).
 */
class KsRewardVideoAd(context: Context, posId: String) : standin.Ad(posId) {
    val interactionType get() = material?.optInt("interactionType") ?: 0

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /**
     * Config ignored, callbacks fired at once, unlike Kuaishou.
     */
    fun showRewardVideoAd(activity: Activity, config: Any?) = play()

    interface RewardAdInteractionListener : Listener
}
