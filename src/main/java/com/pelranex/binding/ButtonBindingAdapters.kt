/*
 * Data binding handlers for the viewModel attribute on Button and ProductActionButton; each
 * returns early on a null model and otherwise binds through a new adapter instance per call.
 */
package com.pelranex.binding

import android.widget.Button

import androidx.databinding.BindingAdapter

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel
import com.pelranex.product.ProductActionButton
import com.pelranex.viewmodel.components.productAction.ProductActionButtonViewModel

import kotlin.jvm.JvmStatic

object ButtonBindingAdapters {

  @JvmStatic
  @BindingAdapter("viewModel")
  fun bindButtonViewModel(view: Button, viewModel: ButtonViewModel?) {
    viewModel ?: return
    ButtonBindingAdapter().bind(view, viewModel)
  }

  @JvmStatic
  @BindingAdapter("viewModel")
  fun bindProductActionButtonViewModel(view: ProductActionButton, viewModel: ProductActionButtonViewModel?) {
    viewModel ?: return
    ProductActionButtonBindingAdapter().bind(view, viewModel)
  }
}
