/*
 * Holds the single type value of a custom attribute in a mutable object that callers read through
 * the CustomAttribute interface. The value comes in through setType, through copyFrom from another
 * CustomAttribute, or through the nested Builder. The Builder fills one instance and returns it
 * after applyDefaults. equals and hashCode depend on type alone.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CustomAttributeImpl implements CustomAttribute, SCRATCHMutableCopyable<CustomAttribute> {

    /**
     * The field is package-private, so other classes in this package can read or assign it without
     * the setter.
     */
    String type;

    /**
     * A null model makes copyFrom throw a NullPointerException.
     */
    public CustomAttributeImpl(CustomAttribute model) {
        this();
        copyFrom(model);
    }

    public CustomAttributeImpl() {
    }

    @Override
    public String type() {
        return type;
    }

    @ObjectiveCName("setType:")
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this class can be equal. A different CustomAttribute
        // implementation with the same type is not equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        CustomAttribute that = (CustomAttribute) o;

        //noinspection SimplifiableIfStatement
        return type() != null ? type().equals(that.type()) : that.type() == null;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With one field the result is just the type's hash. For example, type "A" gives 31 * 0 +
        // 65 = 65, and a null type gives 0.
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomAttribute{" +
            "type=" + type +
            '}';
    }

    @Nonnull
    public CustomAttribute validateNonnull() {
        // The list stays empty, so this always returns this.
        List<String> nullFields = new ArrayList<String>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public CustomAttributeImpl newCopy() {
        // The copy shares the same String reference for type.
        return new CustomAttributeImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CustomAttribute dataContainer) {
        // Overwrites type even when the source's type is null.
        this.type = dataContainer.type();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CustomAttribute dataContainer) {
        return new Builder(dataContainer);
    }

    /**
     * The builder keeps one instance for its whole life, so each call to build returns that same
     * object.
     */
    public static class Builder {

        private final CustomAttributeImpl instance;

        public Builder() {
            this.instance = new CustomAttributeImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CustomAttribute dataContainer) {
            this.instance = new CustomAttributeImpl(dataContainer);
        }

        @ObjectiveCName("type:")
        public Builder type(String type) {
            this.instance.setType(type);
            return this;
        }

        @Nonnull
        public CustomAttributeImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Sets nothing and returns this, so build returns the builder's own instance.
     */
    public CustomAttributeImpl applyDefaults() {

        return this;
    }
}
