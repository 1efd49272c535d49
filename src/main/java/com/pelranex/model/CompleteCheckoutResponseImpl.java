/*
 * Mutable value object holding one Order as the concrete form of CompleteCheckoutResponse.
 * Instances come from the empty constructor plus setOrder, from the copy constructor, or from the
 * nested Builder, which wraps one instance and returns it from build. Copying goes through
 * copyFrom, which builds a new OrderImpl from the source's order instead of keeping its reference.
 * Equality and hashing rest only on the order, using its own equals and hashCode.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class CompleteCheckoutResponseImpl implements CompleteCheckoutResponse, SCRATCHMutableCopyable<CompleteCheckoutResponse> {

    /**
     * Package-private, so code in this package can set it without setOrder; null means no order.
     */
    Order order;

    public CompleteCheckoutResponseImpl(CompleteCheckoutResponse completeCheckoutResponse) {
        this();
        // Runs after the empty constructor; copyFrom calls the argument directly, so it must not
        // be null.
        copyFrom(completeCheckoutResponse);
    }

    public CompleteCheckoutResponseImpl() {
    }

    @Override
    public Order order() {
        return this.order;
    }

    @ObjectiveCName("setOrder:")
    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means another CompleteCheckoutResponse implementation never equals
        // this one, even with the same order.
        if (o == null || getClass() != o.getClass()) return false;

        CompleteCheckoutResponse that = (CompleteCheckoutResponse) o;

        // Two null orders count as equal; one null and one set do not.
        if (order() != null ? !order().equals(that.order()) : that.order() != null) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starting from 0, the result is just the order's hash, or 0 when there is none, which
        // keeps it in line with equals.
        result = 31 * result + (order() != null ? order().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CompleteCheckoutResponse{" + 
            "order=" + order +
            '}';
    }
    
    @Nonnull
    public CompleteCheckoutResponse validateNonnull() {
        List<String> nonnullFieldsErrorMessage = new ArrayList<String>();
        
        if (!nonnullFieldsErrorMessage.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullFieldsErrorMessage, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public CompleteCheckoutResponseImpl newCopy() {
        return new CompleteCheckoutResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull CompleteCheckoutResponse completeCheckoutResponse) {
        // A null source order stays null; otherwise the copy gets a new OrderImpl built from it,
        // so it does not hold the source's Order reference.
        this.order = completeCheckoutResponse.order() == null ? null : new OrderImpl(completeCheckoutResponse.order());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull CompleteCheckoutResponse completeCheckoutResponse) {
        return new Builder(completeCheckoutResponse);
    }
    public CompleteCheckoutResponseImpl applyDefaults() {
        
        return this;
    }
    public static class Builder {
        private final CompleteCheckoutResponseImpl instance;

        public Builder() {
            this.instance = new CompleteCheckoutResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CompleteCheckoutResponse completeCheckoutResponse) {
            this.instance = new CompleteCheckoutResponseImpl(completeCheckoutResponse);
        }
        @ObjectiveCName("order:")
        public Builder order(Order order) {
            this.instance.setOrder(order);
            return this;
        }

        @Nonnull
        public CompleteCheckoutResponseImpl build() {
            // Returns the builder's own instance, not a copy, so calling order again after build
            // changes the object already returned.
            return this.instance.applyDefaults();
        }
    }
}
