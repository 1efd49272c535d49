/*
 * Mutable holder for one boolean behind the ConfigureNotificationRequestBody view. It is filled by
 * its setter, by copying another body through copyFrom, or by the nested Builder, whose build
 * returns the wrapped instance itself. Equality and hashing compare only the flag, and toString
 * prints it.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ConfigureNotificationRequestBodyImpl implements ConfigureNotificationRequestBody, SCRATCHMutableCopyable<ConfigureNotificationRequestBody> {

    /**
     * A primitive, so an instance whose flag was never set reports false rather than an unset
     * value.
     */
    boolean mobileNotificationsEnabled;

    public ConfigureNotificationRequestBodyImpl(ConfigureNotificationRequestBody configureNotificationRequestBody) {
        this();
        // copyFrom calls the argument directly, so it must not be null.
        copyFrom(configureNotificationRequestBody);
    }

    public ConfigureNotificationRequestBodyImpl() {
    }

    @Override
    public boolean mobileNotificationsEnabled() {
        return this.mobileNotificationsEnabled;
    }

    @ObjectiveCName("setMobileNotificationsEnabled:")
    public void setMobileNotificationsEnabled(boolean mobileNotificationsEnabled) {
        this.mobileNotificationsEnabled = mobileNotificationsEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so another implementation with the same flag is
        // not equal.
        if (o == null || getClass() != o.getClass()) return false;

        ConfigureNotificationRequestBody that = (ConfigureNotificationRequestBody) o;

        if (mobileNotificationsEnabled() != that.mobileNotificationsEnabled()) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Maps true to 1 and false to 0; starting from 0, the hash is just that value, so equal
        // flags always give equal hashes.
        result = 31 * result + (mobileNotificationsEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConfigureNotificationRequestBody{" + 
            "mobileNotificationsEnabled=" + mobileNotificationsEnabled +
            '}';
    }
    
    @Nonnull
    public ConfigureNotificationRequestBody validateNonnull() {
        List<String> nonnullFieldsErrorMessage = new ArrayList<String>();
        
        if (!nonnullFieldsErrorMessage.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsErrorMessage, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public ConfigureNotificationRequestBodyImpl newCopy() {
        return new ConfigureNotificationRequestBodyImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ConfigureNotificationRequestBody configureNotificationRequestBody) {
        // A boolean is copied by value, so the two bodies stay independent afterwards.
        this.mobileNotificationsEnabled = configureNotificationRequestBody.mobileNotificationsEnabled();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ConfigureNotificationRequestBody configureNotificationRequestBody) {
        return new Builder(configureNotificationRequestBody);
    }
    public ConfigureNotificationRequestBodyImpl applyDefaults() {
        
        return this;
    }
    public static class Builder {
        private final ConfigureNotificationRequestBodyImpl instance;

        public Builder() {
            // Starts from the default false flag.
            this.instance = new ConfigureNotificationRequestBodyImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull ConfigureNotificationRequestBody configureNotificationRequestBody) {
            this.instance = new ConfigureNotificationRequestBodyImpl(configureNotificationRequestBody);
        }
        @ObjectiveCName("mobileNotificationsEnabled:")
        public Builder mobileNotificationsEnabled(boolean mobileNotificationsEnabled) {
            this.instance.setMobileNotificationsEnabled(mobileNotificationsEnabled);
            return this;
        }

        @Nonnull
        public ConfigureNotificationRequestBodyImpl build() {
            // Hands back the same object the builder has been setting, so a later
            // mobileNotificationsEnabled call on the builder also changes the built body.
            return this.instance.applyDefaults();
        }
    }
}
