/*
 * Declares one call that adds a promotional product to the cart with a coupon code and returns an
 * observable of the operation's result, which carries no data.
 */
package com.pelranex.service.marketing;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.NoResults;

public interface MarketingCampaignService {
    SCRATCHObservable<SCRATCHOperationResult<NoResults>> addPromotionalProductToCart(String productId, String couponCode, boolean overridePromotion);
}
