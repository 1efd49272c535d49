/*
 * Picks how to create the cart from the first authentication state emitted. In the logged_in
 * state, the first emitted shopping lists are read and passed to CreateCartOvertureOperation. In
 * the authentified state, a CreateLocalCartOperation is used. Both paths end in
 * performCreateCartWithOperation, which registers the child, subscribes to its first finish event
 * and starts it, then forwards the child's result unchanged through dispatchResult. Callbacks hold
 * this operation weakly and reach it through their param.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.operation.CreateLocalCartOperation;

import java.util.List;

/**
 * Creates the cart on overture for logged in users or locally for anonymous users,
 * and dispatches the result of the creation.
 */
public class CreateCartIGAOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = CreateCartIGAOperation.class.getName();

    /**
     * Cart name given to whichever child operation creates the cart; displayName goes with it.
     */
    private final String name;
    private final String displayName;
    private final ApplicationContext applicationContext;
    private final CartHttpOperationFactory cartHttpOperationFactory;
    private final ConfigurationService configurationService;
    private final ShoppingListService shoppingListService;
    /**
     * Used only on the local path, by CreateLocalCartOperation.
     */
    private final DateFormatter dateFormatter;
    private final CartScopeProvider cartScopeProvider;

    public CreateCartIGAOperation(String name,
                                  String displayName,
                                  ApplicationContext applicationContext,
                                  CartHttpOperationFactory cartHttpOperationFactory,
                                  ConfigurationService configurationService,
                                  ShoppingListService shoppingListService,
                                  DateFormatter dateFormatter,
                                  CartScopeProvider cartScopeProvider) {
        this.name = name;
        this.displayName = displayName;
        this.applicationContext = applicationContext;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.configurationService = configurationService;
        this.shoppingListService = shoppingListService;
        this.dateFormatter = dateFormatter;
        this.cartScopeProvider = cartScopeProvider;
    }

    @Override
    public void start() {
        // Only the first state emitted is considered; later authentication changes do not affect a
        // creation already under way.
        subscriptionManager.add(applicationContext.getAuthenticationStateObservable().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<AuthenticationState, CreateCartIGAOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, AuthenticationState event, CreateCartIGAOperation operation) {
                if (event == AuthenticationState.logged_in) {
                    SCRATCHLogger.d(TAG, "User is logged in. Creating the cart on overture");
                    operation.getCartsAndPerformCreateCart();
                } else if (event == AuthenticationState.authentified) {
                    SCRATCHLogger.d(TAG, "User is anonymous. Creating the cart locally.");
                    operation.performCreateCartWithOperation(operation.makeCreateLocalCartOperation());
                }
            }
        }));
    }

    /**
     * Reads the current shopping lists once before creating the remote cart, because the overture
     * operation needs the existing carts.
     */
    private void getCartsAndPerformCreateCart() {
        subscriptionManager.add(shoppingListService.shoppingLists().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<List<Cart>, CreateCartIGAOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, List<Cart> event, CreateCartIGAOperation operation) {
                // The list received here is what the overture operation checks for an existing
                // default cart.
                operation.performCreateCartWithOperation(operation.makeCreateCartOvertureOperation(event));
            }
        }));
    }

    /**
     * Shared tail of both paths. Validate.notNull rejects a null child before anything is
     * registered, and subscribing before start ensures the child's finish event is caught.
     */
    private void performCreateCartWithOperation(SCRATCHOperation<Cart> operation) {
        Validate.notNull(operation);
        subscriptionManager.add(operation);
        subscriptionManager.add(operation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CreateCartIGAOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token,
                                   SCRATCHOperationResult<Cart> event,
                                   CreateCartIGAOperation operation) {
                // Success values and errors are passed on as is, so this operation's result is
                // exactly the child's result.
                operation.dispatchResult(event);
            }
        }));
        operation.start();
    }

    /**
     * carts is the list emitted by shoppingLists(), used by the child to decide whether the new
     * cart becomes the favourite.
     */
    private CreateCartOvertureOperation makeCreateCartOvertureOperation(List<Cart> carts) {
        return new CreateCartOvertureOperation(name, displayName, carts, cartHttpOperationFactory, configurationService, cartScopeProvider);
    }

    private CreateLocalCartOperation makeCreateLocalCartOperation() {
        return new CreateLocalCartOperation(name, displayName, dateFormatter);
    }

}
