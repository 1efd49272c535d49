/*
 * Mutable implementation of the string-list attribute, with value-based equality, a copy
 * constructor and a fluent Builder. The copy constructor, newCopy and Builder(other) all go
 * through copyFrom, which assigns both fields from the source. Builder writes through the setters
 * into one instance, which build hands back after applyDefaults; applyDefaults changes nothing.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable list-of-strings attribute. The list is shared with the caller, not copied.
 */
public class StringArrayAttributeImpl implements StringArrayAttribute, SCRATCHMutableCopyable<StringArrayAttribute> {
    List<String> value;
    String type;

    public StringArrayAttributeImpl(StringArrayAttribute other) {
        this();
        copyFrom(other);
    }

    public StringArrayAttributeImpl() {
    }

    @Override
    public List<String> value() {
        return value;
    }

    @Override
    public String type() {
        return type;
    }

    @ObjectiveCName("setValue:")
    public void setValue(List<String> value) {
        this.value = value;
    }

    @ObjectiveCName("setType:")
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so only another StringArrayAttributeImpl can be equal; value and type are
        // compared null-safely, and two nulls count as equal.
        if (o == null || getClass() != o.getClass()) return false;
        StringArrayAttribute that = (StringArrayAttribute) o;
        if (value() != null ? !value().equals(that.value()) : that.value() != null) return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31 * result + hash; for value null and type "a" the result is
        // 31*0+0 = 0, then 31*0+97 = 97.
        int result = 0;
        result = 31 * result + (value() != null ? value().hashCode() : 0);
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the fields directly; for an ArrayList of a and b with type t this gives
        // StringArrayAttribute{value=[a, b], type=t}.
        return "StringArrayAttribute{"
                + "value=" + value
                + ", type=" + type
                + "}";
    }

    @Nonnull
    public StringArrayAttribute validateNonnull() {
        // No field here is checked, so nullFields stays empty and this is returned.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public StringArrayAttributeImpl newCopy() {
        return new StringArrayAttributeImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull StringArrayAttribute other) {
        // Reading through the other object's accessors lets any StringArrayAttribute
        // implementation be the source; a null other throws NullPointerException here.
        value = other.value();
        type = other.type();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull StringArrayAttribute other) {
        return new Builder(other);
    }

    /**
     * Neither field gets a default, so any field left unset is still null after build.
     */
    public StringArrayAttributeImpl applyDefaults() {
        return this;
    }

    /**
     * Each builder owns a single instance for its whole life, and its fluent calls change that
     * instance directly.
     */
    public static class Builder {
        private final StringArrayAttributeImpl instance;

        public Builder() {
            instance = new StringArrayAttributeImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull StringArrayAttribute other) {
            instance = new StringArrayAttributeImpl(other);
        }

        @ObjectiveCName("value:")
        public Builder value(List<String> value) {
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
        public StringArrayAttributeImpl build() {
            return instance.applyDefaults();
        }
    }
}
