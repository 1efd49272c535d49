/*
 * Mutable implementation of value metadata, holding a key and a type with setters, a copy
 * constructor and a fluent Builder. The Builder creates or copies an instance, sets fields through
 * the setters, and build returns that same instance after applyDefaults, which returns this
 * unchanged. Fields are only checked for null when validateNonnull is called, not on construction
 * or build. equals and hashCode both use key and type, so equal objects always hash alike.
 */
package com.pelranex.service.FeatureSet;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RemoteConfigValueMetadataImpl implements RemoteConfigValueMetadata, SCRATCHMutableCopyable<RemoteConfigValueMetadata> {
    @Nonnull
    String key;

    @Nonnull
    RemoteConfigValueMetadata.RemoteConfigValueType type;

    /**
     * Package-private no-arg constructor leaves both fields null; the Builder and the mapper use
     * it and then fill the fields through the setters.
     */
    RemoteConfigValueMetadataImpl() { }

    /**
     * Copy constructor: reads key and type from any implementation through its getters.
     */
    public RemoteConfigValueMetadataImpl(RemoteConfigValueMetadata source) {
        this();
        copyFrom(source);
    }

    @Nonnull
    @Override
    public String getKey() {
        return key;
    }

    @Nonnull
    @Override
    public RemoteConfigValueMetadata.RemoteConfigValueType getType() {
        return type;
    }

    @ObjectiveCName("setKey:")
    public void setKey(@Nonnull String key) {
        this.key = key;
    }

    @ObjectiveCName("setType:")
    public void setType(@Nonnull RemoteConfigValueMetadata.RemoteConfigValueType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        // Requires the exact same runtime class, so another implementation of the interface with
        // equal key and type is never equal to this one.
        if (that == null || getClass() != that.getClass()) return false;

        RemoteConfigValueMetadata thatSource = (RemoteConfigValueMetadata)that;
        // Each field comparison tolerates null: two null keys count as equal, while a null key and
        // a non-null key do not.
        if (getKey() != null ? !getKey().equals(thatSource.getKey()) : thatSource.getKey() != null) return false;
        if (getType() != null ? !getType().equals(thatSource.getType()) : thatSource.getType() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Hash mixes key, then type, with factor 31: after the key step result equals the key hash
        // h, and the type step gives 31*h plus the type hash; with both fields null the result is
        // 0.
        result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RemoteConfigValueMetadata{"
              + "key=" + key + ", "
              + "type=" + type
              + "}";
    }

    @Nonnull
    public RemoteConfigValueMetadata validateNonnull() {
        // Collects every null field before throwing, so with both missing the message reads "Null
        // nonnull fields: key, type"; when both are set it returns this, which lets callers chain
        // the call.
        final List<String> nullFields = new ArrayList<String>();
        if (getKey() == null) nullFields.add("key");
        if (getType() == null) nullFields.add("type");

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    @Override
    public RemoteConfigValueMetadataImpl newCopy() {
        // The new instance shares the same key string and enum references, which are immutable, so
        // it is independent of this one.
        return new RemoteConfigValueMetadataImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull RemoteConfigValueMetadata source) {
        // Overwrites both fields with whatever the source getters return, null included.
        this.key = source.getKey();
        this.type = source.getType();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull RemoteConfigValueMetadata source) {
        return new Builder(source);
    }

    /**
     * Hook for filling defaults before validation; neither field has a default, so this returns
     * the same instance unchanged.
     */
    public RemoteConfigValueMetadataImpl applyDefaults() {
        return this;
    }

    @SCRATCHBuilderCheck({ "key", "type" })
    public static class Builder {
        // The Builder writes straight into this single instance, so calling build twice returns
        // the same object, and setter calls after build change an object already handed out.
        private final RemoteConfigValueMetadataImpl instance;

        public Builder() {
            this.instance = new RemoteConfigValueMetadataImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull RemoteConfigValueMetadata source) {
            this.instance = new RemoteConfigValueMetadataImpl(source);
        }

        @ObjectiveCName("key:")
        public Builder key(@Nonnull String key) {
            instance.setKey(key);
            return this;
        }

        @ObjectiveCName("type:")
        public Builder type(@Nonnull RemoteConfigValueMetadata.RemoteConfigValueType type) {
            instance.setType(type);
            return this;
        }

        @Nonnull
        public RemoteConfigValueMetadataImpl build() {
            return instance.applyDefaults();
        }
    }
}
