/*
 * Loads a flyer cell's high-resolution image into an ImageView with Picasso and picks the request
 * by screen density. The scale type, placeholder and URI come from the cell's image model. The
 * placeholder is resolved through the shared image mapper and is used only as the error image.
 */
package com.pelranex.binding

import android.util.DisplayMetrics
import android.widget.ImageView
import com.dralanor.scratch.viewmodel.android.BindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel
import com.squareup.picasso.Picasso

open class ImageFlyerURLBindingAdapter : BindingAdapter<ImageView, FlyerCellViewModel> {
    override fun bind(view: ImageView, viewModel: FlyerCellViewModel) {
        val context = view.context
        val imageURIViewModel = viewModel.highResolutionImage
        val resolutionMetric = context.resources.displayMetrics
        val dpi = resolutionMetric.densityDpi

        imageURIViewModel.scaleType?.let { scaleType ->
            view.scaleType = mapScaleType(scaleType)
        }

        val drawableResource =
            imageMapper?.getDrawableResource(
                view.context,
                imageURIViewModel.placeholderImage
            )

        // At xxhdpi or above the image loads at its own size; lower densities add fit() and
        // centerCrop(48), which resize to the view's bounds.
        if (dpi >= DisplayMetrics.DENSITY_XXHIGH) {
            val requestCreator = Picasso.get()
                .load(imageURIViewModel.imageURI?.takeIf { it.isNotBlank() })
            // An error image is set only when the mapper resolved a drawable.
            if (drawableResource != null) {
                requestCreator.error(drawableResource)
            }
            requestCreator.into(view)
        } else {
            val requestCreator = Picasso.get()
                .load(imageURIViewModel.imageURI?.takeIf { it.isNotBlank() }).fit().centerCrop(48)
            if (drawableResource != null) {
                requestCreator.error(drawableResource)
            }
            requestCreator.into(view)
        }
    }

}
