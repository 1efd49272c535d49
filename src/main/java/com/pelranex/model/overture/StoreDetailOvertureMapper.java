/*
 * Converts store-detail models to and from JSON trees in both directions, with one nested static
 * mapper per sub-model, each offering the same four operations: toObject, toList, fromObject and
 * fromList. Reading walks the JSON top-down. Each level hands child nodes or arrays to the mapper
 * for that type, and each built Impl gets applyDefaults after all its setters. Writing mirrors
 * this under the same keys, and null input at any level yields null instead of an object, node,
 * list or array. The location and fulfillment location share one JSON node, each mapper filling
 * its own keys, so a key used by both would be overwritten by the fulfillment write.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.AddressMapper;
import com.pelranex.model.DecimalAttributeMapper;
import com.pelranex.model.GuidListAttributeMapper;
import com.pelranex.model.LocalizableStringMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instance side of the mapper, plugged into the HTTP JSON base class for a single store; all
 * conversion logic is static, so it can be called without an instance.
 */
public class StoreDetailOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<StoreDetailOverture> {

    // <editor-fold desc="SCRATCHHttpJsonBidirectionalMapper">
    @Override
    public StoreDetailOverture mapObject(SCRATCHJsonRootNode node) {
        // Takes the root's object node and delegates to the static toObject; the list form goes
        // through ListMapper, which reads getArray instead.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(StoreDetailOverture object) {
        // Serializes through fromObject on a fresh node from the factory, then renders that tree
        // with toString.
        return fromObject(object).toString();
    }
    // </editor-fold>

    // <editor-fold desc="StoreDetail">
    public static StoreDetailOverture toObject(SCRATCHJsonNode jsonNode) {
        // A null node maps to null rather than an empty store, and every nested toObject below
        // follows the same rule, so callers must null-check each sub-model they read.
        if(jsonNode == null) {
            return null;
        }

        StoreDetailOvertureImpl storeDetailOvertureImpl = new StoreDetailOvertureImpl();
        // Plain string fields are read with getNullableString, and fromObject writes each back
        // with setString under the identical key, which keeps the two directions symmetric.
        storeDetailOvertureImpl.setId(jsonNode.getNullableString("id"));
        // The localized display name is a nested node, so it is handed whole to
        // LocalizableStringMapper rather than read as a string.
        storeDetailOvertureImpl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        storeDetailOvertureImpl.setName(jsonNode.getNullableString("name"));
        storeDetailOvertureImpl.setPhoneNumber(jsonNode.getNullableString("phoneNumber"));
        storeDetailOvertureImpl.setEmail(jsonNode.getNullableString("email"));
        // Location and fulfillment location are both read from the "fulfillmentLocation" node
        storeDetailOvertureImpl.setLocation(LocationMapper.toObject(jsonNode.getJsonNode("fulfillmentLocation")));
        // All three schedules share one shape and one mapper; only the key differs, so each of
        // storeSchedule, deliverySchedule and pickUpSchedule parses its own openingHours and
        // openingHourExceptions independently.
        storeDetailOvertureImpl.setStoreSchedule(StoreScheduleMapper.toObject(jsonNode.getJsonNode("storeSchedule")));
        storeDetailOvertureImpl.setDeliverySchedule(StoreScheduleMapper.toObject(jsonNode.getJsonNode("deliverySchedule")));
        storeDetailOvertureImpl.setPickUpSchedule(StoreScheduleMapper.toObject(jsonNode.getJsonNode("pickUpSchedule")));
        // The same node parsed for the location is parsed again here, each mapper reading only its
        // own keys: a node holding addresses, supportDelivery and timeZone yields a location with
        // the addresses and a fulfillment location with the other two.
        storeDetailOvertureImpl.setFulfillmentLocation(FulfillmentLocationMapper.toObject(jsonNode.getJsonNode("fulfillmentLocation")));
        // The property bag uses capitalized keys, unlike the rest of this object; see
        // PropertyBagMapper.
        storeDetailOvertureImpl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        storeDetailOvertureImpl.setNumber(jsonNode.getNullableString("number"));
        storeDetailOvertureImpl.setScopeId(jsonNode.getNullableString("scopeId"));
        // It runs after every setter, so it acts on the fully parsed object; each nested toObject
        // keeps this same order.
        storeDetailOvertureImpl.applyDefaults();
        return storeDetailOvertureImpl;
    }

    /**
     * Maps elements in index order, so a three-element array gives a three-element list in the
     * same order; an empty array gives an empty list and a null array gives null.
     */
    public static List<StoreDetailOverture> toList(SCRATCHJsonArray jsonArray) {
        if(jsonArray == null) {
            return null;
        }

        List<StoreDetailOverture> res = new ArrayList<StoreDetailOverture>();
        for(int i = 0; i < jsonArray.size(); i++) {
            res.add(toObject(jsonArray.getNode(i)));
        }
        // The list is wrapped unmodifiable, so add or remove calls on it throw
        // UnsupportedOperationException; every nested toList does the same.
        return Collections.unmodifiableList(res);
    }

    /**
     * Convenience form that writes into a new mutable node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(StoreDetailOverture object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(StoreDetailOverture object, SCRATCHMutableJsonNode jsonNode) {
        // The target is validated before the object is checked, so that check runs even when
        // object is null; a null object then returns null and leaves the passed node unchanged.
        Validate.notNull(jsonNode);
        if(object == null) {
            return null;
        }

        // Every key written here is the key toObject reads, so a node produced here can be fed
        // back to toObject.
        jsonNode.setString("id", object.id());
        jsonNode.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        jsonNode.setString("name", object.name());
        jsonNode.setString("phoneNumber", object.phoneNumber());
        jsonNode.setString("email", object.email());
        // Shares its node with the fulfillment-location write further down; both mappers fill
        // their own keys in that one node.
        SCRATCHMutableJsonNode fulfillmentLocationNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        // Returns the shared node after adding addresses, or null when the store has no location;
        // in that case the shared node stays empty until the fulfillment write below.
        SCRATCHJsonNode locationNode = LocationMapper.fromObject(object.location(), fulfillmentLocationNode);
        jsonNode.setJsonNode("storeSchedule", StoreScheduleMapper.fromObject(object.storeSchedule()));
        jsonNode.setJsonNode("deliverySchedule", StoreScheduleMapper.fromObject(object.deliverySchedule()));
        jsonNode.setJsonNode("pickUpSchedule", StoreScheduleMapper.fromObject(object.pickUpSchedule()));
        // Writes into the same node as the location above, stored under the "fulfillmentLocation"
        // key. This mirrors toObject, which builds both the location and the fulfillment location
        // from that one node.
        SCRATCHJsonNode fulfillmentNode = FulfillmentLocationMapper.fromObject(object.fulfillmentLocation(), fulfillmentLocationNode);
        // With both parts present, both results are the same shared node, holding addresses,
        // supportDelivery and timeZone. With no fulfillment location, fulfillmentNode is null and
        // the key falls back to locationNode, holding only addresses. With neither part present,
        // both are null and null is passed.
        jsonNode.setJsonNode("fulfillmentLocation", fulfillmentNode != null ? fulfillmentNode : locationNode);
        jsonNode.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        jsonNode.setString("number", object.number());
        jsonNode.setString("scopeId", object.scopeId());
        return jsonNode;
    }

    /**
     * Each element becomes one node in list order; a null element makes fromObject return null,
     * and that null is passed to addNode as is.
     */
    public static SCRATCHJsonArray fromList(List<StoreDetailOverture> objectList) {
        if(objectList == null) {
            return null;
        }

        SCRATCHMutableJsonArray res = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(StoreDetailOverture object : objectList) {
            res.addNode(fromObject(object));
        }
        return res;
    }

    /**
     * Handles the shape shared by the three schedule keys: one openingHours array and one
     * openingHourExceptions array, each delegated to its own list mapper.
     */
    public static class StoreScheduleMapper {
        public static StoreDetailOverture.StoreSchedule toObject(SCRATCHJsonNode jsonNode) {
            if(jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.StoreScheduleImpl storeScheduleImpl = new StoreDetailOvertureImpl.StoreScheduleImpl();
            // If getJsonArray yields null for a key, the list is null rather than empty, since
            // every toList returns null for null input.
            storeScheduleImpl.setOpeningHours(OpeningHourMapper.toList(jsonNode.getJsonArray("openingHours")));
            storeScheduleImpl.setOpeningHourExceptions(OpeningHourExceptionMapper.toList(jsonNode.getJsonArray("openingHourExceptions")));
            storeScheduleImpl.applyDefaults();
            return storeScheduleImpl;
        }

        public static List<StoreDetailOverture.StoreSchedule> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.StoreSchedule> res = new ArrayList<StoreDetailOverture.StoreSchedule>();
            for(int i = 0; i < jsonArray.size(); i++) {
                res.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(res);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.StoreSchedule object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Same pattern as the store-level fromObject: validate the target, return null for a null
         * object, otherwise fill the passed node and return it.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailOverture.StoreSchedule object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if(object == null) {
                return null;
            }

            // A null list comes back from fromList as null and is handed to setJsonArray
            // unchanged.
            jsonNode.setJsonArray("openingHours", OpeningHourMapper.fromList(object.openingHours()));
            jsonNode.setJsonArray("openingHourExceptions", OpeningHourExceptionMapper.fromList(object.openingHourExceptions()));
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.StoreSchedule> objectList) {
            if(objectList == null) {
                return null;
            }

            SCRATCHMutableJsonArray res = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for(StoreDetailOverture.StoreSchedule object : objectList) {
                res.addNode(fromObject(object));
            }
            return res;
        }
    }

    /**
     * Reads and writes only the addresses key, which is what lets it share one node with
     * FulfillmentLocationMapper without either overwriting the other.
     */
    public static class LocationMapper {
        public static StoreDetailOverture.Location toObject(SCRATCHJsonNode jsonNode) {
            if(jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.LocationImpl locationImpl = new StoreDetailOvertureImpl.LocationImpl();
            // The addresses array is delegated to AddressMapper, so a null array gives a null
            // address list here.
            locationImpl.setAddresses(AddressMapper.toList(jsonNode.getJsonArray("addresses")));
            locationImpl.applyDefaults();
            return locationImpl;
        }

        public static List<StoreDetailOverture.Location> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.Location> res = new ArrayList<StoreDetailOverture.Location>();
            for(int i = 0; i < jsonArray.size(); i++) {
                res.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(res);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.Location object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * When called from the store-level fromObject, jsonNode is the shared fulfillment-location
         * node, so only addresses is set and any other keys in it are left alone.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailOverture.Location object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if(object == null) {
                return null;
            }

            jsonNode.setJsonArray("addresses", AddressMapper.fromList(object.addresses()));
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.Location> objectList) {
            if(objectList == null) {
                return null;
            }

            SCRATCHMutableJsonArray res = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for(StoreDetailOverture.Location object : objectList) {
                res.addNode(fromObject(object));
            }
            return res;
        }
    }

    /**
     * Maps one day's hours: the day string, two flags and a nested list of opening times.
     */
    public static class OpeningHourMapper {
        public static StoreDetailOverture.OpeningHour toObject(SCRATCHJsonNode jsonNode) {
            if(jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.OpeningHourImpl openingHourImpl = new StoreDetailOvertureImpl.OpeningHourImpl();
            openingHourImpl.setDay(jsonNode.getNullableString("day"));
            // Both flags come from getBoolean, and fromObject writes them back with setBoolean
            // under the same isClosed and isOpenedAllDay keys.
            openingHourImpl.setIsClosed(jsonNode.getBoolean("isClosed"));
            openingHourImpl.setIsOpenedAllDay(jsonNode.getBoolean("isOpenedAllDay"));
            // Opening times are a list per day, so one day can carry several ranges; each element
            // goes through OpeningTimeMapper.toObject.
            openingHourImpl.setOpeningTimes(OpeningTimeMapper.toList(jsonNode.getJsonArray("openingTimes")));
            openingHourImpl.applyDefaults();
            return openingHourImpl;
        }

        public static List<StoreDetailOverture.OpeningHour> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.OpeningHour> res = new ArrayList<StoreDetailOverture.OpeningHour>();
            for(int i = 0; i < jsonArray.size(); i++) {
                res.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(res);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningHour object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningHour object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if(object == null) {
                return null;
            }

            // Keys are written in the order toObject reads them; the order does not matter for
            // lookup, but the names must match exactly.
            jsonNode.setString("day", object.day());
            jsonNode.setBoolean("isClosed", object.isClosed());
            jsonNode.setBoolean("isOpenedAllDay", object.isOpenedAllDay());
            jsonNode.setJsonArray("openingTimes", OpeningTimeMapper.fromList(object.openingTimes()));
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.OpeningHour> objectList) {
            if(objectList == null) {
                return null;
            }

            SCRATCHMutableJsonArray res = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for(StoreDetailOverture.OpeningHour object : objectList) {
                res.addNode(fromObject(object));
            }
            return res;
        }
    }

    /**
     * Maps one time range through the beginingTime and endingTime keys; both directions use that
     * spelling, so changing it on one side alone would break round trips.
     */
    public static class OpeningTimeMapper {
        public static StoreDetailOverture.OpeningTime toObject(SCRATCHJsonNode jsonNode) {
            if(jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.OpeningTimeImpl openingTimeImpl = new StoreDetailOvertureImpl.OpeningTimeImpl();
            // Both times stay as strings; no parsing or range check happens here, so the begin
            // time is not checked against the end time.
            openingTimeImpl.setBeginingTime(jsonNode.getNullableString("beginingTime"));
            openingTimeImpl.setEndingTime(jsonNode.getNullableString("endingTime"));
            openingTimeImpl.applyDefaults();
            return openingTimeImpl;
        }

        public static List<StoreDetailOverture.OpeningTime> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.OpeningTime> res = new ArrayList<StoreDetailOverture.OpeningTime>();
            for(int i = 0; i < jsonArray.size(); i++) {
                res.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(res);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningTime object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningTime object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if(object == null) {
                return null;
            }

            jsonNode.setString("beginingTime", object.beginingTime());
            jsonNode.setString("endingTime", object.endingTime());
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.OpeningTime> objectList) {
            if(objectList == null) {
                return null;
            }

            SCRATCHMutableJsonArray res = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for(StoreDetailOverture.OpeningTime object : objectList) {
                res.addNode(fromObject(object));
            }
            return res;
        }
    }

    /**
     * Maps one exception: a name, start and end date strings, two flags and a single opening time.
     */
    public static class OpeningHourExceptionMapper {
        public static StoreDetailOverture.OpeningHourException toObject(SCRATCHJsonNode jsonNode) {
            if(jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.OpeningHourExceptionImpl openingHourExceptionImpl = new StoreDetailOvertureImpl.OpeningHourExceptionImpl();
            openingHourExceptionImpl.setName(jsonNode.getNullableString("name"));
            openingHourExceptionImpl.setStartDate(jsonNode.getNullableString("startDate"));
            openingHourExceptionImpl.setEndDate(jsonNode.getNullableString("endDate"));
            openingHourExceptionImpl.setIsClosed(jsonNode.getBoolean("isClosed"));
            openingHourExceptionImpl.setIsRecurrent(jsonNode.getBoolean("isRecurrent"));
            // Unlike OpeningHourMapper, the time here is one nested node under openingTime, not an
            // array, so it uses OpeningTimeMapper.toObject rather than toList.
            openingHourExceptionImpl.setOpeningTime(OpeningTimeMapper.toObject(jsonNode.getJsonNode("openingTime")));
            openingHourExceptionImpl.applyDefaults();
            return openingHourExceptionImpl;
        }

        public static List<StoreDetailOverture.OpeningHourException> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.OpeningHourException> res = new ArrayList<StoreDetailOverture.OpeningHourException>();
            for(int i = 0; i < jsonArray.size(); i++) {
                res.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(res);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningHourException object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningHourException object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if(object == null) {
                return null;
            }

            jsonNode.setString("name", object.name());
            jsonNode.setString("startDate", object.startDate());
            jsonNode.setString("endDate", object.endDate());
            jsonNode.setBoolean("isClosed", object.isClosed());
            jsonNode.setBoolean("isRecurrent", object.isRecurrent());
            // A null opening time makes OpeningTimeMapper.fromObject return null, and that null is
            // set under openingTime as is.
            jsonNode.setJsonNode("openingTime", OpeningTimeMapper.fromObject(object.openingTime()));
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.OpeningHourException> objectList) {
            if(objectList == null) {
                return null;
            }

            SCRATCHMutableJsonArray res = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for(StoreDetailOverture.OpeningHourException object : objectList) {
                res.addNode(fromObject(object));
            }
            return res;
        }
    }

    /**
     * Reads and writes only supportDelivery and timeZone, keys disjoint from the location's
     * addresses, so both can live in the one fulfillmentLocation node.
     */
    public static class FulfillmentLocationMapper {
        public static StoreDetailOverture.FulfillmentLocation toObject(SCRATCHJsonNode jsonNode) {
            if(jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.FulfillmentLocationImpl fulfillmentLocationImpl = new StoreDetailOvertureImpl.FulfillmentLocationImpl();
            // supportDelivery comes from getBoolean, and timeZone stays a raw string with no zone
            // parsing here.
            fulfillmentLocationImpl.setSupportDelivery(jsonNode.getBoolean("supportDelivery"));
            fulfillmentLocationImpl.setTimeZone(jsonNode.getNullableString("timeZone"));
            fulfillmentLocationImpl.applyDefaults();
            return fulfillmentLocationImpl;
        }

        public static List<StoreDetailOverture.FulfillmentLocation> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.FulfillmentLocation> res = new ArrayList<StoreDetailOverture.FulfillmentLocation>();
            for(int i = 0; i < jsonArray.size(); i++) {
                res.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(res);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.FulfillmentLocation object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * From the store-level fromObject, jsonNode already holds addresses written by
         * LocationMapper, and these two keys are added beside it.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailOverture.FulfillmentLocation object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if(object == null) {
                return null;
            }

            jsonNode.setBoolean("supportDelivery", object.supportDelivery());
            jsonNode.setString("timeZone", object.timeZone());
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.FulfillmentLocation> objectList) {
            if(objectList == null) {
                return null;
            }

            SCRATCHMutableJsonArray res = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for(StoreDetailOverture.FulfillmentLocation object : objectList) {
                res.addNode(fromObject(object));
            }
            return res;
        }
    }

    /**
     * Uses capitalized keys such as KeyPersonnels and MinimumOrderAmount, and both directions
     * spell them that way.
     */
    public static class PropertyBagMapper {
        public static StoreDetailOverture.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if(jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.PropertyBagImpl propertyBagImpl = new StoreDetailOvertureImpl.PropertyBagImpl();
            // KeyPersonnels and AcceptedPaymentMethods are attribute nodes, not plain arrays, so
            // both go through GuidListAttributeMapper.
            propertyBagImpl.setKeyPersonnels(GuidListAttributeMapper.toObject(jsonNode.getJsonNode("KeyPersonnels")));
            propertyBagImpl.setOfferedServices(jsonNode.getNullableString("OfferedServices"));
            propertyBagImpl.setClientNumber(jsonNode.getNullableString("ClientNumber"));
            propertyBagImpl.setLockerType(jsonNode.getNullableString("LockerType"));
            propertyBagImpl.setAcceptedPaymentMethods(GuidListAttributeMapper.toObject(jsonNode.getJsonNode("AcceptedPaymentMethods")));
            // The MinimumOrderAmount node fills the raw minimum order amount through
            // DecimalAttributeMapper, with no conversion in this method; fromObject writes that
            // raw value back under the same key.
            propertyBagImpl.setRawMinimumOrderAmount(DecimalAttributeMapper.toObject(jsonNode.getJsonNode("MinimumOrderAmount")));
            propertyBagImpl.applyDefaults();
            return propertyBagImpl;
        }

        public static List<StoreDetailOverture.PropertyBag> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.PropertyBag> res = new ArrayList<StoreDetailOverture.PropertyBag>();
            for(int i = 0; i < jsonArray.size(); i++) {
                res.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(res);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.PropertyBag object, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if(object == null) {
                return null;
            }

            // Each key mirrors the matching read in toObject, so a property bag round-trips
            // through the same six keys.
            jsonNode.setJsonNode("KeyPersonnels", GuidListAttributeMapper.fromObject(object.keyPersonnels()));
            jsonNode.setString("OfferedServices", object.offeredServices());
            jsonNode.setString("ClientNumber", object.clientNumber());
            jsonNode.setString("LockerType", object.lockerType());
            jsonNode.setJsonNode("AcceptedPaymentMethods", GuidListAttributeMapper.fromObject(object.acceptedPaymentMethods()));
            jsonNode.setJsonNode("MinimumOrderAmount", DecimalAttributeMapper.fromObject(object.rawMinimumOrderAmount()));
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.PropertyBag> objectList) {
            if(objectList == null) {
                return null;
            }

            SCRATCHMutableJsonArray res = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for(StoreDetailOverture.PropertyBag object : objectList) {
                res.addNode(fromObject(object));
            }
            return res;
        }
    }
    // </editor-fold>

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<StoreDetailOverture>> {
        /**
         * Reads the root as an array and delegates to the static toList, so an empty root array
         * gives an empty unmodifiable list.
         */
        @Override
        public List<StoreDetailOverture> mapObject(SCRATCHJsonRootNode jsonNode) {
            return StoreDetailOvertureMapper.toList(jsonNode.getArray());
        }

        @Override
        public String objectToString(List<StoreDetailOverture> object) {
            // Builds the array with the static fromList, one node per store in list order, then
            // renders it with toString.
            return StoreDetailOvertureMapper.fromList(object).toString();
        }
    }
}
