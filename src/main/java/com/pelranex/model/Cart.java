/*
 * Describes a cart as a read-only model: nested interfaces for its parts and abstract accessors
 * that a concrete subclass must supply. The concrete helpers below read only through those
 * accessors. Most of them look at the first shipment or the first payment and ignore any later
 * ones. A missing list, property bag or boolean attribute usually yields a fixed answer such as
 * false, null, zero or an empty string, instead of an exception.
 */
package com.pelranex.model;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.config.ConfigurationService;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.util.CartUtil;
import com.pelranex.util.payment.PaymentUtil;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The helpers call shipments(), payments() and propertyBag() again at each step instead of keeping
 * a local reference. A subclass should therefore return the same object from repeated calls during
 * one check.
 */
public abstract class Cart implements Serializable {
    public interface OrderLocation extends Serializable {
        String name();
        String number();
        String email();
    }

    public interface Customer extends Serializable {
        @Nonnull String firstName();
        @Nonnull String lastName();
        @Nullable String middleName();
        @Nonnull String email();
        @Nonnull String phone();
        String type();
    }

    public interface Shipment extends Serializable {
        interface Discount extends Serializable {
            double amount();
            String campaignId();
            String campaignName();
            String id();
            String description();
            String level();
            String relatedObjectId();
            String promotionId();
            String promotionName();
        }

        interface AdditionalFees extends Serializable {
            double amount();
            String description();
            LocalizableString displayName();
            String id();
            String calculationRule();
            String name();
            boolean taxable();
        }

        /**
         * One line item in a shipment. Its property bag holds the floor plan order and the
         * age-verification flag that the cart-level checks inspect.
         */
        interface LineItemDetail extends Serializable {
            interface LineItemPropertyBag extends Serializable {
                String scope();
                BooleanAttribute isWeightedProduct();
                String fullDisplayName();
                String categoryId();
                String categoryDisplayName();
                String primaryParentCategoryId();
                String productPlanogramCategory();
                String productBrandName();
                String productImageFile();
                String customerId();
                String cartName();
                String substitution();
                String customerNote();
                String productAdditionalInformation();
                String productSize();
                BooleanAttribute includeCustomProductAttributes();
                /**
                 * A null value here counts as "not required" in Cart.isAgeVerificationRequired.
                 */
                BooleanAttribute isAgeVerificationRequired();
                /**
                 * A null value is what hasCompleteCart treats as an item without a floor plan
                 * order on a non-shopping cart.
                 */
                IntegerAttribute floorPlanOrder();
            }
            interface ProductSummary extends Serializable {
                String displayName();
                ProductSummaryPropertyBag propertyBag();
                interface ProductSummaryPropertyBag extends Serializable {
                    BooleanAttribute isWeightedProduct();
                    String additionalInformation();
                    String size();
                    String productImageFile();
                    String brandName();
                    String planogramCategory();
                }

            }
            double additionalFeeAmount();
            List<AdditionalFees> additionalFees();
            double discountAmount();
            List<Discount> discounts();
            double placedPrice();
            String variantId();
            String catalogId();
            double total();
            double listPrice();
            int quantity();
            double currentPrice();
            String productId();
            String shipmentId();
            int placedQuantity();
            String sku();
            String id();
            double totalWithoutDiscount();
            double defaultListPrice();
            boolean giftWrap();
            String giftMessage();
            String status();
            LineItemPropertyBag propertyBag();
            ProductSummary productSummary();
        }

        //SHIPMENT
        double amount();
        List<AdditionalFees> additionalFees();
        double additionalFeeAmount();
        String fulfillmentLocationType();
        String fulfillmentLocationId();
        String trackingNumber();
        List<Discount> discounts();
        double taxTotal();
        List<Tax> taxes();
        double adjustmentAmount();
        @Nonnull String fulfillmentScheduledTimeEndDate();
        double total();
        String fulfillmentScheduleMode();
        String fulfillmentScheduleReservationDate();
        String id();
        /**
         * Returned as is by getFulfillmentMethod for the first shipment, so the result can be null
         * even when a shipment exists.
         */
        @Nullable FulfillmentMethod fulfillmentMethod();
        String processingDate();
        /**
         * Read by getShippingAddress from the first shipment only.
         */
        @Nullable Address address();
        String status();
        @Nonnull String fulfillmentScheduledTimeBeginDate();
        String fulfillmentScheduleReservationNumber();
        String adjustmentNote();
        /**
         * Declared non-null, but hasCompleteCart and hasPrices still check it for null before
         * reading it.
         */
        @Nonnull List<LineItemDetail> lineItems();
        double discountAmount();
        String expectedDeliveryDate();

        interface Tax extends Serializable {
            String id();
            String code();
            LocalizableString displayName();
            double percentage();
            double taxTotal();
            boolean isShippingTax();
            boolean isShippingFeeTax();
            double taxAmount();
            String taxCategoryId();
            String taxForShipmentId();
            List<String> lineItemIds();
        }
    }

    /**
     * Holds only line items. A non-empty list of these on a non-shopping cart is what
     * isShoppingListSummary reports.
     */
    public interface ShipmentSummary extends Serializable {
        @Nonnull List<Shipment.LineItemDetail> lineItems();
    }

    public interface Payment extends Serializable {
        interface PaymentCaptureAction extends Serializable {
            String paymentCaptureUrl();
            String windowMode();
        }
        //PAYMENT
        Address address();
        double amount();
        String id();
        String paymentStatus();
        String shipmentId();
        String created();
        String lastModified();
        String createdBy();
        String lastModifiedBy();
        String billingAddressId();
        PaymentCaptureAction paymentCaptureAction();
        /**
         * Can be null even when a payment exists. hasPaymentMethod separates that case from "no
         * payment at all".
         */
        @Nullable PaymentMethod paymentMethod();
    }

    public interface CartPropertyBag extends Serializable {
        String orderType();
        List<CartKeyword> keywords();
        String displayName();
        String pickerId();
        BooleanAttribute hadMultiplePayments();
        String communicationLanguage();
        String orderNote();
        String scope();
        String giftOfTheWeek();
        BooleanAttribute isPriorityOrder();
        BooleanAttribute includesCustomProductAttributes();
        BooleanAttribute haveLineItemsBeenRemoved();
        /**
         * Kept as text. giftCouponNumber parses it into an int and falls back to 0.
         */
        String giftOfTheWeekCouponNumber();
        String giftOfTheWeekMinimalAmount();
        String giftOfTheWeekType();
        String fidelityCardNumber();
        BooleanAttribute hadMultipleShipments();
        /**
         * isFavourite reads this flag and treats null as false.
         */
        BooleanAttribute isActiveShoppingList();
        BooleanAttribute isFirstCreditCardPayment();
    }

    public interface Message extends Serializable {
        String severity();
        String messageId();
        PropertyBag propertyBag();
        LocalizableString description();

        public interface PropertyBag extends Serializable {
            String couponCode();
            String displayText();
            GuidListAttribute promotionId();
        }
    }
    public interface Coupon extends Serializable {
        String mode();
        String couponState();
        String couponCode();
        String id();
        String promotionId();
        String displayText();
        boolean isActive();
        boolean hasBeenConsumed();
        boolean isDeleted();
    }


    /**
     * The helpers below depend on shipments(), payments(), propertyBag(), prices(),
     * shipmentSummaries() and isShoppingCart().
     */
    public abstract String id();
    @Nullable public abstract Customer customer();
    public abstract String customerId();
    public abstract double discountTotal();
    public abstract String created();
    public abstract String createdBy();
    public abstract double total();
    public abstract double shipmentLevelDiscountTotal();
    public abstract double subTotal();
    @Nullable public abstract OrderLocation orderLocation();
    public abstract String name();
    public abstract String billingCurrency();
    public abstract double taxTotal();
    public abstract double additionalFeeTotal();
    public abstract double adjustmentTotal();
    public abstract double fulfillmentCost();
    public abstract double fulfillmentCostWithoutDiscount();
    public abstract int itemCount();
    public abstract String cartType();
    public abstract String status();
    public abstract boolean isShoppingCart();
    public abstract double fulfillmentLevelDiscountTotal();
    public abstract String cultureName();
    @Nonnull public abstract List<Shipment> shipments();
    public abstract List<Payment> payments();
    @Nonnull public abstract String scopeId();
    public abstract double lineItemsTotal();
    public abstract double lineItemLevelDiscount();
    public abstract String lastModified();
    public abstract String lastModifiedBy();

    @Nonnull public abstract List<ShipmentSummary> shipmentSummaries ();

    public abstract List<Coupon> coupons();
    public abstract double merchandiseTotal();
    public abstract double lineItemsTotalWithoutDiscount();
    public abstract double subTotalDiscount();
    public abstract CartPropertyBag propertyBag();
    /**
     * hasPrices compares each cart product id against the productId of these entries.
     */
    public abstract List<ProductPriceResponse> prices();

    /**
     * Returns false only for a non-shopping cart where some line item of the first shipment has a
     * property bag whose floor plan order is null. Items that are null, or that have no bag, are
     * skipped. A shopping cart always counts as complete. Example: a non-shopping cart whose items
     * have orders 3 and null returns false at the second item.
     */
    public boolean hasCompleteCart(ConfigurationService service){
        // If there is no first shipment, or it has no line items, nothing needs placing, so the
        // cart counts as complete.
        if (shipments() == null ||
                shipments().isEmpty() ||
                shipments().get(0) == null ||
                shipments().get(0).lineItems() == null ||
                shipments().get(0).lineItems().isEmpty()) {
            return true;
        }

        // Non-shopping carts are incomplete while any line item lacks a floor plan order
        if(!isShoppingCart()){
            // Only the first shipment is scanned. Line items in later shipments never affect the
            // result.
            for (Shipment.LineItemDetail lineItemDetail : shipments().get(0).lineItems()) {
                if ( lineItemDetail != null
                &&  lineItemDetail.propertyBag() != null
                &&  lineItemDetail.propertyBag().floorPlanOrder() == null ) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true when every product id from CartUtil.extractProductIds has at least one entry in
     * prices() with an equal productId. The check is a nested scan costing ids times prices
     * comparisons.
     */
    public boolean hasPrices() {
        if (shipments() == null ||
                shipments().isEmpty() ||
                shipments().get(0) == null ||
                shipments().get(0).lineItems() == null ||
                shipments().get(0).lineItems().isEmpty()) {
            // If the first shipment has nothing to price, the answer is true even when prices() is
            // null.
            return true;
        }

        // Items exist but no price list was loaded, so nothing can match.
        if (prices() == null) {
            return false;
        }

        // Stops at the first id without a match. Example: ids [A, B] with a price only for A
        // returns false when it reaches B.
        for (String productId : CartUtil.extractProductIds(this)) {
            boolean foundPrice = false;

            for (ProductPriceResponse priceResponse : prices()) {
                // equals is called on the price entry's productId, so each entry must carry a
                // non-null productId.
                if (priceResponse.productId().equals(productId)) {
                    foundPrice = true;
                    break;
                }
            }

            if (!foundPrice) {
                return false;
            }
        }

        return true;
    }

    /**
     * Maps a missing property bag or a null attribute to false.
     */
    public boolean isFavourite(){
        if(propertyBag() == null || propertyBag().isActiveShoppingList() == null){
            return false;
        }
        return propertyBag().isActiveShoppingList().value();
    }
    /**
     * Returns true as soon as any line item of the first shipment has the flag set. A missing bag
     * or a null flag counts as not required.
     */
    public boolean isAgeVerificationRequired() {
        if (SCRATCHCollectionUtils.isNotEmpty(shipments())) {
            Shipment shipment = shipments().get(0);

            if (SCRATCHCollectionUtils.isNotEmpty(shipment.lineItems())) {
                for (Shipment.LineItemDetail detail : shipment.lineItems()) {
                    if (detail.propertyBag() != null && detail.propertyBag().isAgeVerificationRequired() != null
                            && detail.propertyBag().isAgeVerificationRequired().value()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Address of the first shipment. Returns null when there are no shipments, and also when that
     * shipment has no address.
     */
    @Nullable
    public Address getShippingAddress() {
        if (SCRATCHCollectionUtils.isNotEmpty(shipments())) {
            return shipments().get(0).address();
        }

        return null;
    }

    /**
     * Address of the first payment. Returns null when there are no payments or that payment has no
     * address.
     */
    @Nullable
    public Address getBillingAddress() {
        if (SCRATCHCollectionUtils.isNotEmpty(payments())) {
            return payments().get(0).address();
        }

        return null;
    }

    /**
     * Method of the first payment, or null when there are no payments.
     */
    @Nullable
    public PaymentMethod getPaymentMethod() {
        if (SCRATCHCollectionUtils.isNotEmpty(payments())) {
            return payments().get(0).paymentMethod();
        }

        return null;
    }
    /**
     * Method of the first shipment, or null when there are no shipments.
     */
    @Nullable
    public FulfillmentMethod getFulfillmentMethod() {
        if (SCRATCHCollectionUtils.isNotEmpty(shipments())) {
            return shipments().get(0).fulfillmentMethod();
        }

        return null;
    }

    /**
     * Gives an empty string only when there is no property bag. A bag whose note is null still
     * returns null.
     */
    public String orderNote() {
        if (propertyBag() == null) {
            return "";
        }

        return propertyBag().orderNote();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null text, non-numeric text and values
     * outside the int range, and each of these falls back to 0. Examples: "12" gives 12, "abc"
     * gives 0, "-5" gives -5.
     */
    public int giftCouponNumber() {
        if (propertyBag() != null) {
            try {
                return Integer.parseInt(propertyBag().giftOfTheWeekCouponNumber());
            } catch (NumberFormatException e) { }
        }

        return 0;
    }

    /**
     * Any non-zero parse counts as a gift, so "-5" counts as a gift while "0", an empty value or
     * non-numeric text does not.
     */
    public boolean hasGift() {
        return giftCouponNumber() != 0;
    }

    public boolean hasShipment() {
        return SCRATCHCollectionUtils.isNotEmpty(shipments());
    }

    public boolean hasPayment() {
        return SCRATCHCollectionUtils.isNotEmpty(payments());
    }

    /**
     * Requires both a first payment and a method on that payment.
     */
    public boolean hasPaymentMethod() {
        return SCRATCHCollectionUtils.isNotEmpty(payments()) && payments().get(0).paymentMethod() != null;
    }

    /**
     * The first payment's method may be null and is passed on unchanged. With no payments the
     * answer is false.
     */
    public boolean isPaymentOnline() {
        if (SCRATCHCollectionUtils.isNotEmpty(payments())) {
            return PaymentUtil.isPaymentOnline(payments().get(0).paymentMethod());
        }

        return false;
    }
    /**
     * Maps a missing property bag or a null attribute to false.
     */
    public boolean isFirstCreditCardPayment() {
        if (propertyBag() == null || propertyBag().isFirstCreditCardPayment() == null) {
            return false;
        }
        return propertyBag().isFirstCreditCardPayment().value();
    }
    /**
     * True only when summaries exist and the cart is not a shopping cart.
     */
    public boolean isShoppingListSummary() {
        return SCRATCHCollectionUtils.isNotEmpty(shipmentSummaries()) && !isShoppingCart();
    }

}
