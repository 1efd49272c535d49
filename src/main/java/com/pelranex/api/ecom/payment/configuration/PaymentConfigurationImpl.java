/*
 * Holds a payment configuration of three strings, apiKey, merchantAccountNumber and merchantId, as
 * a mutable value with null-safe equality, hashing and a string form over all three. Copies made
 * through the copy constructor, newCopy, copyFrom or builder(source) take the source's three
 * references. The nested Builder sets fields on a single instance, and build returns that instance
 * as it is.
 */
package com.pelranex.api.ecom.payment.configuration;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PaymentConfigurationImpl implements PaymentConfiguration, SCRATCHMutableCopyable<PaymentConfiguration> {
    String apiKey;
    String merchantAccountNumber;
    String merchantId;

    /**
     * Runs the empty constructor, then copyFrom; a null source throws NullPointerException on its
     * first getter call.
     */
    public PaymentConfigurationImpl(PaymentConfiguration paymentConfiguration) {
        this();
        copyFrom(paymentConfiguration);
    }

    public PaymentConfigurationImpl() {
    }

    public String apiKey() {
        return apiKey;
    }

    public String merchantAccountNumber() {
        return merchantAccountNumber;
    }

    public String merchantId() {
        return merchantId;
    }

    @ObjectiveCName("setApiKey:")
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @ObjectiveCName("setMerchantAccountNumber:")
    public void setMerchantAccountNumber(String merchantAccountNumber) {
        this.merchantAccountNumber = merchantAccountNumber;
    }

    @ObjectiveCName("setMerchantId:")
    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so another PaymentConfiguration implementation with equal
        // fields compares unequal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentConfiguration that = (PaymentConfiguration) obj;
        {
            // Each of the three checks treats two nulls as equal and null against non-null as
            // different; the first mismatch returns false.
            if (apiKey() != null ? !apiKey().equals(that.apiKey()) : that.apiKey() != null) {
                return false;
            }
        }
        {
            if (merchantAccountNumber() != null ? !merchantAccountNumber().equals(that.merchantAccountNumber()) : that.merchantAccountNumber() != null) {
                return false;
            }
        }
        {
            if (merchantId() != null ? !merchantId().equals(that.merchantId()) : that.merchantId() != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Fields fold in the order apiKey, merchantAccountNumber, merchantId, with null counting
        // as 0; e.g. null, "A" (hash 65), null gives 0, then 31*0+65 = 65, then 31*65+0 = 2015.
        result = 31 * result + (apiKey() != null ? apiKey().hashCode() : 0);
        result = 31 * result + (merchantAccountNumber() != null ? merchantAccountNumber().hashCode() : 0);
        result = 31 * result + (merchantId() != null ? merchantId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all three fields, apiKey included; a null field appears as the text null.
        return "PaymentConfiguration{" +
                "apiKey=" + apiKey +
                ", merchantAccountNumber=" + merchantAccountNumber +
                ", merchantId=" + merchantId +
                '}';
    }

    @Nonnull
    public PaymentConfiguration validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Nonnull
    public PaymentConfigurationImpl newCopy() {
        return new PaymentConfigurationImpl(this);
    }

    /**
     * Strings are immutable, so sharing the source's references keeps the two objects independent;
     * any field that is null in the source becomes null here.
     */
    @Override
    public void copyFrom(@Nonnull PaymentConfiguration paymentConfiguration) {
        apiKey = paymentConfiguration.apiKey();
        merchantAccountNumber = paymentConfiguration.merchantAccountNumber();
        merchantId = paymentConfiguration.merchantId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull PaymentConfiguration paymentConfiguration) {
        return new Builder(paymentConfiguration);
    }

    public PaymentConfigurationImpl applyDefaults() {
        return this;
    }

    public static class Builder {
        private final PaymentConfigurationImpl instance;

        public Builder() {
            this.instance = new PaymentConfigurationImpl();
        }

        @ObjectiveCName(("builderFrom:"))
        public Builder(@Nonnull PaymentConfiguration paymentConfiguration) {
            this.instance = new PaymentConfigurationImpl(paymentConfiguration);
        }

        @ObjectiveCName("apiKey:")
        public Builder apiKey(String apiKey) {
            instance.setApiKey(apiKey);
            return this;
        }

        @ObjectiveCName("merchantAccountNumber:")
        public Builder merchantAccountNumber(String merchantAccountNumber) {
            instance.setMerchantAccountNumber(merchantAccountNumber);
            return this;
        }

        @ObjectiveCName("merchantId:")
        public Builder merchantId(String merchantId) {
            instance.setMerchantId(merchantId);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so later setter calls on this builder
         * also change the object already returned.
         */
        @Nonnull
        public PaymentConfigurationImpl build() {
            return instance.applyDefaults();
        }
    }
}
