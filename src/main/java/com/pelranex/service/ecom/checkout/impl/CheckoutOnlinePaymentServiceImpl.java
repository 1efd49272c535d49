/*
 * Fetches saved cards in three steps. It takes one cart from the shopping cart service, calls the
 * payment HTTP factory with the profile's favourite store and that cart's customer, and unwraps
 * the response into a plain card list. A failure keeps its error list, so subscribers get one
 * operation result either way.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.payment.online.CheckoutOnlinePaymentHttpFactory;
import com.pelranex.api.ecom.payment.online.GetSavedCardsResponse;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.service.ecom.checkout.CheckoutOnlinePaymentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.List;

/**
 * Reads the cards the cart's customer saved at the favourite store.
 */
public class CheckoutOnlinePaymentServiceImpl implements CheckoutOnlinePaymentService {

    private final CheckoutOnlinePaymentHttpFactory httpFactory;
    private final ShoppingCartService cartService;
    /**
     * Read inside the request step, so the store number is taken when the cart arrives, not when
     * getSavedCards is called.
     */
    private final ApplicationContext applicationContext;

    public CheckoutOnlinePaymentServiceImpl(CheckoutOnlinePaymentHttpFactory httpFactory, ShoppingCartService cartService, ApplicationContext applicationContext) {
        this.httpFactory = httpFactory;
        this.cartService = cartService;
        this.applicationContext = applicationContext;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> getSavedCards() {
        // first() limits the chain to one cart, so switchMap builds a single card request from it.
        return cartService.shoppingCart().first().switchMap(new SCRATCHFunction<Cart, SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>>>() {
            @Override
            public SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> apply(Cart cart) {
                return httpFactory.getSavedCards(applicationContext.getProfile().getFavoriteStoreNumber(), cart.customerId())
                        .didFinishEvent()
                        .map(new SCRATCHFunction<SCRATCHOperationResult<GetSavedCardsResponse>, SCRATCHOperationResult<List<SavedCard>>>() {
                            @Override
                            public SCRATCHOperationResult<List<SavedCard>> apply(SCRATCHOperationResult<GetSavedCardsResponse> result) {
                                // On success only the response's cards list is kept, and the rest
                                // of the response is not passed on.
                                return result.isSuccess()
                                        ? new SCRATCHOperationResultResponse<>(result.getSuccessValue().cards())
                                        : new SCRATCHOperationResultResponse<List<SavedCard>>(result.getErrors());
                            }
                        });
            }
        });
    }
}
