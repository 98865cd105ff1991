/*
 * Two open types, each with an integer code that b returns.
 */
package com.pelrizo.support.ad.base

/**
 * How an ad opens: it downloads an app, or opens a page.
 */
enum class b(private val code: Int) {
    TYPE_APP_DOWNLOAD(4), TYPE_APP_BROWSER(2);

    fun b() = code
}
