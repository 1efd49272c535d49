/*
 * Carries three login fields, the culture name, password and user name, as a mutable object with
 * accessors, setters, value equality, copying and a Builder. The copy constructor and newCopy both
 * go through copyFrom, which takes each string from the source. The builder keeps one instance,
 * changes it through the setters and returns it from build. toString masks the password, so
 * printing or logging the object shows only whether a password is set.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class LoginRequestImpl implements LoginRequest, SCRATCHMutableCopyable<LoginRequest> {
    String cultureName;

    String password;

    String userName;

    /**
     * see {@code LoginRequest} */
    public LoginRequestImpl(LoginRequest object) {
        // copyFrom reads the source through its accessors, so passing null throws
        // NullPointerException.
        this();
        copyFrom(object);
    }

    public LoginRequestImpl() {
    }

    @Override
    public String cultureName() {
        return cultureName;
    }

    @Override
    public String password() {
        return password;
    }

    @Override
    public String userName() {
        return userName;
    }

    @ObjectiveCName("setCultureName:")
    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    @ObjectiveCName("setPassword:")
    public void setPassword(String password) {
        this.password = password;
    }

    @ObjectiveCName("setUserName:")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this class can be equal; a different LoginRequest implementation
        // with matching fields returns false.
        if (o == null || getClass() != o.getClass()) return false;

        LoginRequest that = (LoginRequest) o;

        // Each field check treats two nulls as equal and a null against a value as different, and
        // the first mismatch returns false.
        if (this.cultureName() != null ? !this.cultureName().equals(that.cultureName()) : that.cultureName() != null) {
            return false;
        }
        if (this.password() != null ? !this.password().equals(that.password()) : that.password() != null) {
            return false;
        }
        if (this.userName() != null ? !this.userName().equals(that.userName()) : that.userName() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Hashes the fields in the order equals compares them, with each null counting as 0; with
        // all three null the result stays 0.
        result = 31 * result + (this.cultureName() != null ? this.cultureName().hashCode() : 0);
        result = 31 * result + (this.password() != null ? this.password().hashCode() : 0);
        result = 31 * result + (this.userName() != null ? this.userName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LoginRequest{" +
                "cultureName=" + cultureName +
                ", password=" + (password != null ? "***" : null) +
                ", userName=" + userName +
                '}';
    }

    @Nonnull
    public LoginRequest validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public LoginRequestImpl newCopy() {
        return new LoginRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull LoginRequest source) {
        // Strings are immutable, so copying the references gives an independent copy.
        cultureName = source.cultureName();
        password = source.password();
        userName = source.userName();
    }

    /**
     * @return a new {@code Builder} instance to build {@code LoginRequest} objects.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * @return a new {@code Builder} instance prefilled with the value of the supplied {@code source}.
     */
    @Nonnull
    public static Builder builder(@Nonnull LoginRequest source) {
        return new Builder(source);
    }

    public LoginRequestImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final LoginRequestImpl instance;

        public Builder() {
            instance = new LoginRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull LoginRequest source) {
            // Starts from a copy of source, so setter calls on this builder never change the
            // source object.
            instance = new LoginRequestImpl(source);
        }

        @ObjectiveCName("cultureName:")
        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        @ObjectiveCName("password:")
        public Builder password(String password) {
            instance.setPassword(password);
            return this;
        }

        @ObjectiveCName("userName:")
        public Builder userName(String userName) {
            instance.setUserName(userName);
            return this;
        }

        @Nonnull
        public LoginRequestImpl build() {
            // Hands out the held instance itself, so calling build twice yields one object and
            // later builder calls still change it.
            return instance.applyDefaults();
        }
    }
}
