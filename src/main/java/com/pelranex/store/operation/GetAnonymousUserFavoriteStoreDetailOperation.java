/*
 * Reads the featured store number from configuration and fetches that store's details, passing the
 * outcome to dispatchResult. internalRun waits for the first ready configuration and switches to
 * the finish event of the HTTP store request. It then forwards each non-null result, success or
 * failure, unchanged.
 */
package com.pelranex.store.operation;

import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.operation.Operation;

import javax.annotation.Nonnull;

public class GetAnonymousUserFavoriteStoreDetailOperation extends Operation<StoreDetailOverture> {
    private static final String TAG = GetAnonymousUserFavoriteStoreDetailOperation.class.getName();

    @Nonnull
    private final StoreHttpOperationFactoryOverture storeHttpOperationFactory;
    @Nonnull
    private final ConfigurationService configurationService;

    public GetAnonymousUserFavoriteStoreDetailOperation(@Nonnull StoreHttpOperationFactoryOverture storeHttpOperationFactory, @Nonnull ConfigurationService configurationService) {
        this.storeHttpOperationFactory = storeHttpOperationFactory;
        this.configurationService = configurationService;
    }

    @Override
    protected void internalRun() {
        // first() takes a single configuration, so a configuration that becomes ready again later
        // does not start a second fetch.
        configurationService.getConfigurationReadyObservable().first().switchMap(
            new SCRATCHFunctionWithWeakParent<Configuration, SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>>, GetAnonymousUserFavoriteStoreDetailOperation>(this) {
                @Override
                protected SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> apply(Configuration configuration, GetAnonymousUserFavoriteStoreDetailOperation operation) {
                    // The featured store from configuration is used as the store number; apply
                    // gets the operation as a parameter and calls through it rather than through
                    // this.
                    return operation.fetchFavoriteStoreDetail(configuration.getFeaturedStore());
                }

                @Override
                protected SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> defaultValue() {
                    // In place of a store fetch, defaultValue yields exactly one failed result
                    // with code 0 and the message "Incomplete operation", so the callback still
                    // gets a result to dispatch.
                    SCRATCHError error = new SCRATCHError(0, "Incomplete operation");
                    return SCRATCHSingleValueObservable.from(new SCRATCHOperationResultResponse<StoreDetailOverture>(error));
                }
            }
        ).subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, GetAnonymousUserFavoriteStoreDetailOperation>(subscriptionManager, this) {
            @Override
            protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<StoreDetailOverture> result, @Nonnull GetAnonymousUserFavoriteStoreDetailOperation operation) {
                // Only non-null results reach here; an error result is dispatched without being
                // logged, unlike the logged-in variant.
                operation.dispatchResult(result);
            }
        });
    }

    /**
     * Logs the store number, registers the HTTP request with subscriptionManager so it is tracked
     * along with this operation's subscriptions, and starts it. It then returns its finish event
     * for switchMap to follow.
     */
    private SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> fetchFavoriteStoreDetail(@Nonnull String storeNumber) {
        SCRATCHLogger.i(TAG, "Fetching favorite store #" + storeNumber + " for anonymous user...");
        SCRATCHOperation<StoreDetailOverture> storeOperation = storeHttpOperationFactory.getStoreByNumber(storeNumber);
        subscriptionManager.add(storeOperation);
        storeOperation.start();

        return storeOperation.didFinishEvent();
    }
}
