/*
 * Passes the layout's removal from its window to one optional listener, calling it after the
 * superclass has finished its own detach handling.
 */
package com.dralanor.coffeeshop.view.detachable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells a listener when it leaves its window.
 */
public class DetachableRelativeLayout extends RelativeLayout {
    public interface OnDetachListener {
        void onDetachedFromWindow(DetachableRelativeLayout view);
    }

    /**
     * Only one listener is held: a later setOnDetachListener call replaces it, and null turns the
     * callback off.
     */
    private OnDetachListener onDetachListener;

    public DetachableRelativeLayout(Context context) {
        super(context);
    }

    public DetachableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetachableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDetachListener(OnDetachListener onDetachListener) {
        this.onDetachListener = onDetachListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onDetachListener != null) {
            onDetachListener.onDetachedFromWindow(this);
        }
    }
}
