/*
 * Defines a child presenter for a payment disclaimer and the checkbox for accepting its
 * modalities. The view calls toggleModalitiesAcceptance. Parent declares
 * onModalitiesAcceptanceToggled as the parent's callback for that toggle. Listener displays the
 * disclaimer and sets the checkbox state.
 */
package com.pelranex.presenter.payment.child;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.payment.child.viewData.PaymentDisclaimerViewData;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutPaymentDisclaimerPresenter extends ChildPresenter<CheckoutPaymentDisclaimerPresenter.Listener, CheckoutPaymentDisclaimerPresenter.Parent> {
    void toggleModalitiesAcceptance();

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
        void onModalitiesAcceptanceToggled();
    }

    @ParametersAreNonnullByDefault
    interface Listener {
        @ObjectiveCName("displayDisclaimer:")
        void displayDisclaimer(PaymentDisclaimerViewData paymentDisclaimerViewData);

        @ObjectiveCName("setModalitiesChecked:")
        void setModalitiesChecked(boolean checked);
    }
}
