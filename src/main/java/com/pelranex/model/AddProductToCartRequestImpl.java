/*
 * Mutable value object holding a request to add a product to a cart, with a nested mutable
 * property bag that carries a customer note. The outer class and the bag follow one pattern: a
 * fluent Builder writes through the setters into a single instance, and build() hands that
 * instance back after applyDefaults(), which returns it unchanged. Copying goes through copyFrom,
 * which both the template constructor and newCopy use; the outer copy builds a fresh
 * PropertyBagImpl, so a copy does not share the bag object with its template. equals, hashCode and
 * toString cover every field.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class AddProductToCartRequestImpl implements AddProductToCartRequest, SCRATCHMutableCopyable<AddProductToCartRequest> {
    public static class PropertyBagImpl implements AddProductToCartRequest.PropertyBag, SCRATCHMutableCopyable<AddProductToCartRequest.PropertyBag> {
        public static class Builder {
            /**
             * The Builder owns exactly one instance. Calling build() twice returns the same
             * object, and setter calls made after build() still change the object already
             * returned.
             */
            private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull PropertyBag template) {
                // Starts from a copy of the template, so builder calls never change the template
                // itself.
                instance = new PropertyBagImpl(template);
            }

            @ObjectiveCName("customerNote:")
            public Builder customerNote(String customerNote) {
                instance.setCustomerNote(customerNote);
                return this;
            }

            @Nonnull
            public PropertyBagImpl build() {
                // No copy is made here: applyDefaults() returns this, so the caller receives the
                // builder's own instance.
                return instance.applyDefaults();
            }


        }

        String customerNote;

        /**
         * The template must be non-null, because copyFrom reads template.customerNote() directly;
         * a null template would throw NullPointerException.
         */
        public PropertyBagImpl(AddProductToCartRequest.PropertyBag template) {
            this();
            copyFrom(template);
        }

        public PropertyBagImpl() {
        }

        public String customerNote() {
            return customerNote;
        }

        @ObjectiveCName("setCustomerNote:")
        public void setCustomerNote(String customerNote) {
            this.customerNote = customerNote;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass() rather than using instanceof means another PropertyBag
            // implementation, or a subclass, is never equal to this one even with the same note.
            if (o == null || getClass() != o.getClass()) return false;

            AddProductToCartRequest.PropertyBag that = (AddProductToCartRequest.PropertyBag) o;

            // Null-safe comparison: two null notes are equal, but a null note and an empty string
            // are not.
            if (customerNote() != null ? !customerNote().equals(that.customerNote()) : that.customerNote() != null)
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Because result starts at 0, this works out to 31 * 0 + hash, which is just the
            // note's own hashCode, or 0 when the note is null.
            result = 31 * result + (customerNote() != null ? customerNote().hashCode() : 0);

            return result;
        }

        @Override
        public String toString() {
            return "PropertyBag{" +
                    "customerNote=" + customerNote +
                    '}';
        }

        @Nonnull
        public PropertyBag validateNonnull() {
            List<String> nullFields = new ArrayList<String>();


            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }

            return this;
        }


        @Override
        @Nonnull
        public PropertyBagImpl newCopy() {
            // Goes through the template constructor, so the new bag holds the same note value but
            // is a separate object with its own setter.
            return new PropertyBagImpl(this);
        }

        @Override
        public void copyFrom(@Nonnull AddProductToCartRequest.PropertyBag template) {
            // Overwrites the note unconditionally, so a template with a null note clears this
            // bag's note.
            this.customerNote = template.customerNote();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull AddProductToCartRequest.PropertyBag template) {
            return new Builder(template);
        }

        public PropertyBagImpl applyDefaults() {
            return this;
        }
    }

    public static class Builder {
        private final AddProductToCartRequestImpl instance;

        public Builder() {
            instance = new AddProductToCartRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull AddProductToCartRequest template) {
            // The template is copied through copyFrom, which also copies its property bag, so
            // builder calls leave the template and its bag untouched.
            instance = new AddProductToCartRequestImpl(template);
        }

        @ObjectiveCName("productId:")
        public Builder productId(String productId) {
            instance.setProductId(productId);
            return this;
        }

        @ObjectiveCName("giftWrap:")
        public Builder giftWrap(boolean giftWrap) {
            instance.setGiftWrap(giftWrap);
            return this;
        }

        @ObjectiveCName("quantity:")
        public Builder quantity(int quantity) {
            instance.setQuantity(quantity);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(AddProductToCartRequest.PropertyBag propertyBag) {
            // The bag is stored by reference as given. Unlike copyFrom, nothing is copied here, so
            // the caller's bag object stays shared with the built request.
            instance.setPropertyBag(propertyBag);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("cultureName:")
        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        @ObjectiveCName("cartName:")
        public Builder cartName(String cartName) {
            instance.setCartName(cartName);
            return this;
        }

        @ObjectiveCName("includeCustomProductAttributes:")
        public Builder includeCustomProductAttributes(boolean includeCustomProductAttributes) {
            instance.setIncludeCustomProductAttributes(includeCustomProductAttributes);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @Nonnull
        public AddProductToCartRequestImpl build() {
            return instance.applyDefaults();
        }


    }

    /**
     * Fields keep Java defaults until set: strings and the bag are null, booleans are false, and
     * quantity is 0.
     */
    String productId;
    boolean giftWrap;
    int quantity;
    PropertyBag propertyBag;
    String id;
    String cultureName;
    String cartName;
    boolean includeCustomProductAttributes;
    String scopeId;

    public AddProductToCartRequestImpl(AddProductToCartRequest template) {
        this();
        copyFrom(template);
    }

    public AddProductToCartRequestImpl() {
    }

    public String productId() {
        return productId;
    }

    public boolean giftWrap() {
        return giftWrap;
    }

    public int quantity() {
        return quantity;
    }

    public PropertyBag propertyBag() {
        return propertyBag;
    }

    public String id() {
        return id;
    }

    public String cultureName() {
        return cultureName;
    }

    public String cartName() {
        return cartName;
    }

    public boolean includeCustomProductAttributes() {
        return includeCustomProductAttributes;
    }

    public String scopeId() {
        return scopeId;
    }

    @ObjectiveCName("setProductId:")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @ObjectiveCName("setGiftWrap:")
    public void setGiftWrap(boolean giftWrap) {
        this.giftWrap = giftWrap;
    }

    @ObjectiveCName("setQuantity:")
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setCultureName:")
    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    @ObjectiveCName("setCartName:")
    public void setCartName(String cartName) {
        this.cartName = cartName;
    }

    @ObjectiveCName("setIncludeCustomProductAttributes:")
    public void setIncludeCustomProductAttributes(boolean includeCustomProductAttributes) {
        this.includeCustomProductAttributes = includeCustomProductAttributes;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Same exact-class rule as the bag: an instance of any other AddProductToCartRequest
        // implementation never compares equal.
        if (o == null || getClass() != o.getClass()) return false;

        AddProductToCartRequest that = (AddProductToCartRequest) o;

        // Each reference field is compared null-safely, so two nulls match, while booleans and
        // quantity are compared by value.
        if (productId() != null ? !productId().equals(that.productId()) : that.productId() != null) return false;
        if (giftWrap() != that.giftWrap()) return false;
        if (quantity() != that.quantity()) return false;
        // Bag equality is delegated to the bag's own equals, which also requires both bags to be
        // of the same class.
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null)
            return false;
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null)
            return false;
        if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) return false;
        if (includeCustomProductAttributes() != that.includeCustomProductAttributes()) return false;
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order as result = 31 * result + fieldHash, with
        // booleans adding 1 or 0 and quantity adding its own value. Example: with all fields null
        // or false and quantity 2, the steps give 0, 0, 2, and six more multiplications by 31 then
        // give 2 * 887503681 = 1775007362. Larger values wrap silently in int arithmetic.
        int result = 0;
        result = 31 * result + (productId() != null ? productId().hashCode() : 0);
        result = 31 * result + (giftWrap() ? 1 : 0);
        result = 31 * result + quantity();
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
        result = 31 * result + (includeCustomProductAttributes() ? 1 : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // The bag is printed through its own toString, producing a nested
        // "PropertyBag{customerNote=...}", and null fields print as "null".
        return "AddProductToCartRequest{" +
                "productId=" + productId +
                ", giftWrap=" + giftWrap +
                ", quantity=" + quantity +
                ", propertyBag=" + propertyBag +
                ", id=" + id +
                ", cultureName=" + cultureName +
                ", cartName=" + cartName +
                ", includeCustomProductAttributes=" + includeCustomProductAttributes +
                ", scopeId=" + scopeId +
                '}';
    }

    @Nonnull
    public AddProductToCartRequest validateNonnull() {
        List<String> nullFields = new ArrayList<String>();


        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }


    @Override
    @Nonnull
    public AddProductToCartRequestImpl newCopy() {
        // Returns an independent request whose bag, if present, is a fresh PropertyBagImpl rather
        // than the original bag object.
        return new AddProductToCartRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull AddProductToCartRequest template) {
        // Every field is overwritten, including with null, false or 0 from the template, so values
        // set earlier are not kept.
        this.productId = template.productId();
        this.giftWrap = template.giftWrap();
        this.quantity = template.quantity();
        // A null bag stays null. Otherwise the bag is copied into a new PropertyBagImpl, so the
        // copy and the template never hold the same bag object. The copy is a PropertyBagImpl
        // whatever implementation the template's bag was.
        this.propertyBag = template.propertyBag() == null ? null : new PropertyBagImpl(template.propertyBag());
        this.id = template.id();
        this.cultureName = template.cultureName();
        this.cartName = template.cartName();
        this.includeCustomProductAttributes = template.includeCustomProductAttributes();
        this.scopeId = template.scopeId();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull AddProductToCartRequest template) {
        // Equivalent to new Builder(template): the builder starts from a copy, so the template
        // stays unchanged.
        return new Builder(template);
    }

    /**
     * Returns this unchanged. build() hands back whatever this returns, so any defaults added here
     * must be applied to this instance.
     */
    public AddProductToCartRequestImpl applyDefaults() {
        return this;
    }
}
