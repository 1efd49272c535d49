/*
 * Non-null display name and value of one substitution option; Objective-C sees the value as
 * identifier.
 */
package com.pelranex.viewdata.profile;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

public interface SubstitutionOptionViewData {
    @ObjectiveCName("displayName") @Nonnull String getDisplayName();
    @ObjectiveCName("identifier") @Nonnull String getValue();
}
