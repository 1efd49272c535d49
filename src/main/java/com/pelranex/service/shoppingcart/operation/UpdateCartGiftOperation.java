/*
 * Records a gift-of-the-week offer on the cart's property bag as one cart mutation step.
 * modifyCart writes the four values fixed at construction into a new bag built from the current
 * one (or an empty one), sets it on the cart and returns that same cart.
 */
package com.pelranex.service.shoppingcart.operation;

import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.model.CartImpl;

@FieldsAndParametersAreNonnullByDefault
public class UpdateCartGiftOperation extends MutateCartOperation {
    private final String key;
    private final int couponNumber;
    private final double minimumAmountRequired;
    private final String type;

    public UpdateCartGiftOperation(String key, int couponNumber, double minimumAmountRequired, String type) {
        this.key = key;
        this.couponNumber = couponNumber;
        this.minimumAmountRequired = minimumAmountRequired;
        this.type = type;
    }

    @Override
    protected CartImpl modifyCart(CartImpl cart) {
        CartImpl.CartPropertyBagImpl propertyBag;

        if (cart.propertyBag() != null) {
            propertyBag = new CartImpl.CartPropertyBagImpl(cart.propertyBag());
        } else {
            propertyBag = new CartImpl.CartPropertyBagImpl();
        }

        propertyBag.setGiftOfTheWeek(key);
        // The bag stores these numbers as strings, so coupon number 3 becomes "3" and a minimum
        // amount of 50 becomes "50.0", following String.valueOf for int and double.
        propertyBag.setGiftOfTheWeekCouponNumber(String.valueOf(couponNumber));
        propertyBag.setGiftOfTheWeekMinimalAmount(String.valueOf(minimumAmountRequired));
        propertyBag.setGiftOfTheWeekType(type);

        cart.setPropertyBag(propertyBag);

        return cart;
    }
}
