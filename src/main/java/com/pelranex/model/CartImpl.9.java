package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    String id;
    String status;
    double taxTotal;
    double total;

    /**
     * Mutable shipment whose fields are filled through the nested Builder.
     */
    public static class ShipmentImpl implements Cart.Shipment, SCRATCHMutableCopyable<Cart.Shipment> {
        double additionalFeeAmount;
        List<Cart.Shipment.AdditionalFees> additionalFees;
        @Nullable
        Address address;
        double adjustmentAmount;
        String adjustmentNote;
        double amount;
        double discountAmount;
        List<Cart.Shipment.Discount> discounts;
        String expectedDeliveryDate;
        String fulfillmentLocationId;
        String fulfillmentLocationType;
        @Nullable
        FulfillmentMethod fulfillmentMethod;
        String fulfillmentScheduleMode;
        String fulfillmentScheduleReservationDate;
        String fulfillmentScheduleReservationNumber;
        @Nonnull
        String fulfillmentScheduledTimeBeginDate;
        @Nonnull
        String fulfillmentScheduledTimeEndDate;
        String id;
        @Nonnull
        List<Cart.Shipment.LineItemDetail> lineItems;
        String processingDate;
        String status;
        double taxTotal;
        List<Cart.Shipment.Tax> taxes;
        double total;
        String trackingNumber;

        /**
         * Each setter returns this, so calls can be chained and ended with build().
         */
        @SCRATCHBuilderCheck({})
        public static class Builder {
            private final ShipmentImpl instance;

            public Builder() {
                instance = new ShipmentImpl();
            }

            // Starts from the values of an existing shipment instead of an empty one, so only the
            // setters that are called differ from it.
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Cart.Shipment shipment) {
                instance = new ShipmentImpl(shipment);
            }

            // The ObjectiveCName annotations give each setter its selector when translated with
            // j2objc. The add methods have no annotation, so they keep the default translated
            // names.
            @ObjectiveCName("fulfillmentLocationId:")
            public Builder fulfillmentLocationId(String fulfillmentLocationId) {
                instance.setFulfillmentLocationId(fulfillmentLocationId);
                return this;
            }

            @ObjectiveCName("fulfillmentLocationType:")
            public Builder fulfillmentLocationType(String fulfillmentLocationType) {
                instance.setFulfillmentLocationType(fulfillmentLocationType);
                return this;
            }

            @ObjectiveCName("fulfillmentScheduleMode:")
            public Builder fulfillmentScheduleMode(String fulfillmentScheduleMode) {
                instance.setFulfillmentScheduleMode(fulfillmentScheduleMode);
                return this;
            }

            // Null is allowed here and leaves the shipment without a fulfillment method.
            @ObjectiveCName("fulfillmentMethod:")
            public Builder fulfillmentMethod(@Nullable FulfillmentMethod fulfillmentMethod) {
                instance.setFulfillmentMethod(fulfillmentMethod);
                return this;
            }

            // The begin and end times are both declared non-null, so each must be given a real
            // value.
            @ObjectiveCName("fulfillmentScheduledTimeBeginDate:")
            public Builder fulfillmentScheduledTimeBeginDate(@Nonnull String fulfillmentScheduledTimeBeginDate) {
                instance.setFulfillmentScheduledTimeBeginDate(fulfillmentScheduledTimeBeginDate);
                return this;
            }

            @ObjectiveCName("fulfillmentScheduledTimeEndDate:")
            public Builder fulfillmentScheduledTimeEndDate(@Nonnull String fulfillmentScheduledTimeEndDate) {
                instance.setFulfillmentScheduledTimeEndDate(fulfillmentScheduledTimeEndDate);
                return this;
            }

            @ObjectiveCName("fulfillmentScheduleReservationDate:")
            public Builder fulfillmentScheduleReservationDate(String fulfillmentScheduleReservationDate) {
                instance.setFulfillmentScheduleReservationDate(fulfillmentScheduleReservationDate);
                return this;
            }

            @ObjectiveCName("fulfillmentScheduleReservationNumber:")
            public Builder fulfillmentScheduleReservationNumber(String fulfillmentScheduleReservationNumber) {
                instance.setFulfillmentScheduleReservationNumber(fulfillmentScheduleReservationNumber);
                return this;
            }

            @ObjectiveCName("processingDate:")
            public Builder processingDate(String processingDate) {
                instance.setProcessingDate(processingDate);
                return this;
            }

            @ObjectiveCName("id:")
            public Builder id(String id) {
                instance.setId(id);
                return this;
            }

            @ObjectiveCName("discountAmount:")
            public Builder discountAmount(double discountAmount) {
                instance.setDiscountAmount(discountAmount);
                return this;
            }

            @ObjectiveCName("amount:")
            public Builder amount(double amount) {
                instance.setAmount(amount);
                return this;
            }

            @ObjectiveCName("adjustmentAmount:")
            public Builder adjustmentAmount(double adjustmentAmount) {
                instance.setAdjustmentAmount(adjustmentAmount);
                return this;
            }

            @ObjectiveCName("adjustmentNote:")
            public Builder adjustmentNote(String adjustmentNote) {
                instance.setAdjustmentNote(adjustmentNote);
                return this;
            }

            @ObjectiveCName("expectedDeliveryDate:")
            public Builder expectedDeliveryDate(String expectedDeliveryDate) {
                instance.setExpectedDeliveryDate(expectedDeliveryDate);
                return this;
            }

            @ObjectiveCName("total:")
            public Builder total(double total) {
                instance.setTotal(total);
                return this;
            }

            // Stores the given list as is. A later addDiscountsElement call replaces it with a
            // copy rather than changing it.
            @ObjectiveCName("discounts:")
            public Builder discounts(List<Cart.Shipment.Discount> discounts) {
                instance.setDiscounts(discounts);
                return this;
            }

            public Builder addDiscountsElement(@Nonnull Cart.Shipment.Discount discount) {
                // Copy into a fresh list rather than appending in place. The current list may be
                // the caller's own list passed to discounts(), or a list that cannot be modified,
                // so appending to it directly could change or break it. With this copy, every add
                // call leaves earlier lists untouched.
                List<Cart.Shipment.Discount> list = new ArrayList<>();
                // No discounts set yet means starting from an empty list, so the first add yields
                // a one-element list.
                if (instance.discounts() != null) {
                    list.addAll(instance.discounts());
                }
                list.add(discount);
                instance.setDiscounts(list);
                return this;
            }

            @ObjectiveCName("taxes:")
            public Builder taxes(List<Cart.Shipment.Tax> taxes) {
                instance.setTaxes(taxes);
                return this;
            }

            public Builder addTaxesElement(@Nonnull Cart.Shipment.Tax tax) {
                // Same copy-then-replace rule as for discounts: the list given to taxes() is never
                // modified.
                List<Cart.Shipment.Tax> list = new ArrayList<>();
                if (instance.taxes() != null) {
                    list.addAll(instance.taxes());
                }
                list.add(tax);
                instance.setTaxes(list);
                return this;
            }

            @ObjectiveCName("additionalFees:")
            public Builder additionalFees(List<Cart.Shipment.AdditionalFees> additionalFees) {
                instance.setAdditionalFees(additionalFees);
                return this;
            }

            public Builder addAdditionalFeesElement(@Nonnull Cart.Shipment.AdditionalFees fees) {
                // Same copy-then-replace rule as for discounts: the list given to additionalFees()
                // is never modified.
                List<Cart.Shipment.AdditionalFees> list = new ArrayList<>();
                if (instance.additionalFees() != null) {
                    list.addAll(instance.additionalFees());
                }
                list.add(fees);
                instance.setAdditionalFees(list);
                return this;
            }

            // Null is allowed here, for a shipment that has no address.
            @ObjectiveCName("address:")
            public Builder address(@Nullable Address address) {
                instance.setAddress(address);
                return this;
            }

            @ObjectiveCName("status:")
            public Builder status(String status) {
                instance.setStatus(status);
                return this;
            }

            @ObjectiveCName("taxTotal:")
            public Builder taxTotal(double taxTotal) {
                instance.setTaxTotal(taxTotal);
                return this;
            }

            @ObjectiveCName("additionalFeeAmount:")
            public Builder additionalFeeAmount(double additionalFeeAmount) {
                instance.setAdditionalFeeAmount(additionalFeeAmount);
                return this;
            }

            @ObjectiveCName("trackingNumber:")
            public Builder trackingNumber(String trackingNumber) {
                instance.setTrackingNumber(trackingNumber);
                return this;
            }

            // Callers must pass a non-null list, because the field is declared non-null.
            @ObjectiveCName("lineItems:")
            public Builder lineItems(@Nonnull List<Cart.Shipment.LineItemDetail> lineItems) {
                instance.setLineItems(lineItems);
                return this;
            }

            // lineItems is declared non-null, but a builder from the no-argument constructor may
            // not have a list yet before build. The null check below covers that case.
            public Builder addLineItemsElement(@Nonnull Cart.Shipment.LineItemDetail detail) {
                List<Cart.Shipment.LineItemDetail> list = new ArrayList<>();
                if (instance.lineItems() != null) {
                    list.addAll(instance.lineItems());
                }
                list.add(detail);
                instance.setLineItems(list);
                return this;
            }

            // Returns the result of applyDefaults on the builder's single instance. Every setter
            // call before this has already written straight into that instance.
            @Nonnull
            public ShipmentImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
