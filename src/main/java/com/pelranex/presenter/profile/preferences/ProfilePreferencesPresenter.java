/*
 * Presenter contract for the profile preferences screen, whose single action sets the preferred
 * substitution option.
 */
package com.pelranex.presenter.profile.preferences;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.Presenter;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

public interface ProfilePreferencesPresenter extends Presenter<ProfilePreferencesPresenter.Listener> {
    @ObjectiveCName("setPreferredSubstitutionOption:")
    void setPreferredSubstitutionOption(@Nonnull SubstitutionOptionViewData viewData);


    /**
     * Adds nothing to the substitution listener, so one screen object can be attached to both this
     * presenter and its substitution delegate.
     */
    @ParametersAreNonnullByDefault
    interface Listener extends UserPreferredSubstitutionPresenter.Listener {

    }
}
