/*
 * Removes the item with the given product id from the current cart through the MutateCartOperation
 * copy-then-modify flow, with no HTTP operation created here.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;
import com.pelranex.util.CartUtil;

@FieldsAndParametersAreNonnullByDefault
public class RemoveProductFromShoppingCartOperation extends MutateCartOperation {

    private static final String TAG = RemoveProductFromShoppingCartOperation.class.getName();

    private final String productId;

    public RemoveProductFromShoppingCartOperation(String productId) {
        this.productId = productId;
    }

    @Override
    protected CartImpl modifyCart(CartImpl cart) {
        SCRATCHLogger.d(TAG, "Removing product " + productId + " from shopping cart");

        // The base class dispatches the returned cart as this operation's success value.
        return CartUtil.getCartByRemovingProductItem(productId, cart);
    }
}
