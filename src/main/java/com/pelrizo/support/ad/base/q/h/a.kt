/*
 * Runs one bidding round for an ad key. It builds new sources, loads only the bidding ones, and
 * ranks those that loaded by price. Every runner-up is told it lost, and the winner, or null, goes
 * to the callback.
 */
package com.pelrizo.support.ad.base.q.h

import android.app.Activity
import com.pelrizo.support.ad.base.e_2
import com.pelrizo.support.ad.base.f_2

/**
 * Loads a key's bidding sources and hands on the top bid; the others are told that they lost.
 */
class a(private val key: String) {
    fun b(activity: Activity, callback: (e_2?) -> Unit) {
        val bids = com.pelrizo.support.ad.base.c.a_4.f(key).filterIsInstance<f_2>().filter { it.load(activity) }
            .sortedByDescending { com.pelrizo.support.ad.base.p.d_2.a.b(it.l()) }
        // The winner gets no win notice here; only the losers hear from this round.
        val top = bids.firstOrNull()
        bids.drop(1).forEach { it.f(top?.l(), b.LOW_PRICE) }
        callback(top)
    }
}
