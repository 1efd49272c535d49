/*
 * Presents the weekly gift choices during checkout as a list with a "no gift" entry at view index
 * 0 followed by each fetched gift, and keeps the selected entry in step with the cart's gift
 * coupon number. Once a listener attaches, each distinct change of the cart's scope id or
 * first-shipment begin date triggers a one-shot fetch whose result is pushed into the gifts
 * subject. A combined stream of that subject and the cart coupon number then tells the parent
 * whether gifts exist, rebuilds the list and recomputes the selection. User picks become decline
 * or redeem calls on the checkout service; their failures go to the parent, while fetch failures
 * go to the listener.
 */
package com.pelranex.presenter.gift.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.gift.Gift;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.gift.viewData.GiftViewData;
import com.pelranex.presenter.gift.viewData.impl.GiftViewDataImpl;
import com.pelranex.presenter.gift.viewData.impl.NoGiftViewDataImpl;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class CheckoutWeeklyGiftPresenterImpl extends ChildPresenterImpl<CheckoutWeeklyGiftPresenter.Listener, CheckoutWeeklyGiftPresenter.Parent> implements CheckoutWeeklyGiftPresenter {

    private final CheckoutService checkoutService;
    private final ShoppingCartService shoppingCartService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Holds the last fetched list, fed only from the fetch callback; selectGift and
     * hasGiftsAvailable read it synchronously, so its positions equal view indices minus the
     * leading entry.
     */
    private final SCRATCHBehaviorSubject<List<Gift>> gifts = SCRATCHObservables.behaviorSubject();
    // The "no gift" entry is displayed above the gifts
    private static int NUMBER_OF_ADDED_GIFTS_ABOVE = 1;
    private static int UNDEFINED_INDEX = -1;
    /**
     * View index of the selected entry (0 for no gift, i + 1 for gift i), or UNDEFINED_INDEX while
     * no gift list is known.
     */
    private int currentlySelectedGiftIndex = UNDEFINED_INDEX;

    public CheckoutWeeklyGiftPresenterImpl(CheckoutService checkoutService, ShoppingCartService shoppingCartService, LocalizedStringSource localizedStringSource, SCRATCHDispatchQueue dispatchQueue) {
        super(dispatchQueue);

        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);

        // Only the change matters here: the emitted pair is ignored and each distinct emission
        // simply refetches the gifts.
        safeObserve(getUpdateGiftsOfTheWeekObservable(), new SafeListenerCallbackWithWeakParent<SCRATCHPair<String, SCRATCHOptional<String>>, CheckoutWeeklyGiftPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHPair<String, SCRATCHOptional<String>> storeNumberAndDate, @Nonnull CheckoutWeeklyGiftPresenterImpl presenter) {
                presenter.fetchWeeklyGiftsAndUpdateUi();
            }
        }, this);

        // Rebuilds the view whenever either the gift list or the cart's coupon number changes,
        // each filtered by distinctUntilChanged.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<List<Gift>> giftsTypedValue = builder.addObservable(gifts.distinctUntilChanged());
        final SCRATCHObservableCombineLatest.TypedValue<Integer> couponNumberTypedValue = builder.addObservable(shoppingCartService.shoppingCart().map(new SCRATCHFunction<Cart, Integer>() {
            @Override
            public Integer apply(Cart value) {
                return value.giftCouponNumber();
            }
        }).distinctUntilChanged());
        safeObserve(builder.build(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutWeeklyGiftPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Object[] rawArray, @Nonnull CheckoutWeeklyGiftPresenterImpl presenter) {
                final List<Gift> gifts = giftsTypedValue.getFromArray(rawArray);
                final Integer couponNumber = couponNumberTypedValue.getFromArray(rawArray);
                // Clears the selection when there are no gifts; updateSelectedGift later sets it
                // to the no-gift entry at 0.
                if (SCRATCHCollectionUtils.isNullOrEmpty(gifts)) {
                    presenter.currentlySelectedGiftIndex = UNDEFINED_INDEX;
                }

                CheckoutWeeklyGiftPresenter.Parent parent = presenter.parent();
                if (parent != null) {
                    // The parent hears about availability before the list and selection are pushed
                    // to the listener.
                    parent.onGiftsAvailabilityChange(SCRATCHCollectionUtils.isNotEmpty(gifts));
                }
                presenter.updateUi(gifts, couponNumber);
            }
        }, this);
    }

    private SCRATCHObservable<SCRATCHPair<String, SCRATCHOptional<String>>> getUpdateGiftsOfTheWeekObservable() {
        // Emits the cart's scope id with the first shipment's begin date, suppressing repeats.
        return shoppingCartService.shoppingCart().map(mapStoreNumberAndFulfillmentBeginDate()).distinctUntilChanged();
    }

    private SCRATCHFunction<Cart, SCRATCHPair<String, SCRATCHOptional<String>>> mapStoreNumberAndFulfillmentBeginDate() {
        return new SCRATCHFunction<Cart, SCRATCHPair<String, SCRATCHOptional<String>>>() {
            @Override
            public SCRATCHPair<String, SCRATCHOptional<String>> apply(Cart cart) {

                String fulfillmentDate = null;
                // Only the first shipment counts; with no shipment the date is an empty optional,
                // so carts without shipments still emit a pair.
                Cart.Shipment shipment = SCRATCHCollectionUtils.firstOrNull(cart.shipments());

                if (shipment != null) {
                    fulfillmentDate = shipment.fulfillmentScheduledTimeBeginDate();
                }

                return new SCRATCHPair<String, SCRATCHOptional<String>>(cart.scopeId(), SCRATCHOptional.ofNullable(fulfillmentDate));
            }
        };
    }

    @Override
    public void selectGift(int giftIndex) {
        // Skips repeat picks, including the index pushed to the view by updateSelectedGift, so no
        // service call is made for them. The field is not changed here; it moves only when
        // updateSelectedGift runs again.
        if (currentlySelectedGiftIndex == giftIndex) {
            return;
        }

        if (isNoGiftIndex(giftIndex)) {
            declineWeeklyGift();
        } else {
            // Removes the offset of the leading entry: view index 3 maps to gifts.get(2).
            redeemWeeklyGift(gifts.getLastResult().get(giftIndex - NUMBER_OF_ADDED_GIFTS_ABOVE));
        }
    }

    @Override
    public boolean hasGiftsAvailable() {
        // False after a failed fetch, since that path pushes an empty list.
        return SCRATCHCollectionUtils.isNotEmpty(gifts.getLastResult());
    }

    @Override
    public void retry() {
        fetchWeeklyGiftsAndUpdateUi();
    }

    private void fetchWeeklyGiftsAndUpdateUi() {

        // first() makes this a single request per call; a success feeds the gifts subject, which
        // drives the combined stream and redraws the list.
        safeObserve(checkoutService.getWeeklyGifts().first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<List<Gift>>, CheckoutWeeklyGiftPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<List<Gift>> giftsOperationalResult, @Nonnull CheckoutWeeklyGiftPresenterImpl presenter) {
                if (giftsOperationalResult.isSuccess()) {
                    presenter.gifts.notifyEvent(giftsOperationalResult.getSuccessValue());
                } else {
                    // On failure the parent is told no gifts exist, an empty list is pushed so the
                    // view shows only the no-gift entry, the selection is cleared and an error is
                    // shown.
                    CheckoutWeeklyGiftPresenter.Parent parent = presenter.parent();
                    if (parent != null) {
                        parent.onGiftsAvailabilityChange(false);
                    }
                    presenter.gifts.notifyEvent(Collections.<Gift>emptyList());
                    presenter.currentlySelectedGiftIndex = UNDEFINED_INDEX;
                    presenter.notifyFetchError();
                }
            }
        }, this);
    }

    /**
     * Does nothing if the listener has already gone away.
     */
    private void notifyFetchError() {
        Listener listener = strongListener();
        if (listener != null) {
            listener.displayError(localizedStringSource.get(LocalizedString.CHECKOUT_WEEKLY_GIFT_ERROR_FETCH));
        }
    }

    private void updateUi(List<Gift> gifts, int couponNumber) {
        // Sized for the gifts plus the leading entry: two gifts give capacity 3, with no gift at 0
        // and the gifts at 1 and 2.
        List<GiftViewData> noGiftViewDataImpls = new ArrayList<>(gifts.size() + NUMBER_OF_ADDED_GIFTS_ABOVE);
        noGiftViewDataImpls.add(new NoGiftViewDataImpl());
        for (Gift gift : gifts) {
            noGiftViewDataImpls.add(new GiftViewDataImpl(gift));
        }

        Listener listener = strongListener();
        if (listener != null) {
            listener.displayWeeklyGifts(noGiftViewDataImpls);
        }

        updateSelectedGift(gifts, couponNumber);
    }

    private void updateSelectedGift(List<Gift> gifts, int couponNumber) {
        // Defaults to the no-gift entry; the first gift whose coupon matches the cart's wins. For
        // gift coupons 11 and 42 with cart coupon 42 the index is 2, and for a cart coupon not in
        // the list it stays 0.
        currentlySelectedGiftIndex = 0;
        if (SCRATCHCollectionUtils.isNotEmpty(gifts)) {
            for (int i = 0; i < gifts.size(); i++) {
                if (gifts.get(i).couponNumber() == couponNumber) {
                    currentlySelectedGiftIndex = i + NUMBER_OF_ADDED_GIFTS_ABOVE;
                    break;
                }
            }
        }

        Listener listener = strongListener();
        if (listener != null) {
            listener.selectGift(currentlySelectedGiftIndex);
        }
    }

    /**
     * A successful redeem does nothing here; a failure hands the parent a localized message.
     */
    private void redeemWeeklyGift(Gift gift) {
        safeObserve(checkoutService.redeemWeeklyGift(gift).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutWeeklyGiftPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> giftOperationResult, @Nonnull CheckoutWeeklyGiftPresenterImpl presenter) {
                if (!giftOperationResult.isSuccess()) {
                    final String errorMessage = presenter.localizedStringSource.get(LocalizedString.CHECKOUT_WEEKLY_GIFT_FAILED_UPDATE);

                    CheckoutWeeklyGiftPresenter.Parent parent = presenter.parent();
                    if (parent != null) {
                        parent.onFailedToRedeemWeeklyGift(errorMessage);
                    }
                }
            }
        }, this);
    }

    /**
     * Decline failures go through the same parent callback and message as redeem failures.
     */
    private void declineWeeklyGift() {
        safeObserve(checkoutService.declineWeeklyGift().first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutWeeklyGiftPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> giftOperationResult, @Nonnull CheckoutWeeklyGiftPresenterImpl presenter) {
                if (!giftOperationResult.isSuccess()) {
                    final String errorMessage = presenter.localizedStringSource.get(LocalizedString.CHECKOUT_WEEKLY_GIFT_FAILED_UPDATE);

                    CheckoutWeeklyGiftPresenter.Parent parent = presenter.parent();
                    if (parent != null) {
                        parent.onFailedToRedeemWeeklyGift(errorMessage);
                    }
                }
            }
        }, this);
    }

    /**
     * Index 0 is always the no-gift entry, the single row counted by NUMBER_OF_ADDED_GIFTS_ABOVE.
     */
    private boolean isNoGiftIndex(int index) {
        return index == 0;
    }
}
