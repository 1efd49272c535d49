/*
 * Draws a divider the full width of the list under each checkbox row, starting just below the
 * row's bottom margin.
 */
package com.pelranex.search

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

class FilterAndSortItemDecorator(private val mDivider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = 0
        val right = parent.width

        val childCount = parent.childCount - 2

        // With 5 children the range is 0..3, so the last child is not visited. With fewer than 2
        // children the range is empty.
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)

            if(child is AppCompatCheckBox){
                val params = child.layoutParams as RecyclerView.LayoutParams

                //Only drawing dividers for checkboxes
                val top = child.bottom + params.bottomMargin
                // The divider is as tall as the drawable's intrinsic height.
                val bottom = top + mDivider.intrinsicHeight

                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(canvas)
            }
        }
    }
}
