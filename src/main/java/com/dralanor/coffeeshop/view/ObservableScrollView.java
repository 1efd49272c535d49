/*
 * Forwards every scroll change of the view to one optional listener and reports the scroll as
 * ended once no change has arrived for the delay. Each change re-arms a single pending end check,
 * so the listener hears onScrollEnd once per pause rather than once per change.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change, and the end of a scroll once the position has not
 * changed for SCROLL_END_DELAY ms.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * In milliseconds: with changes at 0 and 60 ms, the first check is cancelled and the end fires
     * at 160 ms.
     */
    private static final long SCROLL_END_DELAY = 100;

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollEnd(ObservableScrollView scrollView);
    }

    private ScrollViewListener scrollViewListener;
    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel the check posted by the
     * previous change.
     */
    private final Runnable scrollEndCheck = new Runnable() {
        @Override
        public void run() {
            // The listener is read when the check runs, so clearing it in the meantime drops the
            // end report.
            if (scrollViewListener != null) {
                scrollViewListener.onScrollEnd(ObservableScrollView.this);
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        // Removing before posting keeps at most one check queued; without it, each change would
        // fire its own onScrollEnd.
        removeCallbacks(scrollEndCheck);
        postDelayed(scrollEndCheck, SCROLL_END_DELAY);
    }
}
