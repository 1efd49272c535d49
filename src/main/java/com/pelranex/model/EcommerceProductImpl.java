/*
 * Holds one product record as seven plain mutable fields, read through the EcommerceProduct
 * getters and written through matching setters. An instance is filled by setter calls, by copyFrom
 * from any EcommerceProduct, or through the nested Builder, which wraps a single instance and
 * returns that same instance from build. equals, hashCode and toString all cover the same seven
 * fields in the same order, so objects that compare equal also hash alike. Setters store whatever
 * value they receive, including null strings and negative numbers.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class EcommerceProductImpl implements EcommerceProduct, SCRATCHMutableCopyable<EcommerceProduct> {

    /** Default constructor. */
    public EcommerceProductImpl() {
        super();
    }

    /** Constructor used to copy in-params. */
    public EcommerceProductImpl(EcommerceProduct value) {
        // Delegates to copyFrom, so passing null fails with a NullPointerException at the first
        // getter call instead of producing an empty object.
        this();
        copyFrom(value);
    }

    /**
     * String fields start as null until set; equals and hashCode handle null explicitly instead of
     * calling methods on it.
     */
    String name;

    @Override
    public String getName() {
        return name;
    }

    String id;

    @Override
    public String getId() {
        return id;
    }

    /**
     * A price that is never set reads as 0.0, which cannot be told apart from an explicit zero.
     */
    double price;

    @Override
    public double getPrice() {
        return price;
    }

    String brand;

    @Override
    public String getBrand() {
        return brand;
    }

    String category;

    @Override
    public String getCategory() {
        return category;
    }

    /**
     * Like position, a primitive int that defaults to 0, so an unset quantity and a quantity of 0
     * look the same to equals and to callers.
     */
    int quantity;

    @Override
    public int getQuantity() {
        return quantity;
    }

    int position;

    @Override
    public int getPosition() {
        return position;
    }

    // region model implementation

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setPrice:")
    public void setPrice(double price) {
        this.price = price;
    }

    @ObjectiveCName("setBrand:")
    public void setBrand(String brand) {
        this.brand = brand;
    }

    @ObjectiveCName("setCategory:")
    public void setCategory(String category) {
        this.category = category;
    }

    @ObjectiveCName("setQuantity:")
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @ObjectiveCName("setPosition:")
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so another EcommerceProduct implementation or a
        // subclass holding identical values is never equal to this object.
        if (o == null || getClass() != o.getClass()) return false;

        EcommerceProduct that = (EcommerceProduct) o;

        // Null-safe comparison repeated for each string field: two nulls match, while a null and a
        // non-null never do.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        // Double.compare rather than ==, so two NaN prices count as equal and 0.0 differs from
        // -0.0; hashCode makes the same split, which keeps the two methods consistent.
        if (Double.compare(getPrice(), that.getPrice()) != 0) return false;
        if (getBrand() != null ? !getBrand().equals(that.getBrand()) : that.getBrand() != null) return false;
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) return false;
        if (getQuantity() != that.getQuantity()) return false;
        return getPosition() == that.getPosition();
    }

    @Override
    public int hashCode() {
        // Seeded with 0, so an object whose fields are all null or zero hashes to 0; each field is
        // then folded in as result * 31 + fieldHash, in the order equals checks them.
        int result = 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        long temp;
        // The 64-bit pattern of the price is folded to 32 bits by XOR of its high and low halves:
        // 0.0 has all bits zero and adds 0, while -0.0 has only the sign bit set and adds
        // 0x80000000.
        temp = Double.doubleToLongBits(getPrice());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (getBrand() != null ? getBrand().hashCode() : 0);
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        result = 31 * result + getQuantity();
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, and string concatenation prints null fields as the text null.
        return "EcommerceProduct{" +
                "name=" + name +
                ", id=" + id +
                ", price=" + price +
                ", brand=" + brand +
                ", category=" + category +
                ", quantity=" + quantity +
                ", position=" + position +
                "}";
    }

    // endregion model implementation

    // region SCRATCHModel implementation

    @Nonnull
    public EcommerceProduct validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        return this;
    }

    // endregion SCRATCHModel implementation

    // region SCRATCHMutableCopyable implementation

    @Override
    @Nonnull
    public EcommerceProductImpl newCopy() {
        // Returns a fresh object through the copying constructor; the fields are immutable strings
        // and primitives, so the copy shares no mutable state with this one.
        return new EcommerceProductImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull EcommerceProduct source) {
        // Overwrites every field, including those that are null or 0 in source, so none of this
        // object's earlier values survive.
        this.name = source.getName();
        this.id = source.getId();
        this.price = source.getPrice();
        this.brand = source.getBrand();
        this.category = source.getCategory();
        this.quantity = source.getQuantity();
        this.position = source.getPosition();
    }

    // endregion SCRATCHMutableCopyable implementation
    // region Builder

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull EcommerceProduct fromObject) {
        return new Builder(fromObject);
    }

    public EcommerceProductImpl applyDefaults() {
        // Returns the same instance unchanged; no defaults are assigned here.
        return this;
    }

    /**
     * <b>Builder</b> for <i>EcommerceProduct</i>.
     *
     * Apply methods on this object to construct a <i>EcommerceProduct</i>.
     */
    public static class Builder {
        /**
         * The single object that every builder call writes into and that build returns.
         */
        private final EcommerceProductImpl instance;

        /**
         * This constructor initializes a new <i>EcommerceProduct</i> builder.
         */
        public Builder() {
            this.instance = new EcommerceProductImpl();
        }

        /**
         * This constructor uses an existing <i>EcommerceProduct</i> to initialize the builder.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull EcommerceProduct fromObject) {
            // Starts from a copy of fromObject, so later builder calls leave fromObject itself
            // untouched.
            this.instance = new EcommerceProductImpl(fromObject);
        }


        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("price:")
        public Builder price(double price) {
            instance.setPrice(price);
            return this;
        }

        @ObjectiveCName("brand:")
        public Builder brand(String brand) {
            instance.setBrand(brand);
            return this;
        }

        @ObjectiveCName("category:")
        public Builder category(String category) {
            instance.setCategory(category);
            return this;
        }

        @ObjectiveCName("quantity:")
        public Builder quantity(int quantity) {
            instance.setQuantity(quantity);
            return this;
        }

        @ObjectiveCName("position:")
        public Builder position(int position) {
            instance.setPosition(position);
            return this;
        }

        /**
         * Build the <i>EcommerceProduct</i>.
         *
         * This method will not validate missing properties but will assign the default values to the object if they exists.
         */
        @Nonnull
        public EcommerceProductImpl build() {
            // Hands back the builder's own instance, not a copy. Setter calls made on this builder
            // after build still change the returned object, and calling build twice returns the
            // same object.
            return instance.applyDefaults();
        }
    }

    // endregion Builder
}
