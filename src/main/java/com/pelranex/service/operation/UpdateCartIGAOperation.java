/*
 * Waits until the authentication state is known, then delegates the cart update. The first state
 * other than not_authentified picks either an Overture update operation or an on-disk update
 * operation. That child is started, and its finish result is passed through as this operation's
 * result. Most constructor arguments are only stored and handed to whichever child is built. The
 * on-disk path uses the category, date, product and query dependencies; the Overture path uses the
 * scope provider, application context and cart HTTP factory. The child and its finish subscription
 * both live in the subscriptionManager.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.CategoryService;
import com.pelranex.service.DateFormatter;

/**
 * Saves a shopping cart to disk if the user is anonymous or to Overture if the user is logged in.
 * Returns the cart if the operation goes through and an error if it doesn't.
 * This operation is just a convenient wrapper around the other UpdateCart operations.
 */
public class UpdateCartIGAOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = UpdateCartIGAOperation.class.getName();

    /**
     * Passed unchanged to whichever update operation is chosen.
     */
    private final Cart cart;
    private final CartScopeProvider scopeProvider;
    /**
     * Used twice: as the source of the authentication state, and as a dependency of the Overture
     * update.
     */
    private final ApplicationContext applicationContext;
    private final CartHttpOperationFactory cartHttpOperationFactory;
    private final CategoryService categoryService;
    private final DateFormatter dateFormatter;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;

    public UpdateCartIGAOperation(Cart cart, CartScopeProvider scopeProvider, ApplicationContext applicationContext, CartHttpOperationFactory cartHttpOperationFactory, CategoryService categoryService, DateFormatter dateFormatter, ProductHttpOperationFactory productHttpOperationFactory, QueryBuilder queryBuilder) {
        this.cart = cart;
        this.scopeProvider = scopeProvider;
        this.applicationContext = applicationContext;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.categoryService = categoryService;
        this.dateFormatter = dateFormatter;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
    }

    @Override
    public void start() {
        // The filter holds back not_authentified, so the operation waits for the state to move on
        // and reacts once, to the first other state. Example: states not_authentified then
        // authentified give one on-disk update.
        subscriptionManager.add(applicationContext.getAuthenticationStateObservable()
                .filter(SCRATCHFilters.<AuthenticationState>isNotEqualTo(AuthenticationState.not_authentified)).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<AuthenticationState, UpdateCartIGAOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, AuthenticationState authenticationState, UpdateCartIGAOperation operation) {
                // The choice uses the state received here. A later state change does not redirect
                // an update that is already under way.
                SCRATCHOperation<Cart> operationToUse = operation.makeUpdateOperationBasedOnAuthenticationState(authenticationState);

                // Adding the child to the subscriptionManager ties it to this operation's
                // lifetime.
                operation.subscriptionManager.add(operationToUse);
                operation.subscriptionManager.add(operationToUse.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, UpdateCartIGAOperation>(operation) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, UpdateCartIGAOperation operation) {
                        // The child's result is forwarded as it is, whether it is a success or an
                        // error.
                        operation.dispatchResult(result);
                    }
                }));
                // The child is started after subscribing, so the finish listener is attached
                // before it runs.
                operationToUse.start();
            }
        }));
    }

    /**
     * Maps logged_in to the Overture operation and authentified to the disk operation. Any other
     * state returns null.
     */
    private SCRATCHOperation<Cart> makeUpdateOperationBasedOnAuthenticationState(AuthenticationState authenticationState) {
        if (authenticationState == AuthenticationState.logged_in) {
            SCRATCHLogger.d(TAG, "User is logged in. Updating cart on overture...");
            // Sends the cart through the cart HTTP factory, using the scope provider and
            // application context. The false flag is passed on as it is.
            return new UpdateCartOvertureOperation(cart, false, scopeProvider, applicationContext, cartHttpOperationFactory);

        } else if (authenticationState == AuthenticationState.authentified) {
            SCRATCHLogger.d(TAG, "User is anonymous. Updating cart on disk...");
            // The anonymous path needs no network scope; it uses the category, date, product and
            // query dependencies instead.
            return new UpdateCartOnDiskOperation(cart, categoryService, dateFormatter, productHttpOperationFactory, queryBuilder);
        }

        return null;
    }
}
