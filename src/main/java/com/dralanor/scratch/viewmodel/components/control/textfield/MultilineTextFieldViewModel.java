package com.dralanor.scratch.viewmodel.components.control.textfield;

/**
 * A text field whose text may span several lines.
 */
public interface MultilineTextFieldViewModel extends TextFieldViewModel {
}
