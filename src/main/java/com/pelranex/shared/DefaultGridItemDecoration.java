/*
 * Gives every RecyclerView item equal spacing on all four sides, read once in pixels from the
 * product grid spacing dimension.
 */
package com.pelranex.shared;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;

public class DefaultGridItemDecoration extends RecyclerView.ItemDecoration {

    private int betweenItemMargin;

    public DefaultGridItemDecoration(Context context) {
        betweenItemMargin = context.getResources().getDimensionPixelSize(R.dimen.product_grid_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Neighbouring items each add their own margin, so the gap between two items is twice the
        // dimension, e.g. 8px becomes 16px.
        outRect.left = betweenItemMargin;
        outRect.right = betweenItemMargin;
        outRect.top = betweenItemMargin;
        outRect.bottom = betweenItemMargin;
    }


}
