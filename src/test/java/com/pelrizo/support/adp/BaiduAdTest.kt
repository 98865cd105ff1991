package com.pelrizo.support.adp

import com.pelrizo.support.ad.baidu.b.a
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A Baidu ad's details, its report to the server and its row in ad_material.db.
 */
@RunWith(RobolectricTestRunner::class)
class BaiduAdTest : Host() {
    @Test
    fun aBaiduAdReportsAndKeepsItsDetails() {
        start()
        val source = a("reward", "bd").apply { load(activity) }
        val details = com.pelrizo.support.adp.g.h.a(source.ad, "reward")

        assertEquals("Puzzle", details.getAdName(null))
        details.rewardReport("SHOW", "", "bd")
        val report = server.await("/report", 1).single()
        assertTrue(report, report.contains("action=SHOW") && report.contains("name=Puzzle") && report.contains("open_type=2"))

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
