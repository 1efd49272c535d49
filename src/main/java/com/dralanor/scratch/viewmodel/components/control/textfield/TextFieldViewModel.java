/*
 * Declares the read side of a text field view model: text, colour, placeholder, start and end
 * images, length limit, input and return-key types, and the return-key and focus actions. It
 * extends ControlViewModel, and text is the only property with a setter. Only the input type and
 * return-key type are declared @Nonnull; every other getter may return null.
 */
package com.dralanor.scratch.viewmodel.components.control.textfield;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface TextFieldViewModel extends ControlViewModel {
    @Nullable
    String getText();

    @Nullable
    Color getTextColor();

    @Nullable
    String getPlaceholderText();

    @Nullable
    ImageResource getEndImage();

    @Nullable
    ImageResource getStartImage();

    @Nullable
    Integer getMaximumLength();

    @Nonnull
    TextFieldInputType getInputType();

    @Nonnull
    ReturnKeyType getReturnKeyType();

    @Nullable
    Action getReturnKeyTapped();

    @Nullable
    Action getFocusGained();

    @Nullable
    Action getFocusLost();

    @ObjectiveCName("setText:")
    void setText(@Nullable String text);
}
