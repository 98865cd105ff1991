/*
 * Host-facing reward ad callbacks. Unlike k.d_2, onError carries only a message, and completion is
 * named onComplete.
 */
package com.pelrizo.support.adp.e

import com.pelrizo.support.ad.base.e_2

/**
 * The host's listener of a reward ad that RewardAdManager.show puts on screen.
 */
interface b {
    fun onClose(ad: e_2)
    fun onError(msg: String)
    fun onLoaded(ad: e_2)
    fun onShow()
    fun onSkippedVideo()
    fun onSuccess()
    fun onVideoBarClick()
    fun onComplete()
}
