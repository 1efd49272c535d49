/*
 * Holds one store entry for delivery as a mutable value object: an id, number, distance, name and
 * delivery fee, plus a nested address and a nested phone number. Values come in through setters or
 * the chained Builder. The copy constructor and newCopy both go through copyFrom, which rebuilds
 * the nested address and phone objects so that a copy does not share them with its source. The
 * nested AddressImpl and PhoneNumberHomeImpl follow the same pattern, each with its own Builder.
 * Equality and hashing on all three classes compare every property and treat two nulls as equal.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class NearestStoreForDeliveryImpl implements NearestStoreForDelivery, SCRATCHMutableCopyable<NearestStoreForDelivery> {
    /**
     * Fields are package-private and are not validated, so any of them may be null; equals,
     * hashCode and toString each handle a null in every field.
     */
    String id;
    String number;
    /**
     * Boxed Double so that a missing distance can be null. Equality goes through Double.equals, so
     * NaN matches NaN, while 0.0 and -0.0 are not equal.
     */
    Double distanceInKm;
    String name;
    Address addressMain;
    String deliveryFee;
    PhoneNumberHome phoneNumberHome;

    /**
     * Starts empty and then takes every property from copySource through copyFrom. copySource must
     * not be null, because copyFrom calls its accessors.
     */
    public NearestStoreForDeliveryImpl(NearestStoreForDelivery copySource) {
        this();
        copyFrom(copySource);
    }

    public NearestStoreForDeliveryImpl() {
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String number() {
        return number;
    }

    @Override
    public Double distanceInKm() {
        return distanceInKm;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public NearestStoreForDelivery.Address addressMain() {
        return addressMain;
    }

    @Override
    public String deliveryFee() {
        return deliveryFee;
    }

    @Override
    public NearestStoreForDelivery.PhoneNumberHome phoneNumberHome() {
        return phoneNumberHome;
    }

    @ObjectiveCName("setId:")
    public void setId(String id) {
        this.id = id;
    }

    @ObjectiveCName("setNumber:")
    public void setNumber(String number) {
        this.number = number;
    }

    @ObjectiveCName("setDistanceInKm:")
    public void setDistanceInKm(Double distanceInKm) {
        this.distanceInKm = distanceInKm;
    }

    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    @ObjectiveCName("setAddressMain:")
    public void setAddressMain(NearestStoreForDelivery.Address addressMain) {
        // Keeps the given reference as it is, so later changes to that object show through here.
        // Only copyFrom and the copy constructor make a separate AddressImpl.
        this.addressMain = addressMain;
    }

    @ObjectiveCName("setDeliveryFee:")
    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    @ObjectiveCName("setPhoneNumberHome:")
    public void setPhoneNumberHome(NearestStoreForDelivery.PhoneNumberHome phoneNumberHome) {
        this.phoneNumberHome = phoneNumberHome;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another NearestStoreForDeliveryImpl can be equal,
        // even though the cast is to the interface. A different implementation holding the same
        // values returns false.
        if (o == null || getClass() != o.getClass()) return false;

        NearestStoreForDelivery that = (NearestStoreForDelivery) o;

        // Each check treats two nulls as equal and a null against a non-null as different. The
        // first property that differs returns false; otherwise the checks fall through to the next
        // property.
        if (id() != null ? !id().equals(that.id()) : that.id() != null) return false;
        if (number() != null ? !number().equals(that.number()) : that.number() != null)
            return false;
        if (distanceInKm() != null ? !distanceInKm().equals(that.distanceInKm()) : that.distanceInKm() != null)
            return false;
        if (name() != null ? !name().equals(that.name()) : that.name() != null) return false;
        // Delegates to the nested object's equals, so when it is an AddressImpl the comparison is
        // by value on all five address fields.
        if (addressMain() != null ? !addressMain().equals(that.addressMain()) : that.addressMain() != null)
            return false;
        if (deliveryFee() != null ? !deliveryFee().equals(that.deliveryFee()) : that.deliveryFee() != null)
            return false;
        return phoneNumberHome() != null ? phoneNumberHome().equals(that.phoneNumberHome()) : that.phoneNumberHome() == null;
    }

    @Override
    public int hashCode() {
        // Folds the properties in the same order as equals, with multiplier 31 and a null counted
        // as 0. For example, with only id set to a string whose hash is h, the result is h times
        // 31 to the sixth power, wrapping on int overflow.
        int result = 0;
        result = 31 * result + (id() != null ? id().hashCode() : 0);
        result = 31 * result + (number() != null ? number().hashCode() : 0);
        result = 31 * result + (distanceInKm() != null ? distanceInKm().hashCode() : 0);
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (addressMain() != null ? addressMain().hashCode() : 0);
        result = 31 * result + (deliveryFee() != null ? deliveryFee().hashCode() : 0);
        result = 31 * result + (phoneNumberHome() != null ? phoneNumberHome().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly, and string concatenation prints a null field as null. The
        // nested address and phone number appear through their own toString.
        return "NearestStoreForDelivery{" +
                "id=" + id +
                ", number=" + number +
                ", distanceInKm=" + distanceInKm +
                ", name=" + name +
                ", addressMain=" + addressMain +
                ", deliveryFee=" + deliveryFee +
                ", phoneNumberHome=" + phoneNumberHome +
                '}';
    }

    @Nonnull
    public NearestStoreForDelivery validateNonnull() {
        List<String> unsetPropertiesNames = new ArrayList<>();
        if (!unsetPropertiesNames.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(unsetPropertiesNames, ", "));
        }
        return this;
    }

    @Nonnull
    public NearestStoreForDeliveryImpl newCopy() {
        // Goes through the copy constructor, so the nested address and phone number are new
        // objects. The strings and the Double are shared, and those types are immutable.
        return new NearestStoreForDeliveryImpl(this);
    }

    public void copyFrom(@Nonnull NearestStoreForDelivery source) {
        id = source.id();
        number = source.number();
        distanceInKm = source.distanceInKm();
        name = source.name();
        // A non-null address is rebuilt as a new AddressImpl from the source's values, so editing
        // the copy's address leaves the source untouched. A null address stays null.
        addressMain = source.addressMain() == null ? null : new AddressImpl(source.addressMain());
        deliveryFee = source.deliveryFee();
        phoneNumberHome = source.phoneNumberHome() == null ? null : new PhoneNumberHomeImpl(source.phoneNumberHome());
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    @Nonnull
    public static Builder builder(@Nonnull NearestStoreForDelivery source) {
        return new Builder(source);
    }

    public NearestStoreForDeliveryImpl applyDefaults() {
        return this;
    }

    /**
     * Wraps a single instance that every setter writes into. build returns that same object, so
     * setter calls made on the builder after build still change what build returned, and calling
     * build twice gives the same object.
     */
    public static class Builder {
        private final NearestStoreForDeliveryImpl instance;

        public Builder() {
            instance = new NearestStoreForDeliveryImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull NearestStoreForDelivery source) {
            // Starts from a copy of source made by the copy constructor, so the builder's edits
            // never reach source or its nested address and phone objects.
            instance = new NearestStoreForDeliveryImpl(source);
        }

        @ObjectiveCName("id:")
        public Builder id(String id) {
            instance.setId(id);
            return this;
        }

        @ObjectiveCName("number:")
        public Builder number(String number) {
            instance.setNumber(number);
            return this;
        }

        @ObjectiveCName("distanceInKm:")
        public Builder distanceInKm(Double distanceInKm) {
            instance.setDistanceInKm(distanceInKm);
            return this;
        }

        @ObjectiveCName("name:")
        public Builder name(String name) {
            instance.setName(name);
            return this;
        }

        @ObjectiveCName("addressMain:")
        public Builder addressMain(Address addressMain) {
            instance.setAddressMain(addressMain);
            return this;
        }

        @ObjectiveCName("deliveryFee:")
        public Builder deliveryFee(String deliveryFee) {
            instance.setDeliveryFee(deliveryFee);
            return this;
        }

        @ObjectiveCName("phoneNumberHome:")
        public Builder phoneNumberHome(PhoneNumberHome phoneNumberHome) {
            instance.setPhoneNumberHome(phoneNumberHome);
            return this;
        }

        @Nonnull
        public NearestStoreForDeliveryImpl build() {
            // applyDefaults returns the instance itself without changing any field.
            return instance.applyDefaults();
        }
    }

    /**
     * Address value object with five string properties. Copying it copies only the string
     * references, which is enough because strings are immutable.
     */
    public static class AddressImpl implements NearestStoreForDelivery.Address, SCRATCHMutableCopyable<Address> {
        String line;
        String postalCode;
        String displayPostalCode;
        String city;
        String province;

        public AddressImpl(Address copySource) {
            this();
            copyFrom(copySource);
        }

        public AddressImpl() {
        }

        @Override
        public String line() {
            return line;
        }

        @Override
        public String postalCode() {
            return postalCode;
        }

        @Override
        public String displayPostalCode() {
            return displayPostalCode;
        }

        @Override
        public String city() {
            return city;
        }

        @Override
        public String province() {
            return province;
        }

        @ObjectiveCName("setLine:")
        public void setLine(String line) {
            this.line = line;
        }

        @ObjectiveCName("setPostalCode:")
        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        @ObjectiveCName("setDisplayPostalCode:")
        public void setDisplayPostalCode(String displayPostalCode) {
            this.displayPostalCode = displayPostalCode;
        }

        @ObjectiveCName("setCity:")
        public void setCity(String city) {
            this.city = city;
        }

        @ObjectiveCName("setProvince:")
        public void setProvince(String province) {
            this.province = province;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As in the outer class, only another AddressImpl can be equal.
            if (o == null || getClass() != o.getClass()) return false;

            Address that = (Address) o;

            if (line() != null ? !line().equals(that.line()) : that.line() != null) return false;
            if (postalCode() != null ? !postalCode().equals(that.postalCode()) : that.postalCode() != null)
                return false;
            // postalCode and displayPostalCode are compared separately, so two addresses with the
            // same postal code but different display forms are not equal.
            if (displayPostalCode() != null ? !displayPostalCode().equals(that.displayPostalCode()) : that.displayPostalCode() != null)
                return false;
            if (city() != null ? !city().equals(that.city()) : that.city() != null)
                return false;
            return province() != null ? province().equals(that.province()) : that.province() == null;
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based folding. With every field null the result is 0; with only
            // province set, the result is just the province's hash, because province is folded
            // last.
            int result = 0;
            result = 31 * result + (line() != null ? line().hashCode() : 0);
            result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
            result = 31 * result + (displayPostalCode() != null ? displayPostalCode().hashCode() : 0);
            result = 31 * result + (city() != null ? city().hashCode() : 0);
            result = 31 * result + (province() != null ? province().hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Address{" +
                    "line=" + line +
                    ", postalCode=" + postalCode +
                    ", displayPostalCode=" + displayPostalCode +
                    ", city=" + city +
                    ", province=" + province +
                    '}';
        }

        @Nonnull
        public NearestStoreForDelivery.Address validateNonnull() {
            List<String> unsetPropertiesNames = new ArrayList<>();
            if (!unsetPropertiesNames.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(unsetPropertiesNames, ", "));
            }
            return this;
        }

        @Nonnull
        public AddressImpl newCopy() {
            return new AddressImpl(this);
        }

        /**
         * A plain field-by-field copy, with no nested objects to rebuild.
         */
        public void copyFrom(@Nonnull NearestStoreForDelivery.Address source) {
            line = source.line();
            postalCode = source.postalCode();
            displayPostalCode = source.displayPostalCode();
            city = source.city();
            province = source.province();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull NearestStoreForDelivery.Address source) {
            return new Builder(source);
        }

        public AddressImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            private final AddressImpl instance;

            public Builder() {
                instance = new AddressImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull NearestStoreForDelivery.Address source) {
                instance = new AddressImpl(source);
            }

            @ObjectiveCName("line:")
            public Builder line(String line) {
                instance.setLine(line);
                return this;
            }

            @ObjectiveCName("postalCode:")
            public Builder postalCode(String postalCode) {
                instance.setPostalCode(postalCode);
                return this;
            }

            @ObjectiveCName("displayPostalCode:")
            public Builder displayPostalCode(String displayPostalCode) {
                instance.setDisplayPostalCode(displayPostalCode);
                return this;
            }

            @ObjectiveCName("city:")
            public Builder city(String city) {
                instance.setCity(city);
                return this;
            }

            @ObjectiveCName("province:")
            public Builder province(String province) {
                instance.setProvince(province);
                return this;
            }

            @Nonnull
            public AddressImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Wraps one number string, and equality and hashing reduce to those of that string.
     */
    public static class PhoneNumberHomeImpl implements NearestStoreForDelivery.PhoneNumberHome, SCRATCHMutableCopyable<PhoneNumberHome> {
        String number;

        public PhoneNumberHomeImpl(PhoneNumberHome copySource) {
            this();
            copyFrom(copySource);
        }

        public PhoneNumberHomeImpl() {
        }

        @Override
        public String number() {
            return number;
        }

        @ObjectiveCName("setNumber:")
        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PhoneNumberHome that = (PhoneNumberHome) o;

            return number() != null ? number().equals(that.number()) : that.number() == null;
        }

        @Override
        public int hashCode() {
            // Gives the number's own hash, or 0 when the number is null, which keeps hashCode
            // consistent with equals.
            return number() != null ? number().hashCode() : 0;
        }

        @Override
        public String toString() {
            return "PhoneNumberHome{" +
                    "number=" + number +
                    '}';
        }

        @Nonnull
        public PhoneNumberHome validateNonnull() {
            List<String> unsetPropertiesNames = new ArrayList<>();
            if (!unsetPropertiesNames.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(unsetPropertiesNames, ", "));
            }
            return this;
        }

        @Nonnull
        public PhoneNumberHomeImpl newCopy() {
            return new PhoneNumberHomeImpl(this);
        }

        public void copyFrom(@Nonnull PhoneNumberHome source) {
            number = source.number();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull PhoneNumberHome source) {
            return new Builder(source);
        }

        public PhoneNumberHomeImpl applyDefaults() {
            return this;
        }

        public static class Builder {
            private final PhoneNumberHomeImpl instance;

            public Builder() {
                instance = new PhoneNumberHomeImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull PhoneNumberHome source) {
                instance = new PhoneNumberHomeImpl(source);
            }

            @ObjectiveCName("number:")
            public Builder number(String number) {
                instance.setNumber(number);
                return this;
            }

            @Nonnull
            public PhoneNumberHomeImpl build() {
                return instance.applyDefaults();
            }
        }
    }
}
