/*
 * Binds a label to a TextView: the hidden state, then the text. The text colour is set only when
 * the view model gives one, so a null colour keeps the view's previous colour.
 */
package com.dralanor.scratch.viewmodel.android

import android.widget.TextView
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel

open class LabelBindingAdapter : ComponentBindingAdapter<TextView, LabelViewModel> {
    override fun bind(view: TextView, viewModel: LabelViewModel) {
        super.bind(view, viewModel)
        view.text = viewModel.text
        viewModel.textColor?.let { textColor ->
            view.setTextColor(textColor.intValue)
        }
    }
}
