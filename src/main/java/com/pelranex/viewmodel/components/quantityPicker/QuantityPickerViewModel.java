/*
 * Abstract quantity picker view model: exposes an optional integer input action, a shopping-cart
 * flag and the current quantity, and is bound to a QuantityPickerDelegate for navigation.
 * Subclasses supply where the values are stored.
 */
package com.pelranex.viewmodel.components.quantityPicker;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.viewmodel.components.ComponentViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.InputAction;
import com.pelranex.viewmodel.ScreenNavigationViewModel;

import javax.annotation.Nullable;

public abstract class QuantityPickerViewModel extends ScreenNavigationViewModel<QuantityPickerDelegate> implements ComponentViewModel {

    @Nullable
    @ObjectiveCName("quantityAction")
    public abstract InputAction<Integer> getQuantityAction();

    public abstract Boolean isShoppingCart();

    @ObjectiveCName("quantity")
    public abstract Integer getQuantity();
}
