/*
 * Sets the core's Application, then requests the online params for the configured group and stores
 * them when the body parses as JSON.
 */
package com.pelrizo.support.adp

import android.app.Application
import org.json.JSONObject

/**
 * Starts the ad core and fetches the online params of the config's group.
 */
object Initializer {
    fun init(application: Application) {
        com.pelrizo.support.ad.base.c.a_4.a(application)
        com.pelrizo.support.data.b.a(com.pelrizo.support.adp.d.ApiService::class.java).getOnlineParams(c.groupKey).d { body ->
            val params = body?.let { runCatching { JSONObject(it.string()) }.getOrNull() }
            params?.let { com.pelrizo.support.ad.base.c.a_4.h(it) }
            // A null or unparseable body leaves any earlier params in place and reports false.
            c.listener?.onInit(params != null)
        }
    }
}
