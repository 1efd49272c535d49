/*
 * Mutable query data for a social user: email, social user id, timestamp and user signature, all
 * strings with a getter and a setter each.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

public interface SocialUserQueryViewData extends Serializable {
    @ObjectiveCName("email")
    String getEmail();

    @ObjectiveCName("socialUserId")
    String getSocialUserId();

    /**
     * Timestamp is a String rather than a number or Date, so its format is set by whoever fills
     * it.
     */
    @ObjectiveCName("timestamp")
    String getTimestamp();

    @ObjectiveCName("userSignature")
    String getUserSignature();

    @ObjectiveCName("setEmail:")
    void setEmail(final String email);

    @ObjectiveCName("setSocialUserId:")
    void setSocialUserId(final String socialUserId);

    @ObjectiveCName("setTimestamp:")
    void setTimestamp(final String timestamp);

    @ObjectiveCName("setUserSignature:")
    void setUserSignature(final String userSignature);
}
