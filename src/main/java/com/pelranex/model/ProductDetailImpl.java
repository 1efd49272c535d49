/*
 * Holds a product's detail record as a mutable object that can be built, compared, hashed and
 * deep-copied, with a nested property bag that follows the same rules. Copying goes through
 * copyFrom: the copy constructors, newCopy and Builder(from) all call it. It replaces the property
 * bag, display name, each price entry and each bag attribute with fresh Impl copies, while strings
 * and primitives are taken as they are. Setters and builder methods store the caller's references
 * without copying, so objects passed in stay shared with the caller. A builder wraps one instance
 * from the moment it is made, and build hands back that same instance.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class ProductDetailImpl implements ProductDetail, SCRATCHMutableCopyable<ProductDetail> {


    /**
     * Fields are package-private, so code in this package can write them directly and bypass the
     * setters. equals and hashCode still see such writes because they read through the accessors.
     */
    String id;
    PropertyBag propertyBag;
    /**
     * equals compares this with Double.compare and hashCode hashes its raw bit pattern. As a
     * result 0.0 and -0.0 count as different prices, while NaN counts as equal to NaN.
     */
    double price;
    String primaryParentCategoryId;
    LocalizableString displayName;
    boolean active;
    /**
     * May be null or hold null entries; copyFrom keeps both cases, and entry order matters for
     * equality.
     */
    List<ProductPriceEntry> prices;

    /**
     * Runs the no-arg constructor and then deep-copies toCopy through copyFrom. toCopy must not be
     * null, because copyFrom calls its accessors at once and would throw NullPointerException.
     */
    public ProductDetailImpl(ProductDetail toCopy) {
        this();
        copyFrom(toCopy);
    }

    /**
     * Leaves every reference null, price 0.0 and active false. The hashCode of such an object is
     * 0, since each step adds 0 to 31 times 0.
     */
    public ProductDetailImpl() {
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public PropertyBag propertyBag() {
        return propertyBag;
    }

    @Override
    public double price() {
        return price;
    }

    @Override
    public String primaryParentCategoryId() {
        return primaryParentCategoryId;
    }

    @Override
    public LocalizableString displayName() {
        return displayName;
    }

    @Override
    public boolean active() {
        return active;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it alter this object
     * and its equals and hashCode.
     */
    @Override
    public List<ProductPriceEntry> prices() {
        return prices;
    }

    /**
     * Each setter stores the given value as is, with no copy and no null check. ObjectiveCName
     * fixes the selector name J2ObjC gives the method when translating the class.
     */
    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    @ObjectiveCName("setPrice:")
    public void setPrice(double price) {
        this.price = price;
    }

    @ObjectiveCName("setPrimaryParentCategoryId:")
    public void setPrimaryParentCategoryId(String primaryParentCategoryId) {
        this.primaryParentCategoryId = primaryParentCategoryId;
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(LocalizableString displayName) {
        this.displayName = displayName;
    }

    @ObjectiveCName("setActive:")
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it also change this
     * object.
     */
    @ObjectiveCName("setPrices:")
    public void setPrices(List<ProductPriceEntry> prices) {
        this.prices = prices;
    }

    /**
     * Requires the exact same runtime class, so this never equals another ProductDetail
     * implementation or a subclass instance, even with identical values. Fields are then compared
     * through the accessors in declaration order, stopping at the first difference; two nulls
     * count as equal, null against non-null does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // After the class check this cast cannot fail.
        ProductDetail that = (ProductDetail) o;

        if (id() != null ? !id().equals(that.id()) : that.id() != null)
            return false;
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null)
            return false;

        // Double.compare is used rather than ==, so NaN matches NaN and 0.0 differs from -0.0.
        // This agrees with hashCode, which hashes the bits.
        if (Double.compare(that.price(), price()) != 0)
            return false;
        if (primaryParentCategoryId() != null ? !primaryParentCategoryId().equals(that.primaryParentCategoryId()) : that.primaryParentCategoryId() != null)
            return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null)
            return false;
        if (active() != that.active())
            return false;
        // List equality checks size and then elements pairwise in order, so the same entries in
        // another order make the objects unequal.
        if (prices() != null ? !prices().equals(that.prices()) : that.prices() != null)
            return false;

        return true;
    }

    /**
     * Builds the hash from the same seven values equals compares, in the same order. Each value is
     * folded in as 31 times the running result plus its hash, with 0 for null, and int overflow
     * wraps. Objects that are equal under equals therefore get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 0;

        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);

        long temp;
        // The 64 bits of the double are folded into an int by xoring the high half into the low
        // half. For price 1.0 the bits are 0x3FF0000000000000 and temp >>> 32 is 0x3FF00000, so
        // the low 32 bits of the xor give 1072693248.
        temp = Double.doubleToLongBits(price());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        result = 31 * result + (primaryParentCategoryId() != null ? primaryParentCategoryId().hashCode() : 0);

        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);

        // Contributes 1 for true and 0 for false. For an otherwise empty object with active true,
        // the result is 1 after this step and 31 after the null prices step.
        result = 31 * result + (active() ? 1 : 0);

        result = 31 * result + (prices() != null ? prices().hashCode() : 0);

        return result;
    }

    /**
     * Reads the fields directly rather than through the accessors and relies on each nested
     * object's own toString; null fields print as null.
     */
    @Override
    public String toString() {
        return "ProductDetail{" +
            "id=" + id +
                ", propertyBag=" + propertyBag +
                ", price=" + price +
                ", primaryParentCategoryId=" + primaryParentCategoryId +
                ", displayName=" + displayName +
                ", active=" + active +
                ", prices=" + prices +
            '}';
    }

    /**
     * Nothing is ever added to nullFields, so the list stays empty, the exception is not thrown
     * and this object is returned.
     */
    @Nonnull
    public ProductDetail validateNonnull() {
        final List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * Returns a deep copy made through the copy constructor, so changing the copy's nested objects
     * leaves this object unchanged.
     */
    @Nonnull
    @Override
    public ProductDetailImpl newCopy() {
        return new ProductDetailImpl(this);
    }

    /**
     * Returns null for null input instead of an empty list, which keeps null and empty distinct
     * for equals. Each non-null entry becomes a new ProductPriceEntryImpl built from it, and null
     * entries stay null, keeping size and order. For example, [a, null, b] becomes a new ArrayList
     * [copy of a, null, copy of b].
     */
    private List<ProductPriceEntry> deepCopyjava_util_List_com_pelranex_model_ProductPriceEntry_(List<ProductPriceEntry> toCopy) {
        if (toCopy == null) {
            return null;
        }
        List<ProductPriceEntry> copy = new ArrayList<>();
        for (final ProductPriceEntry element : toCopy) {
            copy.add((element == null) ? null : new ProductPriceEntryImpl(element));
        }
        return copy;
    }

    /**
     * Overwrites every field from other, so nothing of the previous state survives. Strings, the
     * double and the boolean are taken as they are. The property bag, display name and price list
     * are rebuilt as new objects, so this object holds none of other's nested objects directly.
     */
    @Override
    public void copyFrom(@Nonnull final ProductDetail other) {
        this.id = other.id();
        // The null checks keep a missing bag or display name as null instead of passing null to a
        // copy constructor.
        this.propertyBag = (other.propertyBag() == null) ? null : new PropertyBagImpl(other.propertyBag());
        this.price = other.price();
        this.primaryParentCategoryId = other.primaryParentCategoryId();
        this.displayName = (other.displayName() != null) ? new LocalizableStringImpl(other.displayName()) : null;
        this.active = other.active();
        this.prices = deepCopyjava_util_List_com_pelranex_model_ProductPriceEntry_(other.prices());
    }



    /**
     * Wraps one ProductDetailImpl created with the builder; each call mutates it and returns the
     * builder for chaining. build returns that instance itself, not a copy. A builder call made
     * after build therefore changes the object already returned, and two build calls return the
     * same object.
     */
    public static class Builder {

        private final ProductDetailImpl instance;

        public Builder() {
            this.instance = new ProductDetailImpl();
        }

        /**
         * Starts from a deep copy of from, so editing through the builder never changes the source
         * object.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull final ProductDetail from) {
            this.instance = new ProductDetailImpl(from);
        }

        /**
         * Each method forwards to the matching setter on the wrapped instance without copying the
         * value and returns this builder.
         */
        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        @ObjectiveCName("price:")
        public Builder price(double price) {
            instance.setPrice(price);
            return this;
        }

        @ObjectiveCName("primaryParentCategoryId:")
        public Builder primaryParentCategoryId(String primaryParentCategoryId) {
            instance.setPrimaryParentCategoryId(primaryParentCategoryId);
            return this;
        }

        @ObjectiveCName("displayName:")
        public Builder displayName(LocalizableString displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

        @ObjectiveCName("active:")
        public Builder active(boolean active) {
            instance.setActive(active);
            return this;
        }

        /**
         * Stores the caller's list by reference, unlike addPricesElement.
         */
        @ObjectiveCName("prices:")
        public Builder prices(List<ProductPriceEntry> prices) {
            instance.setPrices(prices);
            return this;
        }

        /**
         * Copies the current list into a new ArrayList, appends the element and stores the new
         * list, so a list handed in earlier through prices is never modified. Starting from null,
         * adding a and then b gives [a, b]. Because every call copies all earlier entries, adding
         * n entries one at a time copies n(n-1)/2 references in total.
         */
        public Builder addPricesElement(@Nonnull final ProductPriceEntry element) {
            List<ProductPriceEntry> newList = new ArrayList<>();
            if (instance.prices() != null) {
                newList.addAll(instance.prices());
            }
            newList.add(element);
            instance.setPrices(newList);
            return this;
        }

        /**
         * applyDefaults leaves the instance unchanged, so this yields the wrapped object as it
         * stands.
         */
        @Nonnull
        public ProductDetailImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Starts from an object with every reference null.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a deep copy of instance.
     */
    @Nonnull
    public static Builder builder(@Nonnull ProductDetail instance) {
        return new Builder(instance);
    }

    /**
     * Sets no values and returns this object, which is what build hands back.
     */
    public ProductDetailImpl applyDefaults() {
        return this;
    }


    /**
     * Mutable bag of fourteen optional product properties that follows the same copy, equality,
     * hashing and builder rules as the outer class. Being a static nested class, it holds no
     * reference to any ProductDetailImpl and can be built on its own.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {


        /**
         * All fields may be null. Two are plain strings; the other twelve are attribute objects,
         * which copyFrom rebuilds as new copies.
         */
        LocalizedStringAttribute size;
        LocalizedStringAttribute shortDescription;
        String productImageFile;
        LocalizedStringAttribute brandName;
        LocalizedStringAttribute comparisonMeasure;
        String madeIn;
        BooleanAttribute isInFlyerCurrentPeriod;
        BooleanAttribute isNewProduct;
        BooleanAttribute isWeightedProduct;
        BooleanAttribute isInPromotion;
        IntegerAttribute flyerImpactIndCurrentPeriod;
        BooleanAttribute isNewPrice;
        BooleanAttribute availableOnline;
        LocalizedStringAttribute additionalInformation;

        /**
         * Deep-copies toCopy through copyFrom, which calls toCopy's accessors, so toCopy must not
         * be null. ProductDetailImpl.copyFrom uses this constructor to copy its bag.
         */
        public PropertyBagImpl(PropertyBag toCopy) {
            this();
            copyFrom(toCopy);
        }

        public PropertyBagImpl() {
        }

        @Override
        public LocalizedStringAttribute size() {
            return size;
        }

        @Override
        public LocalizedStringAttribute shortDescription() {
            return shortDescription;
        }

        @Override
        public String productImageFile() {
            return productImageFile;
        }

        @Override
        public LocalizedStringAttribute brandName() {
            return brandName;
        }

        @Override
        public LocalizedStringAttribute comparisonMeasure() {
            return comparisonMeasure;
        }

        @Override
        public String madeIn() {
            return madeIn;
        }

        @Override
        public BooleanAttribute isInFlyerCurrentPeriod() {
            return isInFlyerCurrentPeriod;
        }

        @Override
        public BooleanAttribute isNewProduct() {
            return isNewProduct;
        }

        @Override
        public BooleanAttribute isWeightedProduct() {
            return isWeightedProduct;
        }

        @Override
        public BooleanAttribute isInPromotion() {
            return isInPromotion;
        }

        @Override
        public IntegerAttribute flyerImpactIndCurrentPeriod() {
            return flyerImpactIndCurrentPeriod;
        }

        @Override
        public BooleanAttribute isNewPrice() {
            return isNewPrice;
        }

        @Override
        public BooleanAttribute availableOnline() {
            return availableOnline;
        }

        @Override
        public LocalizedStringAttribute additionalInformation() {
            return additionalInformation;
        }

        /**
         * Setters store the reference as given without copying, so an attribute passed here stays
         * shared with the caller.
         */
        @ObjectiveCName("setSize:")
        public void setSize(LocalizedStringAttribute size) {
            this.size = size;
        }

        @ObjectiveCName("setShortDescription:")
        public void setShortDescription(LocalizedStringAttribute shortDescription) {
            this.shortDescription = shortDescription;
        }

        @ObjectiveCName("setProductImageFile:")
        public void setProductImageFile(String productImageFile) {
            this.productImageFile = productImageFile;
        }

        @ObjectiveCName("setBrandName:")
        public void setBrandName(LocalizedStringAttribute brandName) {
            this.brandName = brandName;
        }

        @ObjectiveCName("setComparisonMeasure:")
        public void setComparisonMeasure(LocalizedStringAttribute comparisonMeasure) {
            this.comparisonMeasure = comparisonMeasure;
        }

        @ObjectiveCName("setMadeIn:")
        public void setMadeIn(String madeIn) {
            this.madeIn = madeIn;
        }

        @ObjectiveCName("setIsInFlyerCurrentPeriod:")
        public void setIsInFlyerCurrentPeriod(BooleanAttribute isInFlyerCurrentPeriod) {
            this.isInFlyerCurrentPeriod = isInFlyerCurrentPeriod;
        }

        @ObjectiveCName("setIsNewProduct:")
        public void setIsNewProduct(BooleanAttribute isNewProduct) {
            this.isNewProduct = isNewProduct;
        }

        @ObjectiveCName("setIsWeightedProduct:")
        public void setIsWeightedProduct(BooleanAttribute isWeightedProduct) {
            this.isWeightedProduct = isWeightedProduct;
        }

        @ObjectiveCName("setIsInPromotion:")
        public void setIsInPromotion(BooleanAttribute isInPromotion) {
            this.isInPromotion = isInPromotion;
        }

        @ObjectiveCName("setFlyerImpactIndCurrentPeriod:")
        public void setFlyerImpactIndCurrentPeriod(IntegerAttribute flyerImpactIndCurrentPeriod) {
            this.flyerImpactIndCurrentPeriod = flyerImpactIndCurrentPeriod;
        }

        @ObjectiveCName("setIsNewPrice:")
        public void setIsNewPrice(BooleanAttribute isNewPrice) {
            this.isNewPrice = isNewPrice;
        }

        @ObjectiveCName("setAvailableOnline:")
        public void setAvailableOnline(BooleanAttribute availableOnline) {
            this.availableOnline = availableOnline;
        }

        @ObjectiveCName("setAdditionalInformation:")
        public void setAdditionalInformation(LocalizedStringAttribute additionalInformation) {
            this.additionalInformation = additionalInformation;
        }

        /**
         * Checks for the exact same class, then compares the fourteen properties through the
         * accessors in declaration order, stopping at the first mismatch; null equals only null.
         * ProductDetailImpl.equals calls this for its bag, so two product details whose bags are
         * PropertyBagImpl instances are equal only if every property matches.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PropertyBag that = (PropertyBag) o;

            if (size() != null ? !size().equals(that.size()) : that.size() != null)
                return false;
            if (shortDescription() != null ? !shortDescription().equals(that.shortDescription()) : that.shortDescription() != null)
                return false;
            if (productImageFile() != null ? !productImageFile().equals(that.productImageFile()) : that.productImageFile() != null)
                return false;
            if (brandName() != null ? !brandName().equals(that.brandName()) : that.brandName() != null)
                return false;
            if (comparisonMeasure() != null ? !comparisonMeasure().equals(that.comparisonMeasure()) : that.comparisonMeasure() != null)
                return false;
            if (madeIn() != null ? !madeIn().equals(that.madeIn()) : that.madeIn() != null)
                return false;
            if (isInFlyerCurrentPeriod() != null ? !isInFlyerCurrentPeriod().equals(that.isInFlyerCurrentPeriod()) : that.isInFlyerCurrentPeriod() != null)
                return false;
            if (isNewProduct() != null ? !isNewProduct().equals(that.isNewProduct()) : that.isNewProduct() != null)
                return false;
            if (isWeightedProduct() != null ? !isWeightedProduct().equals(that.isWeightedProduct()) : that.isWeightedProduct() != null)
                return false;
            if (isInPromotion() != null ? !isInPromotion().equals(that.isInPromotion()) : that.isInPromotion() != null)
                return false;
            if (flyerImpactIndCurrentPeriod() != null ? !flyerImpactIndCurrentPeriod().equals(that.flyerImpactIndCurrentPeriod()) : that.flyerImpactIndCurrentPeriod() != null)
                return false;
            if (isNewPrice() != null ? !isNewPrice().equals(that.isNewPrice()) : that.isNewPrice() != null)
                return false;
            if (availableOnline() != null ? !availableOnline().equals(that.availableOnline()) : that.availableOnline() != null)
                return false;
            if (additionalInformation() != null ? !additionalInformation().equals(that.additionalInformation()) : that.additionalInformation() != null)
                return false;

            return true;
        }

        /**
         * Folds the fourteen properties in the order equals uses, each as 31 times the running
         * result plus its hash, or 0 for null. With only additionalInformation set, the result is
         * that attribute's hash. With only size set, it is size's hash times 31 to the 13th power,
         * wrapped to int.
         */
        @Override
        public int hashCode() {
            int result = 0;

            result = 31 * result + (size() != null ? size().hashCode() : 0);

            result = 31 * result + (shortDescription() != null ? shortDescription().hashCode() : 0);

            result = 31 * result + (productImageFile() != null ? productImageFile().hashCode() : 0);

            result = 31 * result + (brandName() != null ? brandName().hashCode() : 0);

            result = 31 * result + (comparisonMeasure() != null ? comparisonMeasure().hashCode() : 0);

            result = 31 * result + (madeIn() != null ? madeIn().hashCode() : 0);

            result = 31 * result + (isInFlyerCurrentPeriod() != null ? isInFlyerCurrentPeriod().hashCode() : 0);

            result = 31 * result + (isNewProduct() != null ? isNewProduct().hashCode() : 0);

            result = 31 * result + (isWeightedProduct() != null ? isWeightedProduct().hashCode() : 0);

            result = 31 * result + (isInPromotion() != null ? isInPromotion().hashCode() : 0);

            result = 31 * result + (flyerImpactIndCurrentPeriod() != null ? flyerImpactIndCurrentPeriod().hashCode() : 0);

            result = 31 * result + (isNewPrice() != null ? isNewPrice().hashCode() : 0);

            result = 31 * result + (availableOnline() != null ? availableOnline().hashCode() : 0);

            result = 31 * result + (additionalInformation() != null ? additionalInformation().hashCode() : 0);

            return result;
        }

        /**
         * Reads the fields directly and prints null for each absent property.
         */
        @Override
        public String toString() {
            return "PropertyBag{" +
                "size=" + size +
                        ", shortDescription=" + shortDescription +
                        ", productImageFile=" + productImageFile +
                        ", brandName=" + brandName +
                        ", comparisonMeasure=" + comparisonMeasure +
                        ", madeIn=" + madeIn +
                        ", isInFlyerCurrentPeriod=" + isInFlyerCurrentPeriod +
                        ", isNewProduct=" + isNewProduct +
                        ", isWeightedProduct=" + isWeightedProduct +
                        ", isInPromotion=" + isInPromotion +
                        ", flyerImpactIndCurrentPeriod=" + flyerImpactIndCurrentPeriod +
                        ", isNewPrice=" + isNewPrice +
                        ", availableOnline=" + availableOnline +
                        ", additionalInformation=" + additionalInformation +
                    '}';
        }

        /**
         * The list of null fields is never filled, so this never throws and returns this bag.
         */
        @Nonnull
        public PropertyBag validateNonnull() {
            final List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Nonnull
        @Override
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        /**
         * Replaces all fourteen fields; other must not be null. The two strings are shared, since
         * strings cannot change. Each non-null attribute is rebuilt through
         * LocalizedStringAttributeImpl, BooleanAttributeImpl or IntegerAttributeImpl, so this bag
         * keeps none of other's attribute objects, while null stays null.
         */
        @Override
        public void copyFrom(@Nonnull final PropertyBag other) {
            this.size = (other.size() == null) ? null : new LocalizedStringAttributeImpl(other.size());
            this.shortDescription = (other.shortDescription() == null) ? null : new LocalizedStringAttributeImpl(other.shortDescription());
            this.productImageFile = other.productImageFile();
            this.brandName = (other.brandName() == null) ? null : new LocalizedStringAttributeImpl(other.brandName());
            this.comparisonMeasure = (other.comparisonMeasure() == null) ? null : new LocalizedStringAttributeImpl(other.comparisonMeasure());
            this.madeIn = other.madeIn();
            this.isInFlyerCurrentPeriod = (other.isInFlyerCurrentPeriod() == null) ? null : new BooleanAttributeImpl(other.isInFlyerCurrentPeriod());
            this.isNewProduct = (other.isNewProduct() == null) ? null : new BooleanAttributeImpl(other.isNewProduct());
            this.isWeightedProduct = (other.isWeightedProduct() == null) ? null : new BooleanAttributeImpl(other.isWeightedProduct());
            this.isInPromotion = (other.isInPromotion() == null) ? null : new BooleanAttributeImpl(other.isInPromotion());
            this.flyerImpactIndCurrentPeriod = (other.flyerImpactIndCurrentPeriod() == null) ? null : new IntegerAttributeImpl(other.flyerImpactIndCurrentPeriod());
            this.isNewPrice = (other.isNewPrice() == null) ? null : new BooleanAttributeImpl(other.isNewPrice());
            this.availableOnline = (other.availableOnline() == null) ? null : new BooleanAttributeImpl(other.availableOnline());
            // The test is written the other way round but gives the same result: null gives null,
            // anything else a new copy.
            this.additionalInformation = (other.additionalInformation() != null) ? new LocalizedStringAttributeImpl(other.additionalInformation()) : null;
        }



        /**
         * Works like the outer Builder: one PropertyBagImpl made up front, changed by each call
         * and returned itself by build. Later calls therefore change a bag that was already built.
         */
        public static class Builder {

            private final PropertyBagImpl instance;

            public Builder() {
                this.instance = new PropertyBagImpl();
            }

            /**
             * Starts from a deep copy of from, leaving the source bag untouched.
             */
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull final PropertyBag from) {
                this.instance = new PropertyBagImpl(from);
            }

            /**
             * Each method forwards to the matching setter without copying and returns this builder
             * for chaining.
             */
            @ObjectiveCName("size:")
            public Builder size(LocalizedStringAttribute size) {
                instance.setSize(size);
                return this;
            }

            @ObjectiveCName("shortDescription:")
            public Builder shortDescription(LocalizedStringAttribute shortDescription) {
                instance.setShortDescription(shortDescription);
                return this;
            }

            @ObjectiveCName("productImageFile:")
            public Builder productImageFile(String productImageFile) {
                instance.setProductImageFile(productImageFile);
                return this;
            }

            @ObjectiveCName("brandName:")
            public Builder brandName(LocalizedStringAttribute brandName) {
                instance.setBrandName(brandName);
                return this;
            }

            @ObjectiveCName("comparisonMeasure:")
            public Builder comparisonMeasure(LocalizedStringAttribute comparisonMeasure) {
                instance.setComparisonMeasure(comparisonMeasure);
                return this;
            }

            @ObjectiveCName("madeIn:")
            public Builder madeIn(String madeIn) {
                instance.setMadeIn(madeIn);
                return this;
            }

            @ObjectiveCName("isInFlyerCurrentPeriod:")
            public Builder isInFlyerCurrentPeriod(BooleanAttribute isInFlyerCurrentPeriod) {
                instance.setIsInFlyerCurrentPeriod(isInFlyerCurrentPeriod);
                return this;
            }

            @ObjectiveCName("isNewProduct:")
            public Builder isNewProduct(BooleanAttribute isNewProduct) {
                instance.setIsNewProduct(isNewProduct);
                return this;
            }

            @ObjectiveCName("isWeightedProduct:")
            public Builder isWeightedProduct(BooleanAttribute isWeightedProduct) {
                instance.setIsWeightedProduct(isWeightedProduct);
                return this;
            }

            @ObjectiveCName("isInPromotion:")
            public Builder isInPromotion(BooleanAttribute isInPromotion) {
                instance.setIsInPromotion(isInPromotion);
                return this;
            }

            @ObjectiveCName("flyerImpactIndCurrentPeriod:")
            public Builder flyerImpactIndCurrentPeriod(IntegerAttribute flyerImpactIndCurrentPeriod) {
                instance.setFlyerImpactIndCurrentPeriod(flyerImpactIndCurrentPeriod);
                return this;
            }

            @ObjectiveCName("isNewPrice:")
            public Builder isNewPrice(BooleanAttribute isNewPrice) {
                instance.setIsNewPrice(isNewPrice);
                return this;
            }

            @ObjectiveCName("availableOnline:")
            public Builder availableOnline(BooleanAttribute availableOnline) {
                instance.setAvailableOnline(availableOnline);
                return this;
            }

            @ObjectiveCName("additionalInformation:")
            public Builder additionalInformation(LocalizedStringAttribute additionalInformation) {
                instance.setAdditionalInformation(additionalInformation);
                return this;
            }

            /**
             * Returns the wrapped bag through applyDefaults, which leaves it unchanged.
             */
            @Nonnull
            public PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull PropertyBag instance) {
            // Same as new Builder(instance), which deep-copies instance.
            return new Builder(instance);
        }

        /**
         * Sets nothing and returns this bag.
         */
        public PropertyBagImpl applyDefaults() {
            return this;
        }
    }

}
