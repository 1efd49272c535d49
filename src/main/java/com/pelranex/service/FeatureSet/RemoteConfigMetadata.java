/*
 * Contract exposing the list of value metadata entries, each describing one configuration key.
 */
package com.pelranex.service.FeatureSet;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.Nonnull;

public interface RemoteConfigMetadata {
    @Nonnull
    @ObjectiveCName("allFields")
    List<RemoteConfigValueMetadata> getAllFields();
}
