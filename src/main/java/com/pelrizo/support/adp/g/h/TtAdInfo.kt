/*
 * Reads "pkg" or "scheme" from the JSONObject in the ad's "material" field on each call. A missing
 * or non-JSON field gives "".
 */
package com.pelrizo.support.adp.g.h

import org.json.JSONObject

/**
 * A Pangolin ad's details: its app's package and deep link, "" when it has none.
 */
open class TtAdInfo(val ad: Any?, val adKey: String) {
    private fun material(name: String) = (Reflector.getAdAppNameForKeyAllParent("material", ad) as? JSONObject)?.optString(name) ?: ""

    fun getAdBundle(obj: Any?) = material("pkg")

    fun getAdScheme() = material("scheme")
}
