/*
 * Mutable holder for an authentication token that implements the read-only interface and supports
 * copying. Instances come from the no-arg constructor plus setToken, the copy constructor,
 * newCopy, or the Builder, whose setters write straight into one instance. equals and hashCode
 * both depend on token alone, with null treated as a value.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable authentication response holding the token.
 */
public class AuthenticationResponseOvertureImpl implements AuthenticationResponseOverture, SCRATCHMutableCopyable<AuthenticationResponseOverture> {
    /**
     * Package-private and never validated, so it may be null; copyFrom, equals and hashCode all
     * accept that.
     */
    String token;

    /**
     * other must be non-null, since copyFrom calls other.token() directly.
     */
    public AuthenticationResponseOvertureImpl(AuthenticationResponseOverture other) {
        this();
        copyFrom(other);
    }

    public AuthenticationResponseOvertureImpl() {
    }

    @Override
    public String token() {
        return token;
    }

    @ObjectiveCName("setToken:")
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals an instance of this
        // class, even with the same token.
        if (o == null || getClass() != o.getClass()) return false;
        AuthenticationResponseOverture that = (AuthenticationResponseOverture) o;
        if (token() != null ? !token().equals(that.token()) : that.token() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Because result starts at 0, the value is just token.hashCode(), or 0 for a null token,
        // which stays consistent with equals.
        result = 31 * result + (token() != null ? token().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthenticationResponseOverture{"
                + "token=" + token
                + "}";
    }

    @Nonnull
    public AuthenticationResponseOverture validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        // No field is checked, so the list stays empty and the method returns this without
        // throwing.
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public AuthenticationResponseOvertureImpl newCopy() {
        return new AuthenticationResponseOvertureImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull AuthenticationResponseOverture other) {
        token = other.token();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull AuthenticationResponseOverture other) {
        return new Builder(other);
    }

    public AuthenticationResponseOvertureImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * Created in the constructor and never replaced, so every setter call accumulates on it.
         */
        private final AuthenticationResponseOvertureImpl instance;

        public Builder() {
            instance = new AuthenticationResponseOvertureImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull AuthenticationResponseOverture other) {
            instance = new AuthenticationResponseOvertureImpl(other);
        }

        @ObjectiveCName("token:")
        public Builder token(String token) {
            instance.setToken(token);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public AuthenticationResponseOvertureImpl build() {
            return instance.applyDefaults();
        }
    }
}
