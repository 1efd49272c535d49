/*
 * Contract for a filter section header cell, which exposes a section label and a reset button,
 * both declared non-null. The annotations give the Objective-C names of the accessors.
 */
package com.pelranex.viewmodel.grocery.filtering;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public abstract class FilterSectionCellViewModel implements ObservableViewModel {

    @Nonnull
    @ObjectiveCName("sectionName")
    public abstract LabelViewModel getSectionName();

    @Nonnull
    @ObjectiveCName("resetButton")
    public abstract ButtonViewModel getResetButton();
}
