/*
 * Serializable option pairing a non-null value with a non-null display name.
 */
package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface SubstitutionOption extends Serializable {
    @Nonnull String value();
    @Nonnull String displayName();
}
