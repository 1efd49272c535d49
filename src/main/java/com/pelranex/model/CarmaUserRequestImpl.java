/*
 * A mutable value type for a user request and its two nested parts: a Properties block of flags
 * and strings, and a list of DeviceInfo entries. Each of the three classes has getters, setters,
 * value-based equals and hashCode, a readable toString, copy support and a fluent Builder. A
 * Builder wraps one live instance, and its methods forward to that instance's setters. build
 * returns that same instance. Copying always goes through copyFrom: the outer copy makes new
 * PropertiesImpl and DeviceInfoImpl objects, while strings are shared. The ObjectiveCName
 * annotations fix the selector names used when J2ObjC translates the classes to Objective-C.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fields are package-private, so code in this package can assign them directly without the
 * setters; every getter returns the field as stored, including null.
 */
@SuppressWarnings({ "WeakerAccess", "unused", "NullableProblems" })
public class CarmaUserRequestImpl extends CarmaUserRequest implements SCRATCHMutableCopyable<CarmaUserRequest> {

    String originalId;

    String listId;

    String firstName;

    String lastName;

    String emailAddress;

    String dateOfBirth;

    String sex;

    String zipcode;

    String mobileNumber;

    // May be null, and when set through setDeviceInfo or Builder.deviceInfo it is the caller's own
    // list object, so later changes to that list show through this instance.
    List<DeviceInfo> deviceInfo;

    // Null means no properties block; copyFrom and toString both handle that case.
    Properties properties;

    // Chains to the no-arg constructor and then copyFrom, so the new object gets its own device
    // list and properties but shares the immutable strings with the source. A null argument throws
    // NullPointerException on the first accessor call in copyFrom.
    public CarmaUserRequestImpl(CarmaUserRequest carmaUserRequest) {
        this();
        copyFrom(carmaUserRequest);
    }

    // Leaves every reference field null.
    public CarmaUserRequestImpl() {
    }

    @Override
    public String originalId() {
        return originalId;
    }

    @Override
    public String listId() {
        return listId;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public String lastName() {
        return lastName;
    }

    @Override
    public String emailAddress() {
        return emailAddress;
    }

    @Override
    public String dateOfBirth() {
        return dateOfBirth;
    }

    @Override
    public String sex() {
        return sex;
    }

    @Override
    public String zipcode() {
        return zipcode;
    }

    @Override
    public String mobileNumber() {
        return mobileNumber;
    }

    @Override
    public List<DeviceInfo> deviceInfo() {
        return deviceInfo;
    }

    @Override
    public Properties properties() {
        return properties;
    }

    // Each setter stores the value as given, with no checks; null is accepted and clears the
    // field.
    @ObjectiveCName("setOriginalId:")
    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    @ObjectiveCName("setListId:")
    public void setListId(String listId) {
        this.listId = listId;
    }

    @ObjectiveCName("setFirstName:")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @ObjectiveCName("setLastName:")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @ObjectiveCName("setEmailAddress:")
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @ObjectiveCName("setDateOfBirth:")
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    @ObjectiveCName("setSex:")
    public void setSex(String sex) {
        this.sex = sex;
    }

    @ObjectiveCName("setZipcode:")
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @ObjectiveCName("setMobileNumber:")
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    // Stores the reference rather than a copy; compare copyFrom, which builds a new list.
    @ObjectiveCName("setDeviceInfo:")
    public void setDeviceInfo(List<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @ObjectiveCName("setProperties:")
    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    // Value equality over all eleven fields, with two nulls counting as equal. It compares through
    // the accessors of the other object, which the class check below has already shown to be this
    // same concrete class.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check uses getClass rather than instanceof, an instance is never equal to a
        // subclass instance or to any other CarmaUserRequest implementation, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;
        CarmaUserRequest other = (CarmaUserRequest) o;
        if (originalId() != null ? !originalId().equals(other.originalId()) : other.originalId() != null) return false;
        if (listId() != null ? !listId().equals(other.listId()) : other.listId() != null) return false;
        if (firstName() != null ? !firstName().equals(other.firstName()) : other.firstName() != null) return false;
        if (lastName() != null ? !lastName().equals(other.lastName()) : other.lastName() != null) return false;
        if (emailAddress() != null ? !emailAddress().equals(other.emailAddress()) : other.emailAddress() != null) return false;
        if (dateOfBirth() != null ? !dateOfBirth().equals(other.dateOfBirth()) : other.dateOfBirth() != null) return false;
        if (sex() != null ? !sex().equals(other.sex()) : other.sex() != null) return false;
        if (zipcode() != null ? !zipcode().equals(other.zipcode()) : other.zipcode() != null) return false;
        if (mobileNumber() != null ? !mobileNumber().equals(other.mobileNumber()) : other.mobileNumber() != null) return false;
        // List.equals compares size and then elements in order, so the same devices in another
        // order are not equal. Elements are compared with DeviceInfoImpl.equals, so a deep copy
        // still compares equal to its source.
        if (deviceInfo() != null ? !deviceInfo().equals(other.deviceInfo()) : other.deviceInfo() != null) return false;
        if (properties() != null ? !properties().equals(other.properties()) : other.properties() != null) return false;
        return true;
    }

    // Folds each field into the running value as result = 31 * result + fieldHash, with null
    // contributing 0, in the same field order as equals, so equal objects hash alike. The int
    // arithmetic wraps silently on overflow. If only listId is set, with hash h, the result is h
    // multiplied by 31 nine more times, once for each later field.
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (originalId() != null ? originalId().hashCode() : 0);
        result = 31 * result + (listId() != null ? listId().hashCode() : 0);
        result = 31 * result + (firstName() != null ? firstName().hashCode() : 0);
        result = 31 * result + (lastName() != null ? lastName().hashCode() : 0);
        result = 31 * result + (emailAddress() != null ? emailAddress().hashCode() : 0);
        result = 31 * result + (dateOfBirth() != null ? dateOfBirth().hashCode() : 0);
        result = 31 * result + (sex() != null ? sex().hashCode() : 0);
        result = 31 * result + (zipcode() != null ? zipcode().hashCode() : 0);
        result = 31 * result + (mobileNumber() != null ? mobileNumber().hashCode() : 0);
        result = 31 * result + (deviceInfo() != null ? deviceInfo().hashCode() : 0);
        result = 31 * result + (properties() != null ? properties().hashCode() : 0);
        return result;
    }

    // Reads the fields directly, so a null prints as the text null. The list and properties print
    // through their own toString, which nests DeviceInfo{...} and Properties{...} inside the
    // output.
    @Override
    public String toString() {
        return "CarmaUserRequest{" +
                "originalId=" + originalId +
                ", listId=" + listId +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                ", emailAddress=" + emailAddress +
                ", dateOfBirth=" + dateOfBirth +
                ", sex=" + sex +
                ", zipcode=" + zipcode +
                ", mobileNumber=" + mobileNumber +
                ", deviceInfo=" + deviceInfo +
                ", properties=" + properties +
            "}";
    }

    // The list of null fields is built here and never filled, so the method returns this and can
    // end a call chain.
    @Nonnull
    public CarmaUserRequest validateNonnull() {
        final List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    // Goes through the copy constructor, so the result has its own properties object and device
    // list.
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Nonnull
    public CarmaUserRequestImpl newCopy() {
        return new CarmaUserRequestImpl(this);
    }
    // Returns null for a null list and a new empty ArrayList for an empty one. Otherwise it
    // returns a new ArrayList in the same order, so the copy can be changed without touching the
    // source even when the source is unmodifiable.
    private List<DeviceInfo> deepCopyDeviceInfoList(List<DeviceInfo> objectList) {
        if (objectList == null) {
            return null;
        } else {
            final List<DeviceInfo> listCopy = new ArrayList<>();
            for (DeviceInfo object : objectList) {
                // Null elements are kept as null in place; each other element becomes a new
                // DeviceInfoImpl copied field by field, so later changes to the source entries do
                // not reach this copy.
                listCopy.add((object == null) ? null : new DeviceInfoImpl(object));
            }
            return listCopy;
        }
    }

    // Overwrites every field, including with null, so nothing of the previous state survives.
    // Copying an instance from itself works: the list and properties are replaced by fresh copies
    // of their own current values.
    public void copyFrom(@Nonnull CarmaUserRequest carmaUserRequest) {
        this.originalId = carmaUserRequest.originalId();
        this.listId = carmaUserRequest.listId();
        this.firstName = carmaUserRequest.firstName();
        this.lastName = carmaUserRequest.lastName();
        this.emailAddress = carmaUserRequest.emailAddress();
        this.dateOfBirth = carmaUserRequest.dateOfBirth();
        this.sex = carmaUserRequest.sex();
        this.zipcode = carmaUserRequest.zipcode();
        this.mobileNumber = carmaUserRequest.mobileNumber();
        // A deep copy here keeps this instance from sharing mutable device entries with the
        // source; strings need no copy because they are immutable.
        this.deviceInfo = deepCopyDeviceInfoList(carmaUserRequest.deviceInfo());
        // The ternary guards the PropertiesImpl copy constructor, which would throw on null in its
        // own copyFrom.
        this.properties = (carmaUserRequest.properties() == null) ? null : new PropertiesImpl(carmaUserRequest.properties());
    }

    // Starts from an instance whose reference fields are all null.
    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    // Starts from a deep copy of the source, so builder calls change only the copy and never the
    // source.
    @Nonnull
    public static Builder builder(@Nonnull CarmaUserRequest source) {
        return new Builder(source);
    }

    // Holds one instance for its whole life and mutates it in place. There is no state besides
    // that instance, so calls may come in any order, and a later call for the same field
    // overwrites an earlier one.
    @SuppressWarnings("WeakerAccess")
    public static class Builder {
        /**
         * The same object that build hands out; setter calls made on the builder after build keep
         * changing the already returned request.
         */
        private final CarmaUserRequestImpl instance;

        public Builder() {
            instance = new CarmaUserRequestImpl();
        }

        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull CarmaUserRequest source) {
            instance = new CarmaUserRequestImpl(source);
        }

        @ObjectiveCName("originalId:")
        public Builder originalId(String value) {
            instance.setOriginalId(value);
            return this;
        }

        @ObjectiveCName("listId:")
        public Builder listId(String value) {
            instance.setListId(value);
            return this;
        }

        @ObjectiveCName("firstName:")
        public Builder firstName(String value) {
            instance.setFirstName(value);
            return this;
        }

        @ObjectiveCName("lastName:")
        public Builder lastName(String value) {
            instance.setLastName(value);
            return this;
        }

        @ObjectiveCName("emailAddress:")
        public Builder emailAddress(String value) {
            instance.setEmailAddress(value);
            return this;
        }

        @ObjectiveCName("dateOfBirth:")
        public Builder dateOfBirth(String value) {
            instance.setDateOfBirth(value);
            return this;
        }

        @ObjectiveCName("sex:")
        public Builder sex(String value) {
            instance.setSex(value);
            return this;
        }

        @ObjectiveCName("zipcode:")
        public Builder zipcode(String value) {
            instance.setZipcode(value);
            return this;
        }

        @ObjectiveCName("mobileNumber:")
        public Builder mobileNumber(String value) {
            instance.setMobileNumber(value);
            return this;
        }

        /**
         * Stores the caller's list as given; a following addDeviceInfoElement replaces it with a
         * new list and leaves the caller's list unchanged.
         */
        @ObjectiveCName("deviceInfo:")
        public Builder deviceInfo(List<DeviceInfo> value) {
            instance.setDeviceInfo(value);
            return this;
        }

        /**
         * Copies the current list, or starts empty if it is null, then appends and stores the new
         * list. Repeated calls therefore never change a list passed in earlier or handed out by
         * deviceInfo(). For example, with two entries already set, one call produces a new
         * three-entry list while the old two-entry list stays as it was.
         */
        public Builder addDeviceInfoElement(@Nonnull DeviceInfo element) {
            final List<DeviceInfo> newList = new ArrayList<>();
            if (instance.deviceInfo() != null) {
                newList.addAll(instance.deviceInfo());
            }
            newList.add(element);
            instance.setDeviceInfo(newList);
            return this;
        }

        @ObjectiveCName("properties:")
        public Builder properties(Properties value) {
            instance.setProperties(value);
            return this;
        }

        /**
         * Runs applyDefaults, which here returns the instance unchanged, and does not run
         * validateNonnull.
         */
        @Nonnull
        public CarmaUserRequestImpl build() {
            return instance.applyDefaults();
        }
    }

    // Returns this with no changes, so build returns exactly the instance the builder has been
    // filling.
    public CarmaUserRequestImpl applyDefaults() {
        return this;
    }


    // Holds four segment flags and five strings. Every field is a boolean or a String, so a
    // field-by-field copy already gives an independent object.
    public static class PropertiesImpl implements CarmaUserRequest.Properties, SCRATCHMutableCopyable<Properties> {
        /**
         * The boolean flags start false in a new instance, unlike the string fields, which start
         * null.
         */
        boolean segmentFlyersActive;

        boolean segmentRecipesActive;

        boolean segmentOffersActive;

        boolean segmentStoreActive;

        String airMilesNumber;

        String favoriteStoreNumber;

        String accountType;

        String favoriteStoreName;

        String appLanguage;

        /**
         * Same pattern as the outer copy constructor: the no-arg constructor, then copyFrom. A
         * null argument fails in copyFrom.
         */
        public PropertiesImpl(Properties properties) {
            this();
            copyFrom(properties);
        }

        public PropertiesImpl() {
        }

        @Override
        public boolean segmentFlyersActive() {
            return segmentFlyersActive;
        }

        @Override
        public boolean segmentRecipesActive() {
            return segmentRecipesActive;
        }

        @Override
        public boolean segmentOffersActive() {
            return segmentOffersActive;
        }

        @Override
        public boolean segmentStoreActive() {
            return segmentStoreActive;
        }

        @Override
        public String airMilesNumber() {
            return airMilesNumber;
        }

        @Override
        public String favoriteStoreNumber() {
            return favoriteStoreNumber;
        }

        @Override
        public String accountType() {
            return accountType;
        }

        @Override
        public String favoriteStoreName() {
            return favoriteStoreName;
        }

        @Override
        public String appLanguage() {
            return appLanguage;
        }

        @ObjectiveCName("setSegmentFlyersActive:")
        public void setSegmentFlyersActive(boolean segmentFlyersActive) {
            this.segmentFlyersActive = segmentFlyersActive;
        }

        @ObjectiveCName("setSegmentRecipesActive:")
        public void setSegmentRecipesActive(boolean segmentRecipesActive) {
            this.segmentRecipesActive = segmentRecipesActive;
        }

        @ObjectiveCName("setSegmentOffersActive:")
        public void setSegmentOffersActive(boolean segmentOffersActive) {
            this.segmentOffersActive = segmentOffersActive;
        }

        @ObjectiveCName("setSegmentStoreActive:")
        public void setSegmentStoreActive(boolean segmentStoreActive) {
            this.segmentStoreActive = segmentStoreActive;
        }

        @ObjectiveCName("setAirMilesNumber:")
        public void setAirMilesNumber(String airMilesNumber) {
            this.airMilesNumber = airMilesNumber;
        }

        @ObjectiveCName("setFavoriteStoreNumber:")
        public void setFavoriteStoreNumber(String favoriteStoreNumber) {
            this.favoriteStoreNumber = favoriteStoreNumber;
        }

        @ObjectiveCName("setAccountType:")
        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        @ObjectiveCName("setFavoriteStoreName:")
        public void setFavoriteStoreName(String favoriteStoreName) {
            this.favoriteStoreName = favoriteStoreName;
        }

        @ObjectiveCName("setAppLanguage:")
        public void setAppLanguage(String appLanguage) {
            this.appLanguage = appLanguage;
        }

        /**
         * Compares the flags with != and the strings with null-safe equals; as in the outer class,
         * only the exact same concrete class can be equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Properties other = (Properties) o;
            if (segmentFlyersActive() != other.segmentFlyersActive()) return false;
            if (segmentRecipesActive() != other.segmentRecipesActive()) return false;
            if (segmentOffersActive() != other.segmentOffersActive()) return false;
            if (segmentStoreActive() != other.segmentStoreActive()) return false;
            if (airMilesNumber() != null ? !airMilesNumber().equals(other.airMilesNumber()) : other.airMilesNumber() != null) return false;
            if (favoriteStoreNumber() != null ? !favoriteStoreNumber().equals(other.favoriteStoreNumber()) : other.favoriteStoreNumber() != null) return false;
            if (accountType() != null ? !accountType().equals(other.accountType()) : other.accountType() != null) return false;
            if (favoriteStoreName() != null ? !favoriteStoreName().equals(other.favoriteStoreName()) : other.favoriteStoreName() != null) return false;
            if (appLanguage() != null ? !appLanguage().equals(other.appLanguage()) : other.appLanguage() != null) return false;
            return true;
        }

        /**
         * Each flag adds 1 when true and 0 when false. With only segmentStoreActive true and all
         * strings null, the result is 1 after the fourth step and is then multiplied by 31 five
         * more times, giving 28629151.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (segmentFlyersActive() ? 1 : 0);
            result = 31 * result + (segmentRecipesActive() ? 1 : 0);
            result = 31 * result + (segmentOffersActive() ? 1 : 0);
            result = 31 * result + (segmentStoreActive() ? 1 : 0);
            result = 31 * result + (airMilesNumber() != null ? airMilesNumber().hashCode() : 0);
            result = 31 * result + (favoriteStoreNumber() != null ? favoriteStoreNumber().hashCode() : 0);
            result = 31 * result + (accountType() != null ? accountType().hashCode() : 0);
            result = 31 * result + (favoriteStoreName() != null ? favoriteStoreName().hashCode() : 0);
            result = 31 * result + (appLanguage() != null ? appLanguage().hashCode() : 0);
            return result;
        }

        /**
         * Prints the fields directly, so null strings appear as the text null.
         */
        @Override
        public String toString() {
            return "Properties{" +
                    "segmentFlyersActive=" + segmentFlyersActive +
                    ", segmentRecipesActive=" + segmentRecipesActive +
                    ", segmentOffersActive=" + segmentOffersActive +
                    ", segmentStoreActive=" + segmentStoreActive +
                    ", airMilesNumber=" + airMilesNumber +
                    ", favoriteStoreNumber=" + favoriteStoreNumber +
                    ", accountType=" + accountType +
                    ", favoriteStoreName=" + favoriteStoreName +
                    ", appLanguage=" + appLanguage +
                "}";
        }

        /**
         * The list of null fields stays empty, so this returns the same object and never throws.
         */
        @Nonnull
        public Properties validateNonnull() {
            final List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        /**
         * A copy through the copy constructor; the copy shares only immutable strings with the
         * source.
         */
        @SuppressWarnings("MethodDoesntCallSuperMethod")
        @Nonnull
        public PropertiesImpl newCopy() {
            return new PropertiesImpl(this);
        }
        /**
         * Assigns all nine fields, so a reused instance keeps nothing of its earlier state.
         */
        public void copyFrom(@Nonnull Properties properties) {
            this.segmentFlyersActive = properties.segmentFlyersActive();
            this.segmentRecipesActive = properties.segmentRecipesActive();
            this.segmentOffersActive = properties.segmentOffersActive();
            this.segmentStoreActive = properties.segmentStoreActive();
            this.airMilesNumber = properties.airMilesNumber();
            this.favoriteStoreNumber = properties.favoriteStoreNumber();
            this.accountType = properties.accountType();
            this.favoriteStoreName = properties.favoriteStoreName();
            this.appLanguage = properties.appLanguage();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull Properties source) {
            return new Builder(source);
        }

        /**
         * Same in-place builder pattern as the outer Builder: one instance, mutated by each call
         * and returned by build.
         */
        @SuppressWarnings("WeakerAccess")
        public static class Builder {
            private final PropertiesImpl instance;

            public Builder() {
                instance = new PropertiesImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull Properties source) {
                instance = new PropertiesImpl(source);
            }

            @ObjectiveCName("segmentFlyersActive:")
            public Builder segmentFlyersActive(boolean value) {
                instance.setSegmentFlyersActive(value);
                return this;
            }

            @ObjectiveCName("segmentRecipesActive:")
            public Builder segmentRecipesActive(boolean value) {
                instance.setSegmentRecipesActive(value);
                return this;
            }

            @ObjectiveCName("segmentOffersActive:")
            public Builder segmentOffersActive(boolean value) {
                instance.setSegmentOffersActive(value);
                return this;
            }

            @ObjectiveCName("segmentStoreActive:")
            public Builder segmentStoreActive(boolean value) {
                instance.setSegmentStoreActive(value);
                return this;
            }

            @ObjectiveCName("airMilesNumber:")
            public Builder airMilesNumber(String value) {
                instance.setAirMilesNumber(value);
                return this;
            }

            @ObjectiveCName("favoriteStoreNumber:")
            public Builder favoriteStoreNumber(String value) {
                instance.setFavoriteStoreNumber(value);
                return this;
            }

            @ObjectiveCName("accountType:")
            public Builder accountType(String value) {
                instance.setAccountType(value);
                return this;
            }

            @ObjectiveCName("favoriteStoreName:")
            public Builder favoriteStoreName(String value) {
                instance.setFavoriteStoreName(value);
                return this;
            }

            @ObjectiveCName("appLanguage:")
            public Builder appLanguage(String value) {
                instance.setAppLanguage(value);
                return this;
            }

            /**
             * Returns the held instance itself, so later builder calls still change it.
             */
            @Nonnull
            public PropertiesImpl build() {
                return instance.applyDefaults();
            }
        }

        /**
         * Returns this unchanged; build relies on it returning the same instance.
         */
        public PropertiesImpl applyDefaults() {
            return this;
        }
    }

    // One device entry in the request's list: five strings and a boolean. Its equals decides
    // whether two device lists match, and its copy constructor is used for the deep copy of the
    // list.
    public static class DeviceInfoImpl implements CarmaUserRequest.DeviceInfo, SCRATCHMutableCopyable<DeviceInfo> {
        String devicetoken;

        String manufacturer;

        String model;

        String osVersion;

        String appType;

        /**
         * False in a new instance.
         */
        boolean sandboxToken;

        /**
         * Runs the no-arg constructor and then copyFrom; passing null throws NullPointerException
         * there.
         */
        public DeviceInfoImpl(DeviceInfo deviceInfo) {
            this();
            copyFrom(deviceInfo);
        }

        public DeviceInfoImpl() {
        }

        @Override
        public String devicetoken() {
            return devicetoken;
        }

        @Override
        public String manufacturer() {
            return manufacturer;
        }

        @Override
        public String model() {
            return model;
        }

        @Override
        public String osVersion() {
            return osVersion;
        }

        @Override
        public String appType() {
            return appType;
        }

        @Override
        public boolean sandboxToken() {
            return sandboxToken;
        }

        @ObjectiveCName("setDevicetoken:")
        public void setDevicetoken(String devicetoken) {
            this.devicetoken = devicetoken;
        }

        @ObjectiveCName("setManufacturer:")
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        @ObjectiveCName("setModel:")
        public void setModel(String model) {
            this.model = model;
        }

        @ObjectiveCName("setOsVersion:")
        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        @ObjectiveCName("setAppType:")
        public void setAppType(String appType) {
            this.appType = appType;
        }

        @ObjectiveCName("setSandboxToken:")
        public void setSandboxToken(boolean sandboxToken) {
            this.sandboxToken = sandboxToken;
        }

        /**
         * Value equality over the six fields, with two nulls counting as equal; only another
         * DeviceInfoImpl of the exact same class can match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DeviceInfo other = (DeviceInfo) o;
            if (devicetoken() != null ? !devicetoken().equals(other.devicetoken()) : other.devicetoken() != null) return false;
            if (manufacturer() != null ? !manufacturer().equals(other.manufacturer()) : other.manufacturer() != null) return false;
            if (model() != null ? !model().equals(other.model()) : other.model() != null) return false;
            if (osVersion() != null ? !osVersion().equals(other.osVersion()) : other.osVersion() != null) return false;
            if (appType() != null ? !appType().equals(other.appType()) : other.appType() != null) return false;
            if (sandboxToken() != other.sandboxToken()) return false;
            return true;
        }

        /**
         * Same 31-multiplier fold as the other classes, with sandboxToken added last as 1 or 0. An
         * entry with all strings null and sandboxToken true hashes to 1, because every earlier
         * step leaves the result at 0.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (devicetoken() != null ? devicetoken().hashCode() : 0);
            result = 31 * result + (manufacturer() != null ? manufacturer().hashCode() : 0);
            result = 31 * result + (model() != null ? model().hashCode() : 0);
            result = 31 * result + (osVersion() != null ? osVersion().hashCode() : 0);
            result = 31 * result + (appType() != null ? appType().hashCode() : 0);
            result = 31 * result + (sandboxToken() ? 1 : 0);
            return result;
        }

        /**
         * Null strings print as the text null, and the flag prints as true or false.
         */
        @Override
        public String toString() {
            return "DeviceInfo{" +
                    "devicetoken=" + devicetoken +
                    ", manufacturer=" + manufacturer +
                    ", model=" + model +
                    ", osVersion=" + osVersion +
                    ", appType=" + appType +
                    ", sandboxToken=" + sandboxToken +
                "}";
        }

        /**
         * Nothing is ever added to the list, so this returns the same object.
         */
        @Nonnull
        public DeviceInfo validateNonnull() {
            final List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        /**
         * Goes through the copy constructor; since every field is a String or a boolean, the copy
         * is fully independent.
         */
        @SuppressWarnings("MethodDoesntCallSuperMethod")
        @Nonnull
        public DeviceInfoImpl newCopy() {
            return new DeviceInfoImpl(this);
        }
        /**
         * Overwrites all six fields, with nulls copied as null.
         */
        public void copyFrom(@Nonnull DeviceInfo deviceInfo) {
            this.devicetoken = deviceInfo.devicetoken();
            this.manufacturer = deviceInfo.manufacturer();
            this.model = deviceInfo.model();
            this.osVersion = deviceInfo.osVersion();
            this.appType = deviceInfo.appType();
            this.sandboxToken = deviceInfo.sandboxToken();
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull DeviceInfo source) {
            return new Builder(source);
        }

        /**
         * Wraps one instance and mutates it in place; build returns that instance, not a copy.
         */
        @SuppressWarnings("WeakerAccess")
        public static class Builder {
            private final DeviceInfoImpl instance;

            public Builder() {
                instance = new DeviceInfoImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull DeviceInfo source) {
                instance = new DeviceInfoImpl(source);
            }

            @ObjectiveCName("devicetoken:")
            public Builder devicetoken(String value) {
                instance.setDevicetoken(value);
                return this;
            }

            @ObjectiveCName("manufacturer:")
            public Builder manufacturer(String value) {
                instance.setManufacturer(value);
                return this;
            }

            @ObjectiveCName("model:")
            public Builder model(String value) {
                instance.setModel(value);
                return this;
            }

            @ObjectiveCName("osVersion:")
            public Builder osVersion(String value) {
                instance.setOsVersion(value);
                return this;
            }

            @ObjectiveCName("appType:")
            public Builder appType(String value) {
                instance.setAppType(value);
                return this;
            }

            @ObjectiveCName("sandboxToken:")
            public Builder sandboxToken(boolean value) {
                instance.setSandboxToken(value);
                return this;
            }

            /**
             * Returns the same object on every call, so two build calls on one builder give one
             * shared entry.
             */
            @Nonnull
            public DeviceInfoImpl build() {
                return instance.applyDefaults();
            }
        }

        /**
         * Returns this unchanged, which keeps build returning the builder's own instance.
         */
        public DeviceInfoImpl applyDefaults() {
            return this;
        }
    }
}
