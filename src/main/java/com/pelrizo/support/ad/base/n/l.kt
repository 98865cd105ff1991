/*
 * Ad type constants, each carrying its key in the online params.
 */
package com.pelrizo.support.ad.base.n

/**
 * The ad types, by their key in the online params.
 */
enum class l(val key: String) {
    REWARD("reward")
}
