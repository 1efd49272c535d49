/*
 * Extends the text field view model with a flag reporting whether focus was requested and an
 * optional TransformAction over strings, exported to Objective-C as formatAction.
 */
package com.pelranex.viewmodel.textfield;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;

import javax.annotation.Nullable;

public interface FocusableTextFieldViewModel extends TextFieldViewModel {
    boolean focusRequested();

    @Nullable
    @ObjectiveCName("formatAction")
    TransformAction<String> getFormatAction();
}
