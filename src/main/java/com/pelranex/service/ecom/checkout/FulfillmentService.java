/*
 * Declares one call that lists the fulfillment methods as an observable operation result, with
 * errors on failure.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.carts.FulfillmentMethod;
import java.util.List;

public interface FulfillmentService {
    SCRATCHObservable<SCRATCHOperationResult<List<FulfillmentMethod>>> getFulfillmentMethods();
}
