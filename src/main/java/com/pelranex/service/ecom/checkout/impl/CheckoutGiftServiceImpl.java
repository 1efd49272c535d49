/*
 * Reads the weekly gifts over HTTP and changes the cart's gift through the shopping cart service.
 * A read sends the profile's favourite store, the cart's customer and its first shipment's
 * scheduled begin date. Redeeming and declining both go through toVoidResult, which drops the
 * updated cart that the cart service hands back and keeps only whether the call worked and its
 * errors.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.weeklygift.GiftHttpFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.gift.Gift;
import com.pelranex.service.ecom.checkout.CheckoutGiftService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.List;

/**
 * The gifts of the week are read for the favourite store and the cart's fulfillment date; a gift
 * is redeemed or declined on the shopping cart.
 */
public class CheckoutGiftServiceImpl implements CheckoutGiftService {

    private final GiftHttpFactory httpFactory;
    private final ShoppingCartService cartService;
    /**
     * Read on every getWeeklyGifts call, so a changed favourite store is picked up on the next
     * read.
     */
    private final ApplicationContext applicationContext;

    public CheckoutGiftServiceImpl(GiftHttpFactory httpFactory, ShoppingCartService cartService, ApplicationContext applicationContext) {
        this.httpFactory = httpFactory;
        this.cartService = cartService;
        this.applicationContext = applicationContext;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<Gift>>> getWeeklyGifts(Cart cart) {
        final Cart.Shipment shipment = SCRATCHCollectionUtils.first(cart.shipments());
        // When the cart has no first shipment, the date goes out as null and the read still
        // proceeds.
        final String fulfillmentDate = shipment == null ? null : shipment.fulfillmentScheduledTimeBeginDate();
        return httpFactory.getWeeklyGifts(applicationContext.getProfile().getFavoriteStoreNumber(), cart.customerId(), fulfillmentDate)
                .didFinishEvent();
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> redeemWeeklyGift(Cart cart, Gift gift) {
        return toVoidResult(cartService.redeemGift(gift));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> declineWeeklyGift(Cart cart) {
        return toVoidResult(cartService.declineGift());
    }

    /**
     * Bridges a cart promise to an observable. A successful cart result becomes an empty success,
     * a failed one passes on its error list, and a rejected promise becomes a result holding that
     * single error.
     */
    private static SCRATCHObservable<SCRATCHOperationResult<Void>> toVoidResult(SCRATCHPromise<SCRATCHOperationResult<Cart>> promise) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        promise.then(new SCRATCHConsumer<SCRATCHOperationResult<Cart>>() {
            @Override
            public void accept(SCRATCHOperationResult<Cart> result) {
                // The Cart carried by a success is dropped here, so subscribers see only success
                // or the errors.
                observable.notifyEvent(result.isSuccess() ? new SCRATCHOperationResultResponse<Void>() : new SCRATCHOperationResultResponse<Void>(result.getErrors()));
            }
        }, new SCRATCHConsumer<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError error) {
                observable.notifyEvent(new SCRATCHOperationResultResponse<Void>(error));
            }
        });
        return observable;
    }
}
