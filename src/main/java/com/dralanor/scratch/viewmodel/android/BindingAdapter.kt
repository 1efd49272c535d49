package com.dralanor.scratch.viewmodel.android

import android.view.View

/**
 * Puts the state of a view model on a view.
 */
interface BindingAdapter<V : View, VM> {
    fun bind(view: V, viewModel: VM)
}
