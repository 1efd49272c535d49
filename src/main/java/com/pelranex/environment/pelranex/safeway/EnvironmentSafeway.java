package com.pelranex.environment.pelranex.safeway;

import com.pelranex.environment.EnvironmentSettings;
import com.pelranex.environment.pelranex.EnvironmentPelranex;

import javax.annotation.Nonnull;

/**
 * A PELRANEX family environment whose recipes and featured content come from a content host.
 */
public class EnvironmentSafeway extends EnvironmentPelranex {

    public EnvironmentSafeway(@Nonnull EnvironmentSettings settings) {
        super(settings);
    }

    @Nonnull
    public String getContentBaseUrl() {
        return settings.getUrl("contentBaseUrl");
    }
}
