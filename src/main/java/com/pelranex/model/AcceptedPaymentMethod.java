/*
 * Read-only shape of an accepted payment method as AcceptedPaymentMethodMapper converts it to and
 * from JSON, with a nested bag holding fulfillment and payment types.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface AcceptedPaymentMethod extends Serializable {
    String name();
    int sequenceNumber();
    boolean isActive();
    String entityTypeName();
    String created();
    String createdBy();
    String lastModified();
    String lastModifiedBy();
    String id();
    PropertyBag propertyBag();

    interface PropertyBag extends Serializable {
        String fulfillmentType();
        String paymentType();
    }
}
