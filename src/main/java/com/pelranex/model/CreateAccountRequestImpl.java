/*
 * Mutable form of CreateAccountRequest holding seven String fields for creating an account. It is
 * filled by the setters, by copyFrom from any CreateAccountRequest, or by the nested Builder,
 * which sets fields on one wrapped instance and returns that same instance from build. Equality
 * compares all seven fields null-safely, and hashCode folds the same fields in the same order, so
 * equal requests hash alike. toString prints every field but masks the password.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CreateAccountRequestImpl implements CreateAccountRequest, SCRATCHMutableCopyable<CreateAccountRequest> {

    /**
     * Every field is package-private and may be null; nothing here requires any of them to be set.
     */
    String id;

    String email;

    String firstName;

    String lastName;

    String postalCode;

    /**
     * Stored as given; only toString hides it, while equals, hashCode, copyFrom and the mapper use
     * the real value.
     */
    String password;

    String scopeId;

    public CreateAccountRequestImpl(CreateAccountRequest createAccountRequest) {
        this();
        // copyFrom calls the argument directly, so it must not be null.
        copyFrom(createAccountRequest);
    }

    public CreateAccountRequestImpl() {
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public String email() {
        return this.email;
    }

    @Override
    public String firstName() {
        return this.firstName;
    }

    @Override
    public String lastName() {
        return this.lastName;
    }

    @Override
    public String postalCode() {
        return this.postalCode;
    }

    @Override
    public String password() {
        return this.password;
    }

    @Override
    public String scopeId() {
        return this.scopeId;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setEmail:")
    public void setEmail(String email) {
        this.email = email;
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

    @ObjectiveCName("setPassword:")
    public void setPassword(String password) {
        this.password = password;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a different CreateAccountRequest implementation with identical fields
        // is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        CreateAccountRequest that = (CreateAccountRequest) o;

        // Each check treats two nulls as equal and a null against a value as unequal; the first
        // mismatch returns false without checking the remaining fields.
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (email() != null ? !email().equals(that.email()) : that.email() != null) return false;
        if (firstName() != null ? !firstName().equals(that.firstName()) : that.firstName() != null) return false;
        if (lastName() != null ? !lastName().equals(that.lastName()) : that.lastName() != null) return false;
        if (postalCode() != null ? !postalCode().equals(that.postalCode()) : that.postalCode() != null) return false;
        if (password() != null ? !password().equals(that.password()) : that.password() != null) return false;
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Fields are folded in declaration order, each null adding 0; e.g. with only scopeId set
        // to "a" the result is 97, while "a" as id is then multiplied by 31 six more times,
        // wrapping on int overflow, so field position matters.
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (email() != null ? email().hashCode() : 0);
        result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
        result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
        result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
        result = 31 * result + (password() != null ? password().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order; a set password shows as "***" and a null one as null,
        // so the output reveals only whether a password was given.
        return "CreateAccountRequest{" + 
            "id=" + id +
            ", email=" + email +
            ", firstName=" + firstName +
            ", lastName=" + lastName +
            ", postalCode=" + postalCode +
            ", password=" + (password != null ? "***" : null) +
            ", scopeId=" + scopeId +
            '}';
    }
    
    @Nonnull
    public CreateAccountRequest validateNonnull() {
        List<String> nonnullFieldsErrorMessage = new ArrayList<String>();
        
        if (!nonnullFieldsErrorMessage.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsErrorMessage, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public CreateAccountRequestImpl newCopy() {
        return new CreateAccountRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CreateAccountRequest createAccountRequest) {
        // Copies references field by field; Strings are immutable, so sharing them with the source
        // does not let either object change the other's values.
        this.id = createAccountRequest.id();
        this.email = createAccountRequest.email();
        this.firstName = createAccountRequest.firstName();
        this.lastName = createAccountRequest.lastName();
        this.postalCode = createAccountRequest.postalCode();
        this.password = createAccountRequest.password();
        this.scopeId = createAccountRequest.scopeId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CreateAccountRequest createAccountRequest) {
        return new Builder(createAccountRequest);
    }
    /**
     * Returns this unchanged, so build leaves any field that was never set as null.
     */
    public CreateAccountRequestImpl applyDefaults() {
        
        return this;
    }
    public static class Builder {
        private final CreateAccountRequestImpl instance;

        public Builder() {
            // Starts with every field null.
            this.instance = new CreateAccountRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CreateAccountRequest createAccountRequest) {
            this.instance = new CreateAccountRequestImpl(createAccountRequest);
        }
        @ObjectiveCName("id:")
        public Builder id(String id) {
            this.instance.setId(id);
            return this;
        }
        @ObjectiveCName("email:")
        public Builder email(String email) {
            this.instance.setEmail(email);
            return this;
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
        @ObjectiveCName("password:")
        public Builder password(String password) {
            this.instance.setPassword(password);
            return this;
        }
        @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            this.instance.setScopeId(scopeId);
            return this;
        }

        @Nonnull
        public CreateAccountRequestImpl build() {
            // Returns the same instance the builder has been filling, so calling any setter method
            // on the builder afterwards also changes the returned request.
            return this.instance.applyDefaults();
        }
    }
}
