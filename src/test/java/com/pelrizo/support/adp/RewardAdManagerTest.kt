/*
 * Runs the module's public flow against Host's default params and ads. It covers startup with a
 * known and an unknown group, initial caching and showing by price. It also covers an empty fill,
 * the cache listing, the shown ad's app info, SDK switches and showing after teardown. Each test
 * checks RewardAdManager's lists and the events that Host.show records in heard.
 */
package com.pelrizo.support.adp

import com.pelrizo.support.adp.f.f_2
import com.pelrizo.support.adp.g.RewardAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The jobs that a host app runs through c and RewardAdManager.
 */
@RunWith(RobolectricTestRunner::class)
class RewardAdManagerTest : Host() {
    /**
     * Maps each cached model to its slot id, giving the cache's order as a list such as tt1, ks2.
     */
    private fun slots(models: List<com.pelrizo.support.adp.g.i.a>) = models.map { it.wrapper.d().slotId }

    @Test
    fun initFetchesTheOnlineParamsAndTakesTheLoadConfig() {
        // An unknown group makes the server answer 404, and onInit reports false.
        assertFalse(start(group = "missing"))
        assertTrue(start())
        RewardAdManager.initData(activity)
        assertEquals(2, RewardAdManager.getRewardClientWrapper().size)

        // After a load config with rewardCacheTimeOut -1, the two cached client ads must be gone.
        c.setRewardLoadConfig(loadConfig(rewardCacheTimeOut = -1))
        assertTrue(RewardAdManager.getRewardClientWrapper().isEmpty())
    }

    @Test
    fun initDataCachesOneAdPerKeyAndTheTopBid() {
        start()
        var completed = false
        // The next line requires this lambda to have run already, so initData finishes loading
        // before it returns.
        RewardAdManager.initData(activity) { completed = true }

        assertTrue(completed)
        assertTrue(RewardAdManager.isLoadingEnd())
        // r2's first slot, "none", has no material, so its ks2 slot fills instead. The bidding key
        // keeps only gdt, whose 3500 beats bd's 2800.
        assertEquals(listOf("tt1", "ks2"), slots(RewardAdManager.getRewardClientWrapper()))
        assertEquals(listOf("gdt"), slots(RewardAdManager.getRewardBidWrapper()))
    }

    @Test
    fun showPutsTheHighestPricedAdOnScreenAndRefillsTheCache() {
        start()
        RewardAdManager.initData(activity)
        val cached = RewardAdManager.getRewardClientWrapper().first { it.adKey == "r1" }

        // r1's tt1 is priced 3000, above r2's 2000, so the model cached for r1 is the one shown.
        // heard then holds the full event sequence of one playback.
        assertSame(cached, show())
        assertEquals(listOf("show", "complete", "success", "close tt"), heard)
        // The expected log value pairs sdk "tt" with r1's configured price "3000".
        assertTrue(server.await("/showlog", 1).contains("/showlog log=tt_3000"))
        // A different model for r1 shows that the cache was refilled after the ad was shown.
        assertNotSame(cached, RewardAdManager.getRewardClientWrapper().first { it.adKey == "r1" })
    }

    @Test
    fun showWithNothingToShowSaysSo() {
        // With "{}" no slot has material, so nothing fills and show must report an error.
        start(ads = "{}")
        RewardAdManager.initData(activity)

        assertNull(show())
        assertEquals(listOf("error 暂无广告，请稍后再试"), heard)
    }

    @Test
    fun cachesListBothClientsAndTheTopAd() {
        start()
        RewardAdManager.initData(activity)

        val cache = RewardAdManager.getAllCache()
        assertEquals(listOf("tt", "ks"), cache["常规缓存"]!!.map { it.a() })
        assertEquals(listOf("gdt"), cache["Bidding缓存"]!!.map { it.a() })
        // The top ad is gdt, the same ad that sits in the bidding cache.
        assertEquals("gdt", RewardAdManager.getTopWrapperAdInfo()!!.a())
    }

    @Test
    fun theAdOnScreenTellsItsAppAndWhetherItIsInstalled() {
        start()
        RewardAdManager.initData(activity)
        show()

        // The open info carries tt1's material values: its pkg and its scheme.
        assertEquals(f_2("com.example.game", "game://open", "4"), RewardAdManager.getOpenAdInfo())
        // com.example.game is absent from Robolectric's package manager until installPackage adds
        // it, which turns the check to true.
        assertFalse(RewardAdManager.checkLocalVideoInstall())
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        shadowOf(packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.example.game" })
        assertTrue(RewardAdManager.checkLocalVideoInstall())
    }

    @Test
    fun aSwitchedOffSdkIsNotShown() {
        start()
        RewardAdManager.initData(activity)
        // With this switch set, show passes over r1's tt ad and shows r2's ks ad instead.
        RewardAdManager.filterSDKCache(com.pelrizo.support.adp.f.i("1", null, null, null))

        assertEquals("r2", show()!!.adKey)
        assertEquals("close ks", heard.last())
    }

    @Test
    fun afterOnDestoryShowLoadsTheLastKeyDirectly() {
        start()
        RewardAdManager.initData(activity)
        // onDestory empties both caches, so show has nothing cached and loads one ad itself. That
        // ad is for r2, the last reward key, which is why "loaded ks" comes first in heard.
        RewardAdManager.onDestory()

        assertTrue(RewardAdManager.getAllCache().values.all { it.isEmpty() })
        assertEquals("r2", show()!!.adKey)
        assertEquals(listOf("loaded ks", "show", "complete", "success", "close ks"), heard)
    }
}
