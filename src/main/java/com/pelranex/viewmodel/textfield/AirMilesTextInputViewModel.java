/*
 * Abstract contract for an Air Miles number input that is both observable and a control: it
 * exposes the wrapped text field, a validity image, the current text and boxed Boolean flags for
 * number validity and edit mode. The nested Context carries the text field that a factory needs;
 * it is filled through the chaining withTextField and read directly by classes in this package.
 */
package com.pelranex.viewmodel.textfield;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class AirMilesTextInputViewModel implements ObservableViewModel, ControlViewModel {

    @Nonnull
    @ObjectiveCName("textField")
    public abstract TextFieldViewModel getTextField();

    @Nonnull
    @ObjectiveCName("validityImage")
    public abstract ImageViewModel getValidityImage();

    @Nullable
    @ObjectiveCName("text")
    public abstract String getText();

    @Nonnull
    @ObjectiveCName("airMilesNumberValid")
    public abstract Boolean isAirMilesNumberValid();

    @Nonnull
    @ObjectiveCName("editMode")
    public abstract Boolean isEditMode();

    @ObjectiveCName("setText:")
    public abstract void setText(@Nullable String text);

    @ParametersAreNonnullByDefault
    public static class Context {
        /**
         * Package-private so a builder in this package can read it directly; it stays null until
         * withTextField is called.
         */
        TextFieldViewModelBase textField;

        public Context withTextField(TextFieldViewModelBase textField) {
            this.textField = textField;
            return this;
        }
    }
}
