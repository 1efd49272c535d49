package com.dralanor.coffeeshop.view.touchthroughpadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose top padding lets touches through to the views behind it: a touch that starts
 * above the content is not handled here.
 */
public class TouchThroughPaddingScrollView extends ScrollView {
    public TouchThroughPaddingScrollView(Context context) {
        super(context);
    }

    public TouchThroughPaddingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchThroughPaddingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getY() + getScrollY() < getPaddingTop()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }
}
