package com.dralanor.coffeeshop.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;

public final class MultiWindowUtil {
    private MultiWindowUtil() {
    }

    /**
     * True unless the view's activity runs in multi-window or picture-in-picture mode. False
     * without a view: nothing on screen to start a transition from.
     */
    public static boolean isAppInNaturalWindow(View view) {
        if (view == null) {
            return false;
        }
        Activity activity = findActivity(view.getContext());
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        return !activity.isInMultiWindowMode() && !activity.isInPictureInPictureMode();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
