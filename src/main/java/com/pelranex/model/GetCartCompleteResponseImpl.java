/*
 * Wraps the single Cart of the complete shopping-list response, with setter, Builder and copy
 * methods shaped like those of the flyer classes. Copying is not a plain reference copy. copyFrom
 * builds a new CartImpl from the source's cart, so a copy made by the copy constructor, newCopy or
 * Builder(other) holds its own cart object. The setter and Builder.shoppingList, by contrast,
 * store the caller's cart as given.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable complete-shopping-list response.
 */
public class GetCartCompleteResponseImpl implements GetCartCompleteResponse, SCRATCHMutableCopyable<GetCartCompleteResponse> {
    Cart shoppingList;

    public GetCartCompleteResponseImpl(GetCartCompleteResponse other) {
        this();
        copyFrom(other);
    }

    public GetCartCompleteResponseImpl() {
    }

    @Override
    public Cart shoppingList() {
        return shoppingList;
    }

    @ObjectiveCName("setShoppingList:")
    public void setShoppingList(Cart shoppingList) {
        this.shoppingList = shoppingList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetCartCompleteResponse that = (GetCartCompleteResponse) o;
        // Cart equality is left to the cart's own equals, and the exact-class check above keeps
        // subclasses from matching.
        if (shoppingList() != null ? !shoppingList().equals(that.shoppingList()) : that.shoppingList() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (shoppingList() != null ? shoppingList().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GetCartCompleteResponse{"
                + "shoppingList=" + shoppingList
                + "}";
    }

    @Nonnull
    public GetCartCompleteResponse validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public GetCartCompleteResponseImpl newCopy() {
        return new GetCartCompleteResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull GetCartCompleteResponse other) {
        // A null cart stays null. Any other cart is replaced by a new CartImpl built from it, so
        // this instance never holds the source's cart object itself.
        shoppingList = other.shoppingList() == null ? null : new CartImpl(other.shoppingList());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetCartCompleteResponse other) {
        return new Builder(other);
    }

    public GetCartCompleteResponseImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final GetCartCompleteResponseImpl instance;

        public Builder() {
            instance = new GetCartCompleteResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull GetCartCompleteResponse other) {
            instance = new GetCartCompleteResponseImpl(other);
        }

        @ObjectiveCName("shoppingList:")
        public Builder shoppingList(Cart shoppingList) {
            // Stores the given cart reference without copying, so the built response and the
            // caller share that one cart object.
            instance.setShoppingList(shoppingList);
            return this;
        }

        /**
         * Returns the builder's own instance, so later builder calls still change it.
         */
        @Nonnull
        public GetCartCompleteResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
