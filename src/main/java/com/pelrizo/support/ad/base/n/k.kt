/*
 * Wraps the params' reward key list; e returns it, possibly null.
 */
package com.pelrizo.support.ad.base.n

/**
 * The online params' reward keys.
 */
class k(private val reward: List<String>?) {
    fun e() = reward
}
