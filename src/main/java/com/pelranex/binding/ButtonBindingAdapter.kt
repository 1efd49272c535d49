/*
 * Copies the title, selection state and background from a ButtonViewModel onto a Button and routes
 * clicks to the model's tap action.
 */
package com.pelranex.binding

import android.widget.Button

import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.android.getImageMapper
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

/**
 * [ControlBindingAdapter] implementation for [Button] view.
 * This adapter binds the android view with the binding view model.
 */
open class ButtonBindingAdapter : ControlBindingAdapter<Button, ButtonViewModel> {

  override fun bind(view: Button, viewModel: ButtonViewModel) {
    super.bind(view, viewModel)
    view.text = viewModel.title
    view.isSelected = viewModel.isSelected
    // A listener is only attached when tap exists at bind time, so otherwise an earlier listener
    // stays; tap is read again on each click.
    if (viewModel.tap != null) {
      view.setOnClickListener {
        viewModel.tap?.perform()
      }
    }
    // Without an image mapper the safe call yields null, so a given resource clears the
    // background.
    viewModel.backgroundImageResource?.let {
      view.background = getImageMapper()?.getDrawableResource(view.context, it)
    }
  }
}
