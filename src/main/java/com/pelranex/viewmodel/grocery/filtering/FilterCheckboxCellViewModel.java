/*
 * Abstract contract for a filter checkbox cell: an observable view model exposing its checkbox and
 * a route parameter name.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;

import javax.annotation.Nonnull;

public abstract class FilterCheckboxCellViewModel implements ObservableViewModel {
    @ObjectiveCName("checkboxViewModel")
    @Nonnull
    public abstract CheckboxViewModel getCheckboxViewModel();

    /**
     * Name of the route parameter this checkbox is tied to.
     */
    @Nonnull
    public abstract String getRouteParamName();
}
