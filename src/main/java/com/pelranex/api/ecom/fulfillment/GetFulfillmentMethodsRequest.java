package com.pelranex.api.ecom.fulfillment;

/**
 * Body of the request for a cart's fulfillment methods.
 */
public interface GetFulfillmentMethodsRequest {
    String customerId();

    String cartName();

    String scopeId();
}
