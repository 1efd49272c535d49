/*
 * Shows a placeholder drawable in an image view, forcing its height to the wide maximum-height
 * dimension and applying equal padding on all sides. The two-argument overload reads that padding
 * from a dimension resource.
 */
package com.pelranex.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.pelranex.R;

public class WideImageViewHelper {

    public static void setPlaceholder(Context context, ImageView imageView) {
        int padding = (int) context.getResources().getDimension(R.dimen.wide_imageview_placeholder_padding);
        setPlaceholder(context, imageView, padding);
    }

    public static void setPlaceholder(Context context, ImageView imageView, int padding) {

        // Writes into the existing layout params, so the view must already have some, as an
        // inflated view does; the cast truncates any fractional pixel.
        imageView.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.wide_imageview_max_height);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder_image));
    }
}
