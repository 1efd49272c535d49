/*
 * Pushes a label view model's text into a TextSwitcher after the shared component binding; the
 * switcher's setText moves to its next child view.
 */
package com.pelranex.binding

import android.widget.TextSwitcher
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel

open class HTextViewBindingAdapter : ComponentBindingAdapter<TextSwitcher, LabelViewModel> {
    override fun bind(view: TextSwitcher, viewModel: LabelViewModel) {
        super.bind(view, viewModel)

        val value = viewModel.text
        view.setText(value)
    }
}
