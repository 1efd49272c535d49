/*
 * Template for local cart edits that make no HTTP call here. internalRun requires a cart from
 * setCart, builds a new CartImpl from it, passes that to the subclass's modifyCart and dispatches
 * whatever it returns as success. This class has no error path.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.operation.Operation;
import com.pelranex.service.shoppingcart.CartSerialOperation;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class MutateCartOperation extends Operation<Cart> implements CartSerialOperation {

    @Nullable
    private Cart cart;

    @Override
    protected void internalRun() {
        // Read into a local so the null check and the copy use the same value.
        final Cart currentCart = this.cart;

        if (currentCart == null) {
            throw new IllegalStateException(getClass().getName() + " started before setting its cart");
        }
        CartImpl cartImpl = new CartImpl(currentCart);
        dispatchSuccess(modifyCart(cartImpl));
    }

    @Override
    public void setCart(@Nonnull Cart cart) {
        this.cart = cart;
    }

    // Called with a new copy of the cart.
    protected abstract CartImpl modifyCart(CartImpl cart);
}
