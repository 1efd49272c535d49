/*
 * Data binding handler that ignores a null CheckboxViewModel and otherwise binds it to the check
 * box through a new CheckBoxBindingAdapter.
 */
package com.pelranex.binding

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter

import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel

import kotlin.jvm.JvmStatic

/**
 * Data binding adapters for [AppCompatCheckBox] virtual control.
 */
object CheckBoxBindingAdapters {

  @JvmStatic
  @BindingAdapter("viewModel")
  fun bindAppCompatButtonViewModel(view: AppCompatCheckBox, viewModel: CheckboxViewModel?) {
    viewModel ?: return
    CheckBoxBindingAdapter().bind(view, viewModel)
  }
}
