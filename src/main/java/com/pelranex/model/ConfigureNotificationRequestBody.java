/*
 * Read-only view of one flag saying whether mobile notifications are on.
 */
package com.pelranex.model;

public interface ConfigureNotificationRequestBody {

	boolean mobileNotificationsEnabled();
}
