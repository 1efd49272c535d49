/*
 * Holds one price entry as a mutable value: a price list id, a price, a sequence number and a
 * start date kept as a string. An instance is filled in through setters, by copying another
 * ProductPriceEntry with the copy constructor or copyFrom, or through the nested Builder, which
 * wraps a single instance and returns it from build(). equals and hashCode both cover all four
 * fields, so entries that compare equal also hash alike. ProductPriceV1 reads priceListId and
 * sequenceNumber to choose which entry wins for each price kind.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductPriceEntryImpl implements ProductPriceEntry, SCRATCHMutableCopyable<ProductPriceEntry> {

    public ProductPriceEntryImpl() {}

    /**
     * Copies all four fields from initValue through copyFrom, so initValue must not be null or the
     * first getter call throws NullPointerException.
     */
    public ProductPriceEntryImpl(ProductPriceEntry initValue) {
        this();
        copyFrom(initValue);
    }

    /**
     * ProductPriceV1 matches the end of this id against kind suffixes such as "_S", and skips any
     * entry whose id is null.
     */
    String priceListId;
    double price;
    /**
     * When several entries share a kind, ProductPriceV1 keeps the one with the larger value here.
     */
    int sequenceNumber;
    String startDate;

    public String priceListId() {
        return priceListId;
    }

    public double price() {
        return price;
    }

    public int sequenceNumber() {
        return sequenceNumber;
    }

    public String startDate() {
        return startDate;
    }

    @ObjectiveCName("setPriceListId:")
    public void setPriceListId(String priceListId) {
        this.priceListId = priceListId;
    }

    @ObjectiveCName("setPrice:")
    public void setPrice(double price) {
        this.price = price;
    }

    @ObjectiveCName("setSequenceNumber:")
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    @ObjectiveCName("setStartDate:")
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public boolean equals(Object o) {
        if(this == o) return true;
        // Requires the exact same runtime class, so a subclass or another ProductPriceEntry
        // implementation never equals this one, even with identical field values.
        if(o == null || getClass() != o.getClass()) return false;

        ProductPriceEntry that = (ProductPriceEntry) o;

        if(priceListId() != null ? !priceListId().equals(that.priceListId()) : that.priceListId() != null) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals in step with hashCode's doubleToLongBits.
        if(Double.compare(price(), that.price()) != 0) return false;
        if(sequenceNumber() != that.sequenceNumber()) return false;
        if(startDate() != null ? !startDate().equals(that.startDate()) : that.startDate() != null) return false;

        return true;
    }

    public int hashCode() {
        int result = priceListId() != null ? priceListId().hashCode() : 0;
        long temp;
        // Folds the 64-bit pattern of the price into an int by XORing its high and low halves;
        // bits 0x0000000100000002 give 0x0000000100000003, which casts to 3.
        result = 31 * result + (int) ((temp = Double.doubleToLongBits(price())) ^ (temp >>> 32));
        result = 31 * result + sequenceNumber();
        result = 31 * result + (startDate() != null ? startDate().hashCode() : 0);

        return result;
    }

    public String toString() {
        return "ProductPriceEntry{" +
                "priceListId=" + priceListId +
                ", price=" + price +
                ", sequenceNumber=" + sequenceNumber +
                ", startDate=" + startDate +
                '}';
    }

    @Nonnull
    public ProductPriceEntry validateNonnull() {
        // No field names are added to this list, so the check below never throws and the method
        // returns this unchanged.
        List<String> nullFields = new ArrayList<>();

        if(!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Nonnull
    public ProductPriceEntryImpl newCopy() {
        return new ProductPriceEntryImpl(this);
    }

    /**
     * Overwrites every field from source; strings and primitives are immutable, so copying the
     * references gives an independent entry.
     */
    public void copyFrom(@Nonnull ProductPriceEntry source) {
        this.priceListId = source.priceListId();
        this.price = source.price();
        this.sequenceNumber = source.sequenceNumber();
        this.startDate = source.startDate();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull ProductPriceEntry source) {
        return new Builder(source);
    }

    /**
     * Every setter mutates the one wrapped instance, and build returns that same object, so
     * further setter calls after build also change what was already returned.
     */
    public static class Builder {
        private final ProductPriceEntryImpl instance;

        public Builder() {
            this.instance = new ProductPriceEntryImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull ProductPriceEntry source) {
            this.instance = new ProductPriceEntryImpl(source);
        }

        @ObjectiveCName("priceListId:")
        public Builder priceListId(String priceListId) {
            instance.setPriceListId(priceListId);
            return this;
        }

        @ObjectiveCName("price:")
        public Builder price(double price) {
            instance.setPrice(price);
            return this;
        }

        @ObjectiveCName("sequenceNumber:")
        public Builder sequenceNumber(int sequenceNumber) {
            instance.setSequenceNumber(sequenceNumber);
            return this;
        }

        @ObjectiveCName("startDate:")
        public Builder startDate(String startDate) {
            instance.setStartDate(startDate);
            return this;
        }

        @Nonnull
        public ProductPriceEntryImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Returns this with no changes; build relies on it as the last step.
     */
    public ProductPriceEntryImpl applyDefaults() {
        return this;
    }
}
