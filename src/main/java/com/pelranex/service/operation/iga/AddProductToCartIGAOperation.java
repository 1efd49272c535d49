/*
 * Adds a product line to a named shopping list and picks the path from the user's authentication
 * state. start reads the first value of the list from shoppingListService, then the first
 * authentication state. For logged_in, the product id goes to AddProductToCartOvertureOperation,
 * which is wrapped in UpdateAndCompleteCartIGAOperation. For authentified, the line item is added
 * to the cart object through AddProductToLocalCartOperation, and CompleteCartOvertureOperation
 * then runs on the result. Each child operation and its finish subscription are added to
 * subscriptionManager, and this operation ends with the child result it is handed.
 */
package com.pelranex.service.operation.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.CategoryService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.operation.AddProductToLocalCartOperation;
import com.pelranex.service.operation.impl.iga.CartOperationFactoryIGA;

import javax.annotation.Nonnull;

/**
 * Produces the updated Cart. Both branches end in dispatchResult with a child operation's result,
 * so a child's errors reach the caller unchanged.
 */
public class AddProductToCartIGAOperation extends SCRATCHShallowOperation<Cart> {
    private static final String TAG = AddProductToCartIGAOperation.class.getName();

    /**
     * Key of the shopping list. It is used here to look up the cart and is passed to both child
     * operations on the logged-in path.
     */
    private final String cartName;
    private final ShoppingListService shoppingListService;
    /**
     * The logged-in path sends only lineItemDetail.productId(). The local path hands the whole
     * detail to AddProductToLocalCartOperation.
     */
    private final Cart.Shipment.LineItemDetail lineItemDetail;
    private final ApplicationContext applicationContext;
    /**
     * Passed unchanged to whichever add operation runs.
     */
    private final int quantity;
    private final LanguageProvider languageProvider;
    private final CartOperationFactoryIGA cartOperationFactory;
    private final CartScopeProvider scopeProvider;
    private final ConfigurationService configurationService;
    /**
     * productHttpOperationFactory and queryBuilder are used on both paths. categoryService and
     * dateFormatter are only passed to CompleteCartOvertureOperation on the local path.
     */
    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final QueryBuilder queryBuilder;
    private final CategoryService categoryService;
    private final DateFormatter dateFormatter;

    /**
     * Only stores its arguments. No list or authentication lookup happens until start is called.
     */
    public AddProductToCartIGAOperation(String cartName, Cart.Shipment.LineItemDetail lineItemDetail, int quantity, ShoppingListService shoppingListService, ApplicationContext applicationContext, LanguageProvider languageProvider,
                                        CartOperationFactoryIGA cartOperationFactory, CartScopeProvider scopeProvider, ConfigurationService configurationService, ProductHttpOperationFactory productHttpOperationFactory,
                                        QueryBuilder queryBuilder, CategoryService categoryService, DateFormatter dateFormatter) {
        this.cartName = cartName;
        this.shoppingListService = shoppingListService;
        this.lineItemDetail = lineItemDetail;
        this.applicationContext = applicationContext;
        this.quantity = quantity;
        this.languageProvider = languageProvider;
        this.cartOperationFactory = cartOperationFactory;
        this.scopeProvider = scopeProvider;
        this.configurationService = configurationService;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.categoryService = categoryService;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public void start() {
        // The cart is read before the branch, though only the local path uses it. Only the first
        // emitted list is taken, so later list changes do not re-run the add.
        subscriptionManager.add(shoppingListService.shoppingList(cartName)
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, AddProductToCartIGAOperation>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, Cart cart, @Nonnull AddProductToCartIGAOperation parent) {
                        // Callbacks reach the operation through the parent argument instead of
                        // capturing this directly.
                        parent.addProductToCartBasedOnAuthenticationState(cart);
                    }
                }));
    }

    private void addProductToCartBasedOnAuthenticationState(Cart cart) {
        // Only the first authentication state is read. A login or logout after that point does not
        // switch the path already chosen.
        subscriptionManager.add(applicationContext.getAuthenticationStateObservable()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<AuthenticationState, AddProductToCartIGAOperation>(this) {
                    @Override
                    protected void onEvent(@Nonnull SCRATCHObservable.Token token, AuthenticationState authenticationState, @Nonnull AddProductToCartIGAOperation parent) {
                        if (authenticationState == AuthenticationState.logged_in) {
                            SCRATCHLogger.d(TAG, "User is logged in. Adding product to cart on overture.");
                            parent.addProductToOvertureOperation();
                        } else if (authenticationState == AuthenticationState.authentified) {
                            SCRATCHLogger.d(TAG, "User is anonymous. Adding product to cart locally.");
                            parent.addProductToLocalCartOperation(cart);
                        }
                    }
                }));
    }

    private void addProductToOvertureOperation() {
        // The add operation is built but not started here. It is handed, unstarted, to
        // UpdateAndCompleteCartIGAOperation together with the shared factories.
        AddProductToCartOvertureOperation addProductToCartOvertureOperation = new AddProductToCartOvertureOperation(cartName, lineItemDetail.productId(),
                quantity, languageProvider, cartOperationFactory, scopeProvider, shoppingListService);
        UpdateAndCompleteCartIGAOperation updateAndCompleteCartIGAOperation = new UpdateAndCompleteCartIGAOperation(addProductToCartOvertureOperation, cartName, configurationService,
                cartOperationFactory, productHttpOperationFactory, queryBuilder, shoppingListService);
        // The wrapper operation is registered with subscriptionManager next to its finish
        // subscription, so this operation holds both.
        subscriptionManager.add(updateAndCompleteCartIGAOperation);
        // Subscribing to didFinishEvent before calling start means a result emitted during start
        // is not missed.
        subscriptionManager.add(updateAndCompleteCartIGAOperation.didFinishEvent().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, AddProductToCartIGAOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, AddProductToCartIGAOperation parent) {
                        parent.dispatchResult(cartSCRATCHOperationResult);
                    }
                }));
        updateAndCompleteCartIGAOperation.start();
    }

    /**
     * Starts from the cart read in start and adds the line item locally, without a request for the
     * add itself.
     */
    private void addProductToLocalCartOperation(Cart cart) {
        AddProductToLocalCartOperation addProductToLocalCartOperation = new AddProductToLocalCartOperation(cart, lineItemDetail, quantity);
        subscriptionManager.add(addProductToLocalCartOperation);
        subscriptionManager.add(addProductToLocalCartOperation.didFinishEvent().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, AddProductToCartIGAOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartResult, AddProductToCartIGAOperation parent) {
                        // A successful local add still needs floor plans and prices, so it goes to
                        // completeCart. A failed add is dispatched as is and no completion runs.
                        if (cartResult.isSuccess()) {
                            parent.completeCart(cartResult.getSuccessValue());
                        } else {
                            parent.dispatchResult(cartResult);
                        }
                    }
                }));
        addProductToLocalCartOperation.start();
    }

    /**
     * Last step of the local path. Whatever CompleteCartOvertureOperation reports, success or
     * errors, becomes this operation's result.
     */
    private void completeCart(Cart cart) {
        CompleteCartOvertureOperation completeCartOvertureOperation = new CompleteCartOvertureOperation(cart, categoryService, dateFormatter, productHttpOperationFactory, queryBuilder);
        subscriptionManager.add(completeCartOvertureOperation);
        subscriptionManager.add(completeCartOvertureOperation.didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, AddProductToCartIGAOperation>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartResult, AddProductToCartIGAOperation parent) {
                        parent.dispatchResult(cartResult);
                    }
                }));
        completeCartOvertureOperation.start();
    }
}
