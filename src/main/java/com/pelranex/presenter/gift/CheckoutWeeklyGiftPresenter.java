package com.pelranex.presenter.gift;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.gift.viewData.GiftViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Child presenter of the weekly gift choice: rows are a "no gift" row followed by the week's
 * gifts.
 */
@ParametersAreNonnullByDefault
public interface CheckoutWeeklyGiftPresenter extends ChildPresenter<CheckoutWeeklyGiftPresenter.Listener, CheckoutWeeklyGiftPresenter.Parent> {

    /**
     * giftIndex is a row index: 0 declines the gift, n redeems the n-th gift.
     */
    @ObjectiveCName("selectGift:")
    void selectGift(int giftIndex);

    boolean hasGiftsAvailable();

    /**
     * Fetches the gifts again, after a failed fetch.
     */
    void retry();

    @ParametersAreNonnullByDefault
    interface Listener {
        @ObjectiveCName("displayWeeklyGifts:")
        void displayWeeklyGifts(@Nonnull List<GiftViewData> gifts);

        @ObjectiveCName("selectGift:")
        void selectGift(int giftIndex);

        @ObjectiveCName("displayError:")
        void displayError(@Nonnull String message);
    }

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
        @ObjectiveCName("onGiftsAvailabilityChange:")
        void onGiftsAvailabilityChange(boolean availability);

        @ObjectiveCName("onFailedToRedeemWeeklyGift:")
        void onFailedToRedeemWeeklyGift(@Nonnull String message);
    }
}
