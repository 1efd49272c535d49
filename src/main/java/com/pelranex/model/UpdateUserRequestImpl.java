/*
 * Holds the fifteen values of a user update request in mutable fields, read through the
 * UpdateUserRequest accessors and written by the setters, the nested Builder, the copy constructor
 * or copyFrom. equals, hashCode, toString and copyFrom each walk the same fields in the same
 * declaration order, so a new field has to be added to all of them, to a setter and to the
 * builder. newCopy and the copy constructor both go through copyFrom. Builder.build finishes by
 * calling applyDefaults on the single instance the builder has been filling.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Implements the read-only UpdateUserRequest view and SCRATCHMutableCopyable, whose newCopy and
 * copyFrom give this class its copying contract.
 */
public class UpdateUserRequestImpl implements UpdateUserRequest, SCRATCHMutableCopyable<UpdateUserRequest> {
     /**
      * Fields are package-private and have no initializer, so a fresh instance has every string
      * null and every flag false until a setter, copyFrom or the builder fills it.
      */
     String platform;
     String pushProvider;
     /**
      * Coordinates are kept as text; nothing in this class parses or range-checks them.
      */
     String latitude;
     String longitude;
     String bannerInd;
     String airmilesNumber;
     String homeStore;
     String locale;

     String osVersion;
     String deviceName;
     String deviceId;
     /**
      * The three notification flags are primitives, so they cannot be null; equals and hashCode
      * compare them by value.
      */
     boolean flyerNotificationsEnabled;
     boolean offerNotificationsEnabled;
     boolean otherNotificationsEnabled;
     String webGui;


    /**
     * Runs the no-arg constructor, then copyFrom, so the new object takes every value of from; a
     * null from fails on the first accessor call inside copyFrom.
     */
    public UpdateUserRequestImpl(UpdateUserRequest from) {
        this();

        copyFrom(from);
    }

    /**
     * Leaves every field at its default; Builder and the mapper start from this.
     */
    public UpdateUserRequestImpl() {
        super();
    }

    /**
     * Accessors return the stored values unchanged; no defaulting happens on read.
     */
    @Override
    public String platform() {
        return this.platform;
    }

    @Override
    public String pushProvider() {
        return this.pushProvider;
    }

    @Override
    public String latitude() {
        return this.latitude;
    }

    @Override
    public String longitude() {
        return this.longitude;
    }

    @Override
    public String bannerInd() {
        return this.bannerInd;
    }

    @Override
    public String airmilesNumber() {
        return this.airmilesNumber;
    }

    @Override
    public String homeStore() {
        return this.homeStore;
    }

    @Override
    public String locale() {
        return this.locale;
    }

    @Override
    public String osVersion() {
        return this.osVersion;
    }

    @Override
    public String deviceName() {
        return this.deviceName;
    }

    @Override
    public String deviceId() {
        return this.deviceId;
    }

    @Override
    public boolean flyerNotificationsEnabled() {
        return this.flyerNotificationsEnabled;
    }

    @Override
    public boolean offerNotificationsEnabled() {
        return this.offerNotificationsEnabled;
    }

    @Override
    public boolean otherNotificationsEnabled() {
        return this.otherNotificationsEnabled;
    }

    @Override
    public String webGui() {
        return this.webGui;
    }


    /**
     * ObjectiveCName fixes the selector j2objc gives each setter in the translated Objective-C
     * code; in Java each setter is a plain assignment with no checks.
     */
    @ObjectiveCName("setPlatform:")
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @ObjectiveCName("setPushProvider:")
    public void setPushProvider(String pushProvider) {
        this.pushProvider = pushProvider;
    }

    @ObjectiveCName("setLatitude:")
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @ObjectiveCName("setLongitude:")
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @ObjectiveCName("setBannerInd:")
    public void setBannerInd(String bannerInd) {
        this.bannerInd = bannerInd;
    }

    @ObjectiveCName("setAirmilesNumber:")
    public void setAirmilesNumber(String airmilesNumber) {
        this.airmilesNumber = airmilesNumber;
    }

    @ObjectiveCName("setHomeStore:")
    public void setHomeStore(String homeStore) {
        this.homeStore = homeStore;
    }

    @ObjectiveCName("setLocale:")
    public void setLocale(String locale) {
        this.locale = locale;
    }

    @ObjectiveCName("setOsVersion:")
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    @ObjectiveCName("setDeviceName:")
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @ObjectiveCName("setDeviceId:")
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @ObjectiveCName("setFlyerNotificationsEnabled:")
    public void setFlyerNotificationsEnabled(boolean flyerNotificationsEnabled) {
        this.flyerNotificationsEnabled = flyerNotificationsEnabled;
    }

    @ObjectiveCName("setOfferNotificationsEnabled:")
    public void setOfferNotificationsEnabled(boolean offerNotificationsEnabled) {
        this.offerNotificationsEnabled = offerNotificationsEnabled;
    }

    @ObjectiveCName("setOtherNotificationsEnabled:")
    public void setOtherNotificationsEnabled(boolean otherNotificationsEnabled) {
        this.otherNotificationsEnabled = otherNotificationsEnabled;
    }

    @ObjectiveCName("setWebGui:")
    public void setWebGui(String webGui) {
        this.webGui = webGui;
    }


    /**
     * Requires an exact class match, so a subclass or another UpdateUserRequest implementation is
     * never equal to this one even with identical values. Each string is compared null-safely: two
     * nulls match, and null against a value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final UpdateUserRequest that = (UpdateUserRequest) o;
        if (this.platform() != null ? !this.platform().equals(that.platform()) : that.platform() != null) {
            return false;
        }
        if (this.pushProvider() != null ? !this.pushProvider().equals(that.pushProvider()) : that.pushProvider() != null) {
            return false;
        }
        if (this.latitude() != null ? !this.latitude().equals(that.latitude()) : that.latitude() != null) {
            return false;
        }
        if (this.longitude() != null ? !this.longitude().equals(that.longitude()) : that.longitude() != null) {
            return false;
        }
        if (this.bannerInd() != null ? !this.bannerInd().equals(that.bannerInd()) : that.bannerInd() != null) {
            return false;
        }
        if (this.airmilesNumber() != null ? !this.airmilesNumber().equals(that.airmilesNumber()) : that.airmilesNumber() != null) {
            return false;
        }
        if (this.homeStore() != null ? !this.homeStore().equals(that.homeStore()) : that.homeStore() != null) {
            return false;
        }
        if (this.locale() != null ? !this.locale().equals(that.locale()) : that.locale() != null) {
            return false;
        }
        if (this.osVersion() != null ? !this.osVersion().equals(that.osVersion()) : that.osVersion() != null) {
            return false;
        }
        if (this.deviceName() != null ? !this.deviceName().equals(that.deviceName()) : that.deviceName() != null) {
            return false;
        }
        if (this.deviceId() != null ? !this.deviceId().equals(that.deviceId()) : that.deviceId() != null) {
            return false;
        }
        // Flags are primitives, so they are compared with != instead of equals.
        if (this.flyerNotificationsEnabled() != that.flyerNotificationsEnabled()) {
            return false;
        }
        if (this.offerNotificationsEnabled() != that.offerNotificationsEnabled()) {
            return false;
        }
        if (this.otherNotificationsEnabled() != that.otherNotificationsEnabled()) {
            return false;
        }
        if (this.webGui() != null ? !this.webGui().equals(that.webGui()) : that.webGui() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and adding 0
     * for a null string or 1 or 0 for a flag, so equal objects get equal hashes; int overflow
     * wraps around. Example: with every string null and only flyerNotificationsEnabled true,
     * result stays 0 through deviceId, becomes 1 at the flyer flag, then 31, 961 and 29791 after
     * the last three fields.
     */
    @Override
    public int hashCode() {
        int result = 0;

        result = 31 * result + (this.platform() != null ? this.platform().hashCode() : 0);
        result = 31 * result + (this.pushProvider() != null ? this.pushProvider().hashCode() : 0);
        result = 31 * result + (this.latitude() != null ? this.latitude().hashCode() : 0);
        result = 31 * result + (this.longitude() != null ? this.longitude().hashCode() : 0);
        result = 31 * result + (this.bannerInd() != null ? this.bannerInd().hashCode() : 0);
        result = 31 * result + (this.airmilesNumber() != null ? this.airmilesNumber().hashCode() : 0);
        result = 31 * result + (this.homeStore() != null ? this.homeStore().hashCode() : 0);
        result = 31 * result + (this.locale() != null ? this.locale().hashCode() : 0);
        result = 31 * result + (this.osVersion() != null ? this.osVersion().hashCode() : 0);
        result = 31 * result + (this.deviceName() != null ? this.deviceName().hashCode() : 0);
        result = 31 * result + (this.deviceId() != null ? this.deviceId().hashCode() : 0);
        result = 31 * result + (this.flyerNotificationsEnabled() ? 1 : 0);
        result = 31 * result + (this.offerNotificationsEnabled() ? 1 : 0);
        result = 31 * result + (this.otherNotificationsEnabled() ? 1 : 0);
        result = 31 * result + (this.webGui() != null ? this.webGui().hashCode() : 0);

        return result;
    }

    /**
     * Reads the fields directly, and string concatenation prints an unset string as the text null.
     */
    @Override
    public String toString() {
        return "UpdateUserRequest{" +
                "platform=" + this.platform +
                ", pushProvider=" + this.pushProvider +
                ", latitude=" + this.latitude +
                ", longitude=" + this.longitude +
                ", bannerInd=" + this.bannerInd +
                ", airmilesNumber=" + this.airmilesNumber +
                ", homeStore=" + this.homeStore +
                ", locale=" + this.locale +
                ", osVersion=" + this.osVersion +
                ", deviceName=" + this.deviceName +
                ", deviceId=" + this.deviceId +
                ", flyerNotificationsEnabled=" + this.flyerNotificationsEnabled +
                ", offerNotificationsEnabled=" + this.offerNotificationsEnabled +
                ", otherNotificationsEnabled=" + this.otherNotificationsEnabled +
                ", webGui=" + this.webGui +
                "}";
    }





    /**
     * Any name in nullFields makes the call throw IllegalStateException listing the names joined
     * by ", "; with none it returns this, so the call can be chained.
     */
    @Nonnull
    public UpdateUserRequest validateNonnull() {
        final List<String> nullFields = new ArrayList<>();

        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }

        return this;
    }

    /**
     * Builds a separate instance through the copy constructor, so later setter calls on either
     * object do not affect the other; the string references themselves are shared.
     */
    @Nonnull
    @Override
    public UpdateUserRequestImpl newCopy() {
        return new UpdateUserRequestImpl(this);
    }

    /**
     * Overwrites every field with the value from from, nulls included, so it replaces the current
     * state rather than merging into it.
     */
    @Override
    public void copyFrom(@Nonnull UpdateUserRequest from) {

        this.platform = from.platform();
        this.pushProvider = from.pushProvider();
        this.latitude = from.latitude();
        this.longitude = from.longitude();
        this.bannerInd = from.bannerInd();
        this.airmilesNumber = from.airmilesNumber();
        this.homeStore = from.homeStore();
        this.locale = from.locale();
        this.osVersion = from.osVersion();
        this.deviceName = from.deviceName();
        this.deviceId = from.deviceId();
        this.flyerNotificationsEnabled = from.flyerNotificationsEnabled();
        this.offerNotificationsEnabled = from.offerNotificationsEnabled();
        this.otherNotificationsEnabled = from.otherNotificationsEnabled();
        this.webGui = from.webGui();

    }

    /**
     * Starts a builder over an empty instance.
     */
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts a builder pre-filled with a copy of from, so only the values that differ need
     * setting.
     */
    @Nonnull
    public static Builder builder(@Nonnull UpdateUserRequest from) {
        return new Builder(from);
    }

    /**
     * Returns this unchanged, so Builder.build and the mapper's toObject can end with this call.
     */
    public UpdateUserRequestImpl applyDefaults() {

        return this;
    }

    /**
     * Wraps the single instance created in its constructor; each setter mutates that instance and
     * returns the builder for chaining.
     */
    public static class Builder {
        private final UpdateUserRequestImpl instance;

        public Builder() {
            instance = new UpdateUserRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull UpdateUserRequest from) {
            instance = new UpdateUserRequestImpl(from);
        }

        @ObjectiveCName("platform:")
        public Builder platform(String platform) {
            instance.setPlatform(platform);
            return this;
        }

        @ObjectiveCName("pushProvider:")
        public Builder pushProvider(String pushProvider) {
            instance.setPushProvider(pushProvider);
            return this;
        }

        @ObjectiveCName("latitude:")
        public Builder latitude(String latitude) {
            instance.setLatitude(latitude);
            return this;
        }

        @ObjectiveCName("longitude:")
        public Builder longitude(String longitude) {
            instance.setLongitude(longitude);
            return this;
        }

        @ObjectiveCName("bannerInd:")
        public Builder bannerInd(String bannerInd) {
            instance.setBannerInd(bannerInd);
            return this;
        }

        @ObjectiveCName("airmilesNumber:")
        public Builder airmilesNumber(String airmilesNumber) {
            instance.setAirmilesNumber(airmilesNumber);
            return this;
        }

        @ObjectiveCName("homeStore:")
        public Builder homeStore(String homeStore) {
            instance.setHomeStore(homeStore);
            return this;
        }

        @ObjectiveCName("locale:")
        public Builder locale(String locale) {
            instance.setLocale(locale);
            return this;
        }

        @ObjectiveCName("osVersion:")
        public Builder osVersion(String osVersion) {
            instance.setOsVersion(osVersion);
            return this;
        }

        @ObjectiveCName("deviceName:")
        public Builder deviceName(String deviceName) {
            instance.setDeviceName(deviceName);
            return this;
        }

        @ObjectiveCName("deviceId:")
        public Builder deviceId(String deviceId) {
            instance.setDeviceId(deviceId);
            return this;
        }

        @ObjectiveCName("flyerNotificationsEnabled:")
        public Builder flyerNotificationsEnabled(boolean flyerNotificationsEnabled) {
            instance.setFlyerNotificationsEnabled(flyerNotificationsEnabled);
            return this;
        }

        @ObjectiveCName("offerNotificationsEnabled:")
        public Builder offerNotificationsEnabled(boolean offerNotificationsEnabled) {
            instance.setOfferNotificationsEnabled(offerNotificationsEnabled);
            return this;
        }

        @ObjectiveCName("otherNotificationsEnabled:")
        public Builder otherNotificationsEnabled(boolean otherNotificationsEnabled) {
            instance.setOtherNotificationsEnabled(otherNotificationsEnabled);
            return this;
        }

        @ObjectiveCName("webGui:")
        public Builder webGui(String webGui) {
            instance.setWebGui(webGui);
            return this;
        }

        /**
         * Returns the wrapped instance itself, not a copy, so calling a setter on the builder
         * after build still changes the object already returned, and a second build returns that
         * same object.
         */
        @Nonnull
        public UpdateUserRequestImpl build() {
            return instance.applyDefaults();
        }
    }
}
