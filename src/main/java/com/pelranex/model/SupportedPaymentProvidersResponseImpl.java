/*
 * Holds one list of PaymentProvider objects behind the read-only SupportedPaymentProvidersResponse
 * interface. The list is marked required, and applyDefaults, which the Builder's build calls,
 * fills a null list from the SCRATCH empty-list default provider. Copying goes one level deep:
 * copyFrom builds a new list and wraps each provider in a new PaymentProviderImpl. The Builder
 * writes into a single instance and either replaces the list or appends to a fresh copy of it.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public class SupportedPaymentProvidersResponseImpl implements SupportedPaymentProvidersResponse, SCRATCHMutableCopyable<SupportedPaymentProvidersResponse> {
    @Nonnull List<PaymentProvider> paymentProviders;

    public SupportedPaymentProvidersResponseImpl(@Nonnull SupportedPaymentProvidersResponse copyFrom) {
        this();
        copyFrom(copyFrom);
    }

    SupportedPaymentProvidersResponseImpl() {
    }

    @Nonnull
    @Override
    public List<PaymentProvider> paymentProviders() {
        return this.paymentProviders;
    }

    @ObjectiveCName("setPaymentProviders:")
    public void setPaymentProviders(@Nonnull List<PaymentProvider> paymentProviders) {
        this.paymentProviders = paymentProviders;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        SupportedPaymentProvidersResponse that = (SupportedPaymentProvidersResponse) object;

        // Uses list equality, so two responses are equal only when their providers match pairwise
        // in the same order, as decided by the providers' own equals.
        if (paymentProviders() != null ? !paymentProviders().equals(that.paymentProviders()) : that.paymentProviders() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (paymentProviders() != null ? paymentProviders().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "SupportedPaymentProvidersResponse{" +
                "paymentProviders=" + paymentProviders +
                '}';
    }

    @Nonnull
    public SupportedPaymentProvidersResponse validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        // Fails only for a null list; an empty list passes.
        if (paymentProviders() == null) {
            nullFields.add("paymentProviders");
        }

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    public SupportedPaymentProvidersResponseImpl applyDefaults() {
        if (paymentProviders() == null) {
            // The default provider is given List.class and an empty context map. Its result
            // replaces the list only when none was set, so a list given to the builder is kept,
            // even an empty one.
            Map<String, Object> context = SCRATCHMapBuilder.<String, Object>builder().build();
            setPaymentProviders(new SCRATCHDefaultProviderEmptyList<PaymentProvider>().provide(List.class, context));
        }
        return this;
    }

    @Nonnull
    public SupportedPaymentProvidersResponseImpl newCopy() {
        return new SupportedPaymentProvidersResponseImpl(this);
    }

    private List<PaymentProvider> deepCopyPaymentProviders(List<PaymentProvider> original) {
        if (original == null) {
            return null;
        }
        List<PaymentProvider> newList = new ArrayList<PaymentProvider>();
        for (PaymentProvider item : original) {
            // Each non-null provider is copied through the PaymentProviderImpl copy constructor,
            // and null entries stay null, so the new list holds new provider objects rather than
            // the source's.
            newList.add((item == null) ? null : new PaymentProviderImpl(item));
        }
        return newList;
    }

    public void copyFrom(@Nonnull SupportedPaymentProvidersResponse copyFrom) {
        paymentProviders = deepCopyPaymentProviders(copyFrom.paymentProviders());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull SupportedPaymentProvidersResponse copyFrom) {
        return new Builder(copyFrom);
    }

    @SCRATCHBuilderCheck(value = { })
    public static class Builder {
        private final SupportedPaymentProvidersResponseImpl instance;

        public Builder() {
            instance = new SupportedPaymentProvidersResponseImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull SupportedPaymentProvidersResponse copyFrom) {
            instance = new SupportedPaymentProvidersResponseImpl(copyFrom);
        }

        @ObjectiveCName("paymentProviders:")
        public Builder paymentProviders(@Nonnull List<PaymentProvider> paymentProviders) {
            instance.setPaymentProviders(paymentProviders);
            return this;
        }

        public Builder addPaymentProvidersElement(@Nonnull PaymentProvider paymentProvidersElement) {
            // Appends to a new list holding the current providers, so the list passed to
            // paymentProviders() is left unchanged, and a null list starts empty. Example: with
            // one provider present, adding one more gives a new two-element list.
            List<PaymentProvider> builderList = new ArrayList<PaymentProvider>();
            if (instance.paymentProviders() != null) {
                builderList.addAll(instance.paymentProviders());
            }
            builderList.add(paymentProvidersElement);
            instance.setPaymentProviders(builderList);
            return this;
        }

        @Nonnull
        public SupportedPaymentProvidersResponseImpl build() {
            return instance.applyDefaults();
        }
    }
}
