/*
 * Wraps an ad object and, when built, pulls a JSONObject out of it through three reflective field
 * lookups. It keeps that object in adInfoTemp, the one piece of state all the text getters share.
 * Each getter reads one key of that object afresh on every call, and a missing object, a failed
 * cast, a blank value or any throwable gives "". So no getter ever returns null. rewardReport
 * gathers those getters into one uploadAdReport call made through com.pelrizo.support.data.b, and
 * the remaining interface methods pass this on to d_2.a's methods.
 */
package com.pelrizo.support.adp.g.h;

import com.pelrizo.support.ad.base.h.g_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Ad details come from one JSONObject found inside the ad object at construction. Every text
 * getter falls back to an empty string.
 */
public final class BdAdInfo implements com.pelrizo.support.ad.base.h.d_2 {
    /**
     * Stays null when the constructor's lookup finds nothing. The text getters read it on every
     * call, so a later setAdInfoTemp changes all their results at once.
     */
    private Object adInfoTemp;
    /**
     * This is the only constructor argument with no null check. A null ad just skips the lookup
     * and leaves adInfoTemp null.
     */
    private final Object ad;
    private final String adId;
    private final com.pelrizo.support.ad.base.h.c adFormType;
    private final g_2 sourceType;

    public BdAdInfo(Object ad, String adId, com.pelrizo.support.ad.base.h.c adFormType, g_2 sourceType) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(adFormType, "adFormType");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        // These assignments must come before the lookup below, because it reads the ad back
        // through getAd(). Moving the try block above them would make it see null and store
        // nothing.
        this.ad = ad;
        this.adId = adId;
        this.adFormType = adFormType;
        this.sourceType = sourceType;
        // Reads the ad's info JSON out of the nested SDK objects.
        try {
            // Any throwable from the lookups is swallowed, so the lookup never makes construction
            // fail. The object is then built with adInfoTemp null, and every text getter returns
            // "".
            if (getAd() != null) {
                Reflector reflector = Reflector.INSTANCE;
                // Each step looks up one named field on the result of the step before: "mAdProd"
                // on the ad, then "y", then "ah". A null at any step ends the walk with nothing
                // stored.
                Object adProd = reflector.getAdAppNameForKeyAllParent("mAdProd", getAd());
                if (adProd != null) {
                    Object prodInner = reflector.getAdAppNameForKeyAllParent("y", adProd);
                    if (prodInner != null) {
                        Object info = reflector.getAdAppNameForKeyAllParent("ah", prodInner);
                        // Only a JSONObject is stored, so the getters' cast holds unless
                        // setAdInfoTemp is later given another type.
                        if (info != null && (info instanceof JSONObject)) {
                            setAdInfoTemp(info);
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns "surl" when it is present and passes the check. A missing info object, a failed cast
     * or any other throwable all end in "".
     */
    private final String getAdH5() {
        try {
            Object info = getAdInfoTemp();
            if (info != null) {
                // optString gives "" for a missing key rather than null.
                String value = ((JSONObject) info).optString("surl");
                // The blank check also rejects whitespace: "  " falls through to "", while "x" is
                // returned as it is.
                if (!(value == null || StringsKt.isBlank(value))) {
                    return value;
                }
            }
        } catch (Throwable th) {
        }
        return "";
    }

    /**
     * Same pattern as getAdH5, reading "vurl".
     */
    private final String getAdMaterial() {
        // Only rewardReport calls this private getter, and it sends the result as adMaterial, just
        // as getAdH5's result goes out as adH5.
        try {
            Object info = getAdInfoTemp();
            if (info != null) {
                String value = ((JSONObject) info).optString("vurl");
                if (!(value == null || StringsKt.isBlank(value))) {
                    return value;
                }
            }
        } catch (Throwable th) {
        }
        return "";
    }

    @Override
    public Object getAd() {
        return this.ad;
    }

    /**
     * Always returns "", whatever obj is.
     */
    @Override
    public String getAdBundle(Object obj) {
        return "";
    }

    /**
     * Same pattern for "publisher". The obj argument is not read.
     */
    @Override
    public String getAdCompany(Object obj) {
        try {
            Object info = getAdInfoTemp();
            if (info != null) {
                String value = ((JSONObject) info).optString("publisher");
                if (!(value == null || StringsKt.isBlank(value))) {
                    return value;
                }
            }
        } catch (Throwable th) {
        }
        return "";
    }

    /**
     * Same pattern for "desc", with obj not read. A material with "desc":"Fifty levels" returns
     * that text.
     */
    @Override
    public String getAdDesc(Object obj) {
        try {
            Object info = getAdInfoTemp();
            if (info != null) {
                String value = ((JSONObject) info).optString("desc");
                if (!(value == null || StringsKt.isBlank(value))) {
                    return value;
                }
            }
        } catch (Throwable th) {
        }
        return "";
    }

    /**
     * Reads "curl". rewardReport also needs this value to be non-empty before it picks
     * TYPE_APP_DOWNLOAD.
     */
    @Override
    public String getAdDownloadUrl(Object obj) {
        try {
            Object info = getAdInfoTemp();
            if (info != null) {
                String value = ((JSONObject) info).optString("curl");
                if (!(value == null || StringsKt.isBlank(value))) {
                    return value;
                }
            }
        } catch (Throwable th) {
        }
        return "";
    }

    @Override
    public com.pelrizo.support.ad.base.h.c getAdFormType() {
        return this.adFormType;
    }

    /**
     * Same pattern for "icon", with obj not read.
     */
    @Override
    public String getAdIcon(Object obj) {
        try {
            Object info = getAdInfoTemp();
            if (info != null) {
                String value = ((JSONObject) info).optString("icon");
                if (!(value == null || StringsKt.isBlank(value))) {
                    return value;
                }
            }
        } catch (Throwable th) {
        }
        return "";
    }

    @Override
    public String getAdId() {
        return this.adId;
    }

    @Override
    public com.pelrizo.support.ad.base.n.e_2 getAdInfoModel() {
        return com.pelrizo.support.ad.base.h.d_2.a.a(this);
    }

    public final Object getAdInfoTemp() {
        return this.adInfoTemp;
    }

    /**
     * Tries "tit" first and falls back to "tit_c" only when "tit" gives no value.
     */
    @Override
    public String getAdName(Object obj) {
        try {
            Object info = getAdInfoTemp();
            if (info != null) {
                String value = ((JSONObject) info).optString("tit");
                if (!(value == null || StringsKt.isBlank(value))) {
                    return value;
                }
            }
        } catch (Throwable th) {
        }
        // This block runs only when the first one returned nothing. For example, "tit":"" with
        // "tit_c":"Puzzle" gives "Puzzle". A missing info object also reaches here and ends in "".
        try {
            Object info = getAdInfoTemp();
            if (info != null) {
                String value = ((JSONObject) info).optString("tit_c");
                if (!(value == null || StringsKt.isBlank(value))) {
                    return value;
                }
            }
        } catch (Throwable th2) {
        }
        return "";
    }

    /**
     * Always returns "".
     */
    public final String getAdScheme() {
        return "";
    }

    @Override
    public Object getAppNameForKey(String key, Object obj) {
        return com.pelrizo.support.ad.base.h.d_2.a.b(this, key, obj);
    }

    public Object getAppNameForKeyAllParent(String key, Object obj) {
        return com.pelrizo.support.ad.base.h.d_2.a.c(this, key, obj);
    }

    @Override
    public Object getAppNameForKeySup(String key, Object obj) {
        return com.pelrizo.support.ad.base.h.d_2.a.d(this, key, obj);
    }

    @Override
    public Object getAppNameForKeySup5(String key, Object obj) {
        return com.pelrizo.support.ad.base.h.d_2.a.e(this, key, obj);
    }

    @Override
    public Object getAppNameForKeySup6(String key, Object obj) {
        return com.pelrizo.support.ad.base.h.d_2.a.f(this, key, obj);
    }

    @Override
    public Object getAppNameForKeySupSup(String key, Object obj) {
        return com.pelrizo.support.ad.base.h.d_2.a.g(this, key, obj);
    }

    @Override
    public Object getAppNameForKeySupSupSup(String key, Object obj) {
        return com.pelrizo.support.ad.base.h.d_2.a.h(this, key, obj);
    }

    @Override
    public Object getAppNameForKeySupSupSup3(String key, Object obj) {
        return com.pelrizo.support.ad.base.h.d_2.a.i(this, key, obj);
    }

    /**
     * getAdBundle always returns "" in this class, so the lookup is always for an empty package
     * name. The result is 3 when AppUtils reports that name installed, and 4 otherwise.
     */
    public final int getBdAdType() {
        return com.pelrizo.support.adp.h.AppUtils.INSTANCE.isAppInstalled(getAdBundle(null)) ? 3 : 4;
    }

    @Override
    public g_2 getSourceType() {
        return this.sourceType;
    }

    public void insertAdMaterialDb() {
        com.pelrizo.support.ad.base.h.d_2.a.j(this);
    }

    /**
     * Only action must be non-null. Every ad field sent is one of the getters above, so each is ""
     * when info is missing.
     */
    public final void rewardReport(String action, String extra, String tag) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Passing getAd() changes nothing, because none of these getters reads its argument.
        String adCompany = getAdCompany(getAd());
        String adVersion = getAdVersion(getAd());
        String adBundle = getAdBundle(getAd());
        String adName = getAdName(getAd());
        String adDesc = getAdDesc(getAd());
        String adH5 = getAdH5();
        String adDownloadUrl = getAdDownloadUrl(getAd());
        String adMaterial = getAdMaterial();
        String adScheme = getAdScheme();
        String packageName = com.pelrizo.support.adp.c.INSTANCE.getApp$adp_release().getPackageName();
        // TYPE_APP_DOWNLOAD needs both a non-empty bundle and a non-empty download URL. Either one
        // being empty gives TYPE_APP_BROWSER.
        com.pelrizo.support.ad.base.b openType = (getAdBundle(getAd()).length() != 0 && getAdDownloadUrl(getAd()).length() != 0) ? com.pelrizo.support.ad.base.b.TYPE_APP_DOWNLOAD : com.pelrizo.support.ad.base.b.TYPE_APP_BROWSER;
        // getAdBundle always returns "" in this class, so the openType above is always
        // TYPE_APP_BROWSER, whatever "curl" holds.
        String reportAdId = getAdId();
        // b.a builds a new Retrofit client for ApiService on every report, using the base URL in
        // the adp.server system property. Retrofit rejects a null base URL, so rewardReport throws
        // when that property is unset.
        String sourceName = getSourceType().b();
        // getAdId is passed both as the first argument and as reportAdId.
        com.pelrizo.support.data.b.a(com.pelrizo.support.adp.d.ApiService.class).uploadAdReport(getAdId(), tag, sourceName, reportAdId, action, String.valueOf(openType.b()), packageName, 1, adDesc, adMaterial, adScheme, adDownloadUrl, adH5, adName, adBundle, adVersion, adCompany, extra).d(null);
    }

    /**
     * Replacing the value changes every text getter's later result, and passing null makes them
     * all return "".
     */
    public final void setAdInfoTemp(Object adInfoTemp) {
        this.adInfoTemp = adInfoTemp;
    }

    public void updateSavePath(String path) {
        com.pelrizo.support.ad.base.h.d_2.a.k(this, path);
    }

    /**
     * Always "", so the adVersion that rewardReport sends is always empty.
     */
    @Override
    public String getAdVersion(Object obj) {
        return "";
    }

    /**
     * Uses the REWARD form and BD source, the same pair the mask constructor falls back to.
     */
    public BdAdInfo(Object ad, String adId) {
        this(ad, adId, com.pelrizo.support.ad.base.h.c.REWARD, g_2.BD);
    }

    // Falls back to REWARD and BD when the matching mask bits are set.
    public BdAdInfo(Object ad, String adId, com.pelrizo.support.ad.base.h.c adFormType, g_2 sourceType, int mask, DefaultConstructorMarker marker) {
        // Bit 4 replaces the form type and bit 8 replaces the source type. For example, mask 12
        // sets both, mask 4 sets only REWARD, and mask 0 keeps both arguments.
        this(ad, adId, (mask & 4) != 0 ? com.pelrizo.support.ad.base.h.c.REWARD : adFormType, (mask & 8) != 0 ? g_2.BD : sourceType);
    }
}
