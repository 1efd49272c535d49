/*
 * Holds a localizable value and a type string as a mutable value object that can also be built,
 * compared and copied. Instances start empty, come from the copy constructor, or come from
 * Builder, which sets fields on one held instance and hands it out from build. Copying goes
 * through copyFrom, which gives the copy its own LocalizableStringImpl while sharing the type
 * string, since strings are immutable. equals and hashCode both read the two fields through the
 * accessors, so they stay consistent.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class LocalizedStringAttributeImpl implements LocalizedStringAttribute, SCRATCHMutableCopyable<LocalizedStringAttribute> {
    LocalizableString value;

    String type;

    /**
     * Creates a copy of the supplied {@code LocalizedStringAttribute}.
     */
    public LocalizedStringAttributeImpl(LocalizedStringAttribute object) {
        // Fields start null and copyFrom then fills both; a null object throws
        // NullPointerException when its accessors are called.
        this();
        copyFrom(object);
    }

    public LocalizedStringAttributeImpl() {
    }

    @Override
    public LocalizableString value() {
        return value;
    }

    @Override
    public String type() {
        return type;
    }

    @ObjectiveCName("setValue:")
    public void setValue(LocalizableString value) {
        this.value = value;
    }

    @ObjectiveCName("setType:")
    public void setType(String type) {
        this.type = type;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means another LocalizedStringAttribute implementation with the
        // same values is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        LocalizedStringAttribute that = (LocalizedStringAttribute) o;

        if (this.value() != null ? !this.value().equals(that.value()) : that.value() != null) {
            return false;
        }
        if (this.type() != null ? !this.type().equals(that.type()) : that.type() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Combines the two hashes with the usual 31 multiplier in the same field order as equals;
        // both fields null gives 0, and equal objects always get equal hashes.
        result = 31 * result + (this.value() != null ? this.value().hashCode() : 0);
        result = 31 * result + (this.type() != null ? this.type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocalizedStringAttribute{" +
                "value=" + value +
                ", type=" + type +
                '}';
    }

    @Nonnull
    public LocalizedStringAttribute validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public LocalizedStringAttributeImpl newCopy() {
        return new LocalizedStringAttributeImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull LocalizedStringAttribute source) {
        // Builds a new LocalizableStringImpl from the source value so the copy doesn't share that
        // object; a null value stays null.
        value = source.value() == null ? null : new LocalizableStringImpl(source.value());
        type = source.type();
    }

    /** 
     * @return a new {@code Builder} instance to build {@code LocalizedStringAttribute} objects.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * @return a new {@code Builder} instance prefilled with the value of the supplied {@code source}.
     */
    @Nonnull
    public static Builder builder(@Nonnull LocalizedStringAttribute source) {
        return new Builder(source);
    }

    public LocalizedStringAttributeImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final LocalizedStringAttributeImpl instance;

        public Builder() {
            instance = new LocalizedStringAttributeImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull LocalizedStringAttribute source) {
            instance = new LocalizedStringAttributeImpl(source);
        }

        @ObjectiveCName("value:")
        public Builder value(LocalizableString value) {
            instance.setValue(value);
            return this;
        }

        @ObjectiveCName("type:")
        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        @Nonnull
        public LocalizedStringAttributeImpl build() {
            // Returns the same instance the builder has been setting, so a second build yields
            // that same object and later setter calls on this builder change it too.
            return instance.applyDefaults();
        }
    }
}
