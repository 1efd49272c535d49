/*
 * Declares read-only accessors for a user update request: twelve nullable strings, latitude and
 * longitude among them as text rather than numbers, plus three primitive notification flags that
 * cannot be null.
 */
package com.pelranex.model;

import javax.annotation.Nullable;

public interface UpdateUserRequest {
    @Nullable String platform();
    @Nullable String deviceId();
    @Nullable String deviceName();
    @Nullable String osVersion();
    @Nullable String airmilesNumber();
    @Nullable String bannerInd();
    @Nullable String locale();
    @Nullable String latitude();
    @Nullable String longitude();
    @Nullable String homeStore();
    @Nullable String webGui();
    @Nullable String pushProvider();
    boolean offerNotificationsEnabled();
    boolean flyerNotificationsEnabled();
    boolean otherNotificationsEnabled();
}
