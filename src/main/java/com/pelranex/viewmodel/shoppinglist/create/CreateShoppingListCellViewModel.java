/*
 * Declares the abstract view model for the cell that creates a new shopping list, exposing its
 * name input alongside the comparison, observation and control contracts inherited from its
 * supertypes.
 */
package com.pelranex.viewmodel.shoppinglist.create;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.control.ControlViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;
import com.pelranex.viewmodel.textfield.TextInputViewModel;

import javax.annotation.Nonnull;

public abstract class CreateShoppingListCellViewModel extends ComparableViewModel implements ObservableViewModel, ControlViewModel {

    /** name */
    @ObjectiveCName("name")
    @Nonnull
    public abstract TextInputViewModel getName();
}
