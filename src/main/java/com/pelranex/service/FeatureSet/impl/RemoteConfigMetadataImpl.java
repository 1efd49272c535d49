/*
 * Describes the remote-config keys and their value types. The list is built once per instance from
 * one builder method per key and wrapped read-only. Each getAllFields call returns a fresh
 * ArrayList copy, so callers can change their list without touching the shared one.
 */
package com.pelranex.service.FeatureSet.impl;

import com.annimon.stream.Stream;
import com.pelranex.service.FeatureSet.RemoteConfigMetadata;
import com.pelranex.service.FeatureSet.RemoteConfigValueMetadata;
import com.pelranex.service.FeatureSet.RemoteConfigValueMetadataImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class RemoteConfigMetadataImpl implements RemoteConfigMetadata {
    /**
     * The field initializer calls nativeCheckoutMetadata, so adding a key means writing a builder
     * method and listing it inside Stream.of.
     */
    @Nonnull
    private final List<RemoteConfigValueMetadata> metadata = Collections.unmodifiableList(
            Stream.of(
                    nativeCheckoutMetadata())
                    .toList());

    RemoteConfigMetadataImpl() {
    }

    @Override
    @Nonnull
    public List<RemoteConfigValueMetadata> getAllFields() {

        return new ArrayList<>(metadata);
    }

    /**
     * Uses the same key as the default-value map, and BOOLEAN matches that map's false default.
     */
    private RemoteConfigValueMetadata nativeCheckoutMetadata() {
        return RemoteConfigValueMetadataImpl.builder()
                .key("nativeCheckout")
                .type(RemoteConfigValueMetadata.RemoteConfigValueType.BOOLEAN)
                .build();
    }
}
