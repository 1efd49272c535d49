/*
 * Runs a checkout session for the shopping cart and publishes its state to the screens.
 * initiateCheckout walks a chain of steps: the minimum-amount check, inventory validation,
 * shipment setup, a card number update from the profile, and favourite-store resolution. The chain
 * reports its end on a single observable. Behavior subjects hold the shared state: the chosen
 * store, the shipping and billing addresses as state data, and three loading flags that are raised
 * around shipment, payment and pickup-info calls. Most other public methods read the first cart
 * value, delegate to a shipment, payment, reservation, gift or order service, and forward that
 * result; when an address or fulfillment update fails, the earlier address state is put back. The
 * two complete methods chain promises that refresh mandatory cart data, check the reserved time
 * slot against the date provider, optionally add a card token, then place the order and record
 * analytics, and every rejection is turned into an error result.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.context.iga.Profile;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.Coordinates;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.Order;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.gift.Gift;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.ecom.checkout.CheckoutGiftService;
import com.pelranex.service.ecom.checkout.CheckoutOnlinePaymentService;
import com.pelranex.service.ecom.checkout.CheckoutPaymentService;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.ecom.checkout.CheckoutShipmentService;
import com.pelranex.service.ecom.checkout.OrderService;
import com.pelranex.service.ecom.checkout.session.CheckoutSessionWrapper;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.ProductAvailabilityUtil;
import com.pelranex.util.StringUtils;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Callbacks pass this to CallbackWithWeakParent and reach services through the parent argument
 * that onEvent receives, not through the enclosing instance. Most multi-step flows are nested
 * first() subscriptions, so each step reacts to one value only and later emissions of the same
 * source do not re-run it.
 */
public class CheckoutServiceImpl implements CheckoutService {

    /**
     * The current checkout store. An empty response, with neither a value nor an error, means no
     * store is set; invalidateStore posts one, and so does the delivery check when the favourite
     * store does not deliver. getStore hands out this subject as it is.
     */
    private final SCRATCHBehaviorSubject<SCRATCHOperationResult<StoreDetailOverture>> storeObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Holds pending while an update or lookup is running, success with the matching address book
     * entry, or error 16017 when the address book is empty. It is created without an initial
     * value, so it has none until initiateCheckout posts pending.
     */
    private final SCRATCHBehaviorSubject<SCRATCHStateData<Address>> shippingAddressObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Same states as the shipping subject. initiatePayment and updateBillingAddress set it to
     * pending, and subscribeToGetAddresses or a successful billing update resolves it.
     */
    private final SCRATCHBehaviorSubject<SCRATCHStateData<Address>> billingAddressObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Starts false. Set true before store, fulfillment, shipping address, time slot, gift and
     * payment-initiation calls, and set false in their callbacks.
     */
    private final SCRATCHBehaviorSubject<Boolean> shipmentLoadingObservable  = SCRATCHObservables.behaviorSubject(false);
    /**
     * Raised only around selectPaymentType, selectPaymentMethod and updateBillingAddress.
     */
    private final SCRATCHBehaviorSubject<Boolean> paymentLoadingObservable = SCRATCHObservables.behaviorSubject(false);
    /**
     * True only while updateCartPersonalDetails waits for its first result.
     */
    private final SCRATCHBehaviorSubject<Boolean> updatingPickupInfoObservable = SCRATCHObservables.behaviorSubject(false);

    /**
     * Owns the profile subscription from updateAirMilesCardNumber and the geocoding promise in
     * reverseLookUpShippingAddress. dispose only disposes the session wrapper, so these
     * subscriptions are not cancelled by it.
     */
    private final SCRATCHSubscriptionManager objectLifecycleBoundSubscriptionManager = new SCRATCHSubscriptionManager();

    private final OrderService orderService;
    private final AnalyticsService analyticsService;
    private final ShoppingCartService cartService;
    private final AddressBookService addressBookService;
    private final ApplicationContext applicationContext;
    private final CheckoutShipmentService shipmentService;
    private final CheckoutPaymentService paymentService;
    private final CheckoutReservationService reservationService;
    private final CheckoutGiftService giftService;
    private final StoreService storeService;
    private final GeolocationService geolocationService;
    private final CheckoutOnlinePaymentService onlinePaymentService;
    /**
     * Holds the initial cart of the session and the cancelables registered during it.
     * initiateSession starts the session and dispose ends it.
     */
    private final CheckoutSessionWrapper checkoutSessionWrapper;
    /**
     * Used only to read the current time for the time slot expiry check.
     */
    private final SCRATCHDateProvider dateProvider;

    public CheckoutServiceImpl(ShoppingCartService cartService,
                               AddressBookService addressBookService,
                               ApplicationContext applicationContext,
                               CheckoutShipmentService shipmentService,
                               CheckoutPaymentService paymentService,
                               CheckoutReservationService reservationService,
                               CheckoutGiftService giftService,
                               StoreService storeService,
                               GeolocationService geolocationService,
                               CheckoutOnlinePaymentService onlinePaymentService,
                               OrderService orderService,
                               AnalyticsService analyticsService,
                               CheckoutSessionWrapper checkoutSessionWrapper,
                               SCRATCHDateProvider dateProvider) {
        this.orderService = orderService;
        this.analyticsService = analyticsService;
        this.cartService = cartService;
        this.addressBookService = addressBookService;
        this.applicationContext = applicationContext;
        this.shipmentService = shipmentService;
        this.paymentService = paymentService;
        this.reservationService = reservationService;
        this.giftService = giftService;
        this.storeService = storeService;
        this.geolocationService = geolocationService;
        this.onlinePaymentService = onlinePaymentService;
        this.checkoutSessionWrapper = checkoutSessionWrapper;
        this.dateProvider = dateProvider;

        // Gives the store subject a current value before any checkout step runs, so getStore
        // subscribers receive "no store" at once.
        storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>());
    }

    /**
     * Returns an observable that gets exactly one outcome. The possible outcomes are error 16007,
     * a shipment error, a card number update error, or the initiateShipment success result after
     * store resolution. Every step runs asynchronously after this method returns.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> initiateCheckout() {
        checkoutSessionWrapper.initiateSession();

        // Address views show loading from the start; they stay that way until
        // subscribeToGetAddresses resolves the state, or until an error is posted for an empty
        // address book.
        shippingAddressObservable.notifyEvent(SCRATCHStateData.createPending());

        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        // Pairs the cart with the minimum-amount flag and takes only the first pair. Later cart
        // changes therefore do not start initiation again.
        new SCRATCHObservableCombinePair<>(cartService.shoppingCart(), getMinimumAmountReachedObservable())
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<Cart, Boolean>, CheckoutServiceImpl>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHObservableCombinePair.PairValue<Cart, Boolean> cartBooleanPairValue, CheckoutServiceImpl checkoutService) {
                        final Cart cart = cartBooleanPairValue.first();
                        final boolean minimumAmountReached = cartBooleanPairValue.second();

                        if(minimumAmountReached) {
                            // The saved cart is the baseline that getProductsAvailabilityChanges
                            // and trackCheckoutComplete compare against.
                            checkoutService.checkoutSessionWrapper.setInitialCart(cart);
                            checkoutService.validateInventoryAndUpdateShipment(observable);
                        } else {
                            // The session that was just initiated is disposed again, so nothing
                            // registered later belongs to it, and no shipment work starts.
                            checkoutService.checkoutSessionWrapper.dispose();
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(16007,
                                    "Shopping cart doesn't have the minimum amount")));
                        }
                    }
                });

        return observable;
    }

    /**
     * Waits for the first inventory validation result and then continues with initiateShipment, on
     * success and failure alike. The subscription is registered with the session, so dispose stops
     * the chain at this point.
     */
    private void validateInventoryAndUpdateShipment(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        checkoutSessionWrapper.registerCancelable(cartService.validateInventory().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult, CheckoutServiceImpl checkoutService) {
                checkoutService.initiateShipment(observable);
            }
        }));
    }

    /**
     * Emits again on every cart or address list change. Delivery carts need at least one saved
     * address; any other fulfillment method always yields true. For example, a delivery cart with
     * an empty address list yields false, and a pickup cart with an empty list yields true.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<Boolean> canUpdateStore() {
        final SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = builder.addObservable(cartService.shoppingCart());
        final SCRATCHObservableCombineLatest.TypedValue<List<Address>> addressesTypedValue = builder.addObservable(addressBookService.getAddresses());

        return builder.build()
                .map(new SCRATCHFunction<Object[], Boolean>() {
                    @Override
                    public Boolean apply(Object[] objects) {
                        final Cart cart = cartTypedValue.getFromArray(objects);
                        final List<Address> addresses = addressesTypedValue.getFromArray(objects);

                        if(FulfillmentMethodUtils.isDelivery(cart.getFulfillmentMethod())) {
                            return SCRATCHCollectionUtils.isNotEmpty(addresses);
                        }

                        return true;
                    }
                });
    }

    /**
     * A failed shipment setup ends the chain with that failure result. On success, the result is
     * carried through the rest of the chain as initializationResult, so the success that callers
     * finally receive is this same object.
     */
    private void initiateShipment(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        checkoutSessionWrapper.registerCancelable(shipmentService.initiateShipment().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult, CheckoutServiceImpl checkoutService) {
                if (voidSCRATCHOperationResult.isSuccess()) {
                    checkoutService.updateAirMilesCardNumber(voidSCRATCHOperationResult, observable);
                } else {
                    observable.notifyEvent(voidSCRATCHOperationResult);
                }
            }
        }));
    }

    /**
     * Reads the profile once. The subscription is bound to the object-lifetime manager with this
     * as parent, and ProfileConsumer receives the instance as its second argument. It is not
     * registered with the session wrapper.
     */
    private void updateAirMilesCardNumber(SCRATCHOperationResult<Void> initializationResult, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        applicationContext.getProfileObservable()
                .first()
                .subscribe(objectLifecycleBoundSubscriptionManager, this, new ProfileConsumer(initializationResult, observable));
    }

    /**
     * Static consumer that carries the initialization result and the caller's observable into the
     * card number update. It reaches the service only through the instance handed to accept.
     */
    private static class ProfileConsumer implements SCRATCHConsumer2<Profile, CheckoutServiceImpl> {

        private final SCRATCHOperationResult<Void> initializationResult;
        private final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable;

        ProfileConsumer(SCRATCHOperationResult<Void> initializationResult, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
            this.initializationResult = initializationResult;
            this.observable = observable;
        }

        @Override
        public void accept(Profile profile, CheckoutServiceImpl checkoutService) {
            // Sends the profile's card number to the cart service. Success continues with store
            // resolution; an error is posted to the observable and ends the chain.
            checkoutService.cartService.updateAirMilesCardNumber(profile.getAirMilesCardNumber())
                    .onSuccess(continueWithUpdateFavoriteStore(checkoutService))
                    .onError(notifyError());
        }

        private SCRATCHConsumer<SCRATCHOperationError> notifyError() {
            return new SCRATCHConsumer<SCRATCHOperationError>() {
                @Override
                public void accept(SCRATCHOperationError operationError) {
                    // Wraps the error as a failed result, so initiateCheckout reports the card
                    // update failure rather than the earlier shipment success.
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(operationError));
                }
            };
        }

        private SCRATCHConsumer<SCRATCHNoContent> continueWithUpdateFavoriteStore(CheckoutServiceImpl checkoutService) {
            return new SCRATCHConsumer<SCRATCHNoContent>() {
                @Override
                public void accept(SCRATCHNoContent scratchNoContent) {
                    checkoutService.updateFavouriteStoreBasedOnFulfillmentMethodIfNeeded(initializationResult, observable);
                }
            };
        }
    }

    /**
     * Branches on the fulfillment method of the first cart value. A delivery cart must confirm
     * that the favourite store delivers to its shipping address; any other method just reloads the
     * favourite store.
     */
    private void updateFavouriteStoreBasedOnFulfillmentMethodIfNeeded(SCRATCHOperationResult<Void> initializationResult, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        checkoutSessionWrapper.registerCancelable(cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                if(FulfillmentMethodUtils.isDelivery(cart.getFulfillmentMethod())) {
                    checkoutService.fetchFavouriteStoreAndVerifyDeliveryAvailability(initializationResult, observable);
                } else {
                    checkoutService.fetchFavouriteStoreAndNotify(observable, initializationResult);
                }
            }
        }));
    }

    /**
     * On success it publishes the store and starts address tracking. On failure the store subject
     * keeps its previous value and address tracking does not start, but the observable still
     * receives initializationResult, which is a success. A failed store fetch therefore does not
     * fail initiation.
     */
    private void fetchFavouriteStoreAndNotify(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable, SCRATCHOperationResult<Void> initializationResult) {
        // Download latest version of the favorite store
        checkoutSessionWrapper.registerCancelable(storeService.getFavouriteStore().first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, CheckoutServiceImpl>(this) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<StoreDetailOverture> favouriteStoreResult, CheckoutServiceImpl checkoutService) {
                        if(favouriteStoreResult.isSuccess()) {
                            checkoutService.storeObservable.notifyEvent(favouriteStoreResult);
                            checkoutService.onCheckoutInitializedSuccessfully();
                        }
                        observable.notifyEvent(initializationResult);
                    }
                }));
    }

    /**
     * Reads the first favourite store detail directly, not wrapped in an operation result, and
     * checks it against the stores that deliver to the cart's address.
     */
    private void fetchFavouriteStoreAndVerifyDeliveryAvailability(SCRATCHOperationResult<Void> initializationResult, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        checkoutSessionWrapper.registerCancelable(storeService.getFavouriteStoreDetailObservable().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<StoreDetailOverture, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, StoreDetailOverture overture, CheckoutServiceImpl checkoutService) {
                checkoutService.verifyFavouriteStoreDeliversToShippingAddress(overture, observable, initializationResult);
            }
        }));
    }

    /**
     * Resolves with the stores that deliver to the shipping address, or rejects with the lookup
     * error. Each case is handled by one of the two consumers below.
     */
    private void verifyFavouriteStoreDeliversToShippingAddress(StoreDetailOverture overture, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable, SCRATCHOperationResult<Void> initializationResult) {
        getStoresForDelivery()
                .then(verityFavoriteStoreDeliversToShippingAddress(overture, observable), orAskToChooseFavoriteStore(observable, initializationResult));
    }

    /**
     * Both branches report success, because initializationResult only reaches here after a
     * successful initiateShipment. The difference is that codes 16012 and 16014 also start address
     * tracking, while other errors leave the store subject and the address subjects untouched.
     */
    private SCRATCHConsumer<SCRATCHOperationError> orAskToChooseFavoriteStore(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable, SCRATCHOperationResult<Void> initializationResult) {
        return new SCRATCHConsumer<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError e) {
                if(e.getCode() == 16012 || e.getCode() == 16014) {
                    // A missing shipping address or postal code doesn't fail the checkout initialization
                    onCheckoutInitializedSuccessfully();
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                } else {
                    // Any other lookup error, such as a failed nearest-store request, still ends
                    // initiation with the shipment success result.
                    observable.notifyEvent(initializationResult);
                }
            }
        };
    }

    /**
     * Looks for the favourite store among the delivering stores by comparing store numbers; a null
     * list is treated as empty. For example, with delivering stores [A, B] and favourite B, store
     * B is published. With favourite C, an empty response is published, so getStore reports no
     * store. Both cases report success and start address tracking.
     */
    private SCRATCHConsumer<List<NearestStoreForDelivery>> verityFavoriteStoreDeliversToShippingAddress(final StoreDetailOverture favouriteStore, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        return new SCRATCHConsumer<List<NearestStoreForDelivery>>() {
            @Override
            public void accept(List<NearestStoreForDelivery> nearestStores) {
                boolean favouriteStoreDelivers = false;
                for (NearestStoreForDelivery nearestStore : SCRATCHCollectionUtils.safeIterable(nearestStores)) {
                    if(nearestStore.number().equals(favouriteStore.number())) {
                        favouriteStoreDelivers = true;
                        break;
                    }
                }

                if(favouriteStoreDelivers) {
                    storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>(favouriteStore));
                } else {
                    storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>());
                }

                onCheckoutInitializedSuccessfully();
                observable.notifyEvent(new SCRATCHOperationResultResponse<>());
            }
        };
    }

    /**
     * Returns the subject itself, so subscribers receive the latest store and every later change.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStore() {
        return storeObservable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<PaymentMethod>> getPaymentTypes() {
        return paymentService.getPaymentTypes();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<List<PaymentMethod>> getPaymentMethods() {
        return paymentService.getPaymentMethods();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<Boolean> getPaymentMethodVisibility() {
        return paymentService.getPaymentMethodSectionVisibility();
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<PaymentMethod>> getPaymentMethod() {
        return paymentService.getPaymentMethod();
    }

    /**
     * Raises the shipment loading flag before reading the cart. The private overload lowers it as
     * soon as setFavouriteStore answers.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull final String storeNumber) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                checkoutService.updateStore(cart, storeNumber, observable);
            }
        });

        return observable;
    }

    /**
     * Requires a cart with at least one shipment, since get(0) on an empty list throws. The method
     * and address of the first shipment are captured before the store changes, and
     * updateShipmentStore reuses them.
     */
    private void updateStore(Cart cart, @Nonnull final String storeNumber, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        final FulfillmentMethod fulfillmentMethod = cart.shipments().get(0).fulfillmentMethod();
        final Address address = cart.shipments().get(0).address();

        storeService.setFavouriteStore(storeNumber).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<StoreDetailOverture> overture, CheckoutServiceImpl checkoutService) {
                // The flag is lowered before updateShipmentStore runs, so the inventory check and
                // the shipment update that follow are not covered by it.
                setShipmentLoading(false);

                if (overture.isSuccess()) {
                    final StoreDetailOverture store = overture.getSuccessValue();
                    // The store id is passed through alphaNumericPhrase before it is used as the
                    // shipment's store id. The published store keeps its original id.
                    final String storeId = StringUtils.alphaNumericPhrase(store.id());

                    storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>(store));

                    updateShipmentStore(storeId, fulfillmentMethod, address, observable);
                } else {
                    // Only the first error of the failed store change is forwarded.
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(overture.getErrors().get(0)));
                }
            }
        });
    }

    /**
     * Chains three steps: read the first cart, geocode its shipping address, and fetch the nearest
     * delivering stores by postal code. It rejects with 16014 when the cart has no shipping
     * address and with 16012 when the postal code is empty. A geocoding failure does not reject;
     * the lookup continues without coordinates.
     */
    @Nonnull
    @Override
    public SCRATCHPromise<List<NearestStoreForDelivery>> getStoresForDelivery() {
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first())
                .onSuccessReturn(reverseLookUpShippingAddress())
                .onSuccessReturn(fetchNearestStoresForDelivery());
    }

    private SCRATCHFunction<CoordinatesAndAddressPair, SCRATCHPromise<List<NearestStoreForDelivery>>> fetchNearestStoresForDelivery() {
        return new SCRATCHFunction<CoordinatesAndAddressPair, SCRATCHPromise<List<NearestStoreForDelivery>>>() {
            @Override
            public SCRATCHPromise<List<NearestStoreForDelivery>> apply(CoordinatesAndAddressPair pair) {
                return fetchNearestStoresForDeliveryAndNotify(pair.coordinates(), pair.shippingAddress());
            }
        };
    }

    /**
     * Geocodes the cart's shipping address; that promise is tied to the object-lifetime
     * subscription manager. Both geocoding outcomes resolve to a pair that carries the address, so
     * only a missing address rejects here.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<CoordinatesAndAddressPair>> reverseLookUpShippingAddress() {
        return new SCRATCHFunction<Cart, SCRATCHPromise<CoordinatesAndAddressPair>>() {
            @Nonnull
            @Override
            public SCRATCHPromise<CoordinatesAndAddressPair> apply(Cart cart) {
                final Address shippingAddress = cart.getShippingAddress();
                if(shippingAddress != null) {
                    return SCRATCHPromiseHelpers.promiseFromFirstOperationResult(geolocationService.getCoordinatesForShipmentAddress(shippingAddress), objectLifecycleBoundSubscriptionManager)
                            .thenReturn(coordinatesAndShippingAddressPair(shippingAddress), onlyShippingAddress(shippingAddress));
                } else {
                    return SCRATCHPromise.rejected(new SCRATCHError(16014, "Failed to reverse look up: no shipping address."));
                }
            }
        };
    }

    /**
     * Turns a geocoding error into a pair with null coordinates, so that the store lookup falls
     * back to the postal code alone.
     */
    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<CoordinatesAndAddressPair>> onlyShippingAddress(final Address shippingAddress) {
        return new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<CoordinatesAndAddressPair>>() {
            @Override
            public SCRATCHPromise<CoordinatesAndAddressPair> apply(SCRATCHOperationError error) {
                return SCRATCHPromise.resolved(CoordinatesAndAddressPair.with(null, shippingAddress));
            }
        };
    }

    /**
     * Pairs the geocoded coordinates with the address they were computed from.
     */
    private SCRATCHFunction<Coordinates, SCRATCHPromise<CoordinatesAndAddressPair>> coordinatesAndShippingAddressPair(final Address shippingAddress) {
        return new SCRATCHFunction<Coordinates, SCRATCHPromise<CoordinatesAndAddressPair>>() {
            @Override
            public SCRATCHPromise<CoordinatesAndAddressPair> apply(Coordinates coordinates) {
                return SCRATCHPromise.resolved(CoordinatesAndAddressPair.with(coordinates, shippingAddress));
            }
        };
    }

    /**
     * The postal code must be non-empty; null coordinates are passed on to the store service as
     * they are. For example, an address with postal code "" rejects with 16012 before any store
     * request is made.
     */
    private SCRATCHPromise<List<NearestStoreForDelivery>> fetchNearestStoresForDeliveryAndNotify(@Nullable final Coordinates coordinates, final Address shippingAddress) {
        final String postalCode = shippingAddress.postalCode();
        if(SCRATCHStringUtils.isNotEmpty(postalCode)) {
            return storeService.getNearestStoresForDelivery(postalCode, coordinates);
        } else {
            return SCRATCHPromise.rejected(new NativeCheckoutError(16012, "Shipping address has no postal code"));
        }
    }

    /**
     * Posts error 16017 with null data to both address subjects, because there is no address book
     * entry to match either cart address.
     */
    private void handleEmptyAddresses() {
        shippingAddressObservable.notifyEvent(SCRATCHStateData.createWithError(
                new SCRATCHError(16017, "No shipment address found"), null));

        billingAddressObservable.notifyEvent(SCRATCHStateData.createWithError(
                new SCRATCHError(16017, "No payment address found"), null));
    }

    private void setShipmentLoading(boolean isLoading) {
        shipmentLoadingObservable.notifyEvent(isLoading);
    }

    private void setPaymentLoading(boolean isLoading) {
        paymentLoadingObservable.notifyEvent(isLoading);
    }

    /**
     * Validates inventory first. A failed validation is reported as a generic error with code 0,
     * which replaces the validator's own error. On success the cart is read again, so that the
     * shipment update uses the cart as it is after validation, and the shipment result is
     * forwarded unchanged.
     */
    private void updateShipmentStore(String storeId, FulfillmentMethod fulfillmentMethod, Address address, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        cartService.validateInventory().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult, CheckoutServiceImpl checkoutService) {
                if (voidSCRATCHOperationResult.isSuccess()) {
                    checkoutService.cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(checkoutService) {
                        @Override
                        protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                            checkoutService.shipmentService.updateStore(cart, storeId, fulfillmentMethod, address)
                                    .first()
                                    .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(checkoutService) {
                                        @Override
                                        protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult, CheckoutServiceImpl checkoutService) {
                                            observable.notifyEvent(voidSCRATCHOperationResult);
                                        }
                                    });
                        }
                    });
                } else {
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(0, "Failed to validate shopping cart inventory")));
                }
            }
        });
    }

    /**
     * Only a previous success state is switched to pending; earlier pending or error states stay
     * visible during the call. On success the store subject is emptied, so getStore reports no
     * store until one is chosen for the new method. On failure the first error is forwarded and
     * the saved address state is posted back.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateFulfillmentMethod(@Nonnull FulfillmentMethod fulfillmentMethod) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        // Saved before any change, so a failed update can put back exactly what subscribers saw
        // before.
        final SCRATCHStateData<Address> oldAddressResult = shippingAddressObservable.getLastResult();

        setShipmentLoading(true);

        if (oldAddressResult != null) {
            if (oldAddressResult.isSuccess()) {
                shippingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
            }
        }

        shipmentService.updateFulfillmentMethod(fulfillmentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> operationResult, CheckoutServiceImpl checkoutService) {
                setShipmentLoading(false);

                if (operationResult.isSuccess()) {
                    checkoutService.invalidateStore();
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                } else {
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(operationResult.getErrors().get(0)));
                    //set the previous address in case the update shipment fails
                    checkoutService.shippingAddressObservable.notifyEvent(oldAddressResult);
                }
            }
        });

        return observable;
    }

    /**
     * Only delivery needs a shipping address; the method may be null and is passed to the utility
     * as it is.
     */
    @Override
    public boolean isShippingAddressRequired(@Nullable FulfillmentMethod fulfillmentMethod) {
        return FulfillmentMethodUtils.isDelivery(fulfillmentMethod);
    }

    /**
     * Only pickup needs customer details; other methods and null are decided by the utility.
     */
    @Override
    public boolean areCustomerDetailsRequired(@Nullable FulfillmentMethod fulfillmentMethod) {
        return FulfillmentMethodUtils.isPickUp(fulfillmentMethod);
    }

    /**
     * Raises the payment loading flag, delegates the choice, then lowers the flag and forwards the
     * service's first result unchanged.
     */
    @Override
    public SCRATCHObservableImpl<SCRATCHOperationResult<Void>> selectPaymentType(PaymentMethod paymentType) {
        setPaymentLoading(true);

        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        paymentService.selectPaymentType(paymentType).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> operationResult, CheckoutServiceImpl checkoutService) {
                checkoutService.setPaymentLoading(false);
                observable.notifyEvent(operationResult);
            }
        });

        return observable;
    }

    /**
     * Same pattern as selectPaymentType, but delegated to selectPaymentMethod.
     */
    @Override
    public SCRATCHObservableImpl<SCRATCHOperationResult<Void>> selectPaymentMethod(PaymentMethod paymentMethod) {
        setPaymentLoading(true);

        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        paymentService.selectPaymentMethod(paymentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> operationResult, CheckoutServiceImpl checkoutService) {
                checkoutService.setPaymentLoading(false);
                observable.notifyEvent(operationResult);
            }
        });

        return observable;
    }

    /**
     * Emits again whenever the cart or the favourite store changes. The comparison is inclusive: a
     * line item total of 50.00 against a minimum of 50.00 yields true, and 49.99 yields false.
     */
    @Override
    public SCRATCHObservable<Boolean> getMinimumAmountReachedObservable() {
        final SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = builder.addObservable(cartService.shoppingCart());
        final SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> favouriteStoreTypedValue = builder.addObservable(applicationContext.getFavouriteStore());

        return builder.build()
                .map(values -> {
                    final Cart cart = cartTypedValue.getFromArray(values);
                    final StoreDetailOverture favoriteStore = favouriteStoreTypedValue.getFromArray(values);
                    return cart.lineItemsTotal() >= favoriteStore.propertyBag().minimumOrderAmount();
                });
    }

    /**
     * Maps every cart emission, so the value follows the cart rather than being computed once.
     */
    @Override
    public SCRATCHObservable<Boolean> isFirstCreditCardPayment() {
        return cartService.shoppingCart()
                .map(new SCRATCHFunction<Cart, Boolean>() {
                    @Override
                    public Boolean apply(Cart cart) {
                        return cart.isFirstCreditCardPayment();
                    }
                });
    }

    /**
     * Returns the service observable itself, so callers see the same results. The pickup-info flag
     * is raised here and lowered on the first result; that subscription is registered with the
     * session.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart>> updateCartPersonalDetails(Cart.Customer customer) {
        final SCRATCHObservable<SCRATCHOperationResult<Cart>> observable = cartService.updateShoppingCartPersonalDetails(customer);
        updatingPickupInfoObservable.notifyEvent(true);
        checkoutSessionWrapper.registerCancelable(observable.first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, CheckoutServiceImpl checkoutService) {
                checkoutService.updatingPickupInfoObservable.notifyEvent(false);
            }
        }));
        return observable;
    }

    /**
     * Generic, so that the same error 16006 can serve both time slot lists and reservation
     * results.
     */
    private <T> void notifyMissingFulfillmentMethod(SCRATCHObservableImpl<SCRATCHOperationResult<T>> observable) {
        final SCRATCHError error = new SCRATCHError(16006, "Can't download the available time slots. Shopping cart has no shipments");
        observable.notifyEvent(new SCRATCHOperationResultResponse<>(error));
    }

    /**
     * An empty response means no store is set, the same value the constructor posts.
     */
    private void invalidateStore() {
        storeObservable.notifyEvent(new SCRATCHOperationResultResponse<>());
    }

    /**
     * Subscribes to every change of the cart and favourite store pair, not just the first. Each
     * emission re-runs address matching with the latest cart; the store value only acts as a
     * trigger. Each call adds a new subscription, registered with the session.
     */
    private void onCheckoutInitializedSuccessfully() {
        final SCRATCHObservableCombinePair<Cart, StoreDetailOverture> pair = new SCRATCHObservableCombinePair<>(cartService.shoppingCart(), storeService.getFavouriteStoreDetailObservable());
        checkoutSessionWrapper.registerCancelable(pair.subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHObservableCombinePair.PairValue<Cart, StoreDetailOverture>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHObservableCombinePair.PairValue<Cart, StoreDetailOverture> storeDetailOverturePairValue, CheckoutServiceImpl checkoutService) {
                checkoutService.subscribeToGetAddresses(storeDetailOverturePairValue.first());
            }
        }));
    }

    /**
     * Uses only the first address list. A non-empty list resolves both address subjects from the
     * cart; an empty one posts error 16017 to both.
     */
    private void subscribeToGetAddresses(Cart shoppingCart) {
        checkoutSessionWrapper.registerCancelable(addressBookService.getAddresses().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<List<Address>, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, List<Address> addresses, CheckoutServiceImpl checkoutService) {
                if (SCRATCHCollectionUtils.isNotEmpty(addresses)) {
                    checkoutService.handleNotEmptyAddresses(shoppingCart, addresses);
                } else {
                    checkoutService.handleEmptyAddresses();
                }
            }
        }));
    }

    /**
     * Addresses are matched by name, so the published value is the address book entry rather than
     * the cart's copy.
     */
    private void handleNotEmptyAddresses(Cart shoppingCart, List<Address> addresses) {
        handleShipmentAddress(shoppingCart, addresses);
        handlePaymentAddress(shoppingCart, addresses);
    }

    /**
     * A cart with a shipping address whose name matches an address book entry publishes that
     * entry. A cart without a shipping address publishes pending.
     */
    private void handleShipmentAddress(Cart shoppingCart, List<Address> addresses) {
        if (shoppingCart.getShippingAddress() != null) {
            Address shipmentAddress = AddressUtil.getAddressWithName(shoppingCart.getShippingAddress().name(), addresses);
            if (shipmentAddress != null) {
                shippingAddressObservable.notifyEvent(SCRATCHStateData.createSuccess(shipmentAddress));
            }
        } else {
            shippingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
        }
    }

    /**
     * Resolves to the address book entry whose name matches the cart's billing address. Pending is
     * used both when the cart has no billing address and when no entry matches.
     */
    private void handlePaymentAddress(Cart shoppingCart, List<Address> addresses) {
        if (shoppingCart.getBillingAddress() != null) {
            Address paymentAddress = AddressUtil.getAddressWithName(shoppingCart.getBillingAddress().name(), addresses);
            if (paymentAddress != null) {
                billingAddressObservable.notifyEvent(SCRATCHStateData.createSuccess(paymentAddress));
            } else {
                // The cart's billing address is no longer in the address book
                billingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
            }
        } else {
            billingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
        }
    }

    /**
     * Saves the current state, shows pending and raises the shipment loading flag before updating.
     * On success the store subject is emptied, so a store must be chosen again. On failure the
     * first error is forwarded and the saved state is posted back. The subject is not set to the
     * new address here.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateShippingAddress(@Nonnull Address address) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        final SCRATCHStateData<Address> oldAddressResult = shippingAddressObservable.getLastResult();

        shippingAddressObservable.notifyEvent(SCRATCHStateData.createPending());

        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                checkoutService.cartService.updateShippingAddress(address).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutServiceImpl>(checkoutService) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cart, CheckoutServiceImpl checkoutService) {
                        checkoutService.setShipmentLoading(false);
                        if (cart.isSuccess()) {
                            checkoutService.invalidateStore();
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>());
                        } else {
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(cart.getErrors().get(0)));
                            //set the previous address in case the update shipment fails
                            checkoutService.shippingAddressObservable.notifyEvent(oldAddressResult);
                        }
                    }
                });
            }
        });

        return observable;
    }

    /**
     * Uses the customer id and the first shipment's fulfillment type and location id. A cart with
     * no shipments, or a first shipment without a fulfillment method, yields error 16006 instead
     * of a request.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableTimeSlots() {
        final SCRATCHObservableImpl<SCRATCHOperationResult<List<TimeSlot>>> observable = new SCRATCHObservableImpl<>(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())) {
                    final Cart.Shipment shipment = cart.shipments().get(0);
                    final String fulfillmentLocationId = shipment.fulfillmentLocationId();
                    final FulfillmentMethod fulfillmentMethod = shipment.fulfillmentMethod();

                    if (fulfillmentMethod != null) {
                        checkoutService.reservationService.getAvailableTimeSlots(cart.customerId(), fulfillmentMethod.type(), fulfillmentLocationId)
                                .first()
                                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<TimeSlot>>, CheckoutServiceImpl>(checkoutService) {
                                    @Override
                                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<TimeSlot>> timeSlotsOperationResult, CheckoutServiceImpl checkoutService) {
                                        observable.notifyEvent(timeSlotsOperationResult);
                                    }
                                });
                    } else {
                        checkoutService.notifyMissingFulfillmentMethod(observable);
                    }
                } else {
                    checkoutService.notifyMissingFulfillmentMethod(observable);
                }
            }
        });

        return observable;
    }

    /**
     * Books the slot for the first shipment's location and method type. The shipment loading flag
     * is lowered on every branch, including both 16006 paths. On success validateInventory is also
     * called before the reservation result is forwarded.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> reserveTimeSlot(@Nonnull String date, @Nonnull TimeSlot.Hour time) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                if (SCRATCHCollectionUtils.isNotEmpty(cart.shipments())) {
                    final FulfillmentMethod method = cart.shipments().get(0).fulfillmentMethod();
                    final String fulfillmentLocationId = cart.shipments().get(0).fulfillmentLocationId();

                    if (method != null) {
                        checkoutService.reservationService.reserveTimeSlot(cart.customerId(), fulfillmentLocationId, method.type(), date, time)
                                .first()
                                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(checkoutService) {
                                    @Override
                                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> voidSCRATCHOperationResult, CheckoutServiceImpl checkoutService) {
                                        setShipmentLoading(false);
                                        if (voidSCRATCHOperationResult.isSuccess()) {
                                            checkoutService.cartService.validateInventory();
                                        }
                                        observable.notifyEvent(voidSCRATCHOperationResult);
                                    }
                                });
                    } else {
                        setShipmentLoading(false);
                        checkoutService.notifyMissingFulfillmentMethod(observable);
                    }
                } else {
                    setShipmentLoading(false);
                    checkoutService.notifyMissingFulfillmentMethod(observable);
                }
            }
        });

        return observable;
    }

    /**
     * Unlike redeem and decline, this method leaves the shipment loading flag untouched.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<Gift>>> getWeeklyGifts() {
        final SCRATCHObservableImpl<SCRATCHOperationResult<List<Gift>>> observable = new SCRATCHObservableImpl<>(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                checkoutService.giftService.getWeeklyGifts(cart)
                        .first()
                        .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<Gift>>, CheckoutServiceImpl>(checkoutService) {
                            @Override
                            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<Gift>> listSCRATCHOperationResult, CheckoutServiceImpl checkoutService) {
                                observable.notifyEvent(listSCRATCHOperationResult);
                            }
                        });
            }
        });

        return observable;
    }

    /**
     * Redeems the gift against the first cart value, keeping the shipment loading flag raised
     * until the gift service answers.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> redeemWeeklyGift(final Gift gift) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                checkoutService.giftService.redeemWeeklyGift(cart, gift)
                        .first()
                        .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(checkoutService) {
                            @Override
                            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> operationResult, CheckoutServiceImpl checkoutService) {
                                checkoutService.setShipmentLoading(false);
                                observable.notifyEvent(operationResult);
                            }
                        });
            }
        });

        return observable;
    }

    /**
     * Declines the weekly gift for the first cart value; the loading flag and result handling
     * match redeemWeeklyGift.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> declineWeeklyGift() {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setShipmentLoading(true);

        cartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, Cart cart, CheckoutServiceImpl checkoutService) {
                checkoutService.giftService.declineWeeklyGift(cart)
                        .first()
                        .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutServiceImpl>(checkoutService) {
                            @Override
                            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Void> operationResult, CheckoutServiceImpl checkoutService) {
                                checkoutService.setShipmentLoading(false);
                                observable.notifyEvent(operationResult);
                            }
                        });
            }
        });

        return observable;
    }

    /**
     * Shows billing as pending and raises the shipment loading flag. When the payment promise
     * resolves, the flag is lowered and address tracking starts again; that tracking later
     * resolves the billing subject. This happens whether the resolved result reports success or
     * failure, and the result is passed through.
     */
    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> initiatePayment() {
        billingAddressObservable.notifyEvent(SCRATCHStateData.createPending());
        setShipmentLoading(true);

        return paymentService.initiatePayment()
                .onSuccessReturn(new SCRATCHFunctionWithWeakParent<SCRATCHOperationResult<Void>, SCRATCHPromise<SCRATCHOperationResult<Void>>, CheckoutServiceImpl>(this) {
                    @Override
                    protected SCRATCHPromise<SCRATCHOperationResult<Void>> apply(SCRATCHOperationResult<Void> result, @Nonnull CheckoutServiceImpl parent) {
                        parent.setShipmentLoading(false);
                        parent.onCheckoutInitializedSuccessfully();
                        return SCRATCHPromise.resolved(result);
                    }

                    @Override
                    protected SCRATCHPromise<SCRATCHOperationResult<Void>> defaultValue() {
                        return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<Void>());
                    }
                });
    }


    /**
     * On success the new address is posted as given, without an address book lookup, and the
     * billing change is sent to analytics. On failure the first error is forwarded and the saved
     * billing state is posted back.
     */
    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateBillingAddress(@Nonnull final Address newAddress) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);

        setPaymentLoading(true);

        final SCRATCHStateData<Address> oldAddressResult = billingAddressObservable.getLastResult();

        billingAddressObservable.notifyEvent(SCRATCHStateData.createPending());

        SCRATCHPromise.fromSingle(cartService.updateBillingAddress(newAddress).first())
                .onSuccess(new SCRATCHConsumer<SCRATCHOperationResult<Cart>>() {
                    @Override
                    public void accept(SCRATCHOperationResult<Cart> cart) {
                        setPaymentLoading(false);
                        if (cart.isSuccess()) {
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>());

                            billingAddressObservable.notifyEvent(SCRATCHStateData.createSuccess(newAddress));

                            analyticsService.trackCheckoutChangeBillingAddress();
                        } else {
                            observable.notifyEvent(new SCRATCHOperationResultResponse<>(cart.getErrors().get(0)));

                            //set the previous address in case the update fails
                            billingAddressObservable.notifyEvent(oldAddressResult);
                        }
                    }
                });

        return observable;
    }

    /**
     * Compares the cart saved when initiation passed the minimum-amount check with the cart given
     * by the caller.
     */
    @Nonnull
    @Override
    public CartProductsAvailabilityChanges getProductsAvailabilityChanges(@Nonnull Cart actualCart) {
        final Cart initialCart = checkoutSessionWrapper.getInitialCart();
        return ProductAvailabilityUtil.calculateCartChanges(initialCart, actualCart);
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> getSavedCards() {
        return onlinePaymentService.getSavedCards();
    }

    /**
     * Reads the favourite store number from the current profile at call time, not from the profile
     * observable.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<PaymentConfiguration>> getPaymentGatewayConfiguration() {
        return paymentService.getPaymentGatewayConfiguration(applicationContext.getProfile().getFavoriteStoreNumber());
    }

    /**
     * Takes the first favourite store and profile pair, refreshes the cart's mandatory data,
     * checks the time slot, and places the order. A rejection in any step skips the remaining
     * success steps and reaches mapError. The returned promise therefore resolves either with the
     * order or with that first error as a failed result.
     */
    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Order>> completeUponReceptionPaymentCheckout() {
        final SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> favoriteStoreTypedValue = builder.addObservable(applicationContext.getFavouriteStore());
        final SCRATCHObservableCombineLatest.TypedValue<Profile> profileTypedValue = builder.addObservable(applicationContext.getProfileObservable());

        return SCRATCHPromise.fromSingle(builder.build().first())
                .onSuccessReturn(updateCartMandatoryDataBeforeCompletingCheckout(favoriteStoreTypedValue, profileTypedValue))
                .onSuccessReturn(validateTimeSlotStillValid())
                .thenReturn(continueWithCompleteCheckout(), escalateCompleteCheckoutError())
                .thenReturn(mapSuccess(), mapError());
    }

    /**
     * After the mandatory data is updated, the cart is read again, so later steps work with the
     * updated cart rather than the one from before.
     */
    private SCRATCHFunction<Object[], SCRATCHPromise<Cart>> updateCartMandatoryDataBeforeCompletingCheckout(final SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> favoriteStoreTypedValue, final SCRATCHObservableCombineLatest.TypedValue<Profile> profileTypedValue) {
        return new SCRATCHFunction<Object[], SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(Object[] objects) {
                final StoreDetailOverture favoriteStore = favoriteStoreTypedValue.getFromArray(objects);
                final Profile profile = profileTypedValue.getFromArray(objects);
                return cartService.updateMandatoryDataBeforeCompletingOrder(favoriteStore, profile.getAirMilesCardNumber())
                        .onSuccessReturn(new SCRATCHFunction<SCRATCHNoContent, SCRATCHPromise<Cart>>() {
                            @Override
                            public SCRATCHPromise<Cart> apply(SCRATCHNoContent scratchNoContent) {
                                return SCRATCHPromise.fromSingle(cartService.shoppingCart().first());
                            }
                        });
            }
        };
    }

    /**
     * Looks up the expiry of the slot held for this cart, by cart id and scope id, and passes the
     * cart on only if that slot is still valid.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> validateTimeSlotStillValid() {
        return new SCRATCHFunction<Cart, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(Cart cart) {
                return reservationService.getCurrentTimeSlotExpiration(cart.id(), cart.scopeId())
                        .onSuccessReturn(hasCartTimeSlotExpired(cart));
            }
        };
    }

    /**
     * The check is inclusive, and a null expiry counts as expired. For example, with an expiry at
     * 12:00:00.000, a current time of 12:00:00.000 passes, while one millisecond later rejects
     * with 18002.
     */
    private SCRATCHFunction<SCRATCHStateData<Date>, SCRATCHPromise<Cart>> hasCartTimeSlotExpired(final Cart cart) {
        return new SCRATCHFunction<SCRATCHStateData<Date>, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(SCRATCHStateData<Date> dateStateData) {
                final long currentTime = dateProvider.now().getTime();
                final Date expirationTime = dateStateData.getData();

                if(expirationTime != null && currentTime <= expirationTime.getTime()) {
                    return SCRATCHPromise.resolved(cart);
                } else {
                    return SCRATCHPromise.rejected(new NativeCheckoutError(18002, "Time slot has expired"));
                }
            }
        };
    }

    /**
     * Same chain as completeUponReceptionPaymentCheckout, with the card token added after the time
     * slot check. The token is therefore only sent when the slot is still valid.
     */
    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Order>> completeOnlinePaymentCheckout(final String creditCardToken, final boolean isNewCard) {
        final SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> favoriteStoreTypedValue = builder.addObservable(applicationContext.getFavouriteStore());
        final SCRATCHObservableCombineLatest.TypedValue<Profile> profileTypedValue = builder.addObservable(applicationContext.getProfileObservable());

        return SCRATCHPromise.fromSingle(builder.build().first())
                .onSuccessReturn(updateCartMandatoryDataBeforeCompletingCheckout(favoriteStoreTypedValue, profileTypedValue))
                .onSuccessReturn(validateTimeSlotStillValid())
                .onSuccessReturn(addPaymentToken(creditCardToken, isNewCard))
                .thenReturn(continueWithCompleteCheckout(), escalateCompleteCheckoutError())
                .thenReturn(mapSuccess(), mapError());
    }

    /**
     * Ignores the incoming cart and continues with the cart returned by addPaymentToken.
     */
    private SCRATCHFunction<Cart, SCRATCHPromise<Cart>> addPaymentToken(final String creditCardToken, final boolean isNewCard) {
        return new SCRATCHFunction<Cart, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(Cart cart) {
                return cartService.addPaymentToken(creditCardToken, isNewCard)
                        .onSuccessReturn(handleAddPaymentTokenResult());
            }
        };
    }

    /**
     * Handles three cases: a success yields its cart, a failure with errors rejects with the first
     * error, and a failure without errors rejects with 16018.
     */
    private SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHPromise<Cart>> handleAddPaymentTokenResult() {
        return new SCRATCHFunction<SCRATCHOperationResult<Cart>, SCRATCHPromise<Cart>>() {
            @Override
            public SCRATCHPromise<Cart> apply(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult) {
                if (cartSCRATCHOperationResult.isSuccess()) {
                    return SCRATCHPromise.resolved(cartSCRATCHOperationResult.getSuccessValue());
                } else if (cartSCRATCHOperationResult.hasErrors()) {
                    return SCRATCHPromise.rejected(SCRATCHCollectionUtils.first(cartSCRATCHOperationResult.getErrors()));
                } else {
                    return SCRATCHPromise.rejected(new NativeCheckoutError(16018, "Failed to add the payment token. Please verify credit card information"));
                }
            }
        };
    }

    /**
     * Rejects again with the same error, so that it skips the next success step and reaches the
     * final error mapping unchanged.
     */
    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Order>> escalateCompleteCheckoutError() {
        return new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<Order>>() {
            @Override
            public SCRATCHPromise<Order> apply(SCRATCHOperationError operationError) {
                return SCRATCHPromise.rejected(operationError); // Should be an SCRATCHOperationError subclass, which is going to be mapped in the next callback
            }
        };
    }

    /**
     * Ends every checkout chain with a resolved failed result instead of a rejection.
     */
    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHOperationResult<Order>>> mapError() {
        return new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHOperationResult<Order>>>() {
            @Override
            public SCRATCHPromise<SCRATCHOperationResult<Order>> apply(SCRATCHOperationError checkoutFailureError) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(checkoutFailureError));
            }
        };
    }

    /**
     * Wraps the placed order as a successful result, the counterpart of mapError.
     */
    private SCRATCHFunction<Order, SCRATCHPromise<SCRATCHOperationResult<Order>>> mapSuccess() {
        return new SCRATCHFunction<Order, SCRATCHPromise<SCRATCHOperationResult<Order>>>() {
            @Override
            public SCRATCHPromise<SCRATCHOperationResult<Order>> apply(Order order) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(order));
            }
        };
    }

    private SCRATCHFunction<Cart, SCRATCHPromise<Order>> continueWithCompleteCheckout() {
        return new SCRATCHFunction<Cart, SCRATCHPromise<Order>>() {
            @Override
            public SCRATCHPromise<Order> apply(Cart cart) {
                return completeCheckout();
            }
        };
    }

    /**
     * Places the order and records analytics. An order failure is rejected again so that it
     * propagates to mapError.
     */
    private SCRATCHPromise<Order> completeCheckout() {
        return orderService.completeCheckout()
                .thenReturn(trackCheckoutCompleted(), escalateCompleteCheckoutError());
    }

    /**
     * The purchase is always tracked. The comparison with the initial cart is tracked only when
     * one was saved during initiation. Both are sent before the promise resolves, so analytics
     * runs before callers receive the order.
     */
    private SCRATCHFunction<Order, SCRATCHPromise<Order>> trackCheckoutCompleted() {
        return new SCRATCHFunction<Order, SCRATCHPromise<Order>>() {
            @Override
            public SCRATCHPromise<Order> apply(Order order) {
                final Cart cart = order.cart();
                analyticsService.trackPurchase(cart);
                final Cart initialCart = checkoutSessionWrapper.getInitialCart();
                if(initialCart != null) {
                    analyticsService.trackCheckoutComplete(initialCart, cart);
                }
                return SCRATCHPromise.resolved(order);
            }
        };
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<Address>> getShippingAddress() {
        return shippingAddressObservable;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHStateData<Address>> getBillingAddress() {
        return billingAddressObservable;
    }

    /**
     * Ends the session and the subscriptions registered with it. The subjects keep their last
     * values.
     */
    @Override
    public void dispose() {
        checkoutSessionWrapper.dispose();
    }

    @Override
    public SCRATCHObservableImpl<Boolean> isShipmentLoading() {
        return shipmentLoadingObservable;
    }

    @Override
    public SCRATCHObservableImpl<Boolean> isUpdatingPickupInfo() {
        return updatingPickupInfoObservable;
    }

    @Override
    public SCRATCHObservableImpl<Boolean> isPaymentLoading() {
        return paymentLoadingObservable;
    }

    /**
     * Stores the coordinates as an optional because geocoding may fail and leave them null;
     * coordinates() turns an empty optional back into null.
     */
    @ParametersAreNonnullByDefault
    private static class CoordinatesAndAddressPair extends SCRATCHPair<SCRATCHOptional<Coordinates>, Address> {
        CoordinatesAndAddressPair(SCRATCHOptional<Coordinates> value0, Address value1) {
            super(value0, value1);
        }

        /**
         * Accepts null coordinates, which onlyShippingAddress passes after a geocoding error.
         */
        public static CoordinatesAndAddressPair with(@Nullable Coordinates coordinates, Address shippingAddress) {
            return new CoordinatesAndAddressPair(SCRATCHOptional.ofNullable(coordinates), shippingAddress);
        }

        public @Nullable Coordinates coordinates() {
            return this.value0.orElse(null);
        }

        public Address shippingAddress() {
            return value1;
        }
    }



}
