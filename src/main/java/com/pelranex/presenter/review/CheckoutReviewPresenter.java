/*
 * Contract for the checkout review screen's presenter. It is configured with a CheckoutContext,
 * typed to its Listener, and exposes a shopping cart footer presenter and a back-press hook. The
 * Listener gets the review sections as a list of section view data, loading state through
 * LoadingListener, and several error and confirmation dialogs. It is also told which screen to go
 * to next. The age restriction dialog receives an AgeRestrictionListener, through which the view
 * reports whether the user confirmed or denied being over eighteen.
 */
package com.pelranex.presenter.review;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.presenter.DialogListenerWithSingleAction;
import com.pelranex.presenter.LoadingListener;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.PresenterConfiguration;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionViewData;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutReviewPresenter extends Presenter<CheckoutReviewPresenter.Listener>, PresenterConfiguration<CheckoutContext>, ScreenPresenter {
    @ParametersAreNonnullByDefault
    interface Listener extends LoadingListener {
        @ObjectiveCName("displaySectionViewDataList:")
        void displaySectionViewDataList(List<CheckoutReviewSectionViewData> sectionViewDataList);
        @ObjectiveCName("displayCriticalErrorDialog:listener:")
        void displayCriticalErrorDialog(ThemedPopupViewData viewData, DialogListenerWithSingleAction listener);
        @ObjectiveCName("displayErrorMessage:")
        void displayErrorMessage(@Nonnull String errorMessage);
        @ObjectiveCName("displayTimeSlotExpiredDialog:")
        void displayTimeSlotExpiredDialog(ThemedPopupViewData viewData);
        /**
         * The Objective-C selector labels the popup data argument infos rather than viewData.
         */
        @ObjectiveCName("displayAgeRestrictionDialog:infos:")
        void displayAgeRestrictionDialog(AgeRestrictionListener listener, ThemedPopupViewData viewData);
        void navigateToCheckoutConfirmation(OrderConfirmationViewData orderConfirmation);
        /**
         * Passes on the checkout context for the online payment step.
         */
        void navigateToOnlinePayment(CheckoutContext checkoutOutput);
        void exitCheckout();
    }

    @ParametersAreNonnullByDefault
    interface AgeRestrictionListener {
        void confirmedOverEighteen();
        void deniedOverEighteen();
    }


    @ObjectiveCName("shoppingCartFooterPresenter")
    @Nonnull
    ShoppingCartFooterPresenter getShoppingCartFooterPresenter();
    void backPressed();
}
