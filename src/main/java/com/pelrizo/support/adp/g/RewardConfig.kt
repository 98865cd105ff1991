/*
 * Holds the reward config and reads values from it, falling back to defaults while it is unset.
 * The getters read config on every access, so a new config takes effect at once.
 */
package com.pelrizo.support.adp.g

import com.pelrizo.support.adp.f.h

/**
 * The reward load config and the values read from it, with their defaults.
 */
object RewardConfig {
    var config: h? = null

    /** Seconds that a cached ad stays usable. */
    val rewardCacheTimeOut get() = config?.rewardCacheTimeOut ?: 1800L

    /** The least bid, in yuan, that is shown. */
    val revealValueBiddingSt get() = config?.revealValueBiddingSt ?: 0.0
}
