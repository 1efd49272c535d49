/*
 * Models a fulfillment option as eight fields: ids and names as strings, a localizable display
 * name, a double cost, an availability flag and a type. Callers build it through the nested
 * Builder, which writes into one wrapped instance and finishes with applyDefaults. That step
 * replaces each null reference field with a value from a default provider. It leaves cost and
 * isAvailable as set, or at 0.0 and false when never set. Copying goes through copyFrom, which
 * gives the copy its own LocalizableStringImpl for the display name, and equals, hashCode and
 * toString all read through the accessors.
 */
package com.pelranex.model.carts;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;
import com.dralanor.scratch.model.init.SCRATCHDefaultProviderEmptyString;
import com.pelranex.model.LocalizableString;
import com.pelranex.model.LocalizableStringDefaultProvider;
import com.pelranex.model.LocalizableStringImpl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class FulfillmentMethodImpl implements FulfillmentMethod, SCRATCHMutableCopyable<FulfillmentMethod> {
     String id;

     String name;

     /**
      * copyFrom rebuilds this field rather than sharing it. It is also the only field whose
      * default comes from LocalizableStringDefaultProvider instead of the string provider.
      */
     LocalizableString displayName;

     String shippingProviderId;

     /**
      * A primitive, so never null. applyDefaults skips it, and a builder that never sets it leaves
      * 0.0.
      */
     double cost;

     String shipmentId;

     /**
      * Stays false when never set, and applyDefaults does not touch it.
      */
     boolean isAvailable;

     String type;

    /**
     * Builds an empty instance, then copies every field from copySource through copyFrom. newCopy
     * and the copying Builder both use this path.
     */
    public FulfillmentMethodImpl (FulfillmentMethod copySource) {
        this();
        copyFrom(copySource);
    }

    public FulfillmentMethodImpl () {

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
    public LocalizableString displayName() {
        return displayName;
    }

    @Override
    public String shippingProviderId() {
        return shippingProviderId;
    }

    @Override
    public double cost() {
        return cost;
    }

    @Override
    public String shipmentId() {
        return shipmentId;
    }

    @Override
    public boolean isAvailable() {
        return isAvailable;
    }

    @Override
    public String type() {
        return type;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setDisplayName:")
    public void setDisplayName(LocalizableString displayName) {
        this.displayName = displayName;
    }

    @ObjectiveCName("setShippingProviderId:")
    public void setShippingProviderId(String shippingProviderId) {
        this.shippingProviderId = shippingProviderId;
    }

    @ObjectiveCName("setCost:")
    public void setCost(double cost) {
        this.cost = cost;
    }

    @ObjectiveCName("setShipmentId:")
    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    @ObjectiveCName("setIsAvailable:")
    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @ObjectiveCName("setType:")
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so another FulfillmentMethod implementation with
        // identical values compares unequal.
        if (o == null || getClass() != o.getClass()) return false;

        FulfillmentMethod that = (FulfillmentMethod) o;

        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        if (displayName() != null ? !displayName().equals(that.displayName()) : that.displayName() != null) return false;
        if (shippingProviderId() != null ? !shippingProviderId().equals(that.shippingProviderId()) : that.shippingProviderId() != null) return false;
        // Double.compare treats two NaN costs as equal and 0.0 and -0.0 as different, matching the
        // bit-based hash below. A plain == would do the reverse in both cases.
        if (Double.compare(cost(), that.cost()) != 0) return false;
        if (shipmentId() != null ? !shipmentId().equals(that.shipmentId()) : that.shipmentId() != null) return false;
        if (isAvailable() != that.isAvailable()) return false;
        return type() != null ? type().equals(that.type()) : that.type() == null;
    }

    @Override
    public int hashCode() {
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (displayName() != null ? displayName().hashCode() : 0);
        result = 31 * result + (shippingProviderId() != null ? shippingProviderId().hashCode() : 0);
        long temp;
        // Folds the 64-bit pattern into an int. Cost 1.0 has bits 0x3FF0000000000000, and XOR with
        // itself shifted right 32 gives 0x3FF000003FF00000. The int cast keeps 0x3FF00000, which
        // is 1072693248.
        temp = Double.doubleToLongBits(cost());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (shipmentId() != null ? shipmentId().hashCode() : 0);
        // The flag adds 1 for true and 0 for false after the running total is multiplied by 31.
        result = 31 * result + (isAvailable() ? 1 : 0);
        result = 31 * result + (type() != null ? type().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // displayName prints through its own toString, and null fields print as the word null.
        return "FulfillmentMethod{" +
                "id=" + id() +
                ", name=" + name() +
                ", displayName=" + displayName() +
                ", shippingProviderId=" + shippingProviderId() +
                ", cost=" + cost() +
                ", shipmentId=" + shipmentId() +
                ", isAvailable=" + isAvailable() +
                ", type=" + type() +
                '}';
    }

    @Nonnull
    public FulfillmentMethod validateNonnull() {
        List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    @Override
    @Nonnull
    public FulfillmentMethodImpl newCopy() {
        return new FulfillmentMethodImpl(this);
    }

    @Override
    public void copyFrom(@Nonnull FulfillmentMethod copySource) {
        id = copySource.id();
        name = copySource.name();
        // A null display name stays null. Otherwise a new LocalizableStringImpl is built from the
        // source's value, so this object never holds the source's own instance.
        displayName = null == copySource.displayName() ? null : new LocalizableStringImpl(copySource.displayName());
        shippingProviderId = copySource.shippingProviderId();
        cost = copySource.cost();
        shipmentId = copySource.shipmentId();
        isAvailable = copySource.isAvailable();
        type = copySource.type();
    }


    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull FulfillmentMethod copySource) {
        return new Builder(copySource);
    }

    public static class Builder {
        /**
         * Each Builder has one instance, and build returns that same object every time. Calls made
         * after build still change what was returned.
         */
        private final FulfillmentMethodImpl instance;

        public Builder() {
            instance = new FulfillmentMethodImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull FulfillmentMethod copySource) {
            instance = new FulfillmentMethodImpl(copySource);
        }

         /**
          * Each builder setter writes straight into the wrapped instance and returns this Builder
          * for chaining. The only later step is applyDefaults in build.
          */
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

         @ObjectiveCName("displayName:")
        public Builder displayName(LocalizableString displayName) {
            instance.setDisplayName(displayName);
            return this;
        }

         @ObjectiveCName("shippingProviderId:")
        public Builder shippingProviderId(String shippingProviderId) {
            instance.setShippingProviderId(shippingProviderId);
            return this;
        }

         @ObjectiveCName("cost:")
        public Builder cost(double cost) {
            instance.setCost(cost);
            return this;
        }

         @ObjectiveCName("shipmentId:")
        public Builder shipmentId(String shipmentId) {
            instance.setShipmentId(shipmentId);
            return this;
        }

         @ObjectiveCName("isAvailable:")
        public Builder isAvailable(boolean isAvailable) {
            instance.setIsAvailable(isAvailable);
            return this;
        }

         @ObjectiveCName("type:")
        public Builder type(String type) {
            instance.setType(type);
            return this;
        }

        @Nonnull
        public FulfillmentMethodImpl build() {
            return instance.applyDefaults();
        }
    }

    /**
     * Fills only fields that are still null, so values set through the builder or copied from a
     * source survive. It can also be called directly, and it changes this object in place and
     * returns it. Each string default comes from a fresh SCRATCHDefaultProviderEmptyString, asked
     * for String.class with a map built with no entries.
     */
    public FulfillmentMethodImpl applyDefaults() {
        if (id() == null) {
            setId(new SCRATCHDefaultProviderEmptyString().provide(String.class, SCRATCHMapBuilder.builder().build()));
        }
        if (name() == null) {
            setName(new SCRATCHDefaultProviderEmptyString().provide(String.class, SCRATCHMapBuilder.builder().build()));
        }
        if (displayName() == null) {
            // The display name default comes from LocalizableStringDefaultProvider for
            // LocalizableString.class, again with a map built with no entries.
            setDisplayName(new LocalizableStringDefaultProvider().provide(LocalizableString.class, SCRATCHMapBuilder.builder().build()));
        }
        if (shippingProviderId() == null) {
            setShippingProviderId(new SCRATCHDefaultProviderEmptyString().provide(String.class, SCRATCHMapBuilder.builder().build()));
        }
        if (shipmentId() == null) {
            setShipmentId(new SCRATCHDefaultProviderEmptyString().provide(String.class, SCRATCHMapBuilder.builder().build()));
        }
        if (type() == null) {
            setType(new SCRATCHDefaultProviderEmptyString().provide(String.class, SCRATCHMapBuilder.builder().build()));
        }

        return this;
    }

}
