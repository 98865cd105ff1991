package com.qq.e.ads.rewardvideo

import android.app.Activity
import android.content.Context

/**
 * Stand-in for GDT's reward video ad (see standin.Ad); its bid is the material's `ecpm`, in cents.
 */
class RewardVideoAD(context: Context, posId: String, listener: RewardVideoADListener) : standin.Ad(posId) {
    init {
        this.listener = listener
    }

    fun getECPM() = material?.optInt("ecpm") ?: 0

    fun sendWinNotification(price: Int) {
        bid = "win $price"
    }

    fun sendLossNotification(price: Int, reason: Int, adnId: String) {
        bid = "loss $reason $price $adnId"
    }

    fun showAD(activity: Activity) = play()
}
