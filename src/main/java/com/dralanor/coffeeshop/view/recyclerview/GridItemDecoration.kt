/*
 * Spaces the cells of a grid so that each gap between columns equals spacing. Each gap is split
 * between the offsets of the two neighbouring cells, using integer division by spanCount. Rows
 * after the first get top spacing, and the edge flags add spacing on the outer sides and above the
 * first row.
 */
package com.dralanor.coffeeshop.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeHorizontalEdges: Boolean = false,
    private val includeVerticalEdges: Boolean = false,
    private val oddLastItemIsSpread: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Despite its name, this holds the index of the last item. It is used to spot a final item
        // that sits alone in column 0.
        val totalItemCount = (parent.adapter?.itemCount ?: 0) - 1

        if (!includeHorizontalEdges && !includeVerticalEdges) {
            setHorizontalOffsetsWithoutEdge(outRect, column)
            setVerticalOffsetsWithoutEdge(outRect, position)
        } else {
            if (includeHorizontalEdges) {
                // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10,
                // 20/20 and 10/30. Every inner gap is therefore 30, and both outer edges are 30.
                outRect.left = spacing - column * spacing / spanCount
                if (oddLastItemIsSpread && column == 0 && position == totalItemCount) {
                    outRect.right = outRect.left
                } else {
                    outRect.right = (column + 1) * spacing / spanCount
                }
            } else {
                setHorizontalOffsetsWithoutEdge(outRect, column)
            }
            if (includeVerticalEdges) {
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                setVerticalOffsetsWithoutEdge(outRect, position)
            }
        }
    }

    private fun setHorizontalOffsetsWithoutEdge(outRect: Rect, column: Int) {
        // With spanCount 3 and spacing 30, the columns get 0/20, 10/10 and 20/0. That gives 30
        // between columns and nothing at the outer edges.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
    }

    private fun setVerticalOffsetsWithoutEdge(outRect: Rect, position: Int) {
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
