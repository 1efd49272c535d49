/*
 * Sets the cart's fidelity card number to the given value through the MutateCartOperation flow;
 * null is accepted and passed on as is.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;
import com.pelranex.util.CartUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class UpdateAirMilesNumberOperation extends MutateCartOperation {

    @Nullable
    private final String airMilesCardNumber;

    public UpdateAirMilesNumberOperation(@Nullable String airMilesCardNumber) {
        this.airMilesCardNumber = airMilesCardNumber;
    }

    @Override
    protected CartImpl modifyCart(@Nonnull CartImpl cart) {
        // The CartUtil result is wrapped in another new CartImpl so that modifyCart returns the
        // required type.
        return new CartImpl(CartUtil.getCartByAddingFidelityCardNumber(cart, airMilesCardNumber));
    }
}
