/*
 * Adds the SBY banner's properties: first the shared Pelranex family values, then the
 * store-locator banner code and the fixed Flipp values.
 */
package com.pelranex.bootstrap.pelranex;

import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.pelranex.bootstrap.PlatformConfig;
import com.pelranex.environment.Environment;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BannerBootstrapPelranex extends BannerBootstrapFamilyPelranex {
    @Override
    public void addProperties(PlatformConfig platformConfig, ItchSimplePropertyResolver.Builder builder, Environment environment) {
        // Runs first and performs the EnvironmentPelranex cast, so a wrong environment type fails
        // there.
        super.addProperties(platformConfig, builder, environment);
        // "SBY" is the store-locator banner code for this banner; Safeway uses its own code.
        builder.add("storeLocatorBanner", "SBY")
                .add("flippAccessToken", "<FLIPP_ACCESS_TOKEN>")
                .add("flippMerchantId", "<FLIPP_MERCHANT_ID>");
    }
}
