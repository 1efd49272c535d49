/*
 * Produces the detail of one named cart, choosing its source from the authentication state. It
 * starts from a cart given to the constructor or, when built from a name only, from the first cart
 * the shopping list service emits for that name. It then waits for the first authentication state
 * other than not_authentified. When logged in, it runs the Overture fetch-and-complete chain
 * inside an OfflineSupportedOperation, paired with a VoidOperation built on the starting cart and
 * the connectivity service. When authentified, it runs only that VoidOperation. The chosen
 * operation's result is dispatched unchanged as this operation's result.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.operation.VoidOperation;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.operation.OfflineSupportedOperation;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;

import javax.annotation.Nullable;

public class FetchCartDetailIGAOperation extends SCRATCHShallowOperation<Cart> {

    /**
     * Log tag used by both debug messages in the authentication-state callback.
     */
    private static final String TAG = "CartDebug";

    /**
     * Set only by the second constructor. When it is null, start reads the cart from
     * shoppingListService instead.
     */
    @Nullable
    private Cart cart;
    private final String cartName;
    private final QueryBuilder queryBuilder;
    private final CartOperationFactoryIGA cartOperationFactory;
    private final ConfigurationService configurationService;
    private final CouponService couponService;
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final ApplicationContext applicationContext;
    private final SCRATCHConnectivityService connectivityService;
    private final ShoppingListService shoppingListService;

    public FetchCartDetailIGAOperation(String cartName, ConfigurationService configurationService,
                                       CartOperationFactoryIGA cartOperationFactory, CouponService couponService,
                                       ProductHttpOperationFactory productHttpOperationFactory,
                                       QueryBuilder queryBuilder, ApplicationContext applicationContext,
                                       SCRATCHConnectivityService connectivityService,
                                       ShoppingListService shoppingListService) {
        this.cartName = cartName;
        this.configurationService = configurationService;
        this.cartOperationFactory = cartOperationFactory;
        this.couponService = couponService;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.applicationContext = applicationContext;
        this.connectivityService = connectivityService;
        this.shoppingListService = shoppingListService;
    }

    public FetchCartDetailIGAOperation(Cart cart,
                                       ConfigurationService configurationService,
                                       CartOperationFactoryIGA cartOperationFactory,
                                       CouponService couponService,
                                       ProductHttpOperationFactory productHttpOperationFactory,
                                       QueryBuilder queryBuilder, ApplicationContext applicationContext,
                                       SCRATCHConnectivityService connectivityService,
                                       ShoppingListService shoppingListService) {
        // The name is taken from the given cart, so the Overture fetch still works by name. A null
        // cart fails here with a NullPointerException before any field is set.
        this(cart.name(), configurationService, cartOperationFactory, couponService, productHttpOperationFactory, queryBuilder, applicationContext, connectivityService, shoppingListService);
        // Assigned after the delegating call, so the name-only constructor leaves it null.
        this.cart = cart;
    }

    @Override public void start() {

        // Without a cart given up front, read it from the shopping list first
        if (cart != null) {
            fetchCartDetailBasedOnAuthenticationState(cart);
        } else {
            // first() takes only the first cart emitted for cartName; later changes to the
            // shopping list do not start a second fetch.
            subscriptionManager.add(shoppingListService.shoppingList(cartName).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, FetchCartDetailIGAOperation>(this) {
                @Override protected void onEvent(SCRATCHObservable.Token token, Cart cart, FetchCartDetailIGAOperation operation) {
                    operation.fetchCartDetailBasedOnAuthenticationState(cart);
                }
            }));
        }
    }

    /**
     * Fetch cart detail based on the authentication state
     *
     * @param oldCart the cart detail before the update.
     */
    private void fetchCartDetailBasedOnAuthenticationState(final Cart oldCart) {
        // Waits for the first logged_in or authentified state. A later change of state does not
        // run the fetch again.
        subscriptionManager.add(applicationContext.getAuthenticationStateObservable()
                .filter(SCRATCHFilters.<AuthenticationState>isNotEqualTo(AuthenticationState.not_authentified)).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<AuthenticationState, FetchCartDetailIGAOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, AuthenticationState authenticationState, FetchCartDetailIGAOperation operation) {
                // Stays null for any state other than the two checked below, and then
                // Validate.notNull in fetchCartDetail rejects it.
                SCRATCHShallowOperation<Cart> fetchCartDetailOperation = null;

                if (authenticationState == AuthenticationState.logged_in) {
                    SCRATCHLogger.d(TAG, "User is logged in. Fetching cart detail from overture.");

                    // Both operations are built only once the state is known. oldCart is the cart
                    // read in start or given to the constructor.
                    fetchCartDetailOperation = new OfflineSupportedOperation<Cart>(operation.makeFetchCartDetailOvertureOperation(), new VoidOperation<Cart>(oldCart), connectivityService);

                } else if (authenticationState == AuthenticationState.authentified) {
                    SCRATCHLogger.d(TAG, "User is anonymous. Nothing to do here. oldCart: " + oldCart);

                    // An anonymous user gets no remote fetch: the result comes from the
                    // VoidOperation built on oldCart.
                    fetchCartDetailOperation = new VoidOperation<Cart>(oldCart);
                }

                // Called for every state that passes the filter, including one that left the
                // operation null.
                operation.fetchCartDetail(fetchCartDetailOperation);
            }
        }));

    }

    /**
     * Execute the operation to fetch cart detail.
     *
     * @param fetchCartDetailOperation the operation that will be called to fetch the cart detail.
     */
    private void fetchCartDetail(SCRATCHOperation<Cart> fetchCartDetailOperation) {
        // Guards against an authentication state that matched neither branch above.
        Validate.notNull(fetchCartDetailOperation);
        subscriptionManager.add(fetchCartDetailOperation);
        // The subscription is made before start is called below, so a finish during start is not
        // lost.
        subscriptionManager.add(fetchCartDetailOperation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, FetchCartDetailIGAOperation>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, FetchCartDetailIGAOperation operation) {
                // The result, success or error, is forwarded unchanged.
                operation.dispatchResult(result);
            }
        }));
        fetchCartDetailOperation.start();
    }

    /**
     * @return The operation to fetch cart detail.
     */
    private FetchAndCompleteCartDetailOvertureOperation makeFetchCartDetailOvertureOperation() {
        // Always passes false for the inventory-workflow flag, so this path never asks the
        // Overture fetch for it.
        return new FetchAndCompleteCartDetailOvertureOperation(cartName, false, configurationService, cartOperationFactory, couponService, productHttpOperationFactory, queryBuilder);
    }
}
