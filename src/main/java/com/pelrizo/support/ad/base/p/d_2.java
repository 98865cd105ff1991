/*
 * A single shared ranker, a, turns price strings into whole-number ranks for sorting and comparing
 * ads.
 */
package com.pelrizo.support.ad.base.p;

/**
 * Ranks ads by price.
 */
public final class d_2 {
    public static final d_2 a = new d_2();

    /**
     * The price's whole value; 0 when it is missing or no number.
     */
    public int b(String price) {
        try {
            // The cast truncates toward zero: "250.9" gives 250 and "-0.5" gives 0. Values beyond
            // int range clamp, so "1e12" gives Integer.MAX_VALUE.
            return (int) Double.parseDouble(price);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
