/*
 * Adds this banner's fixed values to the property builder after the parent bootstrap's own: a
 * store-locator banner name and the two flipp keys, which share one value.
 */
package com.pelranex.bootstrap.thriftyfoods;

import com.dralanor.itch.core.property.ItchSimplePropertyResolver;
import com.pelranex.bootstrap.PlatformConfig;
import com.pelranex.bootstrap.overture.BannerBootstrapOverture;
import com.pelranex.environment.Environment;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BannerBootstrapTFS extends BannerBootstrapOverture {

    @Override
    public void addProperties(PlatformConfig config, ItchSimplePropertyResolver.Builder builder, Environment environment) {
        // The parent's properties go into the same builder first, and these three keys are chained
        // on after them.
        super.addProperties(config, builder, environment);

        builder.add("storeLocatorBanner", "ThriftyFoods")
               .add("flippAccessToken", "thriftyfoods")
               .add("flippMerchantId", "thriftyfoods");
    }
}
