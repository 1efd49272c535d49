/*
 * Answers device questions: a cached year class that ranks the device as low or high end, tablet
 * flags read from resource booleans, and app version and OS details formatted as text.
 * loadDeviceYear must run before the tier checks mean anything, and until its background task
 * finishes deviceYear stays 0.
 */
package com.pelranex.shared

import android.content.Context
import android.content.pm.PackageManager

import com.facebook.device.yearclass.YearClass
import com.dralanor.coffeeshop.util.locale.LocaleHelper
import com.pelranex.R

import kotlin.jvm.JvmStatic

import org.jetbrains.anko.doAsync

private const val PREF_FILE = "YearClass"
private const val PREF_NAME = "yearclass"

object DeviceUtil {

    private var deviceYear = 0

    /**
     * A year of exactly 2012 is neither low nor high end, while any year under 2012, including the
     * unloaded 0, counts as low end.
     */
    @JvmStatic
    val isLowEndDevice: Boolean
        get() = deviceYear < 2012

    @JvmStatic
    val isHighEndDevice: Boolean
        get() = deviceYear >= 2013

    fun loadDeviceYear(context: Context) {
        doAsync {
            val sharedPrefs = context.getSharedPreferences(PREF_FILE,
                    Context.MODE_PRIVATE)
            // The year class is cached since computing it is costly
            var year = if (sharedPrefs.contains(PREF_NAME)) {
                sharedPrefs.getInt(PREF_NAME, -1)
            } else {
                -1
            }

            // -1 covers both a missing pref and a stored -1, so the year class is computed and
            // saved once, on first run.
            if (year == -1) {
                year = YearClass.get(context)
                sharedPrefs.edit()
                        .putInt(PREF_NAME, year)
                        .apply()
            }
            // Set from the background task, so tier checks made before it finishes still see the
            // previous value.
            deviceYear = year
        }
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(
            R.bool.isTablet)

    @JvmStatic
    fun isTabletWide(context: Context): Boolean = context.resources.getBoolean(
            R.bool.isTabletWide)

    @JvmStatic
    fun getAppVersion(context: Context): String? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName,
                    0)

            packageInfo?.let {
                return packageInfo.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Null when the package lookup throws NameNotFoundException or returns no info.
        return null
    }

    @JvmStatic
    fun getAppCode(): String = "12972011"

    @JvmStatic
    fun getFormattedVersionNameAndCode(context: Context): String = getAppVersion(
            context) + " (" + getAppCode() + ")"

    @JvmStatic
    fun getDeviceInformation(context: Context): String {
        var deviceInformation = "os version = " + android.os.Build.VERSION.RELEASE + "\n"
        deviceInformation += "language = " + LocaleHelper.getLocale(
                context) + "\n"
        deviceInformation += "model = " + android.os.Build.MODEL + "\n"
        deviceInformation += "app version = " + getFormattedVersionNameAndCode(
                context)
        return deviceInformation
    }

    @JvmStatic
    // return everything in getDeviceInformation except language and model for a shorter additional details view
    fun getShortDeviceInformation(context: Context): String {
        var deviceInformation = "os version = " + android.os.Build.VERSION.RELEASE + "\n"
        deviceInformation += "app version = " + getFormattedVersionNameAndCode(
                context)
        return deviceInformation
    }
}
