/*
 * Carries the five string fields of a social customer request (email, user id, timestamp, user id
 * signature and platform) as a mutable value object. Values arrive through setters, the nested
 * Builder, the copy constructor, or GetSocialCustomerRequestMapper, which fills a new instance
 * field by field and then calls applyDefaults. Equality, hashing, toString and copying all cover
 * the same five fields in the same order. A field added here must also be added to each of them,
 * to the mapper and to the meta class.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetSocialCustomerRequestImpl implements GetSocialCustomerRequest, SCRATCHMutableCopyable<GetSocialCustomerRequest> {
    /**
     * Package-private fields let code in this package, such as copyFrom, write them directly; any
     * of them may be null.
     */
    String email;
    String gigyaUserId;
    String timestamp;
    String userIdSignature;
    String platform;

    /**
     * Copy constructor
     */
    public GetSocialCustomerRequestImpl(GetSocialCustomerRequest object) {
        // The empty constructor runs first, then copyFrom copies all five references; a null
        // source throws NullPointerException on its first accessor.
        this();
        copyFrom(object);
    }

    public GetSocialCustomerRequestImpl() {
    }

    @Override
    public String email() {
        return email;
    }

    @ObjectiveCName("setEmail:")
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String gigyaUserId() {
        return gigyaUserId;
    }

    @ObjectiveCName("setGigyaUserId:")
    public void setGigyaUserId(String gigyaUserId) {
        this.gigyaUserId = gigyaUserId;
    }

    @Override
    public String timestamp() {
        return timestamp;
    }

    @ObjectiveCName("setTimestamp:")
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String userIdSignature() {
        return userIdSignature;
    }

    @ObjectiveCName("setUserIdSignature:")
    public void setUserIdSignature(String userIdSignature) {
        this.userIdSignature = userIdSignature;
    }

    @Override
    public String platform() {
        return platform;
    }

    @ObjectiveCName("setPlatform:")
    public void setPlatform(String platform) {
        this.platform = platform;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matching runtime classes restricts equality to GetSocialCustomerRequestImpl, so an
        // instance never equals another implementation of the interface holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        GetSocialCustomerRequest that = (GetSocialCustomerRequest) o;

        // Each of the five fields must match, with null equal only to null. The timestamp and
        // signature count like any other field, so two requests for the same user with different
        // timestamps are unequal.
        if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
        if (gigyaUserId() != null ? !gigyaUserId().equals(that.gigyaUserId()) : that.gigyaUserId() != null) return false;
        if (timestamp() != null ? !timestamp().equals(that.timestamp()) : that.timestamp() != null) return false;
        if (userIdSignature() != null ? !userIdSignature().equals(that.userIdSignature()) : that.userIdSignature() != null) return false;
        if (platform() != null ? !platform().equals(that.platform()) : that.platform() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the five hashes in field order as result = 31 * result + hash, with null counting
        // as 0. With only platform set to p, the result is p.hashCode(); with only email set to e,
        // it is e.hashCode() times 923521, which is 31 to the fourth power, wrapping on int
        // overflow.
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (gigyaUserId() != null ? gigyaUserId().hashCode() : 0);
        result = 31 * result + (timestamp() != null ? timestamp().hashCode() : 0);
        result = 31 * result + (userIdSignature() != null ? userIdSignature().hashCode() : 0);
        result = 31 * result + (platform() != null ? platform().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Includes every field as plain text, the email and signature among them, with null
        // printed as "null".
        return "GetSocialCustomerRequest{" + "email=" + email + ", gigyaUserId=" + gigyaUserId + ", timestamp=" + timestamp + ", userIdSignature=" + userIdSignature + ", platform=" + platform + "}";
    }

    /**
     * Returns this object verifying that fields marked as {@link Nonnull} are not null.
     *
     * @return this object
     * @throws java.lang.IllegalStateException if any of the {@link Nonnull} fields are null
     */
    @Nonnull
    public GetSocialCustomerRequest validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();

        // No field is ever added to the list, so this never throws and the method returns this
        // request.
        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public GetSocialCustomerRequestImpl newCopy() {
        return new GetSocialCustomerRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GetSocialCustomerRequest object) {
        // All fields are immutable strings, so copying the references gives a fully independent
        // copy.
        this.email = object.email();
        this.gigyaUserId = object.gigyaUserId();
        this.timestamp = object.timestamp();
        this.userIdSignature = object.userIdSignature();
        this.platform = object.platform();
    }
    
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetSocialCustomerRequest object) {
        return new Builder(object);
    }

    /**
     * Applies no defaults; the mapper still calls it after parsing, and build returns its result,
     * which is this object.
     */
    public GetSocialCustomerRequestImpl applyDefaults() {
        
        return this;
    }

    /**
     * Wraps one instance filled in place. Each field method returns the builder for chaining, and
     * build returns that same instance every time, so later builder calls still change it.
     */
    public static class Builder {
        private final GetSocialCustomerRequestImpl instance;

        public Builder() {
            this.instance = new GetSocialCustomerRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull GetSocialCustomerRequest object) {
            // Starts from a copy of the source, so changes made through this builder never reach
            // the original.
            this.instance = new GetSocialCustomerRequestImpl(object);
        }

        
        @ObjectiveCName("email:")
        public Builder email(String email) {
            instance.setEmail(email);
            return this;
        }
        
        @ObjectiveCName("gigyaUserId:")
        public Builder gigyaUserId(String gigyaUserId) {
            instance.setGigyaUserId(gigyaUserId);
            return this;
        }
        
        @ObjectiveCName("timestamp:")
        public Builder timestamp(String timestamp) {
            instance.setTimestamp(timestamp);
            return this;
        }
        
        @ObjectiveCName("userIdSignature:")
        public Builder userIdSignature(String userIdSignature) {
            instance.setUserIdSignature(userIdSignature);
            return this;
        }
        
        @ObjectiveCName("platform:")
        public Builder platform(String platform) {
            instance.setPlatform(platform);
            return this;
        }
        

        @Nonnull
        public GetSocialCustomerRequestImpl build() {
            return instance.applyDefaults();
        }
    }
}
