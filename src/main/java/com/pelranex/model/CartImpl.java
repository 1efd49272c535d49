/*
 * Models a cart as a graph of mutable objects. CartImpl holds cart totals, identifiers and lists,
 * and its nested Impl classes hold messages, the customer, coupons, payments, shipments with their
 * taxes, discounts, fees and line items, and several property bags. Values enter in one of two
 * ways. A Builder writes through setters into one instance and runs applyDefaults on it in build.
 * copyFrom reads a source through its interface and rebuilds nested objects and lists as new Impl
 * instances. Copy constructors run the empty constructor and then copyFrom, so every copy goes
 * through copyFrom. equals compares field by field and demands the same runtime class, and
 * hashCode folds the same fields.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHBuilderCheck;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;
import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.carts.FulfillmentMethodImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable cart model. Each nested type pairs a builder with a copy constructor, and its equals and
 * hashCode are based on field values. As with the nested types, copying goes through
 * SCRATCHMutableCopyable: an instance can make a copy of itself (newCopy) or overwrite its own
 * fields from another instance (copyFrom). Its fields are package-private, so code in this package
 * can set them directly as well as through setters. The nested ShipmentImpl, TaxImpl and
 * DiscountImpl each take their values from the read-only interface through copyFrom and build fresh
 * instances for nested model objects.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    /**
     * A cart made with the no-argument constructor starts with Java's zero values in every field:
     * false, 0, 0.0 and null. applyDefaults later fills only scopeId, shipments and
     * shipmentSummaries. This flag and every other field stay at their zero value unless a setter,
     * a builder method or copyFrom assigns them.
     */
    boolean isShoppingCart;
    /**
     * equals compares this list with List.equals and hashCode hashes it with List.hashCode. Two
     * carts therefore match only when their prices hold equal elements in the same order. A null
     * list and an empty list count as different.
     */
    List<ProductPriceResponse> prices;
    /**
     * Strings such as name are immutable, so copyFrom can assign them by reference and the copy
     * still cannot be changed through its source.
     */
    String name;
    String billingCurrency;
    /**
     * Money amounts are plain doubles. equals compares them with Double.compare, so two NaN values
     * count as equal while 0.0 and -0.0 do not. hashCode hashes their bit patterns so that it
     * follows the same rule.
     */
    double discountTotal;
    double subTotal;
    double taxTotal;
    /**
     * This is the only int field of the cart. equals compares it with != and hashCode adds it as
     * is. An itemCount of 3 adds 3 to the running hash before the next multiplication by 31.
     */
    int itemCount;
    double merchandiseTotal;
    double total;
    double additionalFeeTotal;
    /**
     * Marked nonnull, but still null on a fresh instance until applyDefaults fills it. A cart made
     * by the package-private constructor or the copy constructor does not pass through
     * applyDefaults, so it can still hold null here when its source did.
     */
    @Nonnull
    String scopeId;
    /**
     * created, createdBy, lastModified and lastModifiedBy are kept as plain strings. Nothing here
     * parses them, and equals compares them as text, so two different spellings of the same moment
     * count as different values.
     */
    String created;
    String createdBy;
    String id;
    /**
     * copyFrom replaces this with a new CartPropertyBagImpl built from the source's bag.
     * setPropertyBag and the builder store the caller's own object. Only a bag that arrived
     * through copyFrom is detached from where it came from.
     */
    CartPropertyBag propertyBag;
    String customerId;
    String cartType;
    /**
     * copyFrom rebuilds this list with deepCopyCoupons. The builder's addCouponsElement installs a
     * new list rather than adding to the one already stored.
     */
    List<Coupon> coupons;
    /**
     * Nullable and never defaulted: applyDefaults leaves it alone. equals, hashCode and copyFrom
     * each test it for null before using it.
     */
    @Nullable
    Customer customer;
    /**
     * One of the three fields that applyDefaults fills when they are null. copyFrom rebuilds it as
     * a new list of ShipmentImpl objects, and each of those rebuilds its own lists in turn.
     */
    @Nonnull
    List<Shipment> shipments;
    /**
     * A plain double like the other totals. No method in this class derives it from the shipments,
     * so it holds whatever value was last set or copied.
     */
    double fulfillmentCost;
    double adjustmentTotal;
    String status;
    /**
     * The line-item and discount totals are stored values only. No method here works out one from
     * another, so each keeps exactly what the builder, a setter or copyFrom put there.
     */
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
    /**
     * Nullable and not defaulted. copyFrom rebuilds a present location as an OrderLocationImpl and
     * keeps null as null.
     */
    @Nullable
    OrderLocation orderLocation;
    /**
     * copyFrom rebuilds this list with deepCopyPayments. Unlike shipments it is not defaulted, so
     * a cart built without payments returns null from payments().
     */
    List<Payment> payments;
    /**
     * Marked nonnull and filled by applyDefaults when null. It is compared and hashed as a list,
     * the same way as the other list fields.
     */
    @Nonnull
    List<ShipmentSummary> shipmentSummaries;

    /**
     * Public copy constructor: the empty constructor runs first, then copyFrom overwrites every
     * field from model. applyDefaults is not called, so a nonnull field that is null in model
     * stays null in the new cart.
     */
    public CartImpl(Cart model) {
        this();
        copyFrom(model);
    }

    /**
     * Package-private, so code outside com.pelranex.model creates carts only through builder(),
     * builder(Cart) or the copy constructor. Every field starts at its Java zero value.
     */
    CartImpl() {
    }

    /**
     * Accessors return the stored field as is. A list getter hands out the live list, so adding to
     * coupons() or shipments() changes this cart and its equals and hashCode results.
     */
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
    /**
     * The nonnull annotation states a contract that the getter does not enforce. It returns
     * whatever is stored, which is null until a setter, copyFrom or applyDefaults assigns a value.
     */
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
    /**
     * Returns null when no customer was set or copied, so callers must check before they read any
     * customer field.
     */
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
     * The ObjectiveCName annotation fixes the Objective-C selector of each setter. The setters
     * store the argument as given, with no copy and no null check, whatever the annotation on the
     * parameter says.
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
    /**
     * Stores the argument directly. applyDefaults replaces only a null value, so a value set here
     * survives build unchanged.
     */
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
     * Keeps the caller's list object, so changes the caller later makes to that list appear in
     * this cart. Only copyFrom detaches the coupons from their source.
     */
    @ObjectiveCName("setCoupons:")
    public void setCoupons(List<Coupon> coupons) { this.coupons = coupons; }
    @ObjectiveCName("setCustomer:")
    public void setCustomer(@Nullable Customer customer) { this.customer = customer; }
    /**
     * Shares the list the same way setCoupons does: the caller's list is stored, not copied. Its
     * contents take part in equals and hashCode from then on.
     */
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
     * Checks every field in declaration order and returns false at the first mismatch. The
     * getClass test means a CartImpl never equals another Cart implementation or a subclass
     * instance, even with identical values. That keeps equals symmetric when other Cart classes
     * define their own equals.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same object is equal to itself without reading any field.
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        // The cast cannot fail after the getClass test, so every getter below reads the fields of
        // another CartImpl.
        Cart cartModel = (Cart) o;

        if (isShoppingCart() != cartModel.isShoppingCart())
            return false;
        // This null-aware pattern is used for every reference field. Both null counts as equal,
        // exactly one null counts as unequal, and otherwise equals decides. For lists that means
        // the same size and pairwise equal elements in the same order.
        if (prices() != null ? !prices().equals(cartModel.prices()) : cartModel.prices() != null)
            return false;
        if (name() != null ? !name().equals(cartModel.name()) : cartModel.name() != null)
            return false;
        if (billingCurrency() != null ? !billingCurrency().equals(cartModel.billingCurrency()) : cartModel.billingCurrency() != null)
            return false;
        // Double.compare is used instead of ==. Two NaN totals match and 0.0 differs from -0.0,
        // which keeps equals in line with the bit-based hashing in hashCode.
        if (Double.compare(discountTotal(), cartModel.discountTotal()) != 0)
            return false;
        if (Double.compare(subTotal(), cartModel.subTotal()) != 0)
            return false;
        if (Double.compare(taxTotal(), cartModel.taxTotal()) != 0)
            return false;
        // The int count is compared directly. Unlike the doubles it has no NaN or signed-zero
        // cases to handle.
        if (itemCount() != cartModel.itemCount())
            return false;
        if (Double.compare(merchandiseTotal(), cartModel.merchandiseTotal()) != 0)
            return false;
        if (Double.compare(total(), cartModel.total()) != 0)
            return false;
        if (Double.compare(additionalFeeTotal(), cartModel.additionalFeeTotal()) != 0)
            return false;
        // scopeId can still be null on carts that skipped applyDefaults, so it goes through the
        // same null-aware test as the nullable fields.
        if (scopeId() != null ? !scopeId().equals(cartModel.scopeId()) : cartModel.scopeId() != null)
            return false;
        if (created() != null ? !created().equals(cartModel.created()) : cartModel.created() != null)
            return false;
        if (createdBy() != null ? !createdBy().equals(cartModel.createdBy()) : cartModel.createdBy() != null)
            return false;
        if (id() != null ? !id().equals(cartModel.id()) : cartModel.id() != null)
            return false;
        // A bag copied by copyFrom is a CartPropertyBagImpl, whose equals also demands the same
        // class on the other side. The comparison therefore continues into the bag's own fields.
        if (propertyBag() != null ? !propertyBag().equals(cartModel.propertyBag()) : cartModel.propertyBag() != null)
            return false;
        if (customerId() != null ? !customerId().equals(cartModel.customerId()) : cartModel.customerId() != null)
            return false;
        if (cartType() != null ? !cartType().equals(cartModel.cartType()) : cartModel.cartType() != null)
            return false;
        if (coupons() != null ? !coupons().equals(cartModel.coupons()) : cartModel.coupons() != null)
            return false;
        // A customer copied by copyFrom is a CustomerImpl, whose equals compares its six strings.
        // It also requires the same class on both sides, so a copied customer matches only another
        // CustomerImpl.
        if (customer() != null ? !customer().equals(cartModel.customer()) : cartModel.customer() != null)
            return false;
        // Compares the shipment lists element by element. Copied shipments are ShipmentImpl
        // objects, so this descends into their line items, taxes, discounts and fees.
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
        if (lastModified() != null ? !lastModified().equals(cartModel.lastModified()) : cartModel.lastModified() != null)
            return false;
        if (lastModifiedBy() != null ? !lastModifiedBy().equals(cartModel.lastModifiedBy()) : cartModel.lastModifiedBy() != null)
            return false;
        if (orderLocation() != null ? !orderLocation().equals(cartModel.orderLocation()) : cartModel.orderLocation() != null)
            return false;
        if (payments() != null ? !payments().equals(cartModel.payments()) : cartModel.payments() != null)
            return false;
        // The last field returns its comparison directly instead of testing it and then returning
        // true.
        return shipmentSummaries() != null ? shipmentSummaries().equals(cartModel.shipmentSummaries()) : cartModel.shipmentSummaries() == null;

    }

    /**
     * Folds the fields in the same order as equals, starting from 0 and multiplying by 31 before
     * each term; int overflow simply wraps. Every field that equals compares is included, so equal
     * carts always get equal hashes. A field added to equals must be added here as well.
     */
    @Override
    public int hashCode() {
        int result = 0;
        // A boolean adds 1 when true and 0 when false, so with isShoppingCart true the running
        // value is 1 after this step.
        result = 31 * result + (isShoppingCart() ? 1 : 0);
        // A null reference field contributes 0. A present one contributes its own hashCode, which
        // for a list combines its elements in order.
        result = 31 * result + (prices() != null ? prices().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (billingCurrency() != null ? billingCurrency().hashCode() : 0);
        // Scratch variable shared by the double fields below. Each double is first turned into its
        // 64-bit pattern with Double.doubleToLongBits.
        long temp;
        temp = Double.doubleToLongBits(discountTotal());
        // Folds the 64 bits into an int by xoring the high half into the low half, which is what
        // Double.hashCode computes. For 1.0 the bits are 0x3FF0000000000000, so the term is
        // 0x3FF00000, which is 1072693248. 0.0 gives 0, while -0.0 gives Integer.MIN_VALUE,
        // matching equals, where Double.compare tells them apart.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(subTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(taxTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // The int count is added directly, with no folding needed.
        result = 31 * result + itemCount();
        temp = Double.doubleToLongBits(merchandiseTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(total());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(additionalFeeTotal());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // Any change to a field, including the values applyDefaults fills in, moves the hash. A
        // cart kept in a hash-based collection must not be mutated while it is stored there.
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (created() != null ? created().hashCode() : 0);
        result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
        result = 31 * result + (customerId() != null ? customerId().hashCode() : 0);
        result = 31 * result + (cartType() != null ? cartType().hashCode() : 0);
        result = 31 * result + (coupons() != null ? coupons().hashCode() : 0);
        result = 31 * result + (customer() != null ? customer().hashCode() : 0);
        // List.hashCode calls ShipmentImpl.hashCode on each copied shipment, so hashing a cart
        // walks its whole shipment tree.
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

    /**
     * Fills the nonnull fields that are still null: scopeId with an empty string, shipments and
     * shipmentSummaries with empty lists. Builder.build calls this.
     */
    public CartImpl applyDefaults() {
        // Only a null field is replaced. A value already set, even an empty list, stays, so a
        // second call to applyDefaults changes nothing the first call left.
        if (scopeId() == null) {
            // The attribute map is built fresh, with no entries added, and handed to the provider
            // together with the requested type.
            Map attributes = SCRATCHMapBuilder.builder().build();
            // A new provider object is created for each field that needs a value. Whatever it
            // returns becomes the cart's scopeId through the ordinary setter.
            setScopeId(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
        }
        // shipments and shipmentSummaries are tested separately, so filling one never touches a
        // value already present in the other.
        if (shipments() == null) {
            Map attributes = SCRATCHMapBuilder.builder().build();
            // The requested type is the raw List.class, so the provider is asked for a list
            // without an element type. Its result is stored as the cart's shipments.
            setShipments(new SCRATCHDefaultProviderEmptyList().provide(List.class, attributes));
        }
        if (shipmentSummaries() == null) {
            Map attributes = SCRATCHMapBuilder.builder().build();
            setShipmentSummaries(new SCRATCHDefaultProviderEmptyList().provide(List.class, attributes));
        }
        // Returns this rather than a copy, so Builder.build hands out the builder's own instance.
        // Any later call on that builder still changes the cart already returned.
        return this;
    }

    /**
     * Goes through the copy constructor, so the copy gets rebuilt nested objects and lists. It
     * keeps nulls where the source has them, because applyDefaults is not run.
     */
    @Override
    @Nonnull
    public CartImpl newCopy() {
        return new CartImpl(this);
    }

    /**
     * Overwrites every field from other. The property bag, customer, order location, coupons,
     * shipments and payments are rebuilt, so editing this copy does not reach back into other;
     * prices and shipmentSummaries are shared.
     */
    @Override
    public void copyFrom(@Nonnull Cart other) {
        // Overwrites every field in place and drops earlier values, including lists that other
        // code may still hold through the old getters. Booleans, numbers and strings are assigned
        // directly, since none of them can be changed through the source afterward.
        isShoppingCart = other.isShoppingCart();
        prices = other.prices();
        name = other.name();
        billingCurrency = other.billingCurrency();
        discountTotal = other.discountTotal();
        subTotal = other.subTotal();
        taxTotal = other.taxTotal();
        itemCount = other.itemCount();
        merchandiseTotal = other.merchandiseTotal();
        total = other.total();
        additionalFeeTotal = other.additionalFeeTotal();
        // Copied as is, even when null, because copyFrom never applies defaults.
        scopeId = other.scopeId();
        created = other.created();
        createdBy = other.createdBy();
        id = other.id();
        // A present bag is rebuilt as a CartPropertyBagImpl. A null bag stays null rather than
        // becoming an empty one, so equals still tells the two cases apart.
        propertyBag = other.propertyBag() == null ? null : new CartPropertyBagImpl(other.propertyBag());
        customerId = other.customerId();
        cartType = other.cartType();
        // Becomes a new list of CouponImpl copies, or null when the source has no list.
        coupons = deepCopyCoupons(other.coupons());
        // A present customer becomes a new CustomerImpl with the same six strings. No defaults are
        // applied to it on the way.
        customer = other.customer() == null ? null : new CustomerImpl(other.customer());
        // Each shipment becomes a ShipmentImpl, whose copyFrom rebuilds its discounts, taxes,
        // fees, address, fulfillment method and line items. The copied shipment tree is therefore
        // detached from the tree held by other.
        shipments = deepCopyShipments(other.shipments());
        fulfillmentCost = other.fulfillmentCost();
        adjustmentTotal = other.adjustmentTotal();
        status = other.status();
        lineItemsTotalWithoutDiscount = other.lineItemsTotalWithoutDiscount();
        lineItemLevelDiscount = other.lineItemLevelDiscount();
        lineItemsTotal = other.lineItemsTotal();
        fulfillmentLevelDiscountTotal = other.fulfillmentLevelDiscountTotal();
        fulfillmentCostWithoutDiscount = other.fulfillmentCostWithoutDiscount();
        shipmentLevelDiscountTotal = other.shipmentLevelDiscountTotal();
        subTotalDiscount = other.subTotalDiscount();
        cultureName = other.cultureName();
        lastModified = other.lastModified();
        lastModifiedBy = other.lastModifiedBy();
        // Rebuilt as an OrderLocationImpl only when present. A null location stays null.
        orderLocation = other.orderLocation() == null ? null : new OrderLocationImpl(other.orderLocation());
        // Each payment becomes a PaymentImpl, which in turn rebuilds its address, capture action
        // and payment method.
        payments = deepCopyPayments(other.payments());
        shipmentSummaries = other.shipmentSummaries();
    }

    /**
     * Returns null for a null list, so null and empty stay distinct after a copy. Otherwise it
     * builds a new ArrayList in the same order, keeps null entries as null and wraps every other
     * entry in a new CouponImpl. For example, [c1, null] becomes a list of size 2: a CouponImpl
     * copy of c1 followed by null.
     */
    private static List<Coupon> deepCopyCoupons(List<Coupon> original) {
        if (original == null) {
            return null;
        }
        // Always a new ArrayList, so the copy can be changed even when the source list cannot, and
        // changes to one list never reach the other.
        List<Coupon> copies = new ArrayList<>();
        for (Coupon coupon : original) {
            copies.add(coupon == null ? null : new CouponImpl(coupon));
        }
        return copies;
    }

    /**
     * Same scheme as deepCopyCoupons, applied to shipments. A null list gives null, order and null
     * entries are kept, and every other entry is rebuilt as a ShipmentImpl.
     */
    private static List<Shipment> deepCopyShipments(List<Shipment> original) {
        if (original == null) {
            return null;
        }
        List<Shipment> copies = new ArrayList<>();
        for (Shipment shipment : original) {
            copies.add(shipment == null ? null : new ShipmentImpl(shipment));
        }
        return copies;
    }

    /**
     * Same scheme for payments. Each non-null entry becomes a PaymentImpl, and null entries and a
     * null list stay null.
     */
    private static List<Payment> deepCopyPayments(List<Payment> original) {
        if (original == null) {
            return null;
        }
        List<Payment> copies = new ArrayList<>();
        for (Payment payment : original) {
            copies.add(payment == null ? null : new PaymentImpl(payment));
        }
        return copies;
    }

    /**
     * Starts from an empty cart. Anything not set before build keeps its zero value, except the
     * three fields applyDefaults fills.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a copy of other made through copyFrom, so builder calls change only that copy
     * and other stays as it was.
     */
    @Nonnull
    public static Builder builder(@Nonnull Cart other) {
        return new Builder(other);
    }

    /**
     * Holds one message: an id, a severity, a localizable description and a bag of extras.
     * copyFrom rebuilds the description and the bag into new Impl objects. A copied message
     * therefore shares only its two strings with the source, and strings cannot change.
     */
    public static class MessageImpl implements Message, SCRATCHMutableCopyable<Message> {
        String messageId;
        String severity;
        LocalizableString description;
        Message.PropertyBag propertyBag;

        /**
         * The parameter has the same name as the copyFrom method. The call below still reaches the
         * method, because Java keeps method names apart from variable names.
         */
        public MessageImpl(Message copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        /**
         * Public, unlike the cart's own no-argument constructor, so code in any package can create
         * an empty message and fill it through the setters.
         */
        public MessageImpl() {
        }

        @Override
        public String messageId() {
            return messageId;
        }

        @Override
        public String severity() {
            return severity;
        }

        @Override
        public LocalizableString description() {
            return description;
        }

        @Override
        public PropertyBag propertyBag() {
            return propertyBag;
        }

        @ObjectiveCName("setMessageId:")
        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        @ObjectiveCName("setSeverity:")
        public void setSeverity(String severity) {
            this.severity = severity;
        }

        @ObjectiveCName("setDescription:")
        public void setDescription(LocalizableString description) {
            this.description = description;
        }

        @ObjectiveCName("setPropertyBag:")
        public void setPropertyBag(PropertyBag propertyBag) {
            this.propertyBag = propertyBag;
        }


        /**
         * Compares messageId, severity, description and propertyBag with the null-aware test. It
         * requires the exact same class, so a MessageImpl never equals another Message
         * implementation.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Message message = (Message) o;

            if (messageId() != null ? !messageId().equals(message.messageId()) : message.messageId() != null)
                return false;
            if (severity() != null ? !severity().equals(message.severity()) : message.severity() != null)
                return false;
            if (description() != null ? !description().equals(message.description()) : message.description() != null)
                return false;
            if (propertyBag() != null ? !propertyBag().equals(message.propertyBag()) : message.propertyBag() != null)
                return false;

            return true;
        }

        
        /**
         * Seeds the result with messageId's hash rather than 0, then folds the other three fields
         * with 31. With all four fields null the hash is 0. With only severity set it is
         * severity's hash times 961, because each of the two null fields after it multiplies the
         * value by 31.
         */
        @Override
        public int hashCode() {
            int result = messageId() != null ? messageId().hashCode() : 0;
            result = 31 * result + (severity() != null ? severity().hashCode() : 0);
            result = 31 * result + (description() != null ? description().hashCode() : 0);
            result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
            return result;
        }

        
        /**
         * Prints the raw fields, so nested objects appear through their own toString and null
         * fields appear as the word null.
         */
        @Override
        public String toString() {
            return "Message{" +
                       "messageId=" + messageId +
                       ", severity=" + severity +
                       ", description=" + description +
                       ", propertyBag=" + propertyBag +
                    '}';
        }

        
        @Nonnull
        public Message validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        
        /**
         * Returns a fresh MessageImpl built by the copy constructor, holding its own description
         * and bag objects.
         */
        @Override
        @Nonnull
        public MessageImpl newCopy() {
            return new MessageImpl(this);
        }

        
        /**
         * Overwrites all four fields. Strings are assigned directly, and the two nested objects
         * are rebuilt, so editing this message's bag never changes the source's bag.
         */
        @Override
        public void copyFrom(@Nonnull Message copyFrom) {
            this.messageId = copyFrom.messageId();
            this.severity = copyFrom.severity();
            // A null description stays null. Otherwise a new LocalizableStringImpl is built from
            // it, so the two messages do not share that object.
            this.description = copyFrom.description() == null ? null : new LocalizableStringImpl(copyFrom.description());
            // The simple name PropertyBagImpl here means the class nested inside MessageImpl, not
            // CartPropertyBagImpl.
            this.propertyBag = copyFrom.propertyBag() == null ? null : new PropertyBagImpl(copyFrom.propertyBag());
        }

        
        /**
         * Each builder owns one new MessageImpl. The overload that takes a Message starts it as a
         * copy made by copyFrom.
         */
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Message copyFrom) {
            return new Builder(copyFrom);
        }

        /**
         * Returns this unchanged, so MessageImpl.Builder.build returns the builder's own instance
         * with exactly the values that were set. None of the message fields carries a nonnull
         * annotation.
         */
        public MessageImpl applyDefaults() {
            return this;
        }

        /**
         * Holds a message's extras: display text, a coupon code and a promotion id of type
         * GuidListAttribute. copyFrom assigns the two strings and rebuilds the promotion id as a
         * GuidListAttributeImpl when it is present.
         */
        public static class PropertyBagImpl implements Message.PropertyBag, SCRATCHMutableCopyable<Message.PropertyBag> {
            String displayText;
            String couponCode;
            GuidListAttribute promotionId;

            public PropertyBagImpl(PropertyBag copyFrom) {
                this();
                copyFrom(copyFrom);
            }

            public PropertyBagImpl() {
            }

            @Override
            public String displayText() {
                return displayText;
            }

            @Override
            public String couponCode() {
                return couponCode;
            }

            @Override
            public GuidListAttribute promotionId() {
                return promotionId;
            }

            @ObjectiveCName("setDisplayText:")
            public void setDisplayText(String displayText) {
                this.displayText = displayText;
            }

            @ObjectiveCName("setCouponCode:")
            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            @ObjectiveCName("setPromotionId:")
            public void setPromotionId(GuidListAttribute promotionId) {
                this.promotionId = promotionId;
            }


            /**
             * Compares the three fields in declaration order with the null-aware test. The
             * getClass test rules out other PropertyBag implementations.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                PropertyBag propertyBag = (PropertyBag) o;

                if (displayText() != null ? !displayText().equals(propertyBag.displayText()) : propertyBag.displayText() != null)
                    return false;
                if (couponCode() != null ? !couponCode().equals(propertyBag.couponCode()) : propertyBag.couponCode() != null)
                    return false;
                if (promotionId() != null ? !promotionId().equals(propertyBag.promotionId()) : propertyBag.promotionId() != null)
                    return false;

                return true;
            }

            
            /**
             * Seeds with displayText's hash and folds the other two fields with 31. With only
             * couponCode set the result is 31 times couponCode's hash, since the null promotionId
             * adds 0 after one more multiplication.
             */
            @Override
            public int hashCode() {
                int result = displayText() != null ? displayText().hashCode() : 0;
                result = 31 * result + (couponCode() != null ? couponCode().hashCode() : 0);
                result = 31 * result + (promotionId() != null ? promotionId().hashCode() : 0);
                return result;
            }

            
            @Override
            public String toString() {
                return "PropertyBag{" +
                           "displayText=" + displayText +
                           ", couponCode=" + couponCode +
                           ", promotionId=" + promotionId +
                        '}';
            }

            
            @Nonnull
            public PropertyBag validateNonnull() {
                List<String> nullFields = new ArrayList<>();
                if (!nullFields.isEmpty()) {
                    throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
                }
                return this;
            }

            
            @Override
            @Nonnull
            public PropertyBagImpl newCopy() {
                return new PropertyBagImpl(this);
            }

            
            @Override
            public void copyFrom(@Nonnull PropertyBag copyFrom) {
                this.displayText = copyFrom.displayText();
                this.couponCode = copyFrom.couponCode();
                // Rebuilds the promotion id so the copy does not share a GuidListAttribute object
                // with the source. A null id stays null.
                this.promotionId = copyFrom.promotionId() == null ? null : new GuidListAttributeImpl(copyFrom.promotionId());
            }

            
            @Nonnull
            public static Builder builder() {
                return new Builder();
            }

            @Nonnull
            public static Builder builder(@Nonnull PropertyBag copyFrom) {
                return new Builder(copyFrom);
            }

            public PropertyBagImpl applyDefaults() {
                return this;
            }

            /**
             * Wraps a single PropertyBagImpl for its whole life. build returns that same object,
             * so a setter called after build also changes the bag already returned.
             */
            public static class Builder {
                private final PropertyBagImpl instance;

                public Builder() {
                    this.instance = new PropertyBagImpl();
                }

                /**
                 * Gives the copying constructor the Objective-C name builderFrom:. The builder
                 * starts from a copy of the given bag, never from the object itself.
                 */
                @ObjectiveCName("builderFrom:")
                public Builder(@Nonnull PropertyBag copyFrom) {
                    this.instance = new PropertyBagImpl(copyFrom);
                }

                @ObjectiveCName("displayText:")
                public Builder displayText(String value) {
                    this.instance.setDisplayText(value);
                    return this;
                }

                @ObjectiveCName("couponCode:")
                public Builder couponCode(String value) {
                    this.instance.setCouponCode(value);
                    return this;
                }

                @ObjectiveCName("promotionId:")
                public Builder promotionId(GuidListAttribute value) {
                    this.instance.setPromotionId(value);
                    return this;
                }

                @Nonnull
                public PropertyBagImpl build() {
                    return this.instance.applyDefaults();
                }
            }

        }
        /**
         * Same pattern one level up: one MessageImpl per builder, setters write straight into it,
         * and build returns it after applyDefaults.
         */
        public static class Builder {
            private final MessageImpl instance;

            public Builder() {
                this.instance = new MessageImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Message copyFrom) {
                this.instance = new MessageImpl(copyFrom);
            }

            @ObjectiveCName("messageId:")
            public Builder messageId(String value) {
                this.instance.setMessageId(value);
                return this;
            }

            @ObjectiveCName("severity:")
            public Builder severity(String value) {
                this.instance.setSeverity(value);
                return this;
            }

            @ObjectiveCName("description:")
            public Builder description(LocalizableString value) {
                this.instance.setDescription(value);
                return this;
            }

            /**
             * Stores the given bag object as is. Unlike copyFrom, this path does not rebuild it,
             * so the caller and the message share it.
             */
            @ObjectiveCName("propertyBag:")
            public Builder propertyBag(PropertyBag value) {
                this.instance.setPropertyBag(value);
                return this;
            }

            @Nonnull
            public MessageImpl build() {
                return this.instance.applyDefaults();
            }
        }
    }

    /**
     * Holds an email, a name and a number, all strings. Because strings are immutable, plain
     * assignment in copyFrom gives a fully independent copy, and applyDefaults has nothing to
     * fill.
     */
    public static class OrderLocationImpl implements OrderLocation, SCRATCHMutableCopyable<OrderLocation> {

        String email;
        String name;
        String number;

        public OrderLocationImpl(OrderLocation copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        public OrderLocationImpl() {
        }

        @Override
        public String email() {
            return email;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String number() {
            return number;
        }

        @ObjectiveCName("setEmail:")
        public void setEmail(String email) {
            this.email = email;
        }

        @ObjectiveCName("setName:")
        public void setName(String name) {
            this.name = name;
        }

        @ObjectiveCName("setNumber:")
        public void setNumber(String number) {
            this.number = number;
        }


        /**
         * Compares email, name and number in that order with the null-aware test, and demands the
         * exact same class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OrderLocation that = (OrderLocation) o;

            if (email() != null ? !email().equals(that.email()) : that.email() != null)
                return false;
            if (name() != null ? !name().equals(that.name()) : that.name() != null)
                return false;
            if (number() != null ? !number().equals(that.number()) : that.number() != null)
                return false;

            return true;
        }

        /**
         * Seeds with email's hash. With only name set the result is 31 times name's hash, because
         * the null number adds 0 after one more multiplication.
         */
        @Override
        public int hashCode() {
            int result = email() != null ? email().hashCode() : 0;
            result = 31 * result + (name() != null ? name().hashCode() : 0);
            result = 31 * result + (number() != null ? number().hashCode() : 0);
            return result;
        }


        @Override
        public String toString() {
            return "OrderLocation{" +
                       "email=" + email +
                       ", name=" + name +
                       ", number=" + number +
                    '}';
        }


        @Nonnull
        public OrderLocation validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }


        @Override
        @Nonnull
        public OrderLocationImpl newCopy() {
            return new OrderLocationImpl(this);
        }


        /**
         * Three direct assignments; null values are copied as null.
         */
        @Override
        public void copyFrom(@Nonnull OrderLocation copyFrom) {
            this.email = copyFrom.email();
            this.name = copyFrom.name();
            this.number = copyFrom.number();
        }


        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull OrderLocation copyFrom) {
            return new Builder(copyFrom);
        }

        public OrderLocationImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            private final OrderLocationImpl instance;

            public Builder() {
                this.instance = new OrderLocationImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull OrderLocation copyFrom) {
                this.instance = new OrderLocationImpl(copyFrom);
            }

            @ObjectiveCName("email:")
            public Builder email(String value) {
                this.instance.setEmail(value);
                return this;
            }

            @ObjectiveCName("name:")
            public Builder name(String value) {
                this.instance.setName(value);
                return this;
            }

            @ObjectiveCName("number:")
                public Builder number(String value) {
                this.instance.setNumber(value);
                return this;
            }

            @Nonnull
            public OrderLocationImpl build() {
                return this.instance.applyDefaults();
            }
        }
    }

    /**
     * Holds a customer's contact data. Four fields, email, firstName, lastName and phone, are
     * marked nonnull, and both applyDefaults and validateNonnull work on exactly those four.
     * middleName is nullable and type has no annotation, so neither is defaulted or checked.
     */
    public static class CustomerImpl implements Customer, SCRATCHMutableCopyable<Customer> {

        @Nonnull
        String email;
        @Nonnull
        String firstName;
        @Nonnull
        String lastName;
        /**
         * The only field marked nullable here. No method fills it or reports it, so it can stay
         * null through build and validation.
         */
        @Nullable
        String middleName;
        @Nonnull
        String phone;
        String type;

        /**
         * Copies all six fields through copyFrom without running applyDefaults, so a nonnull field
         * that is null in the source stays null here.
         */
        public CustomerImpl(Customer copyFrom) {
            this();
            copyFrom(copyFrom);
        }

        /**
         * Package-private. The Builder and other code in this package create customers through it.
         */
        CustomerImpl() {
        }

        @Nonnull
        @Override
        public String email() {
            return email;
        }

        @Nonnull
        @Override
        public String firstName() {
            return firstName;
        }

        @Nonnull
        @Override
        public String lastName() {
            return lastName;
        }

        @Nullable
        @Override
        public String middleName() {
            return middleName;
        }

        @Nonnull
        @Override
        public String phone() {
            return phone;
        }

        @Override
        public String type() {
            return type;
        }

        @ObjectiveCName("setEmail:")
        public void setEmail(@Nonnull String email) {
            this.email = email;
        }

        @ObjectiveCName("setFirstName:")
        public void setFirstName(@Nonnull String firstName) {
            this.firstName = firstName;
        }

        @ObjectiveCName("setLastName:")
        public void setLastName(@Nonnull String lastName) {
            this.lastName = lastName;
        }

        @ObjectiveCName("setMiddleName:")
        public void setMiddleName(@Nullable String middleName) {
            this.middleName = middleName;
        }

        @ObjectiveCName("setPhone:")
        public void setPhone(@Nonnull String phone) {
            this.phone = phone;
        }

        @ObjectiveCName("setType:")
        public void setType(String type) {
            this.type = type;
        }


        /**
         * Checks all six strings with the null-aware test, including the nonnull ones, because a
         * customer that skipped applyDefaults may still hold null there.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Customer customer = (Customer) o;

            if (email() != null ? !email().equals(customer.email()) : customer.email() != null)
                return false;
            if (firstName() != null ? !firstName().equals(customer.firstName()) : customer.firstName() != null)
                return false;
            if (lastName() != null ? !lastName().equals(customer.lastName()) : customer.lastName() != null)
                return false;
            if (middleName() != null ? !middleName().equals(customer.middleName()) : customer.middleName() != null)
                return false;
            if (phone() != null ? !phone().equals(customer.phone()) : customer.phone() != null)
                return false;
            if (type() != null ? !type().equals(customer.type()) : customer.type() != null)
                return false;

            return true;
        }


        /**
         * Seeds with email's hash and folds the other five fields with 31, in the same order
         * equals uses.
         */
        @Override
        public int hashCode() {
            int result = email() != null ? email().hashCode() : 0;
            result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
            result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
            result = 31 * result + (middleName() != null ? middleName().hashCode() : 0);
            result = 31 * result + (phone() != null ? phone().hashCode() : 0);
            result = 31 * result + (type() != null ? type().hashCode() : 0);
            return result;
        }


        @Override
        public String toString() {
            return "Customer{" +
                       "email=" + email +
                       ", firstName=" + firstName +
                       ", lastName=" + lastName +
                       ", middleName=" + middleName +
                       ", phone=" + phone +
                       ", type=" + type +
                    '}';
        }

        
        /**
         * Gathers every null nonnull field before throwing, so one call reports all of them at
         * once. Names are collected in the order email, firstName, lastName, phone and joined with
         * a comma separator. When all four are set, it returns this unchanged.
         */
        @Nonnull
        public Customer validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (email() == null) {
                nullFields.add("email");
            }
            if (firstName() == null) {
                nullFields.add("firstName");
            }
            if (lastName() == null) {
                nullFields.add("lastName");
            }
            if (phone() == null) {
                nullFields.add("phone");
            }
            // Throws only after all four checks have run. With email and phone null, the list
            // holds email and then phone, so both appear in the single exception message.
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        
        /**
         * Replaces only nulls among the four nonnull fields; a value a caller has set stays as it
         * is. A fresh provider and attribute map are made for each field that needs a value, and
         * middleName and type are left untouched.
         */
        public CustomerImpl applyDefaults() {
            if (email() == null) {
                Map attributes = SCRATCHMapBuilder.builder().build();
                setEmail(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
            }
            if (firstName() == null) {
                Map attributes = SCRATCHMapBuilder.builder().build();
                setFirstName(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
            }
            if (lastName() == null) {
                Map attributes = SCRATCHMapBuilder.builder().build();
                setLastName(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
            }
            if (phone() == null) {
                Map attributes = SCRATCHMapBuilder.builder().build();
                setPhone(new SCRATCHDefaultProviderEmptyString().provide(String.class, attributes));
            }
            return this;
        }

        
        @Override
        @Nonnull
        public CustomerImpl newCopy() {
            return new CustomerImpl(this);
        }

        
        /**
         * Copies all six strings as they are, nulls included. Strings are immutable, so the copy
         * shares nothing that can change.
         */
        @Override
        public void copyFrom(@Nonnull Customer copyFrom) {
            this.email = copyFrom.email();
            this.firstName = copyFrom.firstName();
            this.lastName = copyFrom.lastName();
            this.middleName = copyFrom.middleName();
            this.phone = copyFrom.phone();
            this.type = copyFrom.type();
        }

        
        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Customer copyFrom) {
            return new Builder(copyFrom);
        }

        /**
         * Builds customers. build runs applyDefaults on the builder's own instance and returns
         * that object.
         */
        @SCRATCHBuilderCheck({})
        public static class Builder {
            private final CustomerImpl instance;

            public Builder() {
                this.instance = new CustomerImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Customer copyFrom) {
                this.instance = new CustomerImpl(copyFrom);
            }

            // Stores the value directly, and the nonnull annotation is not checked here. A null
            // left in place is replaced only when build runs applyDefaults.
            @ObjectiveCName("email:")
            public Builder email(@Nonnull String value) {
                this.instance.setEmail(value);
                return this;
            }

            @ObjectiveCName("firstName:")
            public Builder firstName(@Nonnull String value) {
                this.instance.setFirstName(value);
                return this;
            }

            @ObjectiveCName("lastName:")
            public Builder lastName(@Nonnull String value) {
                this.instance.setLastName(value);
                return this;
            }

            @ObjectiveCName("middleName:")
            public Builder middleName(@Nullable String value) {
                this.instance.setMiddleName(value);
                return this;
            }

            @ObjectiveCName("phone:")
            public Builder phone(@Nonnull String value) {
                this.instance.setPhone(value);
                return this;
            }

            @ObjectiveCName("type:")
            public Builder type(String value) {
                this.instance.setType(value);
                return this;
            }

            // Runs applyDefaults but not validateNonnull, so build itself does not throw for unset
            // fields.
            @Nonnull
            public CustomerImpl build() {
                return this.instance.applyDefaults();
            }

        }
    }

    /**
     * Holds one coupon: six strings and three flags. equals, hashCode, toString and copyFrom list
     * the fields in one shared order that differs from declaration order: displayText comes after
     * couponCode, and the flags run isActive, hasBeenConsumed, isDeleted. Keeping those four
     * methods in step with each other matters, not matching the field list.
     */
    public static class CouponImpl implements Coupon, SCRATCHMutableCopyable<Coupon> {
        String id;
        String mode;
        String displayText;
        String promotionId;
        String couponCode;
        String couponState;
        /**
         * The three flags are primitive booleans, so they cannot be null. They start false on a
         * new coupon and are compared with != in equals.
         */
        boolean isActive;
        boolean isDeleted;
        boolean hasBeenConsumed;

        /**
         * Public empty constructor: all flags start false and all strings null.
         */
        public CouponImpl() {
        }

        public CouponImpl(Coupon coupon) {
            this();
            copyFrom(coupon);
        }

        /**
         * Coupon Id
         */
        @Override
        public String id() {
            return id;
        }

        @Override
        public String mode() {
            return mode;
        }

        @Override
        public String displayText() {
            return displayText;
        }

        /**
         * Promotion Id
         */
        @Override
        public String promotionId() {
            return promotionId;
        }

        @Override
        public String couponCode() {
            return couponCode;
        }

        @Override
        public String couponState() {
            return couponState;
        }

        @Override
        public boolean isActive() {
            return isActive;
        }

        @Override
        public boolean isDeleted() {
            return isDeleted;
        }

        @Override
        public boolean hasBeenConsumed() {
            return hasBeenConsumed;
        }

        @ObjectiveCName("setId:")
        public void setId(String val) {
            id = val;
        }

        @ObjectiveCName("setMode:")
        public void setMode(String val) {
            mode = val;
        }

        @ObjectiveCName("setDisplayText:")
        public void setDisplayText(String val) {
            displayText = val;
        }

        @ObjectiveCName("setPromotionId:")
        public void setPromotionId(String val) {
            promotionId = val;
        }

        @ObjectiveCName("setCouponCode:")
        public void setCouponCode(String val) {
            couponCode = val;
        }

        @ObjectiveCName("setCouponState:")
        public void setCouponState(String val) {
            couponState = val;
        }

        @ObjectiveCName("setIsActive:")
        public void setIsActive(boolean val) {
            isActive = val;
        }

        @ObjectiveCName("setIsDeleted:")
        public void setIsDeleted(boolean val) {
            isDeleted = val;
        }

        @ObjectiveCName("setHasBeenConsumed:")
        public void setHasBeenConsumed(boolean val) {
            hasBeenConsumed = val;
        }

        /**
         * Checks all nine fields and requires the same class. Strings use the null-aware test, and
         * the three flags are compared with !=.
         */
        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Coupon coupon = (Coupon) o;

            if (id() != null ? !id().equals(coupon.id()) : coupon.id() != null) return false;
            if (mode() != null ? !mode().equals(coupon.mode()) : coupon.mode() != null) return false;
            if (promotionId() != null ? !promotionId().equals(coupon.promotionId()) : coupon.promotionId() != null) return false;
            if (couponCode() != null ? !couponCode().equals(coupon.couponCode()) : coupon.couponCode() != null) return false;
            if (displayText() != null ? !displayText().equals(coupon.displayText()) : coupon.displayText() != null) return false;
            if (isActive() != coupon.isActive()) return false;
            if (hasBeenConsumed() != coupon.hasBeenConsumed()) return false;
            if (isDeleted() != coupon.isDeleted()) return false;
            return couponState() != null ? couponState().equals(coupon.couponState()) : coupon.couponState() == null;
        }

        /**
         * The nested expression is the usual 31-multiplier fold written inline, in the same order
         * as equals. With every string null, isActive true and the other flags false, the value is
         * 1 after isActive, then 31, 961 and finally 29791 after the three remaining fields.
         */
        @Override
        public int hashCode() {
            return ((((((((id() != null ? id().hashCode() : 0) * 31 + (mode() != null ? mode().hashCode() : 0)) * 31
                    + (promotionId() != null ? promotionId().hashCode() : 0)) * 31
                    + (couponCode() != null ? couponCode().hashCode() : 0)) * 31
                    + (displayText() != null ? displayText().hashCode() : 0)) * 31 + (isActive() ? 1 : 0)) * 31
                    + (hasBeenConsumed() ? 1 : 0)) * 31 + (isDeleted() ? 1 : 0)) * 31
                    + (couponState() != null ? couponState().hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Coupon{" +
                    "id=" + id +
                    ", mode=" + mode +
                    ", promotionId=" + promotionId +
                    ", couponCode=" + couponCode +
                    ", displayText=" + displayText +
                    ", isActive=" + isActive +
                    ", hasBeenConsumed=" + hasBeenConsumed +
                    ", isDeleted=" + isDeleted +
                    ", couponState=" + couponState +
                    "}";
        }

        @Nonnull
        public Coupon validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty())
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            return this;
        }

        @Override
        @Nonnull
        public CouponImpl newCopy() {
            return new CouponImpl(this);
        }

        /**
         * Every field is a string or a boolean, so plain assignment gives a copy that shares
         * nothing changeable with the source.
         */
        @Override
        public void copyFrom(@Nonnull Coupon coupon) {
            id = coupon.id();
            mode = coupon.mode();
            promotionId = coupon.promotionId();
            couponCode = coupon.couponCode();
            displayText = coupon.displayText();
            isActive = coupon.isActive();
            hasBeenConsumed = coupon.hasBeenConsumed();
            isDeleted = coupon.isDeleted();
            couponState = coupon.couponState();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Coupon instance) {
            return new Builder(instance);
        }

        /**
         * Setters write into the builder's single CouponImpl. build returns it after
         * applyDefaults, which changes nothing for coupons.
         */
        public static class Builder {
            private final CouponImpl instance;

            public Builder() {
                instance = new CouponImpl();
            }

            /**
             * Names the copying constructor builderFrom: in translated code. The builder starts
             * from a CouponImpl copy, not from the given coupon.
             */
            @ObjectiveCName("builderFrom:")

            public Builder(@Nonnull Coupon instance) {
                this.instance = new CouponImpl(instance);
            }

            @ObjectiveCName("id:")
            public Builder id(String id) {
                this.instance.setId(id);
                return this;
            }

            @ObjectiveCName("mode:")
            public Builder mode(String mode) {
                this.instance.setMode(mode);
                return this;
            }

            @ObjectiveCName("displayText:")
            public Builder displayText(String displayText) {
                this.instance.setDisplayText(displayText);
                return this;
            }

            @ObjectiveCName("promotionId:")
            public Builder promotionId(String promotionId) {
                this.instance.setPromotionId(promotionId);
                return this;
            }

            @ObjectiveCName("couponCode:")
            public Builder couponCode(String couponCode) {
                this.instance.setCouponCode(couponCode);
                return this;
            }

            @ObjectiveCName("couponState:")
            public Builder couponState(String couponState) {
                this.instance.setCouponState(couponState);
                return this;
            }

            @ObjectiveCName("isActive:")
            public Builder isActive(boolean isActive) {
                this.instance.setIsActive(isActive);
                return this;
            }

            @ObjectiveCName("isDeleted:")
            public Builder isDeleted(boolean isDeleted) {
                this.instance.setIsDeleted(isDeleted);
                return this;
            }

            @ObjectiveCName("hasBeenConsumed:")
            public Builder hasBeenConsumed(boolean hasBeenConsumed) {
                this.instance.setHasBeenConsumed(hasBeenConsumed);
                return this;
            }

            @Nonnull
            public CouponImpl build() {
                return this.instance.applyDefaults();
            }
        }

        /**
         * Coupons have no nonnull fields, so there is nothing to fill and the instance is returned
         * unchanged.
         */
        public CouponImpl applyDefaults() {
            return this;
        }
    }

    /**
     * Holds one payment: identifiers, an amount, audit strings, an address, a capture action, an
     * optional payment method and a status. copyFrom rebuilds the three nested objects into new
     * Impl instances and assigns the rest directly. A copied payment therefore shares no
     * changeable state with its source.
     */
    public static class PaymentImpl implements Payment, SCRATCHMutableCopyable<Payment> {
        String id;
        double amount;
        Address address;
        String billingAddressId;
        String created;
        String createdBy;
        String lastModified;
        String lastModifiedBy;
        PaymentCaptureAction paymentCaptureAction;
        /**
         * Nullable: a payment may have no method. copyFrom keeps that null instead of building an
         * empty PaymentMethodImpl.
         */
        @Nullable PaymentMethod paymentMethod;
        String paymentStatus;
        /**
         * A plain string that links the payment to a shipment. Nothing here checks it against the
         * cart's shipments, so it is copied and compared as text only.
         */
        String shipmentId;

        public PaymentImpl() {
        }

        public PaymentImpl(Payment payment) {
            this();
            copyFrom(payment);
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public double amount() {
            return amount;
        }

        /**
         * address
         */
        @Override
        public Address address() {
            return address;
        }

        @Override
        public String billingAddressId() {
            return billingAddressId;
        }

        @Override
        public String created() {
            return created;
        }

        @Override
        public String createdBy() {
            return createdBy;
        }

        @Override
        public String lastModified() {
            return lastModified;
        }

        @Override
        public String lastModifiedBy() {
            return lastModifiedBy;
        }

        @Override
        public PaymentCaptureAction paymentCaptureAction() {
            return paymentCaptureAction;
        }

        @Override
        @Nullable
        public PaymentMethod paymentMethod() {
            return paymentMethod;
        }

        @Override
        public String paymentStatus() {
            return paymentStatus;
        }

        @Override
        public String shipmentId() {
            return shipmentId;
        }

        @ObjectiveCName("setId:")
        public void setId(String val) {
            id = val;
        }

        @ObjectiveCName("setAmount:")
        public void setAmount(double val) {
            amount = val;
        }

        @ObjectiveCName("setAddress:")
        public void setAddress(Address val) {
            address = val;
        }

        @ObjectiveCName("setBillingAddressId:")
        public void setBillingAddressId(String val) {
            billingAddressId = val;
        }

        @ObjectiveCName("setCreated:")
        public void setCreated(String val) {
            created = val;
        }

        @ObjectiveCName("setCreatedBy:")
        public void setCreatedBy(String val) {
            createdBy = val;
        }

        @ObjectiveCName("setLastModified:")
        public void setLastModified(String val) {
            lastModified = val;
        }

        @ObjectiveCName("setLastModifiedBy:")
        public void setLastModifiedBy(String val) {
            lastModifiedBy = val;
        }

        @ObjectiveCName("setPaymentCaptureAction:")
        public void setPaymentCaptureAction(PaymentCaptureAction val) {
            paymentCaptureAction = val;
        }

        @ObjectiveCName("setPaymentMethod:")
        public void setPaymentMethod(@Nullable PaymentMethod val) {
            paymentMethod = val;
        }

        @ObjectiveCName("setPaymentStatus:")
        public void setPaymentStatus(String val) {
            paymentStatus = val;
        }

        @ObjectiveCName("setShipmentId:")
        public void setShipmentId(String val) {
            shipmentId = val;
        }

        /**
         * Checks all twelve fields in declaration order under the exact-class rule. The amount
         * uses Double.compare, so NaN matches NaN and 0.0 differs from -0.0.
         */
        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Payment payment = (Payment) o;

            if (id() != null ? !id().equals(payment.id()) : payment.id() != null) return false;
            if (Double.compare(amount(), payment.amount()) != 0) return false;
            if (address() != null ? !address().equals(payment.address()) : payment.address() != null) return false;
            if (billingAddressId() != null ? !billingAddressId().equals(payment.billingAddressId()) : payment.billingAddressId() != null) return false;
            if (created() != null ? !created().equals(payment.created()) : payment.created() != null) return false;
            if (createdBy() != null ? !createdBy().equals(payment.createdBy()) : payment.createdBy() != null) return false;
            if (lastModified() != null ? !lastModified().equals(payment.lastModified()) : payment.lastModified() != null) return false;
            if (lastModifiedBy() != null ? !lastModifiedBy().equals(payment.lastModifiedBy()) : payment.lastModifiedBy() != null) return false;
            if (paymentCaptureAction() != null ? !paymentCaptureAction().equals(payment.paymentCaptureAction()) : payment.paymentCaptureAction() != null) return false;
            if (paymentMethod() != null ? !paymentMethod().equals(payment.paymentMethod()) : payment.paymentMethod() != null) return false;
            if (paymentStatus() != null ? !paymentStatus().equals(payment.paymentStatus()) : payment.paymentStatus() != null) return false;
            return shipmentId() != null ? shipmentId().equals(payment.shipmentId()) : payment.shipmentId() == null;
        }

        /**
         * Seeds with id's hash, folds the amount's bits the way Double.hashCode does, and folds
         * the remaining fields with 31. A payment with every reference null and amount 0.0 hashes
         * to 0.
         */
        @Override
        public int hashCode() {
            int result;
            long temp;
            result = id() != null ? id().hashCode() : 0;
            temp = Double.doubleToLongBits(amount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (address() != null ? address().hashCode() : 0);
            result = 31 * result + (billingAddressId() != null ? billingAddressId().hashCode() : 0);
            result = 31 * result + (created() != null ? created().hashCode() : 0);
            result = 31 * result + (createdBy() != null ? createdBy().hashCode() : 0);
            result = 31 * result + (lastModified() != null ? lastModified().hashCode() : 0);
            result = 31 * result + (lastModifiedBy() != null ? lastModifiedBy().hashCode() : 0);
            result = 31 * result + (paymentCaptureAction() != null ? paymentCaptureAction().hashCode() : 0);
            result = 31 * result + (paymentMethod() != null ? paymentMethod().hashCode() : 0);
            result = 31 * result + (paymentStatus() != null ? paymentStatus().hashCode() : 0);
            result = 31 * result + (shipmentId() != null ? shipmentId().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Payment{" +
                    "id=" + id +
                    ", amount=" + amount +
                    ", address=" + address +
                    ", billingAddressId=" + billingAddressId +
                    ", created=" + created +
                    ", createdBy=" + createdBy +
                    ", lastModified=" + lastModified +
                    ", lastModifiedBy=" + lastModifiedBy +
                    ", paymentCaptureAction=" + paymentCaptureAction +
                    ", paymentMethod=" + paymentMethod +
                    ", paymentStatus=" + paymentStatus +
                    ", shipmentId=" + shipmentId +
                    "}";
        }

        @Nonnull
        public Payment validateNonnull() {
            List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty())
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            return this;
        }

        @Override
        @Nonnull
        public PaymentImpl newCopy() {
            return new PaymentImpl(this);
        }

        /**
         * Assigns numbers and strings directly. The address, capture action and payment method are
         * each rebuilt when present and left null otherwise.
         */
        @Override
        public void copyFrom(@Nonnull Payment payment) {
            id = payment.id();
            amount = payment.amount();
            address = payment.address() == null ? null : new AddressImpl(payment.address());
            billingAddressId = payment.billingAddressId();
            created = payment.created();
            createdBy = payment.createdBy();
            lastModified = payment.lastModified();
            lastModifiedBy = payment.lastModifiedBy();
            paymentCaptureAction = payment.paymentCaptureAction() == null ? null : new PaymentCaptureActionImpl(payment.paymentCaptureAction());
            // This ternary is written with != while the lines above use ==. Both forms keep null
            // as null and rebuild a present value.
            paymentMethod = payment.paymentMethod() != null ? new PaymentMethodImpl(payment.paymentMethod()) : null;
            paymentStatus = payment.paymentStatus();
            shipmentId = payment.shipmentId();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Payment instance) {
            return new Builder(instance);
        }

        public static class Builder {
            private final PaymentImpl instance;

            public Builder() {
                instance = new PaymentImpl();
            }

            @ObjectiveCName("builderFrom:")

            public Builder(@Nonnull Payment instance) {
                this.instance = new PaymentImpl(instance);
            }

            @ObjectiveCName("id:")
            public Builder id(String id) {
                this.instance.setId(id);
                return this;
            }

            @ObjectiveCName("amount:")
            public Builder amount(double amount) {
                this.instance.setAmount(amount);
                return this;
            }

            /**
             * Stores the given address object itself; only copyFrom rebuilds it into an
             * AddressImpl.
             */
            @ObjectiveCName("address:")
            public Builder address(Address address) {
                this.instance.setAddress(address);
                return this;
            }

            @ObjectiveCName("billingAddressId:")
            public Builder billingAddressId(String billingAddressId) {
                this.instance.setBillingAddressId(billingAddressId);
                return this;
            }

            @ObjectiveCName("created:")
            public Builder created(String created) {
                this.instance.setCreated(created);
                return this;
            }

            @ObjectiveCName("createdBy:")
            public Builder createdBy(String createdBy) {
                this.instance.setCreatedBy(createdBy);
                return this;
            }

            @ObjectiveCName("lastModified:")
            public Builder lastModified(String lastModified) {
                this.instance.setLastModified(lastModified);
                return this;
            }

            @ObjectiveCName("lastModifiedBy:")
            public Builder lastModifiedBy(String lastModifiedBy) {
                this.instance.setLastModifiedBy(lastModifiedBy);
                return this;
            }

            @ObjectiveCName("paymentCaptureAction:")
            public Builder paymentCaptureAction(PaymentCaptureAction paymentCaptureAction) {
                this.instance.setPaymentCaptureAction(paymentCaptureAction);
                return this;
            }

            @ObjectiveCName("paymentMethod:")
            public Builder paymentMethod(@Nullable PaymentMethod paymentMethod) {
                this.instance.setPaymentMethod(paymentMethod);
                return this;
            }

            @ObjectiveCName("paymentStatus:")
            public Builder paymentStatus(String paymentStatus) {
                this.instance.setPaymentStatus(paymentStatus);
                return this;
            }

            @ObjectiveCName("shipmentId:")
            public Builder shipmentId(String shipmentId) {
                this.instance.setShipmentId(shipmentId);
                return this;
            }

            @Nonnull
            public PaymentImpl build() {
                return this.instance.applyDefaults();
            }
        }

        /**
         * A payment has no nonnull fields, so build returns the instance exactly as the setters
         * left it.
         */
        public PaymentImpl applyDefaults() {
            return this;
        }

        /**
         * Holds how a payment is captured: a capture URL and a window mode, both strings. copyFrom
         * is two plain assignments, and the copy shares nothing changeable.
         */
        public static class PaymentCaptureActionImpl implements PaymentCaptureAction, SCRATCHMutableCopyable<PaymentCaptureAction> {
            String paymentCaptureUrl;
            String windowMode;

            public PaymentCaptureActionImpl() {
            }

            public PaymentCaptureActionImpl(PaymentCaptureAction paymentCaptureAction) {
                this();
                copyFrom(paymentCaptureAction);
            }

            @Override
            public String paymentCaptureUrl() {
                return paymentCaptureUrl;
            }

            @Override
            public String windowMode() {
                return windowMode;
            }

            @ObjectiveCName("setPaymentCaptureUrl:")
            public void setPaymentCaptureUrl(String val) {
                paymentCaptureUrl = val;
            }

            @ObjectiveCName("setWindowMode:")
            public void setWindowMode(String val) {
                windowMode = val;
            }

            @SuppressWarnings("SimplifiableIfStatement")
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                PaymentCaptureAction that = (PaymentCaptureAction) o;

                if (paymentCaptureUrl() != null ? !paymentCaptureUrl().equals(that.paymentCaptureUrl()) : that.paymentCaptureUrl() != null)
                    return false;
                return windowMode() != null ? windowMode().equals(that.windowMode()) : that.windowMode() == null;
            }

            /**
             * Seeds with the URL's hash. With only windowMode set, the result equals windowMode's
             * own hash, since 31 times 0 is 0.
             */
            @Override
            public int hashCode() {
                int result = paymentCaptureUrl() != null ? paymentCaptureUrl().hashCode() : 0;
                result = 31 * result + (windowMode() != null ? windowMode().hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "PaymentCaptureAction{" +
                        "paymentCaptureUrl=" + paymentCaptureUrl +
                        ", windowMode=" + windowMode +
                        "}";
            }

            @Nonnull
            public PaymentCaptureAction validateNonnull() {
                List<String> nullFields = new ArrayList<>();
                if (!nullFields.isEmpty())
                    throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
                return this;
            }

            @Override
            @Nonnull
            public PaymentCaptureActionImpl newCopy() {
                return new PaymentCaptureActionImpl(this);
            }

            /**
             * Two direct assignments; null values are copied as null.
             */
            @Override
            public void copyFrom(@Nonnull PaymentCaptureAction paymentCaptureAction) {
                paymentCaptureUrl = paymentCaptureAction.paymentCaptureUrl();
                windowMode = paymentCaptureAction.windowMode();
            }

            @Nonnull
            public static Builder builder() {
                return new Builder();
            }

            @Nonnull
            public static Builder builder(@Nonnull PaymentCaptureAction instance) {
                return new Builder(instance);
            }

            public static class Builder {
                private final PaymentCaptureActionImpl instance;

                public Builder() {
                    instance = new PaymentCaptureActionImpl();
                }

                @ObjectiveCName("builderFrom:")

                public Builder(@Nonnull PaymentCaptureAction instance) {
                    this.instance = new PaymentCaptureActionImpl(instance);
                }

                @ObjectiveCName("paymentCaptureUrl:")
                public Builder paymentCaptureUrl(String paymentCaptureUrl) {
                    this.instance.setPaymentCaptureUrl(paymentCaptureUrl);
                    return this;
                }

                @ObjectiveCName("windowMode:")
                public Builder windowMode(String windowMode) {
                    this.instance.setWindowMode(windowMode);
                    return this;
                }

                @Nonnull
                public PaymentCaptureActionImpl build() {
                    return this.instance.applyDefaults();
                }
            }

            public PaymentCaptureActionImpl applyDefaults() {
                return this;
            }
        }
    }

    /**
     * Mutable shipment model. Getters return the stored references and setters store what they are
     * given, so a list passed in or handed out is shared with the caller rather than copied.
     * This is a static nested class, so a ShipmentImpl instance holds no reference to an enclosing
     * CartImpl. Its line items are represented by LineItemDetailImpl; its fields can also be filled
     * through the nested Builder.
     */
    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {
        /**
         * The location and schedule strings are assigned directly by copyFrom and compared with
         * the null-aware test in equals.
         */
        String fulfillmentLocationId;
        String fulfillmentLocationType;
        String fulfillmentScheduleMode;
        /**
         * Nullable and not defaulted. copyFrom rebuilds a present method as a
         * FulfillmentMethodImpl from the carts package.
         */
        @Nullable FulfillmentMethod fulfillmentMethod;
        /**
         * Both scheduled-time strings are marked nonnull and are among the fields that
         * applyDefaults fills and validateNonnull checks. On a fresh or copied shipment they can
         * still be null.
         */
        @Nonnull String fulfillmentScheduledTimeBeginDate;
        @Nonnull String fulfillmentScheduledTimeEndDate;
        String fulfillmentScheduleReservationDate;
        String fulfillmentScheduleReservationNumber;
        String processingDate;
        String id;
        double discountAmount;
        double amount;
        double adjustmentAmount;
        /**
         * A free-text note kept as a plain string; it takes part in equals, hashCode and toString
         * like the other strings.
         */
        String adjustmentNote;
        String expectedDeliveryDate;
        double total;
        /**
         * copyFrom rebuilds the discount, tax and fee lists so that each entry becomes a new Impl
         * object. A null list stays null, because applyDefaults does not fill these three.
         */
        List<Discount> discounts;
        List<Tax> taxes;
        List<AdditionalFees> additionalFees;
        /**
         * Nullable. copyFrom rebuilds a present address as an AddressImpl and keeps null as null.
         */
        @Nullable Address address;
        String status;
        double taxTotal;
        double additionalFeeAmount;
        String trackingNumber;
        /**
         * The third nonnull field. applyDefaults fills it when it is null, while copyFrom keeps a
         * null list as null.
         */
        @Nonnull List<LineItemDetail> lineItems;

        /**
         * Runs the empty constructor and then copyFrom, with no defaults applied.
         */
        public ShipmentImpl(Shipment original) {
            this();
            copyFrom(original);
        }

        /**
         * Package-private, so code outside this package gets shipments from the Builder or the
         * copy constructor.
         */
        ShipmentImpl() {

        }

        @Override
        public String fulfillmentLocationId() {
            return this.fulfillmentLocationId;
        }

        @Override
        public String fulfillmentLocationType() {
            return this.fulfillmentLocationType;
        }

        @Override
        public String fulfillmentScheduleMode() {
            return this.fulfillmentScheduleMode;
        }

        @Override
        public @Nullable FulfillmentMethod fulfillmentMethod() {
            return this.fulfillmentMethod;
        }

        @Override
        public @Nonnull String fulfillmentScheduledTimeBeginDate() {
            return this.fulfillmentScheduledTimeBeginDate;
        }

        @Override
        public @Nonnull String fulfillmentScheduledTimeEndDate() {
            return this.fulfillmentScheduledTimeEndDate;
        }

        @Override
        public String fulfillmentScheduleReservationDate() {
            return this.fulfillmentScheduleReservationDate;
        }

        @Override
        public String fulfillmentScheduleReservationNumber() {
            return this.fulfillmentScheduleReservationNumber;
        }

        @Override
        public String processingDate() {
            return this.processingDate;
        }

        @Override
        public String id() {
            return this.id;
        }

        @Override
        public double discountAmount() {
            return this.discountAmount;
        }

        @Override
        public double amount() {
            return this.amount;
        }

        @Override
        public double adjustmentAmount() {
            return this.adjustmentAmount;
        }

        @Override
        public String adjustmentNote() {
            return this.adjustmentNote;
        }

        @Override
        public String expectedDeliveryDate() {
            return this.expectedDeliveryDate;
        }

        @Override
        public double total() {
            return this.total;
        }

        @Override
        public List<Discount> discounts() {
            return this.discounts;
        }

        @Override
        public List<Tax> taxes() {
            return this.taxes;
        }

        @Override
        public List<AdditionalFees> additionalFees() {
            return this.additionalFees;
        }

        @Override
        public @Nullable Address address() {
            return this.address;
        }

        @Override
        public String status() {
            return this.status;
        }

        @Override
        public double taxTotal() {
            return this.taxTotal;
        }

        @Override
        public double additionalFeeAmount() {
            return this.additionalFeeAmount;
        }

        @Override
        public String trackingNumber() {
            return this.trackingNumber;
        }

        @Override
        public @Nonnull List<LineItemDetail> lineItems() {
            return this.lineItems;
        }

        @ObjectiveCName("setFulfillmentLocationId:")
        public void setFulfillmentLocationId(String fulfillmentLocationId) {
            this.fulfillmentLocationId = fulfillmentLocationId;
        }

        @ObjectiveCName("setFulfillmentLocationType:")
        public void setFulfillmentLocationType(String fulfillmentLocationType) {
            this.fulfillmentLocationType = fulfillmentLocationType;
        }

        @ObjectiveCName("setFulfillmentScheduleMode:")
        public void setFulfillmentScheduleMode(String fulfillmentScheduleMode) {
            this.fulfillmentScheduleMode = fulfillmentScheduleMode;
        }

        @ObjectiveCName("setFulfillmentMethod:")
        public void setFulfillmentMethod(@Nullable FulfillmentMethod fulfillmentMethod) {
            this.fulfillmentMethod = fulfillmentMethod;
        }

        @ObjectiveCName("setFulfillmentScheduledTimeBeginDate:")
        public void setFulfillmentScheduledTimeBeginDate(@Nonnull String fulfillmentScheduledTimeBeginDate) {
            this.fulfillmentScheduledTimeBeginDate = fulfillmentScheduledTimeBeginDate;
        }

        @ObjectiveCName("setFulfillmentScheduledTimeEndDate:")
        public void setFulfillmentScheduledTimeEndDate(@Nonnull String fulfillmentScheduledTimeEndDate) {
            this.fulfillmentScheduledTimeEndDate = fulfillmentScheduledTimeEndDate;
        }

        @ObjectiveCName("setFulfillmentScheduleReservationDate:")
        public void setFulfillmentScheduleReservationDate(String fulfillmentScheduleReservationDate) {
            this.fulfillmentScheduleReservationDate = fulfillmentScheduleReservationDate;
        }

        @ObjectiveCName("setFulfillmentScheduleReservationNumber:")
        public void setFulfillmentScheduleReservationNumber(String fulfillmentScheduleReservationNumber) {
            this.fulfillmentScheduleReservationNumber = fulfillmentScheduleReservationNumber;
        }

        @ObjectiveCName("setProcessingDate:")
        public void setProcessingDate(String processingDate) {
            this.processingDate = processingDate;
        }

        @ObjectiveCName("setId:")
        public void setId(String id) {
            this.id = id;
        }

        @ObjectiveCName("setDiscountAmount:")
        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        @ObjectiveCName("setAmount:")
        public void setAmount(double amount) {
            this.amount = amount;
        }

        @ObjectiveCName("setAdjustmentAmount:")
        public void setAdjustmentAmount(double adjustmentAmount) {
            this.adjustmentAmount = adjustmentAmount;
        }

        @ObjectiveCName("setAdjustmentNote:")
        public void setAdjustmentNote(String adjustmentNote) {
            this.adjustmentNote = adjustmentNote;
        }

        @ObjectiveCName("setExpectedDeliveryDate:")
        public void setExpectedDeliveryDate(String expectedDeliveryDate) {
            this.expectedDeliveryDate = expectedDeliveryDate;
        }

        @ObjectiveCName("setTotal:")
        public void setTotal(double total) {
            this.total = total;
        }

        /**
         * Stores the caller's list itself, so later edits to that list show up in this shipment.
         */
        @ObjectiveCName("setDiscounts:")
        public void setDiscounts(List<Discount> discounts) {
            this.discounts = discounts;
        }

        @ObjectiveCName("setTaxes:")
        public void setTaxes(List<Tax> taxes) {
            this.taxes = taxes;
        }

        @ObjectiveCName("setAdditionalFees:")
        public void setAdditionalFees(List<AdditionalFees> additionalFees) {
            this.additionalFees = additionalFees;
        }

        @ObjectiveCName("setAddress:")
        public void setAddress(@Nullable Address address) {
            this.address = address;
        }

        @ObjectiveCName("setStatus:")
        public void setStatus(String status) {
            this.status = status;
        }

        @ObjectiveCName("setTaxTotal:")
        public void setTaxTotal(double taxTotal) {
            this.taxTotal = taxTotal;
        }

        @ObjectiveCName("setAdditionalFeeAmount:")
        public void setAdditionalFeeAmount(double additionalFeeAmount) {
            this.additionalFeeAmount = additionalFeeAmount;
        }

        @ObjectiveCName("setTrackingNumber:")
        public void setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
        }

        /**
         * Stores the caller's list as given, null included. A null stored here is replaced only if
         * build runs applyDefaults afterward.
         */
        @ObjectiveCName("setLineItems:")
        public void setLineItems(@Nonnull List<LineItemDetail> lineItems) {
            this.lineItems = lineItems;
        }

        /**
         * Checks every field in declaration order under the exact-class rule: strings and objects
         * with the null-aware test, doubles with Double.compare. Lists compare element by element,
         * so line items, taxes, discounts and fees must match in content and order.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Shipment other = (Shipment) o;
            if (fulfillmentLocationId() != null ? !fulfillmentLocationId().equals(other.fulfillmentLocationId()) : other.fulfillmentLocationId() != null) {
                return false;
            }
            if (fulfillmentLocationType() != null ? !fulfillmentLocationType().equals(other.fulfillmentLocationType()) : other.fulfillmentLocationType() != null) {
                return false;
            }
            if (fulfillmentScheduleMode() != null ? !fulfillmentScheduleMode().equals(other.fulfillmentScheduleMode()) : other.fulfillmentScheduleMode() != null) {
                return false;
            }
            if (fulfillmentMethod() != null ? !fulfillmentMethod().equals(other.fulfillmentMethod()) : other.fulfillmentMethod() != null) {
                return false;
            }
            // The nonnull date fields still get the null-aware test, because a shipment that
            // skipped applyDefaults may hold null there.
            if (fulfillmentScheduledTimeBeginDate() != null ? !fulfillmentScheduledTimeBeginDate().equals(other.fulfillmentScheduledTimeBeginDate()) : other.fulfillmentScheduledTimeBeginDate() != null) {
                return false;
            }
            if (fulfillmentScheduledTimeEndDate() != null ? !fulfillmentScheduledTimeEndDate().equals(other.fulfillmentScheduledTimeEndDate()) : other.fulfillmentScheduledTimeEndDate() != null) {
                return false;
            }
            if (fulfillmentScheduleReservationDate() != null ? !fulfillmentScheduleReservationDate().equals(other.fulfillmentScheduleReservationDate()) : other.fulfillmentScheduleReservationDate() != null) {
                return false;
            }
            if (fulfillmentScheduleReservationNumber() != null ? !fulfillmentScheduleReservationNumber().equals(other.fulfillmentScheduleReservationNumber()) : other.fulfillmentScheduleReservationNumber() != null) {
                return false;
            }
            if (processingDate() != null ? !processingDate().equals(other.processingDate()) : other.processingDate() != null) {
                return false;
            }
            if (id() != null ? !id().equals(other.id()) : other.id() != null) {
                return false;
            }
            if (Double.compare(discountAmount(), other.discountAmount()) != 0) {
                return false;
            }
            if (Double.compare(amount(), other.amount()) != 0) {
                return false;
            }
            if (Double.compare(adjustmentAmount(), other.adjustmentAmount()) != 0) {
                return false;
            }
            if (adjustmentNote() != null ? !adjustmentNote().equals(other.adjustmentNote()) : other.adjustmentNote() != null) {
                return false;
            }
            if (expectedDeliveryDate() != null ? !expectedDeliveryDate().equals(other.expectedDeliveryDate()) : other.expectedDeliveryDate() != null) {
                return false;
            }
            if (Double.compare(total(), other.total()) != 0) {
                return false;
            }
            if (discounts() != null ? !discounts().equals(other.discounts()) : other.discounts() != null) {
                return false;
            }
            if (taxes() != null ? !taxes().equals(other.taxes()) : other.taxes() != null) {
                return false;
            }
            if (additionalFees() != null ? !additionalFees().equals(other.additionalFees()) : other.additionalFees() != null) {
                return false;
            }
            if (address() != null ? !address().equals(other.address()) : other.address() != null) {
                return false;
            }
            if (status() != null ? !status().equals(other.status()) : other.status() != null) {
                return false;
            }
            if (Double.compare(taxTotal(), other.taxTotal()) != 0) {
                return false;
            }
            if (Double.compare(additionalFeeAmount(), other.additionalFeeAmount()) != 0) {
                return false;
            }
            if (trackingNumber() != null ? !trackingNumber().equals(other.trackingNumber()) : other.trackingNumber() != null) {
                return false;
            }
            return lineItems() != null ? lineItems().equals(other.lineItems()) : other.lineItems() == null;
        }

        /**
         * Starts from 0 and folds every field in the same order as equals. Doubles go through
         * doubleToLongBits and the high-low xor, so an amount of 1.0 contributes 1072693248 before
         * the next multiplication.
         */
        @Override
        public int hashCode() {
            int result = 0;
            long temp;
            result = 31 * result + (fulfillmentLocationId() != null ? fulfillmentLocationId().hashCode() : 0);
            result = 31 * result + (fulfillmentLocationType() != null ? fulfillmentLocationType().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleMode() != null ? fulfillmentScheduleMode().hashCode() : 0);
            result = 31 * result + (fulfillmentMethod() != null ? fulfillmentMethod().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduledTimeBeginDate() != null ? fulfillmentScheduledTimeBeginDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduledTimeEndDate() != null ? fulfillmentScheduledTimeEndDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleReservationDate() != null ? fulfillmentScheduleReservationDate().hashCode() : 0);
            result = 31 * result + (fulfillmentScheduleReservationNumber() != null ? fulfillmentScheduleReservationNumber().hashCode() : 0);
            result = 31 * result + (processingDate() != null ? processingDate().hashCode() : 0);
            result = 31 * result + (id() != null ? id().hashCode() : 0);
            temp = Double.doubleToLongBits(discountAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(amount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(adjustmentAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (adjustmentNote() != null ? adjustmentNote().hashCode() : 0);
            result = 31 * result + (expectedDeliveryDate() != null ? expectedDeliveryDate().hashCode() : 0);
            temp = Double.doubleToLongBits(total());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (discounts() != null ? discounts().hashCode() : 0);
            result = 31 * result + (taxes() != null ? taxes().hashCode() : 0);
            result = 31 * result + (additionalFees() != null ? additionalFees().hashCode() : 0);
            result = 31 * result + (address() != null ? address().hashCode() : 0);
            result = 31 * result + (status() != null ? status().hashCode() : 0);
            temp = Double.doubleToLongBits(taxTotal());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(additionalFeeAmount());
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (trackingNumber() != null ? trackingNumber().hashCode() : 0);
            result = 31 * result + (lineItems() != null ? lineItems().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Shipment{"
                    + "fulfillmentLocationId=" + fulfillmentLocationId
                    + ", fulfillmentLocationType=" + fulfillmentLocationType
                    + ", fulfillmentScheduleMode=" + fulfillmentScheduleMode
                    + ", fulfillmentMethod=" + fulfillmentMethod
                    + ", fulfillmentScheduledTimeBeginDate=" + fulfillmentScheduledTimeBeginDate
                    + ", fulfillmentScheduledTimeEndDate=" + fulfillmentScheduledTimeEndDate
                    + ", fulfillmentScheduleReservationDate=" + fulfillmentScheduleReservationDate
                    + ", fulfillmentScheduleReservationNumber=" + fulfillmentScheduleReservationNumber
                    + ", processingDate=" + processingDate
                    + ", id=" + id
                    + ", discountAmount=" + discountAmount
                    + ", amount=" + amount
                    + ", adjustmentAmount=" + adjustmentAmount
                    + ", adjustmentNote=" + adjustmentNote
                    + ", expectedDeliveryDate=" + expectedDeliveryDate
                    + ", total=" + total
                    + ", discounts=" + discounts
                    + ", taxes=" + taxes
                    + ", additionalFees=" + additionalFees
                    + ", address=" + address
                    + ", status=" + status
                    + ", taxTotal=" + taxTotal
                    + ", additionalFeeAmount=" + additionalFeeAmount
                    + ", trackingNumber=" + trackingNumber
                    + ", lineItems=" + lineItems
                    + "}";
        }

        /**
         * Collects the name of each null nonnull field, in the order begin date, end date, line
         * items, and throws one IllegalStateException naming them all. When none is null it
         * returns this. The raw List only ever holds these strings.
         */
        public @Nonnull Shipment validateNonnull() {
            List missingFields = new ArrayList<>();
            if (fulfillmentScheduledTimeBeginDate() == null) {
                missingFields.add("fulfillmentScheduledTimeBeginDate");
            }
            if (fulfillmentScheduledTimeEndDate() == null) {
                missingFields.add("fulfillmentScheduledTimeEndDate");
            }
            if (lineItems() == null) {
                missingFields.add("lineItems");
            }
            if (!missingFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingFields, ", "));
            }
            return this;
        }

        // Fills the nonnull fields that are still null with empty values.
        public ShipmentImpl applyDefaults() {
            // Tests exactly the three fields that validateNonnull reports on, so the two methods
            // agree on what is required. Each fill uses a fresh attribute map and provider.
            if (fulfillmentScheduledTimeBeginDate() == null) {
                Map params = SCRATCHMapBuilder.builder().build();
                setFulfillmentScheduledTimeBeginDate(new SCRATCHDefaultProviderEmptyString().provide(String.class, params));
            }
            if (fulfillmentScheduledTimeEndDate() == null) {
                Map params = SCRATCHMapBuilder.builder().build();
                setFulfillmentScheduledTimeEndDate(new SCRATCHDefaultProviderEmptyString().provide(String.class, params));
            }
            if (lineItems() == null) {
                Map params = SCRATCHMapBuilder.builder().build();
                setLineItems(new SCRATCHDefaultProviderEmptyList().provide(List.class, params));
            }
            // Returns this, like the cart's applyDefaults, so ShipmentImpl.Builder.build returns
            // the builder's own instance.
            return this;
        }

        @Override
        public @Nonnull ShipmentImpl newCopy() {
            return new ShipmentImpl(this);
        }

        /**
         * Rebuilds the discount list: null stays null, order and null entries are kept, and each
         * other entry becomes a new DiscountImpl.
         */
        private List<Discount> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(List<Discount> original) {
            if (original == null) {
                return null;
            }
            List<Discount> copies = new ArrayList<>();
            for (Discount discount : original) {
                copies.add(discount == null ? null : new DiscountImpl(discount));
            }
            return copies;
        }

        /**
         * Same scheme for taxes: each non-null entry becomes a TaxImpl, which also copies its list
         * of line item ids.
         */
        private List<Tax> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Tax_(List<Tax> original) {
            if (original == null) {
                return null;
            }
            List<Tax> copies = new ArrayList<>();
            for (Tax tax : original) {
                copies.add(tax == null ? null : new TaxImpl(tax));
            }
            return copies;
        }

        /**
         * Same scheme for fees: each non-null entry becomes an AdditionalFeesImpl, which rebuilds
         * its display name.
         */
        private List<AdditionalFees> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(List<AdditionalFees> original) {
            if (original == null) {
                return null;
            }
            List<AdditionalFees> copies = new ArrayList<>();
            for (AdditionalFees fees : original) {
                copies.add(fees == null ? null : new AdditionalFeesImpl(fees));
            }
            return copies;
        }

        /**
         * Each non-null line item becomes a LineItemDetailImpl, whose own copyFrom rebuilds its
         * discounts, fees, product summary and property bag.
         */
        private List<LineItemDetail> deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(List<LineItemDetail> original) {
            if (original == null) {
                return null;
            }
            List<LineItemDetail> copies = new ArrayList<>();
            for (LineItemDetail detail : original) {
                copies.add(detail == null ? null : new LineItemDetailImpl(detail));
            }
            return copies;
        }

        /**
         * Overwrites every field. Strings and doubles are assigned directly, the fulfillment
         * method and the address are rebuilt when present, and the four lists are rebuilt. This
         * shipment therefore keeps no reference to any list or Impl-built nested object of other.
         */
        @Override
        public void copyFrom(@Nonnull Shipment other) {
            fulfillmentLocationId = other.fulfillmentLocationId();
            fulfillmentLocationType = other.fulfillmentLocationType();
            fulfillmentScheduleMode = other.fulfillmentScheduleMode();
            fulfillmentMethod = other.fulfillmentMethod() == null ? null : new FulfillmentMethodImpl(other.fulfillmentMethod());
            // Copied as is, null included, because copyFrom applies no defaults to the nonnull
            // fields.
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
            // A present address becomes a new AddressImpl; a null address stays null.
            address =other.address() != null ? new AddressImpl(other.address()) : null;
            status =other.status();
            taxTotal =other.taxTotal();
            additionalFeeAmount =other.additionalFeeAmount();
            trackingNumber = other.trackingNumber();
            // A null line item list stays null here. Only applyDefaults, which copyFrom does not
            // call, would fill it.
            lineItems = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_LineItemDetail_(other.lineItems());
        }

        @Nonnull
        public static ShipmentImpl.Builder builder() {
            return new ShipmentImpl.Builder();
        }

        @Nonnull
        public static ShipmentImpl.Builder builder(@Nonnull Shipment other) {
            return new ShipmentImpl.Builder(other);
        }

    /**
     * Holds one tax entry: a code, a display name, ids, two shipping flags, the ids of the line
     * items it covers, a percentage and two amounts. Its Builder writes the package-private fields
     * directly instead of calling setters. None of its fields is nonnull, so applyDefaults returns
     * the instance as it is.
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
        /**
         * A nullable list of strings. copyFrom copies it into a new list, and the builder's
         * addLineItemIdsElement always replaces it with a new list.
         */
        @Nullable
        List<String> lineItemIds;
        double percentage;
        double taxAmount;
        @Nullable
        String taxCategoryId;
        @Nullable
        String taxForShipmentId;
        double taxTotal;

        public TaxImpl() {
        }

        public TaxImpl(Tax other) {
            this();
            copyFrom(other);
        }

        /**
         * Copies the ids into a new ArrayList in the same order, nulls included. Strings are
         * immutable, so no element needs rebuilding. A null list yields null.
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
         * Assigns strings, flags and doubles directly, rebuilds the display name as a
         * LocalizableStringImpl when present, and copies the id list. The copy therefore shares no
         * list or nested object with other.
         */
        @Override
        public void copyFrom(@Nonnull Tax other) {
            code = other.code();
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

        /**
         * Returns the stored list itself, so a caller that edits it changes this tax.
         */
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
         * Checks all eleven fields under the exact-class rule. For the doubles, the other tax's
         * value is passed to Double.compare first. That only flips the sign of a mismatch, so the
         * test against zero gives the same result.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Tax tax = (Tax) o;

            if (code() != null ? !code().equals(tax.code()) : tax.code() != null) return false;
            if (displayName() != null ? !displayName().equals(tax.displayName()) : tax.displayName() != null)
                return false;
            if (id() != null ? !id().equals(tax.id()) : tax.id() != null) return false;
            if (isShippingFeeTax() != tax.isShippingFeeTax()) return false;
            if (isShippingTax() != tax.isShippingTax()) return false;
            if (lineItemIds() != null ? !lineItemIds().equals(tax.lineItemIds()) : tax.lineItemIds() != null)
                return false;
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
         * Folds from 0 in the same order as equals. With only isShippingTax true and every other
         * field null or 0.0, the value is 1 after that flag. Each of the six later fields
         * contributes 0 and multiplies the value by 31, ending at 887503681.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (code() != null ? code().hashCode() : 0);
            result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
            result = 31 * result + (id() != null ? id().hashCode() : 0);
            result = 31 * result + (isShippingFeeTax() ? 1 : 0);
            result = 31 * result + (isShippingTax() ? 1 : 0);
            result = 31 * result + (lineItemIds() != null ? lineItemIds().hashCode() : 0);
            long temp;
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

        @Nonnull
        public Tax validateNonnull() {
            List<String> missingValues = new ArrayList<>();
            if (!missingValues.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingValues, ", "));
            }

            return this;
        }

        public TaxImpl applyDefaults() {
            return this;
        }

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
                // Starts from a TaxImpl copy of other, so the builder never writes into other
                // itself.
                instance = new TaxImpl(other);
            }

            @ObjectiveCName("code:")
            public Builder code(@Nullable String code) {
                // Writes the field directly instead of calling setCode. The effect is the same,
                // since the setter only assigns.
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

            @ObjectiveCName("lineItemIds:")
            public Builder lineItemIds(@Nullable List<String> lineItemIds) {
                // Stores the caller's list itself. A later addLineItemIdsElement call leaves that
                // list untouched and switches the tax to a new list.
                instance.lineItemIds = lineItemIds;
                return this;
            }

            /**
             * Builds a new list from the current ids plus element and stores it, so a list passed
             * in earlier is not changed. Starting from null and adding a and then b gives [a],
             * then a new list [a, b]. Each call copies the whole list again.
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

            @Nonnull
            public TaxImpl build() {
                return instance.applyDefaults();
            }
        }
    }

        /**
         * Holds one discount: an amount plus campaign, description, id, level, promotion and
         * related-object strings, all nullable. Every field is a double or a string, so copyFrom
         * is plain assignment and the copy shares nothing changeable with its source.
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

            public DiscountImpl() {
            }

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
             * Checks the amount first with Double.compare, then the eight strings with the
             * null-aware test, under the exact-class rule.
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
             * Starts from 0, folds the amount's bits, then folds the eight strings. A discount
             * with amount 0.0 and every string null hashes to 0.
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

            @Nonnull
            public Discount validateNonnull() {
                List<String> missingValues = new ArrayList<>();
                if (!missingValues.isEmpty()) {
                    throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(missingValues, ", "));
                }

                return this;
            }

            public DiscountImpl applyDefaults() {
                return this;
            }

            @Override
            @Nonnull
            public DiscountImpl newCopy() {
                return new DiscountImpl(this);
            }

            /**
             * Nine direct assignments. Nulls are copied as nulls, and no defaults are applied.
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

            @Nonnull
            public static DiscountImpl.Builder builder(@Nonnull Discount other) {
                return new DiscountImpl.Builder(other);
            }

            /**
             * Fluent builder for Discount
             */
            public static class Builder {
                /**
                 * The single DiscountImpl this builder fills. Its methods assign the
                 * package-private fields directly, and build returns this same object.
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

                @Nonnull
                public DiscountImpl build() {
                    return instance.applyDefaults();
                }
            }
        }

        /**
         * Holds one additional fee: an amount, a description, a calculation rule, a localizable
         * display name, an id, a name and a taxable flag. copyFrom rebuilds only the display name,
         * the one field that is neither a string nor a primitive.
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

            /**
             * The fields are declared after the accessors, which Java allows. None has an
             * initializer, so they start at their zero values like those of the other types.
             */
            double amount;
            String description;
            String calculationRule;
            LocalizableString displayName;
            String id;
            String name;
            boolean taxable;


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



            public AdditionalFeesImpl(AdditionalFees additionalFees) {
                this();
                copyFrom(additionalFees);
            }

            public AdditionalFeesImpl() {
            }

            /**
             * Checks all seven fields under the exact-class rule. Most string tests call equals on
             * the other fee's value rather than on this one's. String.equals is symmetric, so the
             * outcome is the same either way.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                AdditionalFees that = (AdditionalFees) o;

                if (Double.compare(that.amount(), amount()) != 0) return false;
                if (that.description() != null ? !that.description().equals(description()) : description() != null) return false;
                if (that.calculationRule() != null ? !that.calculationRule().equals(calculationRule()) : calculationRule() != null) return false;
                // The display name is tested from this side, with the same null-aware pattern, so
                // its own equals decides.
                if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
                if (that.id() != null ? !that.id().equals(id()) : id() != null) return false;
                if (that.name() != null ? !that.name().equals(name()) : name() != null) return false;
                return that.taxable() == taxable();
            }

            /**
             * Seeds with the amount's folded bits instead of 0, then folds the other six fields
             * with 31. With amount 0.0, every string and the display name null, and taxable true,
             * every earlier step gives 0 and the final step gives 1.
             */
            @Override
            public int hashCode() {
                int result;
                long temp;
                temp = Double.doubleToLongBits(amount());
                result = (int) (temp ^ (temp >>> 32));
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
                // A present display name becomes a new LocalizableStringImpl, so the copy does not
                // share it. A null name stays null.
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

            public CartImpl.ShipmentImpl.AdditionalFeesImpl applyDefaults() {
                return this;
            }

        }

        /**
         * Mutable value object for one line item. The same rule holds as for AdditionalFeesImpl:
         * every field must appear in equals, hashCode and toString, in matching order. Numeric
         * fields default to 0 and the boolean to false until set. Copies rebuild the nested lists,
         * the product summary and the property bag. Its list fields accept null, and the Builder's
         * add...Element methods treat a null list as empty.
         */
        public static class LineItemDetailImpl implements LineItemDetail, SCRATCHMutableCopyable<LineItemDetail> {

            /**
             * Identifier and text fields are assigned directly by copyFrom and compared with the
             * null-aware test in equals.
             */
            String catalogId;
            /**
             * Prices and totals are doubles compared with Double.compare and hashed through their
             * bits, so 0.0 and -0.0 count as different prices.
             */
            double defaultListPrice;
            double listPrice;
            double currentPrice;
            /**
             * copyFrom rebuilds this as a ProductSummaryImpl when present. The setter and the
             * builder store the given object itself.
             */
            ProductSummary productSummary;
            /**
             * An int. equals compares it with != and hashCode adds it directly. A placed quantity
             * of 2 adds 2 before the next multiplication.
             */
            int placedQuantity;
            /**
             * A plain string that links the item to a shipment. Nothing here checks it against the
             * enclosing shipment's id.
             */
            String shipmentId;
            double discountAmount;
            double total;
            String sku;
            double totalWithoutDiscount;
            String status;
            /**
             * Declared with the qualified Shipment.Discount type. Its deep copy turns each
             * non-null entry into a DiscountImpl.
             */
            List<Shipment.Discount> discounts;
            List<AdditionalFees> additionalFees;
            double additionalFeeAmount;
            String productId;
            /**
             * A primitive flag that adds 1 or 0 to the hash and is compared with != in equals.
             */
            boolean giftWrap;
            String giftMessage;
            /**
             * A second int, kept apart from placedQuantity. Both are compared and hashed on their
             * own, so items that differ in either one are unequal.
             */
            int quantity;
            String variantId;
            double placedPrice;
            String id;
            /**
             * copyFrom rebuilds this as a LineItemPropertyBagImpl when present, and keeps null as
             * null.
             */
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



            public LineItemDetailImpl(LineItemDetail lineItemDetail) {
                this();
                copyFrom(lineItemDetail);
            }

            public LineItemDetailImpl() {
            }

            /**
             * Checks all 23 fields under the exact-class rule and returns false at the first
             * mismatch. Most string tests call equals on the other item's value, which gives the
             * same answer as calling it on this one's.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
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
                // Returns true only when the property bags match: the inner expression is true on
                // a mismatch, and the outer ! turns that into false.
                return !(propertyBag() != null ? !propertyBag().equals(that.propertyBag()) : that.propertyBag() != null);

            }

            /**
             * Seeds with catalogId's hash and folds the remaining 22 fields in the same order as
             * equals. Doubles go through their folded bits, the two ints are added directly, and
             * giftWrap adds 1 or 0.
             */
            @Override
            public int hashCode() {
                int result;
                long temp;
                result = catalogId() != null ? catalogId().hashCode() : 0;
                temp = Double.doubleToLongBits(defaultListPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(listPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(currentPrice());
                result = 31 * result + (int) (temp ^ (temp >>> 32));
                result = 31 * result + (productSummary() != null ? productSummary().hashCode() : 0);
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
             * ShipmentImpl has a private method with the same name, but it is an instance method
             * and this static nested class has no ShipmentImpl to call it on, so it keeps its own.
             * Null stays null, order and null entries are kept, and each other discount becomes a
             * new DiscountImpl.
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
             * Same scheme for fees. Each non-null entry becomes an AdditionalFeesImpl, whose
             * copyFrom rebuilds its display name.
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
            
            /**
             * Holds a line item's extras: customer, scope and note strings, product display data,
             * a category, three BooleanAttribute flags and an IntegerAttribute floor plan order.
             * copyFrom assigns the strings and rebuilds each attribute as a new
             * BooleanAttributeImpl or IntegerAttributeImpl when present, keeping nulls as null.
             */
            public static class LineItemPropertyBagImpl implements LineItemPropertyBag, SCRATCHMutableCopyable<Cart.Shipment.LineItemDetail.LineItemPropertyBag> {
                String customerId;
                String scope;
                String substitution;
                String customerNote;
                String cartName;
                String primaryParentCategoryId;
                /**
                 * These flags are wrapper objects rather than primitive booleans, so each of them
                 * can be null. equals compares them with the null-aware test.
                 */
                BooleanAttribute isAgeVerificationRequired;
                BooleanAttribute includeCustomProductAttributes;
                String fullDisplayName;
                String productImageFile;
                String productPlanogramCategory;
                BooleanAttribute isWeightedProduct;
                String productBrandName;
                String productAdditionalInformation;
                String productSize;
                /**
                 * Also a wrapper object, so it can be null. copyFrom rebuilds it as an
                 * IntegerAttributeImpl only when it is present.
                 */
                IntegerAttribute floorPlanOrder;
                String categoryId;
                String categoryDisplayName;
                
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
                
                /**
                 * Checks all 18 fields in declaration order under the exact-class rule. The
                 * attribute wrappers are compared with their own equals.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    
                    LineItemPropertyBag that = (LineItemPropertyBag) o;
                    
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
                
                /**
                 * Seeds with customerId's hash and folds the other 17 fields with 31, in the same
                 * order as equals.
                 */
                @Override
                public int hashCode() {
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
                    final List<String> nullFieldNames = new ArrayList<>();
                    
                    if (!nullFieldNames.isEmpty()) {
                        throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFieldNames, ", "));
                    }
                    
                    return this;
                }
                
                @Override
                @Nonnull
                public LineItemPropertyBagImpl newCopy() {
                    return new LineItemPropertyBagImpl(this);
                }
                
                /**
                 * Assigns the strings and rebuilds the four attribute objects, so no wrapper is
                 * shared with the source. A null wrapper stays null.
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
                
                public LineItemPropertyBagImpl applyDefaults() {
                    return this;
                }
                
                public static class Builder {
                    private final LineItemPropertyBagImpl instance;
                    
                    public Builder() {
                        instance = new LineItemPropertyBagImpl();
                    }
                    
                    @ObjectiveCName("builderFrom:")
                    public Builder(@Nonnull LineItemPropertyBag fromInstance) {
                        instance = new LineItemPropertyBagImpl(fromInstance);
                    }
                    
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
                        return instance.applyDefaults();
                    }
                }
            }
            
            /**
             * Assigns all 23 fields, in an order that differs from the declarations but leaves
             * none out. Numbers, the flag and strings are assigned directly. The two lists, the
             * product summary and the property bag are rebuilt.
             */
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
                this.discounts = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_Discount_(instance.discounts());
                this.additionalFees = deepCopyjava_util_List_com_pelranex_model_Cart_Shipment_AdditionalFees_(instance.additionalFees());
                // A present summary becomes a new ProductSummaryImpl, which also rebuilds its own
                // bag.
                this.productSummary = instance.productSummary() != null ? new ProductSummaryImpl(instance.productSummary()) : null;
                // A present bag becomes a new LineItemPropertyBagImpl with rebuilt attribute
                // wrappers.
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
             * No field of a line item is marked nonnull, so build returns the instance with
             * exactly the values that were set.
             */
            public LineItemDetailImpl applyDefaults() {
                return this;
            }

            /**
             * Holds a product's display name and a ProductSummaryPropertyBag with its image,
             * planogram, weight flag, brand, extra information and size. copyFrom keeps the name
             * and rebuilds the bag as a new ProductSummaryPropertyBagImpl when it is present.
             */
            public static class ProductSummaryImpl implements ProductSummary, SCRATCHMutableCopyable<ProductSummary> {
                String displayName;
                ProductSummaryPropertyBag propertyBag;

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

                @ObjectiveCName("setDisplayName:")
                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                @ObjectiveCName("setPropertyBag:")
                public void setPropertyBag(ProductSummaryPropertyBag propertyBag) {
                    this.propertyBag = propertyBag;
                }

                /**
                 * Compares displayName and then propertyBag with the null-aware test, under the
                 * exact-class rule.
                 */
                @Override
                public boolean equals(Object other) {
                    if (this == other) return true;
                    if (other == null || getClass() != other.getClass()) return false;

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

                /**
                 * Starts from 0. With only displayName set the result is 31 times its hash, since
                 * the null bag adds 0 after one more multiplication.
                 */
                @Override
                public int hashCode() {
                    int result = 0;
                    // displayName
                    result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
                    // propertyBag
                    result = 31 * result + (propertyBag() != null ? propertyBag().hashCode() : 0);
                    return result;
                }

                /**
                 * Produces the same Name{field=value, ...} text as the other toString methods,
                 * built through a StringBuilder; null fields print as null.
                 */
                @Override
                public String toString() {
                    final StringBuilder buf = new StringBuilder();
                    buf.append("ProductSummary{");
                    buf.append("displayName=").append(displayName);
                    buf.append(", propertyBag=").append(propertyBag);
                    buf.append('}');
                    return buf.toString();
                }

                @Nonnull
                public ProductSummary validateNonnull() {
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
                    return new ProductSummaryImpl(this);
                }

                @Override
                @SuppressWarnings("ConstantConditions")
                public void copyFrom(@Nonnull ProductSummary instanceToCopy) {
                    displayName = instanceToCopy.displayName();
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

                public ProductSummaryImpl applyDefaults() {
                    return this;
                }

                /**
                 * Holds the summary's product details: image file, planogram category, a
                 * BooleanAttribute weight flag, brand name, extra information and size. copyFrom
                 * assigns the five strings and rebuilds the flag as a BooleanAttributeImpl when it
                 * is present.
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

                    /**
                     * Checks the six fields in the order of the accessors, not of the field
                     * declarations, under the exact-class rule.
                     */
                    @Override
                    public boolean equals(Object other) {
                        if (this == other) return true;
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

                    /**
                     * Starts from 0 and folds in the same order as equals. A bag with only size
                     * set hashes to size's own hash, since size is folded last.
                     */
                    @Override
                    public int hashCode() {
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
                        // A present flag becomes a new BooleanAttributeImpl; a null flag stays
                        // null.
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

                    public static class Builder {
                        private final ProductSummaryPropertyBagImpl instance;

                        @SuppressWarnings("null")
                        public Builder() {
                            instance = new ProductSummaryPropertyBagImpl();
                        }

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
                            return instance.applyDefaults();
                        }
                    }
                }

                /**
                 * Fills one ProductSummaryImpl. propertyBag(...) stores the given bag object as
                 * is, unlike copyFrom, which rebuilds it.
                 */
                public static class Builder {
                    private final ProductSummaryImpl instance;

                    public Builder() {
                        instance = new ProductSummaryImpl();
                    }

                    @ObjectiveCName("builderFrom:")
                    public Builder(@Nonnull ProductSummary instanceToCopy) {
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
             * Owns one LineItemDetailImpl. Setters write straight into it and build returns the
             * same object, so edits made after build reach the returned item.
             */
            public static class Builder {
                private final LineItemDetailImpl instance;

                public Builder() {
                    instance = new LineItemDetailImpl();
                }

                @ObjectiveCName("builderFrom:")
                public Builder(@Nonnull LineItemDetail instanceToCopy) {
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
                    // Stores the given summary object itself, so the caller and the item share it.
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
                 * Reads the current list through discounts() and installs a new list through
                 * setDiscounts. A list handed to discounts(...) earlier keeps its old contents,
                 * and each call copies every element once more.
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
                 * Same copy-and-append scheme for fees. The fee object itself is added, not a copy
                 * of it.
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
                    return instance.applyDefaults();
                }
            }
        }

        /**
         * Owns one ShipmentImpl for its whole life. Setters and add...Element methods write into
         * it. build runs applyDefaults, which fills the two schedule dates and the line items when
         * they are still null.
         */
        @SCRATCHBuilderCheck({})
        public static class Builder {
            private final ShipmentImpl instance;

            public Builder() {
                instance = new ShipmentImpl();
            }

            // Names the copying constructor builderFrom: in translated code. The builder then
            // edits a ShipmentImpl copy, never the given shipment.
            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Cart.Shipment shipment) {
                instance = new ShipmentImpl(shipment);
            }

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

            @ObjectiveCName("fulfillmentMethod:")
            public Builder fulfillmentMethod(@Nullable FulfillmentMethod fulfillmentMethod) {
                instance.setFulfillmentMethod(fulfillmentMethod);
                return this;
            }

            // The nonnull annotation is not checked here. A null left in this field is replaced
            // only when build runs applyDefaults.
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

            @ObjectiveCName("discounts:")
            public Builder discounts(List<Cart.Shipment.Discount> discounts) {
                instance.setDiscounts(discounts);
                return this;
            }

            // Builds a new list from the current discounts plus discount and installs it. Starting
            // from none, adding d1 and then d2 gives [d1] and then a fresh [d1, d2]. A list passed
            // earlier through discounts(...) is not modified.
            public Builder addDiscountsElement(@Nonnull Cart.Shipment.Discount discount) {
                List<Cart.Shipment.Discount> list = new ArrayList<>();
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
                List<Cart.Shipment.AdditionalFees> list = new ArrayList<>();
                if (instance.additionalFees() != null) {
                    list.addAll(instance.additionalFees());
                }
                list.add(fees);
                instance.setAdditionalFees(list);
                return this;
            }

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

            // Stores the caller's list as given. A null stored here is replaced by applyDefaults
            // at build.
            @ObjectiveCName("lineItems:")
            public Builder lineItems(@Nonnull List<Cart.Shipment.LineItemDetail> lineItems) {
                instance.setLineItems(lineItems);
                return this;
            }

            // Same copy-and-append scheme for line items. After any call the list is non-null, so
            // applyDefaults leaves lineItems alone at build.
            public Builder addLineItemsElement(@Nonnull Cart.Shipment.LineItemDetail detail) {
                List<Cart.Shipment.LineItemDetail> list = new ArrayList<>();
                if (instance.lineItems() != null) {
                    list.addAll(instance.lineItems());
                }
                list.add(detail);
                instance.setLineItems(list);
                return this;
            }

            @Nonnull
            public ShipmentImpl build() {
                return instance.applyDefaults();
            }
        }

    }

    /**
     * Holds the cart's extra settings: strings such as the order note, scope, language, order type
     * and gift-of-the-week values, a list of keywords, and several BooleanAttribute flags.
     * copyFrom assigns the strings, rebuilds each flag as a new BooleanAttributeImpl and each
     * keyword as a CartKeywordImpl. A copied bag therefore shares no changeable object with its
     * source.
     */
    public static class CartPropertyBagImpl implements Cart.CartPropertyBag, SCRATCHMutableCopyable<CartPropertyBag> {

        String orderNote;
        String displayName;
        String scope;
        String fidelityCardNumber;
        /**
         * BooleanAttribute wrappers can be null, and copyFrom keeps a null wrapper as null rather
         * than building an empty attribute.
         */
        BooleanAttribute haveLineItemsBeenRemoved;
        String giftOfTheWeek;
        String giftOfTheWeekType;
        /**
         * Compared as a list in equals, so keywords must match in content and order. copyFrom
         * rebuilds each entry.
         */
        List<CartKeyword> keywords;
        BooleanAttribute includesCustomProductAttributes;
        BooleanAttribute hadMultipleShipments;
        BooleanAttribute hadMultiplePayments;
        BooleanAttribute isFirstCreditCardPayment;
        String giftOfTheWeekCouponNumber;
        String giftOfTheWeekMinimalAmount;
        String communicationLanguage;
        String orderType;
        BooleanAttribute isPriorityOrder;
        String pickerId;
        BooleanAttribute isActiveShoppingList;

        public CartPropertyBagImpl(CartPropertyBag other) {
            this();
            copyFrom(other);
        }

        public CartPropertyBagImpl() {
        }

        @Override
        public
        String orderNote() {
            return orderNote;
        }

        @Override
        public
        String displayName() {
            return displayName;
        }

        @Override
        public
        String scope() {
            return scope;
        }

        @Override
        public
        String fidelityCardNumber() {
            return fidelityCardNumber;
        }

        @Override
        public
        BooleanAttribute haveLineItemsBeenRemoved() {
            return haveLineItemsBeenRemoved;
        }

        @Override
        public
        String giftOfTheWeek() {
            return giftOfTheWeek;
        }

        @Override
        public
        String giftOfTheWeekType() {
            return giftOfTheWeekType;
        }

        @Override
        public
        List<CartKeyword> keywords() {
            return keywords;
        }

        @Override
        public
        BooleanAttribute includesCustomProductAttributes() {
            return includesCustomProductAttributes;
        }

        @Override
        public
        BooleanAttribute hadMultipleShipments() {
            return hadMultipleShipments;
        }

        @Override
        public
        BooleanAttribute hadMultiplePayments() {
            return hadMultiplePayments;
        }

        @Override
        public
        BooleanAttribute isFirstCreditCardPayment() {
            return isFirstCreditCardPayment;
        }

        @Override
        public
        String giftOfTheWeekCouponNumber() {
            return giftOfTheWeekCouponNumber;
        }

        @Override
        public
        String giftOfTheWeekMinimalAmount() {
            return giftOfTheWeekMinimalAmount;
        }

        @Override
        public
        String communicationLanguage() {
            return communicationLanguage;
        }

        @Override
        public
        String orderType() {
            return orderType;
        }

        @Override
        public
        BooleanAttribute isPriorityOrder() {
            return isPriorityOrder;
        }

        @Override
        public
        String pickerId() {
            return pickerId;
        }

        @Override
        public
        BooleanAttribute isActiveShoppingList() {
            return isActiveShoppingList;
        }

        @ObjectiveCName("setOrderNote:")
        public void setOrderNote(String orderNote) {
            this.orderNote = orderNote;
        }

        @ObjectiveCName("setDisplayName:")
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @ObjectiveCName("setScope:")
        public void setScope(String scope) {
            this.scope = scope;
        }

        @ObjectiveCName("setFidelityCardNumber:")
        public void setFidelityCardNumber(String fidelityCardNumber) {
            this.fidelityCardNumber = fidelityCardNumber;
        }

        @ObjectiveCName("setHaveLineItemsBeenRemoved:")
        public void setHaveLineItemsBeenRemoved(BooleanAttribute haveLineItemsBeenRemoved) {
            this.haveLineItemsBeenRemoved = haveLineItemsBeenRemoved;
        }

        @ObjectiveCName("setGiftOfTheWeek:")
        public void setGiftOfTheWeek(String giftOfTheWeek) {
            this.giftOfTheWeek = giftOfTheWeek;
        }

        @ObjectiveCName("setGiftOfTheWeekType:")
        public void setGiftOfTheWeekType(String giftOfTheWeekType) {
            this.giftOfTheWeekType = giftOfTheWeekType;
        }

        @ObjectiveCName("setKeywords:")
        public void setKeywords(List<CartKeyword> keywords) {
            this.keywords = keywords;
        }

        @ObjectiveCName("setIncludesCustomProductAttributes:")
        public void setIncludesCustomProductAttributes(BooleanAttribute includesCustomProductAttributes) {
            this.includesCustomProductAttributes = includesCustomProductAttributes;
        }

        @ObjectiveCName("setHadMultipleShipments:")
        public void setHadMultipleShipments(BooleanAttribute hadMultipleShipments) {
            this.hadMultipleShipments = hadMultipleShipments;
        }

        @ObjectiveCName("setHadMultiplePayments:")
        public void setHadMultiplePayments(BooleanAttribute hadMultiplePayments) {
            this.hadMultiplePayments = hadMultiplePayments;
        }

        @ObjectiveCName("setIsFirstCreditCardPayment:")
        public void setIsFirstCreditCardPayment(BooleanAttribute isFirstCreditCardPayment) {
            this.isFirstCreditCardPayment = isFirstCreditCardPayment;
        }

        @ObjectiveCName("setGiftOfTheWeekCouponNumber:")
        public void setGiftOfTheWeekCouponNumber(String giftOfTheWeekCouponNumber) {
            this.giftOfTheWeekCouponNumber = giftOfTheWeekCouponNumber;
        }

        @ObjectiveCName("setGiftOfTheWeekMinimalAmount:")
        public void setGiftOfTheWeekMinimalAmount(String giftOfTheWeekMinimalAmount) {
            this.giftOfTheWeekMinimalAmount = giftOfTheWeekMinimalAmount;
        }

        @ObjectiveCName("setCommunicationLanguage:")
        public void setCommunicationLanguage(String communicationLanguage) {
            this.communicationLanguage = communicationLanguage;
        }

        @ObjectiveCName("setOrderType:")
        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        @ObjectiveCName("setIsPriorityOrder:")
        public void setIsPriorityOrder(BooleanAttribute isPriorityOrder) {
            this.isPriorityOrder = isPriorityOrder;
        }

        @ObjectiveCName("setPickerId:")
        public void setPickerId(String pickerId) {
            this.pickerId = pickerId;
        }

        @ObjectiveCName("setIsActiveShoppingList:")
        public void setIsActiveShoppingList(BooleanAttribute isActiveShoppingList) {
            this.isActiveShoppingList = isActiveShoppingList;
        }

        /**
         * Checks all 19 fields in declaration order with the null-aware test, under the
         * exact-class rule. Keywords compare as a list, element by element.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CartPropertyBag that = (CartPropertyBag) o;

            if (orderNote() != null ? !orderNote().equals(that.orderNote()) : that.orderNote() != null) return false;
            if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
            if (scope() != null ? !scope().equals(that.scope()) : that.scope() != null) return false;
            if (fidelityCardNumber() != null ? !fidelityCardNumber().equals(that.fidelityCardNumber()) : that.fidelityCardNumber() != null) return false;
            if (haveLineItemsBeenRemoved() != null ? !haveLineItemsBeenRemoved().equals(that.haveLineItemsBeenRemoved()) : that.haveLineItemsBeenRemoved() != null) return false;
            if (giftOfTheWeek() != null ? !giftOfTheWeek().equals(that.giftOfTheWeek()) : that.giftOfTheWeek() != null) return false;
            if (giftOfTheWeekType() != null ? !giftOfTheWeekType().equals(that.giftOfTheWeekType()) : that.giftOfTheWeekType() != null) return false;
            if (keywords() != null ? !keywords().equals(that.keywords()) : that.keywords() != null) return false;
            if (includesCustomProductAttributes() != null ? !includesCustomProductAttributes().equals(that.includesCustomProductAttributes()) : that.includesCustomProductAttributes() != null) return false;
            if (hadMultipleShipments() != null ? !hadMultipleShipments().equals(that.hadMultipleShipments()) : that.hadMultipleShipments() != null) return false;
            if (hadMultiplePayments() != null ? !hadMultiplePayments().equals(that.hadMultiplePayments()) : that.hadMultiplePayments() != null) return false;
            if (isFirstCreditCardPayment() != null ? !isFirstCreditCardPayment().equals(that.isFirstCreditCardPayment()) : that.isFirstCreditCardPayment() != null) return false;
            if (giftOfTheWeekCouponNumber() != null ? !giftOfTheWeekCouponNumber().equals(that.giftOfTheWeekCouponNumber()) : that.giftOfTheWeekCouponNumber() != null) return false;
            if (giftOfTheWeekMinimalAmount() != null ? !giftOfTheWeekMinimalAmount().equals(that.giftOfTheWeekMinimalAmount()) : that.giftOfTheWeekMinimalAmount() != null) return false;
            if (communicationLanguage() != null ? !communicationLanguage().equals(that.communicationLanguage()) : that.communicationLanguage() != null) return false;
            if (orderType() != null ? !orderType().equals(that.orderType()) : that.orderType() != null) return false;
            if (isPriorityOrder() != null ? !isPriorityOrder().equals(that.isPriorityOrder()) : that.isPriorityOrder() != null) return false;
            if (pickerId() != null ? !pickerId().equals(that.pickerId()) : that.pickerId() != null) return false;
            if (isActiveShoppingList() != null ? !isActiveShoppingList().equals(that.isActiveShoppingList()) : that.isActiveShoppingList() != null) return false;

            return true;
        }

        /**
         * Starts from 0 and folds the same 19 fields in the same order. A bag with only
         * isActiveShoppingList set hashes to that attribute's own hash, since it is the last
         * field.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (orderNote() != null ? orderNote().hashCode() : 0);
            result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
            result = 31 * result + (scope() != null ? scope().hashCode() : 0);
            result = 31 * result + (fidelityCardNumber() != null ? fidelityCardNumber().hashCode() : 0);
            result = 31 * result + (haveLineItemsBeenRemoved() != null ? haveLineItemsBeenRemoved().hashCode() : 0);
            result = 31 * result + (giftOfTheWeek() != null ? giftOfTheWeek().hashCode() : 0);
            result = 31 * result + (giftOfTheWeekType() != null ? giftOfTheWeekType().hashCode() : 0);
            result = 31 * result + (keywords() != null ? keywords().hashCode() : 0);
            result = 31 * result + (includesCustomProductAttributes() != null ? includesCustomProductAttributes().hashCode() : 0);
            result = 31 * result + (hadMultipleShipments() != null ? hadMultipleShipments().hashCode() : 0);
            result = 31 * result + (hadMultiplePayments() != null ? hadMultiplePayments().hashCode() : 0);
            result = 31 * result + (isFirstCreditCardPayment() != null ? isFirstCreditCardPayment().hashCode() : 0);
            result = 31 * result + (giftOfTheWeekCouponNumber() != null ? giftOfTheWeekCouponNumber().hashCode() : 0);
            result = 31 * result + (giftOfTheWeekMinimalAmount() != null ? giftOfTheWeekMinimalAmount().hashCode() : 0);
            result = 31 * result + (communicationLanguage() != null ? communicationLanguage().hashCode() : 0);
            result = 31 * result + (orderType() != null ? orderType().hashCode() : 0);
            result = 31 * result + (isPriorityOrder() != null ? isPriorityOrder().hashCode() : 0);
            result = 31 * result + (pickerId() != null ? pickerId().hashCode() : 0);
            result = 31 * result + (isActiveShoppingList() != null ? isActiveShoppingList().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "CartPropertyBag{" +
                    "orderNote=" + orderNote +
                    ", displayName=" + displayName +
                    ", scope=" + scope +
                    ", fidelityCardNumber=" + fidelityCardNumber +
                    ", haveLineItemsBeenRemoved=" + haveLineItemsBeenRemoved +
                    ", giftOfTheWeek=" + giftOfTheWeek +
                    ", giftOfTheWeekType=" + giftOfTheWeekType +
                    ", keywords=" + keywords +
                    ", includesCustomProductAttributes=" + includesCustomProductAttributes +
                    ", hadMultipleShipments=" + hadMultipleShipments +
                    ", hadMultiplePayments=" + hadMultiplePayments +
                    ", isFirstCreditCardPayment=" + isFirstCreditCardPayment +
                    ", giftOfTheWeekCouponNumber=" + giftOfTheWeekCouponNumber +
                    ", giftOfTheWeekMinimalAmount=" + giftOfTheWeekMinimalAmount +
                    ", communicationLanguage=" + communicationLanguage +
                    ", orderType=" + orderType +
                    ", isPriorityOrder=" + isPriorityOrder +
                    ", pickerId=" + pickerId +
                    ", isActiveShoppingList=" + isActiveShoppingList +
                    "}";
        }

        @Nonnull
        public CartPropertyBag validateNonnull() {
            List<String> nullFields = new ArrayList<String>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        @Override
        @Nonnull
        public CartPropertyBagImpl newCopy() {
            return new CartPropertyBagImpl(this);
        }

        // Copies each keyword into a new CartKeywordImpl, keeping null entries as null.
        private List<CartKeyword> deepCopyjava_util_List_com_pelranex_model_CartKeyword_(List<CartKeyword> list) {
            if (list == null) {
                return null;
            }
            List<CartKeyword> copy = new ArrayList<CartKeyword>();
            for (CartKeyword element : list) {
                copy.add(element == null ? null : new CartKeywordImpl(element));
            }
            return copy;
        }

        /**
         * Overwrites all 19 fields. Every BooleanAttribute goes through the same null check before
         * it is rebuilt, and the keywords go through the list copy above.
         */
        @Override
        public void copyFrom(@Nonnull CartPropertyBag other) {
            this.orderNote = other.orderNote();
            this.displayName = other.displayName();
            this.scope = other.scope();
            this.fidelityCardNumber = other.fidelityCardNumber();
            this.haveLineItemsBeenRemoved = other.haveLineItemsBeenRemoved() == null ? null : new BooleanAttributeImpl(other.haveLineItemsBeenRemoved());
            this.giftOfTheWeek = other.giftOfTheWeek();
            this.giftOfTheWeekType = other.giftOfTheWeekType();
            // A null keyword list stays null, and a present one becomes a new list of rebuilt
            // keywords.
            this.keywords = deepCopyjava_util_List_com_pelranex_model_CartKeyword_(other.keywords());
            this.includesCustomProductAttributes = other.includesCustomProductAttributes() == null ? null : new BooleanAttributeImpl(other.includesCustomProductAttributes());
            this.hadMultipleShipments = other.hadMultipleShipments() == null ? null : new BooleanAttributeImpl(other.hadMultipleShipments());
            this.hadMultiplePayments = other.hadMultiplePayments() == null ? null : new BooleanAttributeImpl(other.hadMultiplePayments());
            this.isFirstCreditCardPayment = other.isFirstCreditCardPayment() == null ? null : new BooleanAttributeImpl(other.isFirstCreditCardPayment());
            this.giftOfTheWeekCouponNumber = other.giftOfTheWeekCouponNumber();
            this.giftOfTheWeekMinimalAmount = other.giftOfTheWeekMinimalAmount();
            this.communicationLanguage = other.communicationLanguage();
            this.orderType = other.orderType();
            this.isPriorityOrder = other.isPriorityOrder() == null ? null : new BooleanAttributeImpl(other.isPriorityOrder());
            this.pickerId = other.pickerId();
            this.isActiveShoppingList = other.isActiveShoppingList() == null ? null : new BooleanAttributeImpl(other.isActiveShoppingList());
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull CartPropertyBag cartPropertyBag) {
            return new Builder(cartPropertyBag);
        }

        public CartPropertyBagImpl applyDefaults() {
            return this;
        }

        public static class Builder {

            private final CartPropertyBagImpl instance;

            public Builder() {
                instance = new CartPropertyBagImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull CartPropertyBag cartPropertyBag) {
                instance = new CartPropertyBagImpl(cartPropertyBag);
            }

            @ObjectiveCName("orderNote:")
            public Builder orderNote(String orderNote) {
                instance.setOrderNote(orderNote);
                return this;
            }

            @ObjectiveCName("displayName:")
            public Builder displayName(String displayName) {
                instance.setDisplayName(displayName);
                return this;
            }

            @ObjectiveCName("scope:")
            public Builder scope(String scope) {
                instance.setScope(scope);
                return this;
            }

            @ObjectiveCName("fidelityCardNumber:")
            public Builder fidelityCardNumber(String fidelityCardNumber) {
                instance.setFidelityCardNumber(fidelityCardNumber);
                return this;
            }

            @ObjectiveCName("haveLineItemsBeenRemoved:")
            public Builder haveLineItemsBeenRemoved(BooleanAttribute haveLineItemsBeenRemoved) {
                instance.setHaveLineItemsBeenRemoved(haveLineItemsBeenRemoved);
                return this;
            }

            @ObjectiveCName("giftOfTheWeek:")
            public Builder giftOfTheWeek(String giftOfTheWeek) {
                instance.setGiftOfTheWeek(giftOfTheWeek);
                return this;
            }

            @ObjectiveCName("giftOfTheWeekType:")
            public Builder giftOfTheWeekType(String giftOfTheWeekType) {
                instance.setGiftOfTheWeekType(giftOfTheWeekType);
                return this;
            }

            @ObjectiveCName("keywords:")
            public Builder keywords(List<CartKeyword> keywords) {
                instance.setKeywords(keywords);
                return this;
            }
            /**
             * Copies the current keywords into a new list, appends element and stores the result,
             * so a list given earlier through keywords(...) keeps its contents. With no keywords
             * yet, the result holds only element.
             */
            public Builder addKeywordsElement(@Nonnull CartKeyword element) {
                List<CartKeyword> adderValue = new ArrayList<CartKeyword>();
                if (instance.keywords() != null) {
                    adderValue.addAll(instance.keywords());
                }adderValue.add(element);
                instance.setKeywords(adderValue);
                return this;
            }

            @ObjectiveCName("includesCustomProductAttributes:")
            public Builder includesCustomProductAttributes(BooleanAttribute includesCustomProductAttributes) {
                instance.setIncludesCustomProductAttributes(includesCustomProductAttributes);
                return this;
            }

            @ObjectiveCName("hadMultipleShipments:")
            public Builder hadMultipleShipments(BooleanAttribute hadMultipleShipments) {
                instance.setHadMultipleShipments(hadMultipleShipments);
                return this;
            }

            @ObjectiveCName("hadMultiplePayments:")
            public Builder hadMultiplePayments(BooleanAttribute hadMultiplePayments) {
                instance.setHadMultiplePayments(hadMultiplePayments);
                return this;
            }

            @ObjectiveCName("isFirstCreditCardPayment:")
            public Builder isFirstCreditCardPayment(BooleanAttribute isFirstCreditCardPayment) {
                instance.setIsFirstCreditCardPayment(isFirstCreditCardPayment);
                return this;
            }

            @ObjectiveCName("giftOfTheWeekCouponNumber:")
            public Builder giftOfTheWeekCouponNumber(String giftOfTheWeekCouponNumber) {
                instance.setGiftOfTheWeekCouponNumber(giftOfTheWeekCouponNumber);
                return this;
            }

            @ObjectiveCName("giftOfTheWeekMinimalAmount:")
            public Builder giftOfTheWeekMinimalAmount(String giftOfTheWeekMinimalAmount) {
                instance.setGiftOfTheWeekMinimalAmount(giftOfTheWeekMinimalAmount);
                return this;
            }

            @ObjectiveCName("communicationLanguage:")
            public Builder communicationLanguage(String communicationLanguage) {
                instance.setCommunicationLanguage(communicationLanguage);
                return this;
            }

            @ObjectiveCName("orderType:")
            public Builder orderType(String orderType) {
                instance.setOrderType(orderType);
                return this;
            }

            @ObjectiveCName("isPriorityOrder:")
            public Builder isPriorityOrder(BooleanAttribute isPriorityOrder) {
                instance.setIsPriorityOrder(isPriorityOrder);
                return this;
            }

            @ObjectiveCName("pickerId:")
            public Builder pickerId(String pickerId) {
                instance.setPickerId(pickerId);
                return this;
            }

            @ObjectiveCName("isActiveShoppingList:")
            public Builder isActiveShoppingList(BooleanAttribute isActiveShoppingList) {
                instance.setIsActiveShoppingList(isActiveShoppingList);
                return this;
            }

            @Nonnull
            public CartPropertyBagImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Sets cart values one at a time on a single instance, then applies the defaults on build.
     */
    @SCRATCHBuilderCheck({})
    public static class Builder {
        // The single cart this builder fills. It is final, so one builder never starts over, and
        // build hands out this same object.
        private final CartImpl instance;

        // Uses the package-private empty constructor, which only code in this package can call
        // directly.
        public Builder() {
            instance = new CartImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Cart other) {
            instance = new CartImpl(other);
        }

        @ObjectiveCName("isShoppingCart:")
        public Builder isShoppingCart(boolean isShoppingCart) {
            instance.setIsShoppingCart(isShoppingCart);
            return this;
        }

        // Stores the caller's list itself. A later addPricesElement installs a new list and leaves
        // this one unchanged.
        @ObjectiveCName("prices:")
        public Builder prices(List<ProductPriceResponse> prices) {
            instance.setPrices(prices);
            return this;
        }
        // Copies the current prices into a new list and appends the element. Three calls starting
        // from null give lists of size 1, 2 and 3, each a new object, and the cost of each call
        // grows with the list.
        public Builder addPricesElement(@Nonnull ProductPriceResponse prices) {
            List<ProductPriceResponse> list = new ArrayList<>();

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

        // A value set here stops applyDefaults from replacing scopeId at build.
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
        // Same copy-and-append scheme as addPricesElement. Coupons are not rebuilt on this path,
        // so the added coupon object itself ends up in the cart.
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

        // A list set here, even an empty one, is kept by applyDefaults; only null is replaced at
        // build.
        @ObjectiveCName("shipments:")
        public Builder shipments(@Nonnull List<Shipment> shipments) {
            instance.setShipments(shipments);
            return this;
        }
        // Same copy-and-append scheme. After any call shipments is non-null, so applyDefaults
        // leaves it alone.
        public Builder addShipmentsElement(@Nonnull Shipment shipments) {
            List<Shipment> list = new ArrayList<>();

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
        // Same copy-and-append scheme for payments. The payment object is stored as given, not
        // rebuilt.
        public Builder addPaymentsElement(@Nonnull Payment payments) {
            List<Payment> list = new ArrayList<>();

            if (instance.payments() != null) {
                list.addAll(instance.payments());
            }

            list.add(payments);
            instance.setPayments(list);
            return this;
        }

        // A list set here is kept at build. Only a null shipmentSummaries is filled by
        // applyDefaults.
        @ObjectiveCName("shipmentSummaries:")
        public Builder shipmentSummaries(@Nonnull List<ShipmentSummary> shipmentSummaries) {
            instance.setShipmentSummaries(shipmentSummaries);
            return this;
        }
        // Same copy-and-append scheme. After any call the list is non-null, so applyDefaults does
        // not replace it.
        public Builder addShipmentSummariesElement(@Nonnull ShipmentSummary shipmentSummaries) {
            List<ShipmentSummary> list = new ArrayList<>();

            if (instance.shipmentSummaries() != null) {
                list.addAll(instance.shipmentSummaries());
            }

            list.add(shipmentSummaries);
            instance.setShipmentSummaries(list);
            return this;
        }

        // Runs applyDefaults on the builder's instance and returns it without any validation. The
        // result is the builder's own object, so later builder calls still change it.
        @Nonnull
        public CartImpl build() {
            return instance.applyDefaults();
        }
    }
}
