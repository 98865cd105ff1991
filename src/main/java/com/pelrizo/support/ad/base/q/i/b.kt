/*
 * Interface of a loaded ad wrapper. q.e_2 implements it, and the reward clients read its source
 * and its validity.
 */
package com.pelrizo.support.ad.base.q.i

import android.app.Activity
import com.pelrizo.support.ad.base.e_2
import com.pelrizo.support.ad.base.k.d_2

/**
 * A loaded ad, ready to show.
 */
interface b {
    /** The SDK's ad. */
    fun a(): Any?
    fun b(listener: d_2)
    /** The source that loaded it. */
    fun d(): e_2
    /** Lets go of the listener. */
    fun e()
    fun show(activity: Activity)
    fun isValid(): Boolean
}
