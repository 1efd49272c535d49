/*
 * Builds an empty cart with the given name and display name and marks it favourite when none of
 * the existing carts is a user-selected default. It then tags the cart with the shopping-list
 * scope and sends it through createOrUpdateCart. The HTTP result is forwarded: the returned cart
 * on success, its errors otherwise. The scope is read once, so the cart and the request carry the
 * same value.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.util.CartUtil;

import java.util.List;

public class CreateCartOvertureOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = CreateCartOvertureOperation.class.getName();
    private String name;
    private String displayName;
    /**
     * Existing carts, consulted only to see whether a user-selected default already exists.
     */
    private List<Cart> carts;
    private CartHttpOperationFactory cartHttpOperationFactory;
    private ConfigurationService configurationService;
    private CartScopeProvider cartScopeProvider;

    public CreateCartOvertureOperation(String name,
                                       String displayName,
                                       List<Cart> carts,
                                       CartHttpOperationFactory  cartHttpOperationFactory,
                                       ConfigurationService configurationService,
                                       CartScopeProvider cartScopeProvider) {
        this.name = name;
        this.displayName = displayName;
        this.carts = carts;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.configurationService = configurationService;
        this.cartScopeProvider = cartScopeProvider;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Creating cart " + name + " with display name " + displayName + " on overture...");
        CartImpl cart = CartUtil.createEmptyCart(name, displayName);
        // For example, if no cart in the list is a user-selected default, the new cart is made
        // favourite. If one is, the new cart keeps the state createEmptyCart gave it.
        Boolean cartsContainCurrentCart = CartUtil.getUserSelectedDefaultCart(carts).isPresent();
        if (!cartsContainCurrentCart) {
            SCRATCHLogger.d(TAG, "There's no current favourite cart. Setting this one favourite by default.");
            // The returned cart is kept in place of the old reference; getCartWithScope below is
            // used the same way.
            cart = CartUtil.setCartFavourite(cart, true);
        }
        // Read once and reused, so the cart's scope and the request's scope can't differ.
        String cartScope = cartScopeProvider.getShoppingListScope();
        cart = CartUtil.getCartWithScope(cart, cartScope);

        // name and cartScope are passed alongside the cart itself.
        SCRATCHHttpOperation<Cart> httpOperation = cartHttpOperationFactory.createOrUpdateCart(name, cartScope, cart);
        // Subscribed before start below; only the first finish event is handled.
        httpOperation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CreateCartOvertureOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token,
                                   SCRATCHOperationResult<Cart> event,
                                   CreateCartOvertureOperation operation) {
                // The server's returned cart is dispatched, not the locally built one.
                if (event.isSuccess()) {
                    operation.dispatchSuccess(event.getSuccessValue());
                } else {
                    operation.dispatchErrors(event.getErrors());
                }

            }
        });
        httpOperation.start();
    }
}
