/*
 * Holds process-wide ad state in the companion a_4: the Application set by a, the online params
 * set by h, and one shared shown-price holder. b and c read the string lists "bd" and "reward",
 * and f turns the entries under "ads" into new sources, picking each source's class by its "sdk"
 * field.
 */
package com.pelrizo.support.ad.base

import android.app.Application
import org.json.JSONObject

/**
 * The ad core's state: the application and the online params.
 */
class c {
    companion object a_4 {
        lateinit var app: Application
        private var params: JSONObject? = null
        private val shownPrice = com.pelrizo.support.ad.base.q.h.c()

        fun a(application: Application) {
            app = application
        }

        fun h(params: JSONObject) {
            this.params = params
        }

        private fun strings(name: String) = params?.optJSONArray(name)?.let { list -> List(list.length()) { list.getString(it) } }

        /**
         * Null until h has run; after that it is a d_2 whose list may still be null. c, by
         * contrast, never returns null.
         */
        fun b() = params?.let { com.pelrizo.support.ad.base.n.d_2(strings("bd")) }

        fun c() = com.pelrizo.support.ad.base.n.k(strings("reward"))

        fun i() = shownPrice

        /**
         * The key's sources, in the order they are tried; new each call, so each load holds its own SDK ads.
         */
        fun f(key: String): List<e_2> {
            // Gives an empty list when there are no params, no "ads" object, or no array under the
            // key.
            val sources = params?.optJSONObject("ads")?.optJSONArray(key) ?: return emptyList()
            return List(sources.length()) { sources.getJSONObject(it) }.mapNotNull {
                val id = it.optString("id")
                val price = it.optString("price", null)
                // An unknown sdk gives null and mapNotNull drops it. The gdt and bd sources take
                // no price, since they price themselves from their bids.
                when (it.optString("sdk")) {
                    "tt" -> com.pelrizo.support.ad.pangolin.a.c(key, id, price)
                    "ks" -> com.pelrizo.support.ad.ks.a.c(key, id, price)
                    "gdt" -> com.pelrizo.support.ad.gdt.b.c(key, id)
                    "bd" -> com.pelrizo.support.ad.baidu.b.a(key, id)
                    else -> null
                }
            }
        }
    }
}
