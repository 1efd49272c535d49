/*
 * Describes the two string properties of TokenRequestBodyImpl, handle and platform, each by name,
 * setter name and value type, and passes them as a fixed list to the base model meta wrapped
 * around one entry.
 */
package com.pelranex.model;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class TokenRequestBodyMeta extends SCRATCHBaseModelMeta<TokenRequestBodyImpl> {
    public static final SCRATCHModelProperty<String> handle = new SCRATCHModelProperty<>("handle", "handle", "setHandle", java.lang.String.class);
    public static final SCRATCHModelProperty<String> platform = new SCRATCHModelProperty<>("platform", "platform", "setPlatform", java.lang.String.class);

    /**
     * Wrapped unmodifiable, so the shared static list cannot be changed through this field.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(handle,platform));

    public TokenRequestBodyMeta(@Nonnull TokenRequestBodyImpl entry, boolean init, boolean shouldApplyDefaults) {
        super(entry, init, shouldApplyDefaults, propertyFields);
    }
}
