/*
 * Adds the Safeway banner's properties: first the shared Pelranex family values, then a Safeway
 * content URL, its store-locator banner code and the fixed Flipp values.
 */
package com.pelranex.bootstrap.safeway;

import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.pelranex.bootstrap.PlatformConfig;
import com.pelranex.bootstrap.pelranex.BannerBootstrapFamilyPelranex;
import com.pelranex.environment.Environment;
import com.pelranex.environment.pelranex.safeway.EnvironmentSafeway;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BannerBootstrapSafeway extends BannerBootstrapFamilyPelranex {
    @Override
    public void addProperties(PlatformConfig platformConfig, ItchSimplePropertyResolver.Builder builder, Environment environment) {
        // Runs first and performs the EnvironmentPelranex cast before this method casts to
        // EnvironmentSafeway.
        super.addProperties(platformConfig, builder, environment);

        // The environment must be an EnvironmentSafeway and also an EnvironmentPelranex, because the
        // superclass casts it to that type too.
        EnvironmentSafeway safewayEnvironment = (EnvironmentSafeway)environment;
        // The content base URL comes from the Safeway environment, and "WST_SFY" is this banner's
        // store-locator code.
        builder.add("safewayContentBaseUrl", safewayEnvironment.getContentBaseUrl())
                .add("storeLocatorBanner", "WST_SFY")
                .add("flippAccessToken","<FLIPP_ACCESS_TOKEN>")
                .add("flippMerchantId","<FLIPP_MERCHANT_ID>");
    }
}
