/*
 * Translates store detail records between SCRATCH JSON nodes and the StoreDetailPelranex model,
 * together with four nested collections: opening hours, opening-hour exceptions, offered services
 * and key personnel. Reading starts in mapObject (one root object) or ListMapper.mapObject (one
 * root array) and goes to the static toObject/toList helpers. These build Impl instances, fill
 * them through setters and then call applyDefaults, and each nested mapper repeats that shape for
 * its own type. Writing goes the other way, through fromObject/fromList into new mutable nodes and
 * arrays from SCRATCHConfiguration.jsonFactory(), and ends in toString for the HTTP body. For
 * every type, the reader and the writer use the same set of JSON keys.
 */
package com.pelranex.model.pelranex;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts store details between JSON and the StoreDetailPelranex model in both directions. Every
 * static toObject, toList, fromObject and fromList helper, here and in the nested mappers, returns
 * null for null input rather than throwing or building an empty value, so null passes straight
 * through.
 */
public class StoreDetailPelranexMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<StoreDetailPelranex> {
    
    /**
     * Reads the root as one JSON object; a response whose root is an array of stores goes through
     * ListMapper instead.
     */
    @Override
    public StoreDetailPelranex mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    /**
     * The object must be non-null here: fromObject returns null for null input, and calling
     * toString on that null throws NullPointerException.
     */
    @Override
    public String objectToString(StoreDetailPelranex object) {
        return fromObject(object).toString();
    }

    /**
     * Builds a StoreDetailPelranexImpl from one JSON object. JSON keys do not always match property
     * names: "displayName" fills name, and "province" fills both province and regionCode.
     */
    public static StoreDetailPelranex toObject(SCRATCHJsonNode node) {
        if(node == null) {
            return null;
        }

        final StoreDetailPelranexImpl storeDetail = new StoreDetailPelranexImpl();
        
        storeDetail.setId(node.getNullableString("id"));
        storeDetail.setName(node.getNullableString("displayName"));
        storeDetail.setNumber(node.getNullableString("number"));
        storeDetail.setAddressLine1(node.getNullableString("addressLine1"));
        storeDetail.setAddressLine2(node.getNullableString("addressLine2"));
        storeDetail.setPostalCode(node.getNullableString("postalCode"));
        storeDetail.setProvince(node.getNullableString("province"));
        storeDetail.setCity(node.getNullableString("city"));
        storeDetail.setRegionCode(node.getNullableString("province"));
        storeDetail.setPhoneNumber(node.getNullableString("phoneNumber"));
        // Only the string fields use getNullableString; the coordinates are read with getDouble
        // and the nested collections with getJsonArray.
        storeDetail.setLatitude(node.getDouble("latitude"));
        storeDetail.setLongitude(node.getDouble("longitude"));
        // Each nested array is handed to its own mapper's toList, so a null array from
        // getJsonArray stays null in the model rather than becoming an empty list. Note that the
        // JSON key "services" fills the property offeredServices.
        storeDetail.setOpeningHours(OpeningHourMapper.toList(node.getJsonArray("openingHours")));
        storeDetail.setOpeningHourExceptions(OpeningHourExceptionMapper.toList(node.getJsonArray("openingHourExceptions")));
        storeDetail.setOfferedServices(ServiceMapper.toList(node.getJsonArray("services")));
        storeDetail.setKeyPersonnels(KeyPersonnelMapper.toList(node.getJsonArray("keyPersonnels")));
        
        // applyDefaults is called last, after every setter, so it works on an object already
        // filled from JSON.
        storeDetail.applyDefaults();

        return storeDetail;
    }

    /**
     * Maps the elements in index order, so the result has exactly jsonArray.size() entries, and a
     * null node becomes a null entry. The list is wrapped unmodifiable, so callers cannot add or
     * remove stores from what they receive.
     */
    public static List<StoreDetailPelranex> toList(SCRATCHJsonArray jsonArray) {
        if(jsonArray == null) {
            return null;
        }

        final List<StoreDetailPelranex> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(StoreDetailPelranexMapper.toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Convenience overload that writes into a new, empty mutable node taken from the configured
     * JSON factory.
     */
    public static SCRATCHJsonNode fromObject(StoreDetailPelranex object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the caller's node in place and returns that same node. The node check runs before the
     * object check, so a null node fails even when object is null. With a null object, the node is
     * left untouched and null is returned instead of it.
     */
    public static SCRATCHJsonNode fromObject(StoreDetailPelranex object, SCRATCHMutableJsonNode node) {
        Validate.notNull(node);

        if(object == null) {
            return null;
        }

        node.setString("id", object.id());
        node.setString("displayName", object.name());
        node.setString("number", object.number());
        node.setString("addressLine1", object.addressLine1());
        node.setString("addressLine2", object.addressLine2());
        node.setString("postalCode", object.postalCode());
        // province and regionCode are both written under the single key "province", the same key
        // toObject reads for both properties.
        node.setString("province", object.province());
        node.setString("city", object.city());
        node.setString("province", object.regionCode());
        node.setString("phoneNumber", object.phoneNumber());
        node.setDouble("latitude", object.latitude());
        node.setDouble("longitude", object.longitude());
        // Each nested list is converted by its own mapper, so a null list hands a null array to
        // setJsonArray. offeredServices goes out under the key "services", matching what toObject
        // reads.
        node.setJsonArray("openingHours", OpeningHourMapper.fromList(object.openingHours()));
        node.setJsonArray("openingHourExceptions", OpeningHourExceptionMapper.fromList(object.openingHourExceptions()));
        node.setJsonArray("services", ServiceMapper.fromList(object.offeredServices()));
        node.setJsonArray("keyPersonnels", KeyPersonnelMapper.fromList(object.keyPersonnels()));
        
        return node;
    }

    /**
     * Builds a new mutable array with one node per element, in list order. For a null element,
     * fromObject returns null, and that null is what addNode receives.
     */
    public static SCRATCHJsonArray fromList(List<StoreDetailPelranex> list) {
        if (list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray SCRATCHMutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (final StoreDetailPelranex object : list) {
            SCRATCHMutableJsonArray.addNode(StoreDetailPelranexMapper.fromObject(object));
        }
        return SCRATCHMutableJsonArray;
    }
    
    /**
     * Maps one weekly opening-hour entry. The model's is24Hours travels under the JSON key
     * "isOpenedAllDay", while beginingTime and endingTime are read and written as ints under their
     * own spelling.
     */
    public static class OpeningHourMapper {

        public static StoreDetailPelranex.OpeningHour toObject(SCRATCHJsonNode node) {
            if(node == null) {
                return null;
            }

            final StoreDetailPelranexImpl.OpeningHourImpl openingHour = new StoreDetailPelranexImpl.OpeningHourImpl();
            
            openingHour.setDay(node.getNullableString("day"));
            openingHour.setBeginingTime(node.getInt("beginingTime"));
            openingHour.setEndingTime(node.getInt("endingTime"));
            openingHour.setIs24Hours(node.getBoolean("isOpenedAllDay"));
            openingHour.setIsClosed(node.getBoolean("isClosed"));
            
            openingHour.applyDefaults();

            return openingHour;
        }

        public static List<StoreDetailPelranex.OpeningHour> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            final List<StoreDetailPelranex.OpeningHour> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(OpeningHourMapper.toObject(jsonArray.getNode(i)));
            }
            // Wrapped unmodifiable like the outer toList, so the store's openingHours list cannot
            // be changed by the caller.
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailPelranex.OpeningHour object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Same contract as the outer fromObject: the node is validated first, and a null object
         * returns null without writing anything into the node.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailPelranex.OpeningHour object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);

            if(object == null) {
                return null;
            }

            node.setString("day", object.day());
            node.setInt("beginingTime", object.beginingTime());
            node.setInt("endingTime", object.endingTime());
            node.setBoolean("isOpenedAllDay", object.is24Hours());
            node.setBoolean("isClosed", object.isClosed());
      
            return node;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailPelranex.OpeningHour> list) {
            if (list == null) {
                return null;
            }

            final SCRATCHMutableJsonArray SCRATCHMutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (final StoreDetailPelranex.OpeningHour object : list) {
                SCRATCHMutableJsonArray.addNode(OpeningHourMapper.fromObject(object));
            }
            return SCRATCHMutableJsonArray;
        }
    }
    
    /**
     * Maps one dated exception to the regular hours. The model's name travels under the JSON key
     * "description", and startDate and endDate are passed through as strings with no parsing here.
     */
    public static class OpeningHourExceptionMapper {

        public static StoreDetailPelranex.OpeningHourException toObject(SCRATCHJsonNode node) {
            if(node == null) {
                return null;
            }

            final StoreDetailPelranexImpl.OpeningHourExceptionImpl openingHourException = new StoreDetailPelranexImpl.OpeningHourExceptionImpl();
            
            openingHourException.setName(node.getNullableString("description"));
            openingHourException.setStartDate(node.getNullableString("startDate"));
            openingHourException.setEndDate(node.getNullableString("endDate"));
            openingHourException.setBeginingTime(node.getInt("beginingTime"));
            openingHourException.setEndingTime(node.getInt("endingTime"));
            openingHourException.setIsClosed(node.getBoolean("isClosed"));
            openingHourException.setIsRecurrent(node.getBoolean("isRecurrent"));
            
            openingHourException.applyDefaults();

            return openingHourException;
        }

        public static List<StoreDetailPelranex.OpeningHourException> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            final List<StoreDetailPelranex.OpeningHourException> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(OpeningHourExceptionMapper.toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailPelranex.OpeningHourException object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the same seven keys toObject reads, so an exception written here can be read back
         * field for field.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailPelranex.OpeningHourException object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);

            if(object == null) {
                return null;
            }

            node.setString("description", object.name());
            node.setString("startDate", object.startDate());
            node.setString("endDate", object.endDate());
            node.setInt("beginingTime", object.beginingTime());
            node.setInt("endingTime", object.endingTime());
            node.setBoolean("isClosed", object.isClosed());
            node.setBoolean("isRecurrent", object.isRecurrent());
      
            return node;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailPelranex.OpeningHourException> list) {
            if (list == null) {
                return null;
            }

            final SCRATCHMutableJsonArray SCRATCHMutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (final StoreDetailPelranex.OpeningHourException object : list) {
                SCRATCHMutableJsonArray.addNode(OpeningHourExceptionMapper.fromObject(object));
            }
            return SCRATCHMutableJsonArray;
        }
    }
    
    /**
     * Services carry only a name; the parent stores the list under the JSON key "services" and in
     * the model property offeredServices.
     */
    public static class ServiceMapper {
        
        public static StoreDetailPelranex.Service toObject(SCRATCHJsonNode node) {
            if(node == null) {
                return null;
            }

            final StoreDetailPelranexImpl.ServiceImpl service = new StoreDetailPelranexImpl.ServiceImpl();
            
            service.setName(node.getNullableString("name"));
            
            service.applyDefaults();

            return service;
        }

        public static List<StoreDetailPelranex.Service> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            final List<StoreDetailPelranex.Service> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(ServiceMapper.toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailPelranex.Service object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailPelranex.Service object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);

            if(object == null) {
                return null;
            }

            node.setString("name", object.name());
      
            return node;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailPelranex.Service> list) {
            if (list == null) {
                return null;
            }

            final SCRATCHMutableJsonArray SCRATCHMutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (final StoreDetailPelranex.Service object : list) {
                SCRATCHMutableJsonArray.addNode(ServiceMapper.fromObject(object));
            }
            return SCRATCHMutableJsonArray;
        }
    }
    
    /**
     * Key personnel entries are three nullable strings whose JSON keys match their property names
     * exactly.
     */
    public static class KeyPersonnelMapper {

        public static StoreDetailPelranex.KeyPersonnel toObject(SCRATCHJsonNode node) {
            if(node == null) {
                return null;
            }

            final StoreDetailPelranexImpl.KeyPersonnelImpl keyPersonnel = new StoreDetailPelranexImpl.KeyPersonnelImpl();
            
            keyPersonnel.setFirstName(node.getNullableString("firstName"));
            keyPersonnel.setLastName(node.getNullableString("lastName"));
            keyPersonnel.setJobTitle(node.getNullableString("jobTitle"));
            
            keyPersonnel.applyDefaults();

            return keyPersonnel;
        }

        public static List<StoreDetailPelranex.KeyPersonnel> toList(SCRATCHJsonArray jsonArray) {
            if(jsonArray == null) {
                return null;
            }

            final List<StoreDetailPelranex.KeyPersonnel> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                list.add(KeyPersonnelMapper.toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailPelranex.KeyPersonnel object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailPelranex.KeyPersonnel object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);

            if(object == null) {
                return null;
            }

            node.setString("firstName", object.firstName());
            node.setString("lastName", object.lastName());
            node.setString("jobTitle", object.jobTitle());
      
            return node;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailPelranex.KeyPersonnel> list) {
            if (list == null) {
                return null;
            }

            final SCRATCHMutableJsonArray SCRATCHMutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (final StoreDetailPelranex.KeyPersonnel object : list) {
                SCRATCHMutableJsonArray.addNode(KeyPersonnelMapper.fromObject(object));
            }
            return SCRATCHMutableJsonArray;
        }
    }
    
    /**
     * Handles responses whose root is a JSON array of stores. It delegates to the outer static
     * toList and fromList, so each element is mapped exactly as the single-object mapper maps it.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<StoreDetailPelranex>> {
        
        @Override
        public List<StoreDetailPelranex> mapObject(SCRATCHJsonRootNode rootNode) {
            // The returned list is the unmodifiable one built by toList.
            return StoreDetailPelranexMapper.toList(rootNode.getArray());
        }
        
        @Override
        public String objectToString(List<StoreDetailPelranex> object) {
            // A null list makes fromList return null, so object must be non-null here too or
            // toString throws.
            return StoreDetailPelranexMapper.fromList(object).toString();
        }
    }
}
