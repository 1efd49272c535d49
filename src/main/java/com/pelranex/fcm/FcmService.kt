/*
 * Turns each incoming data message into a notification that opens MainSectionsActivity when
 * tapped, carrying the whole data map as a PushNotificationPayload.
 */
package com.pelranex.fcm

import android.app.PendingIntent
import android.util.Log

import androidx.core.app.NotificationCompat

import com.crashlytics.android.Crashlytics
import com.google.firebase.messaging.RemoteMessage
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.main.PushNotificationPayload

class FcmService : BaseFcmService() {


    override fun onMessageReceived(message: RemoteMessage) {

        try {

            val data = message.data

            // A message without a "message" key throws here, and the catch below logs it, so no
            // notification is posted.
            val pushMessage = data["message"] ?: throw IllegalStateException("Invalid GCM message, missing 'message' $data")

            val openAppIntent = Henson.with(applicationContext).gotoMainSectionsActivity().pushNotificationPayload(PushNotificationPayload(data)).build()
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
            // extras, so a tap on any shown push delivers the latest payload.
            val notificationIntent = PendingIntent.getActivity(applicationContext, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val builder = baseNotificationBuilder(channelId)
                    .setContentTitle(getString(R.string.app_name))
                    .setStyle(
                            NotificationCompat.BigTextStyle()
                                    .bigText(pushMessage)
                                    .setSummaryText("")
                    )
                    .setContentIntent(notificationIntent)


            createNotificationChannel()
            notificationManager.notify(0, builder.build())

        } catch (t: Throwable) {
            // Catching Throwable keeps any failure, including a bad payload, from escaping the
            // messaging callback; it goes to Logcat and Crashlytics instead.
            Log.e(TAG, "Unhandled error in push", t)
            Crashlytics.logException(t)
        }

    }

    companion object {
        private val TAG = FcmService::class.java.name
    }
}
