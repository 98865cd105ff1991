package com.pelrizo.support.adp.g.h

/**
 * A GDT ad's details.
 */
class GtAdInfo(ad: Any?, adKey: String) : TtAdInfo(ad, adKey) {
    /** 3 when the ad's app is installed, else 4. */
    fun getGTAdType() = if (com.pelrizo.support.adp.h.AppUtils.isAppInstalled(getAdBundle(null))) 3 else 4
}
