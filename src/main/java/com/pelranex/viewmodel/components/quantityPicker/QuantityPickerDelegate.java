/*
 * Navigation delegate that the quantity picker asks to animate itself opening.
 */
package com.pelranex.viewmodel.components.quantityPicker;

import com.pelranex.viewmodel.ScreenNavigationDelegate;

public interface QuantityPickerDelegate extends ScreenNavigationDelegate {
    void animateQuantityPickerOpen(Object object);
}
