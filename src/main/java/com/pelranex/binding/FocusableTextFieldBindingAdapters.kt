/*
 * Data binding handler that skips a null FocusableTextFieldViewModel and otherwise binds it to the
 * EditText through a new FocusableTextFieldBindingAdapter.
 */
package com.pelranex.binding

import android.widget.EditText

import androidx.databinding.BindingAdapter

import com.pelranex.viewmodel.textfield.FocusableTextFieldViewModel

import kotlin.jvm.JvmStatic

/**
 * Data binding adapters for [EditText] virtual control.
 */
object FocusableTextFieldBindingAdapters {

  @JvmStatic
  @BindingAdapter("viewModel")
  fun bindTextFieldViewModel(view: EditText, viewModel: FocusableTextFieldViewModel?) {
    viewModel ?: return
    FocusableTextFieldBindingAdapter().bind(view, viewModel)
  }
}
