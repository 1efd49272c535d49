/*
 * Runs the pay button of the online payment checkout screen. It owns four child presenters,
 * billing address, wallet, new card and footer, registers itself as the parent of each in the
 * constructor, and relays their navigation and alert requests to its own view. performFooterAction
 * validates, may ask the first-payment question, then pay takes either a saved card's token or the
 * new-card route of billing address, gateway configuration and tokenization. Every route ends in
 * complete, whose result handleCompleteResult turns into the order confirmation or one of three
 * dialogs chosen by error code.
 */
package com.pelranex.presenter.onlinepayment.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.model.Address;
import com.pelranex.model.Order;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.DialogListenerWithDoubleActions;
import com.pelranex.presenter.DialogListenerWithSingleAction;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.onlinepayment.CheckoutOnlinePaymentPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.receipt.viewData.impl.OrderConfirmationViewDataImpl;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.ecom.checkout.CheckoutService;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The online payment step. The footer action pays with the card chosen in the wallet: a saved
 * card's token, or a new card tokenized with the billing address. The terms must be accepted
 * first, and a customer paying by card for the first time is warned once before paying.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutOnlinePaymentPresenterImpl extends PresenterImpl<CheckoutOnlinePaymentPresenter.Listener> implements CheckoutOnlinePaymentPresenter,
        ShoppingCartFooterPresenter.Parent, CheckoutAddressChildPresenter.Parent, CheckoutWalletPresenter.Parent, CheckoutPaymentNewCardPresenter.Parent {
    /**
     * Log tag for the message written when the payment is completed.
     */
    private static final String TAG = CheckoutOnlinePaymentPresenterImpl.class.getName();
    /**
     * The time slot expired before the order was placed.
     */
    private static final int TIME_SLOT_EXPIRED = 18002;
    /**
     * The card token could not be added to the cart: the card was refused.
     */
    private static final int CARD_VALIDATION_FAILED = 16018;

    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;
    @Nullable
    private final PaysafeEnvironment paysafeEnvironment;
    /**
     * The children received by the constructor; the getters below return these same instances.
     */
    private final CheckoutAddressChildPresenter billingAddressPresenter;
    private final CheckoutWalletPresenter walletPresenter;
    private final CheckoutPaymentNewCardPresenter newCardPresenter;
    private final ShoppingCartFooterPresenter footerPresenter;
    @Nullable
    private CheckoutContext context;
    /**
     * Set once the customer confirms the first-payment popup, so later taps in this presenter's
     * life skip both the question and its service call.
     */
    private boolean firstCreditCardPaymentConfirmed = false;

    public CheckoutOnlinePaymentPresenterImpl(CheckoutAddressChildPresenter billingAddressPresenter, CheckoutWalletPresenter walletPresenter,
                                              CheckoutPaymentNewCardPresenter newCardPresenter, ShoppingCartFooterPresenter footerPresenter,
                                              CheckoutService checkoutService, LocalizedStringSource localizedStringSource, AnalyticsService analyticsService,
                                              @Nullable PaysafeEnvironment paysafeEnvironment, SCRATCHDispatchQueue uiQueue) {
        super(uiQueue);
        this.billingAddressPresenter = billingAddressPresenter;
        this.walletPresenter = walletPresenter;
        this.newCardPresenter = newCardPresenter;
        this.footerPresenter = footerPresenter;
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
        this.analyticsService = analyticsService;
        // A null argument is replaced with the TEST environment before it is stored; the stored
        // value is what tokenization receives.
        this.paysafeEnvironment = paysafeEnvironment == null ? PaysafeEnvironment.TEST : paysafeEnvironment;
        // Each child is given this presenter as its parent here, so its calls back arrive at the
        // overrides below from construction on.
        billingAddressPresenter.registerParent(this);
        walletPresenter.registerParent(this);
        newCardPresenter.registerParent(this);
        footerPresenter.registerParent(this);
    }

    @Override
    public void configure(CheckoutContext context) {
        this.context = context;
    }

    @Override
    public void onChildPresenterAttachedListener(ChildPresenter presenter) {
        // Only the footer's attach is handled: its button gets the pay label each time its view
        // attaches, and other children's attaches are ignored.
        if (presenter == footerPresenter && footerPresenter.getListener() != null) {
            footerPresenter.getListener().setButtonTitle(localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PAY));
        }
    }

    @Override
    public void performFooterAction() {
        // Without a view nothing is checked or paid.
        Listener listener = strongListener();
        if (listener == null) {
            return;
        }
        // The checks run in this order, terms, then new-card fields, then the first-payment
        // question, and each failure stops the tap before any payment call.
        if (!walletPresenter.areTermsAndConditionsAccepted()) {
            listener.displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_ONLINE_PAYMENT_TERMS_NOT_ACCEPTED));
            return;
        }
        // Only a new card has fields to verify; a false result stops here with no message from
        // this class.
        if (walletPresenter.hasNewCardSelected() && !newCardPresenter.verifyAllFields()) {
            return;
        }
        if (firstCreditCardPaymentConfirmed) {
            pay();
            return;
        }
        // first() takes one value from the service; it is handled on uiQueue, and only
        // Boolean.TRUE shows the popup, while false or null go straight to pay.
        SCRATCHPromise.fromSingle(checkoutService.isFirstCreditCardPayment().first())
                .observeOn(uiQueue)
                .onSuccess(isFirst -> {
                    if (Boolean.TRUE.equals(isFirst)) {
                        displayFirstCreditCardPayment();
                    } else {
                        pay();
                    }
                });
    }

    /**
     * Confirming records the choice and pays; cancelling leaves the flag false, so the next tap
     * asks the service again.
     */
    private void displayFirstCreditCardPayment() {
        Listener listener = strongListener();
        if (listener == null) {
            return;
        }
        listener.displayFirstCreditCardPayment(new ThemedPopupViewDataImpl.Builder()
                        .image(LocalImageKey.CHECKOUT_FIRST_CREDIT_CARD_PAYMENT)
                        .title(localizedStringSource.get(LocalizedString.CHECKOUT_FIRST_CREDIT_CARD_PAYMENT_TITLE))
                        .content(localizedStringSource.get(LocalizedString.CHECKOUT_FIRST_CREDIT_CARD_PAYMENT_TEXT))
                        .primaryActionText(localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_PAY))
                        .secondaryActionText(localizedStringSource.get(LocalizedString.CANCEL))
                        .build(),
                new DialogListenerWithDoubleActions<CheckoutOnlinePaymentPresenterImpl>(this) {
                    @Override
                    public void onPrimaryAction(CheckoutOnlinePaymentPresenterImpl presenter) {
                        // The flag is set before paying, so a later tap pays without asking again.
                        presenter.firstCreditCardPaymentConfirmed = true;
                        presenter.pay();
                    }

                    // Cancel changes nothing here.
                    @Override
                    public void onSecondaryAction(CheckoutOnlinePaymentPresenterImpl presenter) {
                    }
                });
    }

    private void pay() {
        // Shown once here and hidden on each failure handled below and in handleCompleteResult.
        setLoadingVisible(true);
        if (walletPresenter.hasNewCardSelected()) {
            payWithNewCard();
        } else {
            // Only the saved-card branch is tracked here.
            analyticsService.trackCheckoutUseExistingCreditCard();
            String token = walletPresenter.getSelectedCardToken();
            // Without a token the error is shown and nothing is sent to the service.
            if (token == null) {
                setLoadingVisible(false);
                displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_METHOD_ERROR));
                return;
            }
            // false tells the service the token belongs to a saved card.
            complete(token, false);
        }
    }

    /**
     * The card is tokenized with the payment gateway's configuration and the billing address;
     * without a billing address nothing is sent.
     */
    private void payWithNewCard() {
        // Pending states are filtered out, so the first settled state is used whether or not it
        // holds an address.
        SCRATCHPromise.fromSingle(checkoutService.getBillingAddress().filter(state -> !state.isPending()).first())
                .observeOn(uiQueue)
                .onSuccess(billingAddressState -> {
                    final Address billingAddress = billingAddressState.getData();
                    // A settled state with no data means no billing address is set, so the gateway
                    // is never asked.
                    if (billingAddress == null) {
                        setLoadingVisible(false);
                        displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_BILLING_ADDRESS_EMPTY_MESSAGE));
                        return;
                    }
                    // The gateway configuration is fetched only once the address is known, and
                    // both are handed to tokenizeAndComplete.
                    SCRATCHPromise.fromSingle(checkoutService.getPaymentGatewayConfiguration().first())
                            .observeOn(uiQueue)
                            .onSuccess(configurationResult -> tokenizeAndComplete(configurationResult, billingAddress));
                });
    }

    private void tokenizeAndComplete(SCRATCHOperationResult<PaymentConfiguration> configurationResult, Address billingAddress) {
        // A failed configuration fetch gets the critical dialog, whose button leaves checkout.
        if (!configurationResult.isSuccess()) {
            setLoadingVisible(false);
            displayCriticalError();
            return;
        }
        // newCardPresenter holds the typed card and returns a result carrying the token; the
        // outcome is handled on uiQueue.
        newCardPresenter.tokenizeNewCard(configurationResult.getSuccessValue(), billingAddress, paysafeEnvironment)
                .observeOn(uiQueue)
                .onSuccess(tokenResult -> {
                    if (tokenResult.isSuccess()) {
                        // true tells the service the token comes from a new card.
                        complete(tokenResult.getSuccessValue(), true);
                    } else {
                        setLoadingVisible(false);
                        // A failed tokenization shows the same card dialog as the
                        // CARD_VALIDATION_FAILED service error.
                        displayCreditCardValidationFailed();
                    }
                });
    }

    private void complete(String token, boolean isNewCard) {
        SCRATCHLogger.i(TAG, "Completing the online payment checkout");
        // The result is handled on uiQueue like every other step of this flow.
        checkoutService.completeOnlinePaymentCheckout(token, isNewCard)
                .observeOn(uiQueue)
                .onSuccess(this::handleCompleteResult);
    }

    private void handleCompleteResult(SCRATCHOperationResult<Order> result) {
        // Hidden before the view check, so the loading state is cleared for every outcome below.
        setLoadingVisible(false);
        Listener listener = strongListener();
        if (listener == null) {
            return;
        }
        if (result.isSuccess()) {
            listener.navigateToOrderConfirmation(new OrderConfirmationViewDataImpl(result.getSuccessValue()));
            return;
        }
        // Only the first error decides: TIME_SLOT_EXPIRED gets the expiry popup,
        // CARD_VALIDATION_FAILED the card popup, and any other code, or a failure with no errors,
        // the critical dialog.
        SCRATCHOperationError error = result.hasErrors() ? SCRATCHCollectionUtils.first(result.getErrors()) : null;
        if (error != null && error.getCode() == TIME_SLOT_EXPIRED) {
            // Unlike the critical dialog, this popup is shown with no action listener.
            listener.displayTimeSlotExpiredDialog(new ThemedPopupViewDataImpl.Builder()
                    .image(LocalImageKey.CHECKOUT_TIMESLOT_EXPIRED)
                    .title(localizedStringSource.get(LocalizedString.GENERIC_WARNING))
                    .content(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_CHECKOUT_TIMESLOT_EXPIRED))
                    .primaryActionText(localizedStringSource.get(LocalizedString.ACTION_OK)).build());
        } else if (error != null && error.getCode() == CARD_VALIDATION_FAILED) {
            displayCreditCardValidationFailed();
        } else {
            displayCriticalError();
        }
    }

    /**
     * Shared by the tokenization failure and the matching service error; it passes no action
     * listener, so it only informs.
     */
    private void displayCreditCardValidationFailed() {
        Listener listener = strongListener();
        if (listener != null) {
            listener.displayCreditCardValidationFailedDialog(new ThemedPopupViewDataImpl.Builder()
                    .image(LocalImageKey.CHECKOUT_PAYMENT_CREDIT_CARD_ISSUE)
                    .title(localizedStringSource.get(LocalizedString.CHECKOUT_CREDIT_CARD_VALIDATION_FAILED_TITLE))
                    .content(localizedStringSource.get(LocalizedString.CHECKOUT_CREDIT_CARD_VALIDATION_FAILED_TEXT))
                    .primaryActionText(localizedStringSource.get(LocalizedString.ACTION_OK)).build());
        }
    }

    /**
     * The order could not be placed for another reason: the customer leaves checkout.
     */
    private void displayCriticalError() {
        Listener listener = strongListener();
        if (listener != null) {
            listener.displayCriticalErrorDialog(new ThemedPopupViewDataImpl.Builder()
                            .image(LocalImageKey.CHECKOUT_PAYMENT_FATAL_ERROR)
                            .title(localizedStringSource.get(LocalizedString.GENERIC_WARNING))
                            .content(localizedStringSource.get(LocalizedString.CHECKOUT_ERROR_COMPLETING_CHECKOUT))
                            .primaryActionText(localizedStringSource.get(LocalizedString.CLOSE)).build(),
                    new DialogListenerWithSingleAction<CheckoutOnlinePaymentPresenterImpl>(this) {
                        @Override
                        public void onPrimaryAction(CheckoutOnlinePaymentPresenterImpl presenter) {
                            // Looked up again when the button is pressed, since the view may be
                            // gone by then.
                            Listener strongListener = presenter.strongListener();
                            if (strongListener != null) {
                                strongListener.exitCheckout();
                            }
                        }
                    });
        }
    }

    @Override
    public void displayErrorAlert(String message) {
        // The message is dropped when no view is attached.
        Listener listener = strongListener();
        if (listener != null) {
            listener.displayErrorAlert(message);
        }
    }

    private void setLoadingVisible(boolean visible) {
        Listener listener = strongListener();
        if (listener != null) {
            // The second argument is null at this only call site.
            listener.setLoadingVisible(visible, null);
        }
    }

    @Override
    public void navigateToAddressPhoneNumberEntry() {
        // The navigation requests from the children go straight to the view and are dropped when
        // none is attached.
        Listener listener = strongListener();
        if (listener != null) {
            listener.navigateToAddressPhoneNumberEntry();
        }
    }

    @Override
    public void navigateToAddressListScreen(@Nullable com.pelranex.controller.viewdata.AddressViewData addressViewData) {
        Listener listener = strongListener();
        if (listener != null) {
            listener.navigateToAddressListScreen(addressViewData);
        }
    }

    @Override
    public void navigateToAddressCreationScreen() {
        Listener listener = strongListener();
        if (listener != null) {
            listener.navigateToAddressCreationScreen();
        }
    }

    @Nonnull
    @Override
    public CheckoutAddressChildPresenter getBillingAddressChildPresenter() {
        // The same instances registered as children in the constructor, never new ones.
        return billingAddressPresenter;
    }

    @Nonnull
    @Override
    public CheckoutWalletPresenter getWalletPresenter() {
        return walletPresenter;
    }

    @Nonnull
    @Override
    public CheckoutPaymentNewCardPresenter getCheckoutPaymentNewCardPresenter() {
        return newCardPresenter;
    }

    @Nonnull
    @Override
    public ShoppingCartFooterPresenter getShoppingCartFooterPresenter() {
        return footerPresenter;
    }

    @Override
    public void backPressed() {
        // Back only records analytics; leaving the screen is not handled here.
        analyticsService.trackCheckoutGoBack(Screen.CheckoutOnlinePayment);
    }

    @Override
    public void trackScreenView(@Nullable Object source) {
        // source is passed to analytics unchanged, null included.
        analyticsService.trackScreenView(Screen.CheckoutOnlinePayment, null, source);
    }
}
