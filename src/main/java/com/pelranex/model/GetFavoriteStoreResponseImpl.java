/*
 * Holds a single store id as a mutable value object that can be built fluently, copied, compared
 * by value and printed. Instances come from the no-argument constructor, the copy constructor, or
 * the nested Builder. The Builder's build step returns the same instance it has been filling.
 * Equality and hashing both read the one field through its accessor, so two objects agree exactly
 * when their store ids match, with null matching null.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetFavoriteStoreResponseImpl implements GetFavoriteStoreResponse, SCRATCHMutableCopyable<GetFavoriteStoreResponse> {
    /**
     * Package-private, so code in this package can write it without the setter; copyFrom and the
     * setter assign it directly.
     */
    String storeId;

    /**
     * Copy constructor
     */
    public GetFavoriteStoreResponseImpl(GetFavoriteStoreResponse object) {
        // The empty constructor runs first, then copyFrom overwrites the field from the source; a
        // null source throws NullPointerException once copyFrom calls its accessor.
        this();
        copyFrom(object);
    }

    public GetFavoriteStoreResponseImpl() {
    }

    @Override
    public String storeId() {
        return storeId;
    }

    @ObjectiveCName("setStoreId:")
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means only another GetFavoriteStoreResponseImpl can be equal;
        // a different implementation of the interface with the same store id is not.
        if (o == null || getClass() != o.getClass()) return false;

        GetFavoriteStoreResponse that = (GetFavoriteStoreResponse) o;

        if (storeId() != null ? !storeId().equals(that.storeId()) : that.storeId() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With one field the result is just the store id's hash, for example 31 * 0 + h = h, and 0
        // when the id is null.
        result = 31 * result + (storeId() != null ? storeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetFavoriteStoreResponse{" + "storeId=" + storeId + "}";
    }

    /**
     * Returns this object verifying that fields marked as {@link Nonnull} are not null.
     *
     * @return this object
     * @throws java.lang.IllegalStateException if any of the {@link Nonnull} fields are null
     */
    @Nonnull
    public GetFavoriteStoreResponse validateNonnull() {
        List<String> nullNonnullFields = new ArrayList<>();

        // No field is added to the list above, so this branch is never taken and the call returns
        // this object unchanged.
        if (!nullNonnullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public GetFavoriteStoreResponseImpl newCopy() {
        return new GetFavoriteStoreResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GetFavoriteStoreResponse object) {
        this.storeId = object.storeId();
    }
    
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetFavoriteStoreResponse object) {
        return new Builder(object);
    }

    /**
     * Sets no defaults and returns this object, so build hands back the builder's own instance.
     */
    public GetFavoriteStoreResponseImpl applyDefaults() {
        
        return this;
    }

    public static class Builder {
        private final GetFavoriteStoreResponseImpl instance;

        public Builder() {
            this.instance = new GetFavoriteStoreResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull GetFavoriteStoreResponse object) {
            this.instance = new GetFavoriteStoreResponseImpl(object);
        }

        
        @ObjectiveCName("storeId:")
        public Builder storeId(String storeId) {
            instance.setStoreId(storeId);
            return this;
        }
        

        @Nonnull
        public GetFavoriteStoreResponseImpl build() {
            // Each call returns the same instance, so setters called on the builder after build
            // still change an object already handed out.
            return instance.applyDefaults();
        }
    }
}
