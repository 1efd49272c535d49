/*
 * A mutable implementation of ValidateAirMilesResult that holds only the validity flag. It is
 * filled by a setter, by the fluent Builder, or by copying another ValidateAirMilesResult, and
 * ValidateAirMilesResultMapper builds it from JSON. Equality, hash and the text form all come from
 * that one flag.
 */
package com.pelranex.model.airmiles;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ValidateAirMilesResultImpl implements ValidateAirMilesResult, SCRATCHMutableCopyable<ValidateAirMilesResult> {
    /**
     * Package-private, and false until set.
     */
    boolean isValid;

    /**
     * source must be non-null, because copyFrom calls source.isValid().
     */
    public ValidateAirMilesResultImpl(ValidateAirMilesResult source) {
        this();
        copyFrom(source);
    }

    public ValidateAirMilesResultImpl() {
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    @ObjectiveCName("setIsValid:")
    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass() comparison, another ValidateAirMilesResult implementation with
        // the same flag is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        ValidateAirMilesResult that = (ValidateAirMilesResult) o;

        if (isValid() != that.isValid()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The result is 1 for true and 0 for false, since 31 * 0 adds nothing.
        int result = 0;
        result = 31 * result + (isValid() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ValidateAirMilesResult{");
        sb.append("isValid=").append(isValid);
        sb.append('}');
        return sb.toString();
    }

    public
    @Nonnull
    ValidateAirMilesResult validateNonnull() {
        // No field is listed as required, so the list is empty and the method returns this as is.
        List<String> nonnullFieldNames = new ArrayList<>();

        if (!nonnullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldNames, ", "));
        }

        return this;
    }

    @Override
    public
    @Nonnull
    ValidateAirMilesResultImpl newCopy() {
        return new ValidateAirMilesResultImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ValidateAirMilesResult source) {
        this.isValid = source.isValid();
    }

    public static
    @Nonnull
    Builder builder() {
        return new Builder();
    }

    public static
    @Nonnull
    Builder builder(
    @Nonnull ValidateAirMilesResult source) {
        return new Builder(source);
    }

    /**
     * build returns the single wrapped instance on each call, so later setter calls change results
     * that were already built.
     */
    public static class Builder {
        private final ValidateAirMilesResultImpl instance;

        public Builder() {
            this.instance = new ValidateAirMilesResultImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(
        @Nonnull ValidateAirMilesResult source) {
            this.instance = new ValidateAirMilesResultImpl(source);
        }

        @ObjectiveCName("isValid:")
        public Builder isValid(boolean isValid) {
            instance.setIsValid(isValid);
            return this;
        }

        public
        @Nonnull
        ValidateAirMilesResultImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * There is nothing to default, so this returns this; it is still the final step of build and
     * of the mapper's toObject.
     */
    public ValidateAirMilesResultImpl applyDefaults() {
        return this;
    }
}
