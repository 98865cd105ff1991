/*
 * Checks three rules. A bid is shown only when its price reaches the revealValueBiddingSt
 * threshold. A new bid replaces the cached one when it is at least as high. A missing or
 * non-numeric price ranks as zero. The ads' bid fields record the win and loss notices they were
 * sent.
 */
package com.pelrizo.support.adp

import com.pelrizo.support.adp.g.RewardAdManager
import com.qq.e.ads.rewardvideo.RewardVideoAD
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules that the jobs rest on: the bid threshold, the bidding cache's rank, price ranking.
 */
@RunWith(RobolectricTestRunner::class)
class RulesTest : Host() {
    /**
     * The bidding cache holds exactly one model in these tests, and single() fails otherwise.
     */
    private fun cachedBid() = RewardAdManager.getRewardBidWrapper().single()

    @Test
    fun aBidUnderTheThresholdIsNotShownAndTheLastKeyIsLoaded() {
        start()
        RewardAdManager.initData(activity)
        // These are the same switches as the switched-off case in RewardAdManagerTest, so a show
        // that skips the bid goes to r2.
        val sdkSwitches = com.pelrizo.support.adp.f.i("1", null, "1", null)
        RewardAdManager.filterSDKCache(sdkSwitches)
        // gdt's 3500 passes a 35.0 threshold and fails at 35.01, so the threshold is compared
        // against the ecpm divided by 100.
        c.setRewardLoadConfig(loadConfig(revealValueBiddingSt = 35.0))
        val winner = cachedBid().wrapper.a() as RewardVideoAD

        assertEquals("reward", show()!!.adKey)
        assertEquals("win 3500", winner.bid)

        // The winning bid was shown, and a newly cached one took its place, so the switches and
        // config are applied again before the second show.
        RewardAdManager.filterSDKCache(sdkSwitches)
        c.setRewardLoadConfig(loadConfig(revealValueBiddingSt = 35.01))
        val loser = cachedBid().wrapper.a() as RewardVideoAD
        assertEquals("r2", show()!!.adKey)
        // The losing bid is still valid, meaning not shown, and its notice starts with reason 1.
        assertTrue(loser.isValid() && loser.bid!!.startsWith("loss 1 "))
    }

    @Test
    fun anEqualBidReplacesTheCachedOneAndALowerOneIsDropped() {
        start()
        RewardAdManager.initData(activity)
        val first = cachedBid()

        // loadAd brings another gdt bid at the same 3500. The new bid replaces the cached one, and
        // the old one gets a loss notice with reason 1.
        RewardAdManager.loadAd()
        val equal = cachedBid()
        assertNotSame(first, equal)
        assertTrue((first.wrapper.a() as RewardVideoAD).bid!!.startsWith("loss 1 "))

        // Rewriting the ads file lowers gdt's ecpm to 3000 for ads made from now on. That lower
        // bid is dropped, and the cached bid is kept with no notice sent.
        start(ads = """{"gdt":{"ecpm":3000}}""")
        RewardAdManager.loadAd()
        assertSame(equal, cachedBid())
        assertNull((equal.wrapper.a() as RewardVideoAD).bid)
    }

    @Test
    fun aMissingOrNonNumericPriceRanksZero() {
        // r1's "abc" and r2's missing price both rank as 0, so r3's 100 makes it the top key.
        start(params = """{"reward":["r1","r2","r3"],"ads":{"r1":[{"sdk":"tt","id":"tt1","price":"abc"}],
            "r2":[{"sdk":"ks","id":"ks2"}],"r3":[{"sdk":"tt","id":"tt1","price":"100"}]}}""")
        RewardAdManager.initData(activity)

        assertEquals("r3", RewardAdManager.getTopWrapperAdInfo()!!.d())
    }
}
