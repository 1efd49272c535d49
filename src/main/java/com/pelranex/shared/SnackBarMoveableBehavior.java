/*
 * A CoordinatorLayout behavior that shifts a child view upward so it stays clear of any Snackbar
 * laid over it. layoutDependsOn registers Snackbar layouts as dependencies, and each change or
 * removal of one calls updateTranslation. That method recomputes the offset from all attached,
 * overlapping Snackbars and then either animates the child there or jumps to it. mFabTranslationY
 * caches the last applied offset so repeated callbacks with the same result do nothing.
 */
package com.pelranex.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class SnackBarMoveableBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Last offset applied to the child; it starts at 0, which is also the value when no Snackbar
     * overlaps.
     */
    private float mFabTranslationY;

    public SnackBarMoveableBehavior() {
    }

    public SnackBarMoveableBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            updateTranslation(parent, child, dependency);
        }
        // Returns false even though the child's translation may have changed.
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            updateTranslation(parent, child, dependency);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent (CoordinatorLayout) lay out the child
        parent.onLayoutChild(child, layoutDirection);
        // Returning true tells the coordinator the child is already laid out, so it does not lay
        // it out a second time.
        return true;
    }

    private void updateTranslation(CoordinatorLayout parent, View child, View dependency) {
        // A hidden child is skipped and the cached offset stays as it was, so the next visible
        // update still compares against the old value.
        if (child.getVisibility() != View.VISIBLE)
            return;

        final float translationY = getFabTranslationYForSnackbar(parent, child);
        if (mFabTranslationY == translationY)
            return;

        mFabTranslationY = translationY;

        // Jumps of more than about two thirds of the child's height are animated, and smaller ones
        // are set directly so the child follows the Snackbar's slide frame by frame. For example,
        // with a 60 px child the threshold is 40.02 px, so going from 0 to -48 animates while
        // going from 0 to -20 is set at once.
        if (Math.abs(ViewCompat.getTranslationY(child) - translationY) > child.getHeight() * 0.667f) {
            // The animation also resets scale and alpha to 1.
            ViewCompat.animate(child)
                    .translationY(translationY)
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setListener(null);
        } else {
            // Cancels any running animation first so it cannot overwrite the translation set next.
            ViewCompat.animate(child).cancel();
            ViewCompat.setTranslationY(child, translationY);
        }
    }

    /**
     * Returns the most negative value of translationY minus height across attached Snackbars that
     * overlap the child, and never more than 0. For example, a 48 px Snackbar at rest gives -48,
     * and the same Snackbar slid halfway in at translation 24 gives -24.
     */
    private float getFabTranslationYForSnackbar(CoordinatorLayout parent, View child) {
        float minOffset = 0;
        final List<View> dependencies = parent.getDependencies(child);
        for (int i = 0, z = dependencies.size(); i < z; i++) {
            final View view = dependencies.get(i);
            if (view instanceof Snackbar.SnackbarLayout && ViewCompat.isAttachedToWindow(view)
                    && parent.doViewsOverlap(child, view)) {
                minOffset = Math.min(minOffset, ViewCompat.getTranslationY(view) - view.getHeight());
            }
        }

        return minOffset;
    }
}
