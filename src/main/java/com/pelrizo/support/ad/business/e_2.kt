/*
 * Loads sources in order for one activity and wraps the first that loads into a q.e_2. e first
 * builds the sources for a key from the params.
 */
package com.pelrizo.support.ad.business

import android.app.Activity
import com.pelrizo.support.ad.base.q.e_2 as Loaded

/**
 * Loads ads for an activity.
 */
class e_2(private val activity: Activity) {
    /**
     * Hands on the first source that loads, wrapped, or null when none does.
     */
    fun b(sources: List<com.pelrizo.support.ad.base.e_2>, callback: (Loaded<*, *>?) -> Unit) {
        // Sources after the first that loads are never loaded, so their SDK ads are not requested.
        val source = sources.firstOrNull { it.load(activity) }
        callback(source?.let { Loaded(it.ad, it) })
    }

    fun e(key: String, callback: (Loaded<*, *>?) -> Unit) = b(com.pelrizo.support.ad.base.c.a_4.f(key), callback)
}
