/*
 * Mutable holder of one price string, which q.e_2.show writes.
 */
package com.pelrizo.support.ad.base.q.h

/**
 * The price of the ad shown last.
 */
class c {
    var price: String? = null

    fun e() = price
}
