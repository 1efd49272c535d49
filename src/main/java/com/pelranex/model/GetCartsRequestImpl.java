/*
 * Holds a carts request's culture name behind the read-only interface, with a setter, a copy
 * constructor and a fluent builder that all write the same field. Copies read through the
 * interface, so any GetCartsRequest can be the source, and equality and hashing depend on the
 * culture name alone.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable request for all carts; only the culture name is sent.
 */
public class GetCartsRequestImpl implements GetCartsRequest, SCRATCHMutableCopyable<GetCartsRequest> {
    /**
     * Package-private, so code in the same package may assign it without the setter; null is
     * allowed, and equals, hashCode and toString each handle it.
     */
    String cultureName;

    public GetCartsRequestImpl(GetCartsRequest other) {
        this();
        copyFrom(other);
    }

    public GetCartsRequestImpl() {
    }

    @Override
    public String cultureName() {
        return cultureName;
    }

    @ObjectiveCName("setCultureName:")
    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps equals symmetric: this never equals another GetCartsRequest
        // implementation, even one with the same culture name.
        if (o == null || getClass() != o.getClass()) return false;
        GetCartsRequest that = (GetCartsRequest) o;
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Seeded at 0, so the result is the string's own hash: for "en" it is 31*0 + (101*31 +
        // 110) = 3241, and a null name gives 0.
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetCartsRequest{"
                + "cultureName=" + cultureName
                + "}";
    }

    @Nonnull
    public GetCartsRequest validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        // No field is listed as required, so the list stays empty and the method returns this.
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public GetCartsRequestImpl newCopy() {
        return new GetCartsRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GetCartsRequest other) {
        // Reads through the interface, so a null other throws NullPointerException; the string
        // reference is shared, and Java strings are immutable.
        cultureName = other.cultureName();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetCartsRequest other) {
        return new Builder(other);
    }

    public GetCartsRequestImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final GetCartsRequestImpl instance;

        public Builder() {
            instance = new GetCartsRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull GetCartsRequest other) {
            instance = new GetCartsRequestImpl(other);
        }

        @ObjectiveCName("cultureName:")
        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public GetCartsRequestImpl build() {
            return instance.applyDefaults();
        }
    }
}
