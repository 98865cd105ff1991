/*
 * Reads an ad's details out of an SDK ad object and keeps them in a local SQLite table.
 * Implementations supply getAd and the field getters. The nested a gathers those values into an
 * e_2 model, j writes that model as a row of material in ad_material.db, and k later sets the
 * row's save_path. The reflection helpers read a named field from obj's class or from a fixed
 * number of superclasses above it, while c searches upward for the first class that declares the
 * field.
 */
package com.pelrizo.support.ad.base.h;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelrizo.support.ad.base.n.e_2;

import java.lang.reflect.Field;

/**
 * An ad's details, read out of its SDK's ad object.
 */
public interface d_2 {
    /**
     * Its result is the obj that a.a passes to every getter taking an Object.
     */
    Object getAd();

    String getAdBundle(Object obj);

    String getAdCompany(Object obj);

    String getAdDesc(Object obj);

    String getAdDownloadUrl(Object obj);

    c getAdFormType();

    String getAdIcon(Object obj);

    String getAdId();

    e_2 getAdInfoModel();

    String getAdName(Object obj);

    String getAdVersion(Object obj);

    Object getAppNameForKey(String key, Object obj);

    Object getAppNameForKeySup(String key, Object obj);

    Object getAppNameForKeySup5(String key, Object obj);

    Object getAppNameForKeySup6(String key, Object obj);

    Object getAppNameForKeySupSup(String key, Object obj);

    Object getAppNameForKeySupSupSup(String key, Object obj);

    Object getAppNameForKeySupSupSup3(String key, Object obj);

    g_2 getSourceType();

    /**
     * What the details' readers share: reflection on the SDK's objects, and the material table.
     */
    final class a {
        /**
         * getAd is called once, so all eight values come from the same SDK object.
         */
        public static e_2 a(d_2 ad) {
            Object obj = ad.getAd();
            // Each getter must return non-null, since e_2's Kotlin constructor rejects null for
            // its String parameters.
            return new e_2(ad.getAdId(), ad.getAdName(obj), ad.getAdDesc(obj), ad.getAdIcon(obj), ad.getAdCompany(obj),
                    ad.getAdDownloadUrl(obj), ad.getAdBundle(obj), ad.getAdVersion(obj));
        }

        /**
         * A depth of 0 looks at obj's own class only, so a field declared in a superclass is
         * missed here, unlike in c.
         */
        public static Object b(d_2 ad, String key, Object obj) {
            return field(key, obj, 0);
        }

        /**
         * The field of the first class, from obj's own up, that has it; null when none does.
         */
        public static Object c(d_2 ad, String key, Object obj) {
            // The loop walks from obj's runtime class up through Object; a null obj skips it. A
            // field that is found but cannot be read also moves the search up.
            for (Class<?> type = obj == null ? null : obj.getClass(); type != null; type = type.getSuperclass()) {
                try {
                    return read(type, key, obj);
                } catch (ReflectiveOperationException e) {
                    // not declared here: look in the class above
                }
            }
            return null;
        }

        /**
         * The depths are b 0, d 1, g 2, h 3, i 4, e 5 and f 6, so the letter order does not follow
         * the depth.
         */
        public static Object d(d_2 ad, String key, Object obj) {
            return field(key, obj, 1);
        }

        public static Object e(d_2 ad, String key, Object obj) {
            return field(key, obj, 5);
        }

        public static Object f(d_2 ad, String key, Object obj) {
            return field(key, obj, 6);
        }

        public static Object g(d_2 ad, String key, Object obj) {
            return field(key, obj, 2);
        }

        public static Object h(d_2 ad, String key, Object obj) {
            return field(key, obj, 3);
        }

        public static Object i(d_2 ad, String key, Object obj) {
            return field(key, obj, 4);
        }

        // The field key of the class that is up classes above obj's own; null when it has none.
        private static Object field(String key, Object obj, int up) {
            // For an object of class C extends B extends A, an up value of 2 reads A's own field.
            // If the chain ends first, type becomes null.
            Class<?> type = obj == null ? null : obj.getClass();
            for (int n = 0; n < up && type != null; n++) {
                type = type.getSuperclass();
            }
            try {
                return read(type, key, obj);
            } catch (NullPointerException | ReflectiveOperationException e) {
                return null;
            }
        }

        private static Object read(Class<?> type, String key, Object obj) throws ReflectiveOperationException {
            // getDeclaredField sees only that class's own fields, of any visibility; setAccessible
            // lets private ones be read.
            Field field = type.getDeclaredField(key);
            field.setAccessible(true);
            return field.get(obj);
        }

        /**
         * Keeps the ad's details in the material table, replacing the row of the same ad id.
         */
        public static void j(d_2 ad) {
            // The model is built before the database is opened, so a failing getter leaves no open
            // database.
            e_2 model = a(ad);
            SQLiteDatabase db = open();
            try {
                // REPLACE deletes the old row before inserting, so a save_path set earlier by k is
                // cleared. k must run after j for the path to stay.
                db.execSQL("INSERT OR REPLACE INTO material (id, name, description, icon, company, download_url, bundle, version) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                        new Object[]{model.getId(), model.getName(), model.getDesc(), model.getIcon(), model.getCompany(), model.getDownloadUrl(), model.getBundle(), model.getVersion()});
            } finally {
                // The finally block closes the database even when execSQL throws.
                db.close();
            }
        }

        public static void k(d_2 ad, String path) {
            SQLiteDatabase db = open();
            try {
                // When no row has the id, nothing changes, so j must have stored the ad first.
                db.execSQL("UPDATE material SET save_path = ? WHERE id = ?", new Object[]{path, ad.getAdId()});
            } finally {
                db.close();
            }
        }

        private static SQLiteDatabase open() {
            // c.a_4.a must have run first; reading the unset lateinit app throws.
            SQLiteDatabase db = com.pelrizo.support.ad.base.c.a_4.getApp().openOrCreateDatabase("ad_material.db", Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS material (id TEXT PRIMARY KEY, name TEXT, description TEXT, icon TEXT, company TEXT, download_url TEXT, bundle TEXT, version TEXT, save_path TEXT)");
            return db;
        }
    }
}
