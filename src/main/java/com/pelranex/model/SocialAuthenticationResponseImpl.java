/*
 * Mutable implementation of SocialAuthenticationResponse that holds the success flag and the
 * customer id, with value-based equality, copying and a fluent Builder. The copy constructor and
 * newCopy both go through copyFrom. The Builder owns one instance, fills it through the setters
 * and returns that same instance from build after calling applyDefaults, which returns the object
 * unchanged.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class SocialAuthenticationResponseImpl implements SocialAuthenticationResponse, SCRATCHMutableCopyable<SocialAuthenticationResponse> {
    /**
     * Package-private, so code in the same package can set the fields directly; the fields start
     * as false and null.
     */
    boolean success;
    String customerId;

    /**
     * Runs the no-argument constructor and then copyFrom, so object must not be null, because
     * copyFrom calls its accessors.
     */
    public SocialAuthenticationResponseImpl(SocialAuthenticationResponse object) {
        this();
        copyFrom(object);
    }

    public SocialAuthenticationResponseImpl() {
    }

    public boolean success() {
        return success;
    }

    public String customerId() {
        return customerId;
    }

    @ObjectiveCName("setSuccess:")
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @ObjectiveCName("setCustomerId:")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes are compared with getClass, an instance of a subclass is never equal to
        // an instance of this class, even when the values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SocialAuthenticationResponse that = (SocialAuthenticationResponse) o;

        if (success() != that.success()) {
            return false;
        }
        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For example, success true with a null customerId gives 31*1 + 0 = 31, and success false
        // with a null customerId gives 0.
        int result = (success() ? 1 : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null customerId prints as the text null.
        return "SocialAuthenticationResponse{" +
                "success=" + success +
                ", customerId=" + customerId +
                "}";
    }

    @Nonnull
    public SocialAuthenticationResponse validateNonnull() {
        // Nothing is ever added to fieldNames, because no field here is checked, so the method
        // never throws and returns this.
        List<String> fieldNames = new ArrayList<>();
        if (!fieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(fieldNames, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public SocialAuthenticationResponseImpl newCopy() {
        return new SocialAuthenticationResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull SocialAuthenticationResponse object) {
        this.success = object.success();
        this.customerId = object.customerId();
    }

    // CHECKSTYLE:OFF
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }
    
    @Nonnull
    public static Builder builder(@Nonnull SocialAuthenticationResponse value) {
        return new Builder(value);
    }
    
    public SocialAuthenticationResponseImpl applyDefaults() {
        return this;
    }

    /**
     * Every setter call changes the one instance, and build returns that instance rather than a
     * copy. Calling a setter after build therefore also changes the object that was already built.
     */
    public static class Builder {
        private final SocialAuthenticationResponseImpl instance;

        public Builder() {
            this.instance = new SocialAuthenticationResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull SocialAuthenticationResponse existingInstance) {
            this.instance = new SocialAuthenticationResponseImpl(existingInstance);
        }

        @ObjectiveCName("success:")
        public Builder success(boolean success) {
            this.instance.setSuccess(success);
            return this;
        }

        @ObjectiveCName("customerId:")
        public Builder customerId(String customerId) {
            this.instance.setCustomerId(customerId);
            return this;
        }

        @Nonnull
        public SocialAuthenticationResponseImpl build() {
            return this.instance.applyDefaults();
        }
    }
    // CHECKSTYLE:ON
}
