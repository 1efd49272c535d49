package com.pelranex.viewmodel;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * Base for view models matched by a non-null identifier, with content equality checked separately
 * through hasEqualContent.
 */
public abstract class ComparableViewModel {
    @ObjectiveCName("identifier") @Nonnull public abstract Object getIdentifier();

    @ObjectiveCName("hasEqualContent:") public abstract boolean hasEqualContent(@Nonnull Object other);
}
