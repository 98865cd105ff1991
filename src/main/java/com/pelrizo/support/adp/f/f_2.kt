package com.pelrizo.support.adp.f

/**
 * The ad on screen: its app's package, its deep link and its type.
 */
data class f_2(var pgm: String?, var scheme: String?, val type: String)
