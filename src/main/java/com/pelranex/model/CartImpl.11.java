package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    double additionalFeeTotal;
    double adjustmentTotal;
    String billingCurrency;
    String cartType;
    List<Cart.Coupon> coupons;
    String created;
    String createdBy;
    String cultureName;
    @Nullable
    Cart.Customer customer;
    String customerId;
    double discountTotal;
    double fulfillmentCost;
    double fulfillmentCostWithoutDiscount;
    double fulfillmentLevelDiscountTotal;
    String id;
    boolean isShoppingCart;
    int itemCount;
    String lastModified;
    String lastModifiedBy;
    double lineItemLevelDiscount;
    double lineItemsTotal;
    double lineItemsTotalWithoutDiscount;
    double merchandiseTotal;
    String name;
    @Nullable
    Cart.OrderLocation orderLocation;
    List<Cart.Payment> payments;
    List<ProductPriceResponse> prices;
    Cart.CartPropertyBag propertyBag;
    @Nonnull
    String scopeId;
    double shipmentLevelDiscountTotal;
    @Nonnull
    List<Cart.ShipmentSummary> shipmentSummaries;
    @Nonnull
    List<Cart.Shipment> shipments;
    String status;
    double subTotal;
    double subTotalDiscount;
    double taxTotal;
    double total;

    /**
     * Sets cart values one at a time on a single instance, then applies the defaults on build.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        // Every setter writes straight into this one object, so calls made later overwrite earlier
        // ones for the same field.
        private final CartImpl instance;

        public Builder() {
            instance = new CartImpl();
        }

        // Starts from a CartImpl made from other, so values not set on this builder keep whatever
        // that constructor took from other.
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Cart other) {
            instance = new CartImpl(other);
        }

        @ObjectiveCName("isShoppingCart:")
        public Builder isShoppingCart(boolean isShoppingCart) {
            instance.setIsShoppingCart(isShoppingCart);
            return this;
        }

        @ObjectiveCName("prices:")
        public Builder prices(List<ProductPriceResponse> prices) {
            instance.setPrices(prices);
            return this;
        }
        public Builder addPricesElement(@Nonnull ProductPriceResponse prices) {
            // A fresh list is made on every add, so a list passed in earlier through prices(...)
            // is never changed by this builder. Each add copies the whole list, so adding n
            // elements one at a time copies about n²/2 entries in total.
            List<ProductPriceResponse> list = new ArrayList<>();

            // A null list is treated as empty, so the first add gives a one-element list.
            // Duplicates are kept.
            if (instance.prices() != null) {
                list.addAll(instance.prices());
            }

            list.add(prices);
            instance.setPrices(list);
            return this;
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("billingCurrency:")
        public Builder billingCurrency(String billingCurrency) {
            instance.setBillingCurrency(billingCurrency);
            return this;
        }

        @ObjectiveCName("discountTotal:")
        public Builder discountTotal(double discountTotal) {
            instance.setDiscountTotal(discountTotal);
            return this;
        }

        @ObjectiveCName("subTotal:")
        public Builder subTotal(double subTotal) {
            instance.setSubTotal(subTotal);
            return this;
        }

        @ObjectiveCName("taxTotal:")
        public Builder taxTotal(double taxTotal) {
            instance.setTaxTotal(taxTotal);
            return this;
        }

        @ObjectiveCName("itemCount:")
        public Builder itemCount(int itemCount) {
            instance.setItemCount(itemCount);
            return this;
        }

        @ObjectiveCName("merchandiseTotal:")
        public Builder merchandiseTotal(double merchandiseTotal) {
            instance.setMerchandiseTotal(merchandiseTotal);
            return this;
        }

        @ObjectiveCName("total:")
        public Builder total(double total) {
            instance.setTotal(total);
            return this;
        }

        @ObjectiveCName("additionalFeeTotal:")
        public Builder additionalFeeTotal(double additionalFeeTotal) {
            instance.setAdditionalFeeTotal(additionalFeeTotal);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(@Nonnull String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @ObjectiveCName("created:")
        public Builder created(String created) {
            instance.setCreated(created);
            return this;
        }

        @ObjectiveCName("createdBy:")
        public Builder createdBy(String createdBy) {
            instance.setCreatedBy(createdBy);
            return this;
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("propertyBag:")
        public Builder propertyBag(CartPropertyBag propertyBag) {
            instance.setPropertyBag(propertyBag);
            return this;
        }

        @ObjectiveCName("customerId:")
        public Builder customerId(String customerId) {
            instance.setCustomerId(customerId);
            return this;
        }

        @ObjectiveCName("cartType:")
        public Builder cartType(String cartType) {
            instance.setCartType(cartType);
            return this;
        }

        @ObjectiveCName("coupons:")
        public Builder coupons(List<Coupon> coupons) {
            instance.setCoupons(coupons);
            return this;
        }
        // Copies and appends like addPricesElement. A list given to coupons(...) is left
        // unchanged, and a null list starts empty.
        public Builder addCouponsElement(@Nonnull Coupon coupons) {
            List<Coupon> list = new ArrayList<>();

            if (instance.coupons() != null) {
                list.addAll(instance.coupons());
            }

            list.add(coupons);
            instance.setCoupons(list);
            return this;
        }

        @ObjectiveCName("customer:")
        public Builder customer(@Nullable Customer customer) {
            instance.setCustomer(customer);
            return this;
        }

        // The list is stored through the setter as given and is not copied here. A later
        // addShipmentsElement replaces it with a new list rather than appending to this one.
        @ObjectiveCName("shipments:")
        public Builder shipments(@Nonnull List<Shipment> shipments) {
            instance.setShipments(shipments);
            return this;
        }
        public Builder addShipmentsElement(@Nonnull Shipment shipments) {
            List<Shipment> list = new ArrayList<>();

            // @Nonnull is not enforced at runtime, so this list can still be null before build().
            // In that case the new shipment becomes the only element.
            if (instance.shipments() != null) {
                list.addAll(instance.shipments());
            }

            list.add(shipments);
            instance.setShipments(list);
            return this;
        }

        @ObjectiveCName("fulfillmentCost:")
        public Builder fulfillmentCost(double fulfillmentCost) {
            instance.setFulfillmentCost(fulfillmentCost);
            return this;
        }

        @ObjectiveCName("adjustmentTotal:")
        public Builder adjustmentTotal(double adjustmentTotal) {
            instance.setAdjustmentTotal(adjustmentTotal);
            return this;
        }

        @ObjectiveCName("status:")
        public Builder status(String status) {
            instance.setStatus(status);
            return this;
        }

        @ObjectiveCName("lineItemsTotalWithoutDiscount:")
        public Builder lineItemsTotalWithoutDiscount(double lineItemsTotalWithoutDiscount) {
            instance.setLineItemsTotalWithoutDiscount(lineItemsTotalWithoutDiscount);
            return this;
        }

        @ObjectiveCName("lineItemLevelDiscount:")
        public Builder lineItemLevelDiscount(double lineItemLevelDiscount) {
            instance.setLineItemLevelDiscount(lineItemLevelDiscount);
            return this;
        }

        @ObjectiveCName("lineItemsTotal:")
        public Builder lineItemsTotal(double lineItemsTotal) {
            instance.setLineItemsTotal(lineItemsTotal);
            return this;
        }

        @ObjectiveCName("fulfillmentLevelDiscountTotal:")
        public Builder fulfillmentLevelDiscountTotal(double fulfillmentLevelDiscountTotal) {
            instance.setFulfillmentLevelDiscountTotal(fulfillmentLevelDiscountTotal);
            return this;
        }

        @ObjectiveCName("fulfillmentCostWithoutDiscount:")
        public Builder fulfillmentCostWithoutDiscount(double fulfillmentCostWithoutDiscount) {
            instance.setFulfillmentCostWithoutDiscount(fulfillmentCostWithoutDiscount);
            return this;
        }

        @ObjectiveCName("shipmentLevelDiscountTotal:")
        public Builder shipmentLevelDiscountTotal(double shipmentLevelDiscountTotal) {
            instance.setShipmentLevelDiscountTotal(shipmentLevelDiscountTotal);
            return this;
        }

        @ObjectiveCName("subTotalDiscount:")
        public Builder subTotalDiscount(double subTotalDiscount) {
            instance.setSubTotalDiscount(subTotalDiscount);
            return this;
        }

        @ObjectiveCName("cultureName:")
        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        @ObjectiveCName("lastModified:")
        public Builder lastModified(String lastModified) {
            instance.setLastModified(lastModified);
            return this;
        }

        @ObjectiveCName("lastModifiedBy:")
        public Builder lastModifiedBy(String lastModifiedBy) {
            instance.setLastModifiedBy(lastModifiedBy);
            return this;
        }

        @ObjectiveCName("orderLocation:")
        public Builder orderLocation(@Nullable OrderLocation orderLocation) {
            instance.setOrderLocation(orderLocation);
            return this;
        }

        @ObjectiveCName("payments:")
        public Builder payments(List<Payment> payments) {
            instance.setPayments(payments);
            return this;
        }
        // Copies and appends like addPricesElement. A list given to payments(...) is left
        // unchanged, and a null list starts empty.
        public Builder addPaymentsElement(@Nonnull Payment payments) {
            List<Payment> list = new ArrayList<>();

            if (instance.payments() != null) {
                list.addAll(instance.payments());
            }

            list.add(payments);
            instance.setPayments(list);
            return this;
        }

        // Stored as given, like shipments(...). Only the add methods below build a new list.
        @ObjectiveCName("shipmentSummaries:")
        public Builder shipmentSummaries(@Nonnull List<ShipmentSummary> shipmentSummaries) {
            instance.setShipmentSummaries(shipmentSummaries);
            return this;
        }
        public Builder addShipmentSummariesElement(@Nonnull ShipmentSummary shipmentSummaries) {
            List<ShipmentSummary> list = new ArrayList<>();

            // The null check is kept even though the field is @Nonnull, because nothing enforces
            // it before build().
            if (instance.shipmentSummaries() != null) {
                list.addAll(instance.shipmentSummaries());
            }

            list.add(shipmentSummaries);
            instance.setShipmentSummaries(list);
            return this;
        }

        // Returns whatever applyDefaults produces from the shared instance. Setters called on this
        // builder after build() still write to the instance it holds, so use a fresh builder for
        // each cart.
        @Nonnull
        public CartImpl build() {
            return instance.applyDefaults();
        }
    }
}
