/*
 * Pairs a primitive int with a type name behind the read-only attribute interface, set through
 * setters, a copy constructor or a fluent builder. copyFrom reads both values through the
 * interface, so any IntegerAttribute can seed a copy, and copies share nothing mutable. Equality
 * and hashing use both fields and require the exact same class.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable integer attribute. The value stays 0 until set.
 */
public class IntegerAttributeImpl implements IntegerAttribute, SCRATCHMutableCopyable<IntegerAttribute> {
    /**
     * Primitive, so it can never be null; a 0 set on purpose cannot be told apart from one never
     * set.
     */
    int value;
    String type;

    public IntegerAttributeImpl(IntegerAttribute other) {
        this();
        copyFrom(other);
    }

    public IntegerAttributeImpl() {
    }

    @Override
    public int value() {
        return value;
    }

    @Override
    public String type() {
        return type;
    }

    @ObjectiveCName("setValue:")
    public void setValue(int value) {
        this.value = value;
    }

    @ObjectiveCName("setType:")
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IntegerAttribute that = (IntegerAttribute) o;
        // Compared with != because the value is primitive; only the type needs the null-aware
        // check.
        if (value() != that.value()) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The int is used as its own hash: value 5 with no type gives 31*0 + 5 = 5, then 31*5 + 0
        // = 155.
        result = 31 * result + value();
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IntegerAttribute{"
                + "value=" + value
                + ", type=" + type
                + "}";
    }

    @Nonnull
    public IntegerAttribute validateNonnull() {
        // No field is listed as required, so the list stays empty and the method returns this.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public IntegerAttributeImpl newCopy() {
        return new IntegerAttributeImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull IntegerAttribute other) {
        // The int is copied by value and the string is an immutable reference, so the copy is
        // independent of the source.
        value = other.value();
        type = other.type();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull IntegerAttribute other) {
        return new Builder(other);
    }

    public IntegerAttributeImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final IntegerAttributeImpl instance;

        public Builder() {
            instance = new IntegerAttributeImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull IntegerAttribute other) {
            instance = new IntegerAttributeImpl(other);
        }

        @ObjectiveCName("value:")
        public Builder value(int value) {
            instance.setValue(value);
            return this;
        }

        @ObjectiveCName("type:")
        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public IntegerAttributeImpl build() {
            return instance.applyDefaults();
        }
    }
}
