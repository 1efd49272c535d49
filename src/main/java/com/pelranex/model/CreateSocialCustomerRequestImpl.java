/*
 * Holds the eight String values of a social customer-creation request in a mutable object that
 * callers read through the CreateSocialCustomerRequest interface. Values come in through the
 * setters, through copyFrom from any other CreateSocialCustomerRequest, or through the nested
 * Builder. The Builder fills one private instance and returns it from build after applyDefaults.
 * equals and hashCode use all eight values, so two objects holding the same values are equal
 * however they were filled. newCopy and the copy constructor both go through copyFrom, so a copy
 * is a field-by-field assignment of references.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CreateSocialCustomerRequestImpl implements CreateSocialCustomerRequest, SCRATCHMutableCopyable<CreateSocialCustomerRequest> {

    /**
     * The fields are package-private, so other classes in com.pelranex.model can read or assign
     * them without the setters.
     */
    String firstName;
    String lastName;
    String postalCode;
    String email;
    String gigyaUserId;
    String timestamp;
    String userIdSignature;
    String platform;

    /**
     * Calls the empty constructor first and then copyFrom. A null model makes copyFrom throw a
     * NullPointerException on its first read.
     */
    public CreateSocialCustomerRequestImpl(CreateSocialCustomerRequest model) {
        this();
        copyFrom(model);
    }

    public CreateSocialCustomerRequestImpl() {
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public String postalCode() {
        return postalCode;
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String gigyaUserId() {
        return gigyaUserId;
    }

    @Override
    public String timestamp() {
        return timestamp;
    }

    @Override
    public String userIdSignature() {
        return userIdSignature;
    }

    @Override
    public String platform() {
        return platform;
    }

    @ObjectiveCName("setFirstName:")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @ObjectiveCName("setLastName:")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @ObjectiveCName("setPostalCode:")
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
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
        // Because this compares getClass instead of using instanceof, a subclass or another class
        // implementing the same interface is never equal to this object.
        if (o == null || getClass() != o.getClass()) return false;

        // The class check above ensures this cast succeeds. Each field is compared null-safely:
        // two nulls match, and a null against a value does not.
        CreateSocialCustomerRequest that = (CreateSocialCustomerRequest) o;

        //noinspection SimplifiableIfStatement
        if (firstName() != null ? !firstName().equals(that.firstName()) : that.firstName() != null) return false;
        if (lastName() != null ? !lastName().equals(that.lastName()) : that.lastName() != null) return false;
        if (postalCode() != null ? !postalCode().equals(that.postalCode()) : that.postalCode() != null) return false;
        if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
        if (gigyaUserId() != null ? !gigyaUserId().equals(that.gigyaUserId()) : that.gigyaUserId() != null)
            return false;
        if (timestamp() != null ? !timestamp().equals(that.timestamp()) : that.timestamp() != null) return false;
        if (userIdSignature() != null ? !userIdSignature().equals(that.userIdSignature()) : that.userIdSignature() != null)
            return false;
        return platform() != null ? platform().equals(that.platform()) : that.platform() == null;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in each field as 31 * result + hash, with a null field adding 0.
        // For example, with only firstName "A" set (hash 65), the result is 65 after the first
        // step and then 65 * 31^7 after the seven later fields, wrapping on int overflow.
        int result = 0;
        result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
        result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
        result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (gigyaUserId() != null ? gigyaUserId().hashCode() : 0);
        result = 31 * result + (timestamp() != null ? timestamp().hashCode() : 0);
        result = 31 * result + (userIdSignature() != null ? userIdSignature().hashCode() : 0);
        result = 31 * result + (platform() != null ? platform().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of calling the accessors. String concatenation prints
        // any null field as the word null.
        return "CreateSocialCustomerRequest{" +
            "firstName=" + firstName +
            ", lastName=" + lastName +
            ", postalCode=" + postalCode +
            ", email=" + email +
            ", gigyaUserId=" + gigyaUserId +
            ", timestamp=" + timestamp +
            ", userIdSignature=" + userIdSignature +
            ", platform=" + platform +
            '}';
    }

    @Nonnull
    public CreateSocialCustomerRequest validateNonnull() {
        // No field is added to nullFields before the check, so this always returns this without
        // throwing.
        List<String> nullFields = new ArrayList<String>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Nonnull
    @Override
    public CreateSocialCustomerRequestImpl newCopy() {
        // Goes through the copy constructor, so the copy holds the same String references. That is
        // enough here because String values cannot change.
        return new CreateSocialCustomerRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CreateSocialCustomerRequest dataContainer) {
        // Every field is overwritten, even with null, so no earlier value on this object survives
        // the copy.
        this.firstName = dataContainer.firstName();
        this.lastName = dataContainer.lastName();
        this.postalCode = dataContainer.postalCode();
        this.email = dataContainer.email();
        this.gigyaUserId = dataContainer.gigyaUserId();
        this.timestamp = dataContainer.timestamp();
        this.userIdSignature = dataContainer.userIdSignature();
        this.platform = dataContainer.platform();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CreateSocialCustomerRequest dataContainer) {
        // Starts the builder from a copy of dataContainer, so later builder calls leave the given
        // object unchanged.
        return new Builder(dataContainer);
    }

    /**
     * Each builder method writes straight into one instance and returns the builder for chaining.
     * Because build returns that same instance, a builder call made after build changes the object
     * already handed out.
     */
    public static class Builder {

        private final CreateSocialCustomerRequestImpl instance;

        public Builder() {
            this.instance = new CreateSocialCustomerRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CreateSocialCustomerRequest dataContainer) {
            this.instance = new CreateSocialCustomerRequestImpl(dataContainer);
        }

        @ObjectiveCName("firstName:")
        public Builder firstName(String firstName) {
            this.instance.setFirstName(firstName);
            return this;
        }

        @ObjectiveCName("lastName:")
        public Builder lastName(String lastName) {
            this.instance.setLastName(lastName);
            return this;
        }

        @ObjectiveCName("postalCode:")
        public Builder postalCode(String postalCode) {
            this.instance.setPostalCode(postalCode);
            return this;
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
        public CreateSocialCustomerRequestImpl build() {
            // applyDefaults returns this, so build hands out the builder's own instance and not a
            // copy.
            return instance.applyDefaults();
        }
    }

    /**
     * Sets no values and returns this. Both the builder and the mapper call it as the last step
     * after all fields are filled.
     */
    public CreateSocialCustomerRequestImpl applyDefaults() {

        return this;
    }
}
