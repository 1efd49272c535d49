/*
 * A price query: product ids, a scope id and an effective date.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface ProductPriceRequest extends Serializable {
    List<String> productIds();
    String scopeId();
    String effectiveDate();
}
