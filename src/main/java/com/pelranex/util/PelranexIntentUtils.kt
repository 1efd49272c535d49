package com.pelranex.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.pelranex.recipe.ShareContentReceiver
import com.pelranex.service.analytics.ShareContentType

/**
 * Intents the app sends to other apps.
 */
class PelranexIntentUtils {
    companion object {
        /**
         * Opens the system share sheet with the text; the app the user picks is reported to
         * ShareContentReceiver together with the content's id and type, for analytics.
         */
        @JvmStatic
        fun createShareContentIntent(context: Context, contentId: String?, text: String?, shareContentType: ShareContentType) {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, contentId)
                putExtra(Intent.EXTRA_TEXT, text)
            }
            val receiverIntent = Intent(context, ShareContentReceiver::class.java).apply {
                putExtra(ShareContentReceiver.SHARE_CONTENT_ID, contentId)
                putExtra(ShareContentReceiver.SHARE_TYPE, shareContentType.value)
            }
            val pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            context.startActivity(Intent.createChooser(sendIntent, null, pendingIntent.intentSender))
        }
    }
}
