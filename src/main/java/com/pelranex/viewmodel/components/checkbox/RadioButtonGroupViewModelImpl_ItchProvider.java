/*
 * Supplies groups through the no-argument constructor, so nothing is resolved from the scope.
 */
package com.pelranex.viewmodel.components.checkbox;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;

/**
 * Returns a new RadioButtonGroupViewModelImpl on every get().
 */
public final class RadioButtonGroupViewModelImpl_ItchProvider extends ItchNewInstanceProvider<RadioButtonGroupViewModelImpl> {
    @Override
    public RadioButtonGroupViewModelImpl get() {
        // Selection state is never shared between groups.
        return new RadioButtonGroupViewModelImpl();
    }
}
