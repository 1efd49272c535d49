/*
 * Builds and posts system notifications for push messages, and hands each new messaging token to
 * RegistrationService. onCreate fetches the NotificationManager that every posting helper uses, so
 * those helpers work only once the service is created. Subclasses build a notification from
 * baseNotificationBuilder, call createNotificationChannel, then notify. buildNormalPush follows
 * the same path for a plain RemoteMessage notification that opens MainSectionsActivity.
 */
package com.pelranex.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelranex.R
import com.pelranex.main.MainSectionsActivity

abstract class BaseFcmService : FirebaseMessagingService() {

    /**
     * Rebuilt on each read. Request code 0 with FLAG_UPDATE_CURRENT makes the system reuse a
     * matching pending intent and update it rather than add a new one.
     */
    private val openAppIntent: PendingIntent
        get() {

            val openAppIntent = Intent(applicationContext, MainSectionsActivity::class.java)
            return PendingIntent.getActivity(applicationContext, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

    protected lateinit var notificationManager: NotificationManager

    /**
     * Recomputed on each read but always yields the same string, so the channel that is created
     * and the builders that name it agree.
     */
    protected val channelId: String
        get() = R.string.app_name.toString() + "_Notifs"

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        startService(RegistrationService.newIntent(this, token))
    }

    protected fun buildNormalPush(notification: RemoteMessage.Notification?) {
        // The title fills both the collapsed text and the expanded big text, and the body appears
        // only as the summary line.
        val builder = baseNotificationBuilder(channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notification?.title)
                .setStyle(
                        NotificationCompat.BigTextStyle()
                                .bigText(notification?.title)
                                .setSummaryText(notification?.body)
                )
                .setContentIntent(openAppIntent)


        createNotificationChannel()
        // Fixed id 0, so each new push replaces the one currently shown instead of stacking.
        notificationManager.notify(0, builder.build())
    }

    protected fun createNotificationChannel() {

        // Channels exist only from API 26. Creating one that already exists keeps the user's
        // settings, so calling this before every notify is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val notificationChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    protected fun baseNotificationBuilder(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notify)
                .setAutoCancel(true)
                .setColorized(true)
                .setColor(resources.getColor(R.color.accent))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }
}
