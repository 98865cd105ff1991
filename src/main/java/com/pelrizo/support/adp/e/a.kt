/*
 * Host callback; onInit gets true only when the params body parsed as JSON.
 */
package com.pelrizo.support.adp.e

/**
 * The host's config listener: onInit says whether the online params came in.
 */
interface a {
    fun onInit(success: Boolean)
}
