/*
 * Read-only contract for an order: its cart, identifiers, customer, status, item count, and
 * creation and modification details as strings.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface Order extends Serializable {
    Cart cart();
    String created();
    String createdBy();
    String customerId();
    String customerName();
    String id();
    int itemCount();
    String lastModified();
    String lastModifiedBy();
    String orderNumber();
    String orderStatus();
    String scopeId();
    String source();
}
