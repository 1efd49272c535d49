/*
 * Static helpers for views: animated show and hide, soft-keyboard control, a one-shot layout
 * listener, and direct edits of layout params. Each size or margin setter changes the view's own
 * params object and sets it back, which requests a new layout; the margin setters cast through
 * marginParams.
 */
package com.dralanor.coffeeshop.util.view;

import android.content.Context;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * View sizes, margins, animated visibility and the soft keyboard.
 */
public final class ViewHelper {
    /**
     * Length in ms of each fade in setVisibilityAnimated.
     */
    private static final long VISIBILITY_ANIMATION_DURATION = 200;

    private ViewHelper() {
    }

    /**
     * Fades the view in (VISIBLE) or out (then GONE). A null view is ignored.
     */
    public static void setVisibilityAnimated(final View view, final boolean visible) {
        if (view == null) {
            return;
        }
        // Cancelling drops a pending fade-out's end action, so a view shown again in mid fade-out
        // is not set GONE afterwards.
        view.animate().cancel();
        if (visible) {
            // An already visible view, perhaps half faded, keeps its alpha and fades up from
            // there.
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(VISIBILITY_ANIMATION_DURATION);
        } else if (view.getVisibility() == View.VISIBLE) {
            // Only a visible view fades out; GONE or INVISIBLE views are left as they are.
            view.animate().alpha(0f).setDuration(VISIBILITY_ANIMATION_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                    // Alpha goes back to 1, so a later plain setVisibility(VISIBLE) shows the view
                    // fully.
                    view.setAlpha(1f);
                }
            });
        }
    }

    /**
     * Hides the keyboard of the context's window (the context must be an activity).
     */
    public static void closeSoftInput(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // With nothing focused, the decor view still supplies the window token; a context that
            // is not an activity does nothing.
            View view = focus != null ? focus : ((Activity) context).getWindow().getDecorView();
            closeSoftInput(view);
        }
    }

    public static void closeSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void focusAndShowSoftInput(View view) {
        // Focus comes first, since the input method serves the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Calls the listener once, on the next global layout of the view.
     */
    public static void onGlobalLayout(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before the listener runs, so a layout that the listener causes does not
                // call it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    /**
     * width is in pixels or a LayoutParams constant such as MATCH_PARENT; the view must already
     * have layout params.
     */
    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setViewTopMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.topMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setViewLeftMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.leftMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setViewRightMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.rightMargin = margin;
        view.setLayoutParams(params);
    }

    public static void setViewVerticalMargins(View view, int top, int bottom) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        params.topMargin = top;
        params.bottomMargin = bottom;
        view.setLayoutParams(params);
    }

    /**
     * Throws ClassCastException when the params carry no margins; with no params at all, the
     * calling setter fails with NullPointerException.
     */
    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }
}
