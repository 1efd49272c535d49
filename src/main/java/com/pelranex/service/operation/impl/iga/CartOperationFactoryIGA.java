/*
 * Builds the SCRATCHOperation for each cart action, handing each one the injected services it
 * needs. Most cart-changing actions share one path. The action is wrapped in a
 * RunOperationAndUpdateCartOperation, then in an UpdateAndCompleteCartIGAOperation that completes
 * the resulting cart, and, when the login-restricted flag is set, in a
 * UserLoggedInRestrictedOperation. Fetch, delete, save and serialize operations are returned
 * directly without that completion step. The shopping list service is not a constructor argument.
 * It arrives later through registerShoppingListService, and every operation that takes it reads
 * the field at the moment the operation is built.
 */
package com.pelranex.service.operation.impl.iga;

import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AddProductToCartRequest;
import com.pelranex.model.Cart;
import com.pelranex.model.CartKeyword;
import com.pelranex.model.GetCartCompleteResponse;
import com.pelranex.model.GetCartsRequest;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.CategoryService;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.PersistenceService;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.operation.AddKeywordsToCartOperation;
import com.pelranex.service.operation.CartOperationFactory;
import com.pelranex.service.operation.CleanUpCartsOperation;
import com.pelranex.service.operation.FetchCartDetailIfNeededOvertureOperation;
import com.pelranex.service.operation.MoveKeywordAtNewPositionOperation;
import com.pelranex.service.operation.RemoveKeywordFromCartOperation;
import com.pelranex.service.operation.RemoveLineItemFromCartOperation;
import com.pelranex.service.operation.RenameCartOperation;
import com.pelranex.service.operation.RunOperationAndUpdateCartOperation;
import com.pelranex.service.operation.SaveCartsToDiskOperation;
import com.pelranex.service.operation.UpdateCartOperationFactory;
import com.pelranex.service.operation.UpdateCustomerDetailsOperation;
import com.pelranex.service.operation.UpdateFavouriteCartOperation;
import com.pelranex.service.operation.UpdateKeywordListOperation;
import com.pelranex.service.operation.UpdateProductQuantityOperationLegacy;
import com.pelranex.service.operation.UserLoggedInRestrictedOperation;
import com.pelranex.service.operation.iga.AddProductToCartIGAOperation;
import com.pelranex.service.operation.iga.AddProductToCartOvertureOperation;
import com.pelranex.service.operation.iga.CompleteAndSaveCartsIGAOperation;
import com.pelranex.service.operation.iga.CreateCartIGAOperation;
import com.pelranex.service.operation.iga.DeleteCartIGAOperation;
import com.pelranex.service.operation.iga.FetchCartDetailIGAOperation;
import com.pelranex.service.operation.iga.FetchCartsIGAOperation;
import com.pelranex.service.operation.iga.UpdateAndCompleteCartIGAOperation;

import java.util.List;

import javax.annotation.Nonnull;

public class CartOperationFactoryIGA implements CartOperationFactory {

    /**
     * Null until registerShoppingListService runs. Any operation built before then is constructed
     * with null for this service.
     */
    private ShoppingListService shoppingListService;

    private ConfigurationService configurationService;
    private LanguageProvider languageProvider;
    private CartHttpOperationFactory cartHttpOperationFactory;
    private final ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory;
    private ApplicationContext applicationContext;
    private PersistenceService persistenceService;
    private final CategoryService categoryService;
    private ProductHttpOperationFactory productHttpOperationFactory;
    private QueryBuilder queryBuilder;
    private DateFormatter dateFormatter;
    private CartScopeProvider cartScopeProvider;
    private final CouponService couponService;
    private final UpdateCartOperationFactory updateCartOperationFactory;
    private final SCRATCHConnectivityService connectivityService;
    private final SCRATCHDispatchQueue dispatchQueue;

    /**
     * Stores every dependency except the shopping list service. The generated provider below
     * passes these arguments in this exact order.
     */
    public CartOperationFactoryIGA(ConfigurationService configurationService,
                                LanguageProvider languageProvider,
                                CartHttpOperationFactory cartHttpOperationFactory,
                                ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory,
                                ApplicationContext applicationContext,
                                PersistenceService persistenceService,
                                CategoryService categoryService,
                                ProductHttpOperationFactory productHttpOperationFactory,
                                QueryBuilder queryBuilder,
                                DateFormatter dateFormatter,
                                CartScopeProvider cartScopeProvider,
                                CouponService couponService,
                                UpdateCartOperationFactory updateCartOperationFactory,
                                SCRATCHConnectivityService connectivityService,
                                SCRATCHDispatchQueue dispatchQueue) {

        this.configurationService = configurationService;

        this.languageProvider = languageProvider;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.shoppingCartHttpOperationFactory = shoppingCartHttpOperationFactory;
        this.applicationContext = applicationContext;
        this.persistenceService = persistenceService;
        this.categoryService = categoryService;
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.queryBuilder = queryBuilder;
        this.dateFormatter = dateFormatter;
        this.cartScopeProvider = cartScopeProvider;
        this.couponService = couponService;
        this.updateCartOperationFactory = updateCartOperationFactory;
        this.connectivityService = connectivityService;
        this.dispatchQueue = dispatchQueue;
    }

    /**
     * Must be called before any factory method that passes shoppingListService. The value is read
     * when each operation is built, so it is not applied to operations made earlier.
     */
    @Override
    public void registerShoppingListService(@Nonnull ShoppingListService shoppingListService) {
        this.shoppingListService = shoppingListService;
    }

    /**
     * Returns a new FetchCartsIGAOperation that also receives this factory.
     */
    @Override
    @Nonnull
    public SCRATCHOperation<List<Cart>> makeFetchCartsOperation() {
        return new FetchCartsIGAOperation(applicationContext,
                configurationService,
                languageProvider,
                this,
                persistenceService,
                productHttpOperationFactory,
                queryBuilder,
                dateFormatter,
                connectivityService);
    }

    /**
     * The two-argument helper passes false, so creating a cart is not wrapped in the login
     * restriction, and the created cart goes through the completion step.
     */
    @Override
    @Nonnull
    public SCRATCHOperation<Cart> makeCreateCartOperation(String cartName, String description) {

        return makeOperationFollowedByCompleteCartOperation(cartName,
                new CreateCartIGAOperation(cartName, description,
                        applicationContext, cartHttpOperationFactory,
                        configurationService, shoppingListService,
                        dateFormatter, cartScopeProvider)
        );
    }

    @Override
    @Nonnull
    public SCRATCHOperation<Cart> makeRenameCartOperation(String oldCartName, String newCartName) {

        // RenameCartOperation receives this factory, and completion reads the cart under
        // oldCartName, the name it had before the rename.
        return makeManipulateCartOperationFollowedByUpdateCartOperation(oldCartName, new RenameCartOperation(oldCartName, newCartName, this));

    }


    /**
     * Unlike makeSerializeCartsOperation, this goes through CompleteAndSaveCartsIGAOperation with
     * the category and product services, rather than straight to persistence.
     */
    @Nonnull
    @Override
    public SCRATCHOperation<Boolean> makeSaveCartsOperation(List<Cart> carts) {
        return new CompleteAndSaveCartsIGAOperation(
                carts,
                categoryService,
                productHttpOperationFactory,
                queryBuilder,
                this);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeFetchCartOperation(String cartName) {
        // Looks up the cart by name. The overload below starts from a Cart object; both pass the
        // same services.
        return new FetchCartDetailIGAOperation(cartName,
                configurationService,
                this,
                couponService,
                productHttpOperationFactory,
                queryBuilder,
                applicationContext,
                connectivityService,
                shoppingListService);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeFetchCartOperation(Cart cart) {
        return new FetchCartDetailIGAOperation(cart,
                configurationService,
                this,
                couponService,
                productHttpOperationFactory,
                queryBuilder,
                applicationContext,
                connectivityService,
                shoppingListService);
    }

    @Nonnull
    @Override
    public SCRATCHPromise<Cart> makeFetchCartIfNeededOperation(String cartName, SCRATCHSubscriptionManager subscriptionManager) {
        // Unlike the other factory methods, this one hands the operation to
        // SCRATCHPromiseHelpers.startOperationAndGetPromise and returns a promise, with the
        // caller's subscriptionManager supplied alongside the operation.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(
                new FetchCartDetailIfNeededOvertureOperation(cartName, shoppingListService, this),
                subscriptionManager);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Boolean> makeDeleteCartOperation(String cartName) {
        // Returned directly, with no completion step, and yields a Boolean rather than a Cart.
        return new DeleteCartIGAOperation(cartName, applicationContext, cartHttpOperationFactory);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeAddProductToCartOperation(String cartName, Cart.Shipment.LineItemDetail productDetail, int quantity) {

        // Returned directly, without the update-and-complete wrapper the id-based variant below
        // uses.
        return new AddProductToCartIGAOperation(cartName,
                productDetail,
                quantity,
                shoppingListService,
                applicationContext,
                languageProvider,
                this,
                cartScopeProvider,
                configurationService,
                productHttpOperationFactory,
                queryBuilder,
                categoryService,
                dateFormatter);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeAddProductIdToCartOperation(String cartName, String productId, int quantity) {

        // The product is added by id, and the cart is then completed. The false flag makes this
        // path available without the login restriction.
        return makeOperationFollowedByCompleteCartOperation(
                cartName,
                new AddProductToCartOvertureOperation(cartName, productId, quantity, languageProvider, this, cartScopeProvider, shoppingListService),
                false
        );
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeRemoveProductFromCartOperation(String cartName, String productId) {

        // Routed through makeManipulateCartOperationFollowedByUpdateCartOperation, as are the
        // quantity and keyword operations below, so each edit is followed by a cart update and
        // completion.
        return makeManipulateCartOperationFollowedByUpdateCartOperation(cartName, new RemoveLineItemFromCartOperation(cartName, productId, shoppingListService));
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateProductQuantityOperation(String cartName, String productPassportId, int quantity) {
        return makeManipulateCartOperationFollowedByUpdateCartOperation(cartName, new UpdateProductQuantityOperationLegacy(cartName, productPassportId, quantity, shoppingListService));
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeRemoveKeywordFromCartOperation(String cartName, String keywordId) {
        return makeManipulateCartOperationFollowedByUpdateCartOperation(cartName, new RemoveKeywordFromCartOperation(cartName, keywordId, shoppingListService));
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeAddKeywordsToCartOperation(String cartName, List<String> keywords) {
        // Unlike the other keyword operations, this one receives this factory instead of the
        // shopping list service.
        return makeManipulateCartOperationFollowedByUpdateCartOperation(cartName, new AddKeywordsToCartOperation(keywords, cartName, this));
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeMoveKeywordAtNewPositionOperation(String cartName, CartKeyword keyword, int newIndex) {
        return makeManipulateCartOperationFollowedByUpdateCartOperation(cartName, new MoveKeywordAtNewPositionOperation(cartName, keyword, newIndex, shoppingListService));
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeUpdateKeywordListOperation(String cartName, List<CartKeyword> keywords) {
        return makeManipulateCartOperationFollowedByUpdateCartOperation(cartName, new UpdateKeywordListOperation(cartName, keywords, shoppingListService));
    }

    @Nonnull
    private SCRATCHOperation<Cart> makeUpdateCustomerDetailsOperation(@Nonnull Cart.Customer customer) {
        return makeManipulateShoppingCartOperationFollowedByUpdateCartOperation(new UpdateCustomerDetailsOperation(customer));
    }

    @Nonnull
    @Override
    public SCRATCHOperation<List<Cart>> makeUpdateFavouriteCartOperation(String cartName) {
        // Returned unwrapped and yields a list of carts. The update factory is passed in directly
        // rather than applied through RunOperationAndUpdateCartOperation.
        return new UpdateFavouriteCartOperation(cartName, shoppingListService, this, updateCartOperationFactory);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Boolean> makeCleanUpOperation() {
        // Cleans up through the persistence service only; no HTTP factory is involved.
        return new CleanUpCartsOperation(persistenceService);
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Boolean> makeSerializeCartsOperation(List<Cart> carts) {
        // Writes the given carts through the persistence service, with the dispatch queue passed
        // to the operation.
        return new SaveCartsToDiskOperation(carts, persistenceService, dispatchQueue);
    }


    @Nonnull
    public SCRATCHOperation<List<Cart>> fetchShoppingListOperation(GetCartsRequest getCartsRequest) {
        // Delegates to the cart HTTP factory, so the returned operation has not passed through any
        // completion step.
        return cartHttpOperationFactory.getCarts(getCartsRequest);
    }

    @Override
    @Nonnull
    public SCRATCHOperation<Cart> fetchShoppingCartOperation(String selectedShoppingListType) {
        // Delegates to the shopping cart HTTP factory for the default cart of the given list type.
        // The method below asks that factory for the inventory validation workflow variant.
        return shoppingCartHttpOperationFactory.getDefaultCart(selectedShoppingListType);
    }

    @Nonnull
    public SCRATCHOperation<Cart> fetchShoppingCartWithInventoryValidationWorkflowOperation(String selectedShoppingListType) {
        return shoppingCartHttpOperationFactory.getDefaultCartWithInventoryValidationWorkflow(selectedShoppingListType);
    }

    @Nonnull
    public SCRATCHHttpOperation<Cart> addProductToCart(String cartId, String storeId, AddProductToCartRequest body) {
        // Returns the HTTP operation itself, so the caller gets the unwrapped response and no cart
        // completion.
        return cartHttpOperationFactory.addProductToCart(cartId, storeId, body);
    }

    public SCRATCHHttpOperation<GetCartCompleteResponse> getCartComplete(String cartId) {
        return cartHttpOperationFactory.getCartComplete(cartId);
    }

    private SCRATCHOperation<Cart> makeManipulateShoppingCartOperationFollowedByUpdateCartOperation(@Nonnull SCRATCHOperation<Cart> operation) {
        // Uses the configured default cart name instead of a caller-given one and passes true, so
        // the whole chain runs inside UserLoggedInRestrictedOperation.
        return makeOperationFollowedByCompleteCartOperation(configurationService.getConfiguration().getDefaultCartName(),
                new RunOperationAndUpdateCartOperation(operation, updateCartOperationFactory), true);
    }

    private SCRATCHOperation<Cart> makeManipulateCartOperationFollowedByUpdateCartOperation(String cartName, @Nonnull SCRATCHOperation<Cart> operation) {
        // The caller's operation is wrapped so that a cart update follows it. Passing false leaves
        // the chain without the login restriction.
        return makeOperationFollowedByCompleteCartOperation(cartName,
                new RunOperationAndUpdateCartOperation(operation, updateCartOperationFactory),
                false);
    }

    /**
     * <p>Make an operation that will:</p>
     * <ol>
     * <li>Run the specified <code>operation</code>. Failure/success will be dispatched depending on
     * this <code>operation</code>.</li>
     * <li>Retrieve the {@link Cart} which the previous <code>operation</code> has modified.</li>
     * <li>Complete the {@link Cart} and return it with the passed <code>didFinishEvent</code>.</li>
     * </ol>
     *
     * @param operation the operation to perform before computing the cart's completion.
     * @return complete operation which returns the completed {@link Cart}
     */
    private SCRATCHOperation<Cart> makeOperationFollowedByCompleteCartOperation(String cartName, @Nonnull SCRATCHOperation<Cart> operation) {
        return makeOperationFollowedByCompleteCartOperation(cartName, operation, false);
    }

    /**
     * <p>Make an operation that will:</p>
     * <ol>
     * <li>Run the specified <code>operation</code>. Failure/success will be dispatched depending on
     * this <code>operation</code>.</li>
     * <li>Retrieve the {@link Cart} which the previous <code>operation</code> has modified.</li>
     * <li>Complete the {@link Cart} and return it with the passed <code>didFinishEvent</code>.</li>
     * </ol>
     *
     * @param operation          the operation to perform before computing the cart's completion.
     * @param isLoginRestricted  whether the operation should take place only if the user is
     *                           logged in or not.
     * @return complete operation which returns the completed {@link Cart}
     */
    private SCRATCHOperation<Cart> makeOperationFollowedByCompleteCartOperation(String cartName,
                                                                                @Nonnull SCRATCHOperation<Cart> operation,
                                                                                boolean isLoginRestricted) {

        // A new instance per call, combining the caller's operation with the cart name whose
        // earlier state will be merged during completion.
        UpdateAndCompleteCartIGAOperation updateAndCompleteOperation = new UpdateAndCompleteCartIGAOperation(
                operation, cartName, configurationService,
                this, productHttpOperationFactory, queryBuilder, shoppingListService);

        // When the flag is set, the update-and-complete chain is handed to
        // UserLoggedInRestrictedOperation together with the application context, rather than
        // returned as is.
        if (isLoginRestricted) {
            return new UserLoggedInRestrictedOperation<>(updateAndCompleteOperation, applicationContext);
        } else {
            return updateAndCompleteOperation;
        }
    }
}
