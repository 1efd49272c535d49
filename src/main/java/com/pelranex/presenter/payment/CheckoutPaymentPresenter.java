/*
 * Defines the contract for a checkout payment screen presenter and its view. The presenter exposes
 * four child presenters, each declared non-null: payment types, payment methods, the cart footer
 * and the payment disclaimer. It also accepts back presses. Its Listener extends the loading
 * callbacks. Through it the presenter toggles the payment-method and modalities sections, shows
 * error alerts and asks the view to open checkout review with a CheckoutContext. Unlike the
 * online-payment screen, this interface declares no configuration type.
 */
package com.pelranex.presenter.payment;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.LoadingListener;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

public interface CheckoutPaymentPresenter extends Presenter<CheckoutPaymentPresenter.Listener>, ScreenPresenter {
    @ObjectiveCName("paymentTypesPresenter")
    @Nonnull
    CheckoutPaymentTypesPresenter getPaymentTypesPresenter();
    @ObjectiveCName("paymentMethodsPresenter")
    @Nonnull
    CheckoutPaymentMethodsPresenter getPaymentMethodsPresenter();
    @ObjectiveCName("shoppingCartFooterPresenter")
    @Nonnull
    ShoppingCartFooterPresenter getShoppingCartFooterPresenter();
    @ObjectiveCName("checkoutPaymentDisclaimerPresenter")
    @Nonnull
    CheckoutPaymentDisclaimerPresenter getCheckoutPaymentDisclaimerPresenter();
    void backPressed();

    @ParametersAreNonnullByDefault
    interface Listener extends LoadingListener {
        @ObjectiveCName("setPaymentMethodSectionVisible:")
        void setPaymentMethodSectionVisible(boolean visible);

        /**
         * The explicit Nonnull repeats the Listener-level default, so a null message breaks the
         * contract.
         */
        @ObjectiveCName("displayErrorAlert:")
        void displayErrorAlert(@Nonnull String message);

        @ObjectiveCName("setModalitiesCheckedSectionVisible:")
        void setModalitiesCheckedSectionVisible(boolean visible);

        @ObjectiveCName("navigateToCheckoutReview:")
        void navigateToCheckoutReview(CheckoutContext checkoutContext);
    }
}
