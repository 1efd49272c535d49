/*
 * Carries the data for updating a cart's payment: culture name, billing provider id, an optional
 * billing address, payment provider name, payment method id and a double cart total. A nested
 * Builder writes into one wrapped instance, and build returns it through applyDefaults, which here
 * changes nothing. Unset strings and the address therefore stay null, and the total stays 0.0.
 * Copying through the copy constructor, newCopy or builder(copySource) runs through copyFrom,
 * which gives the copy its own AddressImpl. Equality, hashing and printing all read through the
 * accessors.
 */
package com.pelranex.model.carts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class UpdateCartPaymentRequestImpl implements UpdateCartPaymentRequest, SCRATCHMutableCopyable<UpdateCartPaymentRequest> {
     String cultureName;

     String billingProviderId;

     @Nullable
     Address billingAddress;

     String paymentProviderName;

     String paymentMethodId;

     /**
      * A primitive double, so it is 0.0 until set. It is compared with Double.compare and hashed
      * from its bit pattern.
      */
     double cartTotal;

    /**
     * Starts from the no-arg constructor, then copyFrom fills every field from copySource.
     */
    public UpdateCartPaymentRequestImpl (UpdateCartPaymentRequest copySource) {
        this();
        copyFrom(copySource);
    }

    public UpdateCartPaymentRequestImpl () {

    }

    @Override
    public String cultureName() {
        return cultureName;
    }

    @Override
    public String billingProviderId() {
        return billingProviderId;
    }

    @Override
    @Nullable
    public Address billingAddress() {
        return billingAddress;
    }

    @Override
    public String paymentProviderName() {
        return paymentProviderName;
    }

    @Override
    public String paymentMethodId() {
        return paymentMethodId;
    }

    @Override
    public double cartTotal() {
        return cartTotal;
    }

    @ObjectiveCName("setCultureName:")
    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    @ObjectiveCName("setBillingProviderId:")
    public void setBillingProviderId(String billingProviderId) {
        this.billingProviderId = billingProviderId;
    }

    @ObjectiveCName("setBillingAddress:")
    public void setBillingAddress(@Nullable Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    @ObjectiveCName("setPaymentProviderName:")
    public void setPaymentProviderName(String paymentProviderName) {
        this.paymentProviderName = paymentProviderName;
    }

    @ObjectiveCName("setPaymentMethodId:")
    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    @ObjectiveCName("setCartTotal:")
    public void setCartTotal(double cartTotal) {
        this.cartTotal = cartTotal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A match needs the exact same runtime class, so another UpdateCartPaymentRequest
        // implementation with equal values is unequal.
        if (o == null || getClass() != o.getClass()) return false;

        UpdateCartPaymentRequest that = (UpdateCartPaymentRequest) o;

        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null) return false;
        if (billingProviderId() != null ? !billingProviderId().equals(that.billingProviderId()) : that.billingProviderId() != null) return false;
        // Address equality is left to the address type's own equals. A copied AddressImpl matches
        // its source only if that equals compares by value.
        if (billingAddress() != null ? !billingAddress().equals(that.billingAddress()) : that.billingAddress() != null) return false;
        if (paymentProviderName() != null ? !paymentProviderName().equals(that.paymentProviderName()) : that.paymentProviderName() != null) return false;
        if (paymentMethodId() != null ? !paymentMethodId().equals(that.paymentMethodId()) : that.paymentMethodId() != null) return false;
        // Double.compare makes NaN totals equal and 0.0 and -0.0 unequal, which keeps equals in
        // step with the doubleToLongBits hash.
        return Double.compare(cartTotal(), that.cartTotal()) == 0;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0. The bits of 0.0 are also 0, so a fresh instance with nothing set
        // hashes to 0.
        int result = cultureName() != null ? cultureName().hashCode() : 0;
        result = 31 * result + (billingProviderId() != null ? billingProviderId().hashCode() : 0);
        result = 31 * result + (billingAddress() != null ? billingAddress().hashCode() : 0);
        result = 31 * result + (paymentProviderName() != null ? paymentProviderName().hashCode() : 0);
        result = 31 * result + (paymentMethodId() != null ? paymentMethodId().hashCode() : 0);
        long temp;
        // For example, a total of 2.0 has bits 0x4000000000000000, and XOR with its upper half
        // shifted down gives 0x4000000040000000. The int cast keeps 0x40000000, which is
        // 1073741824, added after multiplying the running result by 31.
        temp = Double.doubleToLongBits(cartTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "UpdateCartPaymentRequest{" +
                "cultureName=" + cultureName() +
                ", billingProviderId=" + billingProviderId() +
                ", billingAddress=" + billingAddress() +
                ", paymentProviderName=" + paymentProviderName() +
                ", paymentMethodId=" + paymentMethodId() +
                ", cartTotal=" + cartTotal() +
                '}';
    }

    @Nonnull
    public UpdateCartPaymentRequest validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public UpdateCartPaymentRequestImpl newCopy() {
        return new UpdateCartPaymentRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull UpdateCartPaymentRequest copySource) {
        cultureName = copySource.cultureName();
        billingProviderId = copySource.billingProviderId();
        // Builds a separate AddressImpl from the source's address, so this object never holds the
        // source's own Address instance. Strings and the total are assigned directly.
        billingAddress = null == copySource.billingAddress() ? null : new AddressImpl(copySource.billingAddress());
        paymentProviderName = copySource.paymentProviderName();
        paymentMethodId = copySource.paymentMethodId();
        cartTotal = copySource.cartTotal();
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull UpdateCartPaymentRequest copySource) {
        return new Builder(copySource);
    }

    public static class Builder {
        /**
         * All setters change this single object, and build returns it each time. After build, the
         * builder and the result share state.
         */
        private final UpdateCartPaymentRequestImpl instance;

        public Builder() {
            instance = new UpdateCartPaymentRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull UpdateCartPaymentRequest copySource) {
            instance = new UpdateCartPaymentRequestImpl(copySource);
        }

         @ObjectiveCName("cultureName:")
        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

         @ObjectiveCName("billingProviderId:")
        public Builder billingProviderId(String billingProviderId) {
            instance.setBillingProviderId(billingProviderId);
            return this;
        }

         /**
          * Accepts null, which leaves the request without a billing address because applyDefaults
          * supplies none.
          */
         @ObjectiveCName("billingAddress:")
        public Builder billingAddress(@Nullable Address billingAddress) {
            instance.setBillingAddress(billingAddress);
            return this;
        }

         @ObjectiveCName("paymentProviderName:")
        public Builder paymentProviderName(String paymentProviderName) {
            instance.setPaymentProviderName(paymentProviderName);
            return this;
        }

         @ObjectiveCName("paymentMethodId:")
        public Builder paymentMethodId(String paymentMethodId) {
            instance.setPaymentMethodId(paymentMethodId);
            return this;
        }

         @ObjectiveCName("cartTotal:")
        public Builder cartTotal(double cartTotal) {
            instance.setCartTotal(cartTotal);
            return this;
        }

        @Nonnull
        public UpdateCartPaymentRequestImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Returns this as it is. No field here gets a default, so build hands back exactly what the
     * setters stored.
     */
    public UpdateCartPaymentRequestImpl applyDefaults() {

        return this;
    }

}
