/*
 * Describes the two model properties of value metadata, key and type, each tied to its JSON name,
 * getter and setter names and value class. The constructor passes that fixed list, a prototype and
 * the nullable and read-only flags to SCRATCHBaseModelMeta.
 */
package com.pelranex.service.FeatureSet;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RemoteConfigValueMetadataMeta extends SCRATCHBaseModelMeta<RemoteConfigValueMetadataImpl> {
    public static final SCRATCHModelProperty<String> key = new SCRATCHModelProperty<String>("key", "getKey", "setKey", String.class);
    public static final SCRATCHModelProperty<RemoteConfigValueMetadata.RemoteConfigValueType> type = new SCRATCHModelProperty<RemoteConfigValueMetadata.RemoteConfigValueType>("type", "getType", "setType", RemoteConfigValueMetadata.RemoteConfigValueType.class);

    /**
     * Order is key, then type; the list is unmodifiable and shared by every instance of this
     * class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(key, type));

    public RemoteConfigValueMetadataMeta(RemoteConfigValueMetadataImpl prototype, boolean isNullable, boolean isReadOnly) {
        super(prototype, isNullable, isReadOnly, propertyFields);
    }
}
