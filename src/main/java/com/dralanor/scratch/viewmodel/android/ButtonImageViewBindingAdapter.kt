/*
 * Binds a button view model to an ImageView the same way the TextView button adapter does, but
 * without a title, and it also sets the foreground image.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ImageView
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

open class ButtonImageViewBindingAdapter : ControlBindingAdapter<ImageView, ButtonViewModel> {
    override fun bind(view: ImageView, viewModel: ButtonViewModel) {
        super.bind(view, viewModel)
        view.isSelected = viewModel.isSelected
        view.setOnClickListener { viewModel.tap() }
        viewModel.backgroundImageResource?.let { backgroundImageResource ->
            view.background = imageMapper?.getDrawableResource(view.context, backgroundImageResource)
        }
        // Each image is set only when the view model has one. If imageMapper is null, a present
        // resource clears that layer instead.
        viewModel.imageResource?.let { imageResource ->
            view.setImageDrawable(imageMapper?.getDrawableResource(view.context, imageResource))
        }
    }
}
