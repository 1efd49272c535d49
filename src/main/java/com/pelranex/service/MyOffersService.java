/*
 * Offers contract covering fetching, starting and stopping refresh, a loading flag, the latest
 * offers result and per-member information, all delivered through observables.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.pelranex.MyOfferMemberInformationResponse;
import com.pelranex.model.pelranex.MyOfferResponse;

public interface MyOffersService {
    /**
     * Negative sentinel codes, so they cannot clash with any zero or positive value.
     */
    int NO_FEATURED_OFFER_FOUND = -2;
    int NO_CONNECTION_ERROR_CODE = -1;

    void fetchMyOffers();
    void startRefreshingMyOffers();
    void stopRefreshingMyOffers();

    SCRATCHObservable<Boolean> isLoadingOffers();
    SCRATCHObservable<SCRATCHOperationResult<MyOfferResponse>> getMyOffersObservable();

    SCRATCHObservable<SCRATCHOperationResult<MyOfferMemberInformationResponse>> getMemberInformation(String memberId);
}
