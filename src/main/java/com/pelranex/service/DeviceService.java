/*
 * Exposes details of the host device and app: platform, marketing and device names, identifier,
 * app and OS versions, language, and whether mail can be sent. Each string getter is marked
 * non-null.
 */
package com.pelranex.service;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

public interface DeviceService {
    @ParametersAreNonnullByDefault
    enum Platform {
        /**
         * The two platforms a build can report; iOS keeps its mixed-case constant name.
         */
        ANDROID, iOS
    }

    @ObjectiveCName("nativePlatform")
    @Nonnull
    Platform getNativePlatform();

    @ObjectiveCName("deviceMarketingName")
    @Nonnull
    String getDeviceMarketingName();

    @ObjectiveCName("deviceId")
    @Nonnull
    String getDeviceId();

    @ObjectiveCName("appVersion")
    @Nonnull
    String getAppVersion();

    @ObjectiveCName("osVersion")
    @Nonnull
    String getOsVersion();

    /**
     * The only member without an Objective-C name; it returns a primitive, so no nullability
     * marker applies.
     */
    boolean canSendMail();

    @ObjectiveCName("deviceLanguage")
    @Nonnull
    String getDeviceLanguage();

    @ObjectiveCName("deviceName")
    @Nonnull
    String getDeviceName();
}
