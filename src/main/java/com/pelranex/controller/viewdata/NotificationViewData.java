/*
 * Three flags telling whether offer, flyer and other notifications are enabled.
 */
package com.pelranex.controller.viewdata;

public interface NotificationViewData {

    boolean areOffersNotificationsEnabled();

    boolean areOtherNotificationsEnabled();

    boolean areFlyerNotificationsEnabled();
}
