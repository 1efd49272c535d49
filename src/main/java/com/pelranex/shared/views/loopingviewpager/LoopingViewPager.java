/*
 * Loops a LoopingPagerAdapter's pages and turns them on a timer. A page-change listener added in
 * the constructor does two jobs. It maps pager positions to list indices for the indicator
 * listeners. When a scroll settles on one of the two copy pages, it jumps without animation to the
 * real page holding the same item. A runnable posted on a main-thread Handler advances one page
 * and reposts itself every interval. pauseAutoScroll, resumeAutoScroll and the attach and detach
 * callbacks add and remove that runnable, and autoScrollPaused keeps a pause in force across
 * detach and reattach.
 */
package com.pelranex.shared.views.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that loops through a LoopingPagerAdapter's items and turns the page by itself every
 * few seconds. Indicator listeners receive real item positions, never the copies' positions.
 */
public class LoopingViewPager extends ViewPager {

    /**
     * Delay between turns, and also before the first turn after each resume.
     */
    private static final int AUTO_SCROLL_INTERVAL_MS = 5000;

    public interface IndicatorPageChangeListener {
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    /**
     * For listeners that only want the page changes.
     */
    public abstract static class SimpleIndicatorPageChangeListener implements IndicatorPageChangeListener {
        @Override
        public void onIndicatorProgress(int selectingPosition, float progress) {
        }
    }

    /**
     * Called in the order added; adding the same listener twice makes it get every call twice, and
     * remove drops one entry.
     */
    private final List<IndicatorPageChangeListener> indicatorPageChangeListeners = new ArrayList<>();
    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Moves one page on, wrapping to 0 only past the last page. With 3 looping items
                // (5 pages), a turn from 3 lands on 4, the copy of item 0, and the settle handler
                // then jumps to 1.
                setCurrentItem(getCurrentItem() + 1 < adapter.getCount() ? getCurrentItem() + 1 : 0, true);
            }
            // Reposts itself even when it did not move, so the timer stays alive until its
            // callbacks are removed.
            autoScrollHandler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };
    private boolean autoScrollPaused;
    /**
     * Last page reported by onPageSelected; read when scrolling settles to tell whether the pager
     * rests on a copy.
     */
    private int previousPosition;

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Iterates over a copy so a listener may add or remove listeners during the call.
                for (IndicatorPageChangeListener listener : new ArrayList<>(indicatorPageChangeListeners)) {
                    listener.onIndicatorProgress(getIndicatorPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                previousPosition = position;
                for (IndicatorPageChangeListener listener : new ArrayList<>(indicatorPageChangeListeners)) {
                    listener.onIndicatorPageChange(getIndicatorPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the pager rests on a copy, it jumps to the real item without animation.
                LoopingPagerAdapter<?> adapter = loopingAdapter();
                // Acts only when the pager has settled and the adapter actually loops, that is,
                // infinite with at least two items.
                if (state != SCROLL_STATE_IDLE || adapter == null || !adapter.isInfinite() || adapter.getListCount() <= 1) {
                    return;
                }
                // With 3 items the pages are 0 to 4: resting on 0, the copy of item 2, jumps to 3;
                // resting on 4, the copy of item 0, jumps to 1.
                if (previousPosition == 0) {
                    setCurrentItem(adapter.getListCount(), false);
                } else if (previousPosition == adapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Every new adapter starts on its first real item.
        setCurrentPage(0);
    }

    /**
     * Shows the item at this index of the adapter's list.
     */
    public void setCurrentPage(int listPosition) {
        LoopingPagerAdapter<?> adapter = loopingAdapter();
        boolean looping = adapter != null && adapter.isInfinite() && adapter.getListCount() > 1;
        // In a looping adapter the real items sit one page later, so list index 0 is page 1.
        setCurrentItem(looping ? listPosition + 1 : listPosition, false);
    }

    public int getIndicatorCount() {
        LoopingPagerAdapter<?> adapter = loopingAdapter();
        if (adapter != null) {
            return adapter.getListCount();
        }
        // For any other adapter its page count is the dot count, and with no adapter the count is
        // 0.
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    public void addIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorPageChangeListeners.add(listener);
    }

    public void removeIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        indicatorPageChangeListeners.remove(listener);
    }

    /**
     * Stops the page turning until resumeAutoScroll, as after a tap on a page.
     */
    public void pauseAutoScroll() {
        autoScrollPaused = true;
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    public void resumeAutoScroll() {
        autoScrollPaused = false;
        // Removing first leaves at most one pending turn however often this is called.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer on attach unless it was paused.
        if (!autoScrollPaused) {
            resumeAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it does not keep posting while detached; the paused flag is left as
        // it was.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        super.onDetachedFromWindow();
    }

    private int getIndicatorPosition(int position) {
        LoopingPagerAdapter<?> adapter = loopingAdapter();
        // Positions of a non-looping adapter are passed on unchanged.
        return adapter == null ? position : adapter.getListPosition(position);
    }

    private LoopingPagerAdapter<?> loopingAdapter() {
        return getAdapter() instanceof LoopingPagerAdapter ? (LoopingPagerAdapter<?>) getAdapter() : null;
    }
}
