/*
 * Looks up, applies and removes cart coupons through `CouponHttpFactory`, reporting each outcome
 * as a `CouponOperationResult` event on an observable it returns at once. Applying is a chain of
 * asynchronous steps. First the coupon is looked up. Next every coupon already in the cart is
 * removed, one request per coupon. Then the new code is applied, and finally the coupon state in
 * the returned cart is checked. Each step subscribes to the previous one's first finished result.
 * Failures become `SCRATCHError` values: 13001 for expired, 13002 for not found, 13003 for maximum
 * use, 13004 for valid but not applicable, and 13999 for other failures. The messages come from
 * `localizedStringSource`.
 */
package com.pelranex.service.coupon.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.coupon.CouponHttpFactory;
import com.pelranex.api.coupon.GetCouponResponse;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.service.coupon.CouponOperationResult;
import com.pelranex.service.coupon.CouponService;
import com.pelranex.util.coupon.CouponUtils;

import java.util.Collections;

public class CouponServiceImpl implements CouponService {
    private static final String TAG = CouponServiceImpl.class.getName();

    private final CouponHttpFactory httpFactory;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Coupon states are kept in lowercase, and the server states are lowercased before being
     * compared with them, so matching ignores case.
     */
    private static final String EXPIRED = "expired";
    private static final String GLOBAL_MAXIMUM_USED = "globalmaximumused";
    private static final String COUPON_VALID_STATE = "ok";
    private static final String INVALID_COUPON = "invalidcoupon";
    private static final String CAMPAIGN_NOT_LIVE = "campaignnotlive";
    private static final String CAMPAIGN_NOT_FOUND = "campaignnotfound";
    private static final String VALID_COUPON_CANNOT_APPLY = "validcouponcannotapply";

    public CouponServiceImpl(CouponHttpFactory httpFactory, LocalizedStringSource localizedStringSource) {
        this.httpFactory = httpFactory;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Cart.Coupon>> getCoupon(String couponCode) {
        // Maps each finished lookup result. A success becomes a response wrapping the
        // `Cart.Coupon` built by `CouponUtils`, and any other result maps to null.
        return httpFactory.getCoupon(couponCode).didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<GetCouponResponse>, SCRATCHOperationResult<Cart.Coupon>>() {
            @Override
            public SCRATCHOperationResult<Cart.Coupon> apply(SCRATCHOperationResult<GetCouponResponse> getCouponResponseSCRATCHOperationResult) {
                if (getCouponResponseSCRATCHOperationResult.isSuccess()) {
                    return new SCRATCHOperationResultResponse<>(CouponUtils.makeCouponFromCouponResponse(getCouponResponseSCRATCHOperationResult.getSuccessValue()));
                }
                return null;
            }
        });
    }

    /**
     * Returns the observable before any request finishes. Exactly one `CouponOperationResult` is
     * notified on it later, from the lookup, cleanup, apply or validation step, whichever ends the
     * chain.
     */
    @Override
    public SCRATCHObservable<CouponOperationResult> applyCoupon(final String couponCode, final Cart cart) {
        final SCRATCHObservableImpl<CouponOperationResult> observable = new SCRATCHObservableImpl<>(true);

        // `hasMissingParameters` throws for a null code or cart instead of returning true, so bad
        // input surfaces as an exception from this call.
        if (hasMissingParameters(couponCode, cart)) {
            return observable;
        }

        SCRATCHLogger.i(TAG, "Cleaning up coupons from cart before applying coupon " + couponCode);

        httpFactory.getCoupon(couponCode).didFinishEvent()
                .first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<GetCouponResponse>, CouponServiceImpl>(this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<GetCouponResponse> getCouponResponseSCRATCHOperationResult, CouponServiceImpl parent) {
                // A failed lookup, or a success with no value, ends the chain with 13002, the
                // generic apply message and the unchanged cart.
                if (getCouponResponseSCRATCHOperationResult.isSuccess() && getCouponResponseSCRATCHOperationResult.getSuccessValue() != null) {
                    GetCouponResponse getCouponResponse = getCouponResponseSCRATCHOperationResult.getSuccessValue();
                    final Cart.Coupon coupon = CouponUtils.makeCouponFromCouponResponse(getCouponResponse);
                    // The state is lowercased so that, for example, "InvalidCoupon" still matches
                    // `INVALID_COUPON`.
                    String couponState = getCouponResponse.couponState().toLowerCase();

                    // Only "invalidcoupon" stops the chain here. The other not-found states, such
                    // as "campaignnotlive", still go through removal and apply, and are reported
                    // later by `validateCouponState`.
                    if (!couponState.equals(INVALID_COUPON)) {
                        removeExistingCouponsAndApplyNewCoupon(parent, cart, coupon, observable);
                    }
                    else {
                        notifyCouponNotFound(couponCode, observable, cart, couponState);
                    }
                }
                else {
                    observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(13002, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_APPLY_COUPON))));
                }
            }
        });

        return observable;
    }

    /**
     * Runs after a successful lookup. It clears the cart's coupons, applies the trimmed code to
     * the cart that the removal returned, and passes a successful apply on to
     * `validateCouponState` with the looked-up coupon's display text.
     */
    private void removeExistingCouponsAndApplyNewCoupon(final CouponServiceImpl parent, final Cart cart, final Cart.Coupon coupon, final SCRATCHObservableImpl<CouponOperationResult> observable) {
        this.removeExistingCoupons(cart).first()
                .subscribe(new SCRATCHObservable.CallbackWithWeakParent<CouponOperationResult, CouponServiceImpl>(parent) {
                    @Override
                    protected void onEvent(SCRATCHObservable.Token token, CouponOperationResult couponOperationResult, final CouponServiceImpl parent) {

                        if (couponOperationResult.isSuccess()) {
                            // The trimmed code is used both in the apply request and when
                            // searching the returned cart, so the two must stay the same.
                            final String trimmedCouponCode = coupon.couponCode().trim();
                            // The cart from the removal result is used, because it reflects the
                            // coupons just removed. The caller's original cart is not used from
                            // here on.
                            final Cart cart = couponOperationResult.getCart();
                            SCRATCHLogger.i(TAG, "Applying coupon " + coupon + " (customerId: " + cart.customerId() + "; cartName: " + cart.name() + ")");
                            // The apply request is addressed by the customer id and cart name of
                            // the cleaned cart.
                            parent.httpFactory.applyCoupon(cart.customerId(), cart.name(), trimmedCouponCode).didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CouponServiceImpl>(parent) {
                                @Override
                                protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, CouponServiceImpl parent) {
                                    if (cartSCRATCHOperationResult.isSuccess()) {
                                        // Apply Coupon Success
                                        // Validate coupon state
                                        parent.validateCouponState(cartSCRATCHOperationResult, trimmedCouponCode, coupon.displayText(), observable);
                                    } else {
                                        // Apply coupon failure due to other reasons
                                        observable.notifyEvent(new CouponOperationResultImpl(new SCRATCHError(13999, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_APPLY_COUPON))));
                                    }
                                }
                            });
                        } else {
                            // Error cleaning up coupons
                            SCRATCHLogger.w(TAG, "Error cleaning up coupons.");
                            // A cleanup failure keeps the cart from the failed removal, so the
                            // caller sees which coupons are still present.
                            observable.notifyEvent(new CouponOperationResultImpl(couponOperationResult.getCart(), new SCRATCHError(13999, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_APPLY_COUPON))));
                        }
                    }
                });
    }

    /**
     * Throws `IllegalArgumentException` when either argument is null and otherwise returns false.
     * The cart is checked first, so when both are null the message names the cart.
     */
    private boolean hasMissingParameters(String couponCode, Cart cart) {
        if (couponCode == null || cart == null) {
            String message = cart == null ? "Cart can't be null" : "CouponCode can't be null";
            throw new IllegalArgumentException(message);
        }
        return false;
    }

    @Override
    public SCRATCHObservable<CouponOperationResult> removeCoupon(final String couponCode, final Cart cart) {
        final SCRATCHObservableImpl<CouponOperationResult> observable = new SCRATCHObservableImpl<>(true);

        if (hasMissingParameters(couponCode, cart)) {
            return observable;
        }
        SCRATCHLogger.i(TAG, "Removing coupon " + couponCode + " (customerId: " + cart.customerId() + "; cartName: " + cart.name() + ")");
        httpFactory.removeCoupon(cart.customerId(), cart.name(), couponCode.trim()).didFinishEvent().first().subscribe(new SCRATCHObservable.CallbackWithWeakParent<SCRATCHOperationResult<Cart>, CouponServiceImpl>(CouponServiceImpl.this) {
            @Override
            protected void onEvent(SCRATCHObservable.Token token, SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, CouponServiceImpl parent) {
                if (cartSCRATCHOperationResult.isSuccess()) {
                    observable.notifyEvent(new CouponOperationResultImpl(cartSCRATCHOperationResult.getSuccessValue()));
                } else {
                    observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(13999, localizedStringSource.get(LocalizedString.CALLBACK_ERROR_REMOVE_COUPON))));
                }
            }
        });

        return observable;
    }

    /**
     * Removes the cart's coupons one at a time, always taking index 0, and recurses on the cart
     * the server returns after each removal. For a cart holding A and B: A is removed, the call
     * repeats with [B], then B is removed. The call on the now empty cart notifies success with
     * that cart, and each level passes it up. This chain ends only when a returned cart has no
     * coupons or a removal fails.
     */
    private SCRATCHObservable<CouponOperationResult> removeFirstCouponIfNeeded(final Cart cart) {
        final SCRATCHObservableImpl<CouponOperationResult> observable = new SCRATCHObservableImpl<>(true);

        if (cart.coupons() != null && cart.coupons().size() > 0) {
            SCRATCHLogger.i(TAG, "Cart has " + cart.coupons().size() + " coupons. Removing the first one");
            this.removeCoupon(cart.coupons().get(0).couponCode(), cart).first()
                    .subscribe(new SCRATCHObservable.CallbackWithWeakParent<CouponOperationResult, CouponServiceImpl>(CouponServiceImpl.this) {
                        @Override
                        protected void onEvent(SCRATCHObservable.Token token, CouponOperationResult couponOperationResult, CouponServiceImpl parent) {
                            if (couponOperationResult.isSuccess()) {
                                // Recursing on the returned cart rather than on `cart` is what
                                // moves the chain forward. Using the original cart would try to
                                // remove the same first coupon again.
                                parent.removeFirstCouponIfNeeded(couponOperationResult.getCart()).first()
                                        .subscribe(new SCRATCHObservable.CallbackWithWeakParent<CouponOperationResult, CouponServiceImpl>(parent) {
                                            @Override
                                            protected void onEvent(SCRATCHObservable.Token token, CouponOperationResult couponOperationResult, CouponServiceImpl parent) {
                                                if (couponOperationResult.isSuccess()) {
                                                    observable.notifyEvent(couponOperationResult);
                                                } else {
                                                    // An inner failure is rewrapped with the same cart
                                                    // and error, so the first failure deep in the chain
                                                    // reaches the top observable.
                                                    observable.notifyEvent(new CouponOperationResultImpl(couponOperationResult.getCart(), couponOperationResult.getError()));
                                                }
                                            }
                                        });
                            } else {
                                SCRATCHLogger.e(TAG, couponOperationResult.getError().getMessage());
                                observable.notifyEvent(couponOperationResult);
                            }
                        }
                    });
        } else {
            SCRATCHLogger.i(TAG, "Cart has no coupons. Coupon can be applied.");
            // This is the base case. A null or empty coupon list counts as success, and the cart
            // is returned unchanged.
            observable.notifyEvent(new CouponOperationResultImpl(cart));
        }
        return observable;
    }

    // Removes the cart's coupons one at a time until none remain
    private SCRATCHObservable<CouponOperationResult> removeExistingCoupons(final Cart cart) {
        return removeFirstCouponIfNeeded(cart);
    }

    /**
     * Finds the applied coupon in the server's cart by the trimmed code and copies the display
     * text onto it. It then maps the coupon's lowercased state to exactly one notification: "ok"
     * is a success, and every other state becomes an error with its own code.
     */
    private void validateCouponState(SCRATCHOperationResult<Cart> cartSCRATCHOperationResult, String couponCode, String displayText, SCRATCHObservableImpl<CouponOperationResult> observable)  {
        Cart cart = cartSCRATCHOperationResult.getSuccessValue();

        // Validate that the Coupon was added to the Cart
        // Validate that the Coupon is valid for the applied Cart
        // If there's an error, notify it

        CartImpl.CouponImpl couponFound = (CartImpl.CouponImpl) CouponUtils.getCoupon(cart, couponCode);

        // The display text comes from the earlier lookup, so the coupon in the cart handed to the
        // caller carries it.
        couponFound.setDisplayText(displayText);

        // A null or empty state is reported as "not found in cart" rather than as an unknown
        // state.
        if (!SCRATCHStringUtils.isNullOrEmpty(couponFound.couponState())) {
            String couponState = couponFound.couponState().toLowerCase();

            if (couponState.equals(COUPON_VALID_STATE)) {
                // Coupon added was valid
                SCRATCHLogger.i(TAG, "Coupon state is Ok");
                observable.notifyEvent(new CouponOperationResultImpl(cart));
            }
            else if (couponState.equals(EXPIRED)) {
                notifyCouponHasExpired(couponCode, observable, cart, couponState);
            }
            else if (isCouponNotFoundState(couponState)) {
                notifyCouponNotFound(couponCode, observable, cart, couponState);
            }
            else if (couponState.equals(GLOBAL_MAXIMUM_USED)) {
                notifyCouponReachedMaximumUse(couponCode, observable, cart, couponState);
            }
            else if (couponState.equals(VALID_COUPON_CANNOT_APPLY)) {
                notifyCouponCannotApply(couponCode, observable, cart, couponState);
            }
            else {
                notifyCouponUnknownError(couponCode, observable, cart, couponState);
            }
        }
        else {
            notifyCouponNotFoundInCart(couponCode, observable, cart);
        }
    }

    private void notifyCouponNotFoundInCart(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart) {
        SCRATCHLogger.w(TAG, "Coupon can't be found inside shopping cart");
        // A null state is passed on purpose, so `getLocalizedMessage` falls through to the generic
        // apply-coupon message.
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(13999, getLocalizedMessage(null, couponCode))));
    }

    private void notifyCouponUnknownError(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.w(TAG, "Unrecognized coupon state");
        // Any state not matched above still produces a result. Because the state matches no branch
        // in `getLocalizedMessage`, it gets the generic message.
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(13999, getLocalizedMessage(couponState, couponCode))));
    }

    private void notifyCouponCannotApply(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.i(TAG, "Coupon " + couponCode + " is valid, but couldn't be applied");
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(13004, getLocalizedMessage(couponState, couponCode))));
    }

    private void notifyCouponReachedMaximumUse(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.i(TAG, "Promotion code " + couponCode + " has already been used");
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(13003, getLocalizedMessage(couponState, couponCode))));
    }

    /**
     * This is reached from two places: the lookup's "invalidcoupon" check in `applyCoupon`, and
     * any of the three not-found states after applying. Both use 13002.
     */
    private void notifyCouponNotFound(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.i(TAG, "Promotion not found for coupon " + couponCode);
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(13002, getLocalizedMessage(couponState, couponCode))));
    }

    private void notifyCouponHasExpired(String couponCode, SCRATCHObservableImpl<CouponOperationResult> observable, Cart cart, String couponState) {
        SCRATCHLogger.i(TAG, "Coupon " + couponCode + " is expired");
        observable.notifyEvent(new CouponOperationResultImpl(cart, new SCRATCHError(13001, getLocalizedMessage(couponState, couponCode))));
    }

    /**
     * Three states count as not found: "invalidcoupon", "campaignnotlive" and "campaignnotfound".
     * Both `validateCouponState` and `getLocalizedMessage` use this check, so their branches stay
     * aligned.
     */
    private boolean isCouponNotFoundState(String couponState) {
        return couponState.equals(INVALID_COUPON) || couponState.equals(CAMPAIGN_NOT_LIVE) || couponState.equals(CAMPAIGN_NOT_FOUND);
    }

    /**
     * Picks the localized message for a state. Most messages take the coupon code as their single
     * argument. For example, "expired" with code "SAVE10" gives `CALLBACK_ERROR_COUPON_EXPIRED`
     * filled with "SAVE10".
     */
    private String getLocalizedMessage(String couponState, String couponCode) {
        if (!SCRATCHStringUtils.isNullOrEmpty(couponState)) {
            if (couponState.equals(EXPIRED)) {
                return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_COUPON_EXPIRED, Collections.singletonList(couponCode));
            }
            else if (isCouponNotFoundState(couponState)) {
                return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_COUPON_NOT_FOUND, Collections.singletonList(couponCode));
            }
            else if (couponState.equals(GLOBAL_MAXIMUM_USED)) {
                return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_COUPON_ALREADY_USED, Collections.singletonList(couponCode));
            }
            else if (couponState.equals(VALID_COUPON_CANNOT_APPLY)) {
                // The cannot-apply message is fetched without the coupon code argument.
                return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_COUPON_CANNOT_APPLY);
            }
        }
        // A null, empty or unrecognized state falls back to the generic apply-coupon message.
        return localizedStringSource.get(LocalizedString.CALLBACK_ERROR_APPLY_COUPON);
    }
}
