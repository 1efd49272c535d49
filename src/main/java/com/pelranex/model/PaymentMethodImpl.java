/*
 * Gives PaymentMethod a mutable implementation with setters, a fluent Builder, value equality and
 * copying, and inherits displayNameKey, which reads the type stored here. Copying runs through
 * copyFrom, which is reached from the copy constructor, from newCopy and from the Builder's
 * copying constructor. It gives the copy its own LocalizableStringImpl for the display name,
 * shares the strings and copies the booleans. equals, hashCode and toString follow the six fields
 * in the accessor order, which starts with isDefault and differs from the field declarations.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class PaymentMethodImpl extends PaymentMethod implements SCRATCHMutableCopyable<PaymentMethod> {
    /**
     * These fields have package access, so other classes in the package can set them without the
     * setters.
     */
    LocalizableString displayName;
    String id;
    boolean isDefault;
    boolean isEnabled;
    String paymentProviderName;
    /**
     * The inherited displayNameKey calls equals on this value, so it throws NullPointerException
     * while type is still null.
     */
    String type;

    /**
     * A null argument fails in copyFrom at the isDefault() call.
     */
    public PaymentMethodImpl(PaymentMethod otherPaymentMethod) {
        this();
        copyFrom(otherPaymentMethod);
    }

    public PaymentMethodImpl() {
        super();
    }

    @Override
    public boolean isDefault() {
        return this.isDefault;
    }

    @Override
    public LocalizableString displayName() {
        return this.displayName;
    }

    @Override
    public boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public String id() {
        return this.id;
    }

    @Override
    public String paymentProviderName() {
        return this.paymentProviderName;
    }

    @Override
    public String type() {
        return this.type;
    }

    @ObjectiveCName("setIsDefault:")
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(LocalizableString displayName) {
        // Stores the reference as given. Only copyFrom makes a separate LocalizableStringImpl.
        this.displayName = displayName;
    }

    @ObjectiveCName("setIsEnabled:")
    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setPaymentProviderName:")
    public void setPaymentProviderName(String paymentProviderName) {
        this.paymentProviderName = paymentProviderName;
    }

    @ObjectiveCName("setType:")
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a different PaymentMethod subclass with the same values is
        // never equal to a PaymentMethodImpl.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final PaymentMethod that = (PaymentMethod) o;

        if (this.isDefault() != that.isDefault()) {
            return false;
        }
        if (this.displayName() != null ? !this.displayName().equals(that.displayName()) : that.displayName() != null) {
            return false;
        }
        if (this.isEnabled() != that.isEnabled()) {
            return false;
        }
        if (this.id() != null ? !this.id().equals(that.id()) : that.id() != null) {
            return false;
        }
        if (this.paymentProviderName() != null ? !this.paymentProviderName().equals(that.paymentProviderName()) : that.paymentProviderName() != null) {
            return false;
        }
        if (this.type() != null ? !this.type().equals(that.type()) : that.type() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Booleans add 1 or 0. With isDefault true and every other field null or false, the value
        // runs 1, 31, 961, 29791, 923521 and ends at 28629151.
        result = 31 * result + (this.isDefault() ? 1 : 0);
        result = 31 * result + (this.displayName() != null ? this.displayName().hashCode() : 0);
        result = 31 * result + (this.isEnabled() ? 1 : 0);
        result = 31 * result + (this.id() != null ? this.id().hashCode() : 0);
        result = 31 * result + (this.paymentProviderName() != null ? this.paymentProviderName().hashCode() : 0);
        result = 31 * result + (this.type() != null ? this.type().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // The label and field order follow the accessors, not the field declarations, and booleans
        // print as true or false.
        final StringBuilder sb = new StringBuilder("PaymentMethod{");

        sb.append("isDefault=").append(this.isDefault).append(", ");
        sb.append("displayName=").append(this.displayName).append(", ");
        sb.append("isEnabled=").append(this.isEnabled).append(", ");
        sb.append("id=").append(this.id).append(", ");
        sb.append("paymentProviderName=").append(this.paymentProviderName).append(", ");
        sb.append("type=").append(this.type);

        sb.append('}');

        return sb.toString();
    }

    @Nonnull
    public PaymentMethod validateNonnull() {
        List<String> nullFields = new ArrayList<>();

        // THROW an exception if there are invalid fields

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public PaymentMethodImpl newCopy() {
        return new PaymentMethodImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull PaymentMethod otherPaymentMethod) {
        this.isDefault = otherPaymentMethod.isDefault();
        // A null display name stays null. Otherwise it is copied into a new LocalizableStringImpl,
        // so changes to the copy's display name object never reach the source.
        this.displayName = (otherPaymentMethod.displayName() == null ? null : new LocalizableStringImpl(otherPaymentMethod.displayName()));
        this.isEnabled = otherPaymentMethod.isEnabled();
        this.id = otherPaymentMethod.id();
        this.paymentProviderName = otherPaymentMethod.paymentProviderName();
        this.type = otherPaymentMethod.type();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull PaymentMethod otherPaymentMethod) {
        return new Builder(otherPaymentMethod);
    }

    public static class Builder {
        private final PaymentMethodImpl instance;

        public Builder() {
            instance = new PaymentMethodImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull PaymentMethod otherPaymentMethod) {
            // Starts from a copy with its own display name object, so builder calls leave the
            // source untouched.
            instance = new PaymentMethodImpl(otherPaymentMethod);
        }

        @ObjectiveCName("isDefault:")
        public Builder isDefault(boolean isDefault) {
            instance.setIsDefault(isDefault);
            return this;
        }

        @ObjectiveCName("displayName:")
        public Builder displayName(LocalizableString displayName) {
            // Stores the given LocalizableString itself, so the built object shares it with the
            // caller.
            instance.setDisplayName(displayName);
            return this;
        }

        @ObjectiveCName("isEnabled:")
        public Builder isEnabled(boolean isEnabled) {
            instance.setIsEnabled(isEnabled);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("paymentProviderName:")
        public Builder paymentProviderName(String paymentProviderName) {
            instance.setPaymentProviderName(paymentProviderName);
            return this;
        }

        @ObjectiveCName("type:")
        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        @Nonnull
        public PaymentMethodImpl build() {
            // Returns the builder's own instance, so setters called after build still change the
            // returned payment method.
            return instance.applyDefaults();
        }
    }

    /**
     * Changes nothing, so isDefault and isEnabled stay false and the reference fields stay null
     * unless they were set.
     */
    public PaymentMethodImpl applyDefaults() {
        return this;
    }
}
