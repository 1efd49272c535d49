package com.pelranex.api.ecom.payment.configuration;

/**
 * The merchant account a store tokenizes cards with.
 */
public interface PaymentConfiguration {
    String apiKey();

    String merchantAccountNumber();

    String merchantId();
}
