/*
 * Meets the push notification service interface with register and unregister methods that do
 * nothing.
 */
package com.pelranex.services

import com.pelranex.service.FirebaseNotificationService

class FirebaseNotificationServiceAndroid: FirebaseNotificationService {
    override fun registerToPushNotifications() {
    }

    override fun unregisterFromPushNotifications() {
    }
}
