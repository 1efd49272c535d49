package com.dralanor.coffeeshop.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts the phone, share, mail and store apps. Each call throws ActivityNotFoundException when no
 * app can take the intent.
 */
object IntentUtil {

    fun sendPhoneIntent(context: Context, phoneNumber: String?) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber ?: ""))))
    }

    fun sendSharingIntent(context: Context, subject: String?, chooserTitle: String?, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /**
     * "mailto:" limits the choice to mail apps.
     */
    fun sendEmailIntentUsingEmailClients(context: Context, to: Array<out String?>, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, to)
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
        context.startActivity(intent)
    }

    /**
     * Opens the app's page in the Play Store app, or in the browser without it.
     */
    fun openAppInPlaystore(context: Context) {
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
