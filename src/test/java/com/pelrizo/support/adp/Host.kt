/*
 * Gives each test its own temporary folder served by AdServer and writes the params and ads files
 * into it. start points adp.server and standin.ads at those files, calls c.initConfig and blocks
 * for onInit. show drives RewardAdManager.show with a listener that logs every event into heard,
 * and returns the model passed to the result lambda. After each test, stop clears RewardAdManager
 * and shuts the server.
 */
package com.pelrizo.support.adp

import android.app.Activity
import com.pelrizo.support.ad.base.e_2
import com.pelrizo.support.adp.g.RewardAdManager
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.AdServer
import java.io.File
import java.nio.file.Files
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * What each test starts from, as a host app would: the ad server stand-in serving the params of group
 * "test", a standin.ads file, the module started by c.initConfig, and an Activity.
 */
abstract class Host {
    /**
     * JUnit makes a new Host for each test method, so every test gets its own folder and server.
     */
    private val dir = Files.createTempDirectory("adp").toFile()
    val server = AdServer(dir)
    /**
     * Built lazily, so tests that never need an Activity don't create one. setup() drives it
     * through its lifecycle to the resumed state.
     */
    val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** What the show listener heard, in order. */
    val heard = mutableListOf<String>()

    // Two reward keys (a Pangolin slot; a Kuaishou key whose first slot doesn't fill), GDT and Baidu bidding.
    val params = """{"reward":["r1","r2"],"bd":["reward"],"ads":{
        "r1":[{"sdk":"tt","id":"tt1","price":"3000"}],
        "r2":[{"sdk":"ks","id":"none","price":"2500"},{"sdk":"ks","id":"ks2","price":"2000"}],
        "reward":[{"sdk":"bd","id":"bd"},{"sdk":"gdt","id":"gdt"}]}}"""
    /**
     * Materials are keyed by slot id. The "none" slot has no entry, so it never fills. gdt's ecpm
     * of 3500 is above bd's 2800, and gdt is the bid the tests see cached.
     */
    val ads = """{"tt1":{"interactionType":4,"pkg":"com.example.game","scheme":"game://open"},"ks2":{"interactionType":3},
        "gdt":{"ecpm":3500},"bd":{"ecpm":"2800"}}"""

    /** Serves the params and the ads, starts the module with group, and gives what onInit said. */
    fun start(params: String = this.params, ads: String = this.ads, group: String = "test"): Boolean {
        // The server answers GET /params?group=G with G.json, so this file matches the default
        // group. start(group = "missing") gets a 404 instead.
        File(dir, "test.json").writeText(params)
        File(dir, "ads.json").writeText(ads)
        // Both properties are read late: b.a reads adp.server on every build, and each ad reads
        // standin.ads when it is constructed. A second start in the same test therefore changes
        // the material only for ads made after it.
        System.setProperty("adp.server", server.url)
        System.setProperty("standin.ads", File(dir, "ads.json").path)
        // The queue holds one element, so a second onInit during the same start would make add
        // throw IllegalStateException.
        val said = ArrayBlockingQueue<Boolean>(1)
        c.initConfig(RuntimeEnvironment.getApplication(), c.a().apply {
            onlineParamsGroupKey = group
            listener = object : com.pelrizo.support.adp.e.a {
                override fun onInit(success: Boolean) {
                    said.add(success)
                }
            }
        })
        // poll returns null if no onInit arrives within 5 s. The !! then fails the test with a
        // NullPointerException instead of letting it hang.
        return said.poll(5, TimeUnit.SECONDS)!!
    }

    /** Shows as a host does, running onShow while the ad is on screen, and gives the model that result got. */
    fun show(onShow: () -> Unit = {}): com.pelrizo.support.adp.g.i.a? {
        // A non-null result means RewardAdManager ran the result lambda before its show call
        // returned.
        var shown: com.pelrizo.support.adp.g.i.a? = null
        RewardAdManager.show(activity, object : com.pelrizo.support.adp.e.b {
            override fun onClose(ad: e_2) { heard += "close ${ad.a()}" }
            override fun onError(msg: String) { heard += "error $msg" }
            override fun onLoaded(ad: e_2) { heard += "loaded ${ad.a()}" }
            // "show" is logged before onShow runs, so anything onShow does, such as a click,
            // happens while the ad is displayed.
            override fun onShow() { heard += "show"; onShow() }
            override fun onSkippedVideo() { heard += "skipped" }
            override fun onSuccess() { heard += "success" }
            override fun onVideoBarClick() { heard += "click" }
            override fun onComplete() { heard += "complete" }
        }) { shown = it }
        return shown
    }

    /**
     * Builds f.h with only the cache timeout and the reveal threshold set. All other 15 of its 17
     * arguments are null.
     */
    fun loadConfig(rewardCacheTimeOut: Long? = null, revealValueBiddingSt: Double? = null) = com.pelrizo.support.adp.f.h(
        null, null, null, null, null, null, null, null, null, null, null, rewardCacheTimeOut, null, null, null, null, revealValueBiddingSt
    )

    @After
    fun stop() {
        // Clears RewardAdManager's caches so that nothing carries into the next test. The server
        // is closed afterwards.
        RewardAdManager.onDestory()
        server.close()
    }
}
