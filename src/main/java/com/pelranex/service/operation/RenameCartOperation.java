package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

/**
 * Renames the given cart with the new displayName name in the cart's property bag.
 *
 * When the operation is successful, the renamed cart is returned, and when it fails, the
 * error is returned.
 */
@FieldsAndParametersAreNonnullByDefault
public class RenameCartOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = RenameCartOperation.class.getName();

    private final String cartName, newDisplayName;
    private final CartOperationFactory cartOperationFactory;

    public RenameCartOperation(String cartName, String newDisplayName, CartOperationFactory cartOperationFactory) {
        this.cartName = cartName;
        this.newDisplayName = newDisplayName;
        this.cartOperationFactory = cartOperationFactory;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Renaming cart " + cartName + " with new display name " + newDisplayName);

        SCRATCHPromise<Cart> cartPromise;

        // first, fetch the current cart using the factory's fetch cart operation
        cartPromise = SCRATCHPromiseHelpers.startOperationAndGetPromise(cartOperationFactory.makeFetchCartOperation(cartName), subscriptionManager).map(cart -> {
            // edit the displayName of the cart's property bag
            CartImpl cartImpl = new CartImpl(cart);
            // The new bag is built from the current one and only displayName is changed. The cart
            // name used to fetch it stays the same.
            CartImpl.CartPropertyBagImpl propertyBag = new CartImpl.CartPropertyBagImpl(cartImpl.propertyBag());
            propertyBag.setDisplayName(newDisplayName);
            cartImpl.setPropertyBag(propertyBag);
            return cartImpl;
        });

        // A fetch failure becomes this operation's error. On success the renamed cart is only
        // returned, not saved here.
        SCRATCHPromiseHelpers.forwardPromiseToShallowOperation(cartPromise, this, subscriptionManager);
    }
}
