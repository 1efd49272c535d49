/*
 * Data-binding entry point for the viewModel attribute on LocalWebView: a null model is ignored,
 * otherwise a new HtmlLabelBindingAdapter binds it on each call.
 */
package com.pelranex.binding

import androidx.databinding.BindingAdapter
import com.pelranex.shared.views.LocalWebView
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel

@Suppress("unused")
object HtmlLabelBindingAdapterObject {
    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindImageViewModel(view: LocalWebView, viewModel: HtmlLabelViewModel?) {
        if (viewModel == null) return
        val adapter = HtmlLabelBindingAdapter()
        adapter.bind(view, viewModel)
    }
}
