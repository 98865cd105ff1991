/*
 * Pairs an SDK ad with the source that loaded it, and passes listener setup, validity and show
 * through to that source.
 */
package com.pelrizo.support.ad.base.q

import android.app.Activity
import com.pelrizo.support.ad.base.k.d_2

/**
 * Wraps a loaded SDK ad with its source.
 */
class e_2<A, S : com.pelrizo.support.ad.base.e_2>(private val ad: A, private val source: S) : com.pelrizo.support.ad.base.q.i.b {
    override fun a() = ad

    override fun b(listener: d_2) {
        source.listener = listener
    }

    override fun d() = source

    override fun e() {
        source.listener = null
    }

    // The price shown last is what a losing bid is told.
    override fun show(activity: Activity) {
        // The price is stored before the show, so a loss reported during or after it reads this
        // price; a null price is stored as is.
        com.pelrizo.support.ad.base.c.a_4.i().price = source.l()
        source.show(activity)
    }

    override fun isValid() = source.isValid()
}
