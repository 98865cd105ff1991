package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context

/**
 * Stand-in for Pangolin's reward video ad (see standin.Ad).
 */
class TTRewardVideoAd(context: Context, codeId: String) : standin.Ad(codeId) {
    val interactionType get() = material?.optInt("interactionType") ?: 0

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /**
     * Fires all callbacks at once, unlike Pangolin's playback.
     */
    fun showRewardVideoAd(activity: Activity) = play()

    interface RewardAdInteractionListener : Listener
}
