/*
 * Mutable model pairing a primitive boolean value with a type string, filled through setters,
 * through the nested Builder, or by copying another BooleanAttribute. The copy constructor,
 * newCopy and Builder(source) each run copyFrom on a fresh instance, so the result is separate
 * from its source. A new instance starts with value false and type null, the Java field defaults.
 * Equality and hashing cover both fields, and equals also demands the same runtime class.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class BooleanAttributeImpl implements com.pelranex.model.BooleanAttribute, com.dralanor.scratch.model.SCRATCHMutableCopyable<com.pelranex.model.BooleanAttribute> {

    public BooleanAttributeImpl(com.pelranex.model.BooleanAttribute booleanAttribute) {
        this();
        copyFrom(booleanAttribute);
    }

    public BooleanAttributeImpl() {
    }

    /**
     * Primitive, so it is never null, and equals, hashCode and copyFrom need no null check for it.
     */
    boolean value;

    @Override
    public boolean value() {
        return value;
    }

    String type;

    @Override
    public String type() {
        return type;
    }

    @com.google.j2objc.annotations.ObjectiveCName("setValue:")
    public void setValue(boolean value) {
        this.value = value;
    }

    @com.google.j2objc.annotations.ObjectiveCName("setType:")
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing getClass means an instance of any other BooleanAttribute class never compares
        // equal.
        if (object == null || this.getClass() != object.getClass()) return false;
        com.pelranex.model.BooleanAttribute booleanAttribute = (com.pelranex.model.BooleanAttribute) object;
        if (value() != booleanAttribute.value()) return false;
        // Null-safe: two null types are equal, while a null and a non-null type are not.
        if (type() != null ? !type().equals(booleanAttribute.type()) : booleanAttribute.type() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Folds true to 1 and false to 0 first, then the next line adds the type hash with a
        // factor of 31. Example: value true and type null give 1*31+0 = 31, and value false with
        // type null gives 0.
        hash += (value() ? 1 : 0);
        hash = hash * 31 + (type() != null ? type().hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return new StringBuilder()
         .append("BooleanAttribute{")
         .append("value=").append(value)
         .append(", type=").append(type)
         .append('}')
         .toString();
    }

    @Nonnull
    public com.pelranex.model.BooleanAttribute validateNonnull() {
        List<String> illegalNullFields = new ArrayList<>();
        if (!illegalNullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(illegalNullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public BooleanAttributeImpl newCopy() {
        return new BooleanAttributeImpl(this);
    }

    public void copyFrom(@Nonnull com.pelranex.model.BooleanAttribute booleanAttribute) {
        // Copies both fields; the String reference can be shared because Strings are immutable.
        this.value = booleanAttribute.value();
        this.type = booleanAttribute.type();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull com.pelranex.model.BooleanAttribute booleanAttribute) {
        return new Builder(booleanAttribute);
    }

    /**
     * Wraps one instance for its whole life, and value and type write straight into it.
     */
    public static class Builder {

        private final com.pelranex.model.BooleanAttributeImpl instance;

        public Builder() {
            this.instance = new com.pelranex.model.BooleanAttributeImpl();
        }

        @com.google.j2objc.annotations.ObjectiveCName("builderFrom:")
        public Builder(@Nonnull com.pelranex.model.BooleanAttribute booleanAttribute) {
            this.instance = new com.pelranex.model.BooleanAttributeImpl(booleanAttribute);
        }

        @com.google.j2objc.annotations.ObjectiveCName("value:")
        public Builder value(boolean value) {
            instance.setValue(value);
            return this;
        }

        @com.google.j2objc.annotations.ObjectiveCName("type:")
        public Builder type(String type) {
            instance.setType(type);
            return this;
        }


        @Nonnull
        public com.pelranex.model.BooleanAttributeImpl build() {
            // Returns the wrapped instance, not a copy, so the builder and the built object share
            // state.
            return instance.applyDefaults();
        }
    }

    public com.pelranex.model.BooleanAttributeImpl applyDefaults() {
        return this;
    }


}
