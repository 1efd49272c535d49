/*
 * Defines the contract between an online-payment checkout screen presenter and its view. The
 * presenter is configured with a CheckoutContext through PresenterConfiguration and receives back
 * presses. It exposes four child presenters that the view binds to its sections: billing address,
 * saved-card wallet, new card and cart footer. The view implements Listener, which also inherits
 * address and loading callbacks. Through it the view shows the critical-error, first-card,
 * time-slot and card-validation popups, navigates to order confirmation, leaves checkout or shows
 * an error alert. Each ObjectiveCName fixes the selector that the j2objc translation exposes to
 * iOS code.
 */
package com.pelranex.presenter.onlinepayment;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.listener.CheckoutAddressListener;
import com.pelranex.presenter.DialogListenerWithDoubleActions;
import com.pelranex.presenter.DialogListenerWithSingleAction;
import com.pelranex.presenter.LoadingListener;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.PresenterConfiguration;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Parameters and return values are non-null unless a member is annotated otherwise, so each
 * child-presenter getter is bound to return an instance.
 */
@ReturnValuesAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface CheckoutOnlinePaymentPresenter extends Presenter<CheckoutOnlinePaymentPresenter.Listener>, ScreenPresenter, PresenterConfiguration<CheckoutContext> {
    @ObjectiveCName("billingAddressChildPresenter")
    CheckoutAddressChildPresenter getBillingAddressChildPresenter();
    @ObjectiveCName("walletPresenter")
    CheckoutWalletPresenter getWalletPresenter();
    @ObjectiveCName("checkoutPaymentNewCardPresenter")
    CheckoutPaymentNewCardPresenter getCheckoutPaymentNewCardPresenter();

    @ObjectiveCName("shoppingCartFooterPresenter")
    ShoppingCartFooterPresenter getShoppingCartFooterPresenter();

    void backPressed();

    @ParametersAreNonnullByDefault
    interface Listener extends CheckoutAddressListener, LoadingListener {
        @ObjectiveCName("displayCriticalErrorDialog:listener:")
        void displayCriticalErrorDialog(ThemedPopupViewData themedPopupViewData, DialogListenerWithSingleAction dialogListenerWithSingleAction);
        /**
         * The Java name and the selector differ, so Objective-C callers must use
         * displayFirstCreditCardPaymentWithThemedPopup:dialogListener: rather than a name derived
         * from the method.
         */
        @ObjectiveCName("displayFirstCreditCardPaymentWithThemedPopup:dialogListener:")
        void displayFirstCreditCardPayment(ThemedPopupViewData viewData, DialogListenerWithDoubleActions dialogListenerWithDoubleActions);

        @ObjectiveCName("displayTimeSlotExpiredDialog:")
        void displayTimeSlotExpiredDialog(ThemedPopupViewData themedPopupViewData);

        @ObjectiveCName("displayCreditCardValidationFailedDialog:")
        void displayCreditCardValidationFailedDialog(ThemedPopupViewData themedPopupViewData);

        /**
         * Without ObjectiveCName, this method and exitCheckout get j2objc's default selectors,
         * unlike the other Listener callbacks.
         */
        void navigateToOrderConfirmation(OrderConfirmationViewData data);

        void exitCheckout();

        @ObjectiveCName("displayErrorAlert:")
        void displayErrorAlert(String message);
    }
}
