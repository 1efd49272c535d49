/*
 * An abstract view model for a text input, exposing its text through a getter and a setter plus a
 * button child and a text-field child, each mapped to an Objective-C selector; Context is a fluent
 * holder for the TextFieldViewModelBase.
 */
package com.pelranex.viewmodel.textfield;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModel;
import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldViewModelBase;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public abstract class TextInputViewModel implements ObservableViewModel, ControlViewModel {

    @ObjectiveCName("text")
    abstract public @Nullable String getText();

    @ObjectiveCName("setText:")
    abstract public void setText(@Nullable String text);

    @ObjectiveCName("clearButton")
    abstract public @Nonnull ButtonViewModel getClearButton();

    @ObjectiveCName("textField")
    abstract public @Nonnull TextFieldViewModel getTextField();

    @ParametersAreNonnullByDefault
    public static class Context {
        /**
         * Package-private and null until withTextField is called; withTextField stores its
         * argument without checking it and returns this for chaining.
         */
        TextFieldViewModelBase textField;

        public Context() {
        }

        public Context withTextField(TextFieldViewModelBase textField) {
            this.textField = textField;
            return this;
        }
    }

}
