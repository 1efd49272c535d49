/*
 * Forwards store-locator requests from a postal-code cell to the navigation delegate of a parent
 * screen view model. The proxy reaches that parent only through a weak reference.
 */
package com.pelranex.viewmodel.flyer.cells;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerNavigationDelegate;

import javax.annotation.Nullable;

public class PostalCodeEntryCellNavigationDelegateProxy<ND extends PersonalizedFlyerNavigationDelegate> implements PostalCodeEntryCellNavigationDelegate {

    /**
     * The weak reference lets the cell's proxy exist without being what keeps the parent screen
     * view model alive.
     */
    private final SCRATCHWeakReference<ScreenNavigationViewModel<ND>> weakParentRef;

    public PostalCodeEntryCellNavigationDelegateProxy(ScreenNavigationViewModel<ND> parent) {
        this.weakParentRef = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void navigateToStoreLocator(@Nullable String postalCode) {
        ScreenNavigationViewModel<ND> parent = this.weakParentRef.get();
        // Two cases drop the call without any error: the parent has been collected, or its
        // delegate is not set yet. The null postal code is forwarded as it is.
        if (parent != null && parent.getNavigationDelegate() != null) {
            parent.getNavigationDelegate().navigateToStoreLocator(postalCode);
        }
    }
}
