/*
 * Mutable implementation of SocialUserRequest holding five nullable strings, filled through
 * setters, the copy constructor, copyFrom or the nested Builder. equals and hashCode both cover
 * the same five fields, so an instance works as a map key only while no setter runs on it. newCopy
 * and the copy constructor both go through copyFrom. The Builder wraps one instance, and build
 * returns that instance after applyDefaults.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Implements both the read-only interface and the copyable contract, so a caller holding only the
 * interface can still get a separate mutable instance through newCopy.
 */
@SuppressWarnings("all")
public class SocialUserRequestImpl implements SocialUserRequest, SCRATCHMutableCopyable<SocialUserRequest> {

    /**
     * Package-private fields with no null or format checks; any of the five may hold null, and the
     * accessors return them as stored.
     */
    String email;

    String gigyaUserId;

    String platform;

    String timestamp;

    String userIdSignature;

    /**
     * Runs the no-argument constructor, then copies all five values from model; a null model fails
     * with NullPointerException inside copyFrom.
     */
    public SocialUserRequestImpl(SocialUserRequest model) {
        this();

        copyFrom(model);
    }

    public SocialUserRequestImpl() {
    }

    @Override
    public String email() {
        return this.email;
    }

    @Override
    public String gigyaUserId() {
        return this.gigyaUserId;
    }

    @Override
    public String timestamp() {
        return this.timestamp;
    }

    @Override
    public String userIdSignature() {
        return this.userIdSignature;
    }

    @Override
    public String platform() {
        return this.platform;
    }

    @ObjectiveCName("setEmail:")
    public void setEmail(String email) {
        this.email = email;
    }

    @ObjectiveCName("setGigyaUserId:")
    public void setGigyaUserId(String gigyaUserId) {
        this.gigyaUserId = gigyaUserId;
    }

    @ObjectiveCName("setTimestamp:")
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @ObjectiveCName("setUserIdSignature:")
    public void setUserIdSignature(String userIdSignature) {
        this.userIdSignature = userIdSignature;
    }

    @ObjectiveCName("setPlatform:")
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another SocialUserRequestImpl can be equal, never a
        // different SocialUserRequest implementation with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        // Each field is compared null-safely: two nulls match, and a null against a non-null does
        // not match.
        SocialUserRequest that = (SocialUserRequest) o;
        if (email() != null ? !email().equals(that.email()) : that.email() != null)
            return false;
        if (gigyaUserId() != null ? !gigyaUserId().equals(that.gigyaUserId()) : that.gigyaUserId() != null)
            return false;
        if (timestamp() != null ? !timestamp().equals(that.timestamp()) : that.timestamp() != null)
            return false;
        if (userIdSignature() != null ? !userIdSignature().equals(that.userIdSignature()) : that.userIdSignature() != null)
            return false;
        if (platform() != null ? !platform().equals(that.platform()) : that.platform() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields that equals checks, in the same order, with a null counting
        // as 0; with only platform set to "a" the result is 97, and with only email set to "a" it
        // is 97 times 31 to the fourth, which is 89581537.
        int result = 0;
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (gigyaUserId() != null ? gigyaUserId().hashCode() : 0);
        result = 31 * result + (timestamp() != null ? timestamp().hashCode() : 0);
        result = 31 * result + (userIdSignature() != null ? userIdSignature().hashCode() : 0);
        result = 31 * result + (platform() != null ? platform().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so a null value appears as the text null.
        return "SocialUserRequest{" +
                "email=" + email +
                ", gigyaUserId=" + gigyaUserId +
                ", timestamp=" + timestamp +
                ", userIdSignature=" + userIdSignature +
                ", platform=" + platform +
                "}";
    }

    @Nonnull
    public SocialUserRequest validateNonnull() {
        List<String> nullNonnull = new ArrayList<String>();

        if (!nullNonnull.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnull, ", "));
        }

        return this;
    }

    @Override @Nonnull
    public SocialUserRequestImpl newCopy() {
        return new SocialUserRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull SocialUserRequest model) {
        this.email = model.email();
        this.gigyaUserId = model.gigyaUserId();
        this.timestamp = model.timestamp();
        this.userIdSignature = model.userIdSignature();
        this.platform = model.platform();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull SocialUserRequest model) {
        return new Builder(model);
    }

    /**
     * Wraps a single instance created in the constructor; each setter writes into it immediately
     * and returns the builder for chaining.
     */
    public static class Builder {
        private final SocialUserRequestImpl instance;

        public Builder() {
            this.instance = new SocialUserRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull SocialUserRequest model) {
            this.instance = new SocialUserRequestImpl(model);
        }

        @ObjectiveCName("email:")
        public Builder email(String email) {
            this.instance.setEmail(email);
            return this;
        }

        @ObjectiveCName("gigyaUserId:")
        public Builder gigyaUserId(String gigyaUserId) {
            this.instance.setGigyaUserId(gigyaUserId);
            return this;
        }

        @ObjectiveCName("timestamp:")
        public Builder timestamp(String timestamp) {
            this.instance.setTimestamp(timestamp);
            return this;
        }

        @ObjectiveCName("userIdSignature:")
        public Builder userIdSignature(String userIdSignature) {
            this.instance.setUserIdSignature(userIdSignature);
            return this;
        }

        @ObjectiveCName("platform:")
        public Builder platform(String platform) {
            this.instance.setPlatform(platform);
            return this;
        }

        @Nonnull
        public SocialUserRequestImpl build() {
            // Returns the wrapped instance itself, not a copy, so later setter calls on the same
            // builder also change the object already returned.
            return instance.applyDefaults();
        }
    }

    /**
     * Returns this with no field changed; build and the JSON mapper both call it after the fields
     * are filled.
     */
    public SocialUserRequestImpl applyDefaults() {
        return this;
    }
}
