/*
 * Binds any View to a ComponentViewModel with only the base ComponentBindingAdapter behavior,
 * adding nothing of its own.
 */
package com.pelranex.binding

import android.view.View
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.dralanor.scratch.viewmodel.components.ComponentViewModel

open class ViewComponentBindingAdapter : ComponentBindingAdapter<View, ComponentViewModel> {

    override fun bind(view: View, viewModel: ComponentViewModel) {
        super.bind(view, viewModel)
    }
}
