/*
 * Data-binding entry points for the viewModel attribute on text views. A TextSwitcher with a label
 * model goes to HTextViewBindingAdapter, and a TextView with a product price model goes to
 * ProductPriceLabelBindingAdapter. Null models are skipped.
 */
package com.pelranex.binding

import android.widget.TextSwitcher
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel
import com.pelranex.viewmodel.product.ProductPriceLabelViewModel

@Suppress("unused")
object LabelBindingAdapters {

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindNavigationCartView(view: TextSwitcher, viewModel: LabelViewModel?) {
        if (viewModel == null) return

        val adapter = HTextViewBindingAdapter()
        adapter.bind(view, viewModel)
    }

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindProductPriceView(view: TextView, viewModel: ProductPriceLabelViewModel?) {
        if (viewModel == null) return

        val adapter = ProductPriceLabelBindingAdapter()
        adapter.bind(view, viewModel)
    }
}
