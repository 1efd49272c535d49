/*
 * Binds an image-URI view model to an ImageView: after the shared component binding it applies any
 * scale type, resolves the placeholder through the image mapper and lets Picasso load the URI,
 * showing that drawable only when the load fails.
 */
package com.pelranex.binding

import android.widget.ImageView
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel
import com.squareup.picasso.Picasso

open class ImageURLBindingAdapter : ComponentBindingAdapter<ImageView, ImageURIViewModel> {
    override fun bind(view: ImageView, viewModel: ImageURIViewModel) {
        super.bind(view, viewModel)

        viewModel.scaleType?.let { scaleType ->
            view.scaleType = mapScaleType(scaleType)
        }

        val drawableResource =
            imageMapper?.getDrawableResource(view.context, viewModel.placeholderImage)

        // A null or empty URI starts no request, so the view keeps whatever image it showed
        // before.
        viewModel.imageURI?.let { imageUri ->
            if (imageUri.isNotEmpty()) {
                val requestCreator = Picasso.get()
                    .load(imageUri)
                if (drawableResource != null) {
                    requestCreator.error(drawableResource)
                }
                requestCreator.into(view)
            }
        }
    }

}
