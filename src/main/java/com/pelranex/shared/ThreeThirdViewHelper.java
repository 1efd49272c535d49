/*
 * Splits a root view's width between a left pane and a right pane, and slides a third pane in over
 * the right side. calculateDimensions must run first: it waits for a layout pass, divides the
 * measured width by a percentage from resources, sizes and positions the panes, and reports the
 * split to a listener. open and close then animate between two states over 500 ms. detailsOpen
 * records which state holds, so a repeated call does nothing and returns false.
 * setLeftPanelFullWidth either widens the left pane across the whole width or restores the split.
 */
package com.pelranex.shared;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dralanor.coffeeshop.util.animator.WidthAnimator;
import com.dralanor.coffeeshop.util.view.ViewHelper;
import com.pelranex.R;

public class ThreeThirdViewHelper {

    private Context context;
    private View leftPane;
    private View rightPane;
    private View openablePane;
    /**
     * -1 means no split has been computed yet; hasCalculationBeenPerformed checks this.
     */
    private int leftPaneWidth = -1;
    private int rightPaneWidth = -1;
    private boolean detailsOpen;
    /**
     * Last measured root width. It starts at 0, so a layout pass that measures 0 does not count as
     * a change.
     */
    private int currentWidth;

    public ThreeThirdViewHelper(Context context, View leftPane, View rightPane, View openablePane) {
        this.context = context;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.openablePane = openablePane;
    }

    public void calculateDimensions(final View rootView, final Listener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = rootView.getMeasuredWidth();
                // A layout pass with an unchanged width, including a width of 0 before
                // measurement, leaves the listener registered so it can wait for the next pass.
                if (width != currentWidth) {
                    // The float cast keeps the fraction until the final truncation. For example, a
                    // width of 1000 and a ratio of 40 give a left pane of 400 and a right pane of
                    // 600.
                    leftPaneWidth = (int) ((float) width * context.getResources().getInteger(R.integer.shopping_list_width_ratio) / 100);
                    rightPaneWidth = width - leftPaneWidth;

                    ViewHelper.setViewWidth(leftPane, leftPaneWidth);
                    if (detailsOpen) {
                        // When the details are open, the right pane is narrowed to the left pane's
                        // width and shifted left by that width, so it covers the left pane's span.
                        ViewHelper.setViewWidth(rightPane, leftPaneWidth);
                        rightPane.setTranslationX(-leftPaneWidth);
                    } else {
                        ViewHelper.setViewWidth(rightPane, rightPaneWidth);
                    }
                    // The margin places the right pane where the left pane ends.
                    ViewHelper.setViewLeftMargin(rightPane, leftPaneWidth);
                    ViewHelper.setViewWidth(openablePane, rightPaneWidth);

                    currentWidth = width;
                    // The listener is removed after the first width change, so later resizes are
                    // not handled unless this method is called again.
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (listener != null) {
                        listener.onCalculationDone(leftPaneWidth, rightPaneWidth);
                    }
                }
            }
        });
    }

    public boolean close() {
        if (detailsOpen) {
            detailsOpen = false;

            // The right pane widens back from the left-pane width to the right-pane width while
            // its translation returns to 0, and the openable pane slides out by the right-pane
            // width.
            WidthAnimator widthAnimator = new WidthAnimator(rightPane, leftPaneWidth, rightPaneWidth);
            ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(rightPane, View.TRANSLATION_X, 0);
            ObjectAnimator openAnimator = ObjectAnimator.ofFloat(openablePane, View.TRANSLATION_X, rightPaneWidth);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(widthAnimator, moveAnimator, openAnimator);
            animatorSet.setDuration(500);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The openable pane is set to GONE only after the slide finishes, so it stays
                    // visible while it moves away.
                    openablePane.setVisibility(View.GONE);
                }
            });
            animatorSet.start();
            return true;
        }
        return false;
    }

    public boolean open() {
        if (!detailsOpen) {
            detailsOpen = true;

            WidthAnimator widthAnimator = new WidthAnimator(rightPane, rightPaneWidth, leftPaneWidth);
            ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(rightPane, View.TRANSLATION_X, -leftPaneWidth);

            // The openable pane is made visible and placed off to the right by the right-pane
            // width before it slides to 0.
            openablePane.setVisibility(View.VISIBLE);
            openablePane.setTranslationX(rightPaneWidth);
            ObjectAnimator openAnimator = ObjectAnimator.ofFloat(openablePane, View.TRANSLATION_X, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(widthAnimator, moveAnimator, openAnimator);
            animatorSet.setDuration(500);
            animatorSet.start();
            return true;
        }
        return false;
    }

    public boolean hasCalculationBeenPerformed() {
        return leftPaneWidth != -1;
    }

    public boolean usePhoneException() {
        return context.getResources().getBoolean(R.bool.usePhoneException);
    }

    public void setLeftPanelFullWidth(boolean fullWidth) {
        if (fullWidth) {
            // The right pane is pushed right by its own width while the left pane grows to the
            // full width.
            ObjectAnimator leftPaneTranslateAnim = ObjectAnimator.ofFloat(rightPane, View.TRANSLATION_X, rightPaneWidth);
            WidthAnimator widthAnimator = new WidthAnimator(leftPane, leftPaneWidth, leftPaneWidth + rightPaneWidth);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(leftPaneTranslateAnim, widthAnimator);
            animatorSet.start();
        } else {
            // The split is restored instantly, with no animation.
            ViewHelper.setViewWidth(leftPane, leftPaneWidth);
            ViewHelper.setViewWidth(rightPane, rightPaneWidth);
            ViewHelper.setViewLeftMargin(rightPane, leftPaneWidth);
            rightPane.setTranslationX(0);
        }


    }

    /**
     * Receives the computed widths once per successful calculation.
     */
    public interface Listener {

        void onCalculationDone(int leftPaneWidth, int rightPaneWidth);

    }

}
