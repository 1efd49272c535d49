/*
 * Data binding entry for viewModel on UnclickableTextView: null models are ignored, and any other
 * model gets a new adapter.
 */
package com.pelranex.binding

import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

object UnclickableTextViewBindingAdapters {
    @JvmStatic
    @BindingAdapter("viewModel")
    fun bindButtonViewModel(view: UnclickableTextView, viewModel: ButtonViewModel?) {
        viewModel ?: return
        UnclickableTextViewBindingAdapter().bind(view, viewModel)
    }
}
