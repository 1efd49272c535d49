/*
 * Holds a substitution option, made of a value string and a display name, behind the read-only
 * SubstitutionOption interface. Both fields are annotated as required, but the setters, the copy
 * constructor and the Builder store whatever they are given, and only validateNonnull checks for
 * nulls. The nested Builder writes into one instance, and build returns it after applyDefaults,
 * which changes nothing here.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class SubstitutionOptionImpl implements SubstitutionOption, SCRATCHMutableCopyable<SubstitutionOption> {
    @Nonnull String value;
    @Nonnull String displayName;

    public SubstitutionOptionImpl(@Nonnull SubstitutionOption copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    /**
     * Package-private, so code outside this package creates instances through the builder or the
     * copy constructor.
     */
    SubstitutionOptionImpl() {
    }

    @Nonnull
    @Override
    public String value() {
        return this.value;
    }

    @Nonnull
    @Override
    public String displayName() {
        return this.displayName;
    }

    @ObjectiveCName("setValue:")
    public void setValue(@Nonnull String value) {
        this.value = value;
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(@Nonnull String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Requires a matching runtime class, so equality holds only between two
        // SubstitutionOptionImpl objects with equal value and displayName.
        if (object == null || getClass() != object.getClass()) return false;

        SubstitutionOption that = (SubstitutionOption) object;

        if (value() != null ? !value().equals(that.value()) : that.value() != null)
            return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: value "a" and displayName "b" give 31*(31*0+97)+98 = 3105.
        result = 31 * result + (value() != null ? value().hashCode() : 0);
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "SubstitutionOption{" +
                "value=" + value +
                ", displayName=" + displayName +
                '}';
    }

    @Nonnull
    public SubstitutionOption validateNonnull() {
        // Collects every null required field before throwing, so one message names all of them.
        // With both fields null it reads "Null nonnull fields: value, displayName".
        List<String> nullFields = new ArrayList<String>();
        if (value() == null) {
            nullFields.add("value");
        }
        if (displayName() == null) {
            nullFields.add("displayName");
        }

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public SubstitutionOptionImpl newCopy() {
        return new SubstitutionOptionImpl(this);
    }

    public void copyFrom(@Nonnull SubstitutionOption copyFrom) {
        // Copies both references. They are immutable Strings, so nothing else needs copying.
        value = copyFrom.value();
        displayName = copyFrom.displayName();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull SubstitutionOption copyFrom) {
        return new Builder(copyFrom);
    }

    public SubstitutionOptionImpl applyDefaults() {
        return this;
    }

    /**
     * Names the same two fields that validateNonnull checks.
     */
    @SCRATCHBuilderCheck(value = { "value", "displayName" })
    public static class Builder {
        private final SubstitutionOptionImpl instance;

        public Builder() {
            instance = new SubstitutionOptionImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull SubstitutionOption copyFrom) {
            instance = new SubstitutionOptionImpl(copyFrom);
        }

        @ObjectiveCName("value:")
        public Builder value(@Nonnull String value) {
            instance.setValue(value);
            return this;
        }

        @ObjectiveCName("displayName:")
        public Builder displayName(@Nonnull String displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        @Nonnull
        public SubstitutionOptionImpl build() {
            return instance.applyDefaults();
        }
    }
}
