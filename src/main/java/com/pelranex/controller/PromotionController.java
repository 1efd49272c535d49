/*
 * Declares how promotions are fetched for a product: the result comes back through an observable
 * of callback result view data wrapping the promotions.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.PromotionViewData;

public interface PromotionController {
    SCRATCHObservable<CallbackResultViewData<PromotionViewData>> fetchPromotions(ProductViewData productViewData);
}
