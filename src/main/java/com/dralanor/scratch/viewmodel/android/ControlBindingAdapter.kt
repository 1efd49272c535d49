/*
 * Adds a control layer on top of the component binding: the hidden state comes from super, then
 * isEnabled is copied from the view model.
 */
package com.dralanor.scratch.viewmodel.android

import android.view.View
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel

interface ControlBindingAdapter<V : View, VM : ControlViewModel> : ComponentBindingAdapter<V, VM> {
    override fun bind(view: V, viewModel: VM) {
        super.bind(view, viewModel)
        view.isEnabled = viewModel.isEnabled
    }
}
