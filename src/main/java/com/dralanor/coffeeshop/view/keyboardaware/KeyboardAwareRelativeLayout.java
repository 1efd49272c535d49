/*
 * Infers whether the soft keyboard is open from changes in the layout's height. A same-width
 * shrink by more than a quarter of the display height counts as showing, and a same-width growth
 * by as much counts as hiding. The shown flag keeps the listener from hearing the same state twice
 * in a row.
 */
package com.dralanor.coffeeshop.view.keyboardaware;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that takes a drop in its height of more than a quarter of the screen for the
 * keyboard opening, and the height coming back for it closing.
 */
public class KeyboardAwareRelativeLayout extends RelativeLayout {
    private OnKeyboardStateChangeListener keyboardStateListener;
    /**
     * Starts false, so the first large shrink reports show; it flips only together with a listener
     * call.
     */
    private boolean keyboardShown;

    public KeyboardAwareRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardAwareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardAwareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardStateListener(OnKeyboardStateChangeListener keyboardStateListener) {
        this.keyboardStateListener = keyboardStateListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the first measure (oldh 0) and any change of width, leaving the flag as it was.
        if (oldh == 0 || w != oldw) {
            return;
        }
        // Example: on a 2000 px tall display the threshold is 500, so a drop from 1800 to 1200
        // (600) reports show, while a drop to 1400 (400) does not.
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (!keyboardShown && oldh - h > threshold) {
            keyboardShown = true;
            if (keyboardStateListener != null) {
                keyboardStateListener.onKeyboardShow();
            }
        } else if (keyboardShown && h - oldh > threshold) {
            keyboardShown = false;
            if (keyboardStateListener != null) {
                keyboardStateListener.onKeyboardHide();
            }
        }
    }
}
