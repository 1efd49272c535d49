/*
 * Concrete quantity picker that starts with defaults applied. It opens by committing quantity and
 * the cart flag together and then asking the navigation delegate to animate, and it drops its
 * delegate when cancelled.
 */
package com.pelranex.viewmodel.components.quantityPicker;

public class QuantityPickerViewModelImpl extends QuantityPickerViewModelBase {
    public QuantityPickerViewModelImpl() {
        applyDefaults();
    }

    public void animateOpen(int quantity, boolean isShoppingCart, Object completionHandler){
        startTransaction()
                .isShoppingCart(isShoppingCart)
                .quantity(quantity)
                .apply();

        QuantityPickerDelegate delegate = getNavigationDelegate();

        if (delegate != null) {
            delegate.animateQuantityPickerOpen(completionHandler);
        }
    }

    @Override
    public void cancel(){
        setNavigationDelegate(null);

        super.cancel();
    }
}
