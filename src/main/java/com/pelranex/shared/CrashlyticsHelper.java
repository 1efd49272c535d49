/*
 * Records the passed context's runtime class name under the Crashlytics string key
 * currentActivity.
 */
package com.pelranex.shared;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsHelper {
    public static void logCrashlyticsData(Context context)
    {
        //Log className
        String className = context.getClass().getName();
        Crashlytics.setString("currentActivity", className);
    }
}
