/*
 * Fetches the signed-in user's favorite store in two HTTP steps: first the favorite store id, then
 * that store's details by number, and passes the outcome to dispatchResult. If the first step
 * fails, its errors are logged and wrapped in a failed detail result, and the second request is
 * skipped. Any final result with errors is logged again just before dispatch.
 */
package com.pelranex.store.operation;

import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.model.GetFavoriteStoreResponse;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.operation.Operation;

import javax.annotation.Nonnull;

public class GetLoggedInUserFavoriteStoreDetailOperation extends Operation<StoreDetailOverture> {
    private static final String TAG = GetLoggedInUserFavoriteStoreDetailOperation.class.getName();

    @Nonnull
    private final StoreHttpOperationFactoryOverture storeHttpOperationFactoryOverture;

    public GetLoggedInUserFavoriteStoreDetailOperation(@Nonnull StoreHttpOperationFactoryOverture storeHttpOperationFactoryOverture) {
        this.storeHttpOperationFactoryOverture = storeHttpOperationFactoryOverture;
    }

    @Override
    protected void internalRun() {
        SCRATCHOperation<GetFavoriteStoreResponse> storeIdOperation = storeHttpOperationFactoryOverture.getFavoriteStore();

        // The whole chain is wired before storeIdOperation is started on the last line of
        // internalRun, so the subscription exists before the id request can finish.
        storeIdOperation.didFinishEvent().switchMap(new SCRATCHFunctionWithWeakParent<SCRATCHOperationResult<GetFavoriteStoreResponse>, SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>>, GetLoggedInUserFavoriteStoreDetailOperation>(this) {
            @Override
            protected SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> apply(SCRATCHOperationResult<GetFavoriteStoreResponse> result, @Nonnull GetLoggedInUserFavoriteStoreDetailOperation operation) {
                if (result.isSuccess()) {
                    // The storeId field of the favorite-store response is passed as the store
                    // number for the details request.
                    SCRATCHOperation<StoreDetailOverture> storeOperation = operation.storeHttpOperationFactoryOverture.getStoreByNumber(result.getSuccessValue().storeId());
                    storeOperation.start();
                    return storeOperation.didFinishEvent();
                } else {
                    HttpHelper.printErrors(TAG, result);
                    // Example: if the id request fails with a network error, that same error list
                    // becomes the detail result; it is logged here and logged again at 361 before
                    // dispatch.
                    return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<StoreDetailOverture>(result.getErrors()));
                }
            }

            @Override
            protected SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> defaultValue() {
                // Yields one result built with no arguments, in place of the observable that apply
                // would have returned.
                return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<StoreDetailOverture>());
            }
        }).subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, GetLoggedInUserFavoriteStoreDetailOperation>(subscriptionManager, this) {
            @Override
            protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<StoreDetailOverture> result, @Nonnull GetLoggedInUserFavoriteStoreDetailOperation operation) {
                // Logging is conditional, but dispatch is not, so callers receive successes and
                // failures alike.
                if (result.hasErrors()) {
                    HttpHelper.printErrors(TAG, result);
                }
                operation.dispatchResult(result);
            }
        });

        storeIdOperation.start();
    }
}
