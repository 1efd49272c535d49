/*
 * Mutable implementation of UserProperty with a fluent Builder; the builder fills one instance
 * through the setters, and build returns that same instance. Copying goes through copyFrom, which
 * the copy constructor, newCopy and builder(source) all use, so every copy takes all five fields
 * at once. equals and hashCode cover all five fields. validateNonnull is the only check that id
 * was set, and build does not call it. ObjectiveCName fixes the selector names used under j2objc.
 */
package com.pelranex.service.analytics;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.controller.viewdata.ProfileViewData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UserPropertyImpl implements UserProperty, SCRATCHMutableCopyable<UserProperty> {
    @Nonnull
    String id;

    @Nullable
    ProfileViewData.Gender gender;

    /**
     * The primitive flags are false when never set.
     */
    boolean hasAirMiles;

    boolean isUserLoggedIn;

    @Nullable
    ProfileViewData.AccountType accountType;

    /**
     * Leaves every field null or false; the Builder and the copy constructor both start from it.
     */
    UserPropertyImpl() {
    }

    /**
     * Runs this() and then copyFrom, so the copy takes the source's current values; later setter
     * calls on either object leave the other unchanged.
     */
    public UserPropertyImpl(UserProperty source) {
        this();
        copyFrom(source);
    }

    @Nonnull
    @Override
    public String id() {
        return id;
    }

    @Nullable
    @Override
    public ProfileViewData.Gender gender() {
        return gender;
    }

    @Override
    public boolean hasAirMiles() {
        return hasAirMiles;
    }

    @Override
    public boolean isUserLoggedIn() {
        return isUserLoggedIn;
    }

    @Nullable
    @Override
    public ProfileViewData.AccountType accountType() {
        return accountType;
    }

    @ObjectiveCName("setId:")
    public void setId(@Nonnull String id) {
        this.id = id;
    }

    @ObjectiveCName("setGender:")
    public void setGender(@Nullable ProfileViewData.Gender gender) {
        this.gender = gender;
    }

    @ObjectiveCName("setHasAirMiles:")
    public void setHasAirMiles(boolean hasAirMiles) {
        this.hasAirMiles = hasAirMiles;
    }

    @ObjectiveCName("setIsUserLoggedIn:")
    public void setIsUserLoggedIn(boolean isUserLoggedIn) {
        this.isUserLoggedIn = isUserLoggedIn;
    }

    @ObjectiveCName("setAccountType:")
    public void setAccountType(@Nullable ProfileViewData.AccountType accountType) {
        this.accountType = accountType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass check means another UserProperty implementation holding the same values is
        // never equal, even though the cast targets the interface.
        if (obj == null || getClass() != obj.getClass()) return false;
        UserProperty other = (UserProperty) obj;
        // A null-safe comparison: both null counts as equal, and only one null counts as
        // different.
        if (id() != null ? !id().equals(other.id()) : other.id() != null) return false;
        if (gender() != null ? !gender().equals(other.gender()) : other.gender() != null) return false;
        if (hasAirMiles() != other.hasAirMiles()) return false;
        if (isUserLoggedIn() != other.isUserLoggedIn()) return false;
        if (accountType() != null ? !accountType().equals(other.accountType()) : other.accountType() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in each field with 31. For example, id "a" (hash 97) with every
        // other field null or false gives 97 * 31^4 = 89,581,537.
        int result = 0;
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (gender() != null ? gender().hashCode() : 0);
        result = 31 * result + (hasAirMiles() ? 1 : 0);
        result = 31 * result + (isUserLoggedIn() ? 1 : 0);
        result = 31 * result + (accountType() != null ? accountType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so unset references print as null.
        StringBuilder result = new StringBuilder();
        result.append("UserProperty{");
        result.append("id=").append(id);
        result.append(", gender=").append(gender);
        result.append(", hasAirMiles=").append(hasAirMiles);
        result.append(", isUserLoggedIn=").append(isUserLoggedIn);
        result.append(", accountType=").append(accountType);
        result.append('}');
        return result.toString();
    }

    @Nonnull
    public UserProperty validateNonnull() {
        // Only id is checked, as the one field marked @Nonnull. For example, an instance with just
        // gender set throws IllegalStateException with "Null nonnull fields: id"; otherwise this
        // is returned unchanged.
        List<String> nullFields = new ArrayList<String>();
        if (id() == null) {
            nullFields.add("id");
        }
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public UserPropertyImpl newCopy() {
        // Returns a separate instance through the copy constructor.
        return new UserPropertyImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull UserProperty source) {
        // Overwrites all five fields, copying nulls as well. A null source throws
        // NullPointerException on the first getter.
        this.id = source.id();
        this.gender = source.gender();
        this.hasAirMiles = source.hasAirMiles();
        this.isUserLoggedIn = source.isUserLoggedIn();
        this.accountType = source.accountType();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull UserProperty source) {
        // The builder starts from a copy of source, so building never changes source.
        return new Builder(source);
    }

    @Nonnull
    public UserPropertyImpl applyDefaults() {
        // Sets nothing; build goes through it and gets this same instance back.
        return this;
    }

    @SuppressWarnings("ALL")
    @SCRATCHBuilderCheck("id")
    public static class Builder {
        /**
         * The one instance every builder call writes to. build hands it out without copying, so
         * builder calls after build change the built object.
         */
        private final UserPropertyImpl instance;

        public Builder() {
            this.instance = new UserPropertyImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull UserProperty source) {
            this.instance = new UserPropertyImpl(source);
        }

        @ObjectiveCName("id:")
        public Builder id(@Nonnull String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("gender:")
        public Builder gender(@Nullable ProfileViewData.Gender gender) {
            instance.setGender(gender);
            return this;
        }

        @ObjectiveCName("hasAirMiles:")
        public Builder hasAirMiles(boolean hasAirMiles) {
            instance.setHasAirMiles(hasAirMiles);
            return this;
        }

        @ObjectiveCName("isUserLoggedIn:")
        public Builder isUserLoggedIn(boolean isUserLoggedIn) {
            instance.setIsUserLoggedIn(isUserLoggedIn);
            return this;
        }

        @ObjectiveCName("accountType:")
        public Builder accountType(@Nullable ProfileViewData.AccountType accountType) {
            instance.setAccountType(accountType);
            return this;
        }

        @Nonnull
        public UserPropertyImpl build() {
            // Does not run validateNonnull, so a missing id is not caught here.
            return instance.applyDefaults();
        }
    }
}
