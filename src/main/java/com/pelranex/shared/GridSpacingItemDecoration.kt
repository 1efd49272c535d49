/*
 * Adds even horizontal gutters and a bottom gap to grid items in a RecyclerView whose sections mix
 * view types. An item's column comes from counting how many items of the same view type come
 * directly before it, modulo that type's span count from the constructor.
 */
package com.pelranex.shared

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCountRecipes: Int,
    private val spanCountProducts: Int,
    private val spanCountGroceryRootCategories: Int,
    private val sideSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ): Unit = with(outRect) {

        val adapterPosition = parent.getChildAdapterPosition(view)

        if (adapterPosition != RecyclerView.NO_POSITION) {

            val viewType = getItemViewType(parent, adapterPosition) ?: return
            val itemColumn = getColumn(parent, adapterPosition, viewType)
            val childCount = parent.adapter?.itemCount
            val spanCount = getSpanCount(viewType)

            // Only these view types get offsets; 16 and 17 have no span count entry, so they are
            // laid out as a single column.
            if (childCount != null && (
                        viewType == 2 ||
                                viewType == 4 ||
                                viewType == 7 ||
                                viewType == 17 ||
                                viewType == 16
                        )
            )
            {
                // With sideSpacing 30 and spanCount 3: column 0 gets left 30 and right 10, column
                // 1 gets 20 and 20, and column 2 gets 10 and 30, so each gap between items and
                // each outer edge comes to 30.
                left = sideSpacing - itemColumn * sideSpacing / spanCount // sideSpacing - column * ((1f / spanCount) * spacing)
                right = (itemColumn + 1) * sideSpacing / spanCount

                bottom = sideSpacing
            }
        }
    }

    ///////////////////////////////////////////////
    // Helper methods to get items span

    private fun getColumn(parent: RecyclerView, adapterPosition: Int, viewType: Int): Int {
        return getSpan(parent, adapterPosition, viewType) % getSpanCount(viewType)
    }

    private fun getSectionRow(parent: RecyclerView, adapterPosition: Int, viewType: Int): Int {
        return getSpan(parent, adapterPosition, viewType) / getSpanCount(viewType)
    }

    private fun getSpan(parent: RecyclerView, adapterPosition: Int, viewType: Int): Int {
        var counter = 0
        var currentAdapterPosition = adapterPosition
        // Walks back until the view type changes or position 0 is reached, so the count restarts
        // in each new run of a view type; the cost per item grows with the run length.
        while (currentAdapterPosition > 0) {
            val isSameViewType = getItemViewType(parent, currentAdapterPosition - 1) == viewType
            if (isSameViewType) {
                counter += 1
                currentAdapterPosition -= 1
            } else {
                break
            }
        }

        return counter
    }

    private fun getItemViewType(parent: RecyclerView, adapterPosition: Int): Int? {
        return parent.adapter?.getItemViewType(adapterPosition)
    }

    private fun getSpanCount(viewType: Int): Int {
        return when (viewType) {
            2 -> spanCountRecipes
            4 -> spanCountProducts
            7 -> spanCountGroceryRootCategories
            else -> 1
        }
    }
}
