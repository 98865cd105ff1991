package com.pelrizo.support.ad.base.n

/**
 * The online params' ad types that bid.
 */
class d_2(val bd: List<String>?)
