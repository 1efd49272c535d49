package com.pelranex.presenter.payment.child.impl;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.viewData.impl.PaymentDisclaimerViewDataImpl;

/**
 * Shows the disclaimer when its view attaches. The acceptance state belongs to the parent: a tap
 * is only forwarded to it, and the parent sets the check mark.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutPaymentDisclaimerPresenterImpl extends ChildPresenterImpl<CheckoutPaymentDisclaimerPresenter.Listener, CheckoutPaymentDisclaimerPresenter.Parent> implements CheckoutPaymentDisclaimerPresenter {

    public CheckoutPaymentDisclaimerPresenterImpl(SCRATCHDispatchQueue uiQueue) {
        super(uiQueue);
    }

    @Override
    public void attachListener(Listener listener) {
        listener.displayDisclaimer(new PaymentDisclaimerViewDataImpl());
        // The parent is told last, so it sets the check mark on a view that already shows the
        // disclaimer.
        super.attachListener(listener);
    }

    @Override
    public void toggleModalitiesAcceptance() {
        CheckoutPaymentDisclaimerPresenter.Parent parent = parent();
        if (parent != null) {
            parent.onModalitiesAcceptanceToggled();
        }
    }
}
