/*
 * Defines the child presenter for the saved-card wallet that CheckoutOnlinePaymentPresenter
 * exposes. Through the Listener, the view shows placeholders, saved card options, terms and
 * conditions or an error. Selecting an option by index and ticking the terms checkbox go to the
 * presenter. The presenter answers whether the terms are accepted, whether the new-card choice is
 * selected, and what the selected card's token is. The Listener can also show or hide the new-card
 * section with an AnimationListener and move focus into it.
 */
package com.pelranex.presenter.payment.child;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.AnimationListener;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentOptionViewData;
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentTermsConditionsViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutWalletPresenter extends ChildPresenter<CheckoutWalletPresenter.Listener, CheckoutWalletPresenter.Parent> {

    /**
     * Like the boolean queries and getSelectedCardToken, this has no ObjectiveCName, so these
     * methods keep j2objc's default selectors.
     */
    void retry();

    boolean areTermsAndConditionsAccepted();
    boolean hasNewCardSelected();
    String getSelectedCardToken();
    @ObjectiveCName("setAcceptTermsAndConditionsChecked:")
    void setAcceptTermsAndConditionsChecked(boolean isChecked);
    @ObjectiveCName("selectOption:")
    void selectOption(int index);


    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
    }

    @ParametersAreNonnullByDefault
    interface Listener {
        void showPlaceholders();
        @ObjectiveCName("selectOption:")
        void selectOption(int index);
        @ObjectiveCName("displayError:")
        void displayError(@Nonnull String errorMessage);
        @ObjectiveCName("displaySavedCreditCards:")
        void displaySavedCreditCards(@Nonnull List<CheckoutOnlinePaymentOptionViewData> checkoutOnlinePaymentOptionViewData);
        @ObjectiveCName("displayTermsAndConditions:")
        void displayTermsAndConditions(@Nonnull CheckoutOnlinePaymentTermsConditionsViewData checkoutOnlinePaymentTermsConditionsViewData);
        @ObjectiveCName("setNewCardSectionVisible:animationListener:")
        void setNewCardSectionVisible(boolean isVisible, AnimationListener listener);
        void moveFocusToNewCardSection();
    }
}
