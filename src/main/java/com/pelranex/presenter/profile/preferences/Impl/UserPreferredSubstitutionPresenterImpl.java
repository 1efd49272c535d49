/*
 * Loads the substitution options a user can pick, shows the one their profile prefers, and saves
 * new choices back to the profile. Attaching a listener starts watching connectivity, and each
 * connected event starts a lookup whose result flows through handleLookUpResult into getProfile,
 * which records the matching option in userPreferredSubstitutionOption.
 * setUserPreferredSubstitution shows the new choice at once, sends a profile update, and on
 * failure restores the display from that field.
 */
package com.pelranex.presenter.profile.preferences.Impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.EditableProfileViewData;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.profile.preferences.UserPreferredSubstitutionPresenter;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UserPreferredSubstitutionPresenterImpl extends PresenterImpl<UserPreferredSubstitutionPresenter.Listener>
        implements UserPreferredSubstitutionPresenter {

    private final SCRATCHConnectivityService connectivityService;
    private final AccountController accountController;
    private final LookUpController lookUpController;
    private final LocalizedStringSource localizedStringSource;
    /**
     * The last option confirmed by the profile, either matched during loading or set after a
     * successful save; null until one of those happens, and the basis for reverting the screen
     * after a failed save.
     */
    private SubstitutionOptionViewData userPreferredSubstitutionOption;

    public UserPreferredSubstitutionPresenterImpl(SCRATCHConnectivityService connectivityService,
                                                  AccountController accountController,
                                                  LookUpController lookUpController,
                                                  LocalizedStringSource localizedStringSource,
                                                  SCRATCHDispatchQueue queue) {
        super(queue);
        this.connectivityService = connectivityService;
        this.accountController = accountController;
        this.lookUpController = lookUpController;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        // The presenter reaches the callback through its last parameter instead of being captured,
        // so the nested code works through the presenter and listener arguments rather than this.
        safeObserve(connectivityService.getConnectionTypeObservable(),
                new SafeListenerCallbackWithWeakParent<SCRATCHConnectivityService.ConnectionType, UserPreferredSubstitutionPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener1,
                                   @Nonnull SCRATCHConnectivityService.ConnectionType type,
                                   @Nonnull UserPreferredSubstitutionPresenterImpl presenter) {
                // Any connection type other than NO_INTERNET starts a fresh lookup, so each
                // connected event sends another request; no internet reports the load failure
                // right away.
                if (type != SCRATCHConnectivityService.ConnectionType.NO_INTERNET) {
                    presenter.safeObserve(
                            presenter.lookUpController.getAvailableSubstitutionOptions(),
                            new SafeListenerCallbackWithWeakParent<CallbackResultViewData<List<SubstitutionOptionViewData>>, UserPreferredSubstitutionPresenterImpl>() {
                        @Override
                        protected void onEvent(@Nonnull Listener l,
                                               @Nonnull CallbackResultViewData<List<SubstitutionOptionViewData>> result,
                                               @Nonnull UserPreferredSubstitutionPresenterImpl p) {
                            p.handleLookUpResult(result, l);
                        }
                    }, presenter);
                } else {
                    presenter.notifySubstitutionOptionsFailedLoading(listener1);
                }
            }
        }, this);
    }

    /**
     * A successful lookup first displays the full option list and then matches the profile's saved
     * value against it; a failed one shows the localized lookup error.
     */
    private void handleLookUpResult(CallbackResultViewData<List<SubstitutionOptionViewData>> result, Listener listener) {
        if (result.isSuccess()) {
            List<SubstitutionOptionViewData> availableSubstitutions = result.getResult();
            listener.displayAvailableSubstitutions(availableSubstitutions);
            getProfile(listener, availableSubstitutions);
        } else {
            notifySubstitutionOptionsFailedLoading(listener);
        }
    }

    private void notifySubstitutionOptionsFailedLoading(Listener listener) {
        listener.onFailedLoadingSubstitutionOptions(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_LOOKUP_SUBSTITUTION_OPTIONS));
    }

    /**
     * Compares each option's value with the profile's stored string. There is no break, so if two
     * options shared a value the later one wins and is displayed twice; if none match, or the
     * profile value is null, nothing is displayed and the field keeps its old value.
     */
    private void getProfile(Listener listener, List<SubstitutionOptionViewData> availableSubstitutions) {
        ProfileViewData profile = accountController.getProfile();
        String preferredSubstitutionOption = profile.preferredSubstitutionOption();

        for (SubstitutionOptionViewData substitutionOption : availableSubstitutions) {
            if (substitutionOption.getValue().equals(preferredSubstitutionOption)) {
                userPreferredSubstitutionOption = substitutionOption;
                listener.displayUserPreferredSubstitution(userPreferredSubstitutionOption);
            }
        }
    }

    @Override
    public void setUserPreferredSubstitution(@Nullable SubstitutionOptionViewData substitutionViewData) {
        // The choice is shown before saving so the screen reacts at once; with no listener
        // attached the save still goes ahead.
        Listener listener = this.strongListener();
        if (listener != null) {
            listener.displayUserPreferredSubstitution(substitutionViewData);
        }

        EditableProfileViewData editableProfileViewData = accountController.getProfile().createEditableProfileViewData();
        // A null choice is saved as an empty string, which clears the preference on the profile.
        editableProfileViewData.setPreferredSubstitutionOption(substitutionViewData != null ? substitutionViewData.getValue() : "");

        safeObserve(accountController.updateProfile(editableProfileViewData),
                new SafeListenerCallbackWithWeakParent<CallbackResultViewData<ProfileViewData>, UserPreferredSubstitutionPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener l,
                                   @Nonnull CallbackResultViewData<ProfileViewData> result,
                                   @Nonnull UserPreferredSubstitutionPresenterImpl presenter) {
                // Only a confirmed save moves the fallback: with A saved, choosing B and then
                // failing shows A again and the field stays A.
                if (result.isSuccess()) {
                    presenter.userPreferredSubstitutionOption = substitutionViewData;
                } else {
                    // Revert the displayed option to the last saved one
                    l.displayUserPreferredSubstitution(presenter.userPreferredSubstitutionOption);
                    // The error is reported after the revert, so the screen already shows the
                    // saved option; if nothing was loaded yet, the revert displays null.
                    l.onFailedSavingUserProfile(presenter.localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE));
                }
            }
        }, this);
    }
}
