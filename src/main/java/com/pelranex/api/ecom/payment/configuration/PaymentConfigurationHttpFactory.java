package com.pelranex.api.ecom.payment.configuration;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

/**
 * The card tokenization settings of a store. The operation comes back already started.
 */
public interface PaymentConfigurationHttpFactory {
    SCRATCHOperation<PaymentConfiguration> getPaymentConfiguration(String storeNumber);
}
