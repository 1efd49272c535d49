/*
 * Loads the user's list of carts, choosing the source from the first authentication state other
 * than not_authentified. When logged in, it runs FetchCartsFromOvertureOperation inside an
 * OfflineSupportedOperation, paired with the anonymous-user operation and the connectivity
 * service. When authentified, it runs only FetchCartsForAnonymousUserOperation, which reads from
 * the persistence service. Whatever the chosen operation finishes with is dispatched unchanged.
 * Its callbacks receive a subscription manager explicitly, and the child operation and its finish
 * subscription are registered with that manager rather than added to the field directly.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.operation.FetchCartsForAnonymousUserOperation;
import com.pelranex.service.operation.FetchCartsFromOvertureOperation;
import com.pelranex.service.operation.OfflineSupportedOperation;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;

import java.util.List;

public class FetchCartsIGAOperation extends SCRATCHShallowOperation<List<Cart>> {

    /**
     * The fully qualified class name serves as the log tag.
     */
    private static final String TAG = FetchCartsIGAOperation.class.getName();

    private final ApplicationContext applicationContext;
    private final ConfigurationService configurationService;
    private final LanguageProvider languageProvider;
    private final CartOperationFactoryIGA cartOperationFactory;
    private final PersistenceService persistenceService;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;
    private final DateFormatter dateFormatter;
    private final SCRATCHConnectivityService connectivityService;

    public FetchCartsIGAOperation(ApplicationContext applicationContext,
                                  ConfigurationService configurationService,
                                  LanguageProvider languageProvider,
                                  CartOperationFactoryIGA cartOperationFactory,
                                  PersistenceService persistenceService,
                                  ProductHttpOperationFactory productHttpOperationFactory,
                                  QueryBuilder queryBuilder, DateFormatter dateFormatter,
                                  SCRATCHConnectivityService connectivityService) {

        this.applicationContext = applicationContext;
        this.configurationService = configurationService;
        this.languageProvider = languageProvider;
        this.cartOperationFactory = cartOperationFactory;
        this.persistenceService = persistenceService;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.dateFormatter = dateFormatter;
        this.connectivityService = connectivityService;
    }

    @Override
    public void start() {

        // first() means only one state is acted on: a later login or logout does not fetch the
        // carts again.
        applicationContext.getAuthenticationStateObservable()
                .filter(SCRATCHFilters.<AuthenticationState>isNotEqualTo(AuthenticationState.not_authentified)).first()
                .subscribe(new SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent<AuthenticationState, FetchCartsIGAOperation>(subscriptionManager, this) {
            // The subscriptionManager parameter shadows the inherited field, so every add in this
            // method goes to the manager handed to the callback.
            @Override
            protected void onEvent(SCRATCHSubscriptionManager subscriptionManager, final AuthenticationState authenticationState, final FetchCartsIGAOperation operation) {

                // Built only after the state is known. It returns null for any state other than
                // logged_in or authentified.
                final SCRATCHOperation<List<Cart>> fetchCartsOperation = operation.makeFetchCartsOperationBasedOnAuthenticationState(authenticationState);
                // Rejects the null returned for an unhandled authentication state before anything
                // is registered or started.
                Validate.notNull(fetchCartsOperation);
                subscriptionManager.add(fetchCartsOperation);
                // This callback gets the same manager and the parent operation, and its onEvent
                // takes no Token parameter.
                fetchCartsOperation.didFinishEvent().first().subscribe(new SCRATCHObservableCallbackWithWeakParent<SCRATCHOperationResult<List<Cart>>, FetchCartsIGAOperation>(subscriptionManager, operation) {
                    @Override
                    protected void onEvent(SCRATCHOperationResult<List<Cart>> listSCRATCHOperationResult, FetchCartsIGAOperation operation) {
                        operation.dispatchResult(listSCRATCHOperationResult);
                    }
                });

                // Started only after its finish subscription is in place, so a quick finish is
                // still forwarded.
                fetchCartsOperation.start();
            }
        });
    }

    /**
     * Build the operation to fetch the user carts based on his authentication state
     *
     * @param authenticationState the user authentication state
     * @return the operation to fetch the user carts
     */
    private SCRATCHOperation<List<Cart>> makeFetchCartsOperationBasedOnAuthenticationState(final AuthenticationState authenticationState) {

        // Stays null unless one of the two branches below matches; the caller checks for that.
        SCRATCHOperation<List<Cart>> fetchCartsOperation = null;

        if (authenticationState == AuthenticationState.logged_in) {
            SCRATCHLogger.d(TAG, "User is logged in. Fetching carts from overture.");

            // A new anonymous-user operation is built for each call, so the logged-in and
            // anonymous paths never share an instance.
            fetchCartsOperation = new OfflineSupportedOperation<List<Cart>>(makeFetchCartsOvertureOperation(), makeFetchCartsForOfflineUser(), connectivityService);
        } else if (authenticationState == AuthenticationState.authentified) {
            SCRATCHLogger.d(TAG, "User is anonymous. Fetching carts from disk.");

            // The anonymous path uses the same operation that the logged-in path pairs with the
            // Overture fetch.
            fetchCartsOperation = makeFetchCartsForOfflineUser();
        }

        return fetchCartsOperation;
    }

    /**
     * Make the operation to fetch carts
     *
     * @return the operation to fetch the carts
     */
    private FetchCartsFromOvertureOperation makeFetchCartsOvertureOperation() {
        // Needs the language provider, which the anonymous path does not use.
        return new FetchCartsFromOvertureOperation(configurationService, languageProvider, cartOperationFactory, productHttpOperationFactory, queryBuilder);
    }

    /**
     * Make the operation to fetch carts for anonymous user.
     *
     * @return the operation to fetch the carts
     */
    private FetchCartsForAnonymousUserOperation makeFetchCartsForOfflineUser() {
        // Needs the date formatter and persistence service, which the Overture path does not use.
        return new FetchCartsForAnonymousUserOperation(configurationService, dateFormatter, persistenceService);
    }
}
