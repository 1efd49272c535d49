/*
 * Holds shared map constants: two camera zoom levels and a default latitude and longitude.
 */
package com.pelranex.stores;

public class StoreLocatorHelper {
    public static final float DEFAULT_ZOOM_LEVEL = 2.5f;
    public static final float CAMERA_MOVE_ZOOM_LEVEL = 10f;

    public static final double DEFAULT_LATITUDE = 59.026968;
    public static final double DEFAULT_LONGITUDE = -101.969516;
}
