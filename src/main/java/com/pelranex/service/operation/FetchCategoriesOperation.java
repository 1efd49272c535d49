/*
 * Downloads the complete category list and the root categories once the configuration is ready,
 * and reports both together in a FetchCategoriesOperationResultImpl. start() only waits for the
 * first configuration-ready value. fetchCategories then creates both HTTP operations, pairs their
 * finish events, subscribes to the first pair and starts both. Success is dispatched only when
 * both downloads succeed. When a download has errors, the complete-categories errors are
 * dispatched in preference to the root-category ones.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair.PairValue;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.Category;
import com.pelranex.model.CompleteCategory;
import com.pelranex.model.RootCategoriesResponse;

import java.util.List;

public class FetchCategoriesOperation extends SCRATCHShallowOperation<FetchCategoriesOperationResult> {
    private static final String TAG = FetchCategoriesOperation.class.getName();

    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final ConfigurationService configurationService;

    public FetchCategoriesOperation(ProductHttpOperationFactory productHttpOperationFactory,
                                    ConfigurationService configurationService) {
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.configurationService = configurationService;
    }

    @Override
    public void start() {
        // The configuration value itself is not read; its first arrival only triggers the
        // download.
        subscriptionManager.add(configurationService.getConfigurationReadyObservable().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Configuration, FetchCategoriesOperation>(this){
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, Configuration configuration, FetchCategoriesOperation weakParent) {
                        weakParent.fetchCategories();
                    }
                }));
    }

    private void fetchCategories() {
        SCRATCHLogger.d(TAG, "Downloading categories...");

        final SCRATCHHttpOperation getAllCategories = productHttpOperationFactory.getCompleteCategories();
        final SCRATCHHttpOperation getRootCategories = productHttpOperationFactory.getRootCategories();
        // The first slot of the pair holds the complete-categories result and the second the
        // root-categories result; the callback relies on this order.
        SCRATCHObservable<PairValue<SCRATCHOperationResult<List<CompleteCategory>>,
                SCRATCHOperationResult<RootCategoriesResponse>>> allCategoriesAndRootCategoriesCombinedObservable
                = new SCRATCHObservableCombinePair<>(getAllCategories.didFinishEvent(),
                getRootCategories.didFinishEvent());
        // Both HTTP operations are registered with subscriptionManager before they start.
        subscriptionManager.add(getRootCategories);
        subscriptionManager.add(getAllCategories);

        subscriptionManager.add(allCategoriesAndRootCategoriesCombinedObservable.first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent
                        <PairValue<SCRATCHOperationResult<List<CompleteCategory>>,
                                SCRATCHOperationResult<RootCategoriesResponse>>, FetchCategoriesOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token,
                                           PairValue<SCRATCHOperationResult<List<CompleteCategory>>,
                                                   SCRATCHOperationResult<RootCategoriesResponse>> resultPair,
                                           FetchCategoriesOperation fetchCategoriesOperation) {
                        // Both results must succeed; the root list is taken from the categories()
                        // of the RootCategoriesResponse.
                        if (resultPair.first().isSuccess() && resultPair.second().isSuccess()) {
                            List<CompleteCategory> completeCategories = resultPair.first().getSuccessValue();
                            List<Category> rootCategories = resultPair.second().getSuccessValue().categories();
                            FetchCategoriesOperationResultImpl result = new FetchCategoriesOperationResultImpl();
                            result.setRootCategories(rootCategories);
                            result.setCompleteCategories(completeCategories);
                            fetchCategoriesOperation.dispatchSuccess(result);
                        } else if (resultPair.first().hasErrors()) {
                            SCRATCHLogger.w(TAG, "Unable to download complete categories, will be reattempted next time");
                            fetchCategoriesOperation.dispatchErroneousEventData(resultPair.first());
                        } else if (resultPair.second().hasErrors()) {
                            SCRATCHLogger.w(TAG, "Unable to download root categories, will be reattempted next time");
                            fetchCategoriesOperation.dispatchErroneousEventData(resultPair.second());
                        }
                    }
                })
        );

        // Both started after the pair subscription is attached, so neither finish event can be
        // missed.
        getAllCategories.start();
        getRootCategories.start();
    }

    /**
     * Prints the result's errors through HttpHelper, logs a warning, then ends this operation with
     * that result's error list.
     */
    private <T> void dispatchErroneousEventData(SCRATCHOperationResult<T> result) {
        HttpHelper.printErrors(TAG, result);
        SCRATCHLogger.w(TAG, "Unable to download root categories, will be reattempted next time");
        dispatchErrors(result.getErrors());
    }
}
