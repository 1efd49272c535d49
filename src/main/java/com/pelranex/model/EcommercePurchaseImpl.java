/*
 * Stores one purchase as two strings and three doubles, read through EcommercePurchase and written
 * through setters. Values arrive by setter calls, by copyFrom from any EcommercePurchase, or
 * through the nested Builder, which keeps one instance and returns it from build. equals, hashCode
 * and toString cover the same five fields in the same order. Setters store values as given,
 * including null, negative or NaN amounts.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class EcommercePurchaseImpl implements EcommercePurchase, SCRATCHMutableCopyable<EcommercePurchase> {

    /** Default constructor. */
    public EcommercePurchaseImpl() {
        super();
    }

    /** Constructor used to copy in-params. */
    public EcommercePurchaseImpl(EcommercePurchase value) {
        // Delegates to copyFrom, so a null value throws a NullPointerException as soon as its
        // first getter is called.
        this();
        copyFrom(value);
    }

    String transactionId;

    @Override
    public String getTransactionId() {
        return transactionId;
    }

    String affiliation;

    @Override
    public String getAffiliation() {
        return affiliation;
    }

    /**
     * Revenue, tax and shipping all default to 0.0, so an amount that was never set equals an
     * explicit zero.
     */
    double revenue;

    @Override
    public double getRevenue() {
        return revenue;
    }

    double tax;

    @Override
    public double getTax() {
        return tax;
    }

    double shipping;

    @Override
    public double getShipping() {
        return shipping;
    }

    // region model implementation

    @ObjectiveCName("setTransactionId:")
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @ObjectiveCName("setAffiliation:")
    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    @ObjectiveCName("setRevenue:")
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    @ObjectiveCName("setTax:")
    public void setTax(double tax) {
        this.tax = tax;
    }

    @ObjectiveCName("setShipping:")
    public void setShipping(double shipping) {
        this.shipping = shipping;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a different EcommercePurchase implementation
        // with the same values is never equal to this object.
        if (o == null || getClass() != o.getClass()) return false;

        EcommercePurchase that = (EcommercePurchase) o;

        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) return false;
        if (getAffiliation() != null ? !getAffiliation().equals(that.getAffiliation()) : that.getAffiliation() != null) return false;
        // Each amount is compared with Double.compare: two NaN values match, and 0.0 does not
        // match -0.0.
        if (Double.compare(getRevenue(), that.getRevenue()) != 0) return false;
        if (Double.compare(getTax(), that.getTax()) != 0) return false;
        return Double.compare(getShipping(), that.getShipping()) == 0;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds each field in as result * 31 + fieldHash, so an object with null
        // strings and zero amounts hashes to 0.
        int result = 0;
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        result = 31 * result + (getAffiliation() != null ? getAffiliation().hashCode() : 0);
        long temp;
        // Folds each 64-bit amount to 32 bits. For example, revenue 1.0 has bits
        // 0x3FF0000000000000, a high half of 0x3FF00000 and a low half of 0, so the XOR adds
        // 0x3FF00000.
        temp = Double.doubleToLongBits(getRevenue());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getTax());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getShipping());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Uses the fields directly; null strings appear as the text null.
        return "EcommercePurchase{" +
                "transactionId=" + transactionId +
                ", affiliation=" + affiliation +
                ", revenue=" + revenue +
                ", tax=" + tax +
                ", shipping=" + shipping +
                "}";
    }

    // endregion model implementation

    // region SCRATCHModel implementation

    @Nonnull
    public EcommercePurchase validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        return this;
    }

    // endregion SCRATCHModel implementation

    // region SCRATCHMutableCopyable implementation

    @Override
    @Nonnull
    public EcommercePurchaseImpl newCopy() {
        // Returns a new object through the copying constructor; strings are immutable and the
        // amounts are primitives, so nothing mutable is shared.
        return new EcommercePurchaseImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull EcommercePurchase source) {
        // Every field is overwritten from source, including null or zero values.
        this.transactionId = source.getTransactionId();
        this.affiliation = source.getAffiliation();
        this.revenue = source.getRevenue();
        this.tax = source.getTax();
        this.shipping = source.getShipping();
    }

    // endregion SCRATCHMutableCopyable implementation
    // region Builder

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull EcommercePurchase fromObject) {
        return new Builder(fromObject);
    }

    public EcommercePurchaseImpl applyDefaults() {
        // Returns this unchanged; no defaults exist for this model.
        return this;
    }

    /**
     * <b>Builder</b> for <i>EcommercePurchase</i>.
     *
     * Apply methods on this object to construct a <i>EcommercePurchase</i>.
     */
    public static class Builder {
        /**
         * The one object that all builder setters write into and that build returns.
         */
        private final EcommercePurchaseImpl instance;

        /**
         * This constructor initializes a new <i>EcommercePurchase</i> builder.
         */
        public Builder() {
            this.instance = new EcommercePurchaseImpl();
        }

        /**
         * This constructor uses an existing <i>EcommercePurchase</i> to initialize the builder.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull EcommercePurchase fromObject) {
            // Copies fromObject first, so later builder calls do not modify it.
            this.instance = new EcommercePurchaseImpl(fromObject);
        }


        @ObjectiveCName("transactionId:")
        public Builder transactionId(String transactionId) {
            instance.setTransactionId(transactionId);
            return this;
        }

        @ObjectiveCName("affiliation:")
        public Builder affiliation(String affiliation) {
            instance.setAffiliation(affiliation);
            return this;
        }

        @ObjectiveCName("revenue:")
        public Builder revenue(double revenue) {
            instance.setRevenue(revenue);
            return this;
        }

        @ObjectiveCName("tax:")
        public Builder tax(double tax) {
            instance.setTax(tax);
            return this;
        }

        @ObjectiveCName("shipping:")
        public Builder shipping(double shipping) {
            instance.setShipping(shipping);
            return this;
        }

        /**
         * Build the <i>EcommercePurchase</i>.
         *
         * This method will not validate missing properties but will assign the default values to the object if they exists.
         */
        @Nonnull
        public EcommercePurchaseImpl build() {
            // Returns the builder's own instance, not a copy. Changes made through this builder
            // after build remain visible in the returned object.
            return instance.applyDefaults();
        }
    }

    // endregion Builder
}
