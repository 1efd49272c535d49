/*
 * Prepares the checkout payment and tracks which payment method is in use. initiatePayment takes
 * the first cart and favourite-store values and asks the store service for the methods the store
 * accepts for the cart's fulfillment method. It drops methods whose provider the store does not
 * support, picks an initial method and, for online payment, a billing address, then creates the
 * payment on the cart. The filtered method list goes into a shared behavior subject, and the
 * observable getters derive payment types, on-reception methods, the selected method and section
 * visibility from it. selectPaymentType and selectPaymentMethod update the existing payment
 * instead of creating one.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.function.SCRATCHMappers;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.api.ecom.payment.configuration.PaymentConfigurationHttpFactory;
import com.pelranex.core.LocalizedString;
import com.pelranex.error.NativeCheckoutError;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.PaymentProvider;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.CheckoutPaymentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.util.AddressUtil;
import com.pelranex.util.payment.PaymentUtil;

import java.util.List;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentServiceImpl implements CheckoutPaymentService {
    private static final String TAG = CheckoutPaymentServiceImpl.class.getName();
    /**
     * Holds the method list last pushed by getInitialPaymentMethod. getPaymentTypes,
     * getPaymentMethods, getPaymentMethod and getPaymentMethodSectionVisibility all map from it,
     * so their values follow the latest initiatePayment run that reached method selection.
     */
    private final SCRATCHObservableImpl<List<PaymentMethod>> paymentMethodObservable = SCRATCHObservables.behaviorSubject();

    private final ShoppingCartService cartService;
    private final AddressBookService addressBookService;

    private final LocalizedStringSource localizedStringSource;
    private final PaymentConfigurationHttpFactory paymentConfigurationHttpFactory;
    private final StoreService storeService;

    /**
     * Only stores the collaborators; no request is made until a method is called.
     */
    public CheckoutPaymentServiceImpl(ShoppingCartService cartService,
                                      AddressBookService addressBookService,
                                      LocalizedStringSource localizedStringSource,
                                      StoreService storeService,
                                      PaymentConfigurationHttpFactory paymentConfigurationHttpFactory) {
        this.cartService = cartService;
        this.addressBookService = addressBookService;

        this.localizedStringSource = localizedStringSource;
        this.paymentConfigurationHttpFactory = paymentConfigurationHttpFactory;

        this.storeService = storeService;
    }

    /**
     * Each onSuccessReturn feeds its value to the next step in this order: the combined cart and
     * store array, the accepted methods, the provider-checked methods, the chosen method, the
     * method paired with a billing address, and finally the create result. first() uses only the
     * current cart and store, so later cart changes do not rerun the chain. A rejection at any
     * step, including the 16006 missing-fulfillment error, becomes a resolved response holding
     * error 16015.
     */
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> initiatePayment() {
        SCRATCHLogger.i(TAG, "Starting payment initialization...");
        SCRATCHLogger.d(TAG, "Get Shopping cart...");
        // Slots are registered in order, and each TypedValue later reads its own entry from the
        // combined Object array.
        SCRATCHObservableCombineLatest.Builder combineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();

        SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = combineLatestBuilder.addObservable(cartService.shoppingCart());
        SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> favoriteStoreTypedValue = combineLatestBuilder.addObservable(storeService.getFavouriteStoreDetailObservable());

        return SCRATCHPromise.fromSingle(combineLatestBuilder.build().first())
            .onSuccessReturn(fetchFavoriteStoreAvailablePaymentMethods(cartTypedValue, favoriteStoreTypedValue))
            .onSuccessReturn(validatePaymentProviderExists())
            .onSuccessReturn(selectInitialPaymentMethod())
            .onSuccessReturn(selectInitialBillingAddress())
            .onSuccessReturn(createPayment())
            .onErrorReturn(e -> SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(buildPaymentInitializationError())));
    }

    /**
     * Fetches the providers the store supports and filters the given methods against them. The
     * method list stays captured in the inner function until the provider promise resolves.
     */
    private SCRATCHFunction<List<PaymentMethod>, SCRATCHPromise<List<PaymentMethod>>> validatePaymentProviderExists() {
        return paymentMethods -> storeService.getSupportedPaymentProviders().onSuccessReturn(keepOnlyPaymentMethodsWithExistingPaymentProvider(paymentMethods));
    }

    /**
     * A null method or provider list is treated as empty, so the result is an empty list rather
     * than a failure. An empty list later makes selectInitialPaymentMethod yield no method.
     */
    private SCRATCHFunction<List<PaymentProvider>, SCRATCHPromise<List<PaymentMethod>>> keepOnlyPaymentMethodsWithExistingPaymentProvider(List<PaymentMethod> paymentMethods) {
        return paymentProviders -> SCRATCHPromise.resolved(
            Stream.of(SCRATCHCollectionUtils.nullSafe(paymentMethods))
                .filter(paymentMethod -> acceptedPaymentMethodHasPaymentProvider(paymentMethod, paymentProviders))
                .toList()
        );
    }

    /**
     * Compares names ignoring case: a method with provider name "card" is kept when the providers
     * include one named "Card".
     */
    private boolean acceptedPaymentMethodHasPaymentProvider(PaymentMethod paymentMethod, List<PaymentProvider> paymentProviders) {
        return Stream.of(SCRATCHCollectionUtils.nullSafe(paymentProviders))
            .anyMatch(paymentProvider -> paymentProvider.name().equalsIgnoreCase(paymentMethod.paymentProviderName()));
    }

    /**
     * Unpacks the cart and the favourite store from the combined array by their TypedValue slots,
     * then starts the method fetch.
     */
    private SCRATCHFunction<Object[], SCRATCHPromise<List<PaymentMethod>>> fetchFavoriteStoreAvailablePaymentMethods(final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue,
                                                                                                                     final SCRATCHObservableCombineLatest.TypedValue<StoreDetailOverture> favoriteStoreTypedValue) {
        return results -> {
            final Cart cart = cartTypedValue.getFromArray(results);
            final StoreDetailOverture favoriteStore = favoriteStoreTypedValue.getFromArray(results);
            return fetchFavoriteStorePaymentMethods(cart, favoriteStore);
        };
    }

    /**
     * An empty or null list resolves to success with null data instead of failing. createPayment
     * later turns that null into the 16015 error without calling the cart service.
     */
    private SCRATCHFunction<List<PaymentMethod>, SCRATCHPromise<SCRATCHStateData<PaymentMethod>>> selectInitialPaymentMethod() {
        return paymentMethods -> {
            if (SCRATCHCollectionUtils.isNotEmpty(paymentMethods)) {
                return getInitialPaymentMethod(paymentMethods);
            }
            return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(null));
        };
    }

    /**
     * Pairs the chosen method with the resolved billing address so that createPayment receives
     * both at once.
     */
    private SCRATCHFunction<SCRATCHStateData<PaymentMethod>, SCRATCHPromise<SCRATCHPair<SCRATCHStateData<PaymentMethod>, SCRATCHStateData<Address>>>> selectInitialBillingAddress() {
        return paymentMethodUpdater -> getInitialBillingAddress(paymentMethodUpdater)
            .onSuccessReturn(addressUpdater -> SCRATCHPromise.resolved(new SCRATCHPair<>(paymentMethodUpdater, addressUpdater)));
    }

    /**
     * value0 is the method and value1 the address. A null address is passed on, while a null
     * method ends with the initialization error.
     */
    private SCRATCHFunction<SCRATCHPair<SCRATCHStateData<PaymentMethod>, SCRATCHStateData<Address>>, SCRATCHPromise<SCRATCHOperationResult<Void>>> createPayment() {
        return updater -> {
            final PaymentMethod paymentMethod = updater.value0.getData();
            final Address billingAddress = updater.value1.getData();
            if (paymentMethod != null) {
                return createPayment(billingAddress, paymentMethod);
            }
            return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(buildPaymentInitializationError()));
        };
    }

    /**
     * Rejects with 16006 when the cart has no fulfillment method. Otherwise it queries methods
     * using the store's accepted method names, the fulfillment method name, the store number and
     * the cart's customer id.
     */
    private SCRATCHPromise<List<PaymentMethod>> fetchFavoriteStorePaymentMethods(Cart cart, StoreDetailOverture store) {
        SCRATCHLogger.d(TAG, "Get online payment methods for store " + store.number());

        final List<String> acceptedPaymentMethods = store.propertyBag().acceptedPaymentMethods().value();
        final FulfillmentMethod fulfillmentMethod = cart.getFulfillmentMethod();
        if (fulfillmentMethod != null) {
            final String fulfillmentMethodName = fulfillmentMethod.name();
            return storeService.getPaymentMethods(acceptedPaymentMethods, fulfillmentMethodName, store.number(), cart.customerId());
        } else {
            return SCRATCHPromise.rejected(new NativeCheckoutError(16006, "Cart doesn't have any fulfillment method"));
        }
    }

    /**
     * Pushes the list to the shared subject first, so the default choice is the list's first
     * element. The cart's first payment overrides that default only when PaymentUtil treats it as
     * new, it has a method, and that method is available in the list. For example, list [Card,
     * Cash] with a new cart payment using Cash gives Cash; with a payment that is not new it gives
     * Card.
     */
    private SCRATCHPromise<SCRATCHStateData<PaymentMethod>> getInitialPaymentMethod(final List<PaymentMethod> paymentProviders) {
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first())
            .onSuccessReturn(cart -> {
                paymentMethodObservable.notifyEvent(paymentProviders);
                PaymentMethod paymentMethod = SCRATCHCollectionUtils.firstOrNull(paymentMethodObservable.getLastResult());
                if (cart.hasPayment()) {
                    Cart.Payment cartPayment = cart.payments().get(0);
                    if (PaymentUtil.isNewPayment(cartPayment) && cartPayment.paymentMethod() != null) {
                        if (PaymentUtil.isPaymentMethodAvailable(cartPayment.paymentMethod(), paymentProviders)) {
                            paymentMethod = cartPayment.paymentMethod();
                        }
                    }
                }
                return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(paymentMethod));
            });
    }

    /**
     * Only methods that PaymentUtil judges online get an address from the address book. Otherwise
     * the result is success with null data, and the payment is created or updated without a
     * billing address.
     */
    private SCRATCHPromise<SCRATCHStateData<Address>> getInitialBillingAddress(final SCRATCHStateData<PaymentMethod> paymentUpdater) {
        if (PaymentUtil.isPaymentOnline(paymentUpdater.getData())) {
            return pickPaymentAddress();
        }
        return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(null));
    }

    //Based on payment method and billing address that we want to use, create the payment
    private SCRATCHPromise<SCRATCHOperationResult<Void>> createPayment(@Nullable final Address billingAddress, final PaymentMethod paymentMethod) {
        // Maps the cart service outcome to a Void result: success gives an empty response, and
        // failure carries its errors across.
        return SCRATCHPromise.fromSingle(cartService.createPayment(billingAddress, paymentMethod))
            .onSuccessReturn(result -> {
                if (result.isSuccess()) {
                    return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>());
                } else {
                    return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(result.getErrors()));
                }
            });
    }

    private SCRATCHPromise<SCRATCHOperationResult<Void>> updatePayment(@Nullable final Address billingAddress, final PaymentMethod paymentMethod) {
        // Uses the same mapping as createPayment but updates the cart's existing payment;
        // selectPaymentType relies on it.
        return SCRATCHPromise.fromSingle(cartService.updatePayment(billingAddress, paymentMethod))
            .onSuccessReturn(result -> {
                if (result.isSuccess()) {
                    return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>());
                }
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(result.getErrors()));
            });
    }

    /**
     * Delegates to the factory on every call and exposes that request's finish event as the result
     * stream.
     */
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<PaymentConfiguration>> getPaymentGatewayConfiguration(final String billingAddressId) {
        return paymentConfigurationHttpFactory.getPaymentConfiguration(billingAddressId).didFinishEvent();
    }

    /**
     * Keeps the first method for each provider name, compared exactly. For example, [A/x, A/y,
     * B/z] maps to [A/x, B/z].
     */
    @Override
    public SCRATCHObservable<List<PaymentMethod>> getPaymentTypes() {
        return paymentMethodObservable.map(paymentMethods ->
            Stream.of(paymentMethods)
                .distinctBy(PaymentMethod::paymentProviderName)
                .toList()
        );
    }

    /**
     * Keeps only methods whose provider is UponReception, ignoring case, in list order.
     */
    @Override
    public SCRATCHObservable<List<PaymentMethod>> getPaymentMethods() {
        return paymentMethodObservable.map(
            paymentMethods -> Stream.of(paymentMethods)
                .filter(paymentMethod -> paymentMethod.paymentProviderName().equalsIgnoreCase("UponReception"))
                .toList()
        );
    }

    /**
     * Emits true only when the resolved method is UponReception and the list holds at least one
     * UponReception method whose type is not OnSiteUnspecified. A list whose UponReception entries
     * are all OnSiteUnspecified gives false. It recomputes whenever the list or the resolved
     * method changes.
     */
    @Override
    public SCRATCHObservable<Boolean> getPaymentMethodSectionVisibility() {
        final SCRATCHObservableCombineLatest.Builder combineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<List<PaymentMethod>> paymentsTypedValue = combineLatestBuilder.addObservable(paymentMethodObservable);
        final SCRATCHObservableCombineLatest.TypedValue<PaymentMethod> paymentMethodTypedValue = combineLatestBuilder.addObservable(
            getPaymentMethod().map(SCRATCHMappers.getData())
        );
        return combineLatestBuilder.build()
            .map(resultsArray -> {
                final List<PaymentMethod> paymentMethods = paymentsTypedValue.getFromArray(resultsArray);
                final PaymentMethod paymentMethod = paymentMethodTypedValue.getFromArray(resultsArray);

                if (paymentMethod != null && paymentMethod.paymentProviderName().equalsIgnoreCase("UponReception")) {
                    return SCRATCHCollectionUtils.isNotEmpty(Stream.of(paymentMethods).filter(new SpecifiedUponReceptionPaymentMethodPredicate()).toList());
                } else {
                    return false;
                }
            });
    }

    /**
     * Looks up the cart's first payment method in the available list by exact provider name and
     * type, so a method that differs only in case is not matched. With no payment, no method or no
     * match, it falls back to the first available method, or to null data for an empty list.
     * Unlike getInitialPaymentMethod, it does not check whether the payment is new.
     */
    @Override
    public SCRATCHObservable<SCRATCHStateData<PaymentMethod>> getPaymentMethod() {
        final SCRATCHObservableCombineLatest.Builder combineLatestBuilder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<Cart> cartTypedValue = combineLatestBuilder.addObservable(cartService.shoppingCart());
        final SCRATCHObservableCombineLatest.TypedValue<List<PaymentMethod>> availablePaymentMethodsTypedValue = combineLatestBuilder.addObservable(paymentMethodObservable);

        return combineLatestBuilder.build()
            .map(resultsArray -> {
                final Cart cart = cartTypedValue.getFromArray(resultsArray);
                final List<PaymentMethod> availablePayments = availablePaymentMethodsTypedValue.getFromArray(resultsArray);

                PaymentMethod paymentMethod = null;
                if (cart.hasPayment()) {
                    final Cart.Payment cartPayment = cart.payments().get(0);
                    if (cartPayment.paymentMethod() != null) {
                        paymentMethod = Stream.of(availablePayments)
                            .filter(availablePayment ->
                                availablePayment.paymentProviderName().equals(cartPayment.paymentMethod().paymentProviderName()) &&
                                    availablePayment.type().equals(cartPayment.paymentMethod().type())
                            )
                            .findFirst()
                            .orElse(null);
                    }
                }
                return SCRATCHStateData.createSuccess(paymentMethod == null ? SCRATCHCollectionUtils.firstOrNull(availablePayments) : paymentMethod);
            });
    }

    /**
     * Waits for the current cart, resolves the billing address for this method the same way
     * initial setup does, then updates the payment rather than creating it. No onErrorReturn is
     * attached, so a rejection reaches the caller as it is.
     */
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> selectPaymentType(PaymentMethod paymentMethod) {
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first())
            .onSuccessReturn(cart -> getInitialBillingAddress(SCRATCHStateData.createSuccess(paymentMethod)))
            .onSuccessReturn(addressUpdater -> updatePayment(addressUpdater.getData(), paymentMethod));
    }

    /**
     * Shares the whole flow with selectPaymentType.
     */
    @Override
    public SCRATCHPromise<SCRATCHOperationResult<Void>> selectPaymentMethod(PaymentMethod paymentMethod) {
        return selectPaymentType(paymentMethod);
    }

    /**
     * Uses only the first address-book emission.
     */
    private SCRATCHPromise<SCRATCHStateData<Address>> pickPaymentAddress() {
        return SCRATCHPromise.fromSingle(addressBookService.getAddresses().first())
            .onSuccessReturn(this::pickBillingAddressToUse);
    }

    /**
     * Matches the cart's billing address to the address book by name. With a match the
     * address-book copy is used; otherwise, or when the cart has no billing address, a default is
     * picked.
     */
    private SCRATCHPromise<SCRATCHStateData<Address>> pickBillingAddressToUse(List<Address> addressBookAddresses) {
        return SCRATCHPromise.fromSingle(cartService.shoppingCart().first())
            .onSuccessReturn(cart -> {
                Address cartBillingAddress = cart.getBillingAddress();
                if (cartBillingAddress != null) {
                    Address addressBookBillingAddresses = AddressUtil.getAddressWithName(cartBillingAddress.name(), addressBookAddresses);
                    if (addressBookBillingAddresses != null) {
                        return updateFreshBillingAddressIfNeeded(addressBookAddresses, cartBillingAddress);
                    } else {
                        return pickDefaultBillingAddressIfNeeded(addressBookAddresses);
                    }
                } else {
                    return pickDefaultBillingAddressIfNeeded(addressBookAddresses);
                }
            });
    }

    /**
     * Prefers the address-book entry with the same name, so the payment gets that entry's current
     * details. When no entry matches, it falls back to the cart's copy.
     */
    private SCRATCHPromise<SCRATCHStateData<Address>> updateFreshBillingAddressIfNeeded(List<Address> addressBookAddresses, Address cartBillingAddress) {
        SCRATCHLogger.i(TAG, "Found billing address with id " + cartBillingAddress.name() + " in the shopping cart");
        Address addressBookAddress = AddressUtil.getAddressWithName(cartBillingAddress.name(), addressBookAddresses);
        if (addressBookAddress != null) {
            SCRATCHLogger.i(TAG, "Found address " + addressBookAddress.name() + " in the address book. Will use the latest version to update the payment");
            return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(addressBookAddress));
        }

        SCRATCHLogger.i(TAG, "Can't find address with name " + cartBillingAddress.name() + ". Will keep the same address in the payment");
        return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(cartBillingAddress));
    }

    /**
     * Picks in this order: AddressUtil's preferred billing address, then the first address-book
     * entry, then null data. An empty book ends with null, and the payment then carries no billing
     * address.
     */
    private SCRATCHPromise<SCRATCHStateData<Address>> pickDefaultBillingAddressIfNeeded(List<Address> addressBookAddresses) {
        SCRATCHLogger.i(TAG, "Shopping cart payment doesn't include any billing address. Selecting one...");
        Address preferredAddress = AddressUtil.getPreferredBillingAddress(addressBookAddresses);
        if (preferredAddress != null) {
            SCRATCHLogger.i(TAG, "Found user's preferred billing address. (" + SCRATCHStringUtils.defaultString(preferredAddress.id(), "Address without id (!?)") + ")");
            return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(preferredAddress));
        } else if (SCRATCHCollectionUtils.isNotEmpty(addressBookAddresses)) {
            SCRATCHLogger.i(TAG, "User doesn't have any preferred billing address, but has other addresses. Selecting first address as billing...");
            return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(addressBookAddresses.get(0)));
        }
        SCRATCHLogger.i(TAG, "User has an empty address book. No addresses to put in the payment");
        return SCRATCHPromise.resolved(SCRATCHStateData.createSuccess(null));
    }

    /**
     * Logs an error each time it is built and returns code 16015 with the localized
     * failed-to-initialize message, so every initialization failure looks the same to callers.
     */
    private SCRATCHOperationError buildPaymentInitializationError() {
        SCRATCHLogger.e(TAG, "Failed to initialize the payment");
        String errorMessage = localizedStringSource.get(LocalizedString.PAYMENT_FAILED_INITIALIZE);
        return new SCRATCHError(16015, errorMessage);
    }

    /**
     * Used by the visibility check: it accepts UponReception methods, ignoring case, except those
     * whose type is OnSiteUnspecified.
     */
    private static class SpecifiedUponReceptionPaymentMethodPredicate implements Predicate<PaymentMethod> {
        @Override
        public boolean test(PaymentMethod paymentMethod) {
            return paymentMethod.paymentProviderName().equalsIgnoreCase("UponReception")
                && !paymentMethod.type().equalsIgnoreCase("OnSiteUnspecified");
        }
    }
}
