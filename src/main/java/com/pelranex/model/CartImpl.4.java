package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyList;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Mutable cart model that can produce copies of itself through SCRATCHMutableCopyable. Its fields
 * are package-private, so code in this package can set them directly as well as through setters.
 */
public class CartImpl extends Cart implements SCRATCHMutableCopyable<Cart> {

    /**
     * Fields start at Java defaults: null for strings and 0.0 for doubles.
     */
    String id;
    String status;
    double total;
    double taxTotal;

    /**
     * Mutable shipment model. Getters return the stored references and setters store what they are
     * given, so a list passed in or handed out is shared with the caller rather than copied.
     */
    public static class ShipmentImpl implements Shipment, SCRATCHMutableCopyable<Shipment> {
        String fulfillmentLocationId;
        String fulfillmentLocationType;
        String fulfillmentScheduleMode;
        /**
         * The only field marked as nullable. Null here means no fulfillment method is set.
         */
        @Nullable FulfillmentMethod fulfillmentMethod;
        @Nonnull String fulfillmentScheduledTimeBeginDate;
        @Nonnull String fulfillmentScheduledTimeEndDate;
        String fulfillmentScheduleReservationDate;
        String fulfillmentScheduleReservationNumber;
        String processingDate;
        String id;
        double discountAmount;
        double amount;
        double adjustmentAmount;
        String adjustmentNote;
        String expectedDeliveryDate;
        double total;
        List<Discount> discounts;
        List<Tax> taxes;
        List<AdditionalFees> additionalFees;
        @Nullable Address address;
        String status;
        double taxTotal;
        double additionalFeeAmount;
        String trackingNumber;
        @Nonnull List<LineItemDetail> lineItems;

        /**
         * Builds a new instance and then fills it from the original through copyFrom. The no-arg
         * constructor runs first, so every field starts at its default before copying.
         */
        public ShipmentImpl(Shipment original) {
            this();
            copyFrom(original);
        }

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

        /**
         * The ObjectiveCName annotations fix the selector names the setters get when translated
         * with j2objc. Renaming a Java setter does not change its selector unless the annotation
         * is updated too.
         */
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

        @ObjectiveCName("setLineItems:")
        public void setLineItems(@Nonnull List<LineItemDetail> lineItems) {
            this.lineItems = lineItems;
        }

        /**
         * Two shipments are equal only if they have exactly the same runtime class. A different
         * Shipment implementation or a subclass never equals this one, even with identical values.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            // The cast is safe because the class check above passed. Fields are read through
            // accessors on both sides.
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
            // Double.compare is used instead of == so that equals matches hashCode. NaN equals
            // NaN, and 0.0 is not equal to -0.0.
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
            // List equality depends on order and on the elements' own equals. The same discounts
            // in a different order make the shipments unequal.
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
            // The last field's result is returned directly rather than through another early exit.
            return lineItems() != null ? lineItems().equals(other.lineItems()) : other.lineItems() == null;
        }

        /**
         * Every field compared in equals is hashed here in the same order. A field added to one
         * method must be added to the other, or equal objects may hash differently.
         */
        @Override
        public int hashCode() {
            // Each step multiplies the running value by 31 and adds the next field's hash. A null
            // field adds 0.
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
            // Each double is folded into an int by XORing the high and low halves of its bit
            // pattern. For 1.0 the bits are 0x3FF0000000000000, the high half is 0x3FF00000 and
            // the low half is 0, giving 1072693248.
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

        /**
         * Reads the fields directly rather than through accessors. Lists and nested objects print
         * through their own toString, and null prints as "null".
         */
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

        public @Nonnull Shipment validateNonnull() {
            // The raw list type only holds field-name strings.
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
            // Fields that already hold a value are kept, so calling this again changes nothing
            // that is already set. Each default is requested with an empty parameter map.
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
            return this;
        }

        /**
         * The copy is built through the copy constructor, so it holds whatever copyFrom places in
         * it.
         */
        @Override
        public @Nonnull ShipmentImpl newCopy() {
            return new ShipmentImpl(this);
        }

        /**
         * A null list stays null rather than becoming empty. Null elements stay null in the same
         * positions. Each non-null element is replaced by a new DiscountImpl built from it. The
         * result is always a new ArrayList, whatever type the original list was.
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
         * Same rules as the discount copy: null gives null, null elements are kept, and every
         * other element becomes a new TaxImpl in a new ArrayList.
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
         * Same rules as the discount copy: null gives null, null elements are kept, and every
         * other element becomes a new AdditionalFeesImpl in a new ArrayList.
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

    }

}
