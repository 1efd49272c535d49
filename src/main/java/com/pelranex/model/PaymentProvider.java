/*
 * Read-only contract for a provider's id and name, both annotated non-null.
 */
package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface PaymentProvider extends Serializable {
    @Nonnull String id();
    @Nonnull String name();
}
