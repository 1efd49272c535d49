/*
 * Registers for, or unregisters from, Firebase push notifications.
 */
package com.pelranex.service;

public interface FirebaseNotificationService {
    void registerToPushNotifications();
    void unregisterFromPushNotifications();
}
