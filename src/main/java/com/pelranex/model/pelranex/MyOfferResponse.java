/*
 * Read-only view of offers grouped as active, expired, redeemed and pending, plus a flag saying
 * whether they were loaded.
 */
package com.pelranex.model.pelranex;

import java.util.List;

public interface MyOfferResponse {
    List<MyOffer> activeOffers();

    List<MyOffer> expiredOffers();

    List<MyOffer> redeemedOffers();

    boolean offersWereLoaded();

    List<MyOffer> pendingOffers();
}
