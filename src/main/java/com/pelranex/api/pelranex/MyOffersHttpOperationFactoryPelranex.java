/*
 * Declares operations keyed by member id: fetching all offers, fetching member offer information,
 * and loading a list of offers, which completes with a Void result.
 */
package com.pelranex.api.pelranex;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.pelranex.MyOfferMemberInformationResponse;
import com.pelranex.model.pelranex.MyOfferResponse;
import com.pelranex.model.pelranex.MyOfferToLoad;

import java.util.List;

public interface MyOffersHttpOperationFactoryPelranex {
    SCRATCHOperation<MyOfferResponse> getAllOffersForMemberId(String memberId);

    SCRATCHOperation<MyOfferMemberInformationResponse> getOffersMemberInformation(String memberId);

    SCRATCHOperation<Void> loadOffers(List<MyOfferToLoad> offersIds, String memberId);
}
