/*
 * Platform settings supplied by a Bootstrapper; all three getters are declared non-null.
 */
package com.pelranex.bootstrap;

import javax.annotation.Nonnull;

public interface PlatformConfig {

    @Nonnull
    String pushProvider();

    @Nonnull
    Boolean privacySettingsActive();

    @Nonnull
    String applicationId();
}
