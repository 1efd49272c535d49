/*
 * Holds the three strings of a mobile checkout-completion request (culture name, cart name and
 * customer id) as a mutable value object that can be copied, compared and built fluently. All
 * three fields are plain strings, so copyFrom, newCopy and the copy constructor copy references
 * only. The Builder edits one wrapped instance, and build returns that instance as is.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CompleteCheckoutMobileRequestImpl implements CompleteCheckoutMobileRequest, SCRATCHMutableCopyable<CompleteCheckoutMobileRequest> {

    String cultureName;
    String cartName;
    String customerId;

    /**
     * Starts empty, then takes every field from complete through copyFrom; a null argument fails
     * at the first accessor.
     */
    public CompleteCheckoutMobileRequestImpl(CompleteCheckoutMobileRequest complete) {
        this();
        copyFrom(complete);
    }

    public CompleteCheckoutMobileRequestImpl() {
    }

    public String cultureName() {
        return cultureName;
    }

    public String cartName() {
        return cartName;
    }

    public String customerId() {
        return customerId;
    }

    /**
     * Setters store the reference with no check; the Builder calls them.
     */
    @ObjectiveCName("setCultureName:")
    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    @ObjectiveCName("setCartName:")
    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    @ObjectiveCName("setCustomerId:")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Equal only to an object of the exact same runtime class whose three strings match, with null
     * matching null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompleteCheckoutMobileRequest that = (CompleteCheckoutMobileRequest) o;

        //noinspection SimplifiableIfStatement
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null)
            return false;
        if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null)
            return false;
        return customerId() != null ? customerId().equals(that.customerId()) : that.customerId() == null;

    }

    /**
     * Hashes the strings in equals order with null as 0. For example, only customerId = "a" gives
     * 97, while only cultureName = "a" gives 97 × 31 × 31 = 93217.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        return result;
    }

    /**
     * Prints the fields directly, so unset ones appear as null.
     */
    @Override
    public String toString() {
        return "CompleteCheckoutMobileRequest{" +
                "cultureName=" + cultureName +
                ", cartName=" + cartName +
                ", customerId=" + customerId +
                "}";
    }

    /**
     * Nothing adds to the failing-field list, so this returns this without throwing.
     */
    @Nonnull
    public CompleteCheckoutMobileRequest validateNonnull() {
        List<String> nullNonnullCheckFailFields = new ArrayList<String>();
        if (!nullNonnullCheckFailFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnullCheckFailFields, ", "));
        }
        return this;
    }

    /**
     * Returns a new instance holding the same three string references.
     */
    @Nonnull
    public CompleteCheckoutMobileRequestImpl newCopy() {
        return new CompleteCheckoutMobileRequestImpl(this);
    }

    /**
     * Copies the three references from other, overwriting every field of this object.
     */
    public void copyFrom(@Nonnull CompleteCheckoutMobileRequest other) {
        this.cultureName = other.cultureName();
        this.cartName = other.cartName();
        this.customerId = other.customerId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CompleteCheckoutMobileRequest instance) {
        return new Builder(instance);
    }

    public CompleteCheckoutMobileRequestImpl applyDefaults() {
        return this;
    }

    /**
     * build returns the wrapped instance itself, so Builder calls after build still change the
     * built object.
     */
    public static class Builder {

        private final CompleteCheckoutMobileRequestImpl instance;

        public Builder() {
            instance = new CompleteCheckoutMobileRequestImpl();
        }

        /**
         * Wraps a copy, so the source keeps its own field values.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CompleteCheckoutMobileRequest instanceToCopy) {
            instance = new CompleteCheckoutMobileRequestImpl(instanceToCopy);
        }

        @ObjectiveCName("cultureName:")
        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        @ObjectiveCName("cartName:")
        public Builder cartName(String cartName) {
            instance.setCartName(cartName);
            return this;
        }

        @ObjectiveCName("customerId:")
        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }

        @Nonnull
        public CompleteCheckoutMobileRequestImpl build() {
            return instance.applyDefaults();
        }
    }
}
