/*
 * Sets the cart's order note from a comment fixed at construction, as one cart mutation step:
 * modifyCart swaps in a new cart-level property bag with the note set and returns the same cart
 * instance it received.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartCommentsOperation extends MutateCartOperation {
    @Nullable
    private final String comments;

    public UpdateCartCommentsOperation(@Nullable String comments) {
        this.comments = comments;
    }

    @Override
    protected CartImpl modifyCart(CartImpl cart) {
        CartImpl.CartPropertyBagImpl propertyBag;
        if (cart.propertyBag() != null) {
            // The new bag is built from the cart's current bag when there is one, and from an
            // empty bag otherwise.
            propertyBag = new CartImpl.CartPropertyBagImpl(cart.propertyBag());
        } else {
            propertyBag = new CartImpl.CartPropertyBagImpl();
        }
        // comments may be null, and it passes through defaultString before it becomes the note.
        propertyBag.setOrderNote(SCRATCHStringUtils.defaultString(comments));
        cart.setPropertyBag(propertyBag);
        return cart;
    }
}
