/*
 * Serializable request identifying a customer, a cart by name and a scope.
 */
package com.pelranex.model.carts;

import java.io.Serializable;

public interface CreateCartPaymentRequest extends Serializable {
    String customerId();
    String cartName();
    String scopeId();
}
