/*
 * Supplies the online payment checkout presenter to the Itch scope. Each call resolves the
 * constructor arguments anew, in the constructor's parameter order, so any change to that
 * constructor must be mirrored here in the same order. Most arguments are looked up by type with
 * an empty qualifier. The Paysafe environment is the one exception: it comes from the scope's
 * property resolver rather than from scope.get.
 */
package com.pelranex.presenter.onlinepayment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchNamed;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ecom.checkout.CheckoutService;

/**
 * Builds a new CheckoutOnlinePaymentPresenterImpl on every get(): the billing address presenter is
 * the one named Billing, the Paysafe environment is the scope's "paysafeEnvironment" property,
 * and the dispatch queue is the UiComponent one.
 */
public final class CheckoutOnlinePaymentPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutOnlinePaymentPresenterImpl> {
    @Override
    public CheckoutOnlinePaymentPresenterImpl get() {
        // The property is read as a plain Object. A null value, or a value of any other type,
        // reaches the constructor as null, so the presenter must cope with having no environment.
        Object paysafeEnvironment = scope.getPropertyResolver().get("paysafeEnvironment");
        // Only two arguments carry qualifiers: the address presenter named Billing and the
        // UiComponent dispatch queue. Every other argument is matched by type alone.
        return new CheckoutOnlinePaymentPresenterImpl(
                scope.get(ItchType.of(CheckoutAddressChildPresenter.class), ItchQualifierValues.qualifier(ItchNamed.class).value("value", "Billing").build()),
                scope.get(ItchType.of(CheckoutWalletPresenter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(CheckoutPaymentNewCardPresenter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                paysafeEnvironment instanceof PaysafeEnvironment ? (PaysafeEnvironment) paysafeEnvironment : null,
                scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
        );
    }
}
