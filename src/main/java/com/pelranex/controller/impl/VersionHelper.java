/*
 * Converts a dotted version string into a single integer. Null or empty input returns 0 silently,
 * while a leading dot or fewer than two dots logs a warning and also returns 0.
 */
package com.pelranex.controller.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

public class VersionHelper {

    private final static String TAG = VersionHelper.class.getName();

    // Converts "major.minor.patch" into major * 100 + minor
    public static int createIntVersion(String verison) {
        int convertVersion = 0;
        if (!SCRATCHStringUtils.isNullOrEmpty(verison)) {
            // Rejects any string whose first and last dot coincide, which covers no dot and
            // exactly one dot, so "1.2" gives 0.
            if (verison.indexOf(".") == 0 || verison.indexOf(".") == verison.lastIndexOf(".")) {
                SCRATCHLogger.w(TAG, "Illegal version format " + verison);
            } else {
                String majorVersion = verison.substring(0, verison.indexOf("."));
                String minorVersion = verison.substring(verison.indexOf(".") + 1, verison.length());
                // Cuts the minor part at its next dot, dropping the patch, so "2.15.3" gives 2 *
                // 100 + 15 = 215; non-numeric parts make parseInt throw NumberFormatException.
                minorVersion = minorVersion.substring(0, minorVersion.indexOf("."));
                convertVersion = Integer.parseInt(majorVersion) * 100 + Integer.parseInt(minorVersion);
            }
        }

        return convertVersion;
    }
}
