package com.pelranex.bootstrap;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.pelranex.Constants;

import javax.annotation.Nonnull;

/**
 * Reads the platform values Bootstrap put into the property resolver.
 */
public final class PropertyResolverUtils {

    private PropertyResolverUtils() {}

    /**
     * The platform's privacySettingsActive; false when it was never set.
     */
    public static boolean arePrivacySettingsActive(@Nonnull ItchPropertyResolver propertyResolver) {
        return Boolean.parseBoolean(propertyResolver.resolve("{" + Constants.PRIVACY_SETTINGS_ACTIVE + "}"));
    }
}
