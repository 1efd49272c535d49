/*
 * Contract between the checkout Air Miles presenter and its view: the view reports an entered
 * number or a request to modify it, and the presenter drives the view through the Listener.
 */
package com.pelranex.presenter.checkout.airmiles;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.Presenter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CheckoutAirMilesChildPresenter extends Presenter<CheckoutAirMilesChildPresenter.Listener> {

    @ObjectiveCName("addAirMilesNumber:")
    void addAirMilesNumber(@Nullable String airMilesLoyaltyNumber);

    void modifyAirMilesNumber();

    /**
     * Callbacks the presenter uses to set the view's state: placeholder, enabled controls, error
     * text, validating indicator, input visibility and the saved number.
     */
    interface Listener {
        void showPlaceholder();

        @ObjectiveCName("setAddAirMilesButtonEnabled:")
        void setAddAirMilesButtonEnabled(boolean enabled);

        @ObjectiveCName("setAirMilesEntryFieldEnabled:")
        void setAirMilesEntryFieldEnabled(boolean enabled);

        @ObjectiveCName("showError:")
        void showError(@Nonnull String errorMessage);

        @ObjectiveCName("showValidatingAirMilesNumber:")
        void showValidatingAirMilesNumber(boolean isValidating);

        @ObjectiveCName("showAirMilesInput:")
        void showAirMilesInput(boolean shouldShow);

        @ObjectiveCName("showUserAirMilesNumber:")
        void showUserAirMilesNumber(@Nonnull String airMilesNumber);
    }
}
