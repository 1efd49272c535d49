/*
 * Holds the mutable fields of a request to update a cart shipment: culture name, shipping
 * provider, fulfillment method, location, schedule mode with begin and end date strings, and a
 * shipping address. Values arrive through setters or through the nested Builder, whose fluent
 * calls all write into one instance that build() hands back unchanged. copyFrom, the copy
 * constructor and newCopy fill an instance from any UpdateCartShipmentRequest, giving the address
 * its own AddressImpl copy while sharing the immutable strings. equals and hashCode read the same
 * nine accessors in the same order, so instances that are equal also hash alike.
 */
package com.pelranex.model.carts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.pelranex.model.Address;
import com.pelranex.model.AddressImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class UpdateCartShipmentRequestImpl implements UpdateCartShipmentRequest, SCRATCHMutableCopyable<UpdateCartShipmentRequest> {

    /**
     * Fields are package-private, so code in com.pelranex.model.carts can assign them without the
     * setters; every field starts null and may stay null.
     */
    String cultureName;
    String shippingProviderId;
    String fulfillmentMethodName;
    String fulfillmentLocationId;
    String fulfillmentLocationType;
    String fulfillmentScheduleMode;
    String fulfillmentScheduledTimeBeginDate;
    String fulfillmentScheduledTimeEndDate;
    /**
     * Unlike the strings, this reference may point to a mutable object; copyFrom replaces it with
     * a fresh AddressImpl, but setShippingAddress and the builder store the caller's object as
     * given.
     */
    Address shippingAddress;

    /**
     * Starts empty through the no-argument constructor, then copies every field from other; other
     * must not be null, because copyFrom calls its accessors.
     */
    public UpdateCartShipmentRequestImpl(UpdateCartShipmentRequest other) {
        this();
        copyFrom(other);
    }

    public UpdateCartShipmentRequestImpl() {
    }

    @Override
    public String cultureName() {
        return cultureName;
    }

    @Override
    public String shippingProviderId() {
        return shippingProviderId;
    }

    @Override
    public String fulfillmentMethodName() {
        return fulfillmentMethodName;
    }

    @Override
    public String fulfillmentLocationId() {
        return fulfillmentLocationId;
    }

    @Override
    public String fulfillmentLocationType() {
        return fulfillmentLocationType;
    }

    @Override
    public String fulfillmentScheduleMode() {
        return fulfillmentScheduleMode;
    }

    @Override
    public String fulfillmentScheduledTimeBeginDate() {
        return fulfillmentScheduledTimeBeginDate;
    }

    @Override
    public String fulfillmentScheduledTimeEndDate() {
        return fulfillmentScheduledTimeEndDate;
    }

    @Override
    public Address shippingAddress() {
        return shippingAddress;
    }

    /**
     * The ObjectiveCName annotations fix the selector names j2objc gives these methods in
     * Objective-C, so renaming one changes the selector that Objective-C callers must use.
     */
    @ObjectiveCName("setCultureName:")
    public void setCultureName(String value) {
        this.cultureName = value;
    }

    @ObjectiveCName("setShippingProviderId:")
    public void setShippingProviderId(String value) {
        this.shippingProviderId = value;
    }

    @ObjectiveCName("setFulfillmentMethodName:")
    public void setFulfillmentMethodName(String value) {
        this.fulfillmentMethodName = value;
    }

    @ObjectiveCName("setFulfillmentLocationId:")
    public void setFulfillmentLocationId(String value) {
        this.fulfillmentLocationId = value;
    }

    @ObjectiveCName("setFulfillmentLocationType:")
    public void setFulfillmentLocationType(String value) {
        this.fulfillmentLocationType = value;
    }

    @ObjectiveCName("setFulfillmentScheduleMode:")
    public void setFulfillmentScheduleMode(String value) {
        this.fulfillmentScheduleMode = value;
    }

    @ObjectiveCName("setFulfillmentScheduledTimeBeginDate:")
    public void setFulfillmentScheduledTimeBeginDate(String value) {
        this.fulfillmentScheduledTimeBeginDate = value;
    }

    @ObjectiveCName("setFulfillmentScheduledTimeEndDate:")
    public void setFulfillmentScheduledTimeEndDate(String value) {
        this.fulfillmentScheduledTimeEndDate = value;
    }

    @ObjectiveCName("setShippingAddress:")
    public void setShippingAddress(Address value) {
        this.shippingAddress = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass test, rather than instanceof, lets an instance equal only another
        // UpdateCartShipmentRequestImpl, never another implementation of the interface with the
        // same values, and it keeps the cast below from failing.
        if (obj == null || getClass() != obj.getClass()) return false;

        UpdateCartShipmentRequest that = (UpdateCartShipmentRequest) obj;

        // Each test is null-safe: two nulls match, a null and a non-null differ, otherwise
        // String.equals decides; the first mismatch returns false without checking later fields.
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null)
            return false;
        if (shippingProviderId() != null ? !shippingProviderId().equals(that.shippingProviderId()) : that.shippingProviderId() != null)
            return false;
        if (fulfillmentMethodName() != null ? !fulfillmentMethodName().equals(that.fulfillmentMethodName()) : that.fulfillmentMethodName() != null)
            return false;
        if (fulfillmentLocationId() != null ? !fulfillmentLocationId().equals(that.fulfillmentLocationId()) : that.fulfillmentLocationId() != null)
            return false;
        if (fulfillmentLocationType() != null ? !fulfillmentLocationType().equals(that.fulfillmentLocationType()) : that.fulfillmentLocationType() != null)
            return false;
        if (fulfillmentScheduleMode() != null ? !fulfillmentScheduleMode().equals(that.fulfillmentScheduleMode()) : that.fulfillmentScheduleMode() != null)
            return false;
        if (fulfillmentScheduledTimeBeginDate() != null ? !fulfillmentScheduledTimeBeginDate().equals(that.fulfillmentScheduledTimeBeginDate()) : that.fulfillmentScheduledTimeBeginDate() != null)
            return false;
        if (fulfillmentScheduledTimeEndDate() != null ? !fulfillmentScheduledTimeEndDate().equals(that.fulfillmentScheduledTimeEndDate()) : that.fulfillmentScheduledTimeEndDate() != null)
            return false;
        // The address is compared with its own equals, so the outcome depends on how that Address
        // implementation defines equality.
        if (shippingAddress() != null ? !shippingAddress().equals(that.shippingAddress()) : that.shippingAddress() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into result as result = 31 * result + h, using 0 for a null
        // field, in the same order as equals. Example: with only cultureName set to "a" (hash 97),
        // result is 97 after the first step and is then multiplied by 31 once for each of the
        // eight later fields, wrapping on int overflow.
        int result = 0;
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (shippingProviderId() != null ? shippingProviderId().hashCode() : 0);
        result = 31 * result + (fulfillmentMethodName() != null ? fulfillmentMethodName().hashCode() : 0);
        result = 31 * result + (fulfillmentLocationId() != null ? fulfillmentLocationId().hashCode() : 0);
        result = 31 * result + (fulfillmentLocationType() != null ? fulfillmentLocationType().hashCode() : 0);
        result = 31 * result + (fulfillmentScheduleMode() != null ? fulfillmentScheduleMode().hashCode() : 0);
        result = 31 * result + (fulfillmentScheduledTimeBeginDate() != null ? fulfillmentScheduledTimeBeginDate().hashCode() : 0);
        result = 31 * result + (fulfillmentScheduledTimeEndDate() != null ? fulfillmentScheduledTimeEndDate().hashCode() : 0);
        result = 31 * result + (shippingAddress() != null ? shippingAddress().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the accessors; null fields print as null
        // and the address prints through its own toString.
        return "UpdateCartShipmentRequest{" +
                "cultureName=" + cultureName +
                ", shippingProviderId=" + shippingProviderId +
                ", fulfillmentMethodName=" + fulfillmentMethodName +
                ", fulfillmentLocationId=" + fulfillmentLocationId +
                ", fulfillmentLocationType=" + fulfillmentLocationType +
                ", fulfillmentScheduleMode=" + fulfillmentScheduleMode +
                ", fulfillmentScheduledTimeBeginDate=" + fulfillmentScheduledTimeBeginDate +
                ", fulfillmentScheduledTimeEndDate=" + fulfillmentScheduledTimeEndDate +
                ", shippingAddress=" + shippingAddress +
                '}';
    }


    @Nonnull
    public UpdateCartShipmentRequest validateNonnull() {
        List<String> nullFields = new ArrayList<String>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public UpdateCartShipmentRequestImpl newCopy() {
        // Goes through the copy constructor, so the copy owns a separate AddressImpl and changing
        // one object's address does not reach the other.
        return new UpdateCartShipmentRequestImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull UpdateCartShipmentRequest source) {
        this.cultureName = source.cultureName();
        this.shippingProviderId = source.shippingProviderId();
        this.fulfillmentMethodName = source.fulfillmentMethodName();
        this.fulfillmentLocationId = source.fulfillmentLocationId();
        this.fulfillmentLocationType = source.fulfillmentLocationType();
        this.fulfillmentScheduleMode = source.fulfillmentScheduleMode();
        this.fulfillmentScheduledTimeBeginDate = source.fulfillmentScheduledTimeBeginDate();
        this.fulfillmentScheduledTimeEndDate = source.fulfillmentScheduledTimeEndDate();
        // Wrapping the address in a new AddressImpl detaches this object from the source's
        // address; a null address stays null instead of reaching the AddressImpl constructor.
        this.shippingAddress = (source.shippingAddress() == null ? null : new AddressImpl(source.shippingAddress()));
    }

    @Nonnull
    public static UpdateCartShipmentRequestImpl.Builder builder() {
        return new UpdateCartShipmentRequestImpl.Builder();
    }

    @Nonnull
    public static UpdateCartShipmentRequestImpl.Builder builder(@Nonnull UpdateCartShipmentRequest other) {
        return new UpdateCartShipmentRequestImpl.Builder(other);
    }

    /**
     * Returns this with no field changes, so build() yields exactly the values set on the builder,
     * with unset ones left null.
     */
    public UpdateCartShipmentRequestImpl applyDefaults() {
        return this;
    }

    public static class Builder {

        /**
         * The single object every builder call mutates and build() returns; it is never replaced
         * for the builder's lifetime.
         */
        private final UpdateCartShipmentRequestImpl instance;

        public Builder() {
            instance = new UpdateCartShipmentRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull UpdateCartShipmentRequest other) {
            instance = new UpdateCartShipmentRequestImpl(other);
        }


        @ObjectiveCName("cultureName:")
        public UpdateCartShipmentRequestImpl.Builder cultureName(String value) {
            instance.setCultureName(value);
            return this;
        }
        @ObjectiveCName("shippingProviderId:")
        public UpdateCartShipmentRequestImpl.Builder shippingProviderId(String value) {
            instance.setShippingProviderId(value);
            return this;
        }
        @ObjectiveCName("fulfillmentMethodName:")
        public UpdateCartShipmentRequestImpl.Builder fulfillmentMethodName(String value) {
            instance.setFulfillmentMethodName(value);
            return this;
        }
        @ObjectiveCName("fulfillmentLocationId:")
        public UpdateCartShipmentRequestImpl.Builder fulfillmentLocationId(String value) {
            instance.setFulfillmentLocationId(value);
            return this;
        }
        @ObjectiveCName("fulfillmentLocationType:")
        public UpdateCartShipmentRequestImpl.Builder fulfillmentLocationType(String value) {
            instance.setFulfillmentLocationType(value);
            return this;
        }
        @ObjectiveCName("fulfillmentScheduleMode:")
        public UpdateCartShipmentRequestImpl.Builder fulfillmentScheduleMode(String value) {
            instance.setFulfillmentScheduleMode(value);
            return this;
        }
        @ObjectiveCName("fulfillmentScheduledTimeBeginDate:")
        public UpdateCartShipmentRequestImpl.Builder fulfillmentScheduledTimeBeginDate(String value) {
            instance.setFulfillmentScheduledTimeBeginDate(value);
            return this;
        }
        @ObjectiveCName("fulfillmentScheduledTimeEndDate:")
        public UpdateCartShipmentRequestImpl.Builder fulfillmentScheduledTimeEndDate(String value) {
            instance.setFulfillmentScheduledTimeEndDate(value);
            return this;
        }
        @ObjectiveCName("shippingAddress:")
        public UpdateCartShipmentRequestImpl.Builder shippingAddress(Address value) {
            instance.setShippingAddress(value);
            return this;
        }

        @Nonnull
        public UpdateCartShipmentRequestImpl build() {
            // Hands out the builder's own instance rather than a copy, so calling a builder method
            // after build() changes the object already returned; call newCopy() on the result when
            // separate objects are needed.
            return instance.applyDefaults();
        }

    }

}
