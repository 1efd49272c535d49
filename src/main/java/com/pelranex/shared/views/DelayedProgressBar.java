/*
 * A progress bar that appears only if work lasts longer than 500 ms. Once shown, it stays until at
 * least 1000 ms after show() was called before fading out. showNeeded marks whether a show is
 * pending or active, and showTime records when it was requested. Both the fade-in and the fade-out
 * take 200 ms.
 */
package com.pelranex.shared.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.dralanor.coffeeshop.util.concurrent.ThreadUtil;

public class DelayedProgressBar extends ProgressBar {

    private static final long DELAY_UNTIL_SHOWN = 500;
    private static final long MINIMUM_DURATION = 1000;
    private static final long FADE_DURATION = 200;

    private long showTime;
    private boolean showNeeded;

    public DelayedProgressBar(Context context) {
        super(context);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DelayedProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void show() {
        // A repeated show while one is pending or active is ignored, and showTime keeps its first
        // value.
        if (!showNeeded) {
            showNeeded = true;
            showTime = System.currentTimeMillis();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A hide() within the first 500 ms clears showNeeded, so this delayed run does
                    // nothing.
                    if (showNeeded) {
                        // If the view has no window token it is detached, so the fade-in is
                        // skipped.
                        if (getWindowToken() != null) {
                            setAlpha(0);
                            setVisibility(View.VISIBLE);
                            animate().cancel();
                            animate().alpha(1).setDuration(FADE_DURATION).setListener(null).start();
                        }
                    }
                }
            }, DELAY_UNTIL_SHOWN);
        }
    }

    public void hide() {
        if (showNeeded) {
            showNeeded = false;
            // If the bar never became visible, there is nothing to fade out.
            if (getVisibility() == View.VISIBLE) {
                // The delta is counted from the show() call and includes the 500 ms delay. A hide
                // at 700 ms waits 300 ms more before fading, while a hide at 1200 ms fades at
                // once.
                final long delta = System.currentTimeMillis() - showTime;
                if (delta > MINIMUM_DURATION) {
                    doHide();
                } else {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getWindowToken() != null) {
                                doHide();
                            }
                        }
                    }, MINIMUM_DURATION - delta);
                }
            }
        }
    }

    private void doHide() {
        animate().cancel();
        animate().alpha(0).setDuration(FADE_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view becomes GONE only once the fade-out has finished.
                setVisibility(View.GONE);
            }
        }).start();
    }
}
