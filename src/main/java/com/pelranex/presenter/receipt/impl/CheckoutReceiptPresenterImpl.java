/*
 * Drives the receipt screen. configure stores the confirmed order; attachListener then asks the
 * look-up controller for the province list and, on its first result, builds a
 * CheckoutReceiptViewDataImpl and hands it to the listener. The province shown in the address
 * comes from that list when the look-up succeeds, or from the order's region code otherwise.
 * trackScreenView and done report to analytics, and done also tells a still-attached listener to
 * exit checkout.
 */
package com.pelranex.presenter.receipt.impl;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.LookUpValueListViewData;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.receipt.CheckoutReceiptPresenter;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.presenter.receipt.viewData.impl.CheckoutReceiptViewDataImpl;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.util.AddressUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutReceiptPresenterImpl extends PresenterImpl<CheckoutReceiptPresenter.Listener> implements CheckoutReceiptPresenter {

    /**
     * Set by configure and read only when the province result arrives, so a later configure call
     * changes which order the receipt shows.
     */
    @Nullable
    private OrderConfirmationViewData order;
    private LookUpController lookUpController;
    private final AnalyticsService analyticsService;

    CheckoutReceiptPresenterImpl(LookUpController lookUpController, AnalyticsService analyticsService, SCRATCHDispatchQueue queue) {
        super(queue);
        this.lookUpController = lookUpController;
        this.analyticsService = analyticsService;
    }

    @Override
    public void configure(OrderConfirmationViewData order) {
        this.order = order;
    }

    @Override
    public void attachListener(@Nullable Listener listener) {
        super.attachListener(listener);

        // configure must run before attachListener. The listener has already been passed to the
        // superclass by the time this check throws.
        if (order == null) {
            throw new IllegalArgumentException("Order should be initialized before attaching to the presenter");
        }

        // Only the first emission of the provinces stream is used, so the receipt is built at most
        // once per attach.
        safeObserve(lookUpController.getProvinces().first(), new PresenterImpl<CheckoutReceiptPresenter.Listener>.SafeListenerCallbackWithWeakParent<CallbackResultViewData<LookUpValueListViewData>, CheckoutReceiptPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull CallbackResultViewData<LookUpValueListViewData> observedObject, @Nonnull CheckoutReceiptPresenterImpl owner) {

                String shippingAddressProvince;

                // On a failed look-up the region is derived from the order address's region code
                // alone, without the province list.
                if (observedObject.isSuccess()) {
                    shippingAddressProvince = AddressUtil.getRegionName(order.getAddress(), observedObject.getResult());
                } else {
                    shippingAddressProvince = AddressUtil.extractRegion(order.getAddress().regionCode());
                }
                listener.displayReceiptViewData(new CheckoutReceiptViewDataImpl(order, shippingAddressProvince));
            }
        }, this);
    }

    @Override
    public void trackScreenView(@Nullable Object from) {
        analyticsService.trackScreenView(Screen.CheckoutOrderConfirmation, null, from);
    }

    @Override
    public void done() {
        analyticsService.trackCheckoutConfirmationDone();

        Listener listener = strongListener();
        if (listener != null) {
            listener.exitCheckout();
        }
    }
}
