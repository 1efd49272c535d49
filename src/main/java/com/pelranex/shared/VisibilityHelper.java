package com.pelranex.shared;

import android.view.View;

/**
 * Shows and hides views with a vertical slide.
 */
public class VisibilityHelper {

    private static final long SLIDE_DURATION_MS = 300;

    /**
     * Slides the view up into place, or down out of sight and then GONE. A view already in the
     * asked state is left alone.
     */
    public static void setVisibleWithSlide(final View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (visible) {
            if (view.getVisibility() == View.VISIBLE && view.getTranslationY() == 0) {
                return;
            }
            view.setVisibility(View.VISIBLE);
            // Before the first layout the height is 0; the view then just appears.
            view.setTranslationY(view.getHeight());
            view.animate().translationY(0).setDuration(SLIDE_DURATION_MS).withEndAction(null).start();
        } else {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.animate().translationY(view.getHeight()).setDuration(SLIDE_DURATION_MS)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(View.GONE);
                            view.setTranslationY(0);
                        }
                    }).start();
        }
    }
}
