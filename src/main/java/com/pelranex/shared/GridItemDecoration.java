/*
 * Spaces grid items per column, using each view's adapter position and the column count to give
 * first, middle and last columns different horizontal offsets, plus a uniform top and bottom
 * margin.
 */
package com.pelranex.shared;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelranex.R;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int columnCount;
    private int betweenItemMargin;

    public GridItemDecoration(Context context, int column) {
        betweenItemMargin = context.getResources().getDimensionPixelSize(R.dimen.product_grid_spacing);
        this.columnCount = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The itemNb > 0 test below also excludes RecyclerView.NO_POSITION, which is -1.
        int itemNb = parent.getChildAdapterPosition(view);

        if (itemNb > 0) { // the first position gets no offsets
            int parentWidth = parent.getMeasuredWidth();
            // Example: width 1080, 3 columns, margin 12 gives eachWidth 360 and itemWidth (1080 -
            // 24) / 3 = 352, so the middle column gets (360 - 352) / 2 = 4 on each side.
            int eachWidth = (int) ((float) parentWidth / columnCount); // width of each cell
            int itemWidth = (parentWidth - (columnCount - 1) * betweenItemMargin) / columnCount; // width of item view

            // Columns are counted as if position 1 starts the grid: with 3 columns, positions 1,
            // 4, 7 are first, 2, 5, 8 middle and 3, 6, 9 last; other remainders get only top and
            // bottom margins.
            if (itemNb % columnCount == 1) { //first column
                outRect.right = betweenItemMargin;
            } else if (itemNb % columnCount == 2) { //second column
                outRect.right = (int) ((eachWidth - itemWidth) / 2.0F);
                outRect.left = outRect.right;
            } else if (itemNb % columnCount == 0) {  //last column
                outRect.left = betweenItemMargin;
            }
            outRect.top = betweenItemMargin;
            outRect.bottom = betweenItemMargin;
        }
    }
}
