/*
 * SDK source types; b returns the constant's name, such as "BD".
 */
package com.pelrizo.support.ad.base.h

/**
 * The SDK that an ad's details come from.
 */
enum class g_2 {
    BD;

    fun b() = name
}
