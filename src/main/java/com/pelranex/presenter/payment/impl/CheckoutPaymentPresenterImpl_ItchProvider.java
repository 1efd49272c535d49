/*
 * Gives the checkout payment presenter its nine collaborators: the checkout, shopping cart and
 * analytics services, the string source, the cart footer presenter, and a dispatch queue. It also
 * gives the three child presenters for the disclaimer, the payment methods and the payment types.
 * Every collaborator is looked up again on each call, so whether two presenters share one depends
 * on how the scope binds it, not on this provider.
 */
package com.pelranex.presenter.payment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * Builds a new CheckoutPaymentPresenterImpl on every get(), with its constructor arguments
 * resolved from the scope in their order; the dispatch queue is the UiComponent one.
 */
public final class CheckoutPaymentPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentPresenterImpl> {
    @Override
    public CheckoutPaymentPresenterImpl get() {
        // Arguments are matched by position, so any change to the presenter constructor's
        // parameter list needs the same change here. Only the queue carries a qualifier, built
        // from the UiComponent annotation.
        return new CheckoutPaymentPresenterImpl(
                scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(CheckoutPaymentDisclaimerPresenter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(CheckoutPaymentMethodsPresenter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(CheckoutPaymentTypesPresenter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
