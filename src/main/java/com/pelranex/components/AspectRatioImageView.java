/*
 * Lets the normal image view measure first, then replaces the height with width divided by the
 * ratio when a positive ratio is set.
 */
package com.pelranex.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.pelranex.util.WatchableImageView;

/**
 * An image view whose height follows its width by a ratio (width / height); with no ratio it
 * measures like any image view.
 */
public class AspectRatioImageView extends WatchableImageView {

    /**
     * Zero or a negative value means no ratio, and the measured size is left alone.
     */
    private float ratio = 0f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        // Only a real change triggers a new layout pass.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0f) {
            final int width = getMeasuredWidth();
            // For example, a width of 300 with ratio 1.5 gives a height of 200, and ratio 0.75
            // gives 400; the height spec is not consulted.
            setMeasuredDimension(width, Math.round(width / ratio));
        }
    }
}
