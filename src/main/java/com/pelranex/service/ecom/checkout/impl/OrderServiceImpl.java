/*
 * Completing a checkout takes the first cart from the shopping cart service and builds a request
 * holding the cart name and the resolved culture. It then asks the order HTTP factory for an
 * operation keyed by favourite store, customer id and cart name. The operation's finish is turned
 * into a promise before the operation starts, and a success resolves with the order the server
 * returned.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.overture.OrderHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.CompleteCheckoutRequestImpl;
import com.pelranex.model.Order;
import com.pelranex.service.ErrorReportingService;
import com.pelranex.service.ecom.checkout.OrderService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Completes the checkout of the current shopping cart at the favourite store. A refusal is
 * reported and rejects the promise with the first error.
 */
public class OrderServiceImpl implements OrderService {

    private final OrderHttpOperationFactory httpFactory;
    private final ShoppingCartService cartService;
    private final ApplicationContext applicationContext;
    private final ItchPropertyResolver propertyResolver;
    /**
     * Receives the first error of a refused checkout before the promise rejects.
     */
    private final ErrorReportingService errorReportingService;

    public OrderServiceImpl(OrderHttpOperationFactory httpFactory, ShoppingCartService cartService, ApplicationContext applicationContext,
                            ItchPropertyResolver propertyResolver, ErrorReportingService errorReportingService) {
        this.httpFactory = httpFactory;
        this.cartService = cartService;
        this.applicationContext = applicationContext;
        this.propertyResolver = propertyResolver;
        this.errorReportingService = errorReportingService;
    }

    @Override
    public SCRATCHPromise<Order> completeCheckout() {
        // first() keeps one cart, so the checkout is built from a single cart even if the cart
        // stream emits again.
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first())
                .onSuccessReturn(new SCRATCHFunction<Cart, SCRATCHPromise<Order>>() {
                    @Override
                    public SCRATCHPromise<Order> apply(Cart cart) {
                        final CompleteCheckoutRequestImpl request = new CompleteCheckoutRequestImpl();
                        // The cart name goes into the request body and is also passed to the
                        // factory as its own argument.
                        request.setCartName(cart.name());
                        request.setCultureName(propertyResolver.resolve("{cultureName}"));
                        // The factory hands the operation back unstarted: it is started once its
                        // end is listened to.
                        final SCRATCHOperation<Order> operation = httpFactory.completeCheckout(applicationContext.getProfile().getFavoriteStoreNumber(), cart.customerId(), cart.name(), request);
                        final SCRATCHPromise<Order> order = SCRATCHPromise.fromSingle(operation.didFinishEvent().first())
                                .onSuccessReturn(new SCRATCHFunction<SCRATCHOperationResult<Order>, SCRATCHPromise<Order>>() {
                                    @Override
                                    public SCRATCHPromise<Order> apply(SCRATCHOperationResult<Order> result) {
                                        if (result.isSuccess()) {
                                            return SCRATCHPromise.resolved(result.getSuccessValue());
                                        }
                                        final SCRATCHOperationError error = result.getErrors().get(0);
                                        // Reporting runs synchronously before the rejected promise
                                        // is returned, so the report always comes before any
                                        // rejection handler sees the error.
                                        errorReportingService.reportCompleteCheckoutFailed(error);
                                        return SCRATCHPromise.rejected(error);
                                    }
                                });
                        operation.start();
                        return order;
                    }
                });
    }
}
