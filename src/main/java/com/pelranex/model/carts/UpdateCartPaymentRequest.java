/*
 * Serializable payment update for a cart: culture, billing provider, optional billing address,
 * payment provider and method, and the cart total.
 */
package com.pelranex.model.carts;

import com.pelranex.model.Address;

import java.io.Serializable;

import javax.annotation.Nullable;

public interface UpdateCartPaymentRequest extends Serializable {
    String cultureName();
    String billingProviderId();
    @Nullable Address billingAddress();
    String paymentProviderName();
    String paymentMethodId();
    double cartTotal();
}
