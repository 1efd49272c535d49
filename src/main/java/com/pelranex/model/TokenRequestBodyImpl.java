/*
 * Holds a token request's handle and platform strings behind the TokenRequestBody interface, with
 * setters, value equality and a copy constructor. The nested Builder sets fields on one instance,
 * and build returns that instance. Neither field is required, so validateNonnull and applyDefaults
 * leave every object as it is.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class TokenRequestBodyImpl implements TokenRequestBody, SCRATCHMutableCopyable<TokenRequestBody> {
    String handle;
    String platform;

    /**
     * The source must not be null, because copyFrom calls its getters at once.
     */
    public TokenRequestBodyImpl(TokenRequestBody copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    public TokenRequestBodyImpl() {
    }

    @Override
    public String handle() {
        return this.handle;
    }

    @Override
    public String platform() {
        return this.platform;
    }

    @ObjectiveCName("setHandle:")
    public void setHandle(String handle) {
        this.handle = handle;
    }

    @ObjectiveCName("setPlatform:")
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Requires the same runtime class, so objects of another TokenRequestBody implementation
        // never compare equal to this one.
        if (object == null || getClass() != object.getClass()) return false;

        TokenRequestBody that = (TokenRequestBody) object;

        if (handle() != null ? !handle().equals(that.handle()) : that.handle() != null)
            return false;
        if (platform() != null ? !platform().equals(that.platform()) : that.platform() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: handle null and platform "a" give 31*0+0 = 0, then 31*0+97 = 97.
        result = 31 * result + (handle() != null ? handle().hashCode() : 0);
        result = 31 * result + (platform() != null ? platform().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, printing null for unset ones.
        return "TokenRequestBody{" +
                "handle=" + handle +
                ", platform=" + platform +
                '}';
    }

    @Nonnull
    public TokenRequestBody validateNonnull() {
        // Nothing is added to the list because neither field is required, so this always returns
        // this.
        List<String> nullFields = new ArrayList<String>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public TokenRequestBodyImpl newCopy() {
        return new TokenRequestBodyImpl(this);
    }

    public void copyFrom(@Nonnull TokenRequestBody copyFrom) {
        // A plain reference copy is enough; both fields are immutable Strings, so the copy is
        // independent.
        handle = copyFrom.handle();
        platform = copyFrom.platform();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull TokenRequestBody copyFrom) {
        return new Builder(copyFrom);
    }

    /**
     * No defaults exist for this type, so the object is returned unchanged.
     */
    public TokenRequestBodyImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final TokenRequestBodyImpl instance;

        public Builder() {
            instance = new TokenRequestBodyImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull TokenRequestBody copyFrom) {
            instance = new TokenRequestBodyImpl(copyFrom);
        }

        @ObjectiveCName("handle:")
        public Builder handle(String handle) {
            instance.setHandle(handle);
            return this;
        }

        @ObjectiveCName("platform:")
        public Builder platform(String platform) {
            instance.setPlatform(platform);
            return this;
        }

        @Nonnull
        public TokenRequestBodyImpl build() {
            return instance.applyDefaults();
        }
    }
}
