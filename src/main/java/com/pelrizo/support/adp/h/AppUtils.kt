/*
 * Asks the PackageManager for the package. Only NameNotFoundException gives false; any other
 * exception propagates to the caller.
 */
package com.pelrizo.support.adp.h

import android.content.pm.PackageManager

/**
 * Looks up apps on the device.
 */
object AppUtils {
    fun isAppInstalled(packageName: String) = try {
        com.pelrizo.support.adp.c.getApp().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
