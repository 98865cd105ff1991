/*
 * Base of every ad source: it holds the SDK name, ad key, slot id and fixed price, and creates its
 * SDK ad through create on the first load only. It forwards show, click, complete, reward and
 * close events to the listener that q.e_2 sets and clears.
 */
package com.pelrizo.support.ad.base

import android.app.Activity

/**
 * An ad source: one slot of one SDK for an ad key. It hands on its SDK ad's callbacks to its listener.
 */
abstract class e_2(private val sdk: String, private val adKey: String, val slotId: String, private val price: String?) {
    /** The SDK's ad once loaded. */
    var ad: Any? = null
    var listener: com.pelrizo.support.ad.base.k.d_2? = null

    fun a() = sdk

    fun d() = adKey

    open fun l() = price

    /**
     * True when the ad is there to show; the SDK ad is asked for once.
     */
    fun load(activity: Activity): Boolean {
        // A load after a failed one reuses the same SDK ad and only asks isValid again.
        if (ad == null) ad = create(activity)
        return isValid()
    }

    protected abstract fun create(activity: Activity): Any

    abstract fun isValid(): Boolean

    abstract fun show(activity: Activity)

    fun onAdShow() {
        listener?.onShow()
    }

    fun onAdClick() {
        listener?.onVideoBarClick()
    }

    fun onVideoComplete() {
        listener?.onVideoComplete()
    }

    fun onReward() {
        listener?.onSuccess()
    }

    fun onAdClose() {
        listener?.onClose(this)
    }
}
