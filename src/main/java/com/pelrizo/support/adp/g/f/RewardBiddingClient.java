/*
 * Keeps the best bidding reward ad for one activity. loadAd picks the ad key from the params' bd
 * list and runs a bidding round with q.h.a. LoadCallback then compares the round's winner with the
 * cached entry by price rank: the higher or equal one goes on through a regular load into
 * ReportCallback, and the lower one is told it lost at the price shown last. After a show,
 * removeCacheRewardWithReport settles the cached ad by sending a win with the runner-up or a loss.
 * All of this runs on the caller's thread, because the round and the load call back before they
 * return.
 */
package com.pelrizo.support.adp.g.f;

import android.app.Activity;

import com.pelrizo.support.ad.base.c;
import com.pelrizo.support.ad.base.e_2;
import com.pelrizo.support.ad.base.f_2;
import com.pelrizo.support.ad.base.n.d_2;
import com.pelrizo.support.ad.base.q.i.b;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds at most one cached reward entry for this activity. Every read goes through filterCache, so
 * a stale entry is dropped before anyone sees it.
 */
public final class RewardBiddingClient {
    private final Activity activity;
    /**
     * Package-private and written directly by LoadCallback. getRewardWrapper and loadAd filter it
     * before use, and LoadCallback reads it inside loadAd, after that filter has run.
     */
    com.pelrizo.support.adp.g.i.a rewardWrapper;

    public RewardBiddingClient(Activity activity) {
        // A null activity is rejected at once rather than failing later inside a load.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Keeps the cached entry only while all three checks pass: it is within the timeout, its
     * wrapper reports valid, and it is enabled. Otherwise the cache is cleared.
     */
    private final void filterCache() {
        com.pelrizo.support.adp.g.i.a cached = this.rewardWrapper;
        if (cached != null) {
            // Age is in whole seconds by integer division. For example, 2999 ms gives 2, so an
            // entry survives until its age passes the timeout, including the second equal to it.
            if ((System.currentTimeMillis() - cached.getCacheTime()) / 1000 <= com.pelrizo.support.adp.g.RewardConfig.INSTANCE.getRewardCacheTimeOut()) {
                // Every read asks the SDK ad again through isValid, so an ad that its SDK reports
                // invalid is dropped even within the timeout.
                if (cached.getWrapper().isValid() && cached.getEnable()) {
                    return;
                }
            }
            // Reached on any failed check; nothing is reported for the dropped ad.
            this.rewardWrapper = null;
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Returns a new list holding zero or one entry. Changing the list does not touch the cache.
     */
    public List<com.pelrizo.support.adp.g.i.a> getRewardWrapper() {
        filterCache();
        List<com.pelrizo.support.adp.g.i.a> list = new ArrayList<>();
        com.pelrizo.support.adp.g.i.a cached = this.rewardWrapper;
        if (cached != null) {
            list.add(cached);
        }
        return list;
    }

    public final void loadAd() {
        // Clearing a stale entry first means LoadCallback compares the winner against a live ad or
        // against nothing.
        filterCache();
        // Stays empty unless the config exists, has a bd list, and that list contains the REWARD
        // key.
        String bdKey = "";
        // b is null until the params have arrived, so before then the key keeps its initial value.
        d_2 config = c.a_4.b();
        if (config != null) {
            List<String> bd = config.getBd();
            if (bd != null) {
                com.pelrizo.support.ad.base.n.l rewardType = com.pelrizo.support.ad.base.n.l.REWARD;
                if (bd.contains(rewardType.getKey())) {
                    String key = rewardType.getKey();
                    if (key != null) {
                        bdKey = key;
                    }
                }
            }
        }
        // Loading does not touch the cache here. The result arrives through LoadCallback.
        new com.pelrizo.support.ad.base.q.h.a(bdKey).b(this.activity, new LoadCallback());
    }

    public void removeCacheReward(com.pelrizo.support.adp.g.i.a model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Compares by identity, so an equal but different instance leaves the cache alone.
        if (model == this.rewardWrapper) {
            this.rewardWrapper = null;
        }
    }

    /**
     * Does nothing when the cache is empty. When topModel is the cached entry, the cache is
     * cleared. Otherwise the cached ad is reported as LOW_PRICE and stays cached.
     */
    public final void removeCacheRewardWithReport(com.pelrizo.support.adp.g.i.a topModel, com.pelrizo.support.adp.g.i.a nextModel) {
        Intrinsics.checkNotNullParameter(topModel, "topModel");
        com.pelrizo.support.adp.g.i.a cached = this.rewardWrapper;
        if (cached != null) {
            b cachedWrapper = cached.getWrapper();
            e_2 cachedAd = cachedWrapper == null ? null : cachedWrapper.d();
            // The comparison is by identity, not equals: only the exact cached instance counts as
            // the winner.
            if (topModel == this.rewardWrapper) {
                if (cachedAd instanceof f_2) {
                    f_2 biddingAd = (f_2) cachedAd;
                    e_2 otherAd = null;
                    b nextWrapper;
                    // nextModel may be null. Then m receives null.
                    if (!(nextModel == null || (nextWrapper = nextModel.getWrapper()) == null)) {
                        otherAd = nextWrapper.d();
                    }
                    // m gets the runner-up's source, and each bidding subclass reads from it the
                    // price it sends.
                    biddingAd.m(otherAd);
                }
                // Cleared for every winning entry, whether it bids or not.
                this.rewardWrapper = null;
            } else if (cachedAd instanceof f_2) {
                ((f_2) cachedAd).f(c.a_4.i().e(), com.pelrizo.support.ad.base.q.h.b.LOW_PRICE);
            }
        }
    }

    public void onDestory() {
    }

    /**
     * A Kotlin Function1 written in Java so that q.h.a.b, which takes a Kotlin lambda, can call
     * it. super(1) sets the lambda's arity.
     */
    private final class LoadCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            // The round passes null when no bidding source loaded, and onLoaded then does nothing.
            onLoaded((e_2) o);
            return Unit.INSTANCE;
        }

        // Keeps the new ad only if it ranks at least as high as the cached one; otherwise reports it as a low-price loss.
        public final void onLoaded(e_2 ad) {
            if (ad != null) {
                RewardBiddingClient owner = RewardBiddingClient.this;
                com.pelrizo.support.ad.base.p.d_2 ranker = com.pelrizo.support.ad.base.p.d_2.a;
                // For example, a new "300" against a cached "299.9" gives 300 against 299, so the
                // new ad replaces the cached one. A new "250.9" against "251" gives 250 against
                // 251, so the new ad loses. With nothing cached the bar is b(null), which is 0.
                int newRank = ranker.b(ad.l());
                com.pelrizo.support.adp.g.i.a current = owner.rewardWrapper;
                b currentWrapper = current == null ? null : current.getWrapper();
                e_2 currentAd = currentWrapper == null ? null : currentWrapper.d();
                // The comparison uses >=, so an equal rank replaces the cached ad.
                if (newRank >= ranker.b(currentAd == null ? null : currentAd.l())) {
                    // The old ad is reported as LOW_PRICE and the cache is emptied before the new
                    // ad is handed on. The cache stays empty until ReportCallback stores a result.
                    com.pelrizo.support.adp.g.i.a previous = owner.rewardWrapper;
                    if (previous != null) {
                        e_2 previousAd = null;
                        b wrapper = previous.getWrapper();
                        if (wrapper != null) {
                            previousAd = wrapper.d();
                        }
                        // A loser is told the price shown last, not the new ad's price.
                        if (previousAd instanceof f_2) {
                            ((f_2) previousAd).f(c.a_4.i().e(), com.pelrizo.support.ad.base.q.h.b.LOW_PRICE);
                        }
                        owner.rewardWrapper = null;
                    }
                    // load creates the SDK ad only once, so this pass over the already loaded
                    // winner only rechecks isValid; when that fails, the callback gets null.
                    new com.pelrizo.support.ad.business.e_2(owner.getActivity()).b(CollectionsKt.listOf(ad), new ReportCallback(ad, owner));
                    // Returning here skips the loss report below.
                    return;
                }
                // A lower-ranked new ad is dropped. Only an f_2 ad gets the LOW_PRICE report.
                if (ad instanceof f_2) {
                    ((f_2) ad).f(c.a_4.i().e(), com.pelrizo.support.ad.base.q.h.b.LOW_PRICE);
                }
            }
        }

        LoadCallback() {
            super(1);
        }
    }
}
