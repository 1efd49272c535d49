/*
 * Binds a button view model to a TextView. super sets the hidden and enabled state first; then
 * come the title, the selection, a click listener that calls tap, and an optional background. Each
 * bind replaces the previous click listener.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.TextView
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

open class ButtonBindingAdapter : ControlBindingAdapter<TextView, ButtonViewModel> {
    override fun bind(view: TextView, viewModel: ButtonViewModel) {
        super.bind(view, viewModel)
        view.text = viewModel.title
        view.isSelected = viewModel.isSelected
        view.setOnClickListener { viewModel.tap() }
        // The background is untouched when the view model has no background resource. If
        // imageMapper is null, the background is cleared.
        viewModel.backgroundImageResource?.let { backgroundImageResource ->
            view.background = imageMapper?.getDrawableResource(view.context, backgroundImageResource)
        }
    }
}
