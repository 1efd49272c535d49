/*
 * Shared constants: a fetch error code and one feature key name.
 */
package com.pelranex.service.FeatureSet;

public class RemoteConfigConstants {
    public static final int REMOTE_CONFIG_ERROR_FETCH = 1;

    public static final String NATIVE_CHECKOUT = "nativeCheckout";

}
