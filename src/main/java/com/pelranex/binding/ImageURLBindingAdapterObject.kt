/*
 * Registers the viewModel data-binding attribute for several image view types. Each overload
 * ignores a null model and binds through a new adapter. The declared view and model types select
 * the overload: an ImageView with a flyer cell model uses the density-aware flyer adapter, and a
 * plain ImageView with an image-URI model uses the URL adapter. Watchable and aspect-ratio views
 * use their own adapters.
 */
package com.pelranex.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.pelranex.components.AspectRatioImageView
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel
import com.pelranex.viewmodel.flyer.cells.FlyerCellViewModel

@Suppress("unused")
object ImageURLBindingAdapterObject {

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: ImageView, viewModel: ImageURIViewModel?) {
        if (viewModel == null) return
        val adapter = ImageURLBindingAdapter()
        adapter.bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: ImageView, viewModel: FlyerCellViewModel?) {
        if (viewModel == null) return
        val adapter = ImageFlyerURLBindingAdapter()
        adapter.bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: WatchableImageView, viewModel: ImageURIViewModel?) {
        if (viewModel == null) return
        val adapter = WatchableImageURLBindingAdapter()
        adapter.bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: AspectRatioImageView, viewModel: ImageURIViewModel?) {
        if (viewModel == null) return
        val adapter = AspectRatioImageURLBindingAdapter()
        adapter.bind(view, viewModel)
    }
}
