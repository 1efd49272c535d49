/*
 * Holds one store's eighteen values in mutable fields and exposes them through the Store
 * accessors, with setters, copying, value equality and a builder on top. Copying runs through
 * copyFrom, which both the copy constructor and newCopy use. The Builder wraps a single StoreImpl
 * that its chained calls fill through the same setters. equals and hashCode read through the
 * accessors and cover every field in the same order, so instances with equal values hash alike. No
 * field is checked or required: any String may be null, and numbers and flags that are never set
 * keep Java's zero defaults.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Implements SCRATCHMutableCopyable<Store> through newCopy and copyFrom, so any Store, not only a
 * StoreImpl, can be the source of a copy.
 */
public class StoreImpl extends Store implements SCRATCHMutableCopyable<Store> {
    /**
     * Fields are package-private, so code in com.pelranex.model can read or write them directly
     * and bypass the setters; until set they are null, 0.0 or false.
     */
    String id;
    String name;
    String phoneNumber;
    String postalCode;
    String region;
    String addressLine1;
    String addressLine2;
    String city;
    /**
     * Latitude and longitude are plain doubles with no range check, so a store built without them
     * sits at 0.0, 0.0.
     */
    double latitude;
    double longitude;
    String bannerType;
    /**
     * distanceToUser is stored as given and is not derived from latitude and longitude in this
     * class, so it changes only when something sets it.
     */
    double distanceToUser;
    String number;
    boolean isOnlineCommerceEnabled;
    boolean supportDelivery;
    boolean supportPickUp;
    String lockerType;
    String scopeId;

    /**
     * Initialize with copy
     **/
    public StoreImpl(@Nonnull Store source) {
        // this() runs first so the superclass constructor completes before copyFrom overwrites all
        // eighteen fields from source.
        this();
        copyFrom(source);
    }

    /**
     * Initialize with default constructor
     **/
    public StoreImpl() {
        // Leaves every field at its Java default: null for Strings, 0.0 for doubles and false for
        // booleans.
        super();
    }

    /**
     * Id of the store
     **/
    @Override
    public String id() {
        return this.id;
    }

    /**
     * Name of the store
     **/
    @Override
    public String name() {
        return this.name;
    }

    /**
     * PhoneNumber of the store
     **/
    @Override
    public String phoneNumber() {
        return this.phoneNumber;
    }

    /**
     * PostalCode of the store
     **/
    @Override
    public String postalCode() {
        return this.postalCode;
    }

    /**
     * Region of the store
     **/
    @Override
    public String region() {
        return this.region;
    }

    /**
     * AddressLine1 of the store
     **/
    @Override
    public String addressLine1() {
        return this.addressLine1;
    }

    /**
     * AddressLine2 of the store
     **/
    @Override
    public String addressLine2() {
        return this.addressLine2;
    }

    /**
     * City of the store
     **/
    @Override
    public String city() {
        return this.city;
    }

    /**
     * Latitude of the store
     **/
    @Override
    public double latitude() {
        return this.latitude;
    }

    /**
     * Longitude of the store
     **/
    @Override
    public double longitude() {
        return this.longitude;
    }

    /**
     * Store banner type
     **/
    @Override
    public String bannerType() {
        return this.bannerType;
    }

    /**
     * Distance from the user
     **/
    @Override
    public double distanceToUser() {
        return this.distanceToUser;
    }

    /**
     * Number representing the store
     **/
    @Override
    public String number() {
        return this.number;
    }

    /**
     * Is store online commerce enabled?
     **/
    @Override
    public boolean isOnlineCommerceEnabled() {
        return this.isOnlineCommerceEnabled;
    }

    /**
     * Does the store support delivery?
     **/
    @Override
    public boolean supportDelivery() {
        return this.supportDelivery;
    }

    /**
     * Does the store support pickup?
     **/
    @Override
    public boolean supportPickUp() {
        return this.supportPickUp;
    }

    /**
     * Locker type using this store
     **/
    @Override
    public String lockerType() {
        return this.lockerType;
    }

    /**
     * Scope id of the store
     **/
    @Override
    public String scopeId() {
        return this.scopeId;
    }

    /**
     * Id of the store
     **/
    @ObjectiveCName("setId:")
    public void setId(String id) {
        // Like every setter here, stores the argument as is, with no null or format check; the
        // ObjectiveCName annotation only fixes the selector name seen by Objective-C callers of
        // the j2objc-translated code.
        this.id = id;
    }

    /**
     * Name of the store
     **/
    @ObjectiveCName("setName:")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * PhoneNumber of the store
     **/
    @ObjectiveCName("setPhoneNumber:")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * PostalCode of the store
     **/
    @ObjectiveCName("setPostalCode:")
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Region of the store
     **/
    @ObjectiveCName("setRegion:")
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * AddressLine1 of the store
     **/
    @ObjectiveCName("setAddressLine1:")
    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    /**
     * AddressLine2 of the store
     **/
    @ObjectiveCName("setAddressLine2:")
    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    /**
     * City of the store
     **/
    @ObjectiveCName("setCity:")
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Latitude of the store
     **/
    @ObjectiveCName("setLatitude:")
    public void setLatitude(double latitude) {
        // Accepts any double, including NaN; equals later treats two NaN latitudes as equal
        // because it compares with Double.compare.
        this.latitude = latitude;
    }

    /**
     * Longitude of the store
     **/
    @ObjectiveCName("setLongitude:")
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Store banner type
     **/
    @ObjectiveCName("setBannerType:")
    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    /**
     * Distance from the user
     **/
    @ObjectiveCName("setDistanceToUser:")
    public void setDistanceToUser(double distanceToUser) {
        this.distanceToUser = distanceToUser;
    }

    /**
     * Number representing the store
     **/
    @ObjectiveCName("setNumber:")
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Is store online commerce enabled?
     **/
    @ObjectiveCName("setIsOnlineCommerceEnabled:")
    public void setIsOnlineCommerceEnabled(boolean isOnlineCommerceEnabled) {
        this.isOnlineCommerceEnabled = isOnlineCommerceEnabled;
    }

    /**
     * Does the store support delivery?
     **/
    @ObjectiveCName("setSupportDelivery:")
    public void setSupportDelivery(boolean supportDelivery) {
        this.supportDelivery = supportDelivery;
    }

    /**
     * Does the store support pickup?
     **/
    @ObjectiveCName("setSupportPickUp:")
    public void setSupportPickUp(boolean supportPickUp) {
        this.supportPickUp = supportPickUp;
    }

    /**
     * Locker type using this store
     **/
    @ObjectiveCName("setLockerType:")
    public void setLockerType(String lockerType) {
        this.lockerType = lockerType;
    }

    /**
     * Scope id of the store
     **/
    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits the field-by-field walk.
        if (this == o) return true;
        // Requires the exact same runtime class, so a StoreImpl never equals another Store
        // implementation even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;
        Store store = (Store) o;

        // Each String field uses the null-safe pattern: when this side is null the other side must
        // also be null, otherwise String.equals decides.
        if (id() != null ? !id().equals(store.id()) : store.id() != null) return false;
        if (name() != null ? !name().equals(store.name()) : store.name() != null) return false;
        if (phoneNumber() != null ? !phoneNumber().equals(store.phoneNumber()) : store.phoneNumber() != null)
            return false;
        if (postalCode() != null ? !postalCode().equals(store.postalCode()) : store.postalCode() != null) return false;
        if (region() != null ? !region().equals(store.region()) : store.region() != null) return false;
        if (addressLine1() != null ? !addressLine1().equals(store.addressLine1()) : store.addressLine1() != null)
            return false;
        if (addressLine2() != null ? !addressLine2().equals(store.addressLine2()) : store.addressLine2() != null)
            return false;
        if (city() != null ? !city().equals(store.city()) : store.city() != null) return false;
        // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 apart from -0.0,
        // matching how hashCode hashes the raw bits.
        if (Double.compare(latitude(), store.latitude()) != 0) return false;
        if (Double.compare(longitude(), store.longitude()) != 0) return false;
        if (bannerType() != null ? !bannerType().equals(store.bannerType()) : store.bannerType() != null) return false;
        if (Double.compare(distanceToUser(), store.distanceToUser()) != 0) return false;
        if (number() != null ? !number().equals(store.number()) : store.number() != null) return false;
        // Booleans are compared directly, since they have no null case.
        if (isOnlineCommerceEnabled() != store.isOnlineCommerceEnabled()) return false;
        if (supportDelivery() != store.supportDelivery()) return false;
        if (supportPickUp() != store.supportPickUp()) return false;
        if (lockerType() != null ? !lockerType().equals(store.lockerType()) : store.lockerType() != null) return false;
        // The last field's result is returned directly instead of going through another if.
        return scopeId() != null ? scopeId().equals(store.scopeId()) : store.scopeId() == null;
    }

    @Override
    public int hashCode() {
        // Starts from the id hash, or 0 for null, then folds in each later field as result = 31 *
        // result + fieldHash, in the same field order that equals checks.
        int result = id() != null ? id().hashCode() : 0;
        result = 31 * result + (name() != null ? name().hashCode() : 0);
        result = 31 * result + (phoneNumber() != null ? phoneNumber().hashCode() : 0);
        result = 31 * result + (postalCode() != null ? postalCode().hashCode() : 0);
        result = 31 * result + (region() != null ? region().hashCode() : 0);
        result = 31 * result + (addressLine1() != null ? addressLine1().hashCode() : 0);
        result = 31 * result + (addressLine2() != null ? addressLine2().hashCode() : 0);
        result = 31 * result + (city() != null ? city().hashCode() : 0);
        long temp;
        // Doubles are hashed by their IEEE bits folded to 32 bits. For 0.0 the bits are 0 and add
        // 0, while -0.0 has bits 0x8000000000000000, whose halves XOR to 0x80000000, so the two
        // zeros hash differently just as equals tells them apart.
        temp = Double.doubleToLongBits(latitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (bannerType() != null ? bannerType().hashCode() : 0);
        temp = Double.doubleToLongBits(distanceToUser());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (number() != null ? number().hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (isOnlineCommerceEnabled() ? 1 : 0);
        result = 31 * result + (supportDelivery() ? 1 : 0);
        result = 31 * result + (supportPickUp() ? 1 : 0);
        result = 31 * result + (lockerType() != null ? lockerType().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the accessors and prints null Strings as
        // the word null; the text starts with Store{ rather than the class name.
        return "Store{" +
                "id=" + id +
                ", name=" + name +
                ", phoneNumber=" + phoneNumber +
                ", postalCode=" + postalCode +
                ", region=" + region +
                ", addressLine1=" + addressLine1 +
                ", addressLine2=" + addressLine2 +
                ", city=" + city +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", bannerType=" + bannerType +
                ", distanceToUser=" + distanceToUser +
                ", number=" + number +
                ", isOnlineCommerceEnabled=" + isOnlineCommerceEnabled +
                ", supportDelivery=" + supportDelivery +
                ", supportPickUp=" + supportPickUp +
                ", lockerType=" + lockerType +
                ", scopeId=" + scopeId +
                "}";
    }

    @Nonnull
    public Store validateNonnull() {
        final ArrayList<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    @Override
    @Nonnull
    public StoreImpl newCopy() {
        // The copy gets its own field storage, so setters called on it afterwards leave this
        // instance untouched; the String references are shared, which is harmless because Strings
        // are immutable.
        return new StoreImpl(this);
    }

    /**
     * Copy from
     **/
    @Override
    public void copyFrom(@Nonnull Store source) {
        // Assigns every field from the source's accessors and overwrites earlier values, including
        // with nulls from the source; nothing is merged.
        this.id = source.id();
        this.name = source.name();
        this.phoneNumber = source.phoneNumber();
        this.postalCode = source.postalCode();
        this.region = source.region();
        this.addressLine1 = source.addressLine1();
        this.addressLine2 = source.addressLine2();
        this.city = source.city();
        this.latitude = source.latitude();
        this.longitude = source.longitude();
        this.bannerType = source.bannerType();
        this.distanceToUser = source.distanceToUser();
        this.number = source.number();
        this.isOnlineCommerceEnabled = source.isOnlineCommerceEnabled();
        this.supportDelivery = source.supportDelivery();
        this.supportPickUp = source.supportPickUp();
        this.lockerType = source.lockerType();
        this.scopeId = source.scopeId();
    }

    /**
     * Initialize builder
     **/
    @Nonnull
    public static Builder builder() {
        // Starts from an all-default instance.
        return new Builder();
    }

    /**
     * Initialize builder
     **/
    @Nonnull
    public static Builder builder(@Nonnull Store source) {
        // Starts from a copy of source, so builder calls never alter source itself.
        return new Builder(source);
    }

    /**
     * Returns the same instance unchanged; build and StoreMapper.toObject both call it as their
     * last step.
     */
    public StoreImpl applyDefaults() {
        return this;
    }

    /*
     * Builder
     */
    public static class Builder {
        /**
         * The one instance that every builder call mutates and that build returns.
         */
        private final StoreImpl instance;

        /**
         * Initialize builder with default constructor
         **/
        public Builder() {
            this.instance = new StoreImpl();
        }

        /**
         * Initialize builder with copy
         **/
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull Store source) {
            // Copies through the StoreImpl copy constructor, so later builder calls change only
            // the copy.
            this.instance = new StoreImpl(source);
        }

        /**
         * Id of the store
         **/
        @ObjectiveCName("id:")
        public Builder id(String value) {
            // Each builder method forwards to the matching StoreImpl setter and returns this
            // builder so calls can be chained, as in builder().id(a).name(b).build().
            this.instance.setId(value);
            return this;
        }

        /**
         * Name of the store
         **/
        @ObjectiveCName("name:")
        public Builder name(String value) {
            this.instance.setName(value);
            return this;
        }

        /**
         * PhoneNumber of the store
         **/
        @ObjectiveCName("phoneNumber:")
        public Builder phoneNumber(String value) {
            this.instance.setPhoneNumber(value);
            return this;
        }

        /**
         * PostalCode of the store
         **/
        @ObjectiveCName("postalCode:")
        public Builder postalCode(String value) {
            this.instance.setPostalCode(value);
            return this;
        }

        /**
         * Region of the store
         **/
        @ObjectiveCName("region:")
        public Builder region(String value) {
            this.instance.setRegion(value);
            return this;
        }

        /**
         * AddressLine1 of the store
         **/
        @ObjectiveCName("addressLine1:")
        public Builder addressLine1(String value) {
            this.instance.setAddressLine1(value);
            return this;
        }

        /**
         * AddressLine2 of the store
         **/
        @ObjectiveCName("addressLine2:")
        public Builder addressLine2(String value) {
            this.instance.setAddressLine2(value);
            return this;
        }

        /**
         * City of the store
         **/
        @ObjectiveCName("city:")
        public Builder city(String value) {
            this.instance.setCity(value);
            return this;
        }

        /**
         * Latitude of the store
         **/
        @ObjectiveCName("latitude:")
        public Builder latitude(double value) {
            this.instance.setLatitude(value);
            return this;
        }

        /**
         * Longitude of the store
         **/
        @ObjectiveCName("longitude:")
        public Builder longitude(double value) {
            this.instance.setLongitude(value);
            return this;
        }

        /**
         * Store banner type
         **/
        @ObjectiveCName("bannerType:")
        public Builder bannerType(String value) {
            this.instance.setBannerType(value);
            return this;
        }

        /**
         * Distance from the user
         **/
        @ObjectiveCName("distanceToUser:")
        public Builder distanceToUser(double value) {
            this.instance.setDistanceToUser(value);
            return this;
        }

        /**
         * Number representing the store
         **/
        @ObjectiveCName("number:")
        public Builder number(String value) {
            this.instance.setNumber(value);
            return this;
        }

        /**
         * Is store online commerce enabled?
         **/
        @ObjectiveCName("isOnlineCommerceEnabled:")
        public Builder isOnlineCommerceEnabled(boolean value) {
            this.instance.setIsOnlineCommerceEnabled(value);
            return this;
        }

        /**
         * Does the store support delivery?
         **/
        @ObjectiveCName("supportDelivery:")
        public Builder supportDelivery(boolean value) {
            this.instance.setSupportDelivery(value);
            return this;
        }

        /**
         * Does the store support pickup?
         **/
        @ObjectiveCName("supportPickUp:")
        public Builder supportPickUp(boolean value) {
            this.instance.setSupportPickUp(value);
            return this;
        }

        /**
         * Locker type using this store
         **/
        @ObjectiveCName("lockerType:")
        public Builder lockerType(String value) {
            this.instance.setLockerType(value);
            return this;
        }

        /**
         * Scope id of the store
         **/
        @ObjectiveCName("scopeId:")
        public Builder scopeId(String value) {
            this.instance.setScopeId(value);
            return this;
        }

        @Nonnull
        public StoreImpl build() {
            // Hands out the builder's own instance rather than a copy, so further builder calls
            // after build change the StoreImpl already returned, and two build calls return the
            // same object.
            return this.instance.applyDefaults();
        }
    }
}
