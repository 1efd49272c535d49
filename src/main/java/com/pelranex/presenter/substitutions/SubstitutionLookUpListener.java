/*
 * Callbacks through which a substitution lookup delivers its outcome: the list of available
 * substitution option view data, or an error message string when loading fails.
 */
package com.pelranex.presenter.substitutions;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Callback triggered when looking up for available substitution options.
 */
public interface SubstitutionLookUpListener {

    @ObjectiveCName("displayAvailableSubstitutions:")
    void displayAvailableSubstitutions(@Nonnull List<SubstitutionOptionViewData> substitutionOptionViews);

    @ObjectiveCName("didFailLoadingSubstitutionOptions:")
    void onFailedLoadingSubstitutionOptions(@Nonnull String errorMessage);
}
