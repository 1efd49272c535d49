/*
 * Moves a view's layout width and height linearly between the sizes given to setParams, writing
 * them on each animation frame and asking for a new layout.
 */
package com.pelranex.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout size from one height and width to another.
 */
public class ResizeAnimation extends Animation {

    private final View view;
    private int fromHeight;
    private int toHeight;
    private int fromWidth;
    private int toWidth;

    public ResizeAnimation(View view) {
        this.view = view;
    }

    /**
     * Until this is called, all four sizes are 0, so the view is held at zero size.
     */
    public void setParams(int fromHeight, int toHeight, int fromWidth, int toWidth) {
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        this.fromWidth = fromWidth;
        this.toWidth = toWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: from 100 to 300 at interpolated time 0.25 gives 100 + 200 × 0.25 = 150; the
        // cast truncates toward zero.
        layoutParams.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        layoutParams.width = (int) (fromWidth + (toWidth - fromWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
