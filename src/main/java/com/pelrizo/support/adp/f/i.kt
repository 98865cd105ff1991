package com.pelrizo.support.adp.f

/**
 * The SDK switches: "1" keeps that SDK's cached ads from being shown.
 */
data class i(val tt: String?, val gt: String?, val ks: String?, val bd: String?)
