/*
 * Adds the IGA banner's properties to the Itch property resolver, running the Overture properties
 * first and then the Carma and Flipp values. The environment must be an EnvironmentIGA.
 */
package com.pelranex.bootstrap.iga;

import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.pelranex.bootstrap.PlatformConfig;
import com.pelranex.bootstrap.overture.BannerBootstrapOverture;
import com.pelranex.environment.Environment;
import com.pelranex.environment.iga.EnvironmentIGA;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BannerBootstrapIGA extends BannerBootstrapOverture {
    @Override
    public void addProperties(PlatformConfig platformConfig, ItchSimplePropertyResolver.Builder builder, Environment environment) {
        // Runs first so the Overture kill-switch, token and Paysafe entries are in the builder
        // before the IGA ones.
        super.addProperties(platformConfig, builder, environment);

        // Throws ClassCastException unless the environment is an EnvironmentIGA.
        EnvironmentIGA env = (EnvironmentIGA) environment;
        // Carma values come from the environment, except the app id, which comes from the platform
        // config, and the base URL, which reuses the services base URL. The Flipp values are fixed
        // strings here.
        builder.add("storeLocatorBanner", "IGA")
                .add("carmaCustomerId", env.getCarmaCustomerId())
                .add("carmaAppId", platformConfig.applicationId())
                .add("carmaListId", env.getCarmaListId())
                .add("carmaSubscriptionKey", env.getCarmaSubscriptionKey())
                .add("carmaBaseUrl", env.getPelranexServicesBaseUrl())
                .add("flippAccessToken","<FLIPP_ACCESS_TOKEN>")
                .add("flippMerchantId","<FLIPP_MERCHANT_ID>");
    }
}
