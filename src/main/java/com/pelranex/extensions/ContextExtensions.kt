/*
 * Context helpers that read the current resources for language and status bar height, or ask
 * DeviceUtil.
 */
package com.pelranex.extensions

import android.content.Context
import android.os.Build
import com.pelranex.shared.DeviceUtil

fun Context.isLanguageFrench() = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> resources.configuration.locales[0].language == "fr"
    else -> resources.configuration.locale.language == "fr"
}

val Context.statusBarHeight: Int
    get() {
        // The platform dimension is looked up by name; an id of 0 means it was not found, so the
        // height falls back to 0.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return when {
            statusBarHeightId > 0 -> resources.getDimensionPixelSize(statusBarHeightId)
            else -> 0
        }
    }

fun Context.isTablet() = DeviceUtil.isTablet(this)
