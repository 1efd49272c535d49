// Stand-in for CropImageView (com.cesards.cropimageview), which no Maven registry here serves.
package com.cesards.cropimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fills itself with its picture like centerCrop, but keeps the side or corner
 * that the crop type names instead of the centre.
 */
public class CropImageView extends ImageView {

    public static final int NONE = -1;
    public static final int LEFT_TOP = 0;
    public static final int LEFT_CENTER = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_TOP = 3;
    public static final int RIGHT_CENTER = 4;
    public static final int RIGHT_BOTTOM = 5;
    public static final int CENTER_TOP = 6;
    public static final int CENTER_BOTTOM = 7;

    private int cropType = NONE;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One of the constants above; NONE leaves the scale type as it was. */
    public void setCropType(int cropType) {
        this.cropType = cropType;
        if (cropType != NONE) {
            setScaleType(ScaleType.MATRIX);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        if (cropType == NONE || drawable == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0 || dw <= 0 || dh <= 0) {
            return;
        }
        float scale = Math.max((float) width / dw, (float) height / dh);
        float extraX = width - dw * scale;
        float extraY = height - dh * scale;
        float dx;
        float dy;
        switch (cropType) {
            case LEFT_TOP: dx = 0; dy = 0; break;
            case LEFT_CENTER: dx = 0; dy = extraY / 2; break;
            case LEFT_BOTTOM: dx = 0; dy = extraY; break;
            case RIGHT_TOP: dx = extraX; dy = 0; break;
            case RIGHT_CENTER: dx = extraX; dy = extraY / 2; break;
            case RIGHT_BOTTOM: dx = extraX; dy = extraY; break;
            case CENTER_TOP: dx = extraX / 2; dy = 0; break;
            default: dx = extraX / 2; dy = extraY; break; // CENTER_BOTTOM
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
