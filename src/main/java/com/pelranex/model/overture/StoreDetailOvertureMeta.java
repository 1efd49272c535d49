/*
 * Describes the store-detail model and its nested value types as lists of named properties for the
 * SCRATCH model base class. The outer class covers the top-level store fields, and seven nested
 * meta classes cover the nested Impl types: property bag, fulfillment location, location, opening
 * time, opening-hour exception, opening hour and store schedule. Properties typed with the nested
 * interfaces link the levels: a store schedule holds lists of opening hours and exceptions, and
 * these in turn hold opening times. Every meta class follows one pattern: static property
 * descriptors, an unmodifiable propertyFields list of them, and a constructor that hands a model
 * instance, two flags and that list to the base class.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.Address;
import com.pelranex.model.DecimalAttribute;
import com.pelranex.model.GuidListAttribute;
import com.pelranex.model.LocalizableString;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta for the top-level store model; its thirteen descriptors cover identity, contact details,
 * location, three schedules, fulfillment settings and the property bag.
 */
public class StoreDetailOvertureMeta
    extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl>
{
    /**
     * Each descriptor is built from the property name twice, then the setter name, then the value
     * class. In this file the first two strings are always equal, so a rename has to change both
     * strings and the setter name together.
     */
    public final static SCRATCHModelProperty<String> id = new SCRATCHModelProperty<String>("id", "id", "setId", String.class);
    public final static SCRATCHModelProperty<LocalizableString> displayName = new SCRATCHModelProperty<LocalizableString>("displayName", "displayName", "setDisplayName", LocalizableString.class);
    public final static SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);
    public final static SCRATCHModelProperty<String> phoneNumber = new SCRATCHModelProperty<String>("phoneNumber", "phoneNumber", "setPhoneNumber", String.class);
    public final static SCRATCHModelProperty<String> email = new SCRATCHModelProperty<String>("email", "email", "setEmail", String.class);
    public final static SCRATCHModelProperty<StoreDetailOverture.Location> location = new SCRATCHModelProperty<StoreDetailOverture.Location>("location", "location", "setLocation", StoreDetailOverture.Location.class);
    /**
     * storeSchedule, deliverySchedule and pickUpSchedule share the StoreSchedule type, so the
     * three schedules have one shape, whose fields StoreScheduleMeta below lists.
     */
    public final static SCRATCHModelProperty<StoreDetailOverture.StoreSchedule> storeSchedule = new SCRATCHModelProperty<StoreDetailOverture.StoreSchedule>("storeSchedule", "storeSchedule", "setStoreSchedule", StoreDetailOverture.StoreSchedule.class);
    public final static SCRATCHModelProperty<StoreDetailOverture.StoreSchedule> deliverySchedule = new SCRATCHModelProperty<StoreDetailOverture.StoreSchedule>("deliverySchedule", "deliverySchedule", "setDeliverySchedule", StoreDetailOverture.StoreSchedule.class);
    public final static SCRATCHModelProperty<StoreDetailOverture.StoreSchedule> pickUpSchedule = new SCRATCHModelProperty<StoreDetailOverture.StoreSchedule>("pickUpSchedule", "pickUpSchedule", "setPickUpSchedule", StoreDetailOverture.StoreSchedule.class);
    public final static SCRATCHModelProperty<StoreDetailOverture.FulfillmentLocation> fulfillmentLocation = new SCRATCHModelProperty<StoreDetailOverture.FulfillmentLocation>("fulfillmentLocation", "fulfillmentLocation", "setFulfillmentLocation", StoreDetailOverture.FulfillmentLocation.class);
    public final static SCRATCHModelProperty<StoreDetailOverture.PropertyBag> propertyBag = new SCRATCHModelProperty<StoreDetailOverture.PropertyBag>("propertyBag", "propertyBag", "setPropertyBag", StoreDetailOverture.PropertyBag.class);
    public final static SCRATCHModelProperty<String> number = new SCRATCHModelProperty<String>("number", "number", "setNumber", String.class);
    public final static SCRATCHModelProperty<String> scopeId = new SCRATCHModelProperty<String>("scopeId", "scopeId", "setScopeId", String.class);
    /**
     * Holds the descriptors in declaration order and is passed to the base class by the
     * constructor. It has to stay below the fields it names, because Java rejects a simple-name
     * forward reference to a static field inside a static initializer. The unmodifiable wrapper
     * blocks adding or removing entries in this shared static list.
     */
    public final static List<? extends SCRATCHModelProperty> propertyFields =
        Collections.unmodifiableList(Arrays.asList(id, displayName, name, phoneNumber, email, location, storeSchedule, deliverySchedule, pickUpSchedule, fulfillmentLocation, propertyBag, number, scopeId));

    /**
     * Passes the model and both flags through unchanged; the propertyFields list is the only
     * property description this constructor gives the base class.
     */
    public StoreDetailOvertureMeta(StoreDetailOvertureImpl model, boolean trackChanges, boolean validate) {
        super(model, trackChanges, validate, propertyFields);
    }

    /**
     * Meta for the property bag: two GuidListAttribute lists, three plain strings and one
     * DecimalAttribute, listed in that declaration order.
     */
    public static class PropertyBagMeta
        extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.PropertyBagImpl>
    {
        public final static SCRATCHModelProperty<GuidListAttribute> keyPersonnels = new SCRATCHModelProperty<GuidListAttribute>("keyPersonnels", "keyPersonnels", "setKeyPersonnels", GuidListAttribute.class);
        public final static SCRATCHModelProperty<String> offeredServices = new SCRATCHModelProperty<String>("offeredServices", "offeredServices", "setOfferedServices", String.class);
        public final static SCRATCHModelProperty<String> clientNumber = new SCRATCHModelProperty<String>("clientNumber", "clientNumber", "setClientNumber", String.class);
        public final static SCRATCHModelProperty<String> lockerType = new SCRATCHModelProperty<String>("lockerType", "lockerType", "setLockerType", String.class);
        public final static SCRATCHModelProperty<GuidListAttribute> acceptedPaymentMethods = new SCRATCHModelProperty<GuidListAttribute>("acceptedPaymentMethods", "acceptedPaymentMethods", "setAcceptedPaymentMethods", GuidListAttribute.class);
        /**
         * Unlike the string fields in this bag, the minimum order amount is typed as
         * DecimalAttribute, so the descriptor's class token is DecimalAttribute.class.
         */
        public final static SCRATCHModelProperty<DecimalAttribute> rawMinimumOrderAmount = new SCRATCHModelProperty<DecimalAttribute>("rawMinimumOrderAmount", "rawMinimumOrderAmount", "setRawMinimumOrderAmount", DecimalAttribute.class);
        public final static List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(keyPersonnels, offeredServices, clientNumber, lockerType, acceptedPaymentMethods, rawMinimumOrderAmount));

        public PropertyBagMeta(StoreDetailOvertureImpl.PropertyBagImpl model, boolean trackChanges, boolean validate) {
            super(model, trackChanges, validate, propertyFields);
        }

    }


    /**
     * Meta for fulfillment settings, with a boxed Boolean delivery flag and a time zone held as a
     * plain string.
     */
    public static class FulfillmentLocationMeta
        extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.FulfillmentLocationImpl>
    {
        /**
         * Boxed Boolean is used, so Boolean.class is the class token and the value type admits
         * null as well as true and false.
         */
        public final static SCRATCHModelProperty<Boolean> supportDelivery = new SCRATCHModelProperty<Boolean>("supportDelivery", "supportDelivery", "setSupportDelivery", Boolean.class);
        public final static SCRATCHModelProperty<String> timeZone = new SCRATCHModelProperty<String>("timeZone", "timeZone", "setTimeZone", String.class);
        public final static List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(supportDelivery, timeZone));

        public FulfillmentLocationMeta(StoreDetailOvertureImpl.FulfillmentLocationImpl model, boolean trackChanges, boolean validate) {
            super(model, trackChanges, validate, propertyFields);
        }

    }


    /**
     * Meta for the location, whose only property is its list of addresses.
     */
    public static class LocationMeta
        extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.LocationImpl>
    {
        /**
         * List-valued properties pass the raw List.class, so the class token carries no element
         * type. Address appears only in the generic parameter, which Java erases at run time.
         */
        public final static SCRATCHModelProperty<List<Address>> addresses = new SCRATCHModelProperty<List<Address>>("addresses", "addresses", "setAddresses", List.class);
        public final static List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(addresses));

        public LocationMeta(StoreDetailOvertureImpl.LocationImpl model, boolean trackChanges, boolean validate) {
            super(model, trackChanges, validate, propertyFields);
        }

    }


    /**
     * Meta for a single opening time, with the start and end held as strings; these descriptors
     * impose no time type or format.
     */
    public static class OpeningTimeMeta
        extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.OpeningTimeImpl>
    {
        public final static SCRATCHModelProperty<String> beginingTime = new SCRATCHModelProperty<String>("beginingTime", "beginingTime", "setBeginingTime", String.class);
        public final static SCRATCHModelProperty<String> endingTime = new SCRATCHModelProperty<String>("endingTime", "endingTime", "setEndingTime", String.class);
        public final static List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(beginingTime, endingTime));

        public OpeningTimeMeta(StoreDetailOvertureImpl.OpeningTimeImpl model, boolean trackChanges, boolean validate) {
            super(model, trackChanges, validate, propertyFields);
        }

    }


    /**
     * Declares its own name descriptor, which hides the outer class's name inside this nested
     * class. Its propertyFields therefore picks up the exception's name, not the store's.
     */
    public static class OpeningHourExceptionMeta
        extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.OpeningHourExceptionImpl>
    {
        public final static SCRATCHModelProperty<String> name = new SCRATCHModelProperty<String>("name", "name", "setName", String.class);
        public final static SCRATCHModelProperty<String> startDate = new SCRATCHModelProperty<String>("startDate", "startDate", "setStartDate", String.class);
        public final static SCRATCHModelProperty<String> endDate = new SCRATCHModelProperty<String>("endDate", "endDate", "setEndDate", String.class);
        /**
         * This isClosed is a separate object from OpeningHourMeta's isClosed, though both share
         * the same strings and Boolean type.
         */
        public final static SCRATCHModelProperty<Boolean> isClosed = new SCRATCHModelProperty<Boolean>("isClosed", "isClosed", "setIsClosed", Boolean.class);
        public final static SCRATCHModelProperty<Boolean> isRecurrent = new SCRATCHModelProperty<Boolean>("isRecurrent", "isRecurrent", "setIsRecurrent", Boolean.class);
        /**
         * An exception holds one OpeningTime, while an opening hour holds a list of them in
         * openingTimes.
         */
        public final static SCRATCHModelProperty<StoreDetailOverture.OpeningTime> openingTime = new SCRATCHModelProperty<StoreDetailOverture.OpeningTime>("openingTime", "openingTime", "setOpeningTime", StoreDetailOverture.OpeningTime.class);
        public final static List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(name, startDate, endDate, isClosed, isRecurrent, openingTime));

        public OpeningHourExceptionMeta(StoreDetailOvertureImpl.OpeningHourExceptionImpl model, boolean trackChanges, boolean validate) {
            super(model, trackChanges, validate, propertyFields);
        }

    }


    /**
     * Meta for one weekday entry: the day as a string, two Boolean flags for closed and all-day
     * opening, and a list of opening times.
     */
    public static class OpeningHourMeta
        extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.OpeningHourImpl>
    {
        public final static SCRATCHModelProperty<String> day = new SCRATCHModelProperty<String>("day", "day", "setDay", String.class);
        public final static SCRATCHModelProperty<Boolean> isClosed = new SCRATCHModelProperty<Boolean>("isClosed", "isClosed", "setIsClosed", Boolean.class);
        public final static SCRATCHModelProperty<Boolean> isOpenedAllDay = new SCRATCHModelProperty<Boolean>("isOpenedAllDay", "isOpenedAllDay", "setIsOpenedAllDay", Boolean.class);
        /**
         * Again the raw List.class is passed, so the OpeningTime element type lives only in the
         * erased generic parameter.
         */
        public final static SCRATCHModelProperty<List<StoreDetailOverture.OpeningTime>> openingTimes = new SCRATCHModelProperty<List<StoreDetailOverture.OpeningTime>>("openingTimes", "openingTimes", "setOpeningTimes", List.class);
        public final static List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(day, isClosed, isOpenedAllDay, openingTimes));

        public OpeningHourMeta(StoreDetailOvertureImpl.OpeningHourImpl model, boolean trackChanges, boolean validate) {
            super(model, trackChanges, validate, propertyFields);
        }

    }


    /**
     * Meta for a schedule, made of two lists: regular opening hours and opening-hour exceptions.
     * The store's three schedule properties all use this shape.
     */
    public static class StoreScheduleMeta
        extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.StoreScheduleImpl>
    {
        public final static SCRATCHModelProperty<List<StoreDetailOverture.OpeningHour>> openingHours = new SCRATCHModelProperty<List<StoreDetailOverture.OpeningHour>>("openingHours", "openingHours", "setOpeningHours", List.class);
        /**
         * The exception list uses the raw List.class token like the other list properties, so
         * OpeningHourException is recorded only in the generic parameter.
         */
        public final static SCRATCHModelProperty<List<StoreDetailOverture.OpeningHourException>> openingHourExceptions = new SCRATCHModelProperty<List<StoreDetailOverture.OpeningHourException>>("openingHourExceptions", "openingHourExceptions", "setOpeningHourExceptions", List.class);
        public final static List<? extends SCRATCHModelProperty> propertyFields =
            Collections.unmodifiableList(Arrays.asList(openingHours, openingHourExceptions));

        public StoreScheduleMeta(StoreDetailOvertureImpl.StoreScheduleImpl model, boolean trackChanges, boolean validate) {
            super(model, trackChanges, validate, propertyFields);
        }

    }

}
