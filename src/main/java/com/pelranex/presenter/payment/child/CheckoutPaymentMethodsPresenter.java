/*
 * Defines a presenter for choosing among payment methods, which the view receives as plain
 * strings. The presenter's selectPaymentMethod takes an int position from the view. The Listener
 * method of the same name and selector lets the presenter set the selection in the view.
 */
package com.pelranex.presenter.payment.child;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.Presenter;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutPaymentMethodsPresenter extends Presenter<CheckoutPaymentMethodsPresenter.Listener> {
    @ObjectiveCName("selectPaymentMethod:")
    void selectPaymentMethod(int position);

    @ParametersAreNonnullByDefault
    interface Listener {
        @ObjectiveCName("selectPaymentMethod:")
        void selectPaymentMethod(int position);
        @ObjectiveCName("setPaymentMethods:")
        void setPaymentMethods(List<String> paymentMethods);
        @ObjectiveCName("displayError:")
        void displayError(String message);
    }
}
