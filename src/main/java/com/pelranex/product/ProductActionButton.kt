/*
 * Inflates the product action button layout into this FrameLayout through data binding, then sets
 * up its count TextSwitcher so that count changes animate in and out.
 */
package com.pelranex.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pelranex.R
import com.pelranex.databinding.ProductActionButtonBinding
import com.pelranex.util.CartTextSwitcherAnimationHelper

class ProductActionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with true attaches the inflated layout as the button's child.
     */
    val binding: ProductActionButtonBinding = DataBindingUtil.inflate<ProductActionButtonBinding>(
            LayoutInflater.from(context),
            R.layout.product_action_button,
            this,
            true)

    init {
        val tvActionButtonCount = binding.tvActionButtonCount
        // The factory must be set before the switcher first shows text, because it builds the two
        // views the switcher alternates between.
        tvActionButtonCount.setFactory(CartTextSwitcherAnimationHelper.getTextSwitcherFactory(context))
        tvActionButtonCount.setInAnimation(CartTextSwitcherAnimationHelper.inAnimation(context))
        tvActionButtonCount.setOutAnimation(CartTextSwitcherAnimationHelper.outAnimation(context))
    }
}
