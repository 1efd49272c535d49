package com.pelranex.viewdata.profile.Impl;

import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import javax.annotation.Nonnull;

/**
 * One substitution choice from the look-up list: the value sent to the server and the name shown.
 */
public class SubstitutionOptionViewDataImpl implements SubstitutionOptionViewData {

    private final String value;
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

    /**
     * Two options are the same choice when they carry the same value.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof SubstitutionOptionViewDataImpl && value.equals(((SubstitutionOptionViewDataImpl) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
