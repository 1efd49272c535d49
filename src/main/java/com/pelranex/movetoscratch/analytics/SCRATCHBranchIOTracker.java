/*
 * Declares two identity hooks: setIdentity takes a username that may be null, and logout takes no
 * arguments.
 */
package com.pelranex.movetoscratch.analytics;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@ObjectiveCName("SCRATCHBranchIOTracker")
public interface SCRATCHBranchIOTracker {
    @ObjectiveCName("setIdentity:")
    void setIdentity(@Nullable String username);

    void logout();
}
