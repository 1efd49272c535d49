/*
 * Serializable response whose only content is a non-null list of payment providers.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface SupportedPaymentProvidersResponse extends Serializable {
    @Nonnull List<PaymentProvider> paymentProviders();
}
