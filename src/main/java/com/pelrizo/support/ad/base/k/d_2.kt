/*
 * Callbacks for an ad on screen. e_2 sources call onShow, onVideoBarClick, onVideoComplete,
 * onSuccess and onClose on it.
 */
package com.pelrizo.support.ad.base.k

import com.pelrizo.support.ad.base.e_2

/**
 * Hears what a shown ad does.
 */
interface d_2 {
    fun onClose(ad: e_2)
    fun onError(code: Int, msg: String)
    fun onLoaded(ad: e_2)
    fun onShow()
    fun onSkippedVideo()
    fun onSuccess()
    fun onVideoBarClick()
    fun onVideoComplete()
}
