/*
 * Keeps the current shopping cart in a behavior subject and sends the cart operations it builds
 * through a synchronization queue. Each update method gets an operation from the factory and hands
 * it to executeUpdatingCartOperation. That method wraps the operation in
 * CompleteCartAndUpdateInternalStateOperation, which runs it, runs a complete-cart operation on
 * the cart it returns, then publishes that cart as the current one. Refresh and inventory
 * validation first wait for the configuration to be ready, then build a fetch operation from the
 * default cart name and go through the same queue. The constructor combines the reload strategy
 * with the authentication state, so the cart is refreshed when logged in and reset to a
 * placeholder otherwise. Readers use shoppingCartState for pending and error states too, or
 * shoppingCart for successful carts only.
 */
package com.pelranex.service.shoppingcart.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Address;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.gift.Gift;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.operation.OperationKeepAlive;
import com.pelranex.service.operation.CartOperationSynchronizationQueue;
import com.pelranex.service.shoppingcart.ShoppingCartOperationFactory;
import com.pelranex.service.shoppingcart.ShoppingCartReloadStrategy;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class ShoppingCartServiceImpl implements ShoppingCartService {
    private static final String TAG = "ShoppingCartDebug";
    /**
     * Holds subscriptions that live as long as the service, including the combined reload and
     * authentication subscription made in the constructor.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();
    /**
     * Starts as a successful placeholder cart, so shoppingCart() has a value before any fetch.
     * Pending and error states reuse the last data from here, so a failed refresh keeps the
     * previous cart's data attached.
     */
    private final SCRATCHBehaviorSubject<SCRATCHStateData<Cart>> currentCart = SCRATCHObservables.behaviorSubject(SCRATCHStateData.createSuccess((Cart) new PlaceholderShoppingCart()));


    /**
     * executeUpdatingCartOperation adds every wrapped cart operation to this queue; results arrive
     * through each operation's finish event.
     */
    private final CartOperationSynchronizationQueue synchronizationQueue = new CartOperationSynchronizationQueue();

    private final ConfigurationService configurationService;
    private final ShoppingCartOperationFactory shoppingCartOperationFactory;

    ShoppingCartServiceImpl(ShoppingCartReloadStrategy shoppingCartReloadStrategy,
                            ConfigurationService configurationService,
                            ShoppingCartOperationFactory shoppingCartOperationFactory,
                            ApplicationContext applicationContext) {
        this.configurationService = configurationService;
        this.shoppingCartOperationFactory = shoppingCartOperationFactory;

        // Registers this service with the factory before the subscription below is made, because a
        // reload triggered by it calls refreshShoppingCart, which asks the factory for operations.
        shoppingCartOperationFactory.registerCartService(this);

        // Combines the reload signal with the authentication state, so a new value from either one
        // runs reloadCartOnlyIfLoggedIn with the latest pair.
        final SCRATCHObservableCombineLatest.Builder rulesChangedBuilder = new SCRATCHObservableCombineLatest.Builder();
        rulesChangedBuilder.addObservable(shoppingCartReloadStrategy.shouldReload());
        // distinctUntilChanged keeps a repeated identical authentication state from re-running the
        // reload. The returned typed value is kept so the consumer can pick the authentication
        // state out of the combined array.
        final SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue = rulesChangedBuilder.addObservable(applicationContext.getAuthenticationStateObservable().distinctUntilChanged());
        // The service is passed to the static consumer as its second argument, so the consumer
        // does not capture it.
        rulesChangedBuilder.build().subscribe(objectLifecycleBoundSubscriptionManager, this, new reloadCartOnlyIfLoggedIn(authenticationStateTypedValue));
    }

    @Override
    public SCRATCHPromise<Cart> refreshShoppingCart() {
        SCRATCHLogger.d(TAG, "Start ShoppingCart Refresh");
        // Marks the cart pending but keeps the last data. shoppingCart() filters out non-success
        // states, so its observers see no change until the next successful cart.
        currentCart.notifyEvent(SCRATCHStateData.<Cart>createPending(currentCart.getLastResult().getData()));

        // Takes only the first configuration-ready value, builds a fetch operation from it and
        // runs that operation through executeUpdatingCartOperation via the queue.
        return SCRATCHPromise.fromSingle(configurationService.getConfigurationReadyObservable().first())
                .onSuccessReturn(new CreateFetchShoppingCartOperationFunction(shoppingCartOperationFactory))
                .onSuccessReturn(new AddFetchShoppingCartToSyncQueueFunction(this))
                .onSuccessReturn(result -> {
                    // A failed operation result is published as an error state carrying the last
                    // cart data, and the caller gets a generic rejection instead of the raw
                    // result.
                    if (!result.isSuccess()) {
                        SCRATCHLogger.d(TAG, "ShoppingCart Refresh failed: " + result.getErrors());
                        currentCart.notifyEvent(SCRATCHStateData.<Cart>createWithErrors(result.getErrors(), currentCart.getLastResult().getData()));
                        return SCRATCHPromise.rejected(new SCRATCHError(0, "Failed updating shopping cart"));
                    } else {
                        // On success, the wrapped operation has already called updateShoppingCart
                        // before dispatching success, so first() on the success-only stream yields
                        // the freshly fetched cart.
                        return SCRATCHPromise.fromSingle(shoppingCart().first());
                    }
                })
                .onErrorReturn(e -> {
                    currentCart.notifyEvent(SCRATCHStateData.<Cart>createWithError(e, currentCart.getLastResult().getData()));
                    return SCRATCHPromise.rejected(new SCRATCHError(0, "Failed updating shopping cart"));
                });
    }

    /**
     * Called only from the wrapped operation's success path, after the cart has been copied and
     * flagged as a shopping cart.
     */
    private void updateShoppingCart(Cart shoppingCart) {
        currentCart.notifyEvent(SCRATCHStateData.<Cart>createSuccess(shoppingCart));
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<Cart>> shoppingCartState() {
        // Emits every state, including pending and errors, each carrying the cart data that was
        // current when it was published.
        return currentCart;
    }

    @Override
    public SCRATCHObservable<Cart> shoppingCart() {
        // Because currentCart is a behavior subject, first() on this stream yields the current
        // cart at once when it is a success. While a refresh is pending, it waits for the next
        // successful cart instead.
        return currentCart
                .filter(SCRATCHFilters.isSuccess())
                .map(SCRATCHMappers.getData());
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> validateInventory() {
        SCRATCHLogger.d(TAG, "Fetch shopping cart with ValidateInventory workflow");
        return SCRATCHPromise.fromSingle(configurationService.getConfigurationReadyObservable().first())
                .onSuccessReturn(new CreateFetchShoppingCartWithInventoryWorkflowOperationFunction(shoppingCartOperationFactory))
                .onSuccessReturn(new AddFetchShoppingCartToSyncQueueFunction(this))
                .onSuccessReturn(new MapCartOperationResultToVoidOperationResult());
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShoppingCartPersonalDetails(Cart.Customer customer) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateCustomerDetailsOperation(customer));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> createPayment(@Nullable Address billingAddress, PaymentMethod paymentMethod) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeCreatePaymentOperation(billingAddress, paymentMethod));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updatePayment(@Nullable Address billingAddress, PaymentMethod paymentMethod) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateCartPaymentOperation(billingAddress, paymentMethod));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updatePaymentMethod(PaymentMethod paymentMethod) {
        // Waits for a successful current cart so the new payment method can reuse that cart's
        // existing billing address.
        return SCRATCHPromise.fromSingle(shoppingCart().first())
                .onSuccessReturn(new ExtractCurrentBillingAddressAndUpdatePaymentMethodFunction(paymentMethod, this));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShipment(String fulfillmentLocationId, Address address, @Nullable FulfillmentMethod fulfillmentMethod) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateShoppingCartShipmentOperation(fulfillmentLocationId, fulfillmentMethod, address));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShippingAddress(Address shippingAddress) {
        // Reads the current cart so the shipment's fulfillment location and method are kept while
        // only the address changes.
        return SCRATCHPromise.fromSingle(shoppingCart().first())
                .onSuccessReturn(new ExtractCurrentShipmentInfoAndUpdateShippingAddressFunction(shippingAddress, this));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> addProductToCart(String productId, int quantity) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeAddProductOperation(productId, quantity));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> removeProductFromCart(String lineItemId) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeRemoveProductOperation(lineItemId));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateProductQuantity(String lineItemId, int quantity) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateProductQuantityOperation(lineItemId, quantity));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> applyCouponToShoppingCart(String couponCode) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeApplyCouponToShoppingCartOperation(couponCode));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> removeCouponFromShoppingCart(String couponCode) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeRemoveCouponFromShoppingCartOperation(couponCode));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> setLineItemSubstitution(String productId, String productSubstitutionId) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateProductSubstitutionOptionOperation(productId, productSubstitutionId));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> setLineItemComments(String productId, String comments) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateLineItemCommentsOperation(productId, comments));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateShoppingCartComment(@Nullable String comment) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateCartCommentsOperation(comment));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> updateShoppingCartBeforePaymentInitialization(String comments, Cart.Customer customer) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateCustomerDetailAndCommentsOperation(customer, comments));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> redeemGift(Gift gift) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateGiftOperation(
                gift.key(),
                gift.couponNumber(),
                gift.minimalAmountRequired(),
                gift.type())
        );
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> declineGift() {
        // Reuses the gift update operation with an empty key, a zero coupon number and amount, and
        // the type "IsIgnore" in place of a real gift's values.
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateGiftOperation("", 0, 0, "IsIgnore"));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> transferShoppingListToShoppingCart(String shoppingCartId) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeTransferShoppingListToShoppingCartOperation(shoppingCartId));
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> transferShoppingCartFromStores(String fromStoreId, String toStoreId) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeTransferShoppingCartOperation(fromStoreId, toStoreId));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> updateBillingAddress(Address billingAddress) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateBillingAddressOperation(billingAddress));
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Cart>> addPaymentToken(String token, boolean isCreditCard) {
        return executeUpdatingCartOperation(shoppingCartOperationFactory.makeAddPaymentTokenOperation(token, isCreditCard));
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateMandatoryDataBeforeCompletingOrder(StoreDetailOverture storeDetail, @Nullable String airMilesNumber) {
        // A null air miles number becomes an empty string, so it can be compared with the cart's
        // stored fidelity card number.
        return SCRATCHPromise.fromSingle(shoppingCart().first())
                .onSuccessReturn(
                        updateMandatoryDataBeforeOrderCompletionIfNeeded(storeDetail, SCRATCHStringUtils.defaultString(airMilesNumber))
                );
    }

    @Override
    public SCRATCHPromise<SCRATCHNoContent> updateAirMilesCardNumber(@Nullable String airMilesNumber) {
        // The current cart is read only to wait for a successful cart; its contents are not used
        // by the update.
        return SCRATCHPromise.fromSingle(shoppingCart().first())
                .onSuccessReturn(updateAirMilesNumber(SCRATCHStringUtils.defaultString(airMilesNumber)));
    }

    /**
     * Ignores the cart argument and always runs the air miles update, mapping a failed result to a
     * rejection.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<SCRATCHNoContent>> updateAirMilesNumber(final String airMilesNumber) {
        return new SCRATCHFunction<Cart, SCRATCHPromise<SCRATCHNoContent>>() {
            @Override
            public SCRATCHPromise<SCRATCHNoContent> apply(Cart cart) {
                return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateAirMilesCardNumberOperation(airMilesNumber))
                        .onSuccessReturn(mapToNoContent());
            }
        };
    }

    private SCRATCHFunction<Cart, SCRATCHPromise<SCRATCHNoContent>> updateMandatoryDataBeforeOrderCompletionIfNeeded(final StoreDetailOverture storeDetail,
                                                                                                                      final String airMilesNumber) {
        return new SCRATCHFunction<Cart, SCRATCHPromise<SCRATCHNoContent>>() {
            @Override
            public SCRATCHPromise<SCRATCHNoContent> apply(Cart cart) {
                // A missing property bag or card number counts as an empty string. For example, a
                // cart with no property bag and an empty airMilesNumber compare as equal here.
                String fidelityCardNumber = cart.propertyBag() == null ? "" : SCRATCHStringUtils.defaultString(cart.propertyBag().fidelityCardNumber());
                // The update is skipped only when both the order location and the card number
                // already match. A mismatch in either one sends the whole mandatory-data
                // operation.
                boolean customerDetailUpToDate = isOrderLocationUpToDate(cart, storeDetail) && fidelityCardNumber.equals(airMilesNumber);
                if (customerDetailUpToDate) {
                    return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
                }

                return executeUpdatingCartOperation(shoppingCartOperationFactory.makeUpdateMandatoryDataBeforeOrderCompletionOperation(storeDetail, airMilesNumber))
                        .onSuccessReturn(mapToNoContent());
            }
        };
    }

    /**
     * Turns a cart result into no content: a success resolves the shared instance, and a failure
     * rejects with the first error of the result.
     */
    private SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHPromise<SCRATCHNoContent>> mapToNoContent() {
        return new SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHPromise<SCRATCHNoContent>>() {
            @Override
            public SCRATCHPromise<SCRATCHNoContent> apply(SCRATCHOperationResult<Cart> result) {
                if (result.isSuccess()) {
                    return SCRATCHPromise.resolved(SCRATCHNoContent.sharedInstance());
                }
                return SCRATCHPromise.rejected(SCRATCHCollectionUtils.first(result.getErrors()));
            }
        };
    }

    /**
     * Builds an order location from the store's number, name and email and compares it with the
     * cart's by equals. A cart with no order location is always treated as out of date, which
     * forces the update.
     */
    private boolean isOrderLocationUpToDate(Cart cart, StoreDetailOverture storeDetail) {
        Cart.OrderLocation orderLocation = cart.orderLocation();
        if (orderLocation != null) {
            Cart.OrderLocation newOrderLocation = CartImpl.OrderLocationImpl.builder()
                    .number(storeDetail.number())
                    .name(storeDetail.name())
                    .email(storeDetail.email())
                    .build();
            return orderLocation.equals(newOrderLocation);
        }
        return false;
    }

    private SCRATCHPromise<SCRATCHOperationResult<Cart>> executeUpdatingCartOperation(SCRATCHOperation<Cart> operation) {
        // Keeps the operation alive until its result arrives; UpdateCartOperationResultConsumer
        // releases it on either success or failure.
        final OperationKeepAlive operationKeepAlive = new OperationKeepAlive(operation);

        // Wrapping adds the complete-cart step and the publishing of the new cart, so every queued
        // cart operation updates currentCart on success.
        final CompleteCartAndUpdateInternalStateOperation completeCartOperation = new CompleteCartAndUpdateInternalStateOperation(operation, this);

        // This subscribes before the operation is queued, so the keep-alive is released even when
        // the operation finishes while addOperation is running. The subscription is cancelled once
        // the result arrives.
        final SCRATCHSubscriptionManager operationSubscriptionManager = new SCRATCHSubscriptionManager();
        final UpdateCartOperationResultConsumer resultConsumer = new UpdateCartOperationResultConsumer(operationKeepAlive);
        completeCartOperation.didFinishEvent().subscribe(operationSubscriptionManager, result -> {
            // Cancelling before handling the result makes the keep-alive release run once, even if
            // the finish event fires again.
            operationSubscriptionManager.cancel();
            resultConsumer.accept(result);
        });

        synchronizationQueue.addOperation(completeCartOperation);

        // The caller's promise settles from the same finish event that the keep-alive subscription
        // observes.
        return SCRATCHPromise.fromSingle(completeCartOperation.didFinishEvent().first());
    }

    private class NotifyCartErrorIfFailedConsumer implements SCRATCHConsumer<SCRATCHOperationResult<Cart>> {
        @Override
        public void accept(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult) {
            if (!cartSCRATCHOperationResult.isSuccess()) {
                SCRATCHLogger.d(TAG, "ShoppingCart Refresh failed: " + cartSCRATCHOperationResult.getErrors());
                currentCart.notifyEvent(SCRATCHStateData.<Cart>createWithErrors(cartSCRATCHOperationResult.getErrors(), currentCart.getLastResult().getData()));
            }
        }
    }

    /**
     * Runs on every combined emission: logged_in triggers a refresh, and any other state replaces
     * the current cart with a placeholder directly, without going through the queue.
     */
    private static class reloadCartOnlyIfLoggedIn implements SCRATCHConsumer2<Object[], ShoppingCartServiceImpl> {
        private final SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue;

        public reloadCartOnlyIfLoggedIn(SCRATCHObservableCombineLatest.TypedValue<AuthenticationState> authenticationStateTypedValue) {
            this.authenticationStateTypedValue = authenticationStateTypedValue;
        }

        @Override
        public void accept(Object[] values, ShoppingCartServiceImpl scratchShoppingCartService) {
            if (authenticationStateTypedValue.getFromArray(values) == AuthenticationState.logged_in) {
                scratchShoppingCartService.refreshShoppingCart();
            } else {
                // Publishing a successful placeholder drops the previous user's cart for
                // shoppingCart() observers at once.
                scratchShoppingCartService.currentCart.notifyEvent(SCRATCHStateData.<Cart>createSuccess(new PlaceholderShoppingCart()));
            }
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class CompleteCartAndUpdateInternalStateOperation extends SCRATCHShallowOperation<Cart> {
        private final static String TAG = "CartDebug";
        private final SCRATCHOperation<Cart> operationToExecute;
        private final ShoppingCartServiceImpl service;

        CompleteCartAndUpdateInternalStateOperation(SCRATCHOperation<Cart> operationToExecute, ShoppingCartServiceImpl service) {
            this.operationToExecute = operationToExecute;
            this.service = service;

        }

        @Override
        public void start() {
            // The operation's class name is used only in the log message written when the cart is
            // published.
            final String operationName = operationToExecute.getClass().getSimpleName();
            // Both inner operations use the inherited subscription manager. handleError passes an
            // error on unchanged, so a failed first operation skips completion and ends in
            // handleUpdateError.
            SCRATCHPromiseHelpers.startOperationAndGetPromise(operationToExecute, subscriptionManager)
                    .thenReturn(completeCart(), handleError())
                    .then(notifyUpdatedCart(operationName), handleUpdateError());
        }

        private SCRATCHConsumer<SCRATCHOperationError> handleUpdateError() {
            return new SCRATCHConsumer<SCRATCHOperationError>() {
                @Override
                public void accept(SCRATCHOperationError e) {
                    // Any failure from either inner operation finishes this operation with that
                    // error and leaves currentCart unchanged.
                    dispatchError(e);
                }
            };
        }

        private SCRATCHConsumer<Cart> notifyUpdatedCart(final String operationName) {
            return new SCRATCHConsumer<Cart>() {
                @Override
                public void accept(Cart cart) {
                    // Copies the completed cart into a CartImpl and flags it as a shopping cart
                    // before publishing. Publishing comes before dispatchSuccess so that
                    // refreshShoppingCart can read the new cart as soon as success arrives.
                    CartImpl newCart = new CartImpl(cart);
                    newCart.setIsShoppingCart(true);
                    SCRATCHLogger.i(TAG, "Calling updateShoppingCart after executing " + operationName);
                    service.updateShoppingCart(newCart);
                    dispatchSuccess(newCart);
                }
            };
        }

        private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Cart>> handleError() {
            return new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Cart>>() {
                @Override
                public SCRATCHPromise<Cart> apply(SCRATCHOperationError e) {
                    return SCRATCHPromise.rejected(e);
                }
            };
        }

        /**
         * Starts the factory's complete-cart operation on the cart returned by the requested
         * operation; its result is the cart that gets published.
         */
        private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> completeCart() {
            return new SCRATCHFunction<Cart, SCRATCHPromise<Cart>>() {
                @Override
                public SCRATCHPromise<Cart> apply(Cart cart) {
                    return SCRATCHPromiseHelpers.startOperationAndGetPromise(
                            service.shoppingCartOperationFactory.makeCompleteCartOperation(cart),
                            subscriptionManager);
                }
            };
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ExtractCurrentBillingAddressAndUpdatePaymentMethodFunction extends SCRATCHFunctionWithWeakParent<Cart, SCRATCHPromise<SCRATCHOperationResult<Cart>>, ShoppingCartServiceImpl> {
        private final PaymentMethod paymentMethod;

        ExtractCurrentBillingAddressAndUpdatePaymentMethodFunction(PaymentMethod paymentMethod, ShoppingCartServiceImpl parent) {
            super(parent);
            this.paymentMethod = paymentMethod;
        }

        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> apply(Cart cart, ShoppingCartServiceImpl parent) {
            // Uses the address of the first payment, or null when the cart has no payments, which
            // updatePayment accepts as a missing billing address.
            return parent.updatePayment(
                    Stream.of(cart.payments())
                            .findFirst()
                            .map(new Function<Cart.Payment, Address>() {
                                @Override
                                public Address apply(Cart.Payment payment) {
                                    return payment.address();
                                }
                            })
                            .orElse(null),
                    paymentMethod
            );
        }

        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> defaultValue() {
            return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<Cart>());
        }
    }


    @FieldsAndParametersAreNonnullByDefault
    private static class ExtractCurrentShipmentInfoAndUpdateShippingAddressFunction extends SCRATCHFunctionWithWeakParent<Cart, SCRATCHPromise<SCRATCHOperationResult<Cart>>, ShoppingCartServiceImpl> {
        private final Address shippingAddress;

        ExtractCurrentShipmentInfoAndUpdateShippingAddressFunction(Address shippingAddress, ShoppingCartServiceImpl parent) {
            super(parent);
            this.shippingAddress = shippingAddress;
        }

        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> apply(Cart cart, ShoppingCartServiceImpl parent) {
            // A cart without shipments resolves to an erred result with code 0 rather than a
            // rejected promise, so callers must check isSuccess.
            if (SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments())) {
                return SCRATCHPromise.resolved(SCRATCHOperationResultResponse.<Cart>createErred(0, "Cart has no shipment"));
            }
            // Only the first shipment is used; its fulfillment location and method are carried
            // into the new shipment update.
            Cart.Shipment shipment = cart.shipments().get(0);
            FulfillmentMethod fulfillmentMethod = !SCRATCHCollectionUtils.isNullOrEmpty(cart.shipments()) ? cart.shipments().get(0).fulfillmentMethod() : null;
            return parent.updateShipment(shipment.fulfillmentLocationId(), shippingAddress, fulfillmentMethod);
        }

        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> defaultValue() {
            return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<Cart>());
        }
    }

    /**
     * Lets refresh and inventory validation feed a freshly built fetch operation into the same
     * queued, cart-publishing path as updates.
     */
    private static class AddFetchShoppingCartToSyncQueueFunction extends SCRATCHFunctionWithWeakParent<SCRATCHOperation<Cart>, SCRATCHPromise<SCRATCHOperationResult<Cart>>, ShoppingCartServiceImpl> {

        AddFetchShoppingCartToSyncQueueFunction(@Nonnull ShoppingCartServiceImpl service) {
            super(service);
        }

        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> apply(SCRATCHOperation<Cart> cartOperation, @Nonnull ShoppingCartServiceImpl shoppingCartService) {
            return shoppingCartService.executeUpdatingCartOperation(cartOperation);
        }

        @Override
        protected SCRATCHPromise<SCRATCHOperationResult<Cart>> defaultValue() {
            // Used when the service is no longer reachable: resolves an empty response without
            // queuing the operation.
            return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<Cart>());
        }
    }

    /**
     * Always resolves: a success becomes an empty Void response, and a failure becomes a Void
     * response carrying the cart result's errors.
     */
    private static class MapCartOperationResultToVoidOperationResult implements SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHPromise<SCRATCHOperationResult<Void>>> {
        @Override
        public SCRATCHPromise<SCRATCHOperationResult<Void>> apply(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult) {
            if(cartSCRATCHOperationResult.isSuccess()) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<Void>());
            } else {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<Void>(cartSCRATCHOperationResult.getErrors()));
            }
        }
    }

    /**
     * Releases the keep-alive on any result, whether it succeeded or failed.
     */
    private static class UpdateCartOperationResultConsumer implements SCRATCHConsumer<SCRATCHOperationResult<Cart>> {
        private final OperationKeepAlive keepAlive;

        UpdateCartOperationResultConsumer(OperationKeepAlive keepAlive) {
            this.keepAlive = keepAlive;
        }

        @Override
        public void accept(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult) {
            keepAlive.operationDone();
        }
    }

    /**
     * Builds the validate-inventory operation for the default cart name taken from the ready
     * configuration.
     */
    private static class CreateFetchShoppingCartWithInventoryWorkflowOperationFunction implements SCRATCHFunction<Configuration, SCRATCHPromise<SCRATCHOperation<Cart>>> {
        private final ShoppingCartOperationFactory operationFactory;

        CreateFetchShoppingCartWithInventoryWorkflowOperationFunction(ShoppingCartOperationFactory operationFactory) {
            this.operationFactory = operationFactory;
        }

        @Override
        public SCRATCHPromise<SCRATCHOperation<Cart>> apply(Configuration configuration) {
            return SCRATCHPromise.resolved(operationFactory.makeValidateInventoryOperation(configuration.getDefaultCartName()));
        }
    }

    /**
     * Builds the plain fetch operation for the default cart name; it differs from the inventory
     * variant only in the factory method it calls.
     */
    private static class CreateFetchShoppingCartOperationFunction implements SCRATCHFunction<Configuration, SCRATCHPromise<SCRATCHOperation<Cart>>> {
        private final ShoppingCartOperationFactory operationFactory;

        CreateFetchShoppingCartOperationFunction(ShoppingCartOperationFactory operationFactory) {
            this.operationFactory = operationFactory;
        }

        @Override
        public SCRATCHPromise<SCRATCHOperation<Cart>> apply(Configuration configuration) {
            return SCRATCHPromise.resolved(operationFactory.makeFetchShoppingCartOperation(configuration.getDefaultCartName()));
        }
    }
}
