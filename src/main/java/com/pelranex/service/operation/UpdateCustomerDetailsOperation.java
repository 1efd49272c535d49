/*
 * Sets or clears the cart's customer as a MutateCartOperation step. A non-null customer is copied
 * into a CustomerImpl with type "Registered" before it is set, and null removes the customer from
 * the cart.
 */
package com.pelranex.service.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.shoppingcart.operation.MutateCartOperation;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCustomerDetailsOperation extends MutateCartOperation {
    @Nullable
    private final Cart.Customer customer;

    public UpdateCustomerDetailsOperation(@Nullable Cart.Customer customer) {
        this.customer = customer;
    }

    @Override
    protected CartImpl modifyCart(CartImpl cart) {
        if (customer != null) {
            CartImpl.CustomerImpl customerImpl = new CartImpl.CustomerImpl(customer);
            // The type is set to this value whatever type the given customer had.
            customerImpl.setType("Registered");
            cart.setCustomer(customerImpl);
        } else {
            cart.setCustomer(null);
        }
        return cart;
    }
}
