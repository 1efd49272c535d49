/*
 * Holds a payment provider's id and name in a mutable value object. It can be filled through
 * setters, copied from any PaymentProvider, or assembled with the nested Builder. The copy
 * constructor, newCopy and the template Builder all copy through copyFrom, so a change to how
 * fields are copied belongs there. equals and hashCode use only id and name, and validateNonnull
 * reports which of those two is still null.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PaymentProviderImpl implements PaymentProvider, SCRATCHMutableCopyable<PaymentProvider> {
    @Nonnull
    String id;
    @Nonnull
    String name;

    /**
     * Runs the no-arg constructor, then takes both fields from item; a null item fails with a
     * NullPointerException inside copyFrom.
     */
    public PaymentProviderImpl(PaymentProvider item) {
        this();
        copyFrom(item);
    }

    PaymentProviderImpl() {
    }

    @Override
    @Nonnull
    public String id() {
        return id;
    }

    @Override
    @Nonnull
    public String name() {
        return name;
    }

    @ObjectiveCName("setId:")
    public void setId(@Nonnull String id) {
        this.id = id;
    }

    @ObjectiveCName("setName:")
    public void setName(@Nonnull String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so another PaymentProvider
        // implementation with the same id and name is never equal to this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentProvider another = (PaymentProvider) obj;
        if (id() != null ? !id().equals(another.id()) : another.id() != null) {
            return false;
        }
        if (name() != null ? !name().equals(another.name()) : another.name() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        // Folds in id and then name with multiplier 31; a null field adds 0, so an instance with
        // both fields null hashes to 0.
        h = h * 31 + (id() != null ? id().hashCode() : 0);
        h = h * 31 + (name() != null ? name().hashCode() : 0);

        return h;
    }

    @Override
    public String toString() {
        return "PaymentProvider{id=" + id + ", name=" + name + "}";
    }

    @Nonnull
    public PaymentProvider validateNonnull() {
        // Collects every null field before throwing, so a single message names them all, for
        // example "Null nonnull fields: id, name" when neither is set.
        List<String> nullFields = new ArrayList<>();
        if (id() == null) {
            nullFields.add("id");
        }
        if (name() == null) {
            nullFields.add("name");
        }

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public PaymentProviderImpl newCopy() {
        PaymentProviderImpl copy = new PaymentProviderImpl();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public void copyFrom(@Nonnull PaymentProvider item) {
        // Copies references only; String is immutable, so the copy and item share no mutable
        // state.
        id = item.id();
        name = item.name();
    }

    @Nonnull
    public static PaymentProviderImpl.Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static PaymentProviderImpl.Builder builder(@Nonnull PaymentProvider template) {
        return new Builder(template);
    }

    public PaymentProviderImpl applyDefaults() {
        return this;
    }

    @SCRATCHBuilderCheck({"id", "name"})
    public static class Builder {
        private final PaymentProviderImpl instance = new PaymentProviderImpl();

        public Builder() {
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull PaymentProvider template) {
            instance.copyFrom(template);
        }

        @ObjectiveCName("id:")
        public Builder id(@Nonnull String value) {
            instance.setId(value);
            return this;
        }

        @ObjectiveCName("name:")
        public Builder name(@Nonnull String value) {
            instance.setName(value);
            return this;
        }

        @Nonnull
        public PaymentProviderImpl build() {
            // Returns the builder's own instance rather than a copy, so a later id or name call on
            // this Builder changes an object that was already returned.
            return instance.applyDefaults();
        }
    }

}
