package com.pelranex.api.ecom.payment.online;

/**
 * Which customer's and cart's saved cards to ask a payment provider for.
 */
public interface GetSavedCardsRequest {
    String cartName();

    String customerId();

    String paymentProviderName();

    String scopeId();
}
