/*
 * Declares one operation per order request, each typed by the model that its response maps to.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.CompleteCheckoutMobileRequest;
import com.pelranex.model.CompleteCheckoutRequest;
import com.pelranex.model.CompleteCheckoutResponse;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.Order;
import com.pelranex.model.PreviousOrdersResponse;

/**
 * Orders: the previous ones, one by number, and completing a cart's checkout. Operations come
 * back not yet started.
 */
public interface OrderHttpOperationFactory {
    SCRATCHOperation<PreviousOrdersResponse> getPreviousOrders(GetPreviousOrdersRequest getPreviousOrdersRequest);

    SCRATCHOperation<Order> getOrder(String orderNumber);

    /**
     * The only method typed as an HTTP operation, so its caller gets the HTTP-level operation for
     * the payment checkout, while the other methods expose just the generic one.
     */
    SCRATCHHttpOperation<CompleteCheckoutResponse> completeCheckoutWithOnlinePayment(String storeNumber, CompleteCheckoutMobileRequest completeCheckoutMobileRequest);

    /**
     * Unlike the online-payment variant, this one names the customer and the cart and yields the
     * resulting Order.
     */
    SCRATCHOperation<Order> completeCheckout(String storeNumber, String customerId, String cartName, CompleteCheckoutRequest completeCheckoutRequest);
}
