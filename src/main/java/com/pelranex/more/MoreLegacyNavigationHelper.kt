/*
 * Builds the Intent that opens the user profile screen through the Henson navigation builder, for
 * the given context.
 */
package com.pelranex.more

import android.content.Context
import android.content.Intent

import com.pelranex.Henson

import kotlin.jvm.JvmStatic

object MoreLegacyNavigationHelper {
    @JvmStatic
    fun userProfileClicked(context: Context): Intent {
        return Henson.with(context)
                .gotoUserProfileActivity()
                .build()
    }
}
