/*
 * Holds the outcome of a card number check as a validity flag plus an optional message. Objects
 * are filled by setters, by the fluent Builder, or by copying any ValidateCardNumberResponse, and
 * ValidateCardNumberResponseMapper builds them from JSON. The Builder and the mapper both finish
 * through applyDefaults. Equality, hashing and the text form all use both fields.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ValidateCardNumberResponseImpl implements ValidateCardNumberResponse, SCRATCHMutableCopyable<ValidateCardNumberResponse> {
    /**
     * These fields are package-private, so code in this package can set them directly; they stay
     * false and null until set.
     */
    boolean isValid;
    String validationMessage;

    /**
     * source must be non-null, because copyFrom calls its accessors; the message String reference
     * is shared, not duplicated.
     */
    public ValidateCardNumberResponseImpl(ValidateCardNumberResponse source) {
        this();
        copyFrom(source);
    }

    public ValidateCardNumberResponseImpl() {
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    @Override
    public String validationMessage() {
        return validationMessage;
    }

    @ObjectiveCName("setIsValid:")
    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    @ObjectiveCName("setValidationMessage:")
    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass() test, another implementation of the interface with the same
        // values is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        ValidateCardNumberResponse that = (ValidateCardNumberResponse) o;

        if (isValid() != that.isValid()) return false;
        // Two null messages count as equal, but a null message never equals an empty one.
        if (validationMessage() != null ? !validationMessage().equals(that.validationMessage()) : that.validationMessage() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: isValid true with a null message gives 31 * (31 * 0 + 1) + 0 = 31.
        result = 31 * result + (isValid() ? 1 : 0);
        result = 31 * result + (validationMessage() != null ? validationMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ValidateCardNumberResponse{");
        sb.append("isValid=").append(isValid);
        sb.append(", validationMessage=").append(validationMessage);
        sb.append('}');
        return sb.toString();
    }

    public
    @Nonnull
    ValidateCardNumberResponse validateNonnull() {
        // No field is listed as required, so the list stays empty and the method returns this.
        List<String> nonnullFieldNames = new ArrayList<>();

        if (!nonnullFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldNames, ", "));
        }

        return this;
    }

    @Override
    public
    @Nonnull
    ValidateCardNumberResponseImpl newCopy() {
        return new ValidateCardNumberResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ValidateCardNumberResponse source) {
        this.isValid = source.isValid();
        this.validationMessage = source.validationMessage();
    }

    public static
    @Nonnull
    Builder builder() {
        return new Builder();
    }

    public static
    @Nonnull
    Builder builder(
    @Nonnull ValidateCardNumberResponse source) {
        return new Builder(source);
    }

    /**
     * Wraps one instance made up front. Setters mutate it, and build returns that same object
     * every time, so calls made after build change results already handed out.
     */
    public static class Builder {
        private final ValidateCardNumberResponseImpl instance;

        public Builder() {
            this.instance = new ValidateCardNumberResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(
        @Nonnull ValidateCardNumberResponse source) {
            this.instance = new ValidateCardNumberResponseImpl(source);
        }

        @ObjectiveCName("isValid:")
        public Builder isValid(boolean isValid) {
            instance.setIsValid(isValid);
            return this;
        }

        @ObjectiveCName("validationMessage:")
        public Builder validationMessage(String validationMessage) {
            instance.setValidationMessage(validationMessage);
            return this;
        }

        public
        @Nonnull
        ValidateCardNumberResponseImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * No field has a default, so the instance comes back unchanged; this is still the last step of
     * build and of the mapper's toObject.
     */
    public ValidateCardNumberResponseImpl applyDefaults() {
        return this;
    }
}
