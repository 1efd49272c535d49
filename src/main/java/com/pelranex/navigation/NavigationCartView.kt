/*
 * Inflates the navigation cart layout, binds a CartStatusViewModel to it, and sets up the cart
 * counter as a text switcher with animations from the shared helper.
 */
package com.pelranex.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.pelranex.R
import com.pelranex.databinding.ViewNavigationCartBinding
import com.pelranex.util.CartTextSwitcherAnimationHelper
import com.pelranex.viewmodel.cart.CartStatusViewModel

class NavigationCartView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0)
  : ConstraintLayout(context, attributeSet, defStyle) {

  private var binding: ViewNavigationCartBinding

  init {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_navigation_cart, this, true)
  }

  fun setViewModel(viewModel: CartStatusViewModel) {
    binding.viewModel = viewModel

    binding.ivCartCount.apply {
      // A text switcher can hold only two children, and setFactory adds them, so clearing first
      // lets setViewModel run more than once without the switcher throwing.
      removeAllViews()
      setFactory(CartTextSwitcherAnimationHelper.getTextSwitcherFactory(context))
      inAnimation = CartTextSwitcherAnimationHelper.inAnimation(context)
      outAnimation = CartTextSwitcherAnimationHelper.outAnimation(context)
    }
  }
}
