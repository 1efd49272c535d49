package com.pelranex.api.ecom.weeklygift;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.gift.Gift;

import java.util.List;

/**
 * The gifts of the week for a fulfillment date. The operation comes back already started.
 */
public interface GiftHttpFactory {
    SCRATCHOperation<List<Gift>> getWeeklyGifts(String storeNumber, String customerId, String fulfillmentDate);
}
