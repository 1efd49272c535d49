/*
 * Draws page dots for a LoopingViewPager. setViewPager takes the page count once and registers a
 * listener that moves the filled dot on each page change; both setters store their value and ask
 * for a redraw. onMeasure and onDraw use the same row width, count diameters plus count-1 gaps, so
 * the measured width is the row plus padding.
 */
package com.pelranex.shared.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelranex.R;
import com.pelranex.shared.views.loopingviewpager.LoopingViewPager;

/**
 * A row of dots, one per page of a LoopingViewPager, with the current page's dot filled.
 */
public class ViewPagerIndicator extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of each dot and gap between neighbouring dots, in pixels, set once from the screen
     * density.
     */
    private final float radius;
    private final float spacing;
    /**
     * A position outside 0 to count-1 leaves every dot unfilled.
     */
    private int count;
    private int position;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.colorAccentDark));
        unselectedPaint.setColor(ContextCompat.getColor(context, R.color.colorAccentDark));
        // Same colour as the selected dot, with alpha 80 of 255, so the other dots look faded.
        unselectedPaint.setAlpha(80);
    }

    /**
     * Follows the pager: its page count and every page change.
     */
    public void setViewPager(LoopingViewPager viewPager) {
        // The count is read once here; if the pager's item list changes later,
        // setUpViewPageIndicator must be called again.
        setUpViewPageIndicator(viewPager.getIndicatorCount());
        viewPager.addIndicatorPageChangeListener(new LoopingViewPager.SimpleIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
                setDotPosition(newIndicatorPosition);
            }
        });
    }

    public void setUpViewPageIndicator(int count) {
        this.count = count;
        // A single page needs no indicator.
        setVisibility(count > 1 ? VISIBLE : GONE);
        // Width depends on count, so the view must be measured again, not only redrawn.
        requestLayout();
        invalidate();
    }

    public void setDotPosition(int position) {
        this.position = position;
        // Size does not depend on position, so a redraw is enough.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 with 4 pages, radius 6 and spacing 16 give 4*12 + 3*16 = 96 px plus
        // horizontal padding; max keeps a count of 0 from giving a negative gap.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float totalWidth = count * 2 * radius + Math.max(0, count - 1) * spacing;
        // Starts at the centre of the first dot so the row sits centred in the width; each step
        // moves one diameter plus the gap.
        float x = (getWidth() - totalWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == position ? selectedPaint : unselectedPaint);
            x += 2 * radius + spacing;
        }
    }
}
