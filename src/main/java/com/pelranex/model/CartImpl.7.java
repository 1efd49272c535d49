package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable cart model that can copy itself and be copied from another Cart.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    String id;
    String customerId;
    String status;
    double total;
    CartPropertyBag propertyBag;
    
    /**
     * Mutable implementation of a shipment. Its line items are represented by LineItemDetailImpl.
     */
    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {
        String id;
        String status;
        double total;
        double additionalFeeAmount;
        double discountAmount;
        List<Discount> discounts;
        List<AdditionalFees> additionalFees;
        
        /**
         * Mutable implementation of a line item inside a shipment. Numeric fields default to 0 and
         * the boolean to false until set. Copies rebuild the nested lists, the product summary and
         * the property bag.
         */
        public static class LineItemDetailImpl implements LineItemDetail, SCRATCHMutableCopyable<LineItemDetail> {
            String id;
            double placedPrice;
            double listPrice;
            String catalogId;
            String sku;
            String productId;
            String variantId;
            int quantity;
            int placedQuantity;
            double totalWithoutDiscount;
            double currentPrice;
            double total;
            String status;
            boolean giftWrap;
            String giftMessage;
            double additionalFeeAmount;
            double discountAmount;
            List<Discount> discounts;
            List<AdditionalFees> additionalFees;
            ProductSummary productSummary;
            LineItemPropertyBag propertyBag;
            double defaultListPrice;
            String shipmentId;
            
            /**
             * Mutable implementation of a line item's property bag. Every field may be null.
             * Equality compares all eighteen fields, and copies rebuild the attribute objects
             * rather than sharing them.
             */
            public static class LineItemPropertyBagImpl implements LineItemPropertyBag, SCRATCHMutableCopyable<Cart.Shipment.LineItemDetail.LineItemPropertyBag> {
                String customerId;
                String scope;
                String substitution;
                String customerNote;
                String cartName;
                String primaryParentCategoryId;
                BooleanAttribute isAgeVerificationRequired;
                BooleanAttribute includeCustomProductAttributes;
                String fullDisplayName;
                String productImageFile;
                String productPlanogramCategory;
                BooleanAttribute isWeightedProduct;
                String productBrandName;
                String productAdditionalInformation;
                String productSize;
                IntegerAttribute floorPlanOrder;
                String categoryId;
                String categoryDisplayName;
                
                /**
                 * The copy constructor runs the empty constructor first and then copyFrom, so
                 * every field comes from the source and none is left at its default.
                 */
                public LineItemPropertyBagImpl(LineItemPropertyBag instance) {
                    this();
                    copyFrom(instance);
                }
                
                public LineItemPropertyBagImpl() {
                    
                }
                
                @Override
                public String customerId() {
                    return customerId;
                }
                
                @Override
                public String scope() {
                    return scope;
                }
                
                @Override
                public String substitution() {
                    return substitution;
                }
                
                @Override
                public String customerNote() {
                    return customerNote;
                }
                
                @Override
                public String cartName() {
                    return cartName;
                }
                
                @Override
                public String primaryParentCategoryId() {
                    return primaryParentCategoryId;
                }
                
                @Override
                public BooleanAttribute isAgeVerificationRequired() {
                    return isAgeVerificationRequired;
                }
                
                @Override
                public BooleanAttribute includeCustomProductAttributes() {
                    return includeCustomProductAttributes;
                }
                
                @Override
                public String fullDisplayName() {
                    return fullDisplayName;
                }
                
                @Override
                public String productImageFile() {
                    return productImageFile;
                }
                
                @Override
                public String productPlanogramCategory() {
                    return productPlanogramCategory;
                }
                
                @Override
                public BooleanAttribute isWeightedProduct() {
                    return isWeightedProduct;
                }
                
                @Override
                public String productBrandName() {
                    return productBrandName;
                }
                
                @Override
                public String productAdditionalInformation() {
                    return productAdditionalInformation;
                }
                
                @Override
                public String productSize() {
                    return productSize;
                }
                
                @Override
                public IntegerAttribute floorPlanOrder() {
                    return floorPlanOrder;
                }
                
                @Override
                public String categoryId() {
                    return categoryId;
                }
                
                @Override
                public String categoryDisplayName() {
                    return categoryDisplayName;
                }
                
                /**
                 * Setters store the value as given. No setter checks for null or range, so any
                 * field may be null after a set.
                 */
                @ObjectiveCName("setCustomerId:")
                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }
                
                @ObjectiveCName("setScope:")
                public void setScope(String scope) {
                    this.scope = scope;
                }
                
                @ObjectiveCName("setSubstitution:")
                public void setSubstitution(String substitution) {
                    this.substitution = substitution;
                }
                
                @ObjectiveCName("setCustomerNote:")
                public void setCustomerNote(String customerNote) {
                    this.customerNote = customerNote;
                }
                
                @ObjectiveCName("setCartName:")
                public void setCartName(String cartName) {
                    this.cartName = cartName;
                }
                
                @ObjectiveCName("setPrimaryParentCategoryId:")
                public void setPrimaryParentCategoryId(String primaryParentCategoryId) {
                    this.primaryParentCategoryId = primaryParentCategoryId;
                }
                
                @ObjectiveCName("setIsAgeVerificationRequired:")
                public void setIsAgeVerificationRequired(BooleanAttribute isAgeVerificationRequired) {
                    this.isAgeVerificationRequired = isAgeVerificationRequired;
                }
                
                @ObjectiveCName("setIncludeCustomProductAttributes:")
                public void setIncludeCustomProductAttributes(BooleanAttribute includeCustomProductAttributes) {
                    this.includeCustomProductAttributes = includeCustomProductAttributes;
                }
                
                @ObjectiveCName("setFullDisplayName:")
                public void setFullDisplayName(String fullDisplayName) {
                    this.fullDisplayName = fullDisplayName;
                }
                
                @ObjectiveCName("setProductImageFile:")
                public void setProductImageFile(String productImageFile) {
                    this.productImageFile = productImageFile;
                }
                
                @ObjectiveCName("setProductPlanogramCategory:")
                public void setProductPlanogramCategory(String productPlanogramCategory) {
                    this.productPlanogramCategory = productPlanogramCategory;
                }
                
                @ObjectiveCName("setIsWeightedProduct:")
                public void setIsWeightedProduct(BooleanAttribute isWeightedProduct) {
                    this.isWeightedProduct = isWeightedProduct;
                }
                
                @ObjectiveCName("setProductBrandName:")
                public void setProductBrandName(String productBrandName) {
                    this.productBrandName = productBrandName;
                }
                
                @ObjectiveCName("setProductAdditionalInformation:")
                public void setProductAdditionalInformation(String productAdditionalInformation) {
                    this.productAdditionalInformation = productAdditionalInformation;
                }
                
                @ObjectiveCName("setProductSize:")
                public void setProductSize(String productSize) {
                    this.productSize = productSize;
                }
                
                @ObjectiveCName("setFloorPlanOrder:")
                public void setFloorPlanOrder(IntegerAttribute floorPlanOrder) {
                    this.floorPlanOrder = floorPlanOrder;
                }
                
                @ObjectiveCName("setCategoryId:")
                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }
                
                @ObjectiveCName("setCategoryDisplayName:")
                public void setCategoryDisplayName(String categoryDisplayName) {
                    this.categoryDisplayName = categoryDisplayName;
                }
                
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    // Only the exact same class can be equal. Another LineItemPropertyBag
                    // implementation holding identical values compares unequal, which keeps equals
                    // symmetric between implementations.
                    if (o == null || getClass() != o.getClass()) return false;
                    
                    // The cast is to the interface, and every comparison below goes through
                    // accessors rather than fields. A subclass that overrides an accessor
                    // therefore changes what equality sees.
                    LineItemPropertyBag that = (LineItemPropertyBag) o;
                    
                    // Each field is compared null-safely. Two nulls count as equal, and null
                    // against a value counts as different. Any field added to the class must be
                    // added here and in hashCode in the same way, or equal bags could hash
                    // differently.
                    if (customerId() != null ? !customerId().equals(that.customerId()) : that.customerId() != null)
                        return false;
                    if (scope() != null ? !scope().equals(that.scope()) : that.scope() != null) return false;
                    if (substitution() != null ? !substitution().equals(that.substitution()) : that.substitution() != null)
                        return false;
                    if (customerNote() != null ? !customerNote().equals(that.customerNote()) : that.customerNote() != null)
                        return false;
                    if (cartName() != null ? !cartName().equals(that.cartName()) : that.cartName() != null) return false;
                    if (primaryParentCategoryId() != null ? !primaryParentCategoryId().equals(that.primaryParentCategoryId()) : that.primaryParentCategoryId() != null)
                        return false;
                    if (isAgeVerificationRequired() != null ? !isAgeVerificationRequired().equals(that.isAgeVerificationRequired()) : that.isAgeVerificationRequired() != null)
                        return false;
                    if (includeCustomProductAttributes() != null ? !includeCustomProductAttributes().equals(that.includeCustomProductAttributes()) : that.includeCustomProductAttributes() != null)
                        return false;
                    if (fullDisplayName() != null ? !fullDisplayName().equals(that.fullDisplayName()) : that.fullDisplayName() != null)
                        return false;
                    if (productImageFile() != null ? !productImageFile().equals(that.productImageFile()) : that.productImageFile() != null)
                        return false;
                    if (productPlanogramCategory() != null ? !productPlanogramCategory().equals(that.productPlanogramCategory()) : that.productPlanogramCategory() != null)
                        return false;
                    if (isWeightedProduct() != null ? !isWeightedProduct().equals(that.isWeightedProduct()) : that.isWeightedProduct() != null)
                        return false;
                    if (productBrandName() != null ? !productBrandName().equals(that.productBrandName()) : that.productBrandName() != null)
                        return false;
                    if (productAdditionalInformation() != null ? !productAdditionalInformation().equals(that.productAdditionalInformation()) : that.productAdditionalInformation() != null)
                        return false;
                    if (productSize() != null ? !productSize().equals(that.productSize()) : that.productSize() != null)
                        return false;
                    if (floorPlanOrder() != null ? !floorPlanOrder().equals(that.floorPlanOrder()) : that.floorPlanOrder() != null)
                        return false;
                    if (categoryId() != null ? !categoryId().equals(that.categoryId()) : that.categoryId() != null)
                        return false;
                    if (categoryDisplayName() != null ? !categoryDisplayName().equals(that.categoryDisplayName()) : that.categoryDisplayName() != null)
                        return false;
                    
                    return true;
                }
                
                @Override
                public int hashCode() {
                    // Uses the same eighteen fields as equals, with null contributing 0 and a
                    // factor of 31 per step. Overflow wraps silently as normal int arithmetic. If
                    // every field is null the result is 0. If only categoryDisplayName is set, the
                    // result equals that string's hashCode, because every earlier step multiplies
                    // 0.
                    int result = customerId() != null ? customerId().hashCode() : 0;
                    result = 31 * result + (scope() != null ? scope().hashCode() : 0);
                    result = 31 * result + (substitution() != null ? substitution().hashCode() : 0);
                    result = 31 * result + (customerNote() != null ? customerNote().hashCode() : 0);
                    result = 31 * result + (cartName() != null ? cartName().hashCode() : 0);
                    result = 31 * result + (primaryParentCategoryId() != null ? primaryParentCategoryId().hashCode() : 0);
                    result = 31 * result + (isAgeVerificationRequired() != null ? isAgeVerificationRequired().hashCode() : 0);
                    result = 31 * result + (includeCustomProductAttributes() != null ? includeCustomProductAttributes().hashCode() : 0);
                    result = 31 * result + (fullDisplayName() != null ? fullDisplayName().hashCode() : 0);
                    result = 31 * result + (productImageFile() != null ? productImageFile().hashCode() : 0);
                    result = 31 * result + (productPlanogramCategory() != null ? productPlanogramCategory().hashCode() : 0);
                    result = 31 * result + (isWeightedProduct() != null ? isWeightedProduct().hashCode() : 0);
                    result = 31 * result + (productBrandName() != null ? productBrandName().hashCode() : 0);
                    result = 31 * result + (productAdditionalInformation() != null ? productAdditionalInformation().hashCode() : 0);
                    result = 31 * result + (productSize() != null ? productSize().hashCode() : 0);
                    result = 31 * result + (floorPlanOrder() != null ? floorPlanOrder().hashCode() : 0);
                    result = 31 * result + (categoryId() != null ? categoryId().hashCode() : 0);
                    result = 31 * result + (categoryDisplayName() != null ? categoryDisplayName().hashCode() : 0);
                    return result;
                }
                
                @Override
                public String toString() {
                    // Reads the fields directly rather than through the accessors, and prints null
                    // fields as "null". The output is meant for logs and should not be parsed.
                    return "LineItemPropertyBag{" +
                            "customerId=" + customerId +
                            ", scope=" + scope +
                            ", substitution=" + substitution +
                            ", customerNote=" + customerNote +
                            ", cartName=" + cartName +
                            ", primaryParentCategoryId=" + primaryParentCategoryId +
                            ", isAgeVerificationRequired=" + isAgeVerificationRequired +
                            ", includeCustomProductAttributes=" + includeCustomProductAttributes +
                            ", fullDisplayName=" + fullDisplayName +
                            ", productImageFile=" + productImageFile +
                            ", productPlanogramCategory=" + productPlanogramCategory +
                            ", isWeightedProduct=" + isWeightedProduct +
                            ", productBrandName=" + productBrandName +
                            ", productAdditionalInformation=" + productAdditionalInformation +
                            ", productSize=" + productSize +
                            ", floorPlanOrder=" + floorPlanOrder +
                            ", categoryId=" + categoryId +
                            ", categoryDisplayName=" + categoryDisplayName +
                            '}';
                }
                
                @Nonnull
                public LineItemPropertyBag validateNonnull() {
                    // Nothing is ever added to this list, so the check below never throws and the
                    // method always returns this bag unchanged.
                    final List<String> nullFieldNames = new ArrayList<>();
                    
                    if (!nullFieldNames.isEmpty()) {
                        // The field names would be joined with ", " into one message, for example
                        // "Null nonnull fields: a, b".
                        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
                    }
                    
                    return this;
                }
                
                @Override
                @Nonnull
                public LineItemPropertyBagImpl newCopy() {
                    // Returns a separate instance built through the copy constructor. Setting
                    // fields on the copy does not touch this bag.
                    return new LineItemPropertyBagImpl(this);
                }
                
                /**
                 * Copies every field from the given bag, replacing whatever this bag held. Strings
                 * are shared with the source, which is harmless because Java strings are
                 * immutable. The three BooleanAttribute fields and floorPlanOrder are rebuilt as
                 * new impl objects instead of sharing the source's references, and a null source
                 * value stays null. A null instance throws NullPointerException on the first
                 * accessor call.
                 */
                @Override
                public void copyFrom(@Nonnull LineItemPropertyBag instance) {
                    this.customerId = instance.customerId();
                    this.scope = instance.scope();
                    this.substitution = instance.substitution();
                    this.customerNote = instance.customerNote();
                    this.cartName = instance.cartName();
                    this.primaryParentCategoryId = instance.primaryParentCategoryId();
                    this.isAgeVerificationRequired = instance.isAgeVerificationRequired() != null ? new BooleanAttributeImpl(instance.isAgeVerificationRequired()) : null;
                    this.includeCustomProductAttributes = instance.includeCustomProductAttributes() != null ? new BooleanAttributeImpl(instance.includeCustomProductAttributes()) : null;
                    this.fullDisplayName = instance.fullDisplayName();
                    this.productImageFile = instance.productImageFile();
                    this.productPlanogramCategory = instance.productPlanogramCategory();
                    this.isWeightedProduct = instance.isWeightedProduct() != null ? new BooleanAttributeImpl(instance.isWeightedProduct()) : null;
                    this.productBrandName = instance.productBrandName();
                    this.productAdditionalInformation = instance.productAdditionalInformation();
                    this.productSize = instance.productSize();
                    this.floorPlanOrder = instance.floorPlanOrder() != null ? new IntegerAttributeImpl(instance.floorPlanOrder()) : null;
                    this.categoryId = instance.categoryId();
                    this.categoryDisplayName = instance.categoryDisplayName();
                }
                
                @Nonnull
                public static Builder builder() {
                    return new Builder();
                }
                
                @Nonnull
                public static Builder builder(@Nonnull LineItemPropertyBag fromInstance) {
                    return new Builder(fromInstance);
                }
                
                /**
                 * Sets no defaults and returns this same object, so build() hands out the
                 * builder's own instance rather than a copy.
                 */
                public LineItemPropertyBagImpl applyDefaults() {
                    return this;
                }
                
                public static class Builder {
                    private final LineItemPropertyBagImpl instance;
                    
                    /**
                     * Starts from an empty bag in which every field is null.
                     */
                    public Builder() {
                        instance = new LineItemPropertyBagImpl();
                    }
                    
                    @ObjectiveCName("builderFrom:")
                    public Builder(@Nonnull LineItemPropertyBag fromInstance) {
                        // Starts from a copy of fromInstance, so builder calls change only the
                        // copy and never the source bag.
                        instance = new LineItemPropertyBagImpl(fromInstance);
                    }
                    
                    /**
                     * Each builder method forwards to the matching setter and returns this
                     * builder, so calls can be chained. The ObjectiveCName value is the selector
                     * exposed through j2objc, and renaming it changes the Objective-C API.
                     */
                    @ObjectiveCName("customerId:")
                    public Builder customerId(String customerId) {
                        instance.setCustomerId(customerId);
                        return this;
                    }
                    
                    @ObjectiveCName("scope:")
                    public Builder scope(String scope) {
                        instance.setScope(scope);
                        return this;
                    }
                    
                    @ObjectiveCName("substitution:")
                    public Builder substitution(String substitution) {
                        instance.setSubstitution(substitution);
                        return this;
                    }
                    
                    @ObjectiveCName("customerNote:")
                    public Builder customerNote(String customerNote) {
                        instance.setCustomerNote(customerNote);
                        return this;
                    }
                    
                    @ObjectiveCName("cartName:")
                    public Builder cartName(String cartName) {
                        instance.setCartName(cartName);
                        return this;
                    }
                    
                    @ObjectiveCName("primaryParentCategoryId:")
                    public Builder primaryParentCategoryId(String primaryParentCategoryId) {
                        instance.setPrimaryParentCategoryId(primaryParentCategoryId);
                        return this;
                    }
                    
                    @ObjectiveCName("isAgeVerificationRequired:")
                    public Builder isAgeVerificationRequired(BooleanAttribute isAgeVerificationRequired) {
                        instance.setIsAgeVerificationRequired(isAgeVerificationRequired);
                        return this;
                    }
                    
                    @ObjectiveCName("includeCustomProductAttributes:")
                    public Builder includeCustomProductAttributes(BooleanAttribute includeCustomProductAttributes) {
                        instance.setIncludeCustomProductAttributes(includeCustomProductAttributes);
                        return this;
                    }
                    
                    @ObjectiveCName("fullDisplayName:")
                    public Builder fullDisplayName(String fullDisplayName) {
                        instance.setFullDisplayName(fullDisplayName);
                        return this;
                    }
                    
                    @ObjectiveCName("productImageFile:")
                    public Builder productImageFile(String productImageFile) {
                        instance.setProductImageFile(productImageFile);
                        return this;
                    }
                    
                    @ObjectiveCName("productPlanogramCategory:")
                    public Builder productPlanogramCategory(String productPlanogramCategory) {
                        instance.setProductPlanogramCategory(productPlanogramCategory);
                        return this;
                    }
                    
                    @ObjectiveCName("isWeightedProduct:")
                    public Builder isWeightedProduct(BooleanAttribute isWeightedProduct) {
                        instance.setIsWeightedProduct(isWeightedProduct);
                        return this;
                    }
                    
                    @ObjectiveCName("productBrandName:")
                    public Builder productBrandName(String productBrandName) {
                        instance.setProductBrandName(productBrandName);
                        return this;
                    }
                    
                    @ObjectiveCName("productAdditionalInformation:")
                    public Builder productAdditionalInformation(String productAdditionalInformation) {
                        instance.setProductAdditionalInformation(productAdditionalInformation);
                        return this;
                    }
                    
                    @ObjectiveCName("productSize:")
                    public Builder productSize(String productSize) {
                        instance.setProductSize(productSize);
                        return this;
                    }
                    
                    @ObjectiveCName("floorPlanOrder:")
                    public Builder floorPlanOrder(IntegerAttribute floorPlanOrder) {
                        instance.setFloorPlanOrder(floorPlanOrder);
                        return this;
                    }
                    
                    @ObjectiveCName("categoryId:")
                    public Builder categoryId(String categoryId) {
                        instance.setCategoryId(categoryId);
                        return this;
                    }
                    
                    @ObjectiveCName("categoryDisplayName:")
                    public Builder categoryDisplayName(String categoryDisplayName) {
                        instance.setCategoryDisplayName(categoryDisplayName);
                        return this;
                    }
                    
                    @Nonnull
                    public LineItemPropertyBagImpl build() {
                        // The builder keeps this instance after build, so calling its setters
                        // afterwards still changes the object already returned. Use a new builder
                        // for each object.
                        return instance.applyDefaults();
                    }
                }
            }
            
            @Override
            public void copyFrom(@Nonnull LineItemDetail instance) {
                this.id = instance.id();
                this.placedPrice = instance.placedPrice();
                this.listPrice = instance.listPrice();
                this.catalogId = instance.catalogId();
                this.sku = instance.sku();
                this.productId = instance.productId();
                this.variantId = instance.variantId();
                this.quantity = instance.quantity();
                this.placedQuantity = instance.placedQuantity();
                this.totalWithoutDiscount = instance.totalWithoutDiscount();
                this.currentPrice = instance.currentPrice();
                this.total = instance.total();
                this.status = instance.status();
                this.giftWrap = instance.giftWrap();
                this.giftMessage = instance.giftMessage();
                this.additionalFeeAmount = instance.additionalFeeAmount();
                this.discountAmount = instance.discountAmount();
                // The list goes through the generated deepCopy helper instead of being assigned,
                // so later changes to the source's list object do not show up here.
                this.discounts = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(instance.discounts());
                this.additionalFees = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(instance.additionalFees());
                // The summary is rebuilt as a new ProductSummaryImpl, and a null summary stays
                // null, so a missing summary is kept as missing rather than replaced by an empty
                // object.
                this.productSummary = instance.productSummary() != null ? new ProductSummaryImpl(instance.productSummary()) : null;
                // The property bag is copied through its own copy constructor, which runs the
                // field-by-field copy of LineItemPropertyBagImpl.copyFrom.
                this.propertyBag = instance.propertyBag() != null ? new LineItemPropertyBagImpl(instance.propertyBag()) : null;
                this.defaultListPrice = instance.defaultListPrice();
                this.shipmentId = instance.shipmentId();
            }
            
            @Nonnull
            public static Builder builder() {
                return new Builder();
            }
            
            @Nonnull
            public static Builder builder(@Nonnull LineItemDetail fromInstance) {
                return new Builder(fromInstance);
            }
            
            /**
             * Sets no defaults and returns this same instance.
             */
            public LineItemDetailImpl applyDefaults() {
                return this;
            }
        }
    }
}
