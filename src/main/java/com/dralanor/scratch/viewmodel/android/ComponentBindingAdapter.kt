/*
 * Base binding for every component adapter: it applies the view model's hidden flag. Overrides
 * call super.bind first so this step still runs.
 */
package com.dralanor.scratch.viewmodel.android

import android.view.View
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.dralanor.scratch.viewmodel.components.ComponentViewModel

interface ComponentBindingAdapter<V : View, VM : ComponentViewModel> : BindingAdapter<V, VM> {
    override fun bind(view: V, viewModel: VM) {
        view.setIsHidden(viewModel.isHidden)
    }
}
