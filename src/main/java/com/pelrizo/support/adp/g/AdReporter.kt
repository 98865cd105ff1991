/*
 * Sends show logs and ad reports through ApiService, and writes one debug log line per load.
 */
package com.pelrizo.support.adp.g

import android.util.Log
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.pelrizo.support.ad.base.e_2

/**
 * Sends the show log and the ad reports to the server, and logs loads in debug.
 */
object AdReporter {
    fun uploadShowLog(log: String) {
        com.pelrizo.support.data.b.a(com.pelrizo.support.adp.d.ApiService::class.java).uploadShowLog(log).d(null)
    }

    /**
     * Only a Baidu ad's material is reported.
     */
    fun reportAdMaterial(step: ReportAction, wrapper: com.pelrizo.support.ad.base.q.i.b) {
        val ad = wrapper.a()
        // Material goes out through BdAdInfo with the source's ad key and SDK name; ads from other
        // SDKs are skipped without a report.
        if (ad is RewardVideoAd) {
            com.pelrizo.support.adp.g.h.BdAdInfo(ad, wrapper.d().d()).rewardReport(step.name, "", wrapper.d().a())
        }
    }

    fun reportLog(ad: e_2, loaded: Boolean) {
        if (com.pelrizo.support.adp.c.isDebug) {
            // For sdk "tt", key "reward" and price "300", this logs "tt reward 300 loaded=true".
            Log.d("adp", "${ad.a()} ${ad.d()} ${ad.l()} loaded=$loaded")
        }
    }
}
