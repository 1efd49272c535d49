/*
 * Describes a button's title, images, selection, enabled and hidden state, and the action run when
 * it is tapped.
 */
package com.dralanor.scratch.viewmodel.components.control.button;

import com.dralanor.scratch.viewmodel.ImageResource;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.Action;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ButtonViewModel extends ControlViewModel {
    @Nullable
    String getTitle();

    @Nullable
    ImageResource getImageResource();

    @Nullable
    ImageResource getBackgroundImageResource();

    @Nonnull
    Boolean isSelected();

    /**
     * Performed when the button is tapped.
     */
    @Nullable
    Action getTap();

    /**
     * Performs the tap action, if there is one.
     */
    default void tap() {
        // Reads getTap once, so the null check and the call use the same action; a null tap makes
        // tap() do nothing.
        Action tap = getTap();
        if (tap != null) {
            tap.perform();
        }
    }
}
