/*
 * Data-binding entry point for the viewModel attribute on AppCompatImageButton; it skips null
 * models and otherwise binds through a new ImageButtonBindingAdapter each time.
 */
package com.pelranex.binding

import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.BindingAdapter
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

@Suppress("unused")
object ImageButtonBindingAdapters {

    @BindingAdapter("viewModel")
    @JvmStatic
    fun bindButtonViewModel(view: AppCompatImageButton, viewModel: ButtonViewModel?) {
        if (viewModel == null) return
        val adapter = ImageButtonBindingAdapter()
        adapter.bind(view, viewModel)
    }
}
