package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable Cart model. As with the nested types, copying goes through SCRATCHMutableCopyable.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {
    String id;
    String created;
    String createdBy;
    String lastModified;
    String lastModifiedBy;

    /**
     * Mutable Coupon whose fields are all strings and booleans, so a copy never has to build
     * nested objects. The setters, the builder and copyFrom all write the same nine fields.
     */
    public static class CouponImpl implements Coupon, SCRATCHMutableCopyable<Coupon> {
        String id;
        String mode;
        String displayText;
        String promotionId;
        String couponCode;
        String couponState;
        boolean isActive;
        boolean isDeleted;
        boolean hasBeenConsumed;

        public CouponImpl() {
        }

        /**
         * Every field comes from copyFrom, so a null argument fails there with a
         * NullPointerException.
         */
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
         * Requires the exact same runtime class, so a different Coupon implementation holding
         * identical values is never equal to a CouponImpl, and neither is a subclass.
         */
        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Coupon coupon = (Coupon) o;

            // A string field matches when both sides are null or both are equal; one null and one
            // non-null is a mismatch.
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
         * Hashes exactly the nine fields compared in equals, so equal coupons always hash alike. A
         * field added to equals must be added here too. Each field's value is multiplied by 31
         * once for every field after it. With only isActive true the result is 31^3 = 29791, and
         * with everything null or false it is 0. Overflow wraps silently in int arithmetic.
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
         * Shallow copy of all nine fields. The strings are immutable and the rest are primitives,
         * so the copy shares nothing that can change under it.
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
         * Every setter mutates one CouponImpl, and build() hands back that same instance. Calling
         * a builder setter after build() changes the coupon already returned, and calling build()
         * twice yields one object, not two.
         */
        public static class Builder {
            private final CouponImpl instance;

            public Builder() {
                instance = new CouponImpl();
            }

            /**
             * Under j2objc this copying constructor is exposed to Objective-C as builderFrom:.
             */
            @ObjectiveCName("builderFrom:")

            public Builder(@Nonnull Coupon instance) {
                // The source is copied first, so builder setters never alter the coupon passed in.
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
         * No field gets a default here; build() returns the instance exactly as the setters left
         * it.
         */
        public CouponImpl applyDefaults() {
            return this;
        }
    }

    /**
     * Mutable Payment. Unlike CouponImpl it holds nested objects (address, capture action,
     * method). copyFrom rebuilds these, while the setters store them as given.
     */
    public static class PaymentImpl implements Payment, SCRATCHMutableCopyable<Payment> {
        String id;
        /**
         * Compared with Double.compare and hashed from its raw bits, so NaN equals NaN and 0.0
         * does not equal -0.0.
         */
        double amount;
        Address address;
        String billingAddressId;
        String created;
        String createdBy;
        String lastModified;
        String lastModifiedBy;
        PaymentCaptureAction paymentCaptureAction;
        /**
         * May be null; copyFrom then leaves it null rather than building a PaymentMethodImpl.
         */
        @Nullable PaymentMethod paymentMethod;
        String paymentStatus;
        String shipmentId;

        public PaymentImpl() {
        }

        /**
         * As with the coupon copy constructor, every field comes from copyFrom and a null argument
         * fails there.
         */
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

        /**
         * Stores the caller's reference without copying, so this field is the caller's own object.
         * Only copyFrom builds a fresh AddressImpl.
         */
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
         * Same exact-class rule as CouponImpl.equals: another Payment implementation is never
         * equal. Nested objects are compared through their own equals.
         */
        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Payment payment = (Payment) o;

            if (id() != null ? !id().equals(payment.id()) : payment.id() != null) return false;
            // Double.compare is used instead of == so equality agrees with the bit-based hash: NaN
            // matches NaN, and 0.0 and -0.0 count as different amounts.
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
         * Covers the same twelve fields as equals, in the same order. A field added to one must be
         * added to the other to keep equal payments hashing alike.
         */
        @Override
        public int hashCode() {
            int result;
            long temp;
            result = id() != null ? id().hashCode() : 0;
            // Folds the 64 bits into an int by XORing the high half into the low half. For amount
            // 1.0 the bits are 0x3FF0000000000000, giving 0x3FF00000 (1072693248). For -0.0 the
            // result is 0x80000000, while 0.0 gives 0.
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
         * The amount and strings are taken as they are, since they are primitive or immutable. The
         * three nested fields are replaced by newly constructed Impl objects, so none of them is
         * the same reference as in the source afterward. A null nested field stays null.
         */
        @Override
        public void copyFrom(@Nonnull Payment payment) {
            id = payment.id();
            amount = payment.amount();
            // Always ends up null or a new AddressImpl, whatever Address implementation the source
            // held.
            address = payment.address() == null ? null : new AddressImpl(payment.address());
            billingAddressId = payment.billingAddressId();
            created = payment.created();
            createdBy = payment.createdBy();
            lastModified = payment.lastModified();
            lastModifiedBy = payment.lastModifiedBy();
            // PaymentCaptureActionImpl's copy constructor copies both of its strings, so this
            // capture action holds no reference to the source's.
            paymentCaptureAction = payment.paymentCaptureAction() == null ? null : new PaymentCaptureActionImpl(payment.paymentCaptureAction());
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

        /**
         * Same single-instance pattern as the coupon builder: build() returns the object the
         * setters have been changing, and further builder calls still change it.
         */
        public static class Builder {
            private final PaymentImpl instance;

            public Builder() {
                instance = new PaymentImpl();
            }

            @ObjectiveCName("builderFrom:")

            public Builder(@Nonnull Payment instance) {
                // The source goes through copyFrom, so its address, capture action and payment
                // method are rebuilt rather than shared with the builder's instance.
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
             * Unlike builder(Payment), this keeps the given Address reference as it is.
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

        public PaymentImpl applyDefaults() {
            return this;
        }

        /**
         * Mutable pair of strings; copying, equality and hashing all work on just these two
         * fields.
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
                // Exact-class check: a PaymentCaptureAction of another class never equals this
                // one, even with the same url and mode. Capture actions stored by
                // PaymentImpl.copyFrom are always PaymentCaptureActionImpl, so copies made that
                // way compare by value here.
                if (o == null || getClass() != o.getClass()) return false;

                PaymentCaptureAction that = (PaymentCaptureAction) o;

                if (paymentCaptureUrl() != null ? !paymentCaptureUrl().equals(that.paymentCaptureUrl()) : that.paymentCaptureUrl() != null)
                    return false;
                return windowMode() != null ? windowMode().equals(that.windowMode()) : that.windowMode() == null;
            }

            @Override
            public int hashCode() {
                // With windowMode null the hash is 31 times the url's hash, and with both null it
                // is 0.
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

            /**
             * Keeps one instance like the other builders; build() returns it without copying.
             */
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
}
