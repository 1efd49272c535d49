package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.FulfillmentMethodImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable form of Cart. The nested ShipmentImpl, TaxImpl and DiscountImpl each take their values
 * from the read-only interface through copyFrom and build fresh instances for nested model
 * objects.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {

    String id;
    String status;
    double total;
    double taxTotal;

    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {
        @Nullable
        String fulfillmentLocationId;
        @Nullable
        String fulfillmentLocationType;
        @Nullable
        String fulfillmentScheduleMode;
        @Nullable
        FulfillmentMethod fulfillmentMethod;
        @Nonnull
        String fulfillmentScheduledTimeBeginDate;
        @Nonnull
        String fulfillmentScheduledTimeEndDate;
        @Nullable
        String fulfillmentScheduleReservationDate;
        @Nullable
        String fulfillmentScheduleReservationNumber;
        @Nullable
        String processingDate;
        @Nullable
        String id;
        double discountAmount;
        double amount;
        double adjustmentAmount;
        @Nullable
        String adjustmentNote;
        @Nullable
        String expectedDeliveryDate;
        double total;
        @Nonnull
        List<LineItemDetail> lineItems;
        @Nullable
        List<Discount> discounts;
        @Nullable
        List<Tax> taxes;
        @Nullable
        List<AdditionalFees> additionalFees;
        @Nullable
        Address address;
        @Nullable
        String status;
        double taxTotal;
        double additionalFeeAmount;
        @Nullable
        String trackingNumber;

        /**
         * Overwrites every field from other. Each assignment reads only from other, so the order
         * of these steps has no effect. Strings and doubles are assigned directly. The fulfillment
         * method, the address and the lists are rebuilt, so editing this copy does not reach back
         * into other.
         */
        @Override
        public void copyFrom(@Nonnull Shipment other) {
            fulfillmentLocationId = other.fulfillmentLocationId();
            fulfillmentLocationType = other.fulfillmentLocationType();
            fulfillmentScheduleMode = other.fulfillmentScheduleMode();
            // The null check keeps a missing method as null instead of passing null to the
            // FulfillmentMethodImpl copy constructor.
            fulfillmentMethod = other.fulfillmentMethod() == null ? null : new FulfillmentMethodImpl(other.fulfillmentMethod());
            fulfillmentScheduledTimeBeginDate = other.fulfillmentScheduledTimeBeginDate();
            fulfillmentScheduledTimeEndDate = other.fulfillmentScheduledTimeEndDate();
            fulfillmentScheduleReservationDate = other.fulfillmentScheduleReservationDate();
            fulfillmentScheduleReservationNumber = other.fulfillmentScheduleReservationNumber();
            processingDate = other.processingDate();
            id = other.id();
            discountAmount = other.discountAmount();
            amount = other.amount();
            adjustmentAmount = other.adjustmentAmount();
            adjustmentNote = other.adjustmentNote();
            expectedDeliveryDate = other.expectedDeliveryDate();
            total = other.total();
            discounts = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(other.discounts());
            taxes = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Tax_(other.taxes());
            additionalFees = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(other.additionalFees());
            // Same rule as the fulfillment method: a null address stays null, and any other
            // address becomes a new AddressImpl.
            address =other.address() != null ? new AddressImpl(other.address()) : null;
            status =other.status();
            taxTotal =other.taxTotal();
            additionalFeeAmount =other.additionalFeeAmount();
            trackingNumber = other.trackingNumber();
            lineItems = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(other.lineItems());
        }

        /**
         * Starts from an empty ShipmentImpl.
         */
        @Nonnull
        public static ShipmentImpl.Builder builder() {
            return new ShipmentImpl.Builder();
        }

        /**
         * Starts from a copy of other, so the builder's edits leave other unchanged.
         */
        @Nonnull
        public static ShipmentImpl.Builder builder(@Nonnull Shipment other) {
            return new ShipmentImpl.Builder(other);
        }

    /**
     * Mutable Tax. Every field can be set through a setter, through the Builder, or by copyFrom.
     */
    public static class TaxImpl implements Tax, SCRATCHMutableCopyable<Tax> {
        @Nullable
        String code;
        @Nullable
        LocalizableString displayName;
        @Nullable
        String id;
        boolean isShippingFeeTax;
        boolean isShippingTax;
        @Nullable
        List<String> lineItemIds;
        double percentage;
        double taxAmount;
        @Nullable
        String taxCategoryId;
        @Nullable
        String taxForShipmentId;
        double taxTotal;

        /**
         * Leaves references null, doubles at 0.0 and both flags false.
         */
        public TaxImpl() {
        }

        /**
         * Copy constructor. The result shares no list or display name object with other.
         */
        public TaxImpl(Tax other) {
            this();
            copyFrom(other);
        }

        /**
         * Returns null for a null list and a new ArrayList otherwise. The strings themselves are
         * shared, which is harmless because String is immutable.
         */
        private List<String> deepCopyjava_util_List_java_lang_String_(List<String> list) {
            if (list == null) {
                return null;
            }
            List<String> copy = new ArrayList<>();
            for (String s : list) {
                copy.add(s);
            }
            return copy;
        }

        /**
         * Overwrites every field. A copy of the line item id list and a new LocalizableStringImpl
         * are made, so later edits to either side stay separate.
         */
        @Override
        public void copyFrom(@Nonnull Tax other) {
            code = other.code();
            // The null check keeps a missing display name as null instead of wrapping it.
            displayName = other.displayName() == null ? null : new LocalizableStringImpl(other.displayName());
            id = other.id();
            isShippingFeeTax = other.isShippingFeeTax();
            isShippingTax = other.isShippingTax();
            lineItemIds = deepCopyjava_util_List_java_lang_String_(other.lineItemIds());
            percentage = other.percentage();
            taxAmount = other.taxAmount();
            taxCategoryId = other.taxCategoryId();
            taxForShipmentId = other.taxForShipmentId();
            taxTotal = other.taxTotal();
        }


        @Nullable
        @Override
        public String code() {
            return code;
        }

        @Nullable
        @Override
        public LocalizableString displayName() {
            return displayName;
        }

        @Nullable
        @Override
        public String id() {
            return id;
        }

        @Override
        public boolean isShippingFeeTax() {
            return isShippingFeeTax;
        }

        @Override
        public boolean isShippingTax() {
            return isShippingTax;
        }

        @Nullable
        @Override
        public List<String> lineItemIds() {
            return lineItemIds;
        }

        @Override
        public double percentage() {
            return percentage;
        }

        @Override
        public double taxAmount() {
            return taxAmount;
        }

        @Nullable
        @Override
        public String taxCategoryId() {
            return taxCategoryId;
        }

        @Nullable
        @Override
        public String taxForShipmentId() {
            return taxForShipmentId;
        }

        @Override
        public double taxTotal() {
            return taxTotal;
        }


        @ObjectiveCName("setCode:")
        public void setCode(@Nullable String code) {
            this.code = code;
        }

        /**
         * Stores the given object as is. It is not copied here.
         */
        @ObjectiveCName("setDisplayName:")
        public void setDisplayName(@Nullable LocalizableString displayName) {
            this.displayName = displayName;
        }

        @ObjectiveCName("setId:")
        public void setId(@Nullable String id) {
            this.id = id;
        }

        @ObjectiveCName("setIsShippingFeeTax:")
        public void setIsShippingFeeTax(boolean isShippingFeeTax) {
            this.isShippingFeeTax = isShippingFeeTax;
        }

        @ObjectiveCName("setIsShippingTax:")
        public void setIsShippingTax(boolean isShippingTax) {
            this.isShippingTax = isShippingTax;
        }

        /**
         * Keeps the caller's list itself. Later changes the caller makes to that list show up in
         * this tax.
         */
        @ObjectiveCName("setLineItemIds:")
        public void setLineItemIds(@Nullable List<String> lineItemIds) {
            this.lineItemIds = lineItemIds;
        }

        @ObjectiveCName("setPercentage:")
        public void setPercentage(double percentage) {
            this.percentage = percentage;
        }

        @ObjectiveCName("setTaxAmount:")
        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        @ObjectiveCName("setTaxCategoryId:")
        public void setTaxCategoryId(@Nullable String taxCategoryId) {
            this.taxCategoryId = taxCategoryId;
        }

        @ObjectiveCName("setTaxForShipmentId:")
        public void setTaxForShipmentId(@Nullable String taxForShipmentId) {
            this.taxForShipmentId = taxForShipmentId;
        }

        @ObjectiveCName("setTaxTotal:")
        public void setTaxTotal(double taxTotal) {
            this.taxTotal = taxTotal;
        }


        /**
         * Exact class match, so a TaxImpl never equals another Tax implementation with the same
         * values. Any field added to Tax must be compared here and also hashed in hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // The getClass check above makes this cast always succeed.
            Tax tax = (Tax) o;

            if (code() != null ? !code().equals(tax.code()) : tax.code() != null) return false;
            if (displayName() != null ? !displayName().equals(tax.displayName()) : tax.displayName() != null)
                return false;
            if (id() != null ? !id().equals(tax.id()) : tax.id() != null) return false;
            if (isShippingFeeTax() != tax.isShippingFeeTax()) return false;
            if (isShippingTax() != tax.isShippingTax()) return false;
            if (lineItemIds() != null ? !lineItemIds().equals(tax.lineItemIds()) : tax.lineItemIds() != null)
                return false;
            // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
            // That matches the doubleToLongBits hash below.
            if (Double.compare(tax.percentage(), percentage()) != 0) return false;
            if (Double.compare(tax.taxAmount(), taxAmount()) != 0) return false;
            if (taxCategoryId() != null ? !taxCategoryId().equals(tax.taxCategoryId()) : tax.taxCategoryId() != null)
                return false;
            if (taxForShipmentId() != null ? !taxForShipmentId().equals(tax.taxForShipmentId()) : tax.taxForShipmentId() != null)
                return false;
            if (Double.compare(tax.taxTotal(), taxTotal()) != 0) return false;

            return true;
        }

        /**
         * Built from the same fields, in the same order, as equals. Equal taxes therefore always
         * hash alike.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (code() != null ? code().hashCode() : 0);
            result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
            result = 31 * result + (id() != null ? id().hashCode() : 0);
            // A flag adds 1 when true and 0 when false.
            result = 31 * result + (isShippingFeeTax() ? 1 : 0);
            result = 31 * result + (isShippingTax() ? 1 : 0);
            result = 31 * result + (lineItemIds() != null ? lineItemIds().hashCode() : 0);
            long temp;
            // The XOR with the shifted value folds the high 32 bits into the low 32 bits before
            // the int cast. For example, 1.0 has bits 0x3FF0000000000000 and folds to 0x3FF00000,
            // which is 1072693248.
            temp = Double.doubleToLongBits(percentage());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(taxAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (taxCategoryId() != null ? taxCategoryId().hashCode() : 0);
            result = 31 * result + (taxForShipmentId() != null ? taxForShipmentId().hashCode() : 0);
            temp = Double.doubleToLongBits(taxTotal());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            return result;
        }

        @Override
        public String toString() {
            return "Tax{" +
                    "code=" + code +
                    ", displayName=" + displayName +
                    ", id=" + id +
                    ", isShippingFeeTax=" + isShippingFeeTax +
                    ", isShippingTax=" + isShippingTax +
                    ", lineItemIds=" + lineItemIds +
                    ", percentage=" + percentage +
                    ", taxAmount=" + taxAmount +
                    ", taxCategoryId=" + taxCategoryId +
                    ", taxForShipmentId=" + taxForShipmentId +
                    ", taxTotal=" + taxTotal +
                    '}';
        }

        /**
         * No Tax field is checked, so missingValues stays empty and this method always returns
         * this.
         */
        @Nonnull
        public Tax validateNonnull() {
            List<String> missingValues = new ArrayList<>();
            if (!missingValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingValues, ", "));
            }

            return this;
        }

        /**
         * Tax has no defaults, so this returns the same instance unchanged.
         */
        public TaxImpl applyDefaults() {
            return this;
        }

        /**
         * Returns an independent copy made through copyFrom.
         */
        @Override
        @Nonnull
        public TaxImpl newCopy() {
            return new TaxImpl(this);
        }

        @Nonnull
        public static TaxImpl.Builder builder() {
            return new TaxImpl.Builder();
        }

        @Nonnull
        public static TaxImpl.Builder builder(@Nonnull Tax other) {
            return new TaxImpl.Builder(other);
        }

        /**
         * Fluent builder for Tax
         */
        public static class Builder {
            /**
             * The one object this builder edits and later hands out from build.
             */
            private final TaxImpl instance;

            public Builder() {
                instance = new TaxImpl();
            }

            /**
             * Copies the attributes of "other" into this Builder.
             *
             * @param other
             * The other
             */
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Tax other) {
                // Starts from a copy, so setting values here never changes other.
                instance = new TaxImpl(other);
            }

            @ObjectiveCName("code:")
            public Builder code(@Nullable String code) {
                instance.code = code;
                return this;
            }

            @ObjectiveCName("displayName:")
            public Builder displayName(@Nullable LocalizableString displayName) {
                instance.displayName = displayName;
                return this;
            }

            @ObjectiveCName("id:")
            public Builder id(@Nullable String id) {
                instance.id = id;
                return this;
            }

            @ObjectiveCName("isShippingFeeTax:")
            public Builder isShippingFeeTax(boolean isShippingFeeTax) {
                instance.isShippingFeeTax = isShippingFeeTax;
                return this;
            }

            @ObjectiveCName("isShippingTax:")
            public Builder isShippingTax(boolean isShippingTax) {
                instance.isShippingTax = isShippingTax;
                return this;
            }

            /**
             * Keeps the caller's list itself, like setLineItemIds.
             */
            @ObjectiveCName("lineItemIds:")
            public Builder lineItemIds(@Nullable List<String> lineItemIds) {
                instance.lineItemIds = lineItemIds;
                return this;
            }

            /**
             * Builds a new list on every call, so a list passed in earlier is never modified. A
             * null list counts as empty. For example, after lineItemIds(["a"]) and then
             * addLineItemIdsElement("b"), the tax holds a new list ["a", "b"] and the caller's
             * list is still ["a"].
             */
            public Builder addLineItemIdsElement(@Nonnull String element) {
                List<String> lineItemIds = new ArrayList<>();
                if (instance.lineItemIds != null) {
                    lineItemIds.addAll(instance.lineItemIds);
                }
                lineItemIds.add(element);
                instance.lineItemIds = lineItemIds;
                return this;
            }

            @ObjectiveCName("percentage:")
            public Builder percentage(double percentage) {
                instance.percentage = percentage;
                return this;
            }

            @ObjectiveCName("taxAmount:")
            public Builder taxAmount(double taxAmount) {
                instance.taxAmount = taxAmount;
                return this;
            }

            @ObjectiveCName("taxCategoryId:")
            public Builder taxCategoryId(@Nullable String taxCategoryId) {
                instance.taxCategoryId = taxCategoryId;
                return this;
            }

            @ObjectiveCName("taxForShipmentId:")
            public Builder taxForShipmentId(@Nullable String taxForShipmentId) {
                instance.taxForShipmentId = taxForShipmentId;
                return this;
            }

            @ObjectiveCName("taxTotal:")
            public Builder taxTotal(double taxTotal) {
                instance.taxTotal = taxTotal;
                return this;
            }

            /**
             * Returns the builder's own instance rather than a copy. Setter calls made on this
             * builder after build still change the returned tax.
             */
            @Nonnull
            public TaxImpl build() {
                return instance.applyDefaults();
            }
        }
    }

        /**
         * Mutable Discount. Every field is a String or a double.
         */
        public static class DiscountImpl implements Discount, SCRATCHMutableCopyable<Discount> {
            double amount;
            @Nullable
            String campaignId;
            @Nullable
            String campaignName;
            @Nullable
            String description;
            @Nullable
            String id;
            @Nullable
            String level;
            @Nullable
            String promotionId;
            @Nullable
            String promotionName;
            @Nullable
            String relatedObjectId;

            /**
             * Leaves every string null and the amount at 0.0.
             */
            public DiscountImpl() {
            }

            /**
             * Copy constructor. All fields are immutable values, so the copy is fully independent.
             */
            public DiscountImpl(Discount other) {
                this();
                copyFrom(other);
            }

            @Override
            public double amount() {
                return amount;
            }

            @Nullable
            @Override
            public String campaignId() {
                return campaignId;
            }

            @Nullable
            @Override
            public String campaignName() {
                return campaignName;
            }

            @Nullable
            @Override
            public String description() {
                return description;
            }

            @Nullable
            @Override
            public String id() {
                return id;
            }

            @Nullable
            @Override
            public String level() {
                return level;
            }

            @Nullable
            @Override
            public String promotionId() {
                return promotionId;
            }

            @Nullable
            @Override
            public String promotionName() {
                return promotionName;
            }

            @Nullable
            @Override
            public String relatedObjectId() {
                return relatedObjectId;
            }

            /**
             * Setters store values directly. Nothing here is checked or copied.
             */
            @ObjectiveCName("setAmount:")
            public void setAmount(double amount) {
                this.amount = amount;
            }

            @ObjectiveCName("setCampaignId:")
            public void setCampaignId(@Nullable String campaignId) {
                this.campaignId = campaignId;
            }

            @ObjectiveCName("setCampaignName:")
            public void setCampaignName(@Nullable String campaignName) {
                this.campaignName = campaignName;
            }

            @ObjectiveCName("setDescription:")
            public void setDescription(@Nullable String description) {
                this.description = description;
            }

            @ObjectiveCName("setId:")
            public void setId(@Nullable String id) {
                this.id = id;
            }

            @ObjectiveCName("setLevel:")
            public void setLevel(@Nullable String level) {
                this.level = level;
            }

            @ObjectiveCName("setPromotionId:")
            public void setPromotionId(@Nullable String promotionId) {
                this.promotionId = promotionId;
            }

            @ObjectiveCName("setPromotionName:")
            public void setPromotionName(@Nullable String promotionName) {
                this.promotionName = promotionName;
            }

            @ObjectiveCName("setRelatedObjectId:")
            public void setRelatedObjectId(@Nullable String relatedObjectId) {
                this.relatedObjectId = relatedObjectId;
            }

            /**
             * Exact class match, as in TaxImpl.equals. The amount is compared with Double.compare,
             * so NaN equals NaN and 0.0 differs from -0.0.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                Discount discount = (Discount) o;

                if (Double.compare(discount.amount(), amount()) != 0) return false;
                if (campaignId() != null ? !campaignId().equals(discount.campaignId()) : discount.campaignId() != null)
                    return false;
                if (campaignName() != null ? !campaignName().equals(discount.campaignName()) : discount.campaignName() != null)
                    return false;
                if (description() != null ? !description().equals(discount.description()) : discount.description() != null)
                    return false;
                if (id() != null ? !id().equals(discount.id()) : discount.id() != null) return false;
                if (level() != null ? !level().equals(discount.level()) : discount.level() != null) return false;
                if (promotionId() != null ? !promotionId().equals(discount.promotionId()) : discount.promotionId() != null)
                    return false;
                if (promotionName() != null ? !promotionName().equals(discount.promotionName()) : discount.promotionName() != null)
                    return false;
                if (relatedObjectId() != null ? !relatedObjectId().equals(discount.relatedObjectId()) : discount.relatedObjectId() != null)
                    return false;

                return true;
            }

            /**
             * Same fields, in the same order, as equals. The amount is hashed first, by folding
             * its 64 bits the same way TaxImpl does.
             */
            @Override
            public int hashCode() {
                int result = 0;
                long temp;
                temp = Double.doubleToLongBits(amount());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (campaignId() != null ? campaignId().hashCode() : 0);
                result = 31 * result + (campaignName() != null ? campaignName().hashCode() : 0);
                result = 31 * result + (description() != null ? description().hashCode() : 0);
                result = 31 * result + (id() != null ? id().hashCode() : 0);
                result = 31 * result + (level() != null ? level().hashCode() : 0);
                result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
                result = 31 * result + (promotionName() != null ? promotionName().hashCode() : 0);
                result = 31 * result + (relatedObjectId() != null ? relatedObjectId().hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "Discount{" +
                        "amount=" + amount +
                        ", campaignId=" + campaignId +
                        ", campaignName=" + campaignName +
                        ", description=" + description +
                        ", id=" + id +
                        ", level=" + level +
                        ", promotionId=" + promotionId +
                        ", promotionName=" + promotionName +
                        ", relatedObjectId=" + relatedObjectId +
                        '}';
            }

            /**
             * No Discount field is checked, so this always returns this.
             */
            @Nonnull
            public Discount validateNonnull() {
                List<String> missingValues = new ArrayList<>();
                if (!missingValues.isEmpty()) {
                    throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingValues, ", "));
                }

                return this;
            }

            /**
             * Discount has no defaults, so this returns the same instance.
             */
            public DiscountImpl applyDefaults() {
                return this;
            }

            @Override
            @Nonnull
            public DiscountImpl newCopy() {
                return new DiscountImpl(this);
            }

            /**
             * Plain assignment is a full copy here, because every field is a String or a
             * primitive.
             */
            @Override
            public void copyFrom(@Nonnull Discount other) {
                amount = other.amount();
                campaignId = other.campaignId();
                campaignName = other.campaignName();
                description = other.description();
                id = other.id();
                level = other.level();
                promotionId = other.promotionId();
                promotionName = other.promotionName();
                relatedObjectId = other.relatedObjectId();
            }

            @Nonnull
            public static DiscountImpl.Builder builder() {
                return new DiscountImpl.Builder();
            }

            /**
             * Starts from a copy, so edits made through the builder leave other unchanged.
             */
            @Nonnull
            public static DiscountImpl.Builder builder(@Nonnull Discount other) {
                return new DiscountImpl.Builder(other);
            }

            /**
             * Fluent builder for Discount
             */
            public static class Builder {
                /**
                 * The one object this builder edits and later hands out from build.
                 */
                private final DiscountImpl instance;

                public Builder() {
                    instance = new DiscountImpl();
                }

                /**
                 * Copies the attributes of "other" into this Builder.
                 *
                 * @param other
                 * The other
                 */
                @ObjectiveCName("builderFrom:")
                public Builder(@Nonnull Discount other) {
                    instance = new DiscountImpl(other);
                }

                @ObjectiveCName("amount:")
                public Builder amount(double amount) {
                    instance.amount = amount;
                    return this;
                }

                @ObjectiveCName("campaignId:")
                public Builder campaignId(@Nullable String campaignId) {
                    instance.campaignId = campaignId;
                    return this;
                }

                @ObjectiveCName("campaignName:")
                public Builder campaignName(@Nullable String campaignName) {
                    instance.campaignName = campaignName;
                    return this;
                }

                @ObjectiveCName("description:")
                public Builder description(@Nullable String description) {
                    instance.description = description;
                    return this;
                }

                @ObjectiveCName("id:")
                public Builder id(@Nullable String id) {
                    instance.id = id;
                    return this;
                }

                @ObjectiveCName("level:")
                public Builder level(@Nullable String level) {
                    instance.level = level;
                    return this;
                }

                @ObjectiveCName("promotionId:")
                public Builder promotionId(@Nullable String promotionId) {
                    instance.promotionId = promotionId;
                    return this;
                }

                @ObjectiveCName("promotionName:")
                public Builder promotionName(@Nullable String promotionName) {
                    instance.promotionName = promotionName;
                    return this;
                }

                @ObjectiveCName("relatedObjectId:")
                public Builder relatedObjectId(@Nullable String relatedObjectId) {
                    instance.relatedObjectId = relatedObjectId;
                    return this;
                }

                /**
                 * Returns the builder's own instance. Later builder calls still change it.
                 */
                @Nonnull
                public DiscountImpl build() {
                    return instance.applyDefaults();
                }
            }
        }
    }
}
