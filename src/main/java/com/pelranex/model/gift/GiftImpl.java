/*
 * Holds the mutable fields of a gift: image URL, display name, key and type strings, an int coupon
 * number, two flags and a double minimal amount. Values are set through setters or through the
 * nested Builder, which writes into one instance that build() returns as is. copyFrom, the copy
 * constructor and newCopy copy all eight fields from any Gift; each field is a string or a
 * primitive, so a copy shares nothing mutable with its source. equals and hashCode walk the fields
 * in the same order, so equal gifts hash alike.
 */
package com.pelranex.model.gift;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class GiftImpl implements Gift, SCRATCHMutableCopyable<Gift> {

    /**
     * Package-private fields; strings start null, couponNumber and minimalAmountRequired start at
     * 0 and both flags at false, so a builder that sets nothing yields those values.
     */
    String imageUrl;
    String displayName;
    String key;
    String type;
    int couponNumber;
    boolean isWeighted;
    boolean isEligible;
    double minimalAmountRequired;

    /**
     * Copies every field of other after the empty constructor runs; other must not be null,
     * because copyFrom calls its accessors.
     */
    public GiftImpl(Gift other) {
        this();
        copyFrom(other);
    }

    public GiftImpl() {
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String displayName() {
        return displayName;
    }

    @Override
    public String key() {
        return key;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public int couponNumber() {
        return couponNumber;
    }

    @Override
    public boolean isWeighted() {
        return isWeighted;
    }

    @Override
    public boolean isEligible() {
        return isEligible;
    }

    @Override
    public double minimalAmountRequired() {
        return minimalAmountRequired;
    }

    @ObjectiveCName("setImageUrl:")
    public void setImageUrl(String value) {
        this.imageUrl = value;
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    @ObjectiveCName("setKey:")
    public void setKey(String value) {
        this.key = value;
    }

    @ObjectiveCName("setType:")
    public void setType(String value) {
        this.type = value;
    }

    @ObjectiveCName("setCouponNumber:")
    public void setCouponNumber(int value) {
        this.couponNumber = value;
    }

    @ObjectiveCName("setIsWeighted:")
    public void setIsWeighted(boolean value) {
        this.isWeighted = value;
    }

    @ObjectiveCName("setIsEligible:")
    public void setIsEligible(boolean value) {
        this.isEligible = value;
    }

    @ObjectiveCName("setMinimalAmountRequired:")
    public void setMinimalAmountRequired(double value) {
        this.minimalAmountRequired = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Only another GiftImpl can be equal, because getClass must match exactly; another Gift
        // implementation with the same values is unequal.
        if (obj == null || getClass() != obj.getClass()) return false;

        Gift that = (Gift) obj;

        if (imageUrl() != null ? !imageUrl().equals(that.imageUrl()) : that.imageUrl() != null)
            return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
            return false;
        if (key() != null ? !key().equals(that.key()) : that.key() != null)
            return false;
        if (type() != null ? !type().equals(that.type()) : that.type() != null)
            return false;
        // Primitive fields compare with ==, after the strings, which use a null-safe test where
        // two nulls match.
        if (couponNumber() != that.couponNumber()) return false;
        if (isWeighted() != that.isWeighted()) return false;
        if (isEligible() != that.isEligible()) return false;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches how hashCode hashes the raw bits.
        if (Double.compare(minimalAmountRequired(), that.minimalAmountRequired()) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (imageUrl() != null ? imageUrl().hashCode() : 0);
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (key() != null ? key().hashCode() : 0);
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        result = 31 * result + couponNumber();
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (isWeighted() ? 1 : 0);
        result = 31 * result + (isEligible() ? 1 : 0);
        long temp;
        // The 64 bits of the double fold into an int by XORing the high and low halves: 0.0 has
        // all-zero bits and adds 0, while -0.0 sets only the top bit and folds to
        // Integer.MIN_VALUE, consistent with equals telling them apart.
        temp = Double.doubleToLongBits(minimalAmountRequired());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Reads fields directly; null strings print as null.
        return "Gift{" +
                "imageUrl=" + imageUrl +
                ", displayName=" + displayName +
                ", key=" + key +
                ", type=" + type +
                ", couponNumber=" + couponNumber +
                ", isWeighted=" + isWeighted +
                ", isEligible=" + isEligible +
                ", minimalAmountRequired=" + minimalAmountRequired +
                '}';
    }


    @Nonnull
    public Gift validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public GiftImpl newCopy() {
        // Because every field is a string or a primitive, the copy is independent and setters on
        // one never change the other.
        return new GiftImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull Gift source) {
        this.imageUrl = source.imageUrl();
        this.displayName = source.displayName();
        this.key = source.key();
        this.type = source.type();
        this.couponNumber = source.couponNumber();
        this.isWeighted = source.isWeighted();
        this.isEligible = source.isEligible();
        this.minimalAmountRequired = source.minimalAmountRequired();
    }

    @Nonnull
    public static GiftImpl.Builder builder() {
        return new GiftImpl.Builder();
    }

    @Nonnull
    public static GiftImpl.Builder builder(@Nonnull Gift other) {
        return new GiftImpl.Builder(other);
    }

    public GiftImpl applyDefaults() {
        // Sets no defaults and returns this, so built gifts keep the zero, false and null starting
        // values for anything the builder did not set.
        return this;
    }

    public static class Builder {

        private final GiftImpl instance;

        public Builder() {
            instance = new GiftImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Gift other) {
            instance = new GiftImpl(other);
        }


        @ObjectiveCName("imageUrl:")
        public GiftImpl.Builder imageUrl(String value) {
            instance.setImageUrl(value);
            return this;
        }
        @ObjectiveCName("displayName:")
        public GiftImpl.Builder displayName(String value) {
            instance.setDisplayName(value);
            return this;
        }
        @ObjectiveCName("key:")
        public GiftImpl.Builder key(String value) {
            instance.setKey(value);
            return this;
        }
        @ObjectiveCName("type:")
        public GiftImpl.Builder type(String value) {
            instance.setType(value);
            return this;
        }
        @ObjectiveCName("couponNumber:")
        public GiftImpl.Builder couponNumber(int value) {
            instance.setCouponNumber(value);
            return this;
        }
        @ObjectiveCName("isWeighted:")
        public GiftImpl.Builder isWeighted(boolean value) {
            instance.setIsWeighted(value);
            return this;
        }
        @ObjectiveCName("isEligible:")
        public GiftImpl.Builder isEligible(boolean value) {
            instance.setIsEligible(value);
            return this;
        }
        @ObjectiveCName("minimalAmountRequired:")
        public GiftImpl.Builder minimalAmountRequired(double value) {
            instance.setMinimalAmountRequired(value);
            return this;
        }

        @Nonnull
        public GiftImpl build() {
            // Returns the builder's own instance, so builder calls made after build() keep
            // changing that same gift.
            return instance.applyDefaults();
        }

    }

}
