/*
 * Binds an image view model to an ImageView: the hidden state via super, then the image when the
 * view model has one. A null imageMapper clears the image instead.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.ImageView
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel

open class ImageBindingAdapter : ComponentBindingAdapter<ImageView, ImageViewModel> {
    override fun bind(view: ImageView, viewModel: ImageViewModel) {
        super.bind(view, viewModel)
        viewModel.imageResource?.let { imageResource ->
            view.setImageDrawable(imageMapper?.getDrawableResource(view.context, imageResource))
        }
    }
}
