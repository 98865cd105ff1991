package com.pelrizo.support.adp.g.h

import com.kwad.sdk.api.KsRewardVideoAd

/**
 * A Kuaishou ad's details.
 */
class c(ad: Any?, adKey: String) : e_2(ad, adKey) {
    fun getKSAdType() = (ad as KsRewardVideoAd).interactionType
}
