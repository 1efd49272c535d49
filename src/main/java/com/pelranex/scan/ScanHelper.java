/*
 * Holds the request codes 12 and 13 for the scanner and the camera permission; both static methods
 * throw IllegalStateException on every call, so neither starts a scan nor handles its result.
 */
package com.pelranex.scan;

import android.app.Activity;
import android.content.Context;

import com.pelranex.controller.viewdata.ProductViewData;

public class ScanHelper {

    public static final int SCAN_REQUEST_CODE = 12;
    public static final int CAMERA_PERMISSION_REQUEST = 13;

    public static void launchScanner(Activity activity, String screenSource) {
        throw new IllegalStateException("handleScanResult shouldn't be called");
    }

    public static void handleScanResult(Context context, ProductViewData productViewData) {
        throw new IllegalStateException("handleScanResult shouldn't be called");
    }
}
