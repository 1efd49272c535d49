package com.pelranex.environment.overture;

import com.pelranex.environment.BaseEnvironment;
import com.pelranex.environment.EnvironmentSettings;
import com.pelranex.environment.paysafe.PaysafeEnvironment;

import javax.annotation.Nonnull;

/**
 * The environment of the OVERTURE family: a guest token until the user signs in, the kill-switch
 * file to read at start and the Paysafe environment cards are tokenized in.
 */
public class EnvironmentOverture extends BaseEnvironment {

    public EnvironmentOverture(@Nonnull EnvironmentSettings settings) {
        super(settings);
    }

    @Nonnull
    public String getAnonymousToken() {
        return settings.getValue("anonymousToken");
    }

    /**
     * Where the kill-switch file lies.
     */
    @Nonnull
    public String getKillSwitchBaseUrl() {
        return settings.getUrl("killSwitchBaseUrl");
    }

    @Nonnull
    public String getRemoteConfigurationFileName() {
        return settings.getValue("remoteConfigurationFileName");
    }

    /**
     * LIVE only when the settings say "LIVE"; any other value pays in TEST.
     */
    @Nonnull
    public PaysafeEnvironment getPaySafeEnvironment() {
        return "LIVE".equalsIgnoreCase(settings.getValue("paysafeEnvironment")) ? PaysafeEnvironment.LIVE : PaysafeEnvironment.TEST;
    }
}
