/*
 * Sends a cart to the server through CartHttpOperationFactory.createOrUpdateCart, with the user's
 * favourite store set as its order location. start chooses the shopping-cart or shopping-list
 * scope from the boolean flag, copies the cart and clears the copy's prices. It then waits for the
 * first favourite-store value from ApplicationContext. updateOrderLocation attaches that store to
 * the copy and runs the HTTP operation. The first finish result of that operation becomes this
 * operation's result.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.CartScopeProvider;

public class UpdateCartOvertureOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = UpdateCartOvertureOperation.class.getName();

    private final Cart cart;
    /**
     * True selects the shopping-cart scope and false the shopping-list scope; the constructor
     * receives it as cartContext.
     */
    private final boolean isShoppingCard;
    private final CartScopeProvider scopeProvider;
    private final ApplicationContext applicationContext;
    private final CartHttpOperationFactory cartHttpOperationFactory;

    public UpdateCartOvertureOperation(Cart cart, boolean cartContext, CartScopeProvider cartContextProvider, ApplicationContext applicationContext, CartHttpOperationFactory cartHttpOperationFactory) {
        this.cart = cart;
        this.isShoppingCard = cartContext;
        this.scopeProvider = cartContextProvider;
        this.applicationContext = applicationContext;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Updating cart " + cart.name() + " on overture...");
        // The cart's name is used as its id in the create-or-update request.
        final String cartId = cart.name();
        final String cartScope = isShoppingCard ? scopeProvider.getShoppingCartScope() : scopeProvider.getShoppingListScope();
        // The setters below change this new CartImpl object rather than the passed-in cart object.
        final CartImpl localCart = new CartImpl(cart);
        localCart.setPrices(null);


        // Only the first favourite-store emission is used. If the observable never emits, no
        // request is sent and this operation never finishes.
        subscriptionManager.add(applicationContext.getFavouriteStore().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<StoreDetailOverture, UpdateCartOvertureOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, StoreDetailOverture parameter, UpdateCartOvertureOperation callbackParent) {
                // Only name, number and email are carried from the store into the order location.
                CartImpl.OrderLocationImpl orderLocation = new CartImpl.OrderLocationImpl();
                orderLocation.setName(parameter.name());
                orderLocation.setNumber(parameter.number());
                orderLocation.setEmail(parameter.email());

                callbackParent.updateOrderLocation(parameter, orderLocation, localCart, cartId, cartScope);
            }
        }));

    }

    /**
     * The store parameter is used only for the log line, since the location fields were already
     * copied from it. The location must be set on localCart before createOrUpdateCart is called,
     * because the factory receives localCart as it is at that point.
     */
    private void updateOrderLocation(StoreDetailOverture store, CartImpl.OrderLocationImpl orderLocation, CartImpl localCart, String cartId, String cartScope) {
        SCRATCHLogger.d(TAG, "Updating orderLocation with store " + store.number());
        localCart.setOrderLocation(orderLocation);

        SCRATCHOperation<Cart> updateCartOperation = cartHttpOperationFactory.createOrUpdateCart(cartId, cartScope, localCart);
        subscriptionManager.add(updateCartOperation);
        // Forwards the HTTP operation's first finish result, success or error, unchanged.
        subscriptionManager.add(updateCartOperation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, UpdateCartOvertureOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> parameter, UpdateCartOvertureOperation callbackParent) {
                callbackParent.dispatchResult(parameter);
            }
        }));
        // Started only after its finish subscription is registered, so its result cannot be
        // missed.
        updateCartOperation.start();

    }
}
