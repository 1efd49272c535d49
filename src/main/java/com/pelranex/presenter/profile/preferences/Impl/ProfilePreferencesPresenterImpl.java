/*
 * Preferences screen presenter with no logic of its own: it hands all substitution work to a
 * UserPreferredSubstitutionPresenter and attaches or detaches the same listener on both itself and
 * that delegate, so the two lifecycles stay paired.
 */
package com.pelranex.presenter.profile.preferences.Impl;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.profile.preferences.ProfilePreferencesPresenter;
import com.pelranex.presenter.profile.preferences.UserPreferredSubstitutionPresenter;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import javax.annotation.Nonnull;

public class ProfilePreferencesPresenterImpl extends PresenterImpl<ProfilePreferencesPresenter.Listener>
        implements ProfilePreferencesPresenter {

    private final UserPreferredSubstitutionPresenter userPreferredSubstitutionPresenter;

    public ProfilePreferencesPresenterImpl(UserPreferredSubstitutionPresenter userPreferredSubstitutionPresenter,
                                           SCRATCHDispatchQueue queue) {
        super(queue);
        this.userPreferredSubstitutionPresenter = userPreferredSubstitutionPresenter;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        // This works because this Listener extends the delegate's Listener; the delegate then
        // loads the options and pushes results straight to the screen.
        userPreferredSubstitutionPresenter.attachListener(listener);
    }

    @Override
    public void detachListener() {
        super.detachListener();
        userPreferredSubstitutionPresenter.detachListener();
    }

    @Override
    public void setPreferredSubstitutionOption(@Nonnull SubstitutionOptionViewData viewData) {
        // Passed on unchanged; displaying, saving and rolling back after a failure all happen in
        // the delegate.
        userPreferredSubstitutionPresenter.setUserPreferredSubstitution(viewData);
    }
}
