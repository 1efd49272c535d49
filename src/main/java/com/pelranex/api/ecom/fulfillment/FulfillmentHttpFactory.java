package com.pelranex.api.ecom.fulfillment;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.List;

/**
 * The fulfillment methods of a cart, and the method types the store offers. Operations come back
 * already started.
 */
public interface FulfillmentHttpFactory {
    SCRATCHOperation<List<FulfillmentMethod>> getFulfillmentMethods(String customerId, String cartName, GetFulfillmentMethodsRequest body);

    SCRATCHOperation<List<String>> getAvailableFulfillmentMethods();
}
