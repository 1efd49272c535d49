package com.dralanor.coffeeshop.systembar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorRes;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Utility class that allow to set the tint color of the system bars
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SystemBarTintUtils {
    private Activity activity;
    private Resources resources;

    /**
     * Null until init() runs on KitKat or later; while null, color and alpha setters do nothing
     * and insets use the action bar fallback.
     */
    private SystemBarTintManager tintManager;

    public SystemBarTintUtils(Activity activity) {
        this.activity = activity;
        this.resources = activity.getResources();
    }

    public void init() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        setBaseAlpha();
    }

    /**
     * Set default color alpha of navigation and status bars
     */
    private void setBaseAlpha() {
        // Navigation bar tint starts fully transparent, status bar tint at 80% opacity.
        tintManager.setNavigationBarAlpha(0);
        tintManager.setStatusBarAlpha(0.8f);
    }

    /**
     * Set the navigation bar color
     *
     * @param colorResId color resource id
     */
    public void setNavigationBarColorRes(@ColorRes int colorResId) {
        if (tintManager != null) {
            tintManager.setNavigationBarTintColor(resources.getColor(colorResId));
        }
    }

    /**
     * Set the status bar color
     *
     * @param colorResId color resource id
     */
    public void setStatusBarColorRes(@ColorRes int colorResId) {
        if (tintManager != null) {
            tintManager.setStatusBarTintColor(resources.getColor(colorResId));
        }
    }

    /**
     * Set the alpha of the navigation bar tint
     *
     * @param alpha alpha should be between 0 and 1
     */
    public void setNavigationBarColorAlpha(float alpha) {
        if (tintManager != null) {
            tintManager.setNavigationBarAlpha(alpha);
        }
    }

    /**
     * Set the alpha of the status bar tint
     *
     * @param alpha alpha should be between 0 and 1
     */
    public void setStatusBarColorAlpha(float alpha) {
        if (tintManager != null) {
            tintManager.setStatusBarAlpha(alpha);
        }
    }

    /**
     * Set padding insets for a view. The padding is added with the pre-existing padding
     *
     * @param view        target view
     * @param applyTop    indicate if we should add padding of the top side of the view
     * @param applyBottom indicate if we should add padding of the bottom side of the view
     */
    public void setInsets(View view, boolean applyTop, boolean applyBottom) {
        // Without a tint manager only the top grows, by the action bar height; applyBottom is
        // ignored.
        if (tintManager == null) {
            view.setPadding(view.getPaddingLeft(),
                    applyTop ? view.getPaddingTop() + getActionBarHeight() : view.getPaddingTop(),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
            return;
        }

        // The true argument asks the library to include the action bar height in the top inset.
        SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();

        // Insets are added to the current padding, so repeated calls stack: top padding 16 with an
        // inset of 80 becomes 96, then 176 on a second call.
        view.setPadding(view.getPaddingLeft(),
                applyTop ? view.getPaddingTop() + config.getPixelInsetTop(true) : view.getPaddingTop(),
                view.getPaddingRight(),
                applyBottom ? view.getPaddingBottom() + config.getPixelInsetBottom() : view.getPaddingBottom());
    }

    /**
     * Get the top inset that a view might be affected by this system bar
     *
     * @return top inset
     */
    public int getInsetTop() {
        if (tintManager != null) {
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            return config.getPixelInsetTop(true);
        } else {
            return getActionBarHeight();
        }
    }

    /**
     * Get the bottom inset that a view might be affected by this system bar
     *
     * @return bottom inset
     */
    public int getInsetBottom() {
        if (tintManager != null) {
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            return config.getPixelInsetBottom();
        } else {
            return 0;
        }
    }

    /**
     * Get status bar height in pixels
     *
     * @return status bar height
     */
    public int getStatusBarHeight() {
        if (tintManager != null) {
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            return config.getStatusBarHeight();
        } else {
            return 0;
        }
    }

    /**
     * Get action bar height in pixels
     * If the window has no action bar overlay feature or under api14, return 0.
     *
     * @return action bar height
     */
    public int getActionBarHeight() {
        // Without the overlay feature the content already sits below the action bar, so no extra
        // inset is needed.
        if (!activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR_OVERLAY) || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return 0;
        }

        TypedValue tv = new TypedValue();
        // Resolves the theme attribute to a dimension resource, then rounds it to whole pixels.
        activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        return activity.getResources().getDimensionPixelSize(tv.resourceId);
    }
}
