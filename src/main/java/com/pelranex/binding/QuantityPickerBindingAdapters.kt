/*
 * Exposes the viewModel attribute to data binding for QuantityPicker, making a fresh adapter for
 * each binding.
 */
package com.pelranex.binding

import androidx.databinding.BindingAdapter
import com.pelranex.shared.views.QuantityPicker
import com.pelranex.viewmodel.components.quantityPicker.QuantityPickerViewModel

object QuantityPickerBindingAdapters {

    @JvmStatic
    @BindingAdapter("viewModel")
    fun bindQuantityPicker(view: QuantityPicker, viewModel: QuantityPickerViewModel?) {
        // A null model leaves the view as it was.
        viewModel ?: return
        QuantityPickerBindingAdapter().bind(view, viewModel)
    }
}
