/*
 * Routes each keyed field lookup to d_2.a.c, passing null as its first argument.
 */
package com.pelrizo.support.adp.g.h

/**
 * Reads an SDK ad's fields by reflection.
 */
object Reflector {
    fun getAdAppNameForKeyAllParent(key: String, obj: Any?): Any? =
        com.pelrizo.support.ad.base.h.d_2.a.c(null, key, obj)
}
