/*
 * Mutable value holder for a time slot reservation result: a customer id, a cart id and begin, end
 * and expiration dates, all kept as plain strings. Values come in through the setters, the copy
 * constructor or copyFrom, or the nested Builder, which fills one instance and hands out that same
 * instance from build. equals and hashCode both use all five values and allow nulls, so instances
 * with matching values behave as the same key in hash-based collections.
 */
package com.pelranex.api.ecom.timeslots;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ReserveTimeSlotResponseImpl implements ReserveTimeSlotResponse, SCRATCHMutableCopyable<ReserveTimeSlotResponse> {

    /**
     * Fields are package-private, so code in the same package can write them directly without the
     * setters; each starts as null.
     */
    String customerId;
    String cartId;
    String beginDate;
    String endDate;
    String expirationDate;



    /**
     * Copy constructor that runs the no-arg constructor and then copyFrom, so a null model fails
     * with a NullPointerException on its first getter call.
     */
    public ReserveTimeSlotResponseImpl(ReserveTimeSlotResponse model) {
        this();
        copyFrom(model);
    }

    public ReserveTimeSlotResponseImpl() {}

    @Override
    public String customerId() { return this.customerId; }
    @Override
    public String cartId() { return this.cartId; }
    @Override
    public String beginDate() {
        return this.beginDate;
    }
    @Override
    public String endDate() {
        return this.endDate;
    }
    @Override
    public String expirationDate() {
        return this.expirationDate;
    }

    @ObjectiveCName("setCustomerId:")
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    @ObjectiveCName("setCartId:")
    public void setCartId(String cartId) { this.cartId = cartId; }
    @ObjectiveCName("setBeginDate:")
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }
    @ObjectiveCName("setEndDate:")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    @ObjectiveCName("setExpirationDate:")
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass, or another ReserveTimeSlotResponse
        // implementation with equal values, is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        ReserveTimeSlotResponse that = (ReserveTimeSlotResponse) o;

        // Each field check treats two nulls as equal and a null against a non-null as different,
        // and the first mismatch returns false.
        if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null) return false;
        if (cartId() != null ? !cartId().equals(that.cartId()) : that.cartId() != null) return false;
        if (beginDate() != null ? !beginDate().equals(that.beginDate()) : that.beginDate() != null) return false;
        if (endDate() != null ? !endDate().equals(that.endDate()) : that.endDate() != null) return false;
        return expirationDate() != null ? expirationDate().equals(that.expirationDate()) : that.expirationDate() == null;
    }

    @Override
    public int hashCode() {
        // Starting from 0, each field folds in as 31 * result + its hash, with null counting as 0;
        // with only expirationDate set to "a", the first four steps stay 0 and the result is
        // "a".hashCode(), which is 97.
        int result = 0;
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        result = 31 * result + (cartId() != null ? cartId().hashCode() : 0);
        result = 31 * result + (beginDate() != null ? beginDate().hashCode() : 0);
        result = 31 * result + (endDate() != null ? endDate().hashCode() : 0);
        result = 31 * result + (expirationDate() != null ? expirationDate().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReserveTimeSlotResponse{" +
                "customerId=" + customerId +
                ", cartId=" + cartId +
                ", beginDate=" + beginDate +
                ", endDate=" + endDate +
                ", expirationDate=" + expirationDate +
                '}';
    }

    @Nonnull
    public ReserveTimeSlotResponse validateNonnull() {
        List<String> nonnullErrorFieldNames = new ArrayList<String>();
        if (!nonnullErrorFieldNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nonnullErrorFieldNames, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public ReserveTimeSlotResponseImpl newCopy() {
        return new ReserveTimeSlotResponseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull ReserveTimeSlotResponse model) {
        this.customerId = model.customerId();
        this.cartId = model.cartId();
        this.beginDate = model.beginDate();
        this.endDate = model.endDate();
        this.expirationDate = model.expirationDate();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ReserveTimeSlotResponse model) {
        return new Builder(model);
    }

    public static class Builder {

        /**
         * The single instance that every builder setter writes into; build returns it rather than
         * a copy.
         */
        private final ReserveTimeSlotResponseImpl instance;

        public Builder() {
            this.instance = new ReserveTimeSlotResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull ReserveTimeSlotResponse model) {
            this.instance = new ReserveTimeSlotResponseImpl(model);
        }

        @ObjectiveCName("customerId:")
        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }
        @ObjectiveCName("cartId:")
        public Builder cartId(String cartId) {
            instance.setCartId(cartId);
            return this;
        }
        @ObjectiveCName("beginDate:")
        public Builder beginDate(String beginDate) {
            instance.setBeginDate(beginDate);
            return this;
        }
        @ObjectiveCName("endDate:")
        public Builder endDate(String endDate) {
            instance.setEndDate(endDate);
            return this;
        }
        @ObjectiveCName("expirationDate:")
        public Builder expirationDate(String expirationDate) {
            instance.setExpirationDate(expirationDate);
            return this;
        }

        /**
         * Returns the builder's own instance after applyDefaults, so calling builder setters after
         * build still changes the object already returned.
         */
        @Nonnull
        public ReserveTimeSlotResponseImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Returns this unchanged; no field is given a default value here.
     */
    public ReserveTimeSlotResponseImpl applyDefaults() {
        return this;
    }

}
