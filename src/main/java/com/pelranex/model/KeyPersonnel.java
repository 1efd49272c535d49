package com.pelranex.model;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * A store's key person (custom profile), named in the store's KeyPersonnels property.
 */
public interface KeyPersonnel extends Serializable {
    @Nullable String id();
    @Nullable String entityTypeName();
    @Nullable PropertyBag propertyBag();

    interface PropertyBag extends Serializable {
        @Nullable String firstName();
        @Nullable String lastName();
        @Nullable String jobTitle();
    }
}
