package com.dralanor.scratch.core.entity;

import javax.annotation.Nonnull;

/**
 * A value known by a string key, usually an enum constant.
 */
public interface SCRATCHKeyType {
    @Nonnull
    String getKey();
}
