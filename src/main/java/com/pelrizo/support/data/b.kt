/*
 * Builds a new Retrofit instance on every call and reads adp.server each time, so a changed
 * property takes effect at once.
 */
package com.pelrizo.support.data

import retrofit2.Retrofit

/**
 * Makes the ad server's Retrofit services, at the base URL that the system property `adp.server` gives.
 */
object b {
    @JvmStatic
    fun <T> a(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty("adp.server"))
        .addCallAdapterFactory(a.c)
        .build()
        .create(service)
}
