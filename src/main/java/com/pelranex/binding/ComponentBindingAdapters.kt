/*
 * Data binding handler for any View whose viewModel is a ComponentViewModel; a null model is
 * skipped, otherwise a new ViewComponentBindingAdapter binds it.
 */
package com.pelranex.binding

import android.view.View

import androidx.databinding.BindingAdapter

import com.dralanor.scratch.viewmodel.components.ComponentViewModel

import kotlin.jvm.JvmStatic

/**
 * Data binding adapters for generic [com.dralanor.scratch.viewmodel.components.ComponentViewModel] view.
 */
object ComponentBindingAdapters {

  @JvmStatic
  @BindingAdapter("viewModel")
  fun bindButtonViewModel(view: View, viewModel: ComponentViewModel?) {
    viewModel ?: return
    ViewComponentBindingAdapter().bind(view, viewModel)
  }
}
