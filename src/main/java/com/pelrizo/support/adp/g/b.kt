package com.pelrizo.support.adp.g

/**
 * The steps of an ad that are reported to the server.
 */
enum class b {
    SHOW, PRE, CLICK
}
