/*
 * Each frame of this ValueAnimator writes the current int into the view's layout params and sets
 * them back, which lays the view out again.
 */
package com.dralanor.coffeeshop.util.animator;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates a view's layout width from one pixel value to another.
 */
public class WidthAnimator extends ValueAnimator {
    public WidthAnimator(final View view, int fromWidth, int toWidth) {
        setIntValues(fromWidth, toWidth);
        addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The view must have layout params when the animation runs; the caller sets
                // duration and starts it.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
    }
}
