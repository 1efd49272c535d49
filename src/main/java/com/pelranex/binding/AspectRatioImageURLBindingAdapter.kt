/*
 * Runs the base component binding, then the URL image binding through a new
 * ImageURLBindingAdapter, and applies the aspect ratio only when the model has one, so a null
 * ratio leaves the view's current ratio.
 */
package com.pelranex.binding

import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.components.AspectRatioImageView
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel

open class AspectRatioImageURLBindingAdapter : ComponentBindingAdapter<AspectRatioImageView, ImageURIViewModel> {

    override fun bind(view: AspectRatioImageView, viewModel: ImageURIViewModel) {
        super.bind(view, viewModel)
        ImageURLBindingAdapter().bind(view, viewModel)

        viewModel.aspectRatio?.let {
            view.setRatio(it)
        }
    }
}
