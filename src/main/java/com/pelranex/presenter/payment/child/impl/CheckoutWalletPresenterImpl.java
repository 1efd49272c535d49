/*
 * Loads the customer's saved cards when a view attaches, lists them with a trailing new-card
 * option, and tracks the chosen option, the token it maps to and the terms acceptance flag.
 * attachListener shows placeholders and the terms, then fetches; retry repeats the placeholders
 * and the fetch. On success, displaySavedCards copies the list, builds the options and settles
 * selectedIndex; on failure the view gets a localized error. selectOption, hasNewCardSelected and
 * getSelectedCardToken all read savedCards and selectedIndex, so their answers depend on the last
 * successful load.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.model.payment.SavedCard;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentOptionViewData;
import com.pelranex.presenter.payment.child.viewData.impl.AddNewCardViewDataImpl;
import com.pelranex.presenter.payment.child.viewData.impl.CheckoutOnlinePaymentTermsConditionsViewDataImpl;
import com.pelranex.presenter.resources.Image;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.service.ecom.checkout.CheckoutService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The saved cards of the customer, then a "new card" option. The default card is selected first
 * (the first card when none is the default, the new card when there is no saved card); choosing
 * the new card opens its form.
 */
@FieldsAndParametersAreNonnullByDefault
public class CheckoutWalletPresenterImpl extends ChildPresenterImpl<CheckoutWalletPresenter.Listener, CheckoutWalletPresenter.Parent> implements CheckoutWalletPresenter {

    private final CheckoutService checkoutService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Replaced by a copy on each successful load. Its size is also the index of the new-card
     * option.
     */
    private List<SavedCard> savedCards = Collections.emptyList();
    /**
     * Index in the displayed options; the new card is at savedCards.size(). -1 before the cards
     * arrive.
     */
    private int selectedIndex = -1;
    /**
     * Set through setAcceptTermsAndConditionsChecked and read through
     * areTermsAndConditionsAccepted. A reload of the cards does not reset it.
     */
    private boolean termsAndConditionsAccepted = false;

    public CheckoutWalletPresenterImpl(CheckoutService checkoutService, LocalizedStringSource localizedStringSource, SCRATCHDispatchQueue uiQueue) {
        super(uiQueue);
        this.checkoutService = checkoutService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(Listener listener) {
        // The listener is attached before the fetch starts, so it is in place when the result is
        // delivered.
        super.attachListener(listener);
        listener.showPlaceholders();
        listener.displayTermsAndConditions(new CheckoutOnlinePaymentTermsConditionsViewDataImpl());
        fetchSavedCards();
    }

    @Override
    public void retry() {
        // With no view attached, the placeholders are skipped but the fetch still runs.
        Listener listener = strongListener();
        if (listener != null) {
            listener.showPlaceholders();
        }
        fetchSavedCards();
    }

    private void fetchSavedCards() {
        // first() limits each fetch to one emission, giving at most one display or one error per
        // call. The callback receives the presenter as an argument and reaches every field and
        // method through it.
        safeObserve(checkoutService.getSavedCards().first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<List<SavedCard>>, CheckoutWalletPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<List<SavedCard>> result, @Nonnull CheckoutWalletPresenterImpl presenter) {
                if (result.isSuccess()) {
                    // A success carrying a null value is treated as an empty wallet, which leaves
                    // only the new-card option, selected.
                    presenter.displaySavedCards(listener, result.getSuccessValue() == null ? Collections.<SavedCard>emptyList() : result.getSuccessValue());
                } else {
                    listener.displayError(presenter.localizedStringSource.get(LocalizedString.CHECKOUT_PAYMENT_SAVED_CARDS_ERROR));
                }
            }
        }, this);
    }

    private void displaySavedCards(Listener listener, List<SavedCard> cards) {
        savedCards = new ArrayList<>(cards);
        List<CheckoutOnlinePaymentOptionViewData> options = new ArrayList<>();
        // Starts at 0 for an empty wallet (the new card) and at -1 otherwise, so only the first
        // card flagged default is taken. For example, cards A, B(default), C(default) give 1. If
        // no card is flagged, the value stays -1 and Math.max below turns it into 0, the first
        // card.
        int defaultIndex = savedCards.isEmpty() ? 0 : -1;
        for (int i = 0; i < savedCards.size(); i++) {
            SavedCard card = savedCards.get(i);
            options.add(new SavedCardOption(card));
            // Boolean.TRUE.equals treats a null isDefault as not default.
            if (defaultIndex < 0 && Boolean.TRUE.equals(card.isDefault())) {
                defaultIndex = i;
            }
        }
        // Always last, at index savedCards.size(), which is the index hasNewCardSelected tests
        // for.
        options.add(new AddNewCardViewDataImpl());
        listener.displaySavedCreditCards(options);

        // A choice made before a refresh is kept while it still points at an option.
        if (selectedIndex < 0 || selectedIndex > savedCards.size()) {
            // Example: a previous choice of 3, reloaded with two cards, is out of range and falls
            // back to the default. A previous choice of 2 is kept, and now names the new-card
            // option.
            selectedIndex = Math.max(defaultIndex, 0);
        }
        listener.selectOption(selectedIndex);
        // No animation listener is passed here, so a load that selects the new card shows the form
        // without moving focus to it, unlike selectOption.
        listener.setNewCardSectionVisible(hasNewCardSelected(), null);
    }

    @Override
    public void selectOption(int index) {
        // Out-of-range indexes and a repeat of the current choice return early, so the view is not
        // told again and the form is not animated again.
        if (index < 0 || index > savedCards.size() || index == selectedIndex) {
            return;
        }
        // Stored before the listener check, so the choice counts for getSelectedCardToken even
        // when no view is attached.
        selectedIndex = index;
        Listener listener = strongListener();
        if (listener == null) {
            return;
        }
        listener.selectOption(index);
        if (hasNewCardSelected()) {
            // The focus moves to the form once it is shown.
            listener.setNewCardSectionVisible(true, new AnimationListener<CheckoutWalletPresenterImpl>(this) {
                @Override
                public void onCompleted(CheckoutWalletPresenterImpl presenter) {
                    // The view is looked up again when the animation ends, because it may have
                    // detached in the meantime.
                    Listener strongListener = presenter.strongListener();
                    if (strongListener != null) {
                        strongListener.moveFocusToNewCardSection();
                    }
                }
            });
        } else {
            listener.setNewCardSectionVisible(false, null);
        }
    }

    @Override
    public boolean areTermsAndConditionsAccepted() {
        return termsAndConditionsAccepted;
    }

    @Override
    public void setAcceptTermsAndConditionsChecked(boolean isChecked) {
        this.termsAndConditionsAccepted = isChecked;
    }

    @Override
    public boolean hasNewCardSelected() {
        // False before the cards arrive, since -1 never equals the empty list's size of 0.
        return selectedIndex == savedCards.size();
    }

    /**
     * The payment token of the selected saved card; null when the new card (or nothing) is
     * selected.
     */
    @Nullable
    @Override
    public String getSelectedCardToken() {
        // The bounds check excludes both -1 and the new-card index, savedCards.size().
        if (selectedIndex >= 0 && selectedIndex < savedCards.size()) {
            return savedCards.get(selectedIndex).paymentToken();
        }
        return null;
    }

    private static class SavedCardOption implements CheckoutOnlinePaymentOptionViewData {
        private final String displayName;
        @Nullable
        private final LocalImageKey image;

        SavedCardOption(SavedCard card) {
            this.displayName = SCRATCHStringUtils.defaultString(card.cardMask());
            this.image = imageOf(card.cardType());
        }

        @Nullable
        private static LocalImageKey imageOf(@Nullable CreditCardType type) {
            // A null type, or any type other than the three listed, gives no image.
            if (type == null) {
                return null;
            }
            switch (type) {
                case VISA:
                    return LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_VISA;
                case MASTER_CARD:
                    return LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_MC;
                case AMEX:
                    return LocalImageKey.CHECKOUT_PAYMENT_SAVED_CARD_AMEX;
                default:
                    return null;
            }
        }

        @Nonnull
        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Nullable
        @Override
        public Image getImage() {
            // The stored LocalImageKey is returned as the Image that the view data contract
            // declares.
            return image;
        }
    }
}
