/*
 * Possible push origins; OTHER is what handlers return for payloads they do not recognise.
 */
package com.pelranex.controller.notifications;

public enum PushNotificationSource {
    OVERTURE,
    SIMPLIFY,
    STAMPS,
    OTHER,
}
