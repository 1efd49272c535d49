/*
 * Sort keys for the offers list: new offers, offer type, or days left.
 */
package com.pelranex.controller.viewdata;

public enum MyOffersSortOption {
    NEW_OFFERS,
    OFFER_TYPE,
    DAYS_LEFT
}
