/*
 * Text field adapter that replaces the input-type step with a fixed multiline text type, whatever
 * the view model says.
 */
package com.dralanor.scratch.viewmodel.android

import android.text.InputType
import android.widget.EditText
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel

open class MultilineTextFieldBindingAdapter : TextFieldBindingAdapter() {
    override fun setInputType(view: EditText, viewModel: TextFieldViewModel) {
        // The assignment is skipped when the view already has this exact flag combination.
        if (view.inputType != InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }
}
