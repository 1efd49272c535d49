package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Mutable implementation of Cart. Its fields are package-private, so code in this package can set
 * them directly without going through setters.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {

    String id;
    double total;
    String status;
    String name;
    CartPropertyBag propertyBag;

    /**
     * This is a static nested class, so a ShipmentImpl instance holds no reference to an enclosing
     * CartImpl.
     */
    public static class ShipmentImpl implements Cart.Shipment, SCRATCHMutableCopyable<Cart.Shipment> {

        double amount;
        double discountAmount;
        double total;
        String status;
        List<Cart.Shipment.Discount> discounts;
        List<Cart.Shipment.AdditionalFees> additionalFees;
        double additionalFeeAmount;
        String id;

        /**
         * Mutable value object for one additional fee. All seven fields take part in equals,
         * hashCode, toString and copyFrom. A new field has to be added to all four, and to the
         * Builder, or copies and comparisons will silently ignore it.
         */
        public static class AdditionalFeesImpl implements Cart.Shipment.AdditionalFees, SCRATCHMutableCopyable<Cart.Shipment.AdditionalFees> {


            @Override
            public double amount() {
                return amount;
            }

            @Override
            public String description() {
                return description;
            }

            @Override
            public String calculationRule() {
                return calculationRule;
            }

            @Override
            public LocalizableString displayName() {
                return displayName;
            }

            @Override
            public String id() {
                return id;
            }

            @Override
            public String name() {
                return name;
            }

            @Override
            public boolean taxable() {
                return taxable;
            }

            double amount;
            String description;
            String calculationRule;
            LocalizableString displayName;
            String id;
            String name;
            boolean taxable;


            /**
             * The j2objc annotation pins the Objective-C selector, so renaming the Java method
             * does not change the name that iOS callers use.
             */
            @ObjectiveCName("setAmount:")
            public void setAmount(double amount) {
                this.amount = amount;
            }

            @ObjectiveCName("setDescription:")
            public void setDescription(String description) {
                this.description = description;
            }

            @ObjectiveCName("setCalculationRule:")
            public void setCalculationRule(String calculationRule) {
                this.calculationRule = calculationRule;
            }

            @ObjectiveCName("setDisplayName:")
            public void setDisplayName(LocalizableString displayName) {
                this.displayName = displayName;
            }

            @ObjectiveCName("setId:")
            public void setId(String id) {
                this.id = id;
            }

            @ObjectiveCName("setName:")
            public void setName(String name) {
                this.name = name;
            }

            @ObjectiveCName("setTaxable:")
            public void setTaxable(boolean taxable) {
                this.taxable = taxable;
            }



            /**
             * Copy constructor. A null argument throws NullPointerException from copyFrom, because
             * copyFrom calls accessors on it straight away.
             */
            public AdditionalFeesImpl(AdditionalFees additionalFees) {
                this();
                copyFrom(additionalFees);
            }

            public AdditionalFeesImpl() {
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // The getClass() test means only another AdditionalFeesImpl can be equal to this
                // one. A different AdditionalFees implementation with identical values compares
                // unequal, and a subclass is not equal to its parent.
                if (o == null || getClass() != o.getClass()) return false;

                // After the class check the cast cannot fail. Values are read through accessors
                // rather than fields, so an overridden accessor is what gets compared.
                AdditionalFees that = (AdditionalFees) o;

                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches the doubleToLongBits hashing below, so equal objects always hash alike.
                if (Double.compare(that.amount(), amount()) != 0) return false;
                if (that.description() != null ? !that.description().equals(description()) : description() != null) return false;
                if (that.calculationRule() != null ? !that.calculationRule().equals(calculationRule()) : calculationRule() != null) return false;
                if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
                if (that.id() != null ? !that.id().equals(id()) : id() != null) return false;
                if (that.name() != null ? !that.name().equals(name()) : name() != null) return false;
                return that.taxable() == taxable();
            }

            @Override
            public int hashCode() {
                int result;
                long temp;
                temp = Double.doubleToLongBits(amount());
                // Folds the 64 bits of the double into 32. For example, 1.0 has bits
                // 0x3FF0000000000000, and high XOR low gives 0x3FF00000, which is 1072693248.
                result = (int) (temp ^ (temp >>> 32));
                // Fields are mixed in the same order that equals checks them. A null field
                // contributes 0, matching equals, where two nulls count as equal.
                result = 31 * result + (description() != null ? description().hashCode() : 0);
                result = 31 * result + (calculationRule() != null ? calculationRule().hashCode() : 0);
                result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
                result = 31 * result + (id() != null ? id().hashCode() : 0);
                result = 31 * result + (name() != null ? name().hashCode() : 0);
                result = 31 * result + (taxable() ? 1 : 0);
                return result;
            }

            @Override
            public String toString() {
                // Reads the fields directly, unlike equals and hashCode, which go through the
                // accessors. displayName is printed with its own toString, or as "null".
                return "AdditionalFees{" +
                        "amount=" + amount +
                        ", description=" + description +
                        ", calculationRule=" + calculationRule +
                        ", displayName=" + displayName +
                        ", id=" + id +
                        ", name=" + name +
                        ", taxable=" + taxable +
                        '}';
            }

            @Nonnull
            public AdditionalFees validateNonnull() {
                List<String> nulls = new ArrayList<>();
                if (! nulls.isEmpty()) {
                    throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
                }
                return this;
            }

            @Override
            @Nonnull
            public CartImpl.ShipmentImpl.AdditionalFeesImpl newCopy() {
                return new CartImpl.ShipmentImpl.AdditionalFeesImpl(this);
            }

            @Override
            public void copyFrom(@Nonnull AdditionalFees additionalFees) {
                amount = additionalFees.amount();
                description = additionalFees.description();
                calculationRule = additionalFees.calculationRule();
                // displayName is rebuilt as a LocalizableStringImpl from the source's value, so
                // the copy does not hold the source's displayName instance. A null stays null.
                displayName = additionalFees.displayName() == null ? null : new LocalizableStringImpl(additionalFees.displayName());
                id = additionalFees.id();
                name = additionalFees.name();
                taxable = additionalFees.taxable();
            }

            @Nonnull
            public static CartImpl.ShipmentImpl.AdditionalFeesImpl.Builder builder() {
                return new CartImpl.ShipmentImpl.AdditionalFeesImpl.Builder();
            }

            @Nonnull
            public static CartImpl.ShipmentImpl.AdditionalFeesImpl.Builder builder(@Nonnull AdditionalFees additionalFees) {
                return new CartImpl.ShipmentImpl.AdditionalFeesImpl.Builder(additionalFees);
            }

            /**
             * Wraps one instance that is created up front. Every setter call changes that same
             * instance in place.
             */
            public static class Builder {
                private final CartImpl.ShipmentImpl.AdditionalFeesImpl instance;

                public Builder() {
                    instance = new CartImpl.ShipmentImpl.AdditionalFeesImpl();
                }

                @ObjectiveCName("builderFrom:")
                public Builder(@Nonnull AdditionalFees additionalFees) {
                    instance = new CartImpl.ShipmentImpl.AdditionalFeesImpl(additionalFees);
                }

                @ObjectiveCName("amount:")
                public Builder amount(double amount) {
                    instance.setAmount(amount);
                    return this;
                }

                @ObjectiveCName("description:")
                public Builder description(String description) {
                    instance.setDescription(description);
                    return this;
                }

                @ObjectiveCName("calculationRule:")
                public Builder calculationRule(String calculationRule) {
                    instance.setCalculationRule(calculationRule);
                    return this;
                }

                @ObjectiveCName("displayName:")
                public Builder displayName(LocalizableString displayName) {
                    instance.setDisplayName(displayName);
                    return this;
                }

                @ObjectiveCName("id:")
                public Builder id(String id) {
                    instance.setId(id);
                    return this;
                }

                @ObjectiveCName("name:")
                public Builder name(String name) {
                    instance.setName(name);
                    return this;
                }

                @ObjectiveCName("taxable:")
                public Builder taxable(boolean taxable) {
                    instance.setTaxable(taxable);
                    return this;
                }

                @Nonnull
                public CartImpl.ShipmentImpl.AdditionalFeesImpl build() {
                    return instance.applyDefaults();
                }

            }

            /**
             * No defaults are applied. Fields never set keep the Java defaults: 0.0 for amount,
             * false for taxable and null for the strings and displayName.
             */
            public CartImpl.ShipmentImpl.AdditionalFeesImpl applyDefaults() {
                return this;
            }

        }

        /**
         * Mutable value object for one line item. The same rule holds as for AdditionalFeesImpl:
         * every field must appear in equals, hashCode and toString, in matching order.
         */
        public static class LineItemDetailImpl implements LineItemDetail, SCRATCHMutableCopyable<LineItemDetail> {

            String catalogId;
            double defaultListPrice;
            double listPrice;
            double currentPrice;
            ProductSummary productSummary;
            int placedQuantity;
            String shipmentId;
            double discountAmount;
            double total;
            String sku;
            double totalWithoutDiscount;
            String status;
            List<Shipment.Discount> discounts;
            List<AdditionalFees> additionalFees;
            double additionalFeeAmount;
            String productId;
            boolean giftWrap;
            String giftMessage;
            int quantity;
            String variantId;
            double placedPrice;
            String id;
            LineItemPropertyBag propertyBag;


            @ObjectiveCName("setCatalogId:")
            public void setCatalogId(String catalogId) {
                this.catalogId = catalogId;
            }

            @ObjectiveCName("setDefaultListPrice:")
            public void setDefaultListPrice(double defaultListPrice) {
                this.defaultListPrice = defaultListPrice;
            }

            @ObjectiveCName("setListPrice:")
            public void setListPrice(double listPrice) {
                this.listPrice = listPrice;
            }

            @ObjectiveCName("setCurrentPrice:")
            public void setCurrentPrice(double currentPrice) {
                this.currentPrice = currentPrice;
            }

            @ObjectiveCName("setProductSummary:")
            public void setProductSummary(ProductSummary productSummary) {
                this.productSummary = productSummary;
            }

            @ObjectiveCName("setPlacedQuantity:")
            public void setPlacedQuantity(int placedQuantity) {
                this.placedQuantity = placedQuantity;
            }

            @ObjectiveCName("setShipmentId:")
            public void setShipmentId(String shipmentId) {
                this.shipmentId = shipmentId;
            }

            @ObjectiveCName("setDiscountAmount:")
            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            @ObjectiveCName("setTotal:")
            public void setTotal(double total) {
                this.total = total;
            }

            @ObjectiveCName("setSku:")
            public void setSku(String sku) {
                this.sku = sku;
            }

            @ObjectiveCName("setTotalWithoutDiscount:")
            public void setTotalWithoutDiscount(double totalWithoutDiscount) {
                this.totalWithoutDiscount = totalWithoutDiscount;
            }

            @ObjectiveCName("setStatus:")
            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Stores the caller's list as is. Later changes to that list show up here and change
             * hashCode, which breaks lookups if this object is already a key in a hash-based
             * collection.
             */
            @ObjectiveCName("setDiscounts:")
            public void setDiscounts(List<Discount> discounts) {
                this.discounts = discounts;
            }

            @ObjectiveCName("setAdditionalFees:")
            public void setAdditionalFees(List<AdditionalFees> additionalFees) {
                this.additionalFees = additionalFees;
            }

            @ObjectiveCName("setAdditionalFeeAmount:")
            public void setAdditionalFeeAmount(double additionalFeeAmount) {
                this.additionalFeeAmount = additionalFeeAmount;
            }

            @ObjectiveCName("setProductId:")
            public void setProductId(String productId) {
                this.productId = productId;
            }

            @ObjectiveCName("setGiftWrap:")
            public void setGiftWrap(boolean giftWrap) {
                this.giftWrap = giftWrap;
            }

            @ObjectiveCName("setGiftMessage:")
            public void setGiftMessage(String giftMessage) {
                this.giftMessage = giftMessage;
            }

            @ObjectiveCName("setQuantity:")
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            @ObjectiveCName("setVariantId:")
            public void setVariantId(String variantId) {
                this.variantId = variantId;
            }

            @ObjectiveCName("setPlacedPrice:")
            public void setPlacedPrice(double placedPrice) {
                this.placedPrice = placedPrice;
            }

            @ObjectiveCName("setId:")
            public void setId(String id) {
                this.id = id;
            }

            @ObjectiveCName("setPropertyBag:")
            public void setPropertyBag(LineItemPropertyBag propertyBag) {
                this.propertyBag = propertyBag;
            }


            @Override
            public String catalogId() {
                return catalogId;
            }

            @Override
            public double defaultListPrice() {
                return defaultListPrice;
            }

            @Override
            public double listPrice() {
                return listPrice;
            }

            @Override
            public double currentPrice() {
                return currentPrice;
            }

            @Override
            public ProductSummary productSummary() {
                return productSummary;
            }

            @Override
            public int placedQuantity() {
                return placedQuantity;
            }

            @Override
            public String shipmentId() {
                return shipmentId;
            }

            @Override
            public double discountAmount() {
                return discountAmount;
            }

            @Override
            public double total() {
                return total;
            }

            @Override
            public String sku() {
                return sku;
            }

            @Override
            public double totalWithoutDiscount() {
                return totalWithoutDiscount;
            }

            @Override
            public String status() {
                return status;
            }

            /**
             * Returns the held list itself. Changes made through it alter this object's equality
             * and hash.
             */
            @Override
            public List<Discount> discounts() {
                return discounts;
            }

            @Override
            public List<AdditionalFees> additionalFees() {
                return additionalFees;
            }

            @Override
            public double additionalFeeAmount() {
                return additionalFeeAmount;
            }

            @Override
            public String productId() {
                return productId;
            }

            @Override
            public boolean giftWrap() {
                return giftWrap;
            }

            @Override
            public String giftMessage() {
                return giftMessage;
            }

            @Override
            public int quantity() {
                return quantity;
            }

            @Override
            public String variantId() {
                return variantId;
            }

            @Override
            public double placedPrice() {
                return placedPrice;
            }

            @Override
            public String id() {
                return id;
            }

            @Override
            public LineItemPropertyBag propertyBag() {
                return propertyBag;
            }



            /**
             * Copy constructor. It delegates all field copying to copyFrom, so a null argument
             * fails there.
             */
            public LineItemDetailImpl(LineItemDetail lineItemDetail) {
                this();
                copyFrom(lineItemDetail);
            }

            public LineItemDetailImpl() {
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Same exact-class rule as in AdditionalFeesImpl. Only another LineItemDetailImpl
                // can be equal.
                if (o == null || getClass() != o.getClass()) return false;

                LineItemDetail that = (LineItemDetail) o;

                if (that.catalogId() != null ? !that.catalogId().equals(catalogId()) : catalogId() != null) return false;
                if (Double.compare(that.defaultListPrice(), defaultListPrice()) != 0) return false;
                if (Double.compare(that.listPrice(), listPrice()) != 0) return false;
                if (Double.compare(that.currentPrice(), currentPrice()) != 0) return false;
                if (productSummary() != null ? !productSummary().equals(that.productSummary()) : that.productSummary() != null) return false;
                if (that.placedQuantity() != placedQuantity()) return false;
                if (that.shipmentId() != null ? !that.shipmentId().equals(shipmentId()) : shipmentId() != null) return false;
                if (Double.compare(that.discountAmount(), discountAmount()) != 0) return false;
                if (Double.compare(that.total(), total()) != 0) return false;
                if (that.sku() != null ? !that.sku().equals(sku()) : sku() != null) return false;
                if (Double.compare(that.totalWithoutDiscount(), totalWithoutDiscount()) != 0) return false;
                if (that.status() != null ? !that.status().equals(status()) : status() != null) return false;
                // List.equals compares element by element, so the same discounts in a different
                // order make the two line items unequal.
                if (discounts() != null ? !discounts().equals(that.discounts()) : that.discounts() != null) return false;
                if (additionalFees() != null ? !additionalFees().equals(that.additionalFees()) : that.additionalFees() != null) return false;
                if (Double.compare(that.additionalFeeAmount(), additionalFeeAmount()) != 0) return false;
                if (that.productId() != null ? !that.productId().equals(productId()) : productId() != null) return false;
                if (that.giftWrap() != giftWrap()) return false;
                if (that.giftMessage() != null ? !that.giftMessage().equals(giftMessage()) : giftMessage() != null) return false;
                if (that.quantity() != quantity()) return false;
                if (that.variantId() != null ? !that.variantId().equals(variantId()) : variantId() != null) return false;
                if (Double.compare(that.placedPrice(), placedPrice()) != 0) return false;
                if (that.id() != null ? !that.id().equals(id()) : id() != null) return false;
                // The double negation still reads as "propertyBag values are equal, or both are
                // null".
                return !(propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null);

            }

            @Override
            public int hashCode() {
                int result;
                long temp;
                // Hashing starts from catalogId and then follows the field order of equals. The
                // double fields use the same 64-to-32 bit fold as AdditionalFeesImpl.
                result = catalogId() != null ? catalogId().hashCode() : 0;
                temp = Double.doubleToLongBits(defaultListPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(listPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(currentPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (productSummary() != null ? productSummary().hashCode() : 0);
                // Int fields are mixed in as they are. A negative quantity simply wraps within int
                // arithmetic.
                result = 31 * result + placedQuantity();
                result = 31 * result + (shipmentId() != null ? shipmentId().hashCode() : 0);
                temp = Double.doubleToLongBits(discountAmount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(total());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (sku() != null ? sku().hashCode() : 0);
                temp = Double.doubleToLongBits(totalWithoutDiscount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (status() != null ? status().hashCode() : 0);
                result = 31 * result + (discounts() != null ? discounts().hashCode() : 0);
                result = 31 * result + (additionalFees() != null ? additionalFees().hashCode() : 0);
                temp = Double.doubleToLongBits(additionalFeeAmount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (productId() != null ? productId().hashCode() : 0);
                // Booleans count as 1 or 0.
                result = 31 * result + (giftWrap() ? 1 : 0);
                result = 31 * result + (giftMessage() != null ? giftMessage().hashCode() : 0);
                result = 31 * result + quantity();
                result = 31 * result + (variantId() != null ? variantId().hashCode() : 0);
                temp = Double.doubleToLongBits(placedPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (id() != null ? id().hashCode() : 0);
                result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "LineItemDetail{" +
                        "catalogId=" + catalogId +
                        ", defaultListPrice=" + defaultListPrice +
                        ", listPrice=" + listPrice +
                        ", currentPrice=" + currentPrice +
                        ", productSummary=" + productSummary +
                        ", placedQuantity=" + placedQuantity +
                        ", shipmentId=" + shipmentId +
                        ", discountAmount=" + discountAmount +
                        ", total=" + total +
                        ", sku=" + sku +
                        ", totalWithoutDiscount=" + totalWithoutDiscount +
                        ", status=" + status +
                        ", discounts=" + discounts +
                        ", additionalFees=" + additionalFees +
                        ", additionalFeeAmount=" + additionalFeeAmount +
                        ", productId=" + productId +
                        ", giftWrap=" + giftWrap +
                        ", giftMessage=" + giftMessage +
                        ", quantity=" + quantity +
                        ", variantId=" + variantId +
                        ", placedPrice=" + placedPrice +
                        ", id=" + id +
                        ", propertyBag=" + propertyBag +
                        '}';
            }

            @Nonnull
            public LineItemDetail validateNonnull() {
                List<String> nulls = new ArrayList<>();
                if (! nulls.isEmpty()) {
                    throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nulls, ", "));
                }
                return this;
            }

            @Override
            @Nonnull
            public CartImpl.ShipmentImpl.LineItemDetailImpl newCopy() {
                return new CartImpl.ShipmentImpl.LineItemDetailImpl(this);
            }

            /**
             * A null list gives null rather than an empty list. A null element stays null at the
             * same index, and every other element becomes a new DiscountImpl built from it. The
             * result is always an ArrayList in the same order, whatever list type came in.
             */
            private List<Discount> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(List<Discount> discounts) {
                if (discounts == null) {
                    return null;
                }
                List<Discount> newDiscounts = new ArrayList<>();
                for (Discount discount : discounts) {
                    newDiscounts.add(discount == null ? null : new DiscountImpl(discount));
                }
                return newDiscounts;
            }
            /**
             * Same rules as the discount copy: null gives null, null elements are kept in place,
             * and each fee becomes a new AdditionalFeesImpl in an ArrayList that keeps the source
             * order.
             */
            private List<AdditionalFees> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(List<AdditionalFees> additionalFees) {
                if (additionalFees == null) {
                    return null;
                }
                List<AdditionalFees> newAdditionalFees = new ArrayList<>();
                for (AdditionalFees addFee : additionalFees) {
                    newAdditionalFees.add(addFee == null ? null : new AdditionalFeesImpl(addFee));
                }
                return newAdditionalFees;
            }
        }
    }
}
