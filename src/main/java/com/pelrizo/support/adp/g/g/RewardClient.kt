/*
 * Keeps one regular reward ad per key for an activity. initWithLoadAd remembers the key list and
 * loads every key. loadAd later drops stale, invalid and disabled entries and reloads only the
 * keys left missing. rewardWrapper also filters before it returns its copy.
 */
package com.pelrizo.support.adp.g.g

import android.app.Activity

/**
 * The regular cache: one ad per reward key. Every read drops the stale, invalid and disabled ads.
 */
class RewardClient(private val activity: Activity) {
    private val cache = mutableMapOf<String, com.pelrizo.support.adp.g.i.a>()
    private var keys = listOf<String>()
    var isLoading = false
        private set

    /**
     * A copy: changing it does not touch the cache.
     */
    val rewardWrapper: MutableList<com.pelrizo.support.adp.g.i.a>
        get() {
            filterCache()
            return cache.values.toMutableList()
        }

    private fun filterCache() {
        val now = System.currentTimeMillis()
        // An entry is removed only when its age is strictly greater than the timeout, as in the
        // bidding client. With 1800, an age of 1800999 ms is kept and 1801000 is removed.
        cache.values.removeAll {
            (now - it.cacheTime) / 1000 > com.pelrizo.support.adp.g.RewardConfig.rewardCacheTimeOut || !it.wrapper.isValid() || !it.enable
        }
    }

    fun initWithLoadAd(keys: List<String>, complete: () -> Unit) {
        this.keys = keys
        load(keys, complete)
    }

    /**
     * Loads the keys that have no ad cached.
     */
    fun loadAd() {
        filterCache()
        // Before initWithLoadAd the key list is empty, so nothing loads.
        load(keys.filter { it !in cache }) {}
    }

    // complete fires once every key has answered, at once when there is none.
    private fun load(keys: List<String>, complete: () -> Unit) {
        if (keys.isEmpty()) return complete()
        isLoading = true
        // There is one count per key, duplicates included. A null result still counts and leaves
        // its key uncached, so the next loadAd retries it.
        var waiting = keys.size
        keys.forEach { key ->
            com.pelrizo.support.ad.business.e_2(activity).e(key) {
                if (it != null) cache[key] = com.pelrizo.support.adp.g.i.a(it, key, System.currentTimeMillis())
                if (--waiting == 0) {
                    isLoading = false
                    complete()
                }
            }
        }
    }

    fun removeCacheReward(model: com.pelrizo.support.adp.g.i.a) {
        // Removes one entry whose value equals model, under whatever key it sits.
        cache.values.remove(model)
    }

    fun onDestory() {
        cache.clear()
    }
}
