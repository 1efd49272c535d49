package com.pelranex.presenter.productavailability;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityViewData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Child presenter of the checkout summary that shows what changed in the cart's products (removed
 * or repriced) since they were added.
 */
@ParametersAreNonnullByDefault
public interface CheckoutProductAvailabilityPresenter extends ChildPresenter<CheckoutProductAvailabilityPresenter.Listener, CheckoutProductAvailabilityPresenter.Parent> {

    @ParametersAreNonnullByDefault
    interface Listener {
        /**
         * Shown until the first availability data arrives.
         */
        void showPlaceholders();

        @ObjectiveCName("displayProductsAvailabilityChanges:")
        void displayProductsAvailabilityChanges(@Nonnull CheckoutProductsAvailabilityViewData viewData);
    }

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
    }
}
