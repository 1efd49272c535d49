/*
 * Builds color-tinted copies of drawable resources and places them around a TextView. An icon id
 * of 0 gives null, which leaves that slot empty.
 */
package com.pelranex.shared;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintHelper {

    /**
     * resId is a color resource id. The start and end drawables go into the left and right slots.
     * A null view is ignored.
     */
    public static void addTintedCompoundDrawables(TextView tView, int resId, int startDrawableId, int topDrawableId, int endDrawableId, int bottomDrawableId) {
        if (tView != null) {
            Context context = tView.getContext();
            Drawable left = createDrawable(resId, startDrawableId, context);
            Drawable top = createDrawable(resId, topDrawableId, context);
            Drawable right = createDrawable(resId, endDrawableId, context);
            Drawable bottom = createDrawable(resId, bottomDrawableId, context);

            tView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }


    public static Drawable createDrawable(int resId, int iconId, Context context) {
        if (iconId == 0) {
            return null;
        }
        // Mutating before wrapping keeps the tint from changing other drawables that share this
        // resource's state.
        Drawable d = DrawableCompat.wrap(context.getResources().getDrawable(iconId).mutate());
        DrawableCompat.setTint(d, ContextCompat.getColor(context, resId));
        // SRC_IN keeps the icon's shape and replaces its colors with the tint.
        DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN);
        return d.mutate();
    }

    /**
     * color is a color value, not a resource id; here the mutate happens only after wrapping.
     */
    public static Drawable createDrawableFromColor(int color, int iconId, Context context) {
        if (iconId == 0) {
            return null;
        }
        Drawable d = DrawableCompat.wrap(context.getResources().getDrawable(iconId));
        DrawableCompat.setTint(d, color);
        DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_IN);
        return d.mutate();
    }

}
