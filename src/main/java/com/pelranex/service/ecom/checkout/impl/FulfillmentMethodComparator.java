package com.pelranex.service.ecom.checkout.impl;

import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.Comparator;

/**
 * Puts pick-up methods before delivery methods, and any other method last; methods of one kind
 * rank equal.
 */
class FulfillmentMethodComparator implements Comparator<FulfillmentMethod> {

    @Override
    public int compare(FulfillmentMethod first, FulfillmentMethod second) {
        return rank(first) - rank(second);
    }

    private static int rank(FulfillmentMethod method) {
        if (FulfillmentMethodUtils.isPickUp(method)) {
            return 0;
        }
        return FulfillmentMethodUtils.isDelivery(method) ? 1 : 2;
    }
}
