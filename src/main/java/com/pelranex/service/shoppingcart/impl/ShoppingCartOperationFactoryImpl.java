/*
 * Builds the SCRATCHOperation<Cart> objects for shopping-cart actions, most of them by wrapping a
 * CartSerialOperation in up to three layers. Most mutating actions go through
 * createRunAndUpdateCartFromLatestOperation. That wraps the step in GetLatestShoppingCartOperation
 * with the registered ShoppingCartService, then in RunOperationAndUpdateCartOperation, which
 * receives this factory, and finally in UserLoggedInRestrictedOperation with the
 * ApplicationContext. Adding a product and adding a payment token skip the middle layer. Fetch,
 * inventory validation, the HTTP transfer and the cart-completion helpers return their operation
 * unwrapped. registerCartService must run before any builder that reaches
 * createGetLatestCartOperation, because the service is read at build time and is null until then.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.lists.CartHttpOperationFactory;
import com.pelranex.api.overture.lists.ShoppingCartHttpOperationFactory;
import com.pelranex.context.LanguageProvider;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.CartScopeProvider;
import com.pelranex.service.CategoryService;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.service.operation.GetLatestShoppingCartOperation;
import com.pelranex.service.operation.RunOperationAndUpdateCartOperation;
import com.pelranex.service.operation.UpdateCartOperationFactory;
import com.pelranex.service.operation.UpdateCartOvertureOperation;
import com.pelranex.service.operation.UpdateCartProductQuantityOperation;
import com.pelranex.service.operation.UpdateCustomerDetailsOperation;
import com.pelranex.service.operation.UserLoggedInRestrictedOperation;
import com.pelranex.service.operation.iga.CompleteCartActiveCouponOperation;
import com.pelranex.service.operation.iga.CreatePaymentOvertureOperation;
import com.pelranex.service.operation.iga.TransferShoppingCartOvertureOperation;
import com.pelranex.service.shoppingcart.CartSerialOperation;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.shoppingcart.operation.AddFloorPlanAndCouponInfoToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.AddPaymentTokenOvertureOperation;
import com.pelranex.service.shoppingcart.operation.AddProductToShoppingCartOvertureOperation;
import com.pelranex.service.shoppingcart.operation.ApplyCouponToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.CartResponseToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.InjectFloorPlansToShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.RemoveCouponFromShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.RemoveProductFromShoppingCartOperation;
import com.pelranex.service.shoppingcart.operation.UpdateAirMilesNumberOperation;
import com.pelranex.service.shoppingcart.operation.UpdateBillingAddressOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartCommentsOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartGiftOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartItemCommentsOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartItemSubstitutionOptionOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartPaymentOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCartShipmentOvertureOperation;
import com.pelranex.service.shoppingcart.operation.UpdateCustomerDetailsAndCommentOperation;
import com.pelranex.service.shoppingcart.operation.UpdateMandatoryDataBeforeOrderCompletionOperation;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
class ShoppingCartOperationFactoryImpl implements ShoppingCartOperationFactory, UpdateCartOperationFactory {

    private final ApplicationContext applicationContext;
    private final CartScopeProvider cartScopeProvider;
    private final LanguageProvider languageProvider;
    private final ShoppingCartHttpOperationFactory shoppingCartHttpOperationFactory;
    private final CartHttpOperationFactory cartHttpOperationFactory;
    private final CouponService couponService;
    private final ItchPropertyResolver itchPropertyResolver;
    private final CategoryService categoryService;

    /**
     * Not final and not set by the constructor. registerCartService fills it after construction,
     * and each GetLatestShoppingCartOperation built here captures whatever value it holds at that
     * moment.
     */
    private ShoppingCartService shoppingCartService;

    /**
     * Called by ShoppingCartOperationFactoryImpl_ItchProvider, which resolves each dependency by
     * type and passes them in this parameter order, so reordering parameters means changing the
     * provider's argument order with them.
     */
    @SuppressWarnings({"unused"})
    ShoppingCartOperationFactoryImpl(
            ApplicationContext applicationContext,
            CartScopeProvider scopeProvider,
            LanguageProvider provider,
            CartHttpOperationFactory cartHttpOperationFactory,
            ShoppingCartHttpOperationFactory factory,
            CouponService couponService,
            ItchPropertyResolver itchPropertyResolver,
            CategoryService categoryService) {
        this.applicationContext = applicationContext;
        this.cartScopeProvider = scopeProvider;
        this.languageProvider = provider;
        // The fifth parameter, named factory, is the ShoppingCartHttpOperationFactory; the
        // assignments here do not follow the parameter order.
        this.shoppingCartHttpOperationFactory = factory;
        this.cartHttpOperationFactory = cartHttpOperationFactory;
        this.couponService = couponService;
        this.itchPropertyResolver = itchPropertyResolver;
        this.categoryService = categoryService;
    }

    @Override
    public void registerCartService(@Nonnull final ShoppingCartService shoppingCartService) {
        this.shoppingCartService = shoppingCartService;
    }

    @Nonnull
    @Override
    public SCRATCHOperation<Cart> makeFetchShoppingCartOperation(String languageId) {
        // Delegates straight to the HTTP factory, with no login restriction and no latest-cart
        // step; the language id passes through unchanged.
        return shoppingCartHttpOperationFactory.getDefaultCart(languageId);
    }

    @Override
    public SCRATCHOperation<Cart> makeAddProductOperation(String productId, int quantity) {
        // Only the latest-cart wrapper is applied, not RunOperationAndUpdateCartOperation, so this
        // step does not get the update-cart layer that the remove and quantity builders add.
        CartSerialOperation operation = new AddProductToShoppingCartOvertureOperation(
                productId, quantity, languageProvider, cartScopeProvider, cartHttpOperationFactory);
        return new UserLoggedInRestrictedOperation<>(
                createGetLatestCartOperation(operation),
                applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeRemoveProductOperation(String itemId) {
        CartSerialOperation operation = new RemoveProductFromShoppingCartOperation(itemId);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateProductQuantityOperation(String itemId, int quantity) {
        // The quantity is not checked here; a value such as 0 or a negative number reaches
        // UpdateCartProductQuantityOperation as given.
        CartSerialOperation operation = new UpdateCartProductQuantityOperation(itemId, quantity);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateProductSubstitutionOptionOperation(String productId, String substitutionOption) {
        CartSerialOperation operation = new UpdateCartItemSubstitutionOptionOperation(productId, substitutionOption);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateLineItemCommentsOperation(String productId, final String comments) {
        CartSerialOperation operation = new UpdateCartItemCommentsOperation(productId, comments);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeValidateInventoryOperation(String languageId) {
        // Like the fetch builder, this returns the HTTP factory's operation directly; it differs
        // only in calling the inventory-validation workflow variant.
        return shoppingCartHttpOperationFactory.getDefaultCartWithInventoryValidationWorkflow(languageId);
    }

    @Override
    public SCRATCHOperation<Cart> makeTransferShoppingListToShoppingCartOperation(String shoppingListId) {
        // The shopping-list transfer is converted by CartResponseToShoppingCartOperation and
        // handed straight to RunOperationAndUpdateCartOperation, without the
        // GetLatestShoppingCartOperation step used by the other edits.
        CartResponseToShoppingCartOperation operation = new CartResponseToShoppingCartOperation(
                shoppingCartHttpOperationFactory.transferShoppingListToShoppingCart(shoppingListId));
        return new UserLoggedInRestrictedOperation<>(
                new RunOperationAndUpdateCartOperation(operation, this),
                applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeApplyCouponToShoppingCartOperation(String couponCode) {
        // Adding and removing a coupon both hand the CouponService to their step and share the
        // standard three-layer chain.
        CartSerialOperation operation = new ApplyCouponToShoppingCartOperation(couponCode, couponService);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeRemoveCouponFromShoppingCartOperation(String couponId) {
        CartSerialOperation operation = new RemoveCouponFromShoppingCartOperation(couponId, couponService);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateShoppingCartShipmentOperation(String cartId,
                                                                          @Nullable FulfillmentMethod fulfillmentMethod, Address address) {
        // fulfillmentMethod is @Nullable and is passed on unchanged, so a null method reaches
        // UpdateCartShipmentOvertureOperation together with the non-null address.
        CartSerialOperation operation = new UpdateCartShipmentOvertureOperation(cartId, itchPropertyResolver, fulfillmentMethod, address, cartScopeProvider, shoppingCartHttpOperationFactory);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateGiftOperation(String productId, int quantity, double price, String message) {
        // The price is a double passed on as given; no rounding or validation happens here.
        CartSerialOperation operation = new UpdateCartGiftOperation(productId, quantity, price, message);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateBillingAddressOperation(Address shippingAddress) {
        CartSerialOperation operation = new UpdateBillingAddressOperation(shippingAddress, itchPropertyResolver, shoppingCartHttpOperationFactory, cartScopeProvider);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCartPaymentOperation(@Nullable Address shippingAddress, PaymentMethod paymentMethod) {
        // This step and the one in makeCreatePaymentOperation take the same caller arguments but
        // different dependencies. This one gets the property resolver and cart scope; the create
        // step gets the ApplicationContext instead.
        CartSerialOperation operation = new UpdateCartPaymentOperation(shippingAddress, paymentMethod, itchPropertyResolver, shoppingCartHttpOperationFactory, cartScopeProvider);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCustomerDetailsOperation(Cart.Customer customer) {
        CartSerialOperation operation = new UpdateCustomerDetailsOperation(customer);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeCreatePaymentOperation(@Nullable Address shippingAddress, PaymentMethod paymentMethod) {
        CartSerialOperation operation = new CreatePaymentOvertureOperation(
                shippingAddress, paymentMethod, applicationContext, shoppingCartHttpOperationFactory);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCartCommentsOperation(@Nullable String comments) {
        CartSerialOperation operation = new UpdateCartCommentsOperation(comments);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCustomerDetailAndCommentsOperation(@Nullable Cart.Customer customer, @Nullable String comments) {
        CartSerialOperation operation = new UpdateCustomerDetailsAndCommentOperation(customer, comments);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeAddPaymentTokenOperation(String paymentOptionId, boolean cvvValidated) {
        // As with adding a product, only the latest-cart wrapper is used, without the update-cart
        // layer; cvvValidated is forwarded as is.
        CartSerialOperation operation = new AddPaymentTokenOvertureOperation(
                paymentOptionId, cvvValidated, languageProvider, shoppingCartHttpOperationFactory);
        return new UserLoggedInRestrictedOperation<>(
                createGetLatestCartOperation(operation),
                applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeCompleteCartWithActiveCoupon(Cart shoppingCart) {
        // Returned without the login restriction or the latest-cart wrapper, so it works on the
        // exact Cart instance passed in.
        return new CompleteCartActiveCouponOperation(shoppingCart, couponService);
    }

    @Override
    public SCRATCHOperation<Cart> makeInjectFloorPlanOperation(Cart shoppingCart) {
        // Also unwrapped; it uses CategoryService against the given cart.
        return new InjectFloorPlansToShoppingCartOperation(shoppingCart, categoryService);
    }

    @Override
    public SCRATCHOperation<Cart> makeTransferShoppingCartHttpOperation(String fromLanguageId, String toLanguageId) {
        // This is the raw transfer call on the HTTP factory. makeTransferShoppingCartOperation
        // below wraps the higher-level transfer step instead.
        return shoppingCartHttpOperationFactory.transferDefaultCart(fromLanguageId, toLanguageId);
    }

    @Override
    public SCRATCHOperation<Cart> makeTransferShoppingCartOperation(String fromLanguageId, String toLanguageId) {
        // The transfer step receives this factory as a dependency and is then wrapped like the
        // other edits.
        CartSerialOperation serialOperation = new TransferShoppingCartOvertureOperation(fromLanguageId, toLanguageId, this);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(serialOperation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeCompleteCartOperation(Cart shoppingCart) {
        // The operation is built with this factory and given the cart through setCart rather than
        // its constructor. setCart runs before returning, so callers receive an operation that
        // already holds the cart.
        AddFloorPlanAndCouponInfoToShoppingCartOperation operation = new AddFloorPlanAndCouponInfoToShoppingCartOperation(this);
        operation.setCart(shoppingCart);
        return operation;
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateMandatoryDataBeforeOrderCompletionOperation(StoreDetailOverture storeDetail, String cvv) {
        CartSerialOperation operation = new UpdateMandatoryDataBeforeOrderCompletionOperation(storeDetail, cvv);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateAirMilesCardNumberOperation(@Nullable String airMilesNumber) {
        // airMilesNumber may be null, and null is forwarded unchanged to
        // UpdateAirMilesNumberOperation.
        CartSerialOperation operation = new UpdateAirMilesNumberOperation(airMilesNumber);
        return new UserLoggedInRestrictedOperation<>(
                createRunAndUpdateCartFromLatestOperation(operation), applicationContext);
    }

    @Override
    public SCRATCHOperation<Cart> makeUpdateCartOperation(Cart shoppingCart) {
        // The UpdateCartOperationFactory method. It is not login-restricted, and its boolean
        // argument is fixed to true for every operation built here.
        return new UpdateCartOvertureOperation(shoppingCart, true, cartScopeProvider, applicationContext, cartHttpOperationFactory);
    }

    /**
     * Nests the latest-cart wrapper inside RunOperationAndUpdateCartOperation and passes this
     * factory as the second argument. Every builder that calls this also adds the login
     * restriction on the outside.
     */
    private RunOperationAndUpdateCartOperation createRunAndUpdateCartFromLatestOperation(final CartSerialOperation operation) {
        return new RunOperationAndUpdateCartOperation(createGetLatestCartOperation(operation), this);
    }

    private GetLatestShoppingCartOperation createGetLatestCartOperation(final CartSerialOperation operation) {
        // Reads shoppingCartService at call time, so a builder invoked before registerCartService
        // hands null to GetLatestShoppingCartOperation.
        return new GetLatestShoppingCartOperation(operation, shoppingCartService);
    }
}
