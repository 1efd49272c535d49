/*
 * Extends ScreenViewModel with one extra required property, the button view model used as the
 * bottom action.
 */
package com.pelranex.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;

import javax.annotation.Nonnull;

public interface ScreenWithFooterActionViewModel extends ScreenViewModel {
    @Nonnull
    @ObjectiveCName("bottomActionButton")
    ButtonViewModel getBottomActionButton();
}
