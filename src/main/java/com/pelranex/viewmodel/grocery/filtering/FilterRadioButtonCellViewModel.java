/*
 * Abstract contract for a filter cell that exposes a radio button view model instead of a
 * checkbox.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

import javax.annotation.Nonnull;

public abstract class FilterRadioButtonCellViewModel implements ObservableViewModel {
    @ObjectiveCName("radioButtonViewModel")
    @Nonnull
    public abstract RadioButtonViewModel getRadioButtonViewModel();
}
