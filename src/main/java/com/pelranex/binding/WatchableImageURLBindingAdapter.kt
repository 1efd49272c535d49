/*
 * Applies an image model's optional scale type to a WatchableImageView, then loads its URI with
 * Picasso. A blank URI skips Picasso and reports the load as finished right away.
 */
package com.pelranex.binding

import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel
import com.squareup.picasso.Picasso

open class WatchableImageURLBindingAdapter : ComponentBindingAdapter<WatchableImageView, ImageURIViewModel> {

    override fun bind(view: WatchableImageView, viewModel: ImageURIViewModel) {
        super.bind(view, viewModel)

        viewModel.scaleType?.let { scaleType ->
            view.scaleType = mapScaleType(scaleType)
        }

        // The placeholder is used only as Picasso's error image, not while loading, and is null
        // when no imageMapper is set.
        val placeholderImageDrawable = imageMapper?.getDrawableResource(view.context, viewModel.placeholderImage)

        // Picasso rejects an empty path; the view is still told its load ended.
        if (viewModel.imageURI?.isBlank() == true) {
            view.notifyImageLoaded()
            return
        }

        // The outcome of the load is handled by WatchableImageURLBindingAdapterCallback, which is
        // given the view.
        Picasso.get()
                .load(viewModel.imageURI)
                .apply { if (placeholderImageDrawable != null) error(placeholderImageDrawable) }
                .into(view, WatchableImageURLBindingAdapterCallback(view))
    }
}
