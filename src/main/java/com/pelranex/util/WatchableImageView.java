package com.pelranex.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that tells a listener when its image has finished loading, so a screen can wait
 * for it before starting a shared-element transition.
 */
public class WatchableImageView extends AppCompatImageView {

    public interface OnImageLoadedListener {
        void onImageLoaded();
    }

    @Nullable
    private OnImageLoadedListener onImageLoadedListener;

    public WatchableImageView(Context context) {
        super(context);
    }

    public WatchableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WatchableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnImageLoadedListener(@Nullable OnImageLoadedListener onImageLoadedListener) {
        this.onImageLoadedListener = onImageLoadedListener;
    }

    /**
     * An image shown (by the image loader, its error image or a resource) counts as loaded.
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            notifyImageLoaded();
        }
    }

    /**
     * Called by the image loader once the image, or its error image, is shown.
     */
    public void notifyImageLoaded() {
        if (onImageLoadedListener != null) {
            onImageLoadedListener.onImageLoaded();
        }
    }
}
