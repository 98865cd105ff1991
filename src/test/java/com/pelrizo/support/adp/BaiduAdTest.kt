/*
 * Starts the module with a material whose "tit" is empty, then shows the cached bid ad and clicks
 * it while it is displayed. The server must get a CLICK report and exactly one SHOW report with
 * name=Puzzle, which comes from the "tit_c" fallback. The test then builds BdAdInfo on the shown
 * ad and checks the row that insertAdMaterialDb and updateSavePath leave under id "reward".
 */
package com.pelrizo.support.adp

import com.baidu.mobads.sdk.api.RewardVideoAd
import com.pelrizo.support.adp.g.RewardAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A Baidu ad on screen: its details, its report to the server and its row in ad_material.db.
 */
@RunWith(RobolectricTestRunner::class)
class BaiduAdTest : Host() {
    @Test
    fun aBaiduAdReportsAndKeepsItsDetails() {
        start(ads = """{"bd":{"ecpm":"2800","tit":"","tit_c":"Puzzle","desc":"Fifty levels"}}""")
        RewardAdManager.initData(activity)
        // single() holds because this ads file has only the bd slot. The gdt slot gets no
        // material, so only one bid fills.
        val ad = RewardAdManager.getRewardBidWrapper().single().wrapper.a() as RewardVideoAd
        val shown = show { ad.click() }!!

        val reports = server.await("/report", 2)
        assertTrue(reports.toString(), reports.any { it.contains("action=CLICK") })
        val report = reports.single { it.contains("action=SHOW") }
        assertTrue(report, report.contains("tag=bd") && report.contains("name=Puzzle"))

        val details = com.pelrizo.support.adp.g.h.BdAdInfo(shown.wrapper.a(), shown.adKey)
        details.insertAdMaterialDb()
        details.updateSavePath("/data/ad.mp4")
        val db = RuntimeEnvironment.getApplication().openOrCreateDatabase("ad_material.db", 0, null)
        db.rawQuery("SELECT name, description, save_path FROM material WHERE id = ?", arrayOf("reward")).use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf("Puzzle", "Fifty levels", "/data/ad.mp4"), List(3) { i -> it.getString(i) })
        }
        db.close()
    }
}
