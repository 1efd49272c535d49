package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * CartImpl adds no members of its own here. It only hosts the nested property bag implementation.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {

    /**
     * This is a mutable property bag in which every field may be null. The copy constructor and
     * newCopy give a copy that does not depend on the source. Setters and the builder store values
     * by reference.
     */
    public static class CartPropertyBagImpl implements Cart.CartPropertyBag, SCRATCHMutableCopyable<CartPropertyBag> {

        String orderNote;
        String displayName;
        String scope;
        String fidelityCardNumber;
        BooleanAttribute haveLineItemsBeenRemoved;
        String giftOfTheWeek;
        String giftOfTheWeekType;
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

        /**
         * This produces a copy that does not depend on other, with the same depth as copyFrom.
         * Calling this() first only runs the empty constructor, so every field starts null before
         * the copy.
         */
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

        /**
         * The list reference is stored as given and not copied. Later changes to the caller's list
         * show up in this bag and in its equals and hashCode.
         */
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

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass() check makes a subclass instance never equal to a CartPropertyBagImpl,
            // which keeps equals symmetric. The fields are then read through the CartPropertyBag
            // accessors.
            if (o == null || getClass() != o.getClass()) return false;

            CartPropertyBag that = (CartPropertyBag) o;

            if (orderNote() != null ? !orderNote().equals(that.orderNote()) : that.orderNote() != null) return false;
            if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
            if (scope() != null ? !scope().equals(that.scope()) : that.scope() != null) return false;
            if (fidelityCardNumber() != null ? !fidelityCardNumber().equals(that.fidelityCardNumber()) : that.fidelityCardNumber() != null) return false;
            if (haveLineItemsBeenRemoved() != null ? !haveLineItemsBeenRemoved().equals(that.haveLineItemsBeenRemoved()) : that.haveLineItemsBeenRemoved() != null) return false;
            if (giftOfTheWeek() != null ? !giftOfTheWeek().equals(that.giftOfTheWeek()) : that.giftOfTheWeek() != null) return false;
            if (giftOfTheWeekType() != null ? !giftOfTheWeekType().equals(that.giftOfTheWeekType()) : that.giftOfTheWeekType() != null) return false;
            // List equality depends on order and compares elements with CartKeyword.equals, so the
            // same keywords in a different order make two bags unequal.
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

        @Override
        public int hashCode() {
            // hashCode must use the same nineteen fields as equals, or equal bags could hash
            // differently. Add or remove a field in both places together. A null field adds 0. If
            // orderNote is "a" (hash 97) and displayName is null, the first two steps give 31*0+97
            // = 97, then 31*97+0 = 3007. Int overflow in later steps wraps silently, which is
            // harmless here.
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
            // This prints the field values directly, and the field list matches equals. A null
            // field prints as "null".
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
            // Changing the BooleanAttribute values or keywords of the returned bag leaves this bag
            // unchanged, because copyFrom copies them.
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

        @Override
        public void copyFrom(@Nonnull CartPropertyBag other) {
            this.orderNote = other.orderNote();
            this.displayName = other.displayName();
            this.scope = other.scope();
            this.fidelityCardNumber = other.fidelityCardNumber();
            // A fresh BooleanAttributeImpl is built so that changing the attribute through this
            // bag does not change it in other. The other BooleanAttribute fields below follow the
            // same rule.
            this.haveLineItemsBeenRemoved = other.haveLineItemsBeenRemoved() == null ? null : new BooleanAttributeImpl(other.haveLineItemsBeenRemoved());
            this.giftOfTheWeek = other.giftOfTheWeek();
            this.giftOfTheWeekType = other.giftOfTheWeekType();
            // An empty source list gives a new empty list, and a null source stays null. The copy
            // is always an ArrayList, whatever list type other returned.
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

        /**
         * This sets no field and returns the same object, so build yields the bag exactly as it
         * was populated.
         */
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

            /**
             * Like setKeywords, this keeps the caller's list reference. Use addKeywordsElement to
             * build a list the caller does not hold.
             */
            @ObjectiveCName("keywords:")
            public Builder keywords(List<CartKeyword> keywords) {
                instance.setKeywords(keywords);
                return this;
            }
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
                // build returns the builder's own instance, not a copy. Calling more builder
                // methods after build changes the object that was already returned.
                return instance.applyDefaults();
            }
        }
    }

}
