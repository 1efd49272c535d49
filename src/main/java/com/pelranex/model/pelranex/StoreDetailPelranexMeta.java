/*
 * Declares the property tables that SCRATCHBaseModelMeta receives for the store detail model and
 * its four nested types. Each meta class holds one static SCRATCHModelProperty per property plus a
 * propertyFields list in declaration order. Its constructor hands the bean, the modelChanged and
 * copy flags, and that list to the base class. The property names follow the Impl getters and
 * setters, not the JSON keys in the mapper, so the two naming schemes are kept separately.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Property table for StoreDetailPelranexImpl. Each SCRATCHModelProperty pairs a property name with
 * the accessor and setter names the mapper calls (id() and setId for id) and the value type. These
 * are model names, not JSON keys: name is "displayName" in JSON.
 */
public class StoreDetailPelranexMeta extends SCRATCHBaseModelMeta<StoreDetailPelranexImpl> {
    /**
     * The getter and setter are named by plain strings rather than method references, so the
     * compiler does not catch a renamed accessor or setter on StoreDetailPelranexImpl.
     */
    public static final SCRATCHModelProperty<String> id = new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
    public static final SCRATCHModelProperty<String> number = new SCRATCHModelProperty<>("number", "number", "setNumber", String.class);
    public static final SCRATCHModelProperty<String> addressLine1 = new SCRATCHModelProperty<>("addressLine1", "addressLine1", "setAddressLine1", String.class);
    public static final SCRATCHModelProperty<String> addressLine2 = new SCRATCHModelProperty<>("addressLine2", "addressLine2", "setAddressLine2", String.class);
    public static final SCRATCHModelProperty<String> postalCode = new SCRATCHModelProperty<>("postalCode", "postalCode", "setPostalCode", String.class);
    public static final SCRATCHModelProperty<String> province = new SCRATCHModelProperty<>("province", "province", "setProvince", String.class);
    public static final SCRATCHModelProperty<String> city = new SCRATCHModelProperty<>("city", "city", "setCity", String.class);
    /**
     * regionCode is a property of its own here, even though the mapper reads and writes it through
     * the JSON key "province".
     */
    public static final SCRATCHModelProperty<String> regionCode = new SCRATCHModelProperty<>("regionCode", "regionCode", "setRegionCode", String.class);
    public static final SCRATCHModelProperty<String> phoneNumber = new SCRATCHModelProperty<>("phoneNumber", "phoneNumber", "setPhoneNumber", String.class);
    /**
     * Declared as boxed Double, while the mapper moves the value with getDouble and setDouble.
     */
    public static final SCRATCHModelProperty<Double> latitude = new SCRATCHModelProperty<>("latitude", "latitude", "setLatitude", Double.class);
    public static final SCRATCHModelProperty<Double> longitude = new SCRATCHModelProperty<>("longitude", "longitude", "setLongitude", Double.class);
    /**
     * List properties pass the raw List.class, so the class token records only List and not the
     * element type named in the generic parameter.
     */
    public static final SCRATCHModelProperty<List<StoreDetailPelranex.OpeningHour>> openingHours = new SCRATCHModelProperty<>("openingHours", "openingHours", "setOpeningHours", List.class);
    public static final SCRATCHModelProperty<List<StoreDetailPelranex.OpeningHourException>> openingHourExceptions = new SCRATCHModelProperty<>("openingHourExceptions", "openingHourExceptions", "setOpeningHourExceptions", List.class);
    public static final SCRATCHModelProperty<List<StoreDetailPelranex.Service>> offeredServices = new SCRATCHModelProperty<>("offeredServices", "offeredServices", "setOfferedServices", List.class);
    public static final SCRATCHModelProperty<List<StoreDetailPelranex.KeyPersonnel>> keyPersonnels = new SCRATCHModelProperty<>("keyPersonnels", "keyPersonnels", "setKeyPersonnels", List.class);

    /**
     * This order is the order given to the base class; a property declared above but left out of
     * this list would not be passed to SCRATCHBaseModelMeta. All sixteen properties declared above
     * appear here.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
        id,
        name,
        number,
        addressLine1,
        addressLine2,
        postalCode,
        province,
        city,
        regionCode,
        phoneNumber,
        latitude,
        longitude,
        openingHours,
        openingHourExceptions,
        offeredServices,
        keyPersonnels
    ));

    /**
     * modelChanged and copy are forwarded unchanged; the only thing this class adds is the fixed
     * propertyFields list.
     */
    public StoreDetailPelranexMeta(final StoreDetailPelranexImpl bean, final boolean modelChanged, final boolean copy) {
        super(bean, modelChanged, copy, propertyFields);
    }

    /**
     * Each nested meta declares its own static propertyFields, which hides the outer one inside
     * the nested class. Its constructor therefore passes only its own properties, here just name.
     */
    public static class ServiceMeta extends SCRATCHBaseModelMeta<StoreDetailPelranexImpl.ServiceImpl> {
        public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            name
        ));
        
        public ServiceMeta(final StoreDetailPelranexImpl.ServiceImpl bean, final boolean modelChanged, final boolean copy) {
            super(bean, modelChanged, copy, propertyFields);
        }
    }

    public static class OpeningHourExceptionMeta extends SCRATCHBaseModelMeta<StoreDetailPelranexImpl.OpeningHourExceptionImpl> {
        /**
         * name corresponds to the JSON key "description" used by OpeningHourExceptionMapper, and
         * the two dates are typed as plain strings.
         */
        public static final SCRATCHModelProperty<String> name = new SCRATCHModelProperty<>("name", "name", "setName", String.class);
        public static final SCRATCHModelProperty<String> startDate = new SCRATCHModelProperty<>("startDate", "startDate", "setStartDate", String.class);
        public static final SCRATCHModelProperty<String> endDate = new SCRATCHModelProperty<>("endDate", "endDate", "setEndDate", String.class);
        /**
         * Integer matches the ints the mapper reads with getInt and writes with setInt.
         */
        public static final SCRATCHModelProperty<Integer> beginingTime = new SCRATCHModelProperty<>("beginingTime", "beginingTime", "setBeginingTime", Integer.class);
        public static final SCRATCHModelProperty<Integer> endingTime = new SCRATCHModelProperty<>("endingTime", "endingTime", "setEndingTime", Integer.class);
        public static final SCRATCHModelProperty<Boolean> isClosed = new SCRATCHModelProperty<>("isClosed", "isClosed", "setIsClosed", Boolean.class);
        public static final SCRATCHModelProperty<Boolean> isRecurrent = new SCRATCHModelProperty<>("isRecurrent", "isRecurrent", "setIsRecurrent", Boolean.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            name,
            startDate,
            endDate,
            beginingTime,
            endingTime,
            isClosed,
            isRecurrent
        ));
        
        public OpeningHourExceptionMeta(final StoreDetailPelranexImpl.OpeningHourExceptionImpl bean, final boolean modelChanged, final boolean copy) {
            super(bean, modelChanged, copy, propertyFields);
        }
    }

    public static class OpeningHourMeta extends SCRATCHBaseModelMeta<StoreDetailPelranexImpl.OpeningHourImpl> {
        public static final SCRATCHModelProperty<String> day = new SCRATCHModelProperty<>("day", "day", "setDay", String.class);
        public static final SCRATCHModelProperty<Integer> beginingTime = new SCRATCHModelProperty<>("beginingTime", "beginingTime", "setBeginingTime", Integer.class);
        public static final SCRATCHModelProperty<Integer> endingTime = new SCRATCHModelProperty<>("endingTime", "endingTime", "setEndingTime", Integer.class);
        /**
         * is24Hours is the property name; the mapper exchanges this value with JSON under
         * "isOpenedAllDay".
         */
        public static final SCRATCHModelProperty<Boolean> is24Hours = new SCRATCHModelProperty<>("is24Hours", "is24Hours", "setIs24Hours", Boolean.class);
        public static final SCRATCHModelProperty<Boolean> isClosed = new SCRATCHModelProperty<>("isClosed", "isClosed", "setIsClosed", Boolean.class);

        /**
         * Listed in the same order in which OpeningHourMapper calls the setters.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            day,
            beginingTime,
            endingTime,
            is24Hours,
            isClosed
        ));
        
        public OpeningHourMeta(final StoreDetailPelranexImpl.OpeningHourImpl bean, final boolean modelChanged, final boolean copy) {
            super(bean, modelChanged, copy, propertyFields);
        }
    }

    /**
     * Three string properties, listed in the same order in which KeyPersonnelMapper sets them.
     */
    public static class KeyPersonnelMeta extends SCRATCHBaseModelMeta<StoreDetailPelranexImpl.KeyPersonnelImpl> {
        public static final SCRATCHModelProperty<String> firstName = new SCRATCHModelProperty<>("firstName", "firstName", "setFirstName", String.class);
        public static final SCRATCHModelProperty<String> lastName = new SCRATCHModelProperty<>("lastName", "lastName", "setLastName", String.class);
        public static final SCRATCHModelProperty<String> jobTitle = new SCRATCHModelProperty<>("jobTitle", "jobTitle", "setJobTitle", String.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            firstName,
            lastName,
            jobTitle
        ));
        
        public KeyPersonnelMeta(final StoreDetailPelranexImpl.KeyPersonnelImpl bean, final boolean modelChanged, final boolean copy) {
            super(bean, modelChanged, copy, propertyFields);
        }
    }

}
