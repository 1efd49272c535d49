package com.pelranex.api.ecom.payment.online;

/**
 * Body of the request that pays a cart with a card token.
 */
public interface AddPaymentTokenRequest {
    String cartName();

    String cultureName();

    String customerId();

    boolean isSingleUseToken();

    String token();
}
