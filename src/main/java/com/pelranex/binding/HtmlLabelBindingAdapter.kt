/*
 * Binds an HTML label view model to a LocalWebView by running the shared component binding first
 * and then copying the model's text.
 */
package com.pelranex.binding

import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.pelranex.shared.views.LocalWebView
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel

open class HtmlLabelBindingAdapter : ComponentBindingAdapter<LocalWebView, HtmlLabelViewModel> {
    override fun bind(view: LocalWebView, viewModel: HtmlLabelViewModel) {
        super.bind(view, viewModel)
        view.text = viewModel.text

    }
}
