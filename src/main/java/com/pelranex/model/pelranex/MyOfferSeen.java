/*
 * Read-only, serializable view of an offer id and end date.
 */
package com.pelranex.model.pelranex;

import java.io.Serializable;

public interface MyOfferSeen extends Serializable {
    String offerId();
    long endDate();
}
