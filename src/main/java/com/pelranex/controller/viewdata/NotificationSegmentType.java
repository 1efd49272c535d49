/*
 * Notification categories, used to identify segments and to key their change requests.
 */
package com.pelranex.controller.viewdata;

public enum NotificationSegmentType {
    Generic,
    Orders,
    Flyers,
    Recipes,
    Offers,
    Store,
    Stamps
}
