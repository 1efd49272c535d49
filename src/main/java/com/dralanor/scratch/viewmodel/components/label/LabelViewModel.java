/*
 * Describes a text label by nullable text and a nullable colour, plus the inherited hidden flag.
 */
package com.dralanor.scratch.viewmodel.components.label;

import com.dralanor.scratch.viewmodel.color.Color;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nullable;

public interface LabelViewModel extends ComponentViewModel {
    @Nullable
    String getText();

    /**
     * Null keeps the view's own text color.
     */
    @Nullable
    Color getTextColor();
}
