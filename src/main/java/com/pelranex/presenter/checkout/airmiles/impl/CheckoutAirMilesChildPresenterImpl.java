/*
 * Drives the checkout Air Miles section: it shows the customer's saved card number or an entry
 * field, validates and saves a new number, and enables entry only while online. Attaching a
 * listener shows a placeholder and subscribes to profile and connectivity changes. Adding a number
 * checks it locally, then with the account controller, then updates the profile and the shopping
 * cart together; empty input clears the number instead. While a request runs, the view shows a
 * validating state with input disabled, which notifyError or a successful save ends.
 */
package com.pelranex.presenter.checkout.airmiles.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.EditableProfileViewData;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.helper.PromiseHelpers;
import com.pelranex.model.airmiles.ValidateAirMilesResult;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.checkout.airmiles.CheckoutAirMilesChildPresenter;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.AirMilesUtil;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutAirMilesChildPresenterImpl extends PresenterImpl<CheckoutAirMilesChildPresenter.Listener> implements CheckoutAirMilesChildPresenter {

    private final AccountController accountController;
    private final LocalizedStringSource localizedStringSource;
    private final SCRATCHConnectivityService connectivityService;
    private final ShoppingCartService shoppingCartService;

    /**
     * The dispatch queue goes to the base presenter; the four services serve every later profile,
     * cart and connectivity call.
     */
    public CheckoutAirMilesChildPresenterImpl(AccountController accountController,
                                              LocalizedStringSource localizedStringSource,
                                              SCRATCHConnectivityService connectivityService,
                                              ShoppingCartService shoppingCartService,
                                              SCRATCHDispatchQueue uiDispatchQueue) {
        super(uiDispatchQueue);
        this.accountController = accountController;
        this.localizedStringSource = localizedStringSource;
        this.connectivityService = connectivityService;
        this.shoppingCartService = shoppingCartService;
    }

    @Override
    public void attachListener(CheckoutAirMilesChildPresenter.Listener listener) {
        super.attachListener(listener);

        // The placeholder goes first so that the profile subscription, once its observable emits,
        // replaces it with either the saved number or the input call.
        setInitialState();
        subscribeToProfile();
        subscribeToConnectivity();
    }

    @Override
    public void addAirMilesNumber(@Nullable String airMilesNumber) {
        // Null or empty input clears the card number from both the profile and the cart, with no
        // validation.
        if (!SCRATCHStringUtils.isNullOrEmpty(airMilesNumber)) {
            airMilesNumber = AirMilesUtil.trimAirMilesNumber(airMilesNumber);

            String currentAirMilesNumber = accountController.getProfile().airMilesCardNumber();
            CheckoutAirMilesChildPresenter.Listener listener = strongListener();
            // If the trimmed number equals the saved one, no request is needed: the error is
            // cleared and the saved number is shown again.
            if (!SCRATCHStringUtils.isNullOrEmpty(currentAirMilesNumber) && currentAirMilesNumber.equals(airMilesNumber)) {
                if (listener != null) {
                    // An empty string is how this presenter clears a shown error.
                    listener.showError("");
                    listener.showUserAirMilesNumber(accountController.getProfile().airMilesCardNumber());
                }
            } else {
                validateAirMilesNumberAndSaveProfile(airMilesNumber);
            }
        } else {
            saveNewAirMilesNumber(null);
        }
    }

    @Override
    public void modifyAirMilesNumber() {
        CheckoutAirMilesChildPresenter.Listener listener = strongListener();
        if (listener != null) {
            listener.showAirMilesInput(true);
        }
    }

    /**
     * The local check runs first, so a malformed number gets the invalid card error without a
     * network call. A well-formed number puts the view in its validating state. That state stays
     * on through the save that follows and ends only in notifyError or the successful save
     * callback.
     */
    private void validateAirMilesNumberAndSaveProfile(@Nullable final String airMilesNumber) {
        if (AirMilesUtil.isValidCardNumber(airMilesNumber)) {
            setUiWaitingForCallback(true);
            final AccountController accountController = this.accountController;
            String customerEmail = accountController.getProfile().email();
            // The callback receives the listener and the presenter as target, and reaches the
            // presenter only through target.
            safeObserve(accountController.validateAirMilesCardNumber(airMilesNumber, customerEmail), new SafeListenerCallbackWithWeakParent<CallbackResultViewData<ValidateAirMilesResult>, CheckoutAirMilesChildPresenterImpl>() {
                @Override
                protected void onEvent(@Nonnull Listener listener,
                                       @Nonnull CallbackResultViewData<ValidateAirMilesResult> callbackResultViewData,
                                       @Nonnull CheckoutAirMilesChildPresenterImpl target) {
                    ValidateAirMilesResult validateResult = callbackResultViewData.getResult();
                    // There are three outcomes: a valid result goes on to saving; a successful
                    // call that reports the number invalid shows the invalid card error; and a
                    // failed call or a missing result shows the validation error.
                    if (callbackResultViewData.isSuccess() && validateResult != null) {
                        if (validateResult.isValid()) {
                            target.saveNewAirMilesNumber(airMilesNumber);
                        } else {
                            target.notifyError(LocalizedString.AIR_MILES_INVALID_CARD_ERROR);
                        }
                    } else {
                        target.notifyError(LocalizedString.CALLBACK_ERROR_AIR_MILES_VALIDATION_ERROR);
                    }

                }
            }, this);
        } else {
            notifyError(LocalizedString.AIR_MILES_INVALID_CARD_ERROR);
        }
    }

    /**
     * Copies the current profile into an editable one and sets the number on it; null clears it.
     */
    private void saveNewAirMilesNumber(@Nullable final String airMilesNumber) {
        EditableProfileViewData editableProfile = accountController.getProfile().createEditableProfileViewData();
        editableProfile.setAirMilesCardNumber(airMilesNumber);

        // Both updates start here and are combined; first() takes the first combined value, which
        // needs a value from each of the two sources.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<ProfileViewData>> saveProfileTypedValue = builder.addObservable(accountController.updateProfile(editableProfile));
        // The cart promise is bridged into an operation result on both success and error, so a
        // failed cart update still yields a value that isSuccess can test.
        SCRATCHObservableCombineLatest.TypedValue<SCRATCHOperationResult> saveCartTypedValue = builder.addObservable(
                shoppingCartService.updateAirMilesCardNumber(airMilesNumber)
                        .onSuccessReturn(PromiseHelpers.bridgePromiseSuccessToOperationResult())
                        .onErrorReturn(PromiseHelpers.bridgePromiseErrorToOperationResult())
        );

        safeObserve(builder.build().first(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutAirMilesChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull Object[] values, @Nonnull CheckoutAirMilesChildPresenterImpl target) {
                CallbackResultViewData<ProfileViewData> saveProfileResult = saveProfileTypedValue.getFromArray(values);

                SCRATCHOperationResult saveCartResult = saveCartTypedValue.getFromArray(values);
                // The error is cleared and the waiting state ended only when both updates succeed.
                // If either fails, the profile update error is shown and notifyError ends the
                // waiting state.
                if (saveProfileResult.isSuccess() && saveCartResult.isSuccess()) {
                    listener.showError("");
                    target.setUiWaitingForCallback(false);

                    ProfileViewData updatedProfile = saveProfileResult.getResult();
                    // The view follows the number in the profile returned by the update, not the
                    // one sent; when that number is empty, showAirMilesInput(false) is called.
                    if (!SCRATCHStringUtils.isNullOrEmpty(updatedProfile.airMilesCardNumber())) {
                        listener.showUserAirMilesNumber(updatedProfile.airMilesCardNumber());
                    } else {
                        listener.showAirMilesInput(false);
                    }
                } else {
                    target.notifyError(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE);
                }
            }
        }, this);
    }

    private void setInitialState() {
        CheckoutAirMilesChildPresenter.Listener listener = strongListener();
        if (listener != null) {
            listener.showPlaceholder();
        }
    }

    private void subscribeToProfile() {
        safeObserve(accountController.getProfileObservable(), new SafeListenerCallbackWithWeakParent<ProfileViewData, CheckoutAirMilesChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull ProfileViewData profile, @Nonnull CheckoutAirMilesChildPresenterImpl target) {
                // Runs on each profile emission: a saved number is shown, and otherwise
                // showAirMilesInput(false) is called.
                if (!SCRATCHStringUtils.isNullOrEmpty(profile.airMilesCardNumber())) {
                    listener.showUserAirMilesNumber(profile.airMilesCardNumber());
                } else {
                    listener.showAirMilesInput(false);
                }
            }
        }, this);
    }

    private void subscribeToConnectivity() {
        safeObserve(connectivityService.getConnectionTypeObservable(), new SafeListenerCallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, CheckoutAirMilesChildPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHConnectivityService.ConnectionType connectionType, @Nonnull CheckoutAirMilesChildPresenterImpl target) {
                // Any connection type except NO_INTERNET counts as connected. This toggles the
                // same two controls as setUiWaitingForCallback, so whichever runs last decides
                // whether they are enabled.
                boolean isConnected = connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET;
                listener.setAddAirMilesButtonEnabled(isConnected);
                listener.setAirMilesEntryFieldEnabled(isConnected);
            }
        }, this);
    }

    /**
     * Ends the waiting state before showing the localized message, so every error path re-enables
     * the field and button.
     */
    private void notifyError(LocalizedString errorMessage) {
        setUiWaitingForCallback(false);
        CheckoutAirMilesChildPresenter.Listener listener = strongListener();
        if (listener != null) {
            listener.showError(localizedStringSource.get(errorMessage));
        }
    }

    /**
     * The validating indicator is always set opposite to the enabled state of the field and
     * button.
     */
    private void setUiWaitingForCallback(boolean isWaitingForCallback) {
        CheckoutAirMilesChildPresenter.Listener listener = strongListener();
        if (listener != null) {
            listener.showValidatingAirMilesNumber(isWaitingForCallback);
            listener.setAirMilesEntryFieldEnabled(!isWaitingForCallback);
            listener.setAddAirMilesButtonEnabled(!isWaitingForCallback);
        }
    }
}
