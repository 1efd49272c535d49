/*
 * Declares the shipment steps of checkout. Each call returns an observable of a result with no
 * value, so callers learn only whether the step worked or which errors it hit.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;

public interface CheckoutShipmentService {
    SCRATCHObservable<SCRATCHOperationResult<Void>> initiateShipment();

    SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(Cart currentShoppingCart, String storeId, FulfillmentMethod currentFulfillmentMethod, Address currentAddress);

    SCRATCHObservable<SCRATCHOperationResult<Void>> updateFulfillmentMethod(FulfillmentMethod fulfillmentMethod);
}
