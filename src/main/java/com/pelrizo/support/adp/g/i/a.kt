package com.pelrizo.support.adp.g.i

import com.pelrizo.support.ad.base.q.i.b

/**
 * A cached ad: its wrapper, its key, when it was cached (ms) and whether it may still be shown.
 */
class a(val wrapper: b, val adKey: String, val cacheTime: Long, var enable: Boolean = true) {
    // Bit 8 of mask takes enable's default.
    constructor(wrapper: b, adKey: String, cacheTime: Long, enable: Boolean, mask: Int, marker: f.a0.d.g_2?) :
        this(wrapper, adKey, cacheTime, if (mask and 8 != 0) true else enable)
}
