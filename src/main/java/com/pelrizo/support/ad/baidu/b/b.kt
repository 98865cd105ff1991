/*
 * Holds a bid level string; d reads it as a Double, null when missing or not numeric.
 */
package com.pelrizo.support.ad.baidu.b

/**
 * A Baidu bid, as its SDK gives it (cents).
 */
class b(private val level: String?) {
    fun d() = level?.toDoubleOrNull()
}
