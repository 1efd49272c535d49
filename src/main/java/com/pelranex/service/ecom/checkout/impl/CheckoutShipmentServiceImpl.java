/*
 * Prepares a checkout shipment by choosing a fulfillment method and a shipping address, then
 * saving both to the shopping cart together with a store id. Each public entry point creates its
 * own result observable and builds a chain of one-shot subscriptions (first()) on the cart,
 * fulfillment-method, address-book and store-detail streams. Private helpers return or fill
 * intermediate observables that carry a chosen method or address to the next step. Every
 * successful path ends in updateShipment, and failures end with a coded error on the caller's
 * observable. The only shared state is the injected collaborators.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.core.LocalizedString;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.CheckoutShipmentService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutShipmentServiceImpl implements CheckoutShipmentService {
    /**
     * Used as the log tag for every message here and passed to HttpHelper.printErrors.
     */
    private static final String TAG = CheckoutShipmentServiceImpl.class.getName();

    /**
     * Collaborators are set once in the constructor and never reassigned; callbacks reach them
     * through the impl parameter rather than by capturing this.
     */
    private final ShoppingCartService shoppingCartService;
    private final AddressBookService addressBookService;
    private final FulfillmentService fulfillmentService;
    private final StoreHttpOperationFactoryOverture storeOperationFactory;
    private final ItchPropertyResolver propertyResolver;
    private final LocalizedStringSource localizedStringSource;
    private final ApplicationContext applicationContext;

    public CheckoutShipmentServiceImpl(ShoppingCartService shoppingCartService,
                                       AddressBookService addressBookService,
                                       FulfillmentService fulfillmentService,
                                       StoreHttpOperationFactoryOverture storeOperationFactory,
                                       ItchPropertyResolver propertyResolver,
                                       LocalizedStringSource localizedStringSource,
                                       ApplicationContext applicationContext) {
        this.shoppingCartService = shoppingCartService;
        this.addressBookService = addressBookService;
        this.fulfillmentService = fulfillmentService;
        this.storeOperationFactory = storeOperationFactory;
        this.propertyResolver = propertyResolver;
        this.localizedStringSource = localizedStringSource;
        this.applicationContext = applicationContext;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> initiateShipment() {
        // Each public call returns a fresh observable, which the nested callbacks hold and notify
        // at the end of whichever branch the chain takes.
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        SCRATCHLogger.i(TAG, "Starting checkout initialization...");
        SCRATCHLogger.d(TAG, "Get Shopping cart...");
        // first() takes only the cart's next emission, so later cart changes don't restart the
        // chain.
        this.shoppingCartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, final Cart shoppingCart, CheckoutShipmentServiceImpl impl) {
                // The favorite store id is read from the profile when the cart arrives, not when
                // initiateShipment was called.
                impl.fetchInitialAddressAndFulfillmentMethod(shoppingCart, impl.applicationContext.getProfile().getFavoriteStoreId(), observable);
            }
        });
        return observable;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(Cart currentShoppingCart, String storeId, FulfillmentMethod currentFulfillmentMethod, Address currentAddress) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        // The branch depends only on whether the current method counts as pick-up; any other
        // method keeps currentAddress and only refreshes the method.
        if (FulfillmentMethodUtils.isPickUp(currentFulfillmentMethod)) {
            SCRATCHLogger.d(TAG, "Current fulfillment method is pick up");
            findNewStoreAddressAndUpdateShipment(storeId, currentFulfillmentMethod, observable);
        } else {
            SCRATCHLogger.d(TAG, "Current fulfillment method is delivery");
            //For delivery the address stays the same; only the fulfillment methods of the new store are fetched
            updateFulfillmentMethodForNewStoreAndUpdateShipment(storeId, currentFulfillmentMethod, currentAddress, observable);
        }
        return observable;

    }

    /**
     * Refetches the fulfillment methods and picks the one whose type matches the current method,
     * so the shipment keeps the same kind of fulfillment under the new store. The chosen method
     * and the given address are then saved with storeId. A failed fetch is logged and ends with
     * error 16010.
     */
    private void updateFulfillmentMethodForNewStoreAndUpdateShipment(final String storeId, final FulfillmentMethod currentFulfillmentMethod, final Address address, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        SCRATCHLogger.d(TAG, "Retrieving the fulfillment methods for the new store");
        this.fulfillmentService.getFulfillmentMethods().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<FulfillmentMethod>>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<FulfillmentMethod>> result, CheckoutShipmentServiceImpl impl) {
                if (result.isSuccess()) {
                    // With a null current method the lookup uses the type "Unspecified".
                    FulfillmentMethod newFulfillmentMethod = FulfillmentMethodUtils.getFulfillmentMethodWithType(currentFulfillmentMethod != null ? currentFulfillmentMethod.type() : "Unspecified", result.getSuccessValue());
                    impl.updateShipment(storeId, address, newFulfillmentMethod, observable);
                } else {
                    HttpHelper.printErrors(TAG, result);
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(16010, "Can't download the fulfillment methods for the new store")));
                }
            }
        });
    }
    /**
     * For pick-up, the shipment address becomes the store's own address, after which the method
     * refresh above runs with that address. The address comes from pickAddressFromFavouriteStore,
     * which resolves its store from the storeScope property, and storeId is only carried on to
     * updateShipment. A failed lookup, or a success with no address, ends with error 16009.
     */
    private void findNewStoreAddressAndUpdateShipment(final String storeId, final FulfillmentMethod fulfillmentMethod, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        SCRATCHLogger.d(TAG, "Retrieving the address of the new store");
        final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> addressObservable = new SCRATCHObservableImpl<>(true);

        // The callback is attached before the lookup starts, so a result notified during
        // pickAddressFromFavouriteStore already has a listener.
        addressObservable.first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Address>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Address> result, CheckoutShipmentServiceImpl impl) {
                if (result.isSuccess() && result.getSuccessValue() != null) {
                    Address newStoreAddress = result.getSuccessValue();
                    SCRATCHLogger.i(TAG, "Found the address of the new store. Will update the shipment with it");
                    //if address found, we need different fulfillment methods for this store
                    impl.updateFulfillmentMethodForNewStoreAndUpdateShipment(storeId, fulfillmentMethod, newStoreAddress, observable);
                } else {
                    HttpHelper.printErrors(TAG, result);
                    observable.notifyEvent(new SCRATCHOperationResultResponse<>(new SCRATCHError(16009, "Failed to retrieved the address of the store")));
                }
            }
        });
        pickAddressFromFavouriteStore(addressObservable); //Pick the store address
    }

    /**
     * Switches the shipment to the given method. It reads the current cart once and picks an
     * address suited to that method: the address book for delivery, the store address for pick-up.
     * It then saves both with the profile's favorite store id. The method is saved as passed,
     * without an availability check, and an address failure becomes the generic 16003 error.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> updateFulfillmentMethod(final FulfillmentMethod fulfillmentMethod) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable = new SCRATCHObservableImpl<>(true);
        this.shoppingCartService.shoppingCart().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<Cart, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, final Cart shoppingCart, CheckoutShipmentServiceImpl impl) {
                impl.pickShipmentAddress(shoppingCart, fulfillmentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Address>, CheckoutShipmentServiceImpl>(impl) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Address> result, CheckoutShipmentServiceImpl impl) {
                        if (result.isSuccess()) {
                            // The favorite store id is read here, after both lookups have
                            // finished.
                            impl.updateShipment(impl.applicationContext.getProfile().getFavoriteStoreId(), result.getSuccessValue(), fulfillmentMethod, observable);
                        } else {
                            SCRATCHLogger.e(TAG, "Failed to select shipping address");
                            impl.notifyFailedToInitiateShipment(observable);
                        }
                    }
                });
            }
        });

        return observable;
    }

    //CHECKOUT FULL PROCESS
    private void fetchInitialAddressAndFulfillmentMethod(final Cart shoppingCart, String storeId, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {

        // The method is picked first because the address depends on it. Delivery reads the address
        // book and pick-up reads the store. Both are then saved under the storeId captured at the
        // start. Method failures go to handleFulfillmentMethodSelectionError and address failures
        // to the generic 16003 error.
        pickFulfillmentMethod(shoppingCart).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<FulfillmentMethod>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<FulfillmentMethod> result, CheckoutShipmentServiceImpl impl) {
                if (result.isSuccess()) {
                    final FulfillmentMethod fulfillmentMethod = result.getSuccessValue();

                    impl.pickShipmentAddress(shoppingCart, fulfillmentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Address>, CheckoutShipmentServiceImpl>(impl) {
                        @Override
                        protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Address> result, CheckoutShipmentServiceImpl impl) {
                            if (result.isSuccess()) {
                                impl.updateShipment(storeId, result.getSuccessValue(), fulfillmentMethod, observable);
                            } else {
                                SCRATCHLogger.e(TAG, "Failed to select shipping address");
                                impl.notifyFailedToInitiateShipment(observable);
                            }
                        }
                    });
                } else {
                    impl.handleFulfillmentMethodSelectionError(result, observable);
                }

            }
        });
    }

    /**
     * Only the first error's code is inspected. Code 16032, which
     * selectFulfillmentMethodToUseAndNotify emits when no method is available, becomes the
     * localized CHECKOUT_FAILED_INITIALIZE_INVALID_STORE message under that same code. Any other
     * code, or a failure carrying no errors, becomes the generic 16003 failure. For example, a
     * store whose methods are all unavailable yields 16032 and the invalid-store text.
     */
    private void handleFulfillmentMethodSelectionError(SCRATCHOperationResult<FulfillmentMethod> result, SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        if (result.hasErrors()) {
            if( SCRATCHCollectionUtils.first(result.getErrors()).getCode() == 16032 ){
                String message = this.localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_INITIALIZE_INVALID_STORE);
                observable.notifyEvent(SCRATCHOperationResultResponse.<Void>createErred(16032, message));
            }else{
                SCRATCHLogger.e(TAG, "Failed to select fulfillment method");
                notifyFailedToInitiateShipment(observable);
            }
        } else {
            SCRATCHLogger.e(TAG, "Failed to select fulfillment method");
            notifyFailedToInitiateShipment(observable);
        }
    }

    /**
     * Turns the fetched method list into a single selected method. On a failed fetch only the
     * first error is passed on, so its code reaches handleFulfillmentMethodSelectionError
     * unchanged.
     */
    private SCRATCHObservable<SCRATCHOperationResult<FulfillmentMethod>> pickFulfillmentMethod(final Cart shoppingCart) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<FulfillmentMethod>> observable = new SCRATCHObservableImpl<>(true);
        this.fulfillmentService.getFulfillmentMethods().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<List<FulfillmentMethod>>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<List<FulfillmentMethod>> result, CheckoutShipmentServiceImpl impl) {
                if (result.isSuccess())  {
                    impl.selectFulfillmentMethodToUseAndNotify(result.getSuccessValue(), shoppingCart, observable);
                 } else {
                    observable.notifyEvent(new SCRATCHOperationResultResponse<FulfillmentMethod>(result.getErrors().get(0)));
                }
            }
        });
        return observable;
    }

    /**
     * Delivery takes the address from the user's address book and pick-up from the store. Any
     * other method yields error 16004 without any lookup.
     */
    private SCRATCHObservable<SCRATCHOperationResult<Address>> pickShipmentAddress(final Cart shoppingCart, final FulfillmentMethod fulfillmentMethod) {
        final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable = new SCRATCHObservableImpl<>(true);
        if (FulfillmentMethodUtils.isDelivery(fulfillmentMethod)) {
            pickShippingAddressFromAddressBook(shoppingCart, observable);
        } else if (FulfillmentMethodUtils.isPickUp(fulfillmentMethod)) {
            pickAddressFromFavouriteStore(observable);
        } else {
            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>(new SCRATCHError(16004, "Can't find valid fulfillment method to initiate the shipment")));
        }
        return observable;

    }

    /**
     * The store number comes from resolving the storeScope placeholder, not from a parameter. The
     * finish event is subscribed before start(), so an operation that finishes at once is still
     * observed. A failed fetch forwards only its first error.
     */
    private void pickAddressFromFavouriteStore(final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        String storeId = this.propertyResolver.resolve("{storeScope}");
        SCRATCHOperation<StoreDetailOverture> storeOperation = storeOperationFactory.getStoreByNumber(storeId);
        storeOperation.didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<StoreDetailOverture> result, CheckoutShipmentServiceImpl impl) {
                if (result.isSuccess()) {
                    impl.extractStoreAddressAndNotify(result, observable);
                } else {
                    observable.notifyEvent(new SCRATCHOperationResultResponse<Address>(result.getErrors().get(0)));
                }
            }
        });
        storeOperation.start();
    }

    private void extractStoreAddressAndNotify(SCRATCHOperationResult<StoreDetailOverture> result, SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        StoreDetailOverture store = result.getSuccessValue();
        // A store with no location or an empty address list yields error 160005; otherwise its
        // first listed address is used.
        if (store.location() != null && SCRATCHCollectionUtils.isNotEmpty(store.location().addresses())) {
            Address storeAddress = store.location().addresses().get(0);
            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>(storeAddress));
        } else {
            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>(new SCRATCHError(160005, "Favourite store doesn't have any address")));
        }
    }

    private void pickShippingAddressFromAddressBook(final Cart shoppingCart, final SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        // Reads the address book once and hands the list to the selection below. The stream emits
        // a plain list, so this step has no failure branch.
        this.addressBookService.getAddresses().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<List<Address>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, List<Address> addresses, CheckoutShipmentServiceImpl impl) {
                SCRATCHLogger.d(TAG, "Addresses fetched successfully! " + addresses.size() + " addresses in the book");
                impl.pickShippingAddressToUseAndNotify(addresses, shoppingCart, observable);
            }
        });
    }

    /**
     * The cart's current method type is preferred if the fresh list has it and reports it
     * available; otherwise the method falls back to getFirstAvailableFulfillmentMethod. For
     * example, a cart on a delivery method that the list marks unavailable falls back. If the
     * fallback also finds nothing, error 16032 is emitted, and
     * handleFulfillmentMethodSelectionError turns it into the invalid-store message.
     */
    private void selectFulfillmentMethodToUseAndNotify(List<FulfillmentMethod> fulfillmentMethods, Cart shoppingCart, SCRATCHObservableImpl<SCRATCHOperationResult<FulfillmentMethod>> observable) {
        FulfillmentMethod shipmentFulfillmentMethod = shoppingCart.getFulfillmentMethod();
        FulfillmentMethod newFulfillmentMethod = null;
        if (shipmentFulfillmentMethod != null){
            newFulfillmentMethod = FulfillmentMethodUtils.getFulfillmentMethodWithType(shipmentFulfillmentMethod.type(), fulfillmentMethods);
        }
        if( newFulfillmentMethod == null || !newFulfillmentMethod.isAvailable() ){
            newFulfillmentMethod = FulfillmentMethodUtils.getFirstAvailableFulfillmentMethod(fulfillmentMethods);
        }
        if (newFulfillmentMethod != null ) {
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(newFulfillmentMethod));
        } else {
            observable.notifyEvent(new SCRATCHOperationResultResponse<FulfillmentMethod>(new NativeCheckoutError(16032, "No available fulfillment methods")));
        }
    }

    /**
     * The cart's shipping address is matched to the book by name, not by id. A match leads to
     * updateFreshShippingAddressIfNeeded. A cart without an address, or one whose name is no
     * longer in the book, falls back to the default choice.
     */
    private void pickShippingAddressToUseAndNotify(List<Address> addresses, Cart shoppingCart, SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        Address shipmentShippingAddress = shoppingCart.getShippingAddress();
        if (shipmentShippingAddress != null) {
            Address newAddress = AddressUtil.getAddressWithName(shipmentShippingAddress.name(), addresses);
            if (newAddress != null) {
                updateFreshShippingAddressIfNeeded(addresses, observable, shipmentShippingAddress);
            } else {
                pickDefaultShippingAddressIfNeeded(addresses, observable);
            }
        } else {
            pickDefaultShippingAddressIfNeeded(addresses, observable);
        }
    }

    /**
     * Fallback order: the preferred shipping address from AddressUtil, then the first address in
     * the book, then a result with no address.
     */
    private void pickDefaultShippingAddressIfNeeded(List<Address> addresses, SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable) {
        // The shipment doesn't have a shipping address, let's put the default one
        SCRATCHLogger.i(TAG, "Shopping cart shipment doesn't include any shipping address. Selecting one...");
        Address defaultAddress = AddressUtil.getPreferredShippingAddress(addresses);
        if (defaultAddress != null) {
            SCRATCHLogger.i(TAG, "Found user's preferred shipping address. (" + SCRATCHStringUtils.defaultString(defaultAddress.id(), "Address without id (!?)") + ")");
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(defaultAddress));

        } else if (SCRATCHCollectionUtils.isNotEmpty(addresses)) {
            SCRATCHLogger.i(TAG, "User doesn't have any preferred shipping address, but has other addresses. Selecting first address as shipping...");
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(addresses.get(0)));
        } else {
            // The user doesn't have any addresses in his book. Let's put null
            SCRATCHLogger.i(TAG, "User has an empty address book. No addresses to put in the shipment");
            // This no-argument response is the same form updateShipment emits for success, so the
            // chain continues and saves the shipment with no address.
            observable.notifyEvent(new SCRATCHOperationResultResponse<Address>());
        }
    }

    /**
     * Emits the book's version of the address, so edits made in the address book replace the
     * cart's older copy. If the name isn't found, the cart's own address is kept.
     */
    private void updateFreshShippingAddressIfNeeded(List<Address> addresses, SCRATCHObservableImpl<SCRATCHOperationResult<Address>> observable, Address shipmentShippingAddress) {
        // We found the shipping address in the shopping cart shipment
        SCRATCHLogger.i(TAG, "Found shipping address with id " + shipmentShippingAddress.name() + " in the shopping cart");

        Address freshShippingAddress = AddressUtil.getAddressWithName(shipmentShippingAddress.name(), addresses);
        if (freshShippingAddress != null) {
            SCRATCHLogger.i(TAG, "Found address " + freshShippingAddress.name() + " in the address book. Will use the latest version to update the shipment");
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(freshShippingAddress));
        } else {
            SCRATCHLogger.i(TAG, "Can't find address with name " + shipmentShippingAddress.name() + ". Will keep the same address in the shipment");
            observable.notifyEvent(new SCRATCHOperationResultResponse<>(shipmentShippingAddress));
        }
    }

    /**
     * Final step of every successful path. It saves store id, address and method to the cart in
     * one call and takes the first result. Success is reported as an empty Void result. A failure
     * becomes the generic 16003 error, and the cart's own errors are not forwarded.
     */
    private void updateShipment(final String storeId, Address chosenShippingAddress, FulfillmentMethod fulfillmentMethod, final SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        SCRATCHLogger.d(TAG, "Saving preferred shipping address to shopping cart...");
        this.shoppingCartService.updateShipment(storeId, chosenShippingAddress, fulfillmentMethod).first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CheckoutShipmentServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> result, CheckoutShipmentServiceImpl impl) {
                if (result.isSuccess()) {
                    SCRATCHLogger.i(TAG, "The preferred shipping address has been saved to the shopping cart. Checkout process is done!");
                    observable.notifyEvent(new SCRATCHOperationResultResponse<Void>());
                } else {
                    impl.notifyFailedToInitiateShipment(observable);
                }
            }
        });
    }

    /**
     * Shared failure exit: logs, then emits code 16003 with the localized
     * CHECKOUT_FAILED_INITIALIZE text.
     */
    private void notifyFailedToInitiateShipment(SCRATCHObservableImpl<SCRATCHOperationResult<Void>> observable) {
        SCRATCHLogger.e(TAG, "Failed to initialize the checkout");
        String message = this.localizedStringSource.get(LocalizedString.CHECKOUT_FAILED_INITIALIZE);
        observable.notifyEvent(new SCRATCHOperationResultResponse<Void>(new SCRATCHError(16003, message)));
    }
}
