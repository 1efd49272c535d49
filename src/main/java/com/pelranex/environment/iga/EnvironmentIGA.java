package com.pelranex.environment.iga;

import com.pelranex.environment.EnvironmentSettings;
import com.pelranex.environment.overture.EnvironmentOverture;

import java.net.URI;

import javax.annotation.Nonnull;

/**
 * An OVERTURE environment with the Carma mail services and the stamps web app.
 */
public class EnvironmentIGA extends EnvironmentOverture {

    public EnvironmentIGA(@Nonnull EnvironmentSettings settings) {
        super(settings);
    }

    @Nonnull
    public String getPelranexServicesBaseUrl() {
        return settings.getUrl("pelranexServicesBaseUrl");
    }

    @Nonnull
    public String getCarmaCustomerId() {
        return settings.getValue("carmaCustomerId");
    }

    @Nonnull
    public String getCarmaListId() {
        return settings.getValue("carmaListId");
    }

    @Nonnull
    public String getCarmaSubscriptionKey() {
        return settings.getValue("carmaSubscriptionKey");
    }

    @Nonnull
    public String getStampsEntryPointBaseUrl() {
        return settings.getUrl("stampsEntryPointBaseUrl");
    }

    /**
     * The host of the stamps web app; links to it are deep links.
     */
    public String getStampsHost() {
        return URI.create(getStampsEntryPointBaseUrl()).getHost();
    }
}
