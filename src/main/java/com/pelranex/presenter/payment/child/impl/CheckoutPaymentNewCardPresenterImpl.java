/*
 * Checks the new-card form fields that the listener exposes, and hands card tokenization to that
 * listener. Each verify step reads one field, turns its error marker on or off, and reports
 * whether the field passed; verifyAllFields runs all four. tokenizeNewCard wraps the listener's
 * tokenization promise: a token is recorded in analytics and returned as a successful result,
 * while a failure becomes an error result instead of a rejection. The presenter also opens a
 * localized help popup for the CVV field.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.model.Address;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.service.AnalyticsService;
import com.pelranex.util.StringUtils;
import com.pelranex.util.payment.creditcard.PaymentCreditCardUtil;

import javax.annotation.Nonnull;

public class CheckoutPaymentNewCardPresenterImpl extends ChildPresenterImpl<CheckoutPaymentNewCardPresenter.Listener, CheckoutPaymentNewCardPresenter.Parent> implements CheckoutPaymentNewCardPresenter {
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;

    public CheckoutPaymentNewCardPresenterImpl(SCRATCHDispatchQueue dispatchQueue,
                                               LocalizedStringSource localizedStringSource,
                                               AnalyticsService analyticsService) {

        super(dispatchQueue);
        this.localizedStringSource = localizedStringSource;
        this.analyticsService = analyticsService;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
    }

    /**
     * The holder name is trimmed and must keep at least one character, so a name of only spaces
     * fails. With no listener the check returns false and no marker is touched.
     */
    private boolean verifyName() {
        final Listener listener = strongListener();
        if (listener != null) {
            if (SCRATCHStringUtils.defaultString(listener.getHolderName()).trim().length() > 0) {
                listener.setHolderNameErrorVisible(false);
                return true;
            } else {
                listener.setHolderNameErrorVisible(true);
            }
        }
        return false;
    }

    /**
     * Uses the same rule as the name: only emptiness after trimming is checked here, with no check
     * on length or digits.
     */
    private boolean verifyNumber() {
        final Listener listener = strongListener();
        if (listener != null) {
            if (SCRATCHStringUtils.defaultString(listener.getCardNumber()).trim().length() > 0) {
                listener.setCardNumberErrorVisible(false);
                return true;
            } else {
                listener.setCardNumberErrorVisible(true);
            }
        }
        return false;
    }

    /**
     * A value such as 07/27 passes, 7/27 fails the length check and 07-27 fails the pattern. Only
     * the shape of two digits, a slash and two digits is checked.
     */
    private boolean verifyExpirationDate() {
        final Listener listener = strongListener();
        if (listener != null) {
            String expirationDate = SCRATCHStringUtils.defaultString(listener.getExpirationDate());
            if (expirationDate.length() != 5) {
                listener.setExpirationDateErrorVisible(true);
                return false;
            }
            if (!expirationDate.matches("^\\d{2}/\\d{2}$")) {
                listener.setExpirationDateErrorVisible(true);
                return false;
            } else {
                listener.setExpirationDateErrorVisible(false);
                return true;
            }
        }
        return false;
    }

    private boolean verifyCVV() {
        final Listener listener = strongListener();
        if (listener != null) {
            String cvv = SCRATCHStringUtils.defaultString(listener.getCVV());
            // The CVV is valid only with three or four characters that StringUtils.isNumeric
            // accepts, so 123 and 1234 can pass while 12 and 12345 fail on length. The error
            // marker is set to the opposite of the result.
            boolean isValidLength = (cvv.length() == 3 || cvv.length() == 4);
            boolean isNumeric = StringUtils.isNumeric(cvv);
            boolean result = isValidLength && isNumeric;
            listener.setCVVErrorVisible(!result);
            return result;
        }
        return false;
    }

    /**
     * Returns true only when all four checks pass. With no listener, each check returns false.
     */
    @Override
    public boolean verifyAllFields() {
        // Every check runs so each field updates its error state.
        return verifyName() &
                verifyNumber() &
                verifyExpirationDate() &
                verifyCVV();
    }

    @Override
    public SCRATCHPromise<SCRATCHOperationResult<String>> tokenizeNewCard(@Nonnull PaymentConfiguration configuration,
                                                                          @Nonnull Address billingAddress,
                                                                          @Nonnull PaysafeEnvironment env) {
        // Without a listener there is no form to tokenize, so the promise is rejected rather than
        // resolved with an error result.
        final Listener listener = strongListener();

        if (listener != null) {
            // The card type is computed from the card number now, when the call is made, not when
            // the token arrives. The first function handles the token and the second handles the
            // operation error.
            return listener.tokenizeNewCard(configuration, billingAddress, env).thenReturn(
                    trackEvent(PaymentCreditCardUtil.getCreditCardType(listener.getCardNumber())),
                    escalateError());
        } else {
            return SCRATCHPromise.rejected(new SCRATCHError(500, "unknown error"));
        }
    }

    /**
     * Turns a tokenization error into a resolved promise that carries the error as its result, so
     * callers check the result instead of handling a rejection.
     */
    private SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHOperationResult<String>>> escalateError() {
        return new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<SCRATCHOperationResult<String>>>() {
            @Override
            public SCRATCHPromise<SCRATCHOperationResult<String>> apply(SCRATCHOperationError error) {
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(error));
            }
        };
    }

    /**
     * When a token arrives, records the card type captured earlier in analytics and resolves with
     * the token as a successful result.
     */
    private SCRATCHFunction<String, SCRATCHPromise<SCRATCHOperationResult<String>>> trackEvent(final CreditCardType creditCardType) {
        return new SCRATCHFunction<String, SCRATCHPromise<SCRATCHOperationResult<String>>>() {
            @Override
            public SCRATCHPromise<SCRATCHOperationResult<String>> apply(String token) {
                analyticsService.trackCreditCardAddedToPaysafe(creditCardType);
                return SCRATCHPromise.resolved(new SCRATCHOperationResultResponse<>(token));
            }
        };
    }

    /**
     * Builds a popup with a localized title, body and dismiss text plus the CVV help image.
     * Nothing happens when no listener is attached.
     */
    @Override
    public void cvvHelpTouched() {
        final Listener listener = this.strongListener();
        if (listener != null) {
            listener.displayCVVHelpDialog(new ThemedPopupViewDataImpl.Builder()
                    .title(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_CVV_HELP_TITLE))
                    .content(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_CVV_HELP_TEXT))
                    .image(LocalImageKey.CHECKOUT_PAYMENT_NEW_CARD_CVV_HELP)
                    .primaryActionText(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_CVV_HELP_DISMISS))
                    .build());
        }
    }
}
