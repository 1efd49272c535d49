/*
 * Runs the checkout summary screen by coordinating nine child presenters, each registered in the
 * constructor to call back into this object as their parent. Once a view listener is attached, a
 * combined cart-and-store stream keeps the shipping address, pickup detail, time slot and weekly
 * gift sections shown or hidden, and two loading flags drive the loading indicator. The footer
 * action checks either the delivery form or the pickup form, chosen by the first shipment's
 * fulfillment method, may update the cart, then starts payment. Navigation goes through an
 * optional delegate, which also bounds the subscription that warns about the minimum order amount.
 * The store change flow stores a flag so that its warning dialog appears once.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.AddressViewData;
import com.pelranex.controller.viewdata.PersonalDetailViewData;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.checkout.CheckoutCommentPresenter;
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter;
import com.pelranex.presenter.checkout.CheckoutSummaryPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.StringUtils;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts as parent for every checkout child presenter and for two dialog listeners, so child events,
 * dialog dismissals and footer taps all arrive here. Results go out two ways: section visibility,
 * loading and alerts go to the view listener held by the base class, and screen changes go to the
 * navigation delegate.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutSummaryPresenterImpl
        extends PresenterImpl<CheckoutSummaryPresenter.Listener>
        implements CheckoutSummaryPresenter, CheckoutAddressChildPresenter.Parent, ShoppingCartFooterPresenter.Parent,
        CheckoutFulfillmentMethodsPresenter.Parent, CheckoutCommentPresenter.Parent, CheckoutPickupDetailPresenter.Parent,
        CheckoutTimeSlotsPresenter.Parent, CheckoutWeeklyGiftPresenter.Parent,
        CheckoutFavouriteStoreChildPresenter.Parent, CheckoutSummaryPresenter.ChangeStoreConfirmationDialogListener,
        CheckoutSummaryPresenter.MinimumAmountNotReachedDialogListener, CheckoutProductAvailabilityPresenter.Parent {

    private static final String TAG = CheckoutSummaryPresenterImpl.class.getName();

    /**
     * Set only through setNavigationDelegate; each use in this class checks it for null first, so
     * dialogs and navigation are skipped while no delegate is set.
     */
    @Nullable
    private Navigation navigationDelegate;

    /**
     * Holds only the subscriptions that should live while a delegate is set. When the delegate is
     * cleared it is cancelled and replaced by a new manager, so later subscriptions go into the
     * new one.
     */
    private SCRATCHSubscriptionManager navigationDelegateBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    private final CheckoutService checkoutService;
    private final ShoppingCartService shoppingCartService;
    private final CheckoutAddressChildPresenter shippingAddressChildPresenter;
    private final AddressBookService addressBookService;
    private final CheckoutFulfillmentMethodsPresenter fulfillmentMethodsPresenter;
    private final CheckoutCommentPresenter commentPresenter;
    private final CheckoutPickupDetailPresenter checkoutPickupDetailPresenter;
    private final CheckoutTimeSlotsPresenter timeSlotsPresenter;
    private final ShoppingCartFooterPresenter footerPresenter;
    private final CheckoutWeeklyGiftPresenter weeklyGiftPresenter;
    private final CheckoutFavouriteStoreChildPresenter favouriteStoreChildPresenter;
    private final CheckoutProductAvailabilityPresenter productAvailabilityPresenter;
    private final CurrencyFormatter currencyFormatter;
    private final LocalizedStringSource localizedStringSource;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final SCRATCHDispatchQueue mainQueue;
    private final StoreService storeService;
    private final ApplicationContext applicationContext;
    private final AnalyticsService analyticsService;

    /**
     * Stores the collaborators, then registers this object with each child presenter so their
     * Parent callbacks reach it from construction on, before any listener is attached.
     */
    public CheckoutSummaryPresenterImpl(
            CheckoutService checkoutService,
            ShoppingCartService shoppingCartService,
            AddressBookService addressBookService,
            CheckoutAddressChildPresenter shippingAddressChildPresenter,
            CheckoutFulfillmentMethodsPresenter fulfillmentMethodsPresenter,
            @Nonnull CheckoutCommentPresenter commentPresenter,
            CheckoutTimeSlotsPresenter timeSlotsPresenter,
            ShoppingCartFooterPresenter footerPresenter,
            CheckoutPickupDetailPresenter checkoutPickupDetailPresenter,
            CheckoutWeeklyGiftPresenter weeklyGiftPresenter,
            CheckoutFavouriteStoreChildPresenter favouriteStoreChildPresenter,
            CheckoutProductAvailabilityPresenter productAvailabilityPresenter,
            CurrencyFormatter currencyFormatter,
            LocalizedStringSource localizedStringSource,
            SCRATCHKeyValueStorage keyValueStorage,
            SCRATCHDispatchQueue mainQueue,
            StoreService storeService,
            ApplicationContext applicationContext,
            AnalyticsService analyticsService) {
        super(mainQueue);
        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
        this.shippingAddressChildPresenter = shippingAddressChildPresenter;
        this.addressBookService = addressBookService;
        this.fulfillmentMethodsPresenter = fulfillmentMethodsPresenter;
        this.commentPresenter = commentPresenter;
        this.checkoutPickupDetailPresenter = checkoutPickupDetailPresenter;
        this.timeSlotsPresenter = timeSlotsPresenter;
        this.footerPresenter = footerPresenter;
        this.weeklyGiftPresenter = weeklyGiftPresenter;
        this.favouriteStoreChildPresenter = favouriteStoreChildPresenter;
        this.productAvailabilityPresenter = productAvailabilityPresenter;
        this.currencyFormatter = currencyFormatter;
        this.localizedStringSource = localizedStringSource;
        this.keyValueStorage = keyValueStorage;
        this.mainQueue = mainQueue;
        this.storeService = storeService;
        this.applicationContext = applicationContext;
        this.analyticsService = analyticsService;

        fulfillmentMethodsPresenter.registerParent(this);
        shippingAddressChildPresenter.registerParent(this);
        footerPresenter.registerParent(this);
        commentPresenter.registerParent(this);
        checkoutPickupDetailPresenter.registerParent(this);
        timeSlotsPresenter.registerParent(this);
        weeklyGiftPresenter.registerParent(this);
        favouriteStoreChildPresenter.registerParent(this);
        productAvailabilityPresenter.registerParent(this);
    }

    /**
     * The cart/store, shipment loading and pickup loading subscriptions start only here, because
     * their callbacks push their results to the listener.
     */
    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);

        subscribeToShoppingCartAndStore();
        subscribeToShipmentLoading();
        subscribeToPickupInfoLoading();
    }

    /**
     * These getters hand each child presenter to the view so it can bind every section to its own
     * presenter.
     */
    @Override
    @Nonnull
    public CheckoutFulfillmentMethodsPresenter getFulfillmentMethodsPresenter() {
        return fulfillmentMethodsPresenter;
    }

    @Override
    @Nonnull
    public CheckoutAddressChildPresenter getShippingAddressPresenter() {
        return shippingAddressChildPresenter;
    }

    @Override
    @Nonnull
    public ShoppingCartFooterPresenter getShoppingCartFooterPresenter() {
        return footerPresenter;
    }

    @Override
    @Nonnull
    public CheckoutTimeSlotsPresenter getTimeSlotsPresenter() {
        return timeSlotsPresenter;
    }

    @Override
    @Nonnull
    public CheckoutWeeklyGiftPresenter getWeeklyGiftsPresenter() {
        return weeklyGiftPresenter;
    }

    @Override
    @Nonnull
    public CheckoutCommentPresenter getCheckoutCommentPresenter() {
        return commentPresenter;
    }

    @Override
    @Nonnull
    public CheckoutPickupDetailPresenter getCheckoutPickupDetailPresenter() {
        return checkoutPickupDetailPresenter;
    }

    @Override
    @Nonnull
    public CheckoutFavouriteStoreChildPresenter getCheckoutFavouriteStoreChildPresenter() {
        return favouriteStoreChildPresenter;
    }

    @Override
    @Nonnull
    public CheckoutProductAvailabilityPresenter getCheckoutProductAvailabilityPresenter() {
        return productAvailabilityPresenter;
    }

    /**
     * Records the abandon event before disposing the checkout service.
     */
    @Override
    public void abandonCheckout() {
        analyticsService.trackAbandonCheckout();
        checkoutService.dispose();
    }

    /**
     * A non-null delegate starts the minimum amount subscription in the delegate-bound manager.
     * Null cancels that manager, which stops the minimum amount dialogs, and installs a fresh one
     * for the next delegate.
     */
    @Override
    public void setNavigationDelegate(@Nullable Navigation navigation) {
        this.navigationDelegate = navigation;

        if (navigation != null) {
            subscribeMinimumAmountReachedObservable();
        } else {
            SCRATCHCancelableUtil.safeCancel(navigationDelegateBoundSubscriptionManager);
            navigationDelegateBoundSubscriptionManager = new SCRATCHSubscriptionManager();
        }
    }

    /**
     * Only the footer is handled; attachments of other children are ignored. The title is set at
     * this point because the footer's listener exists from here on.
     */
    @Override
    public void onChildPresenterAttachedListener(ChildPresenter presenter) {
        if (presenter == footerPresenter) {
            SCRATCHLogger.d(TAG, "Footer presenter listener is attached. Now updating the button title and image");
            footerPresenter
                    .getListener()
                    .setButtonTitle(localizedStringSource.get(LocalizedString.CHECKOUT_GO_TO_PAYMENT));
        }
    }

    /**
     * Takes one cart snapshot and picks the form to check from the first shipment's fulfillment
     * method. For example, a cart whose first shipment is a delivery goes to validateDeliveryForm.
     * A cart with no shipments shows the no-store alert without running either check.
     */
    @Override
    public void performFooterAction() {
        analyticsService.trackCheckoutGoToPayment();
        SCRATCHLogger.i(TAG, "Footer action triggered from Checkout Summary");

        getShoppingCartPromise().onSuccess(new SCRATCHConsumer<Cart>() {
            @Override
            public void accept(Cart cart) {
                if (!cart.shipments().isEmpty()) {
                    boolean isDelivery = FulfillmentMethodUtils.isDelivery(cart.shipments().get(0).fulfillmentMethod());
                    if (isDelivery) {
                        validateDeliveryForm();
                    } else {
                        validatePickupForm();
                    }
                } else {
                    notifyNoStoreSelected();
                }
            }
        });
    }

    /**
     * Resolves with the first cart emitted after subscribing, delivered on the main queue. The
     * promise is tied to the base class subscriptionManager, so it goes away with the presenter's
     * other subscriptions.
     */
    private SCRATCHPromise<Cart> getShoppingCartPromise() {
        return SCRATCHPromise.fromSingle(
                shoppingCartService.shoppingCart().observeOn(mainQueue).first(), subscriptionManager);
    }

    /**
     * Combines the address book, the cart and the checkout store, then keeps only the first
     * combined array, which is one value from each source. Each TypedValue handle reads its own
     * slot from that array, so the three handles must come from this same builder.
     */
    private void validateDeliveryForm() {
        SCRATCHObservableCombineLatest.Builder combineBuilder = new SCRATCHObservableCombineLatest.Builder();

        final SCRATCHObservableCombineLatest.TypedValue<List<Address>> addressesTypedValue =
                combineBuilder.addObservable(addressBookService.getAddresses());

        final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue =
                combineBuilder.addObservable(shoppingCartService.shoppingCart());

        final SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<StoreDetailOverture>> storeTypedValue =
                combineBuilder.addObservable(checkoutService.getStore());

        // The callback gets the listener and this presenter as non-null arguments and hands the
        // three values to the synchronous checks.
        safeObserve(combineBuilder.build().first(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutSummaryPresenterImpl>() {
            @Override
            protected void onEvent(
                    @Nonnull Listener listener,
                    @Nonnull Object[] objects,
                    @Nonnull CheckoutSummaryPresenterImpl presenter) {
                final Cart cart = cartTypedValue.getFromArray(objects);
                final List<Address> addresses = addressesTypedValue.getFromArray(objects);
                final SCRATCHOperationResult<StoreDetailOverture> storeResult = storeTypedValue.getFromArray(objects);

                executeDeliveryFormValidation(cart, addresses, storeResult);
            }
        }, this);

    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its alert and stops the
     * rest. For example, with a valid address whose phone number fails the check and no store
     * selected, only the phone number alert appears. Payment starts only when every check passes.
     */
    private void executeDeliveryFormValidation(Cart cart, List<Address> addresses, SCRATCHOperationResult<StoreDetailOverture> storeResult) {
        if (cart.getShippingAddress() == null) {
            notifyNoAddressSelected();
        } else {
            // The cart's address counts as selected only if an address with the same name is still
            // in the address book. A null result here gives the same alert as having no address.
            Address address = AddressUtil.getAddressWithName(cart.getShippingAddress().name(), addresses);
            if (address == null) {
                notifyNoAddressSelected();
            } else if (!StringUtils.isValidOrckestraPhoneNumber(cart.getShippingAddress().phoneNumber())) {
                notifyAddressWithoutPhoneNumber();
            } else if (storeResult.getSuccessValue() == null) {
                notifyNoStoreSelected();
            } else if (!timeSlotsPresenter.isTimeSlotSelected()) {
                notifyNoTimeslotSelected();
            } else {
                /* Every field is valid, go ahead and initiate payment */
                initiatePayment();
            }
        }
    }

    /**
     * Only the store needs to be fetched here. Field validity and the time slot are read directly
     * from the child presenters inside executePickupFormValidation.
     */
    private void validatePickupForm() {
        SCRATCHPromise.fromSingle(
                checkoutService.getStore().first(),
                subscriptionManager)
                .onSuccess(new SCRATCHConsumer<SCRATCHOperationResult<StoreDetailOverture>>() {
                    @Override
                    public void accept(SCRATCHOperationResult<StoreDetailOverture> storeResult) {
                        executePickupFormValidation(storeResult);
                    }
                });
    }

    /**
     * The order is pickup fields, then store, then time slot; the first failure shows its alert
     * and stops. For example, invalid fields with no store selected shows only the pickup details
     * error.
     */
    private void executePickupFormValidation(SCRATCHOperationResult<StoreDetailOverture> storeResult) {
        if (!checkoutPickupDetailPresenter.checkFieldsValidity()) {
            notifyIncorrectFields();
        } else if (storeResult.getSuccessValue() == null) {
            notifyNoStoreSelected();
        } else if (!timeSlotsPresenter.isTimeSlotSelected()) {
            notifyNoTimeslotSelected();
        } else {
            /* Every field is valid, go ahead and initiate payment
             * Start by updating the cart if the pickup details or comment changed */
            updateCartAndInitiatePayment();
        }
    }

    /**
     * Writes the cart only when the pickup details or the comment have changed, and otherwise goes
     * straight to payment. The update carries the current comment and a customer built from the
     * pickup detail view data.
     */
    private void updateCartAndInitiatePayment() {
        SCRATCHLogger.i(TAG, "updateCartAndInitiatePayment");

        if (checkoutPickupDetailPresenter.needsPersonalDetailUpdate() || commentPresenter.needsCommentUpdate()) {
            // Update the cart
            CartImpl.CustomerImpl customer = CartImpl.CustomerImpl.builder().build();

            PersonalDetailViewData personalDetailViewData = checkoutPickupDetailPresenter.getPersonalDetailViewData();
            if (personalDetailViewData != null) {
                customer.setFirstName(personalDetailViewData.getFirstName());
                customer.setLastName(personalDetailViewData.getLastName());
                customer.setEmail(personalDetailViewData.getEmail());
                customer.setPhone(personalDetailViewData.getPhoneNumber());
            }
            // Loading is shown before the cart update. On success, initiatePayment takes over the
            // indicator. On failure, the indicator is hidden here after the alert.
            final Listener listener = strongListener();
            if (listener != null) {
                listener.setLoadingVisible(true, null);
            }

            // first() makes this react to a single update result only. Any errors in that result
            // stop the flow before payment.
            safeObserve(shoppingCartService.updateShoppingCartBeforePaymentInitialization(commentPresenter.getComment(), customer).first(),
                    new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutSummaryPresenterImpl>() {
                @Override
                protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, @Nonnull CheckoutSummaryPresenterImpl presenter) {
                    if (!cartSCRATCHOperationResult.hasErrors()) {
                        presenter.initiatePayment();
                    } else {
                        presenter.displayErrorAlert(localizedStringSource.get(
                                LocalizedString.CHECKOUT_PICKUP_DETAILS_UPDATE_ERROR));
                        listener.setLoadingVisible(false, null);
                    }
                }
            }, this);
        } else {
            initiatePayment();
        }
    }

    /**
     * Each notify helper maps one failed check to its localized message and shows it through
     * displayErrorAlert.
     */
    private void notifyNoAddressSelected() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_ADDRESS_NONE_SELECTED));
    }

    private void notifyIncorrectFields() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PICKUP_DETAILS_ERROR));
    }

    private void notifyNoStoreSelected() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_STORE_NONE_SELECTED));
    }

    private void notifyNoTimeslotSelected() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_NONE_SELECTED));
    }

    private void notifyAddressWithoutPhoneNumber() {
        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_SHIPPING_ADDRESS_PHONE_NUMBER_REQUIRED));
    }

    /**
     * Shows loading, then combines the checkout service's payment initiation with the cart. It
     * reacts to the first array that holds one value from each. Success records checkout progress
     * with the cart and hides loading with an animation listener. Failure passes the first error's
     * message to the listener.
     */
    private void initiatePayment() {
        SCRATCHLogger.i(TAG, "initiate payment called");
        final Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(true, null);
        }

        SCRATCHObservableCombineLatest.Builder combineBuilder = new SCRATCHObservableCombineLatest.Builder();

        // The handle is untyped, so its value is cast to SCRATCHOperationResult when read from the
        // array.
        final SCRATCHObservableCombineLatest.TypedValue initiatePaymentTypedValue =
                combineBuilder.addObservable(checkoutService.initiatePayment());

        final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue =
                combineBuilder.addObservable(shoppingCartService.shoppingCart());

        safeObserve(combineBuilder.build().first(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutSummaryPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Object[] objects, @Nonnull CheckoutSummaryPresenterImpl presenter) {
                final SCRATCHOperationResult initiatePaymentResult =
                        (SCRATCHOperationResult) initiatePaymentTypedValue.getFromArray(objects);

                final Cart cart = cartTypedValue.getFromArray(objects);

                if (initiatePaymentResult.isSuccess()) {
                    SCRATCHLogger.i(TAG, "initiate payment success");
                    // Progress is tracked with the cart from the same combined snapshot as the
                    // payment result.
                    analyticsService.trackCheckoutProgress(2, cart);
                    // Navigation waits for the hide animation to complete. The callback receives
                    // the presenter it was built with, and checks at that moment that a delegate
                    // is still set.
                    listener.setLoadingVisible(false, new AnimationListener<CheckoutSummaryPresenterImpl>(presenter) {
                        @Override
                        public void onCompleted(CheckoutSummaryPresenterImpl checkoutSummaryPresenter) {
                            if (checkoutSummaryPresenter.navigationDelegate != null) {
                                checkoutSummaryPresenter.navigationDelegate.navigateToCheckoutPayment();
                            }
                        }
                    });
                } else {
                    SCRATCHLogger.i(TAG, "initiate payment error");
                    // Only the message of the first error reaches the view.
                    listener.onFailedToInitiatePayment(((SCRATCHOperationError) initiatePaymentResult.getErrors().get(0)).getMessage());
                }
            }
        }, this);
    }

    /**
     * Section visibility follows the newly chosen method right away, without waiting for the cart.
     * The sections are synced again to the cart once the change succeeds or fails, through
     * notifyFulfillmentMethodUpdating(false).
     */
    @Override
    public void onFulfillmentMethodChanged(@Nonnull FulfillmentMethod fulfillmentMethod) {
        SCRATCHLogger.i(TAG, "Fulfillment method did change to " + fulfillmentMethod.type().toLowerCase());

        notifyFulfillmentMethodUpdating(true);

        updateShippingAddressVisibilityBasedOnFulfillmentMethod(fulfillmentMethod);
        updateCustomerDetailsVisibilityBasedOnFulfillmentMethod(fulfillmentMethod);
    }

    /**
     * Only false does work here. It reads one cart and store snapshot and runs onCartChanged, but
     * only when the store result is a success. For example, a store result with errors leaves the
     * section visibility as it is.
     */
    private void notifyFulfillmentMethodUpdating(boolean updating) {
        if (!updating) {
            SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
            final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue =
                    builder.addObservable(shoppingCartService.shoppingCart());

            final SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<StoreDetailOverture>> resultTypedValue =
                    builder.addObservable(checkoutService.getStore());

            SCRATCHPromise.fromSingle(
                    builder.build().first(), subscriptionManager)
                    .onSuccess(new SCRATCHConsumer<Object[]>() {
                        @Override
                        public void accept(Object[] objects) {
                            final Cart cart = cartTypedValue.getFromArray(objects);
                            final SCRATCHOperationResult<StoreDetailOverture> storeResult = resultTypedValue.getFromArray(objects);
                            if (storeResult.isSuccess()) {
                                onCartChanged(cart, storeResult.getSuccessValue());
                            }
                        }
                    });

        }
    }

    /**
     * Once the method change is confirmed, the sections are synced to the cart.
     */
    @Override
    public void onFulfillmentMethodSuccessfullyChanged() {
        notifyFulfillmentMethodUpdating(false);
    }

    /**
     * The error is shown first. The sections are then synced to whatever the cart now holds, so
     * they don't stay set for the method that failed to apply.
     */
    @Override
    public void onErrorUpdatingFulfillmentMethods(@Nonnull String cartErrorTitle) {
        displayErrorAlert(cartErrorTitle);

        notifyFulfillmentMethodUpdating(false);
    }

    /**
     * Forwards the comment child's failure message unchanged.
     */
    @Override
    public void commentUpdateFailed(@Nonnull String error) {
        displayErrorAlert(error);
    }

    /**
     * Unlike the one-shot reads, this has no first(), so it keeps running. It fires on every new
     * value of either the cart or the store, once both have emitted.
     */
    private void subscribeToShoppingCartAndStore() {
        SCRATCHLogger.d(TAG, "Subscribing to shopping cart updates");

        SCRATCHObservableCombineLatest.Builder combineBuilder = new SCRATCHObservableCombineLatest.Builder();

        final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = combineBuilder.addObservable(shoppingCartService.shoppingCart());

        final SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult<StoreDetailOverture>> storeTypedValue =
                combineBuilder.addObservable(checkoutService.getStore());

        safeObserve(combineBuilder.build(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutSummaryPresenterImpl>() {
            @Override
            protected void onEvent(final @Nonnull Listener listener, final @Nonnull Object[] cartAndStoreInformation, final @Nonnull CheckoutSummaryPresenterImpl presenter) {
                final Cart cart = cartTypedValue.getFromArray(cartAndStoreInformation);
                final SCRATCHOperationResult<StoreDetailOverture> storeResult = storeTypedValue.getFromArray(cartAndStoreInformation);
                // The store may be null here, and a null store hides the time slots section. The
                // favourite store update runs only when a store is present.
                onCartChanged(cart, storeResult.getSuccessValue());
                if (storeResult.getSuccessValue() != null) {
                    onFavouriteStoreChanged(cart, storeResult.getSuccessValue());
                }
            }
        }, this);
    }

    /**
     * Shipment loading and pickup loading drive the same indicator, so the last emission from
     * either one decides. For example, shipment loading true followed by pickup loading false
     * leaves the indicator hidden.
     */
    private void subscribeToShipmentLoading() {
        SCRATCHLogger.d(TAG, "Subscribing to shipment loading");
        safeObserve(checkoutService.isShipmentLoading(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutSummaryPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Boolean isShipmentLoading, @Nonnull CheckoutSummaryPresenterImpl presenter) {
                listener.setLoadingVisible(isShipmentLoading, null);
            }
        }, this);
    }

    /**
     * Shares the loading indicator with shipment loading; see subscribeToShipmentLoading.
     */
    private void subscribeToPickupInfoLoading() {
        SCRATCHLogger.d(TAG, "Subscribing to pickup info change loading");
        safeObserve(checkoutService.isUpdatingPickupInfo(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutSummaryPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Boolean isLoadingPickup, @Nonnull CheckoutSummaryPresenterImpl presenter) {
                listener.setLoadingVisible(isLoadingPickup, null);
            }
        }, this);
    }

    /**
     * distinctUntilChanged followed by the false filter means only a change into false shows the
     * dialog. For example, the sequence true, false, false, true, false shows it twice. Because it
     * lives in the delegate-bound manager, clearing the delegate stops it.
     */
    private void subscribeMinimumAmountReachedObservable() {
        checkoutService.getMinimumAmountReachedObservable()
                .distinctUntilChanged()
                .filter(SCRATCHFilters.<Boolean>isFalse())
                .observeOn(mainQueue)
                .subscribe(navigationDelegateBoundSubscriptionManager, this, new SCRATCHConsumer2<Boolean, CheckoutSummaryPresenterImpl>() {
                    @Override
                    public void accept(Boolean aBoolean, CheckoutSummaryPresenterImpl presenter) {
                        presenter.displayMinimumAmountNotReachedDialog();
                    }
                });
    }

    /**
     * Builds the message from the first favourite store emitted, using its display name localized
     * to the app language and its minimum order amount formatted as currency. This presenter is
     * passed as the dialog's listener, so dismissing the dialog calls
     * minimumAmountNotReachedDialogDismissed, which exits checkout.
     */
    private void displayMinimumAmountNotReachedDialog() {
        SCRATCHLogger.i(TAG, "Minimum order amount not reached, display dialog");
        safeObserve(storeService.getFavouriteStoreDetailObservable().first(), new SafeListenerCallbackWithWeakParent<StoreDetailOverture, CheckoutSummaryPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull StoreDetailOverture storeDetailOverture, @Nonnull CheckoutSummaryPresenterImpl presenter) {
                final String message = localizedStringSource.get(
                        LocalizedString.SHOPPING_LIST_DETAIL_MINIMUM_ORDER_AMOUNT_AFTER_UPDATE_TEXT,
                        CultureHelper.localizedValue(storeDetailOverture.displayName(), applicationContext.getLanguage()),
                        currencyFormatter.formatCurrency(storeDetailOverture.propertyBag().minimumOrderAmount()));

                if (navigationDelegate != null) {
                    navigationDelegate.displayMinimumAmountNotReachedDialog(presenter,
                            new ThemedPopupViewDataImpl.Builder()
                                    .title(localizedStringSource.get(LocalizedString.SHOPPING_LIST_DETAIL_MINIMUM_ORDER_AMOUNT_TITLE))
                                    .content(message)
                                    .image(LocalImageKey.SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE)
                                    .primaryActionText(localizedStringSource.get(LocalizedString.CLOSE))
                                    .build());
                }
            }
        }, this);
    }

    /**
     * Uses the first shipment's method. If there is no shipment, or its method is null, a warning
     * is logged and the section keeps its current visibility.
     */
    private void updateShippingAddressVisibilityBasedOnCart(Cart cart) {
        SCRATCHLogger.i(TAG, "Updating shipping address visibility based on shopping cart");

        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments()) && cart.shipments().get(0).fulfillmentMethod() != null) {
            updateShippingAddressVisibilityBasedOnFulfillmentMethod(cart.shipments().get(0).fulfillmentMethod());
        } else {
            SCRATCHLogger.w(TAG, "Cart shipment not found");
        }
    }

    /**
     * Same rule as the shipping address: the first shipment's method decides, and a missing
     * shipment or method only logs a warning.
     */
    private void updateCustomerDetailsVisibilityBasedOnCart(Cart cart) {
        SCRATCHLogger.i(TAG, "Updating customer details visibility based on shopping cart");

        if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments()) && cart.shipments().get(0).fulfillmentMethod() != null) {
            updateCustomerDetailsVisibilityBasedOnFulfillmentMethod(cart.shipments().get(0).fulfillmentMethod());
        } else {
            SCRATCHLogger.w(TAG, "Cart shipment not found");
        }
    }

    /**
     * The time slots section is visible exactly when a store is known, meaning storeDetailOverture
     * is non-null.
     */
    private void updateTimeSlotsVisibility(@Nullable StoreDetailOverture storeDetailOverture) {
        SCRATCHLogger.i(TAG, "Updating time slot visibility according to the favourite store");
        final Listener listener = strongListener();
        if (listener != null) {
            listener.setTimeSlotsSectionVisible(storeDetailOverture != null);
        }
    }

    /**
     * The gift section needs two things: a first shipment with a non-empty scheduled begin date,
     * and gifts available from the gift presenter. For example, a scheduled shipment with no gifts
     * stays hidden.
     */
    private void updateWeeklyGiftVisibility(Cart cart) {
        SCRATCHLogger.i(TAG, "Updating gift of the week visibility based on shopping cart");

        // hasShipment() is checked first so that get(0) is never called on an empty shipment list.
        boolean hasSchedule = cart.hasShipment() &&
                SCRATCHStringUtils.isNotEmpty(cart.shipments().get(0).fulfillmentScheduledTimeBeginDate());

        final Listener listener = strongListener();
        if (listener != null) {
            listener.setWeeklyGiftSectionVisible(hasSchedule && weeklyGiftPresenter.hasGiftsAvailable());
        }
    }

    /**
     * Whether the section shows is decided by the checkout service for the given method.
     */
    private void updateShippingAddressVisibilityBasedOnFulfillmentMethod(FulfillmentMethod fulfillmentMethod) {
        boolean shouldDisplaySection = checkoutService.isShippingAddressRequired(fulfillmentMethod);
        SCRATCHLogger.i(TAG, "Current fulfillment method is " + fulfillmentMethod.type().toLowerCase()
                + ". Shipping address must be " + (shouldDisplaySection ? "visible" : "hidden"));

        final Listener listener = strongListener();

        if (listener != null) {
            listener.setShippingAddressSectionVisible(shouldDisplaySection);
        }
    }

    /**
     * The checkout service decides whether customer details are required; the pickup detail
     * section mirrors that answer.
     */
    private void updateCustomerDetailsVisibilityBasedOnFulfillmentMethod(FulfillmentMethod fulfillmentMethod) {
        boolean shouldDisplaySection = checkoutService.areCustomerDetailsRequired(fulfillmentMethod);
        SCRATCHLogger.i(TAG, "Current fulfillment method is " + fulfillmentMethod.type().toLowerCase() +
                ". Customer details must be " + (shouldDisplaySection ? "visible" : "hidden"));

        final Listener listener = strongListener();
        if (listener != null) {
            listener.setPickupDetailSectionVisible(shouldDisplaySection);
        }
    }

    /**
     * Recomputes all four sections from the same cart and store. The first two use the cart's
     * first shipment, and the last two use the store and the shipment schedule.
     */
    private void onCartChanged(Cart cart, StoreDetailOverture storeDetailOverture) {
        SCRATCHLogger.i(TAG, "Shopping cart did change");

        updateShippingAddressVisibilityBasedOnCart(cart);
        updateCustomerDetailsVisibilityBasedOnCart(cart);
        updateTimeSlotsVisibility(storeDetailOverture);
        updateWeeklyGiftVisibility(cart);
    }

    /**
     * Only the store-dependent sections are refreshed here.
     */
    private void onFavouriteStoreChanged(Cart cart, StoreDetailOverture storeDetailOverture) {
        updateTimeSlotsVisibility(storeDetailOverture);
        updateWeeklyGiftVisibility(cart);
    }

    @Override
    public void onFailedReserveTimeSlot(@Nonnull String message) {
        displayErrorAlert(message);
    }

    @Override
    public void onFailedToRedeemWeeklyGift(@Nonnull String message) {
        displayErrorAlert(message);
    }

    /**
     * Gaining gifts still needs a scheduled shipment, so visibility is recomputed from a fresh
     * cart. Losing gifts hides the section at once through the listener captured at the start.
     */
    @Override
    public void onGiftsAvailabilityChange(boolean availability) {
        Listener listener = strongListener();
        if (availability) {
            getShoppingCartPromise().onSuccess(new SCRATCHConsumer<Cart>() {
                @Override
                public void accept(Cart cart) {
                    updateWeeklyGiftVisibility(cart);
                }
            });
        } else if (listener != null) {
            listener.setWeeklyGiftSectionVisible(false);
        }
    }

    /**
     * Reads canUpdateStore once. True goes on to the store change flow; false shows the
     * no-addresses dialog.
     */
    @Override
    public void requestChangeStore() {
        SCRATCHLogger.i(TAG, "User requested store change");

        safeObserve(checkoutService.canUpdateStore().first(), new SafeListenerCallbackWithWeakParent<Boolean, CheckoutSummaryPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Boolean canUpdateStore, @Nonnull CheckoutSummaryPresenterImpl presenter) {
                if (canUpdateStore) {
                    presenter.displayStoreDialogIfNeeded();
                } else {
                    presenter.displayNoAddressesDialog();
                }
            }
        }, this);
    }

    /**
     * The store change continues only after the warning dialog is dismissed.
     */
    @Override
    public void changeStoreConfirmationDialogDismissed() {
        navigateToAppropriateStoreUpdateScreen();
    }

    /**
     * The first time, the warning dialog is shown with this presenter as its listener, so its
     * dismissal continues the flow. After that the stored flag skips the dialog and navigation
     * happens at once.
     */
    private void displayStoreDialogIfNeeded() {
        if (!keyValueStorage.getBoolean("changeStorePopupSeen", false)) {
            SCRATCHLogger.i(TAG, "Displaying warning dialog to user (let them know that changing their store may change the contents of their cart)");
            final Listener listener = strongListener();
            if (listener != null) {
                if (navigationDelegate != null) {
                    navigationDelegate.displayChangeStoreDialog(this, new ThemedPopupViewDataImpl.Builder()
                            .title(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_POPUP_TITLE))
                            .content(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_POPUP_CONTENT))
                            .image(LocalImageKey.CHECKOUT_CHANGE_STORE_POPUP_ICON)
                            .primaryActionText(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_POPUP_ACTION1))
                            .build());
                }
            }
            // The flag is stored right after the display attempt, so every later request goes
            // straight to navigation.
            keyValueStorage.putBoolean("changeStorePopupSeen", true);
        } else {
            navigateToAppropriateStoreUpdateScreen();
        }
    }

    /**
     * Turns the cart's fulfillment method into a promise: resolved when present, rejected when
     * null. Both outcomes end in executeProperStoreUpdateNavigation, and the rejection passes
     * null.
     */
    private void navigateToAppropriateStoreUpdateScreen() {
        getShoppingCartPromise()
                .onSuccessReturn(new SCRATCHFunction<Cart, SCRATCHPromise<FulfillmentMethod>>() {
                    @Override
                    public SCRATCHPromise<FulfillmentMethod> apply(Cart cart) {
                        if (cart.getFulfillmentMethod() != null) {
                            return SCRATCHPromise.resolved(cart.getFulfillmentMethod());
                        }
                        return SCRATCHPromise.rejected(new SCRATCHError(500, "missing fulfillment methods"));
                    }
                })
                .then(new SCRATCHConsumer<FulfillmentMethod>() {
                    @Override
                    public void accept(FulfillmentMethod fulfillmentMethod) {
                        executeProperStoreUpdateNavigation(fulfillmentMethod);
                    }
                }, new SCRATCHConsumer<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError scratchOperationError) {
                        executeProperStoreUpdateNavigation(null);
                    }
                });
    }

    /**
     * Delivery needs a shipping address before the nearest store list can open; otherwise an error
     * alert is shown. Any method not classed as delivery opens the store locator directly.
     */
    private void executeProperStoreUpdateNavigation(@Nullable FulfillmentMethod fulfillmentMethod) {
        boolean isDelivery = FulfillmentMethodUtils.isDelivery(fulfillmentMethod);
        if (isDelivery) {
            // Pending states are filtered out so that first() settles on a finished result instead
            // of a loading one.
            safeObserve(checkoutService.getShippingAddress().filter(SCRATCHFilters.isNotPending()).first(),
                    new SafeListenerCallbackWithWeakParent<SCRATCHStateData<Address>, CheckoutSummaryPresenterImpl>() {
                @Override
                protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHStateData<Address> shippingAddress, @Nonnull CheckoutSummaryPresenterImpl presenter) {
                    // Both a successful state and non-null data are required. A successful state
                    // with no address still shows the alert.
                    if (shippingAddress.isSuccess() && shippingAddress.getData() != null) {
                        SCRATCHLogger.i(TAG, "Navigating to nearest store list");
                        if (navigationDelegate != null) {
                            navigationDelegate.navigateToNearestStoreList();
                        }
                    } else {
                        SCRATCHLogger.i(TAG, "No shipping addresses are present in the user profile, display error message");
                        presenter.displayErrorAlert(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_NO_SHIPMENT_ADDRESS));
                    }
                }
            }, this);
        } else {
            if (navigationDelegate != null) {
                navigationDelegate.navigateToStoreLocator();
            }
        }
    }

    /**
     * A plain dialog with no dismissal listener passed. Closing it doesn't continue any flow.
     */
    private void displayNoAddressesDialog() {
        if (navigationDelegate != null) {
            navigationDelegate.displayDialog(new ThemedPopupViewDataImpl.Builder()
                    .title(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_NO_ADDRESSES_TITLE))
                    .content(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_NO_ADDRESSES_CONTENT))
                    .image(LocalImageKey.CHECKOUT_CHANGE_STORE_NO_ADDRESSES_ICON)
                    .primaryActionText(localizedStringSource.get(LocalizedString.CLOSE))
                    .build());
        }
    }

    /**
     * These three navigation requests from the address child are forwarded to the view listener,
     * and are dropped when strongListener() returns null.
     */
    @Override
    public void navigateToAddressCreationScreen() {
        final Listener listener = strongListener();
        if (listener != null) {
            listener.navigateToAddressCreationScreen();
        }
    }

    @Override
    public void navigateToAddressListScreen(@Nullable AddressViewData currentSelectedAddress) {
        final Listener listener = strongListener();
        if (listener != null) {
            listener.navigateToAddressListScreen(currentSelectedAddress);
        }
    }

    @Override
    public void navigateToAddressPhoneNumberEntry() {
        final Listener listener = strongListener();
        if (listener != null) {
            listener.navigateToAddressPhoneNumberEntry();
        }
    }

    /**
     * Every alert in this class passes through here. Nothing is shown when strongListener()
     * returns null.
     */
    @Override
    public void displayErrorAlert(String errorMessage) {
        final Listener listener = strongListener();
        if (listener != null) {
            listener.displayErrorAlert(errorMessage);
        }
    }

    /**
     * Dismissing the minimum amount dialog exits checkout whenever a delegate is set.
     */
    @Override
    public void minimumAmountNotReachedDialogDismissed() {
        if (navigationDelegate != null) {
            navigationDelegate.exitCheckout();
        }
    }

    /**
     * Records this screen as the checkout shipment screen, along with the screen the user came
     * from.
     */
    @Override
    public void trackScreenView(@Nullable Object previousScreen) {
        analyticsService.trackScreenView(Screen.CheckoutShipment, null, previousScreen);
    }
}
