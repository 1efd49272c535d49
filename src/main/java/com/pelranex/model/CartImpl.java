package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    boolean isShoppingCart;
    /**
     * The getter returns this same reference, so callers can mutate the cart's list contents
     * directly.
     */
    List<ProductPriceResponse> prices;
    String name;
    String billingCurrency;
    double discountTotal;
    double subTotal;
    double taxTotal;
    int itemCount;
    double merchandiseTotal;
    double total;
    double additionalFeeTotal;
    @Nonnull
    String scopeId;
    String created;
    String createdBy;
    String id;
    CartPropertyBag propertyBag;
    String customerId;
    String cartType;
    List<Coupon> coupons;
    @Nullable
    Customer customer;
    @Nonnull
    List<Shipment> shipments;
    double fulfillmentCost;
    double adjustmentTotal;
    String status;
    double lineItemsTotalWithoutDiscount;
    double lineItemLevelDiscount;
    double lineItemsTotal;
    double fulfillmentLevelDiscountTotal;
    double fulfillmentCostWithoutDiscount;
    double shipmentLevelDiscountTotal;
    double subTotalDiscount;
    String cultureName;
    String lastModified;
    String lastModifiedBy;
    @Nullable
    OrderLocation orderLocation;
    List<Payment> payments;
    @Nonnull
    List<ShipmentSummary> shipmentSummaries;

    /**
     * Fields start at Java defaults (null, 0, false) and are then filled by copyFrom, so anything
     * copyFrom leaves untouched keeps its default.
     */
    public CartImpl(Cart model) {
        this();
        copyFrom(model);
    }

    CartImpl() {
    }

    @Override
    public boolean isShoppingCart() { return isShoppingCart; }
    @Override
    public List<ProductPriceResponse> prices() { return prices; }
    @Override
    public String name() { return name; }
    @Override
    public String billingCurrency() { return billingCurrency; }
    @Override
    public double discountTotal() { return discountTotal; }
    @Override
    public double subTotal() { return subTotal; }
    @Override
    public double taxTotal() { return taxTotal; }
    @Override
    public int itemCount() { return itemCount; }
    @Override
    public double merchandiseTotal() { return merchandiseTotal; }
    @Override
    public double total() { return total; }
    @Override
    public double additionalFeeTotal() { return additionalFeeTotal; }
    @Override
    @Nonnull public String scopeId() { return scopeId; }
    @Override
    public String created() { return created; }
    @Override
    public String createdBy() { return createdBy; }
    @Override
    public String id() { return id; }
    @Override
    public CartPropertyBag propertyBag() { return propertyBag; }
    @Override
    public String customerId() { return customerId; }
    @Override
    public String cartType() { return cartType; }
    @Override
    public List<Coupon> coupons() { return coupons; }
    @Override
    @Nullable
    public Customer customer() { return customer; }
    @Override
    @Nonnull public List<Shipment> shipments() { return shipments; }
    @Override
    public double fulfillmentCost() { return fulfillmentCost; }
    @Override
    public double adjustmentTotal() { return adjustmentTotal; }
    @Override
    public String status() { return status; }
    @Override
    public double lineItemsTotalWithoutDiscount() { return lineItemsTotalWithoutDiscount; }
    @Override
    public double lineItemLevelDiscount() { return lineItemLevelDiscount; }
    @Override
    public double lineItemsTotal() { return lineItemsTotal; }
    @Override
    public double fulfillmentLevelDiscountTotal() { return fulfillmentLevelDiscountTotal; }
    @Override
    public double fulfillmentCostWithoutDiscount() { return fulfillmentCostWithoutDiscount; }
    @Override
    public double shipmentLevelDiscountTotal() { return shipmentLevelDiscountTotal; }
    @Override
    public double subTotalDiscount() { return subTotalDiscount; }
    @Override
    public String cultureName() { return cultureName; }
    @Override
    public String lastModified() { return lastModified; }
    @Override
    public String lastModifiedBy() { return lastModifiedBy; }
    @Override
    @Nullable
    public OrderLocation orderLocation() { return orderLocation; }
    @Override
    public List<Payment> payments() { return payments; }
    @Override
    @Nonnull public List<ShipmentSummary> shipmentSummaries() { return shipmentSummaries; }

    /**
     * The ObjectiveCName value fixes the Objective-C selector, so renaming the Java method does
     * not rename it for Objective-C callers; change both together.
     */
    @ObjectiveCName("setIsShoppingCart:")
    public void setIsShoppingCart(boolean isShoppingCart) { this.isShoppingCart = isShoppingCart; }
    @ObjectiveCName("setPrices:")
    public void setPrices(List<ProductPriceResponse> prices) { this.prices = prices; }
    @ObjectiveCName("setName:")
    public void setName(String name) { this.name = name; }
    @ObjectiveCName("setBillingCurrency:")
    public void setBillingCurrency(String billingCurrency) { this.billingCurrency = billingCurrency; }
    @ObjectiveCName("setDiscountTotal:")
    public void setDiscountTotal(double discountTotal) { this.discountTotal = discountTotal; }
    @ObjectiveCName("setSubTotal:")
    public void setSubTotal(double subTotal) { this.subTotal = subTotal; }
    @ObjectiveCName("setTaxTotal:")
    public void setTaxTotal(double taxTotal) { this.taxTotal = taxTotal; }
    @ObjectiveCName("setItemCount:")
    public void setItemCount(int itemCount) { this.itemCount = itemCount; }
    @ObjectiveCName("setMerchandiseTotal:")
    public void setMerchandiseTotal(double merchandiseTotal) { this.merchandiseTotal = merchandiseTotal; }
    @ObjectiveCName("setTotal:")
    public void setTotal(double total) { this.total = total; }
    @ObjectiveCName("setAdditionalFeeTotal:")
    public void setAdditionalFeeTotal(double additionalFeeTotal) { this.additionalFeeTotal = additionalFeeTotal; }
    @ObjectiveCName("setScopeId:")
    public void setScopeId(@Nonnull String scopeId) { this.scopeId = scopeId; }
    @ObjectiveCName("setCreated:")
    public void setCreated(String created) { this.created = created; }
    @ObjectiveCName("setCreatedBy:")
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    @ObjectiveCName("setId:")
    public void setId(String id) { this.id = id; }
    @ObjectiveCName("setPropertyBag:")
    public void setPropertyBag(CartPropertyBag propertyBag) { this.propertyBag = propertyBag; }
    @ObjectiveCName("setCustomerId:")
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    @ObjectiveCName("setCartType:")
    public void setCartType(String cartType) { this.cartType = cartType; }
    /**
     * Lists are kept by reference, not copied; mutating the passed list later changes this cart's
     * equals and hashCode results, which corrupts any hash set or map holding it.
     */
    @ObjectiveCName("setCoupons:")
    public void setCoupons(List<Coupon> coupons) { this.coupons = coupons; }
    @ObjectiveCName("setCustomer:")
    public void setCustomer(@Nullable Customer customer) { this.customer = customer; }
    @ObjectiveCName("setShipments:")
    public void setShipments(@Nonnull List<Shipment> shipments) { this.shipments = shipments; }
    @ObjectiveCName("setFulfillmentCost:")
    public void setFulfillmentCost(double fulfillmentCost) { this.fulfillmentCost = fulfillmentCost; }
    @ObjectiveCName("setAdjustmentTotal:")
    public void setAdjustmentTotal(double adjustmentTotal) { this.adjustmentTotal = adjustmentTotal; }
    @ObjectiveCName("setStatus:")
    public void setStatus(String status) { this.status = status; }
    @ObjectiveCName("setLineItemsTotalWithoutDiscount:")
    public void setLineItemsTotalWithoutDiscount(double lineItemsTotalWithoutDiscount) { this.lineItemsTotalWithoutDiscount = lineItemsTotalWithoutDiscount; }
    @ObjectiveCName("setLineItemLevelDiscount:")
    public void setLineItemLevelDiscount(double lineItemLevelDiscount) { this.lineItemLevelDiscount = lineItemLevelDiscount; }
    @ObjectiveCName("setLineItemsTotal:")
    public void setLineItemsTotal(double lineItemsTotal) { this.lineItemsTotal = lineItemsTotal; }
    @ObjectiveCName("setFulfillmentLevelDiscountTotal:")
    public void setFulfillmentLevelDiscountTotal(double fulfillmentLevelDiscountTotal) { this.fulfillmentLevelDiscountTotal = fulfillmentLevelDiscountTotal; }
    @ObjectiveCName("setFulfillmentCostWithoutDiscount:")
    public void setFulfillmentCostWithoutDiscount(double fulfillmentCostWithoutDiscount) { this.fulfillmentCostWithoutDiscount = fulfillmentCostWithoutDiscount; }
    @ObjectiveCName("setShipmentLevelDiscountTotal:")
    public void setShipmentLevelDiscountTotal(double shipmentLevelDiscountTotal) { this.shipmentLevelDiscountTotal = shipmentLevelDiscountTotal; }
    @ObjectiveCName("setSubTotalDiscount:")
    public void setSubTotalDiscount(double subTotalDiscount) { this.subTotalDiscount = subTotalDiscount; }
    @ObjectiveCName("setCultureName:")
    public void setCultureName(String cultureName) { this.cultureName = cultureName; }
    @ObjectiveCName("setLastModified:")
    public void setLastModified(String lastModified) { this.lastModified = lastModified; }
    @ObjectiveCName("setLastModifiedBy:")
    public void setLastModifiedBy(String lastModifiedBy) { this.lastModifiedBy = lastModifiedBy; }
    @ObjectiveCName("setOrderLocation:")
    public void setOrderLocation(@Nullable OrderLocation orderLocation) { this.orderLocation = orderLocation; }
    @ObjectiveCName("setPayments:")
    public void setPayments(List<Payment> payments) { this.payments = payments; }
    @ObjectiveCName("setShipmentSummaries:")
    public void setShipmentSummaries(@Nonnull List<ShipmentSummary> shipmentSummaries) { this.shipmentSummaries = shipmentSummaries; }


    /**
     * Silences the inspection that would fold the long if/return chain into one boolean
     * expression; the chain keeps one field per check.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The getClass() test means only another CartImpl can be equal; a different Cart subclass
        // holding identical values compares unequal, even though the cast below is to Cart.
        if (o == null || getClass() != o.getClass())
            return false;

        // Every comparison goes through the accessors rather than the fields, so a subclass
        // overriding an accessor changes what equals sees.
        Cart cartModel = (Cart) o;

        if (isShoppingCart() != cartModel.isShoppingCart())
            return false;
        if (prices() != null ? !prices().equals(cartModel.prices()) : cartModel.prices() != null)
            return false;
        if (name() != null ? !name().equals(cartModel.name()) : cartModel.name() != null)
            return false;
        if (billingCurrency() != null ? !billingCurrency().equals(cartModel.billingCurrency()) : cartModel.billingCurrency() != null)
            return false;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches the doubleToLongBits hashing so equal carts always hash alike.
        if (Double.compare(discountTotal(), cartModel.discountTotal()) != 0)
            return false;
        if (Double.compare(subTotal(), cartModel.subTotal()) != 0)
            return false;
        if (Double.compare(taxTotal(), cartModel.taxTotal()) != 0)
            return false;
        if (itemCount() != cartModel.itemCount())
            return false;
        if (Double.compare(merchandiseTotal(), cartModel.merchandiseTotal()) != 0)
            return false;
        if (Double.compare(total(), cartModel.total()) != 0)
            return false;
        if (Double.compare(additionalFeeTotal(), cartModel.additionalFeeTotal()) != 0)
            return false;
        // Still null-safe although scopeId is marked @Nonnull, since a cart built with the
        // no-argument constructor may not have it set yet.
        if (scopeId() != null ? !scopeId().equals(cartModel.scopeId()) : cartModel.scopeId() != null)
            return false;
        if (created() != null ? !created().equals(cartModel.created()) : cartModel.created() != null)
            return false;
        if (createdBy() != null ? !createdBy().equals(cartModel.createdBy()) : cartModel.createdBy() != null)
            return false;
        if (id() != null ? !id().equals(cartModel.id()) : cartModel.id() != null)
            return false;
        if (propertyBag() != null ? !propertyBag().equals(cartModel.propertyBag()) : cartModel.propertyBag() != null)
            return false;
        if (customerId() != null ? !customerId().equals(cartModel.customerId()) : cartModel.customerId() != null)
            return false;
        if (cartType() != null ? !cartType().equals(cartModel.cartType()) : cartModel.cartType() != null)
            return false;
        // List.equals is order-sensitive: the same coupons in another order make the carts
        // unequal.
        if (coupons() != null ? !coupons().equals(cartModel.coupons()) : cartModel.coupons() != null)
            return false;
        if (customer() != null ? !customer().equals(cartModel.customer()) : cartModel.customer() != null)
            return false;
        if (shipments() != null ? !shipments().equals(cartModel.shipments()) : cartModel.shipments() != null)
            return false;
        if (Double.compare(fulfillmentCost(), cartModel.fulfillmentCost()) != 0)
            return false;
        if (Double.compare(adjustmentTotal(), cartModel.adjustmentTotal()) != 0)
            return false;
        if (status() != null ? !status().equals(cartModel.status()) : cartModel.status() != null)
            return false;
        if (Double.compare(lineItemsTotalWithoutDiscount(), cartModel.lineItemsTotalWithoutDiscount()) != 0)
            return false;
        if (Double.compare(lineItemLevelDiscount(), cartModel.lineItemLevelDiscount()) != 0)
            return false;
        if (Double.compare(lineItemsTotal(), cartModel.lineItemsTotal()) != 0)
            return false;
        if (Double.compare(fulfillmentLevelDiscountTotal(), cartModel.fulfillmentLevelDiscountTotal()) != 0)
            return false;
        if (Double.compare(fulfillmentCostWithoutDiscount(), cartModel.fulfillmentCostWithoutDiscount()) != 0)
            return false;
        if (Double.compare(shipmentLevelDiscountTotal(), cartModel.shipmentLevelDiscountTotal()) != 0)
            return false;
        if (Double.compare(subTotalDiscount(), cartModel.subTotalDiscount()) != 0)
            return false;
        if (cultureName() != null ? !cultureName().equals(cartModel.cultureName()) : cartModel.cultureName() != null)
            return false;
        // Timestamps and author fields take part in equality, so two snapshots of one cart differ
        // after any modification bumps lastModified.
        if (lastModified() != null ? !lastModified().equals(cartModel.lastModified()) : cartModel.lastModified() != null)
            return false;
        if (lastModifiedBy() != null ? !lastModifiedBy().equals(cartModel.lastModifiedBy()) : cartModel.lastModifiedBy() != null)
            return false;
        if (orderLocation() != null ? !orderLocation().equals(cartModel.orderLocation()) : cartModel.orderLocation() != null)
            return false;
        if (payments() != null ? !payments().equals(cartModel.payments()) : cartModel.payments() != null)
            return false;
        // The last field is returned directly instead of tested, ending the chain with the same
        // null-safe pattern as the rest.
        return shipmentSummaries() != null ? shipmentSummaries().equals(cartModel.shipmentSummaries()) : cartModel.shipmentSummaries() == null;

    }

    /**
     * Must cover exactly the fields equals compares; adding a field to one and not the other
     * breaks hash-based collections. The field order changes the value, so keep it in step with
     * equals.
     */
    @Override
    public int hashCode() {
        // Starts at 0 and multiplies by 31 per field; int overflow wraps silently, which is
        // harmless for hashing.
        int result = 0;
        // Uses 1 and 0 rather than Boolean.hashCode; either is fine as long as equal carts map to
        // the same number.
        result = 31 * result + (isShoppingCart() ? 1 : 0);
        result = 31 * result + (prices() != null ? prices().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (billingCurrency() != null ? billingCurrency().hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(discountTotal());
        // Folds the 64-bit pattern into an int by XOR of its two halves, the same as
        // Double.hashCode; for 1.0, bits 0x3FF0000000000000 give 0x3FF00000 ^ 0 = 1072693248.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(subTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(taxTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // itemCount is already an int, so it is mixed in without conversion.
        result = 31 * result + itemCount();
        temp = Double.doubleToLongBits(merchandiseTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(total());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(additionalFeeTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (created() != null ? created().hashCode() : 0);
        result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        result = 31 * result + (cartType() != null ? cartType().hashCode() : 0);
        result = 31 * result + (coupons() != null ? coupons().hashCode() : 0);
        result = 31 * result + (customer() != null ? customer().hashCode() : 0);
        result = 31 * result + (shipments() != null ? shipments().hashCode() : 0);
        temp = Double.doubleToLongBits(fulfillmentCost());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(adjustmentTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (status() != null ? status().hashCode() : 0);
        temp = Double.doubleToLongBits(lineItemsTotalWithoutDiscount());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lineItemLevelDiscount());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lineItemsTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(fulfillmentLevelDiscountTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(fulfillmentCostWithoutDiscount());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(shipmentLevelDiscountTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(subTotalDiscount());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
        result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
        result = 31 * result + (orderLocation() != null ? orderLocation().hashCode() : 0);
        result = 31 * result + (payments() != null ? payments().hashCode() : 0);
        result = 31 * result + (shipmentSummaries() != null ? shipmentSummaries().hashCode() : 0);
        return result;
    }
}
