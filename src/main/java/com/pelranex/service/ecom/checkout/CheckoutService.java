/*
 * Brings the checkout of a cart under one interface: starting checkout, store and fulfillment
 * method, customer details, shipping and billing addresses, time slots, weekly gifts, payment
 * selection, and completing the order with payment on reception or online. Most calls return
 * observables. getStoresForDelivery, initiatePayment and both completions return promises. The two
 * requirement checks and getProductsAvailabilityChanges answer synchronously. dispose is the one
 * call with no result.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.model.Address;
import com.pelranex.model.Cart;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.Order;
import com.pelranex.model.PaymentMethod;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.gift.Gift;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.model.productavailability.CartProductsAvailabilityChanges;
import com.pelranex.model.timeslots.TimeSlot;
import java.util.List;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutService {
    SCRATCHObservable<SCRATCHOperationResult<Void>> initiateCheckout();

    SCRATCHObservable<Boolean> canUpdateStore();

    SCRATCHObservable<SCRATCHOperationResult<StoreDetailOverture>> getStore();

    SCRATCHObservable<List<PaymentMethod>> getPaymentTypes();

    SCRATCHObservable<List<PaymentMethod>> getPaymentMethods();

    SCRATCHObservable<Boolean> getPaymentMethodVisibility();

    SCRATCHObservable<SCRATCHStateData<PaymentMethod>> getPaymentMethod();

    SCRATCHObservable<SCRATCHOperationResult<Void>> updateStore(@Nonnull String storeNumber);

    SCRATCHPromise<List<NearestStoreForDelivery>> getStoresForDelivery();

    SCRATCHObservable<SCRATCHOperationResult<Void>> updateFulfillmentMethod(@Nonnull FulfillmentMethod fulfillmentMethod);

    /**
     * Answers synchronously from the method passed in, and accepts null.
     */
    boolean isShippingAddressRequired(@Nullable FulfillmentMethod fulfillmentMethod);

    boolean areCustomerDetailsRequired(@Nullable FulfillmentMethod fulfillmentMethod);

    /**
     * Returns the concrete SCRATCHObservableImpl, while the matching CheckoutPaymentService
     * methods return promises.
     */
    SCRATCHObservableImpl<SCRATCHOperationResult<Void>> selectPaymentType(PaymentMethod paymentType);

    SCRATCHObservableImpl<SCRATCHOperationResult<Void>> selectPaymentMethod(PaymentMethod paymentMethod);

    SCRATCHObservable<Boolean> getMinimumAmountReachedObservable();

    SCRATCHObservable<Boolean> isFirstCreditCardPayment();

    SCRATCHObservable<SCRATCHOperationResult<Cart>> updateCartPersonalDetails(Cart.Customer customer);

    SCRATCHObservable<SCRATCHOperationResult<Void>> updateShippingAddress(@Nonnull Address address);

    /**
     * The time slot picker reads only the first emission, and after a successful reserveTimeSlot
     * it calls this again. Unlike CheckoutReservationService, no customer, store or fulfillment
     * method is passed.
     */
    SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableTimeSlots();

    SCRATCHObservable<SCRATCHOperationResult<Void>> reserveTimeSlot(@Nonnull String date, @Nonnull TimeSlot.Hour time);

    /**
     * The gift calls take no cart, unlike CheckoutGiftService, whose methods each need one.
     */
    SCRATCHObservable<SCRATCHOperationResult<List<Gift>>> getWeeklyGifts();

    SCRATCHObservable<SCRATCHOperationResult<Void>> redeemWeeklyGift(Gift gift);

    SCRATCHObservable<SCRATCHOperationResult<Void>> declineWeeklyGift();

    SCRATCHPromise<SCRATCHOperationResult<Void>> initiatePayment();

    SCRATCHObservable<SCRATCHOperationResult<Void>> updateBillingAddress(@Nonnull Address newAddress);

    /**
     * Takes the cart to compare and returns the changes directly, not through an observable or
     * promise.
     */
    CartProductsAvailabilityChanges getProductsAvailabilityChanges(@Nonnull Cart actualCart);

    SCRATCHObservable<SCRATCHOperationResult<List<SavedCard>>> getSavedCards();

    SCRATCHObservable<SCRATCHOperationResult<PaymentConfiguration>> getPaymentGatewayConfiguration();

    SCRATCHPromise<SCRATCHOperationResult<Order>> completeUponReceptionPaymentCheckout();

    SCRATCHPromise<SCRATCHOperationResult<Order>> completeOnlinePaymentCheckout(String creditCardToken, boolean isNewCard);

    SCRATCHObservable<SCRATCHStateData<Address>> getShippingAddress();

    SCRATCHObservable<SCRATCHStateData<Address>> getBillingAddress();

    void dispose();

    /**
     * The three loading flags are exposed as the concrete SCRATCHObservableImpl, like the two
     * select methods.
     */
    SCRATCHObservableImpl<Boolean> isShipmentLoading();

    SCRATCHObservableImpl<Boolean> isUpdatingPickupInfo();

    SCRATCHObservableImpl<Boolean> isPaymentLoading();
}
