package com.pelrizo.support.adp.g.i

import com.pelrizo.support.ad.base.q.i.b

/**
 * A cached ad: its wrapper, its key, when it was cached (ms) and whether it may still be shown.
 */
class a(val wrapper: b, val adKey: String, val cacheTime: Long, var enable: Boolean = true)
