/*
 * Abstract screen view model for choosing a sort order. It exposes an apply button and a
 * radio-button group of sort options, and navigates through a SortingNavigationDelegate.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;

import javax.annotation.Nonnull;

public abstract class SortViewModel extends ScreenNavigationViewModel<SortingNavigationDelegate>
        implements ScreenViewModel {

    /**
     * Subclasses must return a non-null button, exposed to Objective-C as applyButton.
     */
    @ObjectiveCName("applyButton")
    @Nonnull
    public abstract ButtonViewModel getApplyButton();

    /**
     * Subclasses must return a non-null group holding the sort choices, exposed to Objective-C as
     * sortOptions.
     */
    @ObjectiveCName("sortOptions")
    @Nonnull
    public abstract RadioButtonGroupViewModel getSortOptions();

}
