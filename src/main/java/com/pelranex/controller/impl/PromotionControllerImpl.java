/*
 * Fetches promotions for a product within the current validity period and reduces the reply to a
 * single promotion view data. The operation is started immediately and its finish event is mapped.
 * A non-null list yields its first promotion, or an empty PromotionViewDataImpl when the list is
 * empty. A null result or a null success value yields a localized error message instead.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.controller.PromotionController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.PromotionViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.PromotionViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.PromotionSummary;
import com.pelranex.service.ValidityPeriodService;

import java.util.List;

import javax.annotation.Nonnull;

public class PromotionControllerImpl implements PromotionController {

    private static final String TAG = PromotionControllerImpl.class.getName();
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private ValidityPeriodService validityPeriodService;
    private LocalizedStringSource localizedStringSource;

    PromotionControllerImpl(ProductHttpOperationFactory productHttpOperationFactory,
                            ValidityPeriodService validityPeriodService,
                            LocalizedStringSource localizedStringSource
    ) {
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.validityPeriodService = validityPeriodService;
        this.localizedStringSource = localizedStringSource;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<PromotionViewData>> fetchPromotions(ProductViewData productViewData) {
        // The query window runs from the validity period start date, or now, to the validity
        // period end date, both already formatted by the validity period service.
        final SCRATCHOperation<List<PromotionSummary>> operation = productHttpOperationFactory.getPromotions(
                productViewData.getProductId(),
                validityPeriodService.getFormattedValidityPeriodStartDateOrNow(),
                validityPeriodService.getFormattedValidityPeriodEndDate());

        // The request starts when fetchPromotions is called, whether or not anyone subscribes to
        // the returned observable.
        operation.start();

        return operation.didFinishEvent()
                .map(new SCRATCHFunction<SCRATCHOperationResult<List<PromotionSummary>>, CallbackResultViewData<PromotionViewData>>() {
                    @Override
                    public CallbackResultViewData<PromotionViewData> apply(SCRATCHOperationResult<List<PromotionSummary>> result) {
                        // Success is judged by a non-null success value rather than by a success
                        // flag.
                        if (result != null && result.getSuccessValue() != null) {
                            if (!result.getSuccessValue().isEmpty()) {
                                // Only the first promotion is used; for a list of three, the
                                // entries at indexes 1 and 2 are ignored.
                                PromotionSummary promo = result.getSuccessValue().get(0);
                                return new CallbackResultViewDataImpl<PromotionViewData>(new PromotionViewDataImpl(promo));
                            } else {
                                // An empty list counts as a valid answer, not an error: the caller
                                // gets view data carrying no promotion.
                                return new CallbackResultViewDataImpl<PromotionViewData>(new PromotionViewDataImpl());
                            }
                        } else {
                            // The errors are logged under TAG, and the callback result carries a
                            // localized fetch-error message instead of view data.
                            HttpHelper.printErrors(TAG, result);
                            return new CallbackResultViewDataImpl<PromotionViewData>(localizedStringSource.get(LocalizedString.PROMOTION_FETCH_ERROR));
                        }
                    }
                });
    }
}
