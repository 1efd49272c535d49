/*
 * Defines the contract for the order-receipt screen. Callers configure it with an
 * OrderConfirmationViewData, attach a Listener that receives the built receipt view data, and call
 * done to leave checkout.
 */
package com.pelranex.presenter.receipt;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.PresenterConfiguration;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.receipt.viewData.CheckoutReceiptViewData;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutReceiptPresenter extends
        Presenter<CheckoutReceiptPresenter.Listener>,
        PresenterConfiguration<OrderConfirmationViewData>,
        ScreenPresenter {

    /**
     * Ends the receipt screen. The implementation reports this to analytics, then asks a
     * still-attached listener to exit checkout.
     */
    void done();


    @ParametersAreNonnullByDefault
    interface Listener {
        void exitCheckout();

        @ObjectiveCName("displayReceiptViewData:")
        void displayReceiptViewData(@Nonnull CheckoutReceiptViewData viewData);
    }
}
