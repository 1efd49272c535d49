/*
 * Mutable value object that holds the six nullable strings of a social-user authentication
 * request. Callers fill it through setters or the nested Builder, and copies go through copyFrom.
 * equals and hashCode read the same six getters in the same order, so equal instances also hash
 * alike. toString hides the password. Builder wraps one instance and changes it in place, and
 * build returns that same instance after applyDefaults, which leaves it as it is.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AuthenticateSocialUserRequestImpl implements AuthenticateSocialUserRequest, SCRATCHMutableCopyable<AuthenticateSocialUserRequest> {
    /**
     * Any of these fields may be null, and nothing in this class rejects a null value.
     */
    @Nullable String password;
    @Nullable String email;
    @Nullable String gigyaUserId;
    @Nullable String timestamp;
    @Nullable String userIdSignature;
    @Nullable String platform;

    /**
     * Runs the no-arg constructor and then copyFrom, so the new object starts with the source's
     * values but is a separate instance. Setters called on one afterwards do not change the other.
     */
    public AuthenticateSocialUserRequestImpl(@Nonnull AuthenticateSocialUserRequest instance) {
        this();
        copyFrom(instance);
    }

    public AuthenticateSocialUserRequestImpl() {
    }

    @Nullable
    @Override
    public String password() {
        return password;
    }

    @Nullable
    @Override
    public String email() {
        return email;
    }

    @Nullable
    @Override
    public String gigyaUserId() {
        return gigyaUserId;
    }

    @Nullable
    @Override
    public String timestamp() {
        return timestamp;
    }

    @Nullable
    @Override
    public String userIdSignature() {
        return userIdSignature;
    }

    @Nullable
    @Override
    public String platform() {
        return platform;
    }

    @ObjectiveCName("setPassword:")
    public void setPassword(@Nullable String password) {
        this.password = password;
    }

    @ObjectiveCName("setEmail:")
    public void setEmail(@Nullable String email) {
        this.email = email;
    }

    @ObjectiveCName("setGigyaUserId:")
    public void setGigyaUserId(@Nullable String gigyaUserId) {
        this.gigyaUserId = gigyaUserId;
    }

    @ObjectiveCName("setTimestamp:")
    public void setTimestamp(@Nullable String timestamp) {
        this.timestamp = timestamp;
    }

    @ObjectiveCName("setUserIdSignature:")
    public void setUserIdSignature(@Nullable String userIdSignature) {
        this.userIdSignature = userIdSignature;
    }

    @ObjectiveCName("setPlatform:")
    public void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass rather than using instanceof, an object is equal only to
        // another object of exactly this class, never to another implementation of the interface
        // that holds the same values.
        if (o == null || getClass() != o.getClass()) return false;
        AuthenticateSocialUserRequest that = (AuthenticateSocialUserRequest) o;
        // Each field check treats two nulls as equal and a null against a non-null as different.
        // The first mismatch returns false at once.
        if (password() != null ? !password().equals(that.password()) : that.password() != null)
            return false;
        if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
        if (gigyaUserId() != null ? !gigyaUserId().equals(that.gigyaUserId()) : that.gigyaUserId() != null)
            return false;
        if (timestamp() != null ? !timestamp().equals(that.timestamp()) : that.timestamp() != null)
            return false;
        if (userIdSignature() != null ? !userIdSignature().equals(that.userIdSignature()) : that.userIdSignature() != null)
            return false;
        return platform() != null ? platform().equals(that.platform()) : that.platform() == null;
    }

    @Override
    public int hashCode() {
        // Starts from 0 and folds in each field as 31 * result plus that field's hash, in the same
        // order equals uses. A null field adds 0, so an instance with every field null hashes to
        // 0, and one with only platform set hashes to platform's own hash.
        int result = 0;
        result = 31 * result + (password() != null ? password().hashCode() : 0);
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (gigyaUserId() != null ? gigyaUserId().hashCode() : 0);
        result = 31 * result + (timestamp() != null ? timestamp().hashCode() : 0);
        result = 31 * result + (userIdSignature() != null ? userIdSignature().hashCode() : 0);
        result = 31 * result + (platform() != null ? platform().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthenticateSocialUserRequest{" +
                "password=" + (password != null ? "***" : null) +
                ", email=" + email +
                ", gigyaUserId=" + gigyaUserId +
                ", timestamp=" + timestamp +
                ", userIdSignature=" + userIdSignature +
                ", platform=" + platform +
                '}';
    }

    @Nonnull
    public AuthenticateSocialUserRequest validateNonnull() {
        List<String> nulls = new ArrayList<String>();
        if (!nulls.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
        }
        return this;
    }

    @Nonnull
    public AuthenticateSocialUserRequestImpl newCopy() {
        return new AuthenticateSocialUserRequestImpl(this);
    }

    /**
     * Overwrites all six fields from the source's getters, with no merge: a null in the source
     * replaces a value that is already set here.
     */
    public void copyFrom(@Nonnull AuthenticateSocialUserRequest that) {
        this.password = that.password();
        this.email = that.email();
        this.gigyaUserId = that.gigyaUserId();
        this.timestamp = that.timestamp();
        this.userIdSignature = that.userIdSignature();
        this.platform = that.platform();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull AuthenticateSocialUserRequest instance) {
        return new Builder(instance);
    }

    /**
     * Each method writes straight into the single wrapped instance and returns the builder so
     * calls can be chained.
     */
    public static class Builder {
        private final AuthenticateSocialUserRequestImpl instance;

        public Builder() {
            instance = new AuthenticateSocialUserRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull AuthenticateSocialUserRequest instance) {
            this.instance = new AuthenticateSocialUserRequestImpl(instance);
        }

        @ObjectiveCName("password:")
        public Builder password(@Nullable String password) {
            instance.setPassword(password);
            return this;
        }

        @ObjectiveCName("email:")
        public Builder email(@Nullable String email) {
            instance.setEmail(email);
            return this;
        }

        @ObjectiveCName("gigyaUserId:")
        public Builder gigyaUserId(@Nullable String gigyaUserId) {
            instance.setGigyaUserId(gigyaUserId);
            return this;
        }

        @ObjectiveCName("timestamp:")
        public Builder timestamp(@Nullable String timestamp) {
            instance.setTimestamp(timestamp);
            return this;
        }

        @ObjectiveCName("userIdSignature:")
        public Builder userIdSignature(@Nullable String userIdSignature) {
            instance.setUserIdSignature(userIdSignature);
            return this;
        }

        @ObjectiveCName("platform:")
        public Builder platform(@Nullable String platform) {
            instance.setPlatform(platform);
            return this;
        }

        @Nonnull
        public AuthenticateSocialUserRequestImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Runs from build and from the mapper once the fields are set. Here it changes nothing and
     * returns this instance.
     */
    public AuthenticateSocialUserRequestImpl applyDefaults() {
        return this;
    }
}
