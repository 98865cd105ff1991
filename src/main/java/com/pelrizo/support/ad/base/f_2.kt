package com.pelrizo.support.ad.base

/**
 * A source whose price is its SDK's bid.
 */
abstract class f_2(sdk: String, adKey: String, slotId: String) : e_2(sdk, adKey, slotId, null) {
    /** Lost to winPrice. */
    abstract fun f(winPrice: String?, reason: com.pelrizo.support.ad.base.q.h.b)

    /** Won; second is the runner-up. */
    abstract fun m(second: e_2?)
}
