/*
 * Reads interactionType by casting the ad to KsRewardVideoAd, so a null ad or any other type
 * throws.
 */
package com.pelrizo.support.adp.g.h

import com.kwad.sdk.api.KsRewardVideoAd

/**
 * A Kuaishou ad's details.
 */
class KsAdInfo(ad: Any?, adKey: String) : TtAdInfo(ad, adKey) {
    fun getKSAdType() = (ad as KsRewardVideoAd).interactionType
}
