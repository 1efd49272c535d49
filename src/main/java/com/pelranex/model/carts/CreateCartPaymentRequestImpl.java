/*
 * Holds the three string fields of a request to create a cart payment, and lets callers build,
 * copy, compare and print it. A nested Builder wraps one mutable instance and writes into it
 * through the public setters. Its build method passes that instance through applyDefaults, which
 * here returns it unchanged. The copy constructor, newCopy and builder(copySource) all go through
 * copyFrom, which reads the source only through its interface accessors.
 */
package com.pelranex.model.carts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CreateCartPaymentRequestImpl implements CreateCartPaymentRequest, SCRATCHMutableCopyable<CreateCartPaymentRequest> {
     String customerId;

     String cartName;

     String scopeId;

    /**
     * Runs the no-arg constructor first, then copyFrom. Any implementation of the interface can
     * serve as copySource, not only this class.
     */
    public CreateCartPaymentRequestImpl (CreateCartPaymentRequest copySource) {
        this();
        copyFrom(copySource);
    }

    public CreateCartPaymentRequestImpl () {

    }

    @Override
    public String customerId() {
        return customerId;
    }

    @Override
    public String cartName() {
        return cartName;
    }

    @Override
    public String scopeId() {
        return scopeId;
    }

    @ObjectiveCName("setCustomerId:")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @ObjectiveCName("setCartName:")
    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    /**
     * Only objects of exactly this runtime class can match, so a different
     * CreateCartPaymentRequest implementation with the same values is unequal. Each field matches
     * when both values are null or when equals holds.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreateCartPaymentRequest that = (CreateCartPaymentRequest) o;

        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) return false;
        if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) return false;
        return scopeId() != null ? scopeId().equals(that.scopeId()) : that.scopeId() == null;
    }

    @Override
    public int hashCode() {
        // Null fields add 0. For example, customerId "a" (hash 97) with the other two fields null
        // gives 97, then 3007, then 93217.
        int result = customerId() != null ? customerId().hashCode() : 0;
        result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CreateCartPaymentRequest{" +
                "customerId=" + customerId() +
                ", cartName=" + cartName() +
                ", scopeId=" + scopeId() +
                '}';
    }

    @Nonnull
    public CreateCartPaymentRequest validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public CreateCartPaymentRequestImpl newCopy() {
        return new CreateCartPaymentRequestImpl(this);
    }

    /**
     * Overwrites all three fields, including setting them to null when the source's are null. The
     * string references are assigned directly.
     */
    @Override
    public void copyFrom(@Nonnull CreateCartPaymentRequest copySource) {
        customerId = copySource.customerId();
        cartName = copySource.cartName();
        scopeId = copySource.scopeId();
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CreateCartPaymentRequest copySource) {
        return new Builder(copySource);
    }

    public static class Builder {
        /**
         * Every setter call changes this one object, and build returns it. Calling build twice
         * gives the same instance, and later builder calls still change it.
         */
        private final CreateCartPaymentRequestImpl instance;

        public Builder() {
            instance = new CreateCartPaymentRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CreateCartPaymentRequest copySource) {
            instance = new CreateCartPaymentRequestImpl(copySource);
        }

         /**
          * Each builder setter returns this Builder so calls can chain. A null argument is stored
          * as given.
          */
         @ObjectiveCName("customerId:")
        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }

         @ObjectiveCName("cartName:")
        public Builder cartName(String cartName) {
            instance.setCartName(cartName);
            return this;
        }

         @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @Nonnull
        public CreateCartPaymentRequestImpl build() {
            return instance.applyDefaults();
        }
    }

    public CreateCartPaymentRequestImpl applyDefaults() {

        return this;
    }

}
