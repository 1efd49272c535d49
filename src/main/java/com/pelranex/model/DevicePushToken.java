/*
 * Read-only view of a push token string and its sandbox flag.
 */
package com.pelranex.model;

public interface DevicePushToken {

    String value();

    boolean isSandbox();
}
