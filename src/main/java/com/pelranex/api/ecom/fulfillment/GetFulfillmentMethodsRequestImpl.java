/*
 * Mutable value object holding the customer id, cart name and scope id of a fulfillment-methods
 * request, with null-safe equality and hashing over those three fields. It can be filled through
 * setters, copied from any GetFulfillmentMethodsRequest via copyFrom or the copy constructor, or
 * assembled with the nested Builder. The Builder writes straight into one instance and build
 * returns that same instance, so builder calls made after build still change the object already
 * handed out.
 */
package com.pelranex.api.ecom.fulfillment;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GetFulfillmentMethodsRequestImpl implements GetFulfillmentMethodsRequest, SCRATCHMutableCopyable<GetFulfillmentMethodsRequest> {
    String customerId;
    String cartName;
    String scopeId;

    /**
     * A null argument fails with a NullPointerException inside copyFrom, because copyFrom calls
     * its accessors directly.
     */
    public GetFulfillmentMethodsRequestImpl(GetFulfillmentMethodsRequest getFulfillmentMethodsRequest) {
        this();
        copyFrom(getFulfillmentMethodsRequest);
    }

    public GetFulfillmentMethodsRequestImpl() {
    }

    public String customerId() {
        return this.customerId;
    }

    public String cartName() {
        return this.cartName;
    }

    public String scopeId() {
        return this.scopeId;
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
     * Two nulls in the same field count as equal; getClass is compared rather than instanceof, so
     * a subclass instance never equals this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetFulfillmentMethodsRequest that = (GetFulfillmentMethodsRequest)o;
            if (this.customerId() != null) {
                if (!this.customerId().equals(that.customerId())) {
                    return false;
                }
            } else if (that.customerId() != null) {
                return false;
            }

            if (this.cartName() != null) {
                if (!this.cartName().equals(that.cartName())) {
                    return false;
                }
            } else if (that.cartName() != null) {
                return false;
            }

            if (this.scopeId() != null) {
                if (!this.scopeId().equals(that.scopeId())) {
                    return false;
                }
            } else if (that.scopeId() != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Folds the three fields in order with multiplier 31, with null counting as 0; for example,
     * customerId "a" (hash 97) and the other two null gives 97, then 3007, then 93217.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.customerId() != null ? this.customerId().hashCode() : 0);
        result = 31 * result + (this.cartName() != null ? this.cartName().hashCode() : 0);
        result = 31 * result + (this.scopeId() != null ? this.scopeId().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "GetFulfillmentMethodsRequest{customerId=" + this.customerId + ", cartName=" + this.cartName + ", scopeId=" + this.scopeId + "}";
    }

    /**
     * No field is checked here, so the list stays empty and this instance is always returned.
     */
    @Nonnull
    public GetFulfillmentMethodsRequest validateNonnull() {
        List<String> nullFields = new ArrayList();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        } else {
            return this;
        }
    }

    @Nonnull
    public GetFulfillmentMethodsRequestImpl newCopy() {
        return new GetFulfillmentMethodsRequestImpl(this);
    }

    /**
     * Overwrites all three fields, including with null, so nothing from the previous state
     * survives.
     */
    public void copyFrom(@Nonnull GetFulfillmentMethodsRequest other) {
        this.customerId = other.customerId();
        this.cartName = other.cartName();
        this.scopeId = other.scopeId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull GetFulfillmentMethodsRequest getFulfillmentMethodsRequest) {
        return new Builder(getFulfillmentMethodsRequest);
    }

    /**
     * Returns this unchanged; build relies on it to produce its result.
     */
    public GetFulfillmentMethodsRequestImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        /**
         * The single instance every setter call mutates and build returns; the Builder keeps this
         * reference after build.
         */
        private final GetFulfillmentMethodsRequestImpl instance;

        public Builder() {
            this.instance = new GetFulfillmentMethodsRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull GetFulfillmentMethodsRequest getFulfillmentMethodsRequest) {
            this.instance = new GetFulfillmentMethodsRequestImpl(getFulfillmentMethodsRequest);
        }

        @ObjectiveCName("customerId:")
        public Builder customerId(String customerId) {
            this.instance.setCustomerId(customerId);
            return this;
        }

        @ObjectiveCName("cartName:")
        public Builder cartName(String cartName) {
            this.instance.setCartName(cartName);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            this.instance.setScopeId(scopeId);
            return this;
        }

        @Nonnull
        public GetFulfillmentMethodsRequestImpl build() {
            // Returns the builder's own instance rather than a copy.
            return this.instance.applyDefaults();
        }
    }
}
