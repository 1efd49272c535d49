/*
 * Observable view model for one sort choice. It exposes only its non-null radio button view model,
 * named radioButtonViewModel for Objective-C.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModel;

import javax.annotation.Nonnull;

public interface SortOptionViewModel extends ObservableViewModel {

    @ObjectiveCName("radioButtonViewModel")
    @Nonnull
    RadioButtonViewModel getRadioButtonViewModel();
}
