/*
 * Defines a child presenter that reads new-card fields from the view, checks them and turns them
 * into a payment token. The Listener supplies the raw card number, holder name, expiry and CVV,
 * any of which may be null. It also shows per-field errors and performs tokenization against a
 * PaymentConfiguration, billing address and Paysafe environment. The presenter's tokenizeNewCard
 * takes the same arguments but returns the token inside an SCRATCHOperationResult, while the
 * view's version returns a bare string promise. verifyAllFields reports the field check as a
 * boolean, and cvvHelpTouched pairs with displayCVVHelpDialog.
 */
package com.pelranex.presenter.payment.child;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.model.Address;
import com.pelranex.presenter.ChildPresenter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutPaymentNewCardPresenter extends ChildPresenter<CheckoutPaymentNewCardPresenter.Listener, CheckoutPaymentNewCardPresenter.Parent> {
    boolean verifyAllFields();
    void cvvHelpTouched();
    SCRATCHPromise<SCRATCHOperationResult<String>> tokenizeNewCard(PaymentConfiguration paymentConfiguration, @Nonnull Address billingAddress, PaysafeEnvironment paysafeEnvironment);

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
    }

    @ParametersAreNonnullByDefault
    interface Listener {
        /**
         * Each field getter is Nullable, so a caller must handle null before validating or
         * tokenizing the value.
         */
        @ObjectiveCName("cvv")
        @Nullable
        String getCVV();

        @ObjectiveCName("holderName")
        @Nullable
        String getHolderName();

        @ObjectiveCName("expirationDate")
        @Nullable
        String getExpirationDate();

        @ObjectiveCName("cardNumber")
        @Nullable
        String getCardNumber();

        @ObjectiveCName("setCardNumberErrorVisible:")
        void setCardNumberErrorVisible(boolean shown);

        @ObjectiveCName("setCVVErrorVisible:")
        void setCVVErrorVisible(boolean shown);

        @ObjectiveCName("setExpirationDateErrorVisible:")
        void setExpirationDateErrorVisible(boolean shown);

        @ObjectiveCName("setHolderNameErrorVisible:")
        void setHolderNameErrorVisible(boolean shown);

        /**
         * Returns a non-null promise of the token string, with no operation-result wrapper around
         * it.
         */
        @ObjectiveCName("tokenizeNewCard:billingAddress:paysafeEnvironment:")
        @Nonnull
        SCRATCHPromise<String> tokenizeNewCard(@Nonnull PaymentConfiguration paymentConfiguration, @Nonnull Address billingAddress, @Nonnull PaysafeEnvironment paysafeEnvironment);

        @ObjectiveCName("displayCVVHelpDialog:")
        void displayCVVHelpDialog(@Nonnull ThemedPopupViewData themedPopupViewData);
    }
}
