/*
 * Makes an adapter's rows look like one rounded white card. After the base binding, the first row
 * gets a top-rounded background, the last row a bottom-rounded one, and every other row a plain
 * white background.
 */
package com.pelranex.catalog

import android.view.View

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import com.pelranex.R

open class RoundedCornersGenericViewModelAdapter(
    @LayoutRes layoutId: Int
): GenericViewModelAdapter(layoutId) {
    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val parent: View = holder.binding.root
        // Branches are tried in order, so a single item at position 0 gets only top rounding; with
        // three items, positions 0, 1 and 2 get top, plain and bottom.
        when(position) {
            0 -> {
                parent.background = parent.context.resources.getDrawable(R.drawable.background_white_top_rounded)
            }
            itemCount - 1 -> {
                parent.background = parent.context.resources.getDrawable(R.drawable.background_white_bottom_rounded)
            }
            else -> {
                parent.background = parent.context.resources.getDrawable(R.drawable.background_white)
            }
        }

    }
}
