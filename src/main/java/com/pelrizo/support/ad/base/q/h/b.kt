/*
 * Loss reasons, each with the code passed to the SDK's loss call.
 */
package com.pelrizo.support.ad.base.q.h

/**
 * Why a bid lost, with the code that its SDK is told.
 */
enum class b(val code: Int) {
    LOW_PRICE(1), NO_DATA(2)
}
