package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.Cart;
import com.pelranex.model.gift.Gift;

import java.util.List;

/**
 * The gifts of the week a cart can get at checkout, and their redemption or decline.
 */
public interface CheckoutGiftService {
    SCRATCHObservable<SCRATCHOperationResult<List<Gift>>> getWeeklyGifts(Cart cart);

    SCRATCHObservable<SCRATCHOperationResult<Void>> redeemWeeklyGift(Cart cart, Gift gift);

    SCRATCHObservable<SCRATCHOperationResult<Void>> declineWeeklyGift(Cart cart);
}
