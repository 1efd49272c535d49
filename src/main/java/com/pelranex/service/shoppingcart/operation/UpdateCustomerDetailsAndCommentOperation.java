/*
 * Sets the cart's order note and its customer in one cart mutation step. The note goes into a new
 * property bag built from the current one, as in the comments-only update. A non-null customer is
 * copied with its type forced to "Registered", and the same cart is returned.
 */
package com.pelranex.service.shoppingcart.operation;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;

import javax.annotation.Nullable;

public class UpdateCustomerDetailsAndCommentOperation extends MutateCartOperation {

    @Nullable
    private final Cart.Customer customer;
    @Nullable
    private final String comments;

    public UpdateCustomerDetailsAndCommentOperation(@Nullable Cart.Customer customer, @Nullable String comments) {
        this.customer = customer;
        this.comments = comments;
    }

    @Override
    protected CartImpl modifyCart(CartImpl cart) {
        // Update comment
        CartImpl.CartPropertyBagImpl propertyBag;
        if (cart.propertyBag() != null) {
            propertyBag = new CartImpl.CartPropertyBagImpl(cart.propertyBag());
        } else {
            propertyBag = new CartImpl.CartPropertyBagImpl();
        }
        // A null comments value passes through defaultString before it becomes the note.
        propertyBag.setOrderNote(SCRATCHStringUtils.defaultString(comments));
        cart.setPropertyBag(propertyBag);

        // Update customer details
        if (customer != null) {
            CartImpl.CustomerImpl customerImpl = new CartImpl.CustomerImpl(customer);
            customerImpl.setType("Registered");
            cart.setCustomer(customerImpl);
        } else {
            // A null customer clears the cart's customer instead of keeping the previous one.
            cart.setCustomer(null);
        }

        return cart;
    }
}
