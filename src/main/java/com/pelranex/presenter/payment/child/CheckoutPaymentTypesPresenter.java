/*
 * Defines a presenter for picking a payment type from options sent to the view as
 * MultiSelectOptionViewData. The view reports a picked position through selectPaymentType. The
 * Listener receives the option list and a selectPaymentType of its own with the same selector. It
 * also has displayError for messages.
 */
package com.pelranex.presenter.payment.child;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.MultiSelectOptionViewData;
import com.pelranex.presenter.Presenter;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutPaymentTypesPresenter extends Presenter<CheckoutPaymentTypesPresenter.Listener> {
    @ObjectiveCName("selectPaymentType:")
    void selectPaymentType(int position);

    @ParametersAreNonnullByDefault
    interface Listener {
        @ObjectiveCName("selectPaymentType:")
        void selectPaymentType(int position);
        @ObjectiveCName("setPaymentTypes:")
        void setPaymentTypes(List<MultiSelectOptionViewData> paymentTypes);
        @ObjectiveCName("displayError:")
        void displayError(String message);
    }
}
