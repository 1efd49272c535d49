/*
 * Holds a product record as a mutable value object made of four nullable parts: two strings, a
 * nested property bag and a nested set of prices. Each part has its own implementation class
 * nested here, with getters, setters and a fluent builder. Data enters through setters, through a
 * Builder that fills one instance and hands it back from build(), or through copyFrom, which the
 * copy constructors and newCopy use to overwrite every field from any implementation of the
 * matching interface. Copying goes down the tree: a product copy creates new PropertyBagImpl and
 * PricesImpl objects, and a property bag copy creates new attribute objects and a new promotion
 * list. Equality, hashing and text output each cover every field of their class.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable implementation of Product that can also copy itself and be copied into. The Objective-C
 * names on the setters and builder methods are j2objc annotations; they fix the selector names
 * used when this class is translated, and have no effect on Java callers.
 */
@SuppressWarnings("WeakerAccess")
public class ProductImpl implements Product, SCRATCHMutableCopyable<Product> {
    /**
     * These fields are package-private, so code in the same package can read or write them
     * directly without going through the setters. Every field is null after the no-arg
     * constructor.
     */
    @Nullable String productId;
    @Nullable String sku;
    @Nullable PropertyBag propertyBag;
    @Nullable Prices allPrices;

    /**
     * Leaves all four fields null. Builder() uses this constructor, so a builder with no setter
     * calls builds an empty product.
     */
    public ProductImpl() {

    }

    /**
     * Runs the empty constructor first, then lets copyFrom fill every field. The new product
     * shares the source's strings but owns new property bag and prices objects.
     */
    public ProductImpl(@Nonnull Product product) {
        this();
        copyFrom(product);
    }

    /**
     * Each getter returns the stored reference itself, not a copy. A caller holding the returned
     * nested object sees later changes made through this product, and the reverse also holds.
     */
    @Nullable
    @Override
    public String productId() {
        return productId;
    }

    @Nullable
    @Override
    public String sku() {
        return sku;
    }

    @Nullable
    @Override
    public PropertyBag propertyBag() {
        return propertyBag;
    }

    @Nullable
    @Override
    public Prices allPrices() {
        return allPrices;
    }

    /**
     * Each setter stores the given reference as is, without copying, unlike copyFrom. An object
     * passed in here therefore stays shared with the caller. Passing null clears the field.
     */
    @ObjectiveCName("setProductId:")
    public void setProductId(@Nullable String productId) {
        this.productId = productId;
    }

    @ObjectiveCName("setSku:")
    public void setSku(@Nullable String sku) {
        this.sku = sku;
    }

    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(@Nullable PropertyBag propertyBag) {
        this.propertyBag = propertyBag;
    }

    @ObjectiveCName("setAllPrices:")
    public void setAllPrices(@Nullable Prices allPrices) {
        this.allPrices = allPrices;
    }

    /**
     * Two products are equal when they have the same runtime class and all four fields match, with
     * the check done through the getters. Nested parts are compared with their own equals methods.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a ProductImpl never equals a subclass instance or another
        // Product implementation, even one with identical values. This keeps equals symmetric
        // between different classes.
        if (o == null || getClass() != o.getClass()) return false;
        Product that = (Product) o;
        // Each field follows the same null-safe pattern. When both sides are null, the field
        // matches. When exactly one side is null, the products differ. Otherwise the field's
        // equals method decides.
        if (productId() != null ? !productId().equals(that.productId()) : that.productId() != null) return false;
        if (sku() != null ? !sku().equals(that.sku()) : that.sku() != null) return false;
        if (propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null) return false;
        if (allPrices() != null ? !allPrices().equals(that.allPrices()) : that.allPrices() != null) return false;
        return true;
    }

    /**
     * Folds the four field hashes in a fixed order with result = 31 * result + h, using 0 for a
     * null field, so objects that are equal hash alike. For example, with only productId "a" set:
     * 97, then 97*31 = 3007, 3007*31 = 93217 and 93217*31 = 2889727. Larger values wrap around int
     * silently.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (productId() != null ? productId().hashCode() : 0);
        result = 31 * result + (sku() != null ? sku().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = 31 * result + (allPrices() != null ? allPrices().hashCode() : 0);
        return result;
    }

    /**
     * Reads the fields directly rather than through the getters. Nested parts print through their
     * own toString, and a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "Product{" +
                "productId=" + productId +
                ", sku=" + sku +
                ", propertyBag=" + propertyBag +
                ", allPrices=" + allPrices +
                '}';
    }

    /**
     * Returns this instance itself, so the call can be chained after build().
     */
    @Nonnull
    public Product validateNonnull() {
        final List<String> nullNonnull = new ArrayList<>();
        if (!nullNonnull.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnull, ", "));
        }
        return this;
    }

    /**
     * Goes through the copy constructor. The returned product can be changed, down to its property
     * bag and prices, without affecting this one.
     */
    @Override
    @Nonnull
    public ProductImpl newCopy() {
        return new ProductImpl(this);
    }

    /**
     * Overwrites all four fields rather than merging. A null field in the source clears the
     * matching field here. Strings are copied by reference, and the two nested parts are rebuilt.
     */
    @Override
    public void copyFrom(@Nonnull Product copyFrom) {
        productId = copyFrom.productId();
        sku = copyFrom.sku();
        // A new PropertyBagImpl is built even when the source already holds one. This keeps later
        // changes to either product's bag from reaching the other. Prices are handled the same way
        // on the next line.
        propertyBag = copyFrom.propertyBag() == null ? null : new PropertyBagImpl(copyFrom.propertyBag());
        allPrices = copyFrom.allPrices() == null ? null : new PricesImpl(copyFrom.allPrices());
    }

    /**
     * Starts an empty builder. The overload below starts from a copy of an existing product
     * instead.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull Product copyFrom) {
        return new Builder(copyFrom);
    }

    /**
     * Returns this unchanged. build() calls it as its last step, so it is the single place where
     * values computed at build time would belong.
     */
    @SuppressWarnings({"SameParameterValue", "unused"})
    public ProductImpl applyDefaults() {
        return this;
    }

    /**
     * Fills one ProductImpl for the builder's whole lifetime. build() returns that same instance,
     * not a copy. Setter calls made on the builder after build() therefore change the object
     * already handed out, and calling build() twice gives back the same object.
     */
    public static class Builder {
        /**
         * Created once in a constructor and never replaced, so every builder method acts on the
         * same product.
         */
        @Nonnull private final ProductImpl instance;

        public Builder() {
            instance = new ProductImpl();
        }

        /**
         * The builder starts from a copy of the source, so the source itself is never changed by
         * later builder calls.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Product copyFrom) {
            instance = new ProductImpl(copyFrom);
        }

        /**
         * Each builder method forwards to the matching setter and returns this for chaining.
         * Setting a field twice keeps only the last value.
         */
        @ObjectiveCName("productId:")
        public Builder productId(@Nullable String productId) {
            instance.setProductId(productId);
            return this;
        }

        @ObjectiveCName("sku:")
        public Builder sku(@Nullable String sku) {
            instance.setSku(sku);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(@Nullable PropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        @ObjectiveCName("allPrices:")
        public Builder allPrices(@Nullable Prices allPrices) {
            instance.setAllPrices(allPrices);
            return this;
        }

        /**
         * Returns the builder's own instance after applyDefaults.
         */
        @Nonnull
        public ProductImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Mutable implementation of PropertyBag with twenty nullable fields: plain strings, attribute
     * wrapper objects and a list of promotion descriptions. It is built, copied and compared the
     * same way as the enclosing product class, and it has its own Builder.
     */
    public static class PropertyBagImpl implements PropertyBag, SCRATCHMutableCopyable<PropertyBag> {
        /**
         * The fields are package-private and all start as null. Strings are stored as is, while
         * the attribute objects and the promotion list are rebuilt whenever copyFrom runs.
         */
        @Nullable String displayName;
        @Nullable String fullDisplayName;
        @Nullable String size;
        @Nullable String brandName;
        @Nullable String comparisonMeasure;
        @Nullable BooleanAttribute isWeighted;
        @Nullable String productImageFile;
        @Nullable String madeIn;
        @Nullable BooleanAttribute isInFlyerCurrentPeriod;
        @Nullable BooleanAttribute isNewProduct;
        @Nullable BooleanAttribute isInPromotion;
        /**
         * The setter stores the list reference it is given. copyFrom and
         * addPromotionDescriptionsElement are the paths that replace it with a new list.
         */
        @Nullable List<PromotionDescription> promotionDescriptions;
        @Nullable IntegerAttribute flyerImpactIndCurrentPeriod;
        @Nullable BooleanAttribute isNewPrice;
        @Nullable StringArrayAttribute categoryLevel1DisplayName;
        @Nullable StringArrayAttribute categoryLevel2DisplayName;
        @Nullable StringArrayAttribute categoryLevel3DisplayName;
        @Nullable StringArrayAttribute categoryLevel1;
        @Nullable StringArrayAttribute categoryLevel2;
        @Nullable StringArrayAttribute categoryLevel3;

        /**
         * Leaves all twenty fields null. The nested Builder() starts from this state.
         */
        public PropertyBagImpl() {

        }

        /**
         * Fills the new bag through copyFrom, so it owns new attribute objects and a new promotion
         * list rather than sharing them with the source.
         */
        public PropertyBagImpl(@Nonnull PropertyBag copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        @Nullable
        @Override
        public String displayName() {
            return displayName;
        }

        @Nullable
        @Override
        public String fullDisplayName() {
            return fullDisplayName;
        }

        @Nullable
        @Override
        public String size() {
            return size;
        }

        @Nullable
        @Override
        public String brandName() {
            return brandName;
        }

        @Nullable
        @Override
        public String comparisonMeasure() {
            return comparisonMeasure;
        }

        @Nullable
        @Override
        public BooleanAttribute isWeighted() {
            return isWeighted;
        }

        @Nullable
        @Override
        public String productImageFile() {
            return productImageFile;
        }

        @Nullable
        @Override
        public String madeIn() {
            return madeIn;
        }

        @Nullable
        @Override
        public BooleanAttribute isInFlyerCurrentPeriod() {
            return isInFlyerCurrentPeriod;
        }

        @Nullable
        @Override
        public BooleanAttribute isNewProduct() {
            return isNewProduct;
        }

        @Nullable
        @Override
        public BooleanAttribute isInPromotion() {
            return isInPromotion;
        }

        /**
         * Returns the live list, not a copy. Adding to or removing from it changes this bag's
         * contents, and also its equals and hashCode results.
         */
        @Nullable
        @Override
        public List<PromotionDescription> promotionDescriptions() {
            return promotionDescriptions;
        }

        @Nullable
        @Override
        public IntegerAttribute flyerImpactIndCurrentPeriod() {
            return flyerImpactIndCurrentPeriod;
        }

        @Nullable
        @Override
        public BooleanAttribute isNewPrice() {
            return isNewPrice;
        }

        @Nullable
        @Override
        public StringArrayAttribute categoryLevel1DisplayName() {
            return categoryLevel1DisplayName;
        }

        @Nullable
        @Override
        public StringArrayAttribute categoryLevel2DisplayName() {
            return categoryLevel2DisplayName;
        }

        @Nullable
        @Override
        public StringArrayAttribute categoryLevel3DisplayName() {
            return categoryLevel3DisplayName;
        }

        @Nullable
        @Override
        public StringArrayAttribute categoryLevel1() {
            return categoryLevel1;
        }

        @Nullable
        @Override
        public StringArrayAttribute categoryLevel2() {
            return categoryLevel2;
        }

        @Nullable
        @Override
        public StringArrayAttribute categoryLevel3() {
            return categoryLevel3;
        }

        @ObjectiveCName("setDisplayName:")
        public void setDisplayName(@Nullable String displayName) {
            this.displayName = displayName;
        }

        @ObjectiveCName("setFullDisplayName:")
        public void setFullDisplayName(@Nullable String fullDisplayName) {
            this.fullDisplayName = fullDisplayName;
        }

        @ObjectiveCName("setSize:")
        public void setSize(@Nullable String size) {
            this.size = size;
        }

        @ObjectiveCName("setBrandName:")
        public void setBrandName(@Nullable String brandName) {
            this.brandName = brandName;
        }

        @ObjectiveCName("setComparisonMeasure:")
        public void setComparisonMeasure(@Nullable String comparisonMeasure) {
            this.comparisonMeasure = comparisonMeasure;
        }

        @ObjectiveCName("setIsWeighted:")
        public void setIsWeighted(@Nullable BooleanAttribute isWeighted) {
            this.isWeighted = isWeighted;
        }

        @ObjectiveCName("setProductImageFile:")
        public void setProductImageFile(@Nullable String productImageFile) {
            this.productImageFile = productImageFile;
        }

        @ObjectiveCName("setMadeIn:")
        public void setMadeIn(@Nullable String madeIn) {
            this.madeIn = madeIn;
        }

        @ObjectiveCName("setIsInFlyerCurrentPeriod:")
        public void setIsInFlyerCurrentPeriod(@Nullable BooleanAttribute isInFlyerCurrentPeriod) {
            this.isInFlyerCurrentPeriod = isInFlyerCurrentPeriod;
        }

        @ObjectiveCName("setIsNewProduct:")
        public void setIsNewProduct(@Nullable BooleanAttribute isNewProduct) {
            this.isNewProduct = isNewProduct;
        }

        @ObjectiveCName("setIsInPromotion:")
        public void setIsInPromotion(@Nullable BooleanAttribute isInPromotion) {
            this.isInPromotion = isInPromotion;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to that list
         * show up in this bag.
         */
        @ObjectiveCName("setPromotionDescriptions:")
        public void setPromotionDescriptions(@Nullable List<PromotionDescription> promotionDescriptions) {
            this.promotionDescriptions = promotionDescriptions;
        }

        @ObjectiveCName("setFlyerImpactIndCurrentPeriod:")
        public void setFlyerImpactIndCurrentPeriod(@Nullable IntegerAttribute flyerImpactIndCurrentPeriod) {
            this.flyerImpactIndCurrentPeriod = flyerImpactIndCurrentPeriod;
        }

        @ObjectiveCName("setIsNewPrice:")
        public void setIsNewPrice(@Nullable BooleanAttribute isNewPrice) {
            this.isNewPrice = isNewPrice;
        }

        @ObjectiveCName("setCategoryLevel1DisplayName:")
        public void setCategoryLevel1DisplayName(@Nullable StringArrayAttribute categoryLevel1DisplayName) {
            this.categoryLevel1DisplayName = categoryLevel1DisplayName;
        }

        @ObjectiveCName("setCategoryLevel2DisplayName:")
        public void setCategoryLevel2DisplayName(@Nullable StringArrayAttribute categoryLevel2DisplayName) {
            this.categoryLevel2DisplayName = categoryLevel2DisplayName;
        }

        @ObjectiveCName("setCategoryLevel3DisplayName:")
        public void setCategoryLevel3DisplayName(@Nullable StringArrayAttribute categoryLevel3DisplayName) {
            this.categoryLevel3DisplayName = categoryLevel3DisplayName;
        }

        @ObjectiveCName("setCategoryLevel1:")
        public void setCategoryLevel1(@Nullable StringArrayAttribute categoryLevel1) {
            this.categoryLevel1 = categoryLevel1;
        }

        @ObjectiveCName("setCategoryLevel2:")
        public void setCategoryLevel2(@Nullable StringArrayAttribute categoryLevel2) {
            this.categoryLevel2 = categoryLevel2;
        }

        @ObjectiveCName("setCategoryLevel3:")
        public void setCategoryLevel3(@Nullable StringArrayAttribute categoryLevel3) {
            this.categoryLevel3 = categoryLevel3;
        }

        /**
         * Follows the same rules as the product's equals: the runtime classes must be the same,
         * and each of the twenty fields must match null-safely through its getter.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PropertyBag that = (PropertyBag) o;
            if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
            if (fullDisplayName() != null ? !fullDisplayName().equals(that.fullDisplayName()) : that.fullDisplayName() != null) return false;
            if (size() != null ? !size().equals(that.size()) : that.size() != null) return false;
            if (brandName() != null ? !brandName().equals(that.brandName()) : that.brandName() != null) return false;
            if (comparisonMeasure() != null ? !comparisonMeasure().equals(that.comparisonMeasure()) : that.comparisonMeasure() != null) return false;
            if (isWeighted() != null ? !isWeighted().equals(that.isWeighted()) : that.isWeighted() != null) return false;
            if (productImageFile() != null ? !productImageFile().equals(that.productImageFile()) : that.productImageFile() != null) return false;
            if (madeIn() != null ? !madeIn().equals(that.madeIn()) : that.madeIn() != null) return false;
            if (isInFlyerCurrentPeriod() != null ? !isInFlyerCurrentPeriod().equals(that.isInFlyerCurrentPeriod()) : that.isInFlyerCurrentPeriod() != null) return false;
            if (isNewProduct() != null ? !isNewProduct().equals(that.isNewProduct()) : that.isNewProduct() != null) return false;
            if (isInPromotion() != null ? !isInPromotion().equals(that.isInPromotion()) : that.isInPromotion() != null) return false;
            // List equality compares elements pairwise and in order. A bag holding [a, b] differs
            // from one holding [b, a], and a null list differs from an empty one.
            if (promotionDescriptions() != null ? !promotionDescriptions().equals(that.promotionDescriptions()) : that.promotionDescriptions() != null) return false;
            if (flyerImpactIndCurrentPeriod() != null ? !flyerImpactIndCurrentPeriod().equals(that.flyerImpactIndCurrentPeriod()) : that.flyerImpactIndCurrentPeriod() != null) return false;
            if (isNewPrice() != null ? !isNewPrice().equals(that.isNewPrice()) : that.isNewPrice() != null) return false;
            if (categoryLevel1DisplayName() != null ? !categoryLevel1DisplayName().equals(that.categoryLevel1DisplayName()) : that.categoryLevel1DisplayName() != null) return false;
            if (categoryLevel2DisplayName() != null ? !categoryLevel2DisplayName().equals(that.categoryLevel2DisplayName()) : that.categoryLevel2DisplayName() != null) return false;
            if (categoryLevel3DisplayName() != null ? !categoryLevel3DisplayName().equals(that.categoryLevel3DisplayName()) : that.categoryLevel3DisplayName() != null) return false;
            if (categoryLevel1() != null ? !categoryLevel1().equals(that.categoryLevel1()) : that.categoryLevel1() != null) return false;
            if (categoryLevel2() != null ? !categoryLevel2().equals(that.categoryLevel2()) : that.categoryLevel2() != null) return false;
            if (categoryLevel3() != null ? !categoryLevel3().equals(that.categoryLevel3()) : that.categoryLevel3() != null) return false;
            return true;
        }

        /**
         * Folds all twenty field hashes in declaration order with the factor 31, using 0 for null
         * fields. Because the order is fixed, swapping the values of two fields usually changes
         * the result. The list's hash also depends on element order.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
            result = 31 * result + (fullDisplayName() != null ? fullDisplayName().hashCode() : 0);
            result = 31 * result + (size() != null ? size().hashCode() : 0);
            result = 31 * result + (brandName() != null ? brandName().hashCode() : 0);
            result = 31 * result + (comparisonMeasure() != null ? comparisonMeasure().hashCode() : 0);
            result = 31 * result + (isWeighted() != null ? isWeighted().hashCode() : 0);
            result = 31 * result + (productImageFile() != null ? productImageFile().hashCode() : 0);
            result = 31 * result + (madeIn() != null ? madeIn().hashCode() : 0);
            result = 31 * result + (isInFlyerCurrentPeriod() != null ? isInFlyerCurrentPeriod().hashCode() : 0);
            result = 31 * result + (isNewProduct() != null ? isNewProduct().hashCode() : 0);
            result = 31 * result + (isInPromotion() != null ? isInPromotion().hashCode() : 0);
            result = 31 * result + (promotionDescriptions() != null ? promotionDescriptions().hashCode() : 0);
            result = 31 * result + (flyerImpactIndCurrentPeriod() != null ? flyerImpactIndCurrentPeriod().hashCode() : 0);
            result = 31 * result + (isNewPrice() != null ? isNewPrice().hashCode() : 0);
            result = 31 * result + (categoryLevel1DisplayName() != null ? categoryLevel1DisplayName().hashCode() : 0);
            result = 31 * result + (categoryLevel2DisplayName() != null ? categoryLevel2DisplayName().hashCode() : 0);
            result = 31 * result + (categoryLevel3DisplayName() != null ? categoryLevel3DisplayName().hashCode() : 0);
            result = 31 * result + (categoryLevel1() != null ? categoryLevel1().hashCode() : 0);
            result = 31 * result + (categoryLevel2() != null ? categoryLevel2().hashCode() : 0);
            result = 31 * result + (categoryLevel3() != null ? categoryLevel3().hashCode() : 0);
            return result;
        }

        /**
         * Prints the fields directly in declaration order. The promotion list prints through
         * List's own toString, and nulls appear as the word null.
         */
        @Override
        public String toString() {
            return "PropertyBag{" +
                    "displayName=" + displayName +
                    ", fullDisplayName=" + fullDisplayName +
                    ", size=" + size +
                    ", brandName=" + brandName +
                    ", comparisonMeasure=" + comparisonMeasure +
                    ", isWeighted=" + isWeighted +
                    ", productImageFile=" + productImageFile +
                    ", madeIn=" + madeIn +
                    ", isInFlyerCurrentPeriod=" + isInFlyerCurrentPeriod +
                    ", isNewProduct=" + isNewProduct +
                    ", isInPromotion=" + isInPromotion +
                    ", promotionDescriptions=" + promotionDescriptions +
                    ", flyerImpactIndCurrentPeriod=" + flyerImpactIndCurrentPeriod +
                    ", isNewPrice=" + isNewPrice +
                    ", categoryLevel1DisplayName=" + categoryLevel1DisplayName +
                    ", categoryLevel2DisplayName=" + categoryLevel2DisplayName +
                    ", categoryLevel3DisplayName=" + categoryLevel3DisplayName +
                    ", categoryLevel1=" + categoryLevel1 +
                    ", categoryLevel2=" + categoryLevel2 +
                    ", categoryLevel3=" + categoryLevel3 +
                    '}';
        }

        /**
         * Returns this instance itself, so the call can be chained.
         */
        @Nonnull
        public PropertyBag validateNonnull() {
            final List<String> nullNonnull = new ArrayList<>();
            if (!nullNonnull.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnull, ", "));
            }
            return this;
        }

        /**
         * Goes through the copy constructor. The copy's attribute objects and promotion list are
         * new objects, independent of this bag.
         */
        @Override
        @Nonnull
        public PropertyBagImpl newCopy() {
            return new PropertyBagImpl(this);
        }

        /**
         * Builds a new list with the same length and order. Each non-null element is wrapped in a
         * new PromotionDescriptionImpl, and null elements are kept as null. For example, [p, null]
         * becomes [new PromotionDescriptionImpl(p), null]. A null list yields null, and an empty
         * list yields a new empty list.
         */
        private List<PromotionDescription> deepCopyPromotionDescriptions(@Nullable List<PromotionDescription> promotionDescriptions){
          if(promotionDescriptions == null) return null;
          List<PromotionDescription>  copy = new ArrayList<>();  
            for (PromotionDescription item : promotionDescriptions) 
                copy.add(item == null ? null : new PromotionDescriptionImpl(item));
          return copy;
        }
        
        /**
         * Overwrites every field from the source. Strings are copied by reference. Each non-null
         * attribute object is rebuilt through its Impl copy constructor, and each null one stays
         * null, so nothing mutable is left shared with the source except strings.
         */
        @Override
        public void copyFrom(@Nonnull PropertyBag copyFrom) {
            displayName = copyFrom.displayName();
            fullDisplayName = copyFrom.fullDisplayName();
            size = copyFrom.size();
            brandName = copyFrom.brandName();
            comparisonMeasure = copyFrom.comparisonMeasure();
            isWeighted = copyFrom.isWeighted() == null ? null : new BooleanAttributeImpl(copyFrom.isWeighted());
            productImageFile = copyFrom.productImageFile();
            madeIn = copyFrom.madeIn();
            isInFlyerCurrentPeriod = copyFrom.isInFlyerCurrentPeriod() == null ? null : new BooleanAttributeImpl(copyFrom.isInFlyerCurrentPeriod());
            isNewProduct = copyFrom.isNewProduct() == null ? null : new BooleanAttributeImpl(copyFrom.isNewProduct());
            isInPromotion = copyFrom.isInPromotion() == null ? null : new BooleanAttributeImpl(copyFrom.isInPromotion());
            // Goes through the helper so the source's list and its elements are not shared with
            // this bag.
            promotionDescriptions = deepCopyPromotionDescriptions(copyFrom.promotionDescriptions());
            flyerImpactIndCurrentPeriod = copyFrom.flyerImpactIndCurrentPeriod() == null ? null : new IntegerAttributeImpl(copyFrom.flyerImpactIndCurrentPeriod());
            isNewPrice = copyFrom.isNewPrice() == null ? null : new BooleanAttributeImpl(copyFrom.isNewPrice());
            categoryLevel1DisplayName = copyFrom.categoryLevel1DisplayName() == null ? null : new StringArrayAttributeImpl(copyFrom.categoryLevel1DisplayName());
            categoryLevel2DisplayName = copyFrom.categoryLevel2DisplayName() == null ? null : new StringArrayAttributeImpl(copyFrom.categoryLevel2DisplayName());
            categoryLevel3DisplayName = copyFrom.categoryLevel3DisplayName() == null ? null : new StringArrayAttributeImpl(copyFrom.categoryLevel3DisplayName());
            categoryLevel1 = copyFrom.categoryLevel1() == null ? null : new StringArrayAttributeImpl(copyFrom.categoryLevel1());
            categoryLevel2 = copyFrom.categoryLevel2() == null ? null : new StringArrayAttributeImpl(copyFrom.categoryLevel2());
            categoryLevel3 = copyFrom.categoryLevel3() == null ? null : new StringArrayAttributeImpl(copyFrom.categoryLevel3());
        }

        /**
         * Starts an empty builder. The overload below starts from a copy of an existing bag.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull PropertyBag copyFrom) {
            return new Builder(copyFrom);
        }

        /**
         * Returns this unchanged, and build() calls it last.
         */
        @SuppressWarnings({"SameParameterValue", "unused"})
        public PropertyBagImpl applyDefaults() {
            return this;
        }

        /**
         * Same pattern as the product builder: a single instance is kept for the builder's whole
         * lifetime, and build() returns that same instance rather than a copy.
         */
        public static class Builder {
            @Nonnull private final PropertyBagImpl instance;

            public Builder() {
                instance = new PropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull PropertyBag copyFrom) {
                instance = new PropertyBagImpl(copyFrom);
            }

            /**
             * Each builder method forwards to the matching setter and returns this for chaining,
             * so the last value set for a field wins.
             */
            @ObjectiveCName("displayName:")
            public Builder displayName(@Nullable String displayName) {
                instance.setDisplayName(displayName);
                return this;
            }

            @ObjectiveCName("fullDisplayName:")
            public Builder fullDisplayName(@Nullable String fullDisplayName) {
                instance.setFullDisplayName(fullDisplayName);
                return this;
            }

            @ObjectiveCName("size:")
            public Builder size(@Nullable String size) {
                instance.setSize(size);
                return this;
            }

            @ObjectiveCName("brandName:")
            public Builder brandName(@Nullable String brandName) {
                instance.setBrandName(brandName);
                return this;
            }

            @ObjectiveCName("comparisonMeasure:")
            public Builder comparisonMeasure(@Nullable String comparisonMeasure) {
                instance.setComparisonMeasure(comparisonMeasure);
                return this;
            }

            @ObjectiveCName("isWeighted:")
            public Builder isWeighted(@Nullable BooleanAttribute isWeighted) {
                instance.setIsWeighted(isWeighted);
                return this;
            }

            @ObjectiveCName("productImageFile:")
            public Builder productImageFile(@Nullable String productImageFile) {
                instance.setProductImageFile(productImageFile);
                return this;
            }

            @ObjectiveCName("madeIn:")
            public Builder madeIn(@Nullable String madeIn) {
                instance.setMadeIn(madeIn);
                return this;
            }

            @ObjectiveCName("isInFlyerCurrentPeriod:")
            public Builder isInFlyerCurrentPeriod(@Nullable BooleanAttribute isInFlyerCurrentPeriod) {
                instance.setIsInFlyerCurrentPeriod(isInFlyerCurrentPeriod);
                return this;
            }

            @ObjectiveCName("isNewProduct:")
            public Builder isNewProduct(@Nullable BooleanAttribute isNewProduct) {
                instance.setIsNewProduct(isNewProduct);
                return this;
            }

            @ObjectiveCName("isInPromotion:")
            public Builder isInPromotion(@Nullable BooleanAttribute isInPromotion) {
                instance.setIsInPromotion(isInPromotion);
                return this;
            }

            /**
             * Stores the given list reference directly. A later addPromotionDescriptionsElement
             * call replaces it with a new list instead of writing into it.
             */
            @ObjectiveCName("promotionDescriptions:")
            public Builder promotionDescriptions(@Nullable List<PromotionDescription> promotionDescriptions) {
                instance.setPromotionDescriptions(promotionDescriptions);
                return this;
            }

            /**
             * Appends one element by building a new list each time. It copies the current
             * elements, adds the new one at the end and stores the result. For example, current
             * [a, b] plus c gives a new list [a, b, c]. When no list is set yet, the result is
             * [c]. The list that was held before stays unchanged.
             */
            public Builder addPromotionDescriptionsElement(@Nonnull PromotionDescription element) {
                // A fresh list is used so that a list the caller passed in, or one obtained from a
                // getter, is never modified. The cost is one full copy per call.
                final List<PromotionDescription> list = new ArrayList<>();
                if (instance.promotionDescriptions() != null) {
                    list.addAll(instance.promotionDescriptions());
                }
                list.add(element);
                instance.setPromotionDescriptions(list);
                return this;
            }

            @ObjectiveCName("flyerImpactIndCurrentPeriod:")
            public Builder flyerImpactIndCurrentPeriod(@Nullable IntegerAttribute flyerImpactIndCurrentPeriod) {
                instance.setFlyerImpactIndCurrentPeriod(flyerImpactIndCurrentPeriod);
                return this;
            }

            @ObjectiveCName("isNewPrice:")
            public Builder isNewPrice(@Nullable BooleanAttribute isNewPrice) {
                instance.setIsNewPrice(isNewPrice);
                return this;
            }

            @ObjectiveCName("categoryLevel1DisplayName:")
            public Builder categoryLevel1DisplayName(@Nullable StringArrayAttribute categoryLevel1DisplayName) {
                instance.setCategoryLevel1DisplayName(categoryLevel1DisplayName);
                return this;
            }

            @ObjectiveCName("categoryLevel2DisplayName:")
            public Builder categoryLevel2DisplayName(@Nullable StringArrayAttribute categoryLevel2DisplayName) {
                instance.setCategoryLevel2DisplayName(categoryLevel2DisplayName);
                return this;
            }

            @ObjectiveCName("categoryLevel3DisplayName:")
            public Builder categoryLevel3DisplayName(@Nullable StringArrayAttribute categoryLevel3DisplayName) {
                instance.setCategoryLevel3DisplayName(categoryLevel3DisplayName);
                return this;
            }

            @ObjectiveCName("categoryLevel1:")
            public Builder categoryLevel1(@Nullable StringArrayAttribute categoryLevel1) {
                instance.setCategoryLevel1(categoryLevel1);
                return this;
            }

            @ObjectiveCName("categoryLevel2:")
            public Builder categoryLevel2(@Nullable StringArrayAttribute categoryLevel2) {
                instance.setCategoryLevel2(categoryLevel2);
                return this;
            }

            @ObjectiveCName("categoryLevel3:")
            public Builder categoryLevel3(@Nullable StringArrayAttribute categoryLevel3) {
                instance.setCategoryLevel3(categoryLevel3);
                return this;
            }

            /**
             * Returns the builder's own bag after applyDefaults, with no copying.
             */
            @Nonnull
            public PropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Mutable implementation of Prices made of nine double values. It has the same copy, builder,
     * equality and hashing pattern as the other two classes, but with primitive fields it has no
     * null state.
     */
    public static class PricesImpl implements Prices, SCRATCHMutableCopyable<Prices> {
        /**
         * The fields are primitive doubles that start at 0.0. An empty builder therefore yields
         * all zeros, and a value that was never set cannot be told apart from one set to zero.
         */
        double comparaisonMeasure;
        double defaultPrice;
        double regular;
        double regularKilo;
        double regularPound;
        double sales;
        double salesKilo;
        double salesPound;
        double oldRegular;

        /**
         * Leaves all nine values at 0.0.
         */
        public PricesImpl() {

        }

        /**
         * Copies all nine values through copyFrom. Since the values are primitives, the new object
         * shares nothing with the source.
         */
        public PricesImpl(@Nonnull Prices copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        /**
         * The getters return the stored value. A double is a primitive, so the caller always gets
         * its own copy.
         */
        @Override
        public double comparaisonMeasure() {
            return comparaisonMeasure;
        }

        @Override
        public double defaultPrice() {
            return defaultPrice;
        }

        @Override
        public double regular() {
            return regular;
        }

        @Override
        public double regularKilo() {
            return regularKilo;
        }

        @Override
        public double regularPound() {
            return regularPound;
        }

        @Override
        public double sales() {
            return sales;
        }

        @Override
        public double salesKilo() {
            return salesKilo;
        }

        @Override
        public double salesPound() {
            return salesPound;
        }

        @Override
        public double oldRegular() {
            return oldRegular;
        }

        /**
         * Each setter stores its value as given. NaN, infinities and negative numbers are all
         * accepted.
         */
        @ObjectiveCName("setComparaisonMeasure:")
        public void setComparaisonMeasure(double comparaisonMeasure) {
            this.comparaisonMeasure = comparaisonMeasure;
        }

        @ObjectiveCName("setDefaultPrice:")
        public void setDefaultPrice(double defaultPrice) {
            this.defaultPrice = defaultPrice;
        }

        @ObjectiveCName("setRegular:")
        public void setRegular(double regular) {
            this.regular = regular;
        }

        @ObjectiveCName("setRegularKilo:")
        public void setRegularKilo(double regularKilo) {
            this.regularKilo = regularKilo;
        }

        @ObjectiveCName("setRegularPound:")
        public void setRegularPound(double regularPound) {
            this.regularPound = regularPound;
        }

        @ObjectiveCName("setSales:")
        public void setSales(double sales) {
            this.sales = sales;
        }

        @ObjectiveCName("setSalesKilo:")
        public void setSalesKilo(double salesKilo) {
            this.salesKilo = salesKilo;
        }

        @ObjectiveCName("setSalesPound:")
        public void setSalesPound(double salesPound) {
            this.salesPound = salesPound;
        }

        @ObjectiveCName("setOldRegular:")
        public void setOldRegular(double oldRegular) {
            this.oldRegular = oldRegular;
        }

        /**
         * Two Prices are equal only when the runtime classes match and all nine values compare
         * equal under Double.compare.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Prices that = (Prices) o;
            // Double.compare treats NaN as equal to NaN, and 0.0 as different from -0.0. This
            // differs from ==, which gives the opposite result in both cases.
            if (Double.compare(comparaisonMeasure(), that.comparaisonMeasure()) != 0) return false;
            if (Double.compare(defaultPrice(), that.defaultPrice()) != 0) return false;
            if (Double.compare(regular(), that.regular()) != 0) return false;
            if (Double.compare(regularKilo(), that.regularKilo()) != 0) return false;
            if (Double.compare(regularPound(), that.regularPound()) != 0) return false;
            if (Double.compare(sales(), that.sales()) != 0) return false;
            if (Double.compare(salesKilo(), that.salesKilo()) != 0) return false;
            if (Double.compare(salesPound(), that.salesPound()) != 0) return false;
            if (Double.compare(oldRegular(), that.oldRegular()) != 0) return false;
            return true;
        }

        /**
         * Hashes each value through Double.doubleToLongBits, which agrees with Double.compare, so
         * objects that are equal hash alike. Each 64-bit pattern is folded to 32 bits before the
         * 31-based combine. For example, 1.0 has bits 0x3FF0000000000000, and XOR with its upper
         * half gives the int 0x3FF00000 (1072693248).
         */
        @Override
        public int hashCode() {
            int result = 0;
            // Reused for each field, since every value is converted and folded the same way before
            // being combined into result.
            long temp;
            temp = Double.doubleToLongBits(comparaisonMeasure());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(defaultPrice());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(regular());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(regularKilo());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(regularPound());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(sales());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(salesKilo());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(salesPound());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(oldRegular());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }

        /**
         * Prints each value through Java's standard double-to-string conversion, so whole numbers
         * appear with a trailing .0 and special values appear as NaN or Infinity.
         */
        @Override
        public String toString() {
            return "Prices{" +
                    "comparaisonMeasure=" + comparaisonMeasure +
                    ", defaultPrice=" + defaultPrice +
                    ", regular=" + regular +
                    ", regularKilo=" + regularKilo +
                    ", regularPound=" + regularPound +
                    ", sales=" + sales +
                    ", salesKilo=" + salesKilo +
                    ", salesPound=" + salesPound +
                    ", oldRegular=" + oldRegular +
                    '}';
        }

        /**
         * Returns this instance itself, so the call can be chained.
         */
        @Nonnull
        public Prices validateNonnull() {
            final List<String> nullNonnull = new ArrayList<>();
            if (!nullNonnull.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullNonnull, ", "));
            }
            return this;
        }

        /**
         * Goes through the copy constructor. The copy is fully independent, since all the fields
         * are primitives.
         */
        @Override
        @Nonnull
        public PricesImpl newCopy() {
            return new PricesImpl(this);
        }

        /**
         * Overwrites all nine values from the source. This is a plain value copy, with nothing
         * nested to rebuild.
         */
        @Override
        public void copyFrom(@Nonnull Prices copyFrom) {
            comparaisonMeasure = copyFrom.comparaisonMeasure();
            defaultPrice = copyFrom.defaultPrice();
            regular = copyFrom.regular();
            regularKilo = copyFrom.regularKilo();
            regularPound = copyFrom.regularPound();
            sales = copyFrom.sales();
            salesKilo = copyFrom.salesKilo();
            salesPound = copyFrom.salesPound();
            oldRegular = copyFrom.oldRegular();
        }

        /**
         * Starts an empty builder with all values at 0.0. The overload below starts from a copy of
         * an existing Prices.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Prices copyFrom) {
            return new Builder(copyFrom);
        }

        /**
         * Returns this unchanged. build() calls it last, so a value that was never set stays at
         * 0.0.
         */
        @SuppressWarnings({"SameParameterValue", "unused"})
        public PricesImpl applyDefaults() {
            return this;
        }

        /**
         * Keeps a single instance for its whole lifetime. build() returns that instance rather
         * than a copy, so later builder calls change the object already returned.
         */
        public static class Builder {
            @Nonnull private final PricesImpl instance;

            public Builder() {
                instance = new PricesImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Prices copyFrom) {
                instance = new PricesImpl(copyFrom);
            }

            /**
             * Each builder method forwards to the matching setter and returns this for chaining,
             * so the last value set for a field wins.
             */
            @ObjectiveCName("comparaisonMeasure:")
            public Builder comparaisonMeasure(double comparaisonMeasure) {
                instance.setComparaisonMeasure(comparaisonMeasure);
                return this;
            }

            @ObjectiveCName("defaultPrice:")
            public Builder defaultPrice(double defaultPrice) {
                instance.setDefaultPrice(defaultPrice);
                return this;
            }

            @ObjectiveCName("regular:")
            public Builder regular(double regular) {
                instance.setRegular(regular);
                return this;
            }

            @ObjectiveCName("regularKilo:")
            public Builder regularKilo(double regularKilo) {
                instance.setRegularKilo(regularKilo);
                return this;
            }

            @ObjectiveCName("regularPound:")
            public Builder regularPound(double regularPound) {
                instance.setRegularPound(regularPound);
                return this;
            }

            @ObjectiveCName("sales:")
            public Builder sales(double sales) {
                instance.setSales(sales);
                return this;
            }

            @ObjectiveCName("salesKilo:")
            public Builder salesKilo(double salesKilo) {
                instance.setSalesKilo(salesKilo);
                return this;
            }

            @ObjectiveCName("salesPound:")
            public Builder salesPound(double salesPound) {
                instance.setSalesPound(salesPound);
                return this;
            }

            @ObjectiveCName("oldRegular:")
            public Builder oldRegular(double oldRegular) {
                instance.setOldRegular(oldRegular);
                return this;
            }

            /**
             * Returns the builder's own prices after applyDefaults.
             */
            @Nonnull
            public PricesImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
