/*
 * Holds a store's id and name as two nullable strings, set through setters, through the Builder,
 * or by copying another instance. equals and hashCode both cover storeId and then storeName. The
 * copy constructor, newCopy and Builder(other) all copy through copyFrom. Both fields are Strings,
 * so a copy shares no mutable state with its source.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable preferred-store data. Both fields stay null until set.
 */
public class FlyerPreferredStoreDataImpl implements FlyerPreferredStoreData, SCRATCHMutableCopyable<FlyerPreferredStoreData> {
    /**
     * Both fields are package-private and are stored exactly as given, so an empty string and null
     * stay distinct.
     */
    String storeId;
    String storeName;

    public FlyerPreferredStoreDataImpl(FlyerPreferredStoreData other) {
        this();
        copyFrom(other);
    }

    public FlyerPreferredStoreDataImpl() {
    }

    @Override
    public @Nullable String storeId() {
        return storeId;
    }

    @Override
    public @Nullable String storeName() {
        return storeName;
    }

    @ObjectiveCName("setStoreId:")
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @ObjectiveCName("setStoreName:")
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so subclasses and other FlyerPreferredStoreData
        // implementations never compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        FlyerPreferredStoreData that = (FlyerPreferredStoreData) o;
        // An empty storeId and a null storeId are different values here. Two instances that both
        // have no store chosen compare unequal if one holds "" and the other holds null.
        if (storeId() != null ? !storeId().equals(that.storeId()) : that.storeId() != null) return false;
        if (storeName() != null ? !storeName().equals(that.storeName()) : that.storeName() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: storeId null with storeName null gives 0. storeId "" also gives 0, because the
        // empty string hashes to 0, so those two unequal instances share a hash.
        int result = 0;
        result = 31 * result + (storeId() != null ? storeId().hashCode() : 0);
        result = 31 * result + (storeName() != null ? storeName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FlyerPreferredStoreData{"
                + "storeId=" + storeId
                + ", storeName=" + storeName
                + "}";
    }

    @Nonnull
    public FlyerPreferredStoreData validateNonnull() {
        // Nothing is added to the list, so the method always returns this.
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public FlyerPreferredStoreDataImpl newCopy() {
        return new FlyerPreferredStoreDataImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull FlyerPreferredStoreData other) {
        // A plain reference copy in which either value may be null; a null other throws
        // NullPointerException.
        storeId = other.storeId();
        storeName = other.storeName();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull FlyerPreferredStoreData other) {
        return new Builder(other);
    }

    /**
     * Leaves both fields as they are, so a built instance still holds null for any field not set.
     */
    public FlyerPreferredStoreDataImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final FlyerPreferredStoreDataImpl instance;

        public Builder() {
            instance = new FlyerPreferredStoreDataImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull FlyerPreferredStoreData other) {
            instance = new FlyerPreferredStoreDataImpl(other);
        }

        @ObjectiveCName("storeId:")
        public Builder storeId(String storeId) {
            instance.setStoreId(storeId);
            return this;
        }

        @ObjectiveCName("storeName:")
        public Builder storeName(String storeName) {
            instance.setStoreName(storeName);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public FlyerPreferredStoreDataImpl build() {
            return instance.applyDefaults();
        }
    }
}
