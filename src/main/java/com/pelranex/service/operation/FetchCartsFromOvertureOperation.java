/*
 * Fetches the cart list, waits for the configuration to be ready, sanitizes a copy of the carts
 * against that configuration, fills in prices, and reports the priced carts as this operation's
 * success. start() builds the list operation and pairs its finish event with the
 * configuration-ready observable. It attaches PrepareCartConsumer to the first pair, and only then
 * starts the list operation. A successful list goes through addSanitizedCartAndComplete and
 * completeCartsWithPrices before dispatchSuccess. A failed list ends the operation with an error.
 * Child operations and subscriptions are all held in the inherited subscriptionManager.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.LanguageProvider;
import com.pelranex.model.Cart;
import com.pelranex.model.GetCartsRequestImpl;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.operation.iga.CompleteCartsWithPricesOvertureOperation;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;
import com.pelranex.util.CartUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class FetchCartsFromOvertureOperation extends SCRATCHShallowOperation<List<Cart>> {
    private static final String TAG = FetchCartsFromOvertureOperation.class.getName();

    /**
     * Supplies the configuration-ready observable that start() waits on alongside the list fetch.
     */
    private final ConfigurationService configurationService;
    /**
     * Read once per request build; its language is turned into the culture name sent with the cart
     * request.
     */
    private final LanguageProvider languageProvider;
    private final CartOperationFactoryIGA operationFactory;
    /**
     * This and queryBuilder are only handed on to the price-completion operation.
     */
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;

    public FetchCartsFromOvertureOperation(ConfigurationService configurationService,
                                           LanguageProvider languageProvider,
                                           CartOperationFactoryIGA operationFactory,
                                           ProductHttpOperationFactory productHttpOperationFactory, QueryBuilder queryBuilder) {
        this.configurationService = configurationService;
        this.languageProvider = languageProvider;
        this.operationFactory = operationFactory;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
    }

    @Override
    public void start() {
        SCRATCHLogger.d(TAG, "Fetching carts from overture...");
        // Created but not started yet, so its finish event can be wired up first.
        SCRATCHOperation<List<Cart>> getListOperation = makeGetListsOperation();
        subscriptionManager.add(getListOperation);

        // The pair carries the list result first and the configuration second; PrepareCartConsumer
        // unpacks it in that order.
        SCRATCHObservable<SCRATCHObservableCombinePair.PairValue
                <SCRATCHOperationResult<List<Cart>>, Configuration>> cartOperationAndConfigurationObservable =
                new SCRATCHObservableCombinePair<>(getListOperation.didFinishEvent(),
                                                   configurationService.getConfigurationReadyObservable());

        // Only the first pair is used, and only a success handler is attached to the promise.
        SCRATCHPromise.fromSingle(cartOperationAndConfigurationObservable.first(), subscriptionManager)
                .onSuccess(new PrepareCartConsumer());

        // Started last, after the pair subscription exists, so the finish event cannot fire before
        // anything listens.
        getListOperation.start();
    }

    /**
     * Builds a GetCartsRequestImpl whose only field set here is the culture name, mapped from the
     * current language by CultureHelper.
     */
    private SCRATCHOperation<List<Cart>> makeGetListsOperation() {
        GetCartsRequestImpl request = new GetCartsRequestImpl();
        request.setCultureName(CultureHelper.languageToCulture(languageProvider.getLanguage()));
        return operationFactory.fetchShoppingListOperation(request);
    }

    /**
     * Sanitizes a fresh ArrayList copy of the carts, so the list taken from the fetch result is
     * not changed. It then waits for the first priced list and dispatches it as success.
     */
    private void addSanitizedCartAndComplete(List<Cart> completeCarts, Configuration configuration) {
        ArrayList<Cart> cartsCopy = new ArrayList<>(completeCarts);
        // The call returns nothing, so any sanitizing happens in place on cartsCopy.
        CartUtil.sanitizeCartList(cartsCopy, configuration);

        subscriptionManager.add(completeCartsWithPrices(cartsCopy).first().subscribe(
                new SCRATCHObservable.CallbackWithWeakParent<List<Cart>, FetchCartsFromOvertureOperation>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, List<Cart> cartsWithPrices, @Nonnull FetchCartsFromOvertureOperation fetchCartsFromOvertureOperation) {
                        SCRATCHLogger.d(TAG, "Got prices");
                        fetchCartsFromOvertureOperation.dispatchSuccess(cartsWithPrices);
                    }
                }));
    }

    /**
     * Turns the finish event of a CompleteCartsWithPricesOvertureOperation into an observable of
     * the carts it produced. The returned observable emits later, when that operation finishes.
     */
    private SCRATCHObservable<List<Cart>> completeCartsWithPrices(List<Cart> carts) {
        final SCRATCHObservableImpl<List<Cart>> resultObservable = new SCRATCHObservableImpl<>(true);
        CompleteCartsWithPricesOvertureOperation operation =
                new CompleteCartsWithPricesOvertureOperation(carts, productHttpOperationFactory, queryBuilder);
        subscriptionManager.add(operation);

        subscriptionManager.add(operation.didFinishEvent().first().subscribe(
                new SCRATCHObservable.CallbackWithWeakParent
                        <SCRATCHOperationResult<List<Cart>>, FetchCartsFromOvertureOperation>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, SCRATCHOperationResult<List<Cart>> carts, @Nonnull FetchCartsFromOvertureOperation fetchCartsFromOvertureOperation) {
                        // Forwards the success value of the finish result to whoever subscribed to
                        // resultObservable.
                        resultObservable.notifyEvent(carts.getSuccessValue());
                    }
                }));

        // Started only after the finish subscription is registered.
        operation.start();
        return resultObservable;
    }

    /**
     * Runs once, with the first pair of cart-list result and configuration.
     */
    private class PrepareCartConsumer implements SCRATCHConsumer<SCRATCHObservableCombinePair.PairValue
            <SCRATCHOperationResult<List<Cart>>, Configuration>> {

        @Override
        public void accept(SCRATCHObservableCombinePair.PairValue<SCRATCHOperationResult<List<Cart>>, Configuration> pairValue) {
            SCRATCHOperationResult<List<Cart>> cartResult = pairValue.first();
            Configuration configuration = pairValue.second();
            if (cartResult.isSuccess()) {
                List<Cart> completeCarts = new ArrayList<>(cartResult.getSuccessValue());
                SCRATCHLogger.d(TAG, "Got new cart list, size = " + completeCarts.size());
                // Passes the original success list; addSanitizedCartAndComplete makes its own copy
                // before sanitizing.
                addSanitizedCartAndComplete(cartResult.getSuccessValue(), configuration);
            } else {
                SCRATCHLogger.e(TAG, "Unable to fetch carts");
                // Failure is reported with error code 0 and a fixed message; no pricing is
                // attempted.
                dispatchError(new SCRATCHError(0, "Unable to fetch carts"));
            }
        }
    }
}
