package com.pelranex.viewdata.profile.Impl;

import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import javax.annotation.Nonnull;

/**
 * A substitution option the customer can choose: its value and its name in the current language.
 */
public class SubstitutionOptionViewDataImpl implements SubstitutionOptionViewData {

    @Nonnull
    private final String value;
    @Nonnull
    private final String displayName;

    public SubstitutionOptionViewDataImpl(@Nonnull String value, @Nonnull String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Nonnull
    @Override
    public String getValue() {
        return value;
    }
}
