/*
 * Applies a view model's state to an Android view; implementers get a default scale-type mapping.
 */
package com.dralanor.scratch.viewmodel.android

import android.view.View
import android.widget.ImageView
import com.dralanor.scratch.viewmodel.components.ComponentViewModel

/**
 * Puts the state of a view model on a view.
 */
interface BindingAdapter<V : View, VM> {
    fun bind(view: V, viewModel: VM)

    /**
     * The when is exhaustive, so a new ScaleType constant stops compiling until it is mapped;
     * ASPECT_FILL, for example, becomes CENTER_CROP.
     */
    fun mapScaleType(scaleType: ComponentViewModel.ScaleType): ImageView.ScaleType = when (scaleType) {
        ComponentViewModel.ScaleType.SCALE_TO_FILL -> ImageView.ScaleType.FIT_XY
        ComponentViewModel.ScaleType.ASPECT_FIT -> ImageView.ScaleType.FIT_CENTER
        ComponentViewModel.ScaleType.ASPECT_FILL -> ImageView.ScaleType.CENTER_CROP
        ComponentViewModel.ScaleType.CENTER -> ImageView.ScaleType.CENTER
    }
}
