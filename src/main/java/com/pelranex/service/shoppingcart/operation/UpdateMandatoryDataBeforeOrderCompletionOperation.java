/*
 * Fills in data needed before an order is completed. modifyCart stamps the store's name, number
 * and email onto the cart as its order location, then adds the card number through CartUtil.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.util.CartUtil;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class UpdateMandatoryDataBeforeOrderCompletionOperation extends MutateCartOperation {

    private final StoreDetailOverture store;
    private final String airMilesCardNumber;

    public UpdateMandatoryDataBeforeOrderCompletionOperation(StoreDetailOverture store, String airMilesCardNumber) {
        this.store = store;
        this.airMilesCardNumber = airMilesCardNumber;
    }

    @Override
    protected CartImpl modifyCart(@Nonnull CartImpl cart) {
        cart.setOrderLocation(CartImpl.OrderLocationImpl.builder()
                .name(store.name())
                .number(store.number())
                .email(store.email())
                .build());

        // The location is set first, on the cart that is handed to CartUtil. The result is wrapped
        // in a new CartImpl, so the returned object is not the instance that was passed in.
        return new CartImpl(CartUtil.getCartByAddingFidelityCardNumber(cart, airMilesCardNumber));
    }
}
