/*
 * Copies a ButtonViewModel's title, selected state and optional background image onto an
 * UnclickableTextView after the base control binding runs.
 */
package com.pelranex.binding

import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.dralanor.scratch.viewmodel.android.imageMapper
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel

open class UnclickableTextViewBindingAdapter : ControlBindingAdapter<UnclickableTextView, ButtonViewModel> {
    override fun bind(view: UnclickableTextView, viewModel: ButtonViewModel) {
        super.bind(view, viewModel)

        view.text = viewModel.title
        view.isSelected = viewModel.isSelected
        // With no background resource the current background stays; with no imageMapper the
        // background is set to null.
        viewModel.backgroundImageResource?.let {
            view.background = imageMapper?.getDrawableResource(view.context, it)
        }
    }
}
