package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable implementation of Cart. Each nested Impl class also implements SCRATCHMutableCopyable,
 * so an instance can make a copy of itself (newCopy) or overwrite its own fields from another
 * instance (copyFrom).
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    String id;
    CartPropertyBag propertyBag;
    String status;
    double total;

    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {
        double additionalFeeAmount;
        List<Shipment.AdditionalFees> additionalFees;
        double discountAmount;
        List<Shipment.Discount> discounts;
        String id;
        String status;
        double total;

        /**
         * Mutable line item built through its Builder. Its list fields accept null, and the
         * Builder's add...Element methods treat a null list as empty.
         */
        public static class LineItemDetailImpl implements LineItemDetail, SCRATCHMutableCopyable<LineItemDetail> {
            double additionalFeeAmount;
            List<Shipment.AdditionalFees> additionalFees;
            String catalogId;
            double currentPrice;
            double defaultListPrice;
            double discountAmount;
            List<Shipment.Discount> discounts;
            String giftMessage;
            boolean giftWrap;
            String id;
            double listPrice;
            double placedPrice;
            int placedQuantity;
            String productId;
            ProductSummary productSummary;
            LineItemPropertyBag propertyBag;
            int quantity;
            String shipmentId;
            String sku;
            String status;
            double total;
            double totalWithoutDiscount;
            String variantId;

            /**
             * Mutable product summary with two nullable fields. Equality, hash and copy all cover
             * exactly those two fields, so a new field must be added to all three.
             */
            public static class ProductSummaryImpl implements ProductSummary, SCRATCHMutableCopyable<ProductSummary> {
                String displayName;
                ProductSummaryPropertyBag propertyBag;

                /**
                 * The copy constructor starts from an empty instance and then runs copyFrom. A
                 * null argument fails with a NullPointerException inside copyFrom, not here.
                 */
                @SuppressWarnings("null")
                public ProductSummaryImpl(ProductSummary instanceToCopy) {
                    this();
                    copyFrom(instanceToCopy);
                }
                public ProductSummaryImpl() {
                }

                @Override
                public String displayName() {
                    return displayName;
                }

                @Override
                public ProductSummaryPropertyBag propertyBag() {
                    return propertyBag;
                }

                /**
                 * ObjectiveCName sets the selector j2objc emits for the Objective-C side. Renaming
                 * the Java method leaves that selector as it is, and changing the annotation
                 * changes the iOS-facing API.
                 */
                @ObjectiveCName("setDisplayName:")
                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                /**
                 * Stores the bag reference as given, with no copy, unlike copyFrom. Later changes
                 * to that bag show through this summary.
                 */
                @ObjectiveCName("setPropertyBag:")
                public void setPropertyBag(ProductSummaryPropertyBag propertyBag) {
                    this.propertyBag = propertyBag;
                }

                @Override
                public boolean equals(Object other) {
                    if (this == other) return true;
                    // This uses getClass rather than instanceof, so a subclass instance is never
                    // equal to a ProductSummaryImpl even with the same field values. That keeps
                    // equals symmetric.
                    if (other == null || getClass() != other.getClass()) return false;

                    // The cast is safe after the class check. Fields are read through the
                    // accessors, so a subclass that overrides them is compared by what it returns.
                    ProductSummary that = (ProductSummary) other;

                    // displayName
                    if (displayName() != null
                        ? !displayName().equals(that.displayName())
                        : that.displayName() != null
                    ) return false;

                    // propertyBag
                    if (propertyBag() != null
                        ? !propertyBag().equals(that.propertyBag())
                        : that.propertyBag() != null
                    ) return false;

                    return true;
                }

                @Override
                public int hashCode() {
                    // Fields are folded in the same order equals checks them, and a null counts as
                    // 0. Example: displayName "a" (hash 97) with a null bag gives 31*0+97 = 97,
                    // then 31*97+0 = 3007.
                    int result = 0;
                    // displayName
                    result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
                    // propertyBag
                    result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
                    return result;
                }

                @Override
                public String toString() {
                    final StringBuilder buf = new StringBuilder();
                    buf.append("ProductSummary{");
                    // Unlike equals and hashCode, this reads the fields directly. A null field
                    // prints as "null".
                    buf.append("displayName=").append(displayName);
                    buf.append(", propertyBag=").append(propertyBag);
                    buf.append('}');
                    return buf.toString();
                }

                @Nonnull
                public ProductSummary validateNonnull() {
                    // No field of this type is required, so the list stays empty and this never
                    // throws. It only returns this.
                    final List<String> missingFields = new ArrayList<>();
                    if (!missingFields.isEmpty()) {
                        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
                    }
                    return this;
                }

                @Override
                @SuppressWarnings("ConstantConditions")
                @Nonnull
                public ProductSummaryImpl newCopy() {
                    // Goes through the copy constructor, so the copy gets its own property bag
                    // (see copyFrom) rather than sharing one.
                    return new ProductSummaryImpl(this);
                }

                @Override
                @SuppressWarnings("ConstantConditions")
                public void copyFrom(@Nonnull ProductSummary instanceToCopy) {
                    displayName = instanceToCopy.displayName();
                    // The bag is copied through its own copy constructor, so the new summary never
                    // shares a mutable bag with the source. displayName, a String, is shared as
                    // is. A null bag stays null.
                    propertyBag = instanceToCopy.propertyBag() != null ? new ProductSummaryPropertyBagImpl(instanceToCopy.propertyBag()) : null;
                }

                @Nonnull
                public static Builder builder() {
                    return new Builder();
                }

                @Nonnull
                public static Builder builder(@Nonnull ProductSummary instanceToCopy) {
                    return new Builder(instanceToCopy);
                }

                /**
                 * There are no defaults to apply. build() therefore hands back the builder's own
                 * instance unchanged.
                 */
                public ProductSummaryImpl applyDefaults() {
                    return this;
                }

                /**
                 * Six nullable fields, all included in equals, hashCode, toString and copyFrom. A
                 * field added to one of them must be added to the others.
                 */
                public static class ProductSummaryPropertyBagImpl implements ProductSummaryPropertyBag, SCRATCHMutableCopyable<ProductSummaryPropertyBag> {
                    String additionalInformation;
                    String brandName;
                    BooleanAttribute isWeightedProduct;
                    String planogramCategory;
                    String productImageFile;
                    String size;

                    @SuppressWarnings("null")
                    public ProductSummaryPropertyBagImpl(ProductSummaryPropertyBag instanceToCopy) {
                        this();
                        copyFrom(instanceToCopy);
                    }
                    public ProductSummaryPropertyBagImpl() {
                    }

                    @Override
                    public String productImageFile() {
                        return productImageFile;
                    }

                    @Override
                    public String planogramCategory() {
                        return planogramCategory;
                    }

                    @Override
                    public BooleanAttribute isWeightedProduct() {
                        return isWeightedProduct;
                    }

                    @Override
                    public String brandName() {
                        return brandName;
                    }

                    @Override
                    public String additionalInformation() {
                        return additionalInformation;
                    }

                    @Override
                    public String size() {
                        return size;
                    }

                    @ObjectiveCName("setProductImageFile:")
                    public void setProductImageFile(String productImageFile) {
                        this.productImageFile = productImageFile;
                    }

                    @ObjectiveCName("setPlanogramCategory:")
                    public void setPlanogramCategory(String planogramCategory) {
                        this.planogramCategory = planogramCategory;
                    }

                    @ObjectiveCName("setIsWeightedProduct:")
                    public void setIsWeightedProduct(BooleanAttribute isWeightedProduct) {
                        this.isWeightedProduct = isWeightedProduct;
                    }

                    @ObjectiveCName("setBrandName:")
                    public void setBrandName(String brandName) {
                        this.brandName = brandName;
                    }

                    @ObjectiveCName("setAdditionalInformation:")
                    public void setAdditionalInformation(String additionalInformation) {
                        this.additionalInformation = additionalInformation;
                    }

                    @ObjectiveCName("setSize:")
                    public void setSize(String size) {
                        this.size = size;
                    }

                    @Override
                    public boolean equals(Object other) {
                        if (this == other) return true;
                        // Same exact-class rule as ProductSummaryImpl.equals. A subclass instance
                        // never compares equal.
                        if (other == null || getClass() != other.getClass()) return false;

                        ProductSummaryPropertyBag that = (ProductSummaryPropertyBag) other;

                        // productImageFile
                        if (productImageFile() != null
                            ? !productImageFile().equals(that.productImageFile())
                            : that.productImageFile() != null
                        ) return false;

                        // planogramCategory
                        if (planogramCategory() != null
                            ? !planogramCategory().equals(that.planogramCategory())
                            : that.planogramCategory() != null
                        ) return false;

                        // isWeightedProduct
                        if (isWeightedProduct() != null
                            ? !isWeightedProduct().equals(that.isWeightedProduct())
                            : that.isWeightedProduct() != null
                        ) return false;

                        // brandName
                        if (brandName() != null
                            ? !brandName().equals(that.brandName())
                            : that.brandName() != null
                        ) return false;

                        // additionalInformation
                        if (additionalInformation() != null
                            ? !additionalInformation().equals(that.additionalInformation())
                            : that.additionalInformation() != null
                        ) return false;

                        // size
                        if (size() != null
                            ? !size().equals(that.size())
                            : that.size() != null
                        ) return false;

                        return true;
                    }

                    @Override
                    public int hashCode() {
                        // The order here matches the order of checks in equals. Reordering the
                        // lines changes every hash value, though equality itself is unaffected.
                        int result = 0;
                        // productImageFile
                        result = 31 * result + (productImageFile() != null ? productImageFile().hashCode() : 0);
                        // planogramCategory
                        result = 31 * result + (planogramCategory() != null ? planogramCategory().hashCode() : 0);
                        // isWeightedProduct
                        result = 31 * result + (isWeightedProduct() != null ? isWeightedProduct().hashCode() : 0);
                        // brandName
                        result = 31 * result + (brandName() != null ? brandName().hashCode() : 0);
                        // additionalInformation
                        result = 31 * result + (additionalInformation() != null ? additionalInformation().hashCode() : 0);
                        // size
                        result = 31 * result + (size() != null ? size().hashCode() : 0);
                        return result;
                    }

                    @Override
                    public String toString() {
                        final StringBuilder buf = new StringBuilder();
                        buf.append("ProductSummaryPropertyBag{");
                        buf.append("productImageFile=").append(productImageFile);
                        buf.append(", planogramCategory=").append(planogramCategory);
                        buf.append(", isWeightedProduct=").append(isWeightedProduct);
                        buf.append(", brandName=").append(brandName);
                        buf.append(", additionalInformation=").append(additionalInformation);
                        buf.append(", size=").append(size);
                        buf.append('}');
                        return buf.toString();
                    }

                    @Nonnull
                    public ProductSummaryPropertyBag validateNonnull() {
                        // No field is required, so this never throws and always returns this.
                        final List<String> missingFields = new ArrayList<>();
                        if (!missingFields.isEmpty()) {
                            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
                        }
                        return this;
                    }

                    @Override
                    @SuppressWarnings("ConstantConditions")
                    @Nonnull
                    public ProductSummaryPropertyBagImpl newCopy() {
                        return new ProductSummaryPropertyBagImpl(this);
                    }

                    @Override
                    @SuppressWarnings("ConstantConditions")
                    public void copyFrom(@Nonnull ProductSummaryPropertyBag instanceToCopy) {
                        productImageFile = instanceToCopy.productImageFile();
                        planogramCategory = instanceToCopy.planogramCategory();
                        // Only isWeightedProduct is copied into a new object. The five String
                        // fields are immutable and are shared with the source.
                        isWeightedProduct = instanceToCopy.isWeightedProduct() != null ? new BooleanAttributeImpl(instanceToCopy.isWeightedProduct()) : null;
                        brandName = instanceToCopy.brandName();
                        additionalInformation = instanceToCopy.additionalInformation();
                        size = instanceToCopy.size();
                    }

                    @Nonnull
                    public static Builder builder() {
                        return new Builder();
                    }

                    @Nonnull
                    public static Builder builder(@Nonnull ProductSummaryPropertyBag instanceToCopy) {
                        return new Builder(instanceToCopy);
                    }

                    public ProductSummaryPropertyBagImpl applyDefaults() {
                        return this;
                    }

                    /**
                     * The builder wraps one instance, and build() returns that same object, not a
                     * copy. Setters called after build() change the already-built bag, and calling
                     * build() twice returns the same object twice.
                     */
                    public static class Builder {
                        private final ProductSummaryPropertyBagImpl instance;

                        @SuppressWarnings("null")
                        public Builder() {
                            instance = new ProductSummaryPropertyBagImpl();
                        }

                        /**
                         * "builderFrom:" gives this constructor an Objective-C selector distinct
                         * from the no-argument one. The builder works on a copy, so the source bag
                         * is never changed through it.
                         */
                        @ObjectiveCName("builderFrom:")
                        public Builder(@Nonnull ProductSummaryPropertyBag instanceToCopy) {
                            instance = new ProductSummaryPropertyBagImpl(instanceToCopy);
                        }

                        @ObjectiveCName("productImageFile:")
                        public Builder productImageFile(
                            String productImageFile
                        ) {
                            instance.setProductImageFile(productImageFile);
                            return this;
                        }

                        @ObjectiveCName("planogramCategory:")
                        public Builder planogramCategory(
                            String planogramCategory
                        ) {
                            instance.setPlanogramCategory(planogramCategory);
                            return this;
                        }

                        @ObjectiveCName("isWeightedProduct:")
                        public Builder isWeightedProduct(
                            BooleanAttribute isWeightedProduct
                        ) {
                            instance.setIsWeightedProduct(isWeightedProduct);
                            return this;
                        }

                        @ObjectiveCName("brandName:")
                        public Builder brandName(
                            String brandName
                        ) {
                            instance.setBrandName(brandName);
                            return this;
                        }

                        @ObjectiveCName("additionalInformation:")
                        public Builder additionalInformation(
                            String additionalInformation
                        ) {
                            instance.setAdditionalInformation(additionalInformation);
                            return this;
                        }

                        @ObjectiveCName("size:")
                        public Builder size(
                            String size
                        ) {
                            instance.setSize(size);
                            return this;
                        }

                        @Nonnull
                        @SuppressWarnings("null")
                        public ProductSummaryPropertyBagImpl build() {
                            // applyDefaults returns this, so build() yields the builder's instance
                            // itself.
                            return instance.applyDefaults();
                        }
                    }
                }

                /**
                 * Like the bag builder, this wraps a single instance that build() returns as is.
                 * Reuse after build() mutates the summary already handed out.
                 */
                public static class Builder {
                    private final ProductSummaryImpl instance;

                    public Builder() {
                        instance = new ProductSummaryImpl();
                    }

                    @ObjectiveCName("builderFrom:")
                    public Builder(@Nonnull ProductSummary instanceToCopy) {
                        // The builder starts from a copy, so the source summary and its property
                        // bag are left untouched by later builder calls.
                        instance = new ProductSummaryImpl(instanceToCopy);
                    }

                    @ObjectiveCName("displayName:")
                    public Builder displayName(
                        String displayName
                    ) {
                        instance.setDisplayName(displayName);
                        return this;
                    }

                    @ObjectiveCName("propertyBag:")
                    public Builder propertyBag(
                        ProductSummaryPropertyBag propertyBag
                    ) {
                        // The given bag goes in by reference. Changes made to it afterwards are
                        // visible in the built summary.
                        instance.setPropertyBag(propertyBag);
                        return this;
                    }

                    @Nonnull
                    public ProductSummaryImpl build() {
                        return instance.applyDefaults();
                    }
                }
            }

            /**
             * Wraps one LineItemDetailImpl that build() returns as is. Calls made after build()
             * change the line item already returned.
             */
            public static class Builder {
                private final LineItemDetailImpl instance;

                public Builder() {
                    instance = new LineItemDetailImpl();
                }

                @ObjectiveCName("builderFrom:")
                public Builder(@Nonnull LineItemDetail instanceToCopy) {
                    // Starts from a copy made by the LineItemDetailImpl copy constructor, so
                    // builder calls never modify instanceToCopy.
                    instance = new LineItemDetailImpl(instanceToCopy);
                }

                @ObjectiveCName("catalogId:")
                public Builder catalogId(
                    String catalogId
                ) {
                    instance.setCatalogId(catalogId);
                    return this;
                }

                @ObjectiveCName("defaultListPrice:")
                public Builder defaultListPrice(
                    double defaultListPrice
                ) {
                    instance.setDefaultListPrice(defaultListPrice);
                    return this;
                }

                @ObjectiveCName("listPrice:")
                public Builder listPrice(
                    double listPrice
                ) {
                    instance.setListPrice(listPrice);
                    return this;
                }

                @ObjectiveCName("currentPrice:")
                public Builder currentPrice(
                    double currentPrice
                ) {
                    instance.setCurrentPrice(currentPrice);
                    return this;
                }

                @ObjectiveCName("productSummary:")
                public Builder productSummary(
                    ProductSummary productSummary
                ) {
                    instance.setProductSummary(productSummary);
                    return this;
                }

                @ObjectiveCName("placedQuantity:")
                public Builder placedQuantity(
                    int placedQuantity
                ) {
                    instance.setPlacedQuantity(placedQuantity);
                    return this;
                }

                @ObjectiveCName("shipmentId:")
                public Builder shipmentId(
                    String shipmentId
                ) {
                    instance.setShipmentId(shipmentId);
                    return this;
                }

                @ObjectiveCName("discountAmount:")
                public Builder discountAmount(
                    double discountAmount
                ) {
                    instance.setDiscountAmount(discountAmount);
                    return this;
                }

                @ObjectiveCName("total:")
                public Builder total(
                    double total
                ) {
                    instance.setTotal(total);
                    return this;
                }

                @ObjectiveCName("sku:")
                public Builder sku(
                    String sku
                ) {
                    instance.setSku(sku);
                    return this;
                }

                @ObjectiveCName("totalWithoutDiscount:")
                public Builder totalWithoutDiscount(
                    double totalWithoutDiscount
                ) {
                    instance.setTotalWithoutDiscount(totalWithoutDiscount);
                    return this;
                }

                @ObjectiveCName("status:")
                public Builder status(
                    String status
                ) {
                    instance.setStatus(status);
                    return this;
                }

                @ObjectiveCName("discounts:")
                public Builder discounts(
                    List<Shipment.Discount> discounts
                ) {
                    instance.setDiscounts(discounts);
                    return this;
                }

                /**
                 * Builds a fresh ArrayList on every call. The current elements are read and kept
                 * in order, then the new one is appended, so a list passed earlier to
                 * discounts(...) is only read, never appended to. A null current list counts as
                 * empty. Each call copies the whole list, so adding n elements this way makes
                 * O(n²) element copies in total.
                 */
                public Builder addDiscountsElement(
                    @Nonnull Shipment.Discount discountsElement
                ) {
                    List<Shipment.Discount> newList = new ArrayList<>();
                    if (instance.discounts() != null) {
                        newList.addAll(instance.discounts());
                    }
                    newList.add(discountsElement);
                    instance.setDiscounts(newList);
                    return this;
                }

                @ObjectiveCName("additionalFees:")
                public Builder additionalFees(
                    List<Shipment.AdditionalFees> additionalFees
                ) {
                    instance.setAdditionalFees(additionalFees);
                    return this;
                }

                /**
                 * Same copy-then-append rule as addDiscountsElement. A list given earlier to
                 * additionalFees(...) is only read, a null list counts as empty, and elements keep
                 * their insertion order.
                 */
                public Builder addAdditionalFeesElement(
                    @Nonnull Shipment.AdditionalFees additionalFeesElement
                ) {
                    List<Shipment.AdditionalFees> newList = new ArrayList<>();
                    if (instance.additionalFees() != null) {
                        newList.addAll(instance.additionalFees());
                    }
                    newList.add(additionalFeesElement);
                    instance.setAdditionalFees(newList);
                    return this;
                }

                @ObjectiveCName("additionalFeeAmount:")
                public Builder additionalFeeAmount(
                    double additionalFeeAmount
                ) {
                    instance.setAdditionalFeeAmount(additionalFeeAmount);
                    return this;
                }

                @ObjectiveCName("productId:")
                public Builder productId(
                    String productId
                ) {
                    instance.setProductId(productId);
                    return this;
                }

                @ObjectiveCName("giftWrap:")
                public Builder giftWrap(
                    boolean giftWrap
                ) {
                    instance.setGiftWrap(giftWrap);
                    return this;
                }

                @ObjectiveCName("giftMessage:")
                public Builder giftMessage(
                    String giftMessage
                ) {
                    instance.setGiftMessage(giftMessage);
                    return this;
                }

                @ObjectiveCName("quantity:")
                public Builder quantity(
                    int quantity
                ) {
                    instance.setQuantity(quantity);
                    return this;
                }

                @ObjectiveCName("variantId:")
                public Builder variantId(
                    String variantId
                ) {
                    instance.setVariantId(variantId);
                    return this;
                }

                @ObjectiveCName("placedPrice:")
                public Builder placedPrice(
                    double placedPrice
                ) {
                    instance.setPlacedPrice(placedPrice);
                    return this;
                }

                @ObjectiveCName("id:")
                public Builder id(
                    String id
                ) {
                    instance.setId(id);
                    return this;
                }

                @ObjectiveCName("propertyBag:")
                public Builder propertyBag(
                    LineItemPropertyBag propertyBag
                ) {
                    instance.setPropertyBag(propertyBag);
                    return this;
                }

                @Nonnull
                public LineItemDetailImpl build() {
                    // Returns the builder's own instance after applyDefaults, not a copy.
                    return instance.applyDefaults();
                }
            }

        }
    }

}
