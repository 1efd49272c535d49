/*
 * Compares the running SDK level with fixed API levels; each check is true on that release and
 * every later one.
 */
package com.pelranex.shared;

import android.os.Build;

public class PlatformUtil {
    public static boolean isMarshmallowOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isNougatOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
