package com.dralanor.scratch.viewmodel.components.control;

import com.dralanor.scratch.viewmodel.components.ComponentViewModel;

import javax.annotation.Nonnull;

/**
 * A component the user can operate when it is enabled.
 */
public interface ControlViewModel extends ComponentViewModel {
    @Nonnull
    Boolean isEnabled();
}
