package com.pelranex.binding

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.text.HtmlCompat

import com.dralanor.scratch.viewmodel.android.ControlBindingAdapter
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel

/**
 * [ControlBindingAdapter] implementation for [AppCompatCheckBox] view.
 * This adapter binds the android view with the binding view model.
 */
open class CheckBoxBindingAdapter : ControlBindingAdapter<AppCompatCheckBox, CheckboxViewModel> {

    override fun bind(view: AppCompatCheckBox, viewModel: CheckboxViewModel) {
        // Detach the previous listener before the checked state is updated
        view.setOnCheckedChangeListener(null)
        super.bind(view, viewModel)
        // No callback fires here because the listener was detached above; it is reattached last.
        view.isChecked = viewModel.isChecked
        // Title is parsed as HTML; a null title clears the text.
        view.text = viewModel.title?.let {
            HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // Clicks run tap, while check changes reach the view model separately through
        // setIsChecked.
        view.setOnClickListener {
            viewModel.tap?.perform()
        }
        view.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIsChecked(isChecked)
        }
    }
}
