/*
 * Kotlin one-argument function object that handles a load result: it always logs through
 * AdReporter whether a result arrived, and on a non-null result replaces the owning
 * RewardBiddingClient's rewardWrapper with a new wrapper stamped with the current time.
 */
package com.pelrizo.support.adp.g.f;

import com.pelrizo.support.ad.base.c;
import com.pelrizo.support.ad.base.e_2;
import com.pelrizo.support.ad.base.f_2;
import com.pelrizo.support.ad.base.q.h.b;
import com.pelrizo.support.adp.g.AdReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ReportCallback extends Lambda implements Function1 {
    final e_2 loadedAd;
    final RewardBiddingClient outer;

    @Override
    public Object invoke(Object o) {
        // A non-null argument of another type throws ClassCastException here.
        onResult((com.pelrizo.support.ad.base.q.e_2) o);
        return Unit.INSTANCE;
    }

    // Caches the loaded ad, or reports the miss when nothing came back.
    public final void onResult(com.pelrizo.support.ad.base.q.e_2<?, ?> result) {
        AdReporter.INSTANCE.reportLog(this.loadedAd, result != null);
        // Only an f_2 ad gets the miss call; other ads are just logged.
        if ((this.loadedAd instanceof f_2) && result == null) {
            ((f_2) this.loadedAd).f(c.a_4.i().e(), b.NO_DATA);
        }
        if (result != null) {
            RewardBiddingClient owner = this.outer;
            // Overwrites any earlier wrapper, timestamped when the callback runs.
            owner.rewardWrapper = new com.pelrizo.support.adp.g.i.a(result, result.d().d(), System.currentTimeMillis(), true);
        }
    }

    ReportCallback(e_2 loadedAd, RewardBiddingClient outer) {
        // Arity one matches Function1.
        super(1);
        this.loadedAd = loadedAd;
        this.outer = outer;
    }
}
