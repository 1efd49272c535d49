/*
 * Describes one configuration value by a key and one of four value types, both marked non-null;
 * the ObjectiveCName annotations set the names these members take when translated by j2objc.
 */
package com.pelranex.service.FeatureSet;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface RemoteConfigValueMetadata {
    @Nonnull
    @ObjectiveCName("key")
    String getKey();

    @Nonnull
    @ObjectiveCName("type")
    RemoteConfigValueType getType();

    @ParametersAreNonnullByDefault
    public static enum RemoteConfigValueType {
        STRING,
        DOUBLE,
        LONG,
        BOOLEAN
    }
}
