/*
 * Runs the login screen's enter and exit animations. On entry the base form slides up from one
 * full height below its place while the login form stays transparent until the slide ends. On exit
 * the login form is hidden at once, the base form slides down and the activity finishes with no
 * window transition. prepareWindow turns off the opening transition, so these slides are the only
 * motion.
 */
package com.pelranex.account;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.pelranex.BaseActivity;

public class LoginActivityDelegateHelper {

    public static void prepareWindow(final BaseActivity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        activity.overridePendingTransition(0, 0);
    }

    public static void animateIn(final View loginForm, final View baseForm, final Bundle savedInstanceState) {
        // Only a fresh launch animates; after a restore the forms stay where they are and fully
        // visible.
        if (savedInstanceState == null) {
            // Waits for layout because the measured height is still zero before the first layout
            // pass, which would make the slide start in place.
            ViewHelper.onGlobalLayout(baseForm, () -> {
                final int height = baseForm.getMeasuredHeight();
                baseForm.setTranslationY(height);
                baseForm.animate()
                        .translationY(0)
                        .setDuration(500)
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(() -> loginForm.setAlpha(1))
                        .start();
            });
            // Hidden right away, before the layout callback fires, and made visible again only
            // when the slide-in ends.
            loginForm.setAlpha(0);
        }
    }

    public static void animateOut(final View loginForm, final View baseForm, final BaseActivity activity) {
        loginForm.setAlpha(0);
        // Uses the current measured height, so the form ends just past its own height; the exit
        // takes 250 ms against 500 ms for entry.
        final int height = baseForm.getMeasuredHeight();
        baseForm.animate()
                .translationY(height)
                .setDuration(250)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> {
                    activity.finish();
                    // Called after finish so the closing transition is suppressed too.
                    activity.overridePendingTransition(0, 0);
                }).start();
    }
}
