/*
 * Records which app a user shared content to. It reads the component the system share chooser
 * reports together with the content id and share type extras, maps the chosen package to a
 * ShareDestination and sends all three to the analytics controller. The mapping matches known
 * package names first, then the device's default SMS app, and then narrows one cloud drive class
 * to a clipboard copy.
 */
package com.pelranex.recipe

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Telephony

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.controller.AnalyticsController
import com.pelranex.service.analytics.ShareContentType
import com.pelranex.service.analytics.ShareDestination

@ItchInjectable
class ShareContentReceiver : BroadcastReceiver() {
    /**
     * Set by the injection in init; onReceive uses it without a check.
     */
    internal lateinit var analyticsController: AnalyticsController

    companion object {
        /**
         * Extra keys the broadcast must carry; if either one is missing, the value passed to
         * analytics is null.
         */
        const val SHARE_CONTENT_ID = "contentId"
        const val SHARE_TYPE = "shareType"
    }

    init {
        // Runs when the system creates the receiver, so analyticsController is set before any
        // onReceive.
        AndroidScope.get().inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The chooser supplies the app the user picked in this extra; when it is missing, the
        // package is null and the destination becomes OTHER.
        val fullComponent = intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        val packageName = fullComponent?.packageName
        val className = fullComponent?.className
        val contentId = intent?.getStringExtra(SHARE_CONTENT_ID)
        // When the extra is missing, type stays null and ShareContentType is not called.
        val type = intent?.getStringExtra(SHARE_TYPE)?.let {
            ShareContentType.getContentType(it)
        }

        val shareDestination = getShareDestinationFromPackageName(packageName, className, context)
        analyticsController.trackShareContent(
                contentId,
                type,
                shareDestination
        )
    }

    /**
     * For example, a package equal to the default SMS app's package and not in the fixed list maps
     * to MESSAGE.
     */
    private fun getShareDestinationFromPackageName(packageName: String?, className: String?, context: Context?): ShareDestination {
        val destination = when (packageName) {
            "com.google.android.apps.docs",
            "com.microsoft.skydrive" -> ShareDestination.CLOUD_DRIVE
            "com.google.android.gm",
            "com.samsung.android.email.provider",
            "me.bluemail.mail",
            "com.easilydo.mail" -> ShareDestination.EMAIL
            "com.facebook.katana" -> ShareDestination.FACEBOOK
            "com.facebook.orca" -> ShareDestination.FACEBOOK_MESSENGER
            "com.instagram.android" -> ShareDestination.INSTAGRAM
            // This branch comes before the default SMS comparison, so a null package maps to OTHER
            // even if no default SMS app is set and that lookup also returns null.
            null -> ShareDestination.OTHER
            Telephony.Sms.getDefaultSmsPackage(context) -> ShareDestination.MESSAGE
            "com.google.android.keep" -> ShareDestination.NOTES
            "com.twitter.android" -> ShareDestination.TWITTER
            else -> ShareDestination.OTHER
        }



        // Drive's "copy to clipboard" target shares the Drive package but is reported as a copy
        return when {
            // The class is checked only after the package has mapped to CLOUD_DRIVE; any other
            // class in that package stays CLOUD_DRIVE.
            className != null && destination == ShareDestination.CLOUD_DRIVE && className == "com.google.android.apps.docs.drive.clipboard.SendTextToClipboardActivity" -> ShareDestination.COPY
            else -> destination
        }
    }
}
