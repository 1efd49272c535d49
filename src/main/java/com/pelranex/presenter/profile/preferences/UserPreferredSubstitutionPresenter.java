/*
 * Contract for loading and saving the user's preferred substitution option, with a listener that
 * shows the current choice and reports save failures.
 */
package com.pelranex.presenter.profile.preferences;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.substitutions.SubstitutionLookUpListener;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface UserPreferredSubstitutionPresenter extends Presenter<UserPreferredSubstitutionPresenter.Listener> {

    @ObjectiveCName("setUserPreferredSubstitution:")
    void setUserPreferredSubstitution(@Nullable SubstitutionOptionViewData substitutionViewData);

    interface Listener extends SubstitutionLookUpListener {
        /**
         * Nullable because clearing the choice, or reverting before any option was loaded, leaves
         * no option to display.
         */
        @ObjectiveCName("displayUserPreferredSubstitution:")
        void displayUserPreferredSubstitution(@Nullable SubstitutionOptionViewData substitutionViewData);

        /**
         * Exported to Objective-C under a selector name that differs from the Java method name.
         */
        @ObjectiveCName("didFailSavingUserProfile:")
        void onFailedSavingUserProfile(@Nonnull String message);
    }
}
