/*
 * Callback for opening the store locator with an optional postal code.
 */
package com.pelranex.viewmodel.flyer.cells;

import javax.annotation.Nullable;

public interface PostalCodeEntryCellNavigationDelegate {
    void navigateToStoreLocator(@Nullable String postalCode);
}
