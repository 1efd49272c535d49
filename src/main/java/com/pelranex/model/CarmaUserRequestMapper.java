/*
 * Converts user-request objects to and from the SCRATCH JSON node model in both directions, for
 * HTTP payloads and for direct static calls. Reading goes from a root node through toObject, which
 * fills a CarmaUserRequestImpl field by field and hands the nested deviceInfo array and properties
 * node to the two inner mappers. Writing runs the reverse path: fromObject copies each accessor
 * value into a mutable node, delegating nested values the same way. Every level returns null for
 * null input instead of an empty result. ListMapper applies the same static conversions when the
 * payload root is an array of requests.
 */
package com.pelranex.model;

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
 * Mapper for CarmaUserRequests
 */
public class CarmaUserRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CarmaUserRequest> {

    @Override
    public CarmaUserRequest mapObject(final SCRATCHJsonRootNode rootNode) {
        // Unwraps the root to its object node and delegates to the static toObject, so HTTP
        // parsing and direct callers share one code path.
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(final CarmaUserRequest object) {
        // Serializes through a fresh mutable node built by the static fromObject; the text is
        // whatever that node's toString produces.
        return fromObject(object).toString();
    }

    /**
     * Regenerate the object from the json node
     *
     * @param carmaUserRequestNode jsonNode from which the object wil be generated
     * @return parsed carmaUserRequest
     */
    public static CarmaUserRequest toObject(final SCRATCHJsonNode carmaUserRequestNode) {
        // A null node yields null rather than an empty request, so callers must be ready for null
        // when the payload is absent.
        if (carmaUserRequestNode == null) {
            return null;
        }
        final CarmaUserRequestImpl object = new CarmaUserRequestImpl();
            // String fields are read one by one by key; these keys must stay in step with the ones
            // written in fromObject for a round trip to restore the same values.
            object.setOriginalId(carmaUserRequestNode.getNullableString("originalId"));
            object.setListId(carmaUserRequestNode.getNullableString("listId"));
            object.setFirstName(carmaUserRequestNode.getNullableString("firstName"));
            object.setLastName(carmaUserRequestNode.getNullableString("lastName"));
            object.setEmailAddress(carmaUserRequestNode.getNullableString("emailAddress"));
            object.setDateOfBirth(carmaUserRequestNode.getNullableString("dateOfBirth"));
            object.setSex(carmaUserRequestNode.getNullableString("sex"));
            object.setZipcode(carmaUserRequestNode.getNullableString("zipcode"));
            object.setMobileNumber(carmaUserRequestNode.getNullableString("mobileNumber"));
            // Nested values go through the inner mappers: a null deviceInfo array or properties
            // node gives null, and otherwise an unmodifiable device list and a Properties object.
            object.setDeviceInfo(CarmaUserRequestMapper.DeviceInfoMapper.toList(carmaUserRequestNode.getJsonArray("deviceInfo")));
            object.setProperties(CarmaUserRequestMapper.PropertiesMapper.toObject(carmaUserRequestNode.getJsonNode("properties")));
        // applyDefaults runs only after every setter has been called, so it sees the values parsed
        // from the node rather than a half-filled object.
        object.applyDefaults();
        return object;
    }

    /**
     * Regenerate the list from the json array
     *
     * @param carmaUserRequestsArray jsonArray from which the object wil be generated
     * @return List of CarmaUserRequests
     */
    public static List<CarmaUserRequest> toList(final SCRATCHJsonArray carmaUserRequestsArray) {
        // A null array gives null, not an empty list.
        if (carmaUserRequestsArray == null) {
            return null;
        }

        List<CarmaUserRequest> list = new ArrayList<CarmaUserRequest>();
        for (int i = 0; i < carmaUserRequestsArray.size(); i++) {
            // Each element is parsed independently and a null node becomes a null entry, so for an
            // array of 3 nodes the list has exactly 3 entries in the same order.
            list.add(toObject(carmaUserRequestsArray.getNode(i)));
        }

        // The wrapper stops callers adding or removing entries, but the entries themselves are the
        // settable Impl objects.
        return Collections.unmodifiableList(list);
    }

    /**
     * Regenerate a CarmaUserRequest json node from the object
     *
     * @param carmaUserRequest CarmaUserRequest object from which the json node will be generated
     * @return jsonNode of the CarmaUserRequest
     */
    public static SCRATCHJsonNode fromObject(final CarmaUserRequest carmaUserRequest) {
        // Starts from a new empty mutable node from the configured JSON factory.
        return fromObject(carmaUserRequest, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Regenerate a CarmaUserRequest json node from the object
     *
     * @param carmaUserRequest CarmaUserRequest object from which the json node will be generated
     * @param jsonNode         jsonNode that will be filled with the object's values
     */
    @SuppressWarnings("unchecked")
    public static SCRATCHJsonNode fromObject(final CarmaUserRequest carmaUserRequest, final SCRATCHMutableJsonNode jsonNode) {
        // The target node is validated before the object's null check, so the check applies even
        // when there is nothing to write.
        Validate.notNull(jsonNode);

        if (carmaUserRequest == null) {
            // A null request writes nothing and returns null instead of the passed node, which is
            // left untouched.
            return null;
        }

        // Keys written here mirror those read in toObject; changing one side alone breaks round
        // trips.
        jsonNode.setString("originalId", carmaUserRequest.originalId());
        jsonNode.setString("listId", carmaUserRequest.listId());
        jsonNode.setString("firstName", carmaUserRequest.firstName());
        jsonNode.setString("lastName", carmaUserRequest.lastName());
        jsonNode.setString("emailAddress", carmaUserRequest.emailAddress());
        jsonNode.setString("dateOfBirth", carmaUserRequest.dateOfBirth());
        jsonNode.setString("sex", carmaUserRequest.sex());
        jsonNode.setString("zipcode", carmaUserRequest.zipcode());
        jsonNode.setString("mobileNumber", carmaUserRequest.mobileNumber());
        // The deviceInfo key is set only for a non-null list, so a request without devices gives a
        // node with no deviceInfo entry.
        if (carmaUserRequest.deviceInfo() != null) {
            jsonNode.setJsonArray("deviceInfo", CarmaUserRequestMapper.DeviceInfoMapper.fromList(carmaUserRequest.deviceInfo()));
        }
        // properties has no null guard here; for null properties PropertiesMapper.fromObject
        // returns null and setJsonNode receives that null.
        jsonNode.setJsonNode("properties", CarmaUserRequestMapper.PropertiesMapper.fromObject(carmaUserRequest.properties()));

        // Returns the passed-in node itself, filled in place.
        return jsonNode;
    }

    /**
     * Regenerate a CarmaUserRequest json array from a list of objects
     *
     * @param carmaUserRequests CarmaUserRequest object list from which the json array will be generated
     * @return jsonArray of the CarmaUserRequests
     */
    public static SCRATCHJsonArray fromList(final List<CarmaUserRequest> carmaUserRequests) {
        // A null list gives null, not an empty array.
        if (carmaUserRequests == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CarmaUserRequest object : carmaUserRequests) {
            // Each element gets its own fresh node, so array order matches list order.
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    /**
     * Same read and write pattern as the outer mapper, for one device entry with six keys.
     */
    public static class DeviceInfoMapper {
        public static CarmaUserRequest.DeviceInfo toObject(final SCRATCHJsonNode deviceInfoNode) {
            if (deviceInfoNode == null) {
                return null;
            }
            final CarmaUserRequestImpl.DeviceInfoImpl object = new CarmaUserRequestImpl.DeviceInfoImpl();
            object.setDevicetoken(deviceInfoNode.getNullableString("devicetoken"));
            object.setManufacturer(deviceInfoNode.getNullableString("manufacturer"));
            object.setModel(deviceInfoNode.getNullableString("model"));
            object.setOsVersion(deviceInfoNode.getNullableString("osVersion"));
            object.setAppType(deviceInfoNode.getNullableString("appType"));
            // sandboxToken is the one boolean here and is read with getBoolean rather than the
            // nullable string getter used for the other fields.
            object.setSandboxToken(deviceInfoNode.getBoolean("sandboxToken"));
            // Runs after all six setters so it sees the parsed values.
            object.applyDefaults();
            return object;
        }

        public static List<CarmaUserRequest.DeviceInfo> toList(final SCRATCHJsonArray deviceInfosArray) {
            if (deviceInfosArray == null) {
                return null;
            }

            List<CarmaUserRequest.DeviceInfo> list = new ArrayList<CarmaUserRequest.DeviceInfo>();
            for (int i = 0; i < deviceInfosArray.size(); i++) {
                list.add(toObject(deviceInfosArray.getNode(i)));
            }

            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final CarmaUserRequest.DeviceInfo deviceInfo) {
            return fromObject(deviceInfo, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        @SuppressWarnings("unchecked")
        public static SCRATCHJsonNode fromObject(final CarmaUserRequest.DeviceInfo deviceInfo, final SCRATCHMutableJsonNode jsonNode) {
            // As in the outer mapper, the target node is validated before the null-object check.
            Validate.notNull(jsonNode);
            if (deviceInfo == null) {
                return null;
            }
            jsonNode.setString("devicetoken", deviceInfo.devicetoken());
            jsonNode.setString("manufacturer", deviceInfo.manufacturer());
            jsonNode.setString("model", deviceInfo.model());
            jsonNode.setString("osVersion", deviceInfo.osVersion());
            jsonNode.setString("appType", deviceInfo.appType());
            // Written as a boolean to match how toObject reads it back.
            jsonNode.setBoolean("sandboxToken", deviceInfo.sandboxToken());
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(final List<CarmaUserRequest.DeviceInfo> deviceInfos) {
            if (deviceInfos == null) {
                return null;
            }
            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (CarmaUserRequest.DeviceInfo object : deviceInfos) {
                jsonArray.addNode(fromObject(object));
            }
            return jsonArray;
        }
    }

    /**
     * Maps the properties sub-object: four segment flags as booleans and five string fields.
     */
    public static class PropertiesMapper {
        public static CarmaUserRequest.Properties toObject(final SCRATCHJsonNode propertiesNode) {
            if (propertiesNode == null) {
                return null;
            }
            final CarmaUserRequestImpl.PropertiesImpl object = new CarmaUserRequestImpl.PropertiesImpl();
            object.setSegmentFlyersActive(propertiesNode.getBoolean("segmentFlyersActive"));
            object.setSegmentRecipesActive(propertiesNode.getBoolean("segmentRecipesActive"));
            object.setSegmentOffersActive(propertiesNode.getBoolean("segmentOffersActive"));
            object.setSegmentStoreActive(propertiesNode.getBoolean("segmentStoreActive"));
            // The JSON key air_miles_numbers differs from the Java property airMilesNumber;
            // toObject and fromObject both use this same key, so a round trip keeps the value.
            object.setAirMilesNumber(propertiesNode.getNullableString("air_miles_numbers"));
            object.setFavoriteStoreNumber(propertiesNode.getNullableString("favoriteStoreNumber"));
            object.setAccountType(propertiesNode.getNullableString("accountType"));
            object.setFavoriteStoreName(propertiesNode.getNullableString("favoriteStoreName"));
            object.setAppLanguage(propertiesNode.getNullableString("appLanguage"));
            // Runs after all nine setters so it sees the parsed values.
            object.applyDefaults();
            return object;
        }

        public static List<CarmaUserRequest.Properties> toList(final SCRATCHJsonArray propertiesArray) {
            if (propertiesArray == null) {
                return null;
            }

            List<CarmaUserRequest.Properties> list = new ArrayList<CarmaUserRequest.Properties>();
            for (int i = 0; i < propertiesArray.size(); i++) {
                list.add(toObject(propertiesArray.getNode(i)));
            }

            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(final CarmaUserRequest.Properties properties) {
            return fromObject(properties, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        @SuppressWarnings("unchecked")
        public static SCRATCHJsonNode fromObject(final CarmaUserRequest.Properties properties, final SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (properties == null) {
                return null;
            }
            jsonNode.setBoolean("segmentFlyersActive", properties.segmentFlyersActive());
            jsonNode.setBoolean("segmentRecipesActive", properties.segmentRecipesActive());
            jsonNode.setBoolean("segmentOffersActive", properties.segmentOffersActive());
            jsonNode.setBoolean("segmentStoreActive", properties.segmentStoreActive());
            // Written under air_miles_numbers, the same key toObject reads.
            jsonNode.setString("air_miles_numbers", properties.airMilesNumber());
            jsonNode.setString("favoriteStoreNumber", properties.favoriteStoreNumber());
            jsonNode.setString("accountType", properties.accountType());
            jsonNode.setString("favoriteStoreName", properties.favoriteStoreName());
            jsonNode.setString("appLanguage", properties.appLanguage());
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(final List<CarmaUserRequest.Properties> properties) {
            if (properties == null) {
                return null;
            }
            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (CarmaUserRequest.Properties object : properties) {
                jsonArray.addNode(fromObject(object));
            }
            return jsonArray;
        }
    }

    /**
     * HTTP mapper for a payload whose root is a JSON array of requests, reusing the outer static
     * list conversions.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CarmaUserRequest>> {
        @Override
        public List<CarmaUserRequest> mapObject(final SCRATCHJsonRootNode rootNode) {
            // Element parsing is CarmaUserRequestMapper.toList, so the returned list is
            // unmodifiable and a null element node becomes a null entry.
            return CarmaUserRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(final List<CarmaUserRequest> object) {
            // Each request becomes its own node inside one new JSON array before being turned into
            // text.
            return CarmaUserRequestMapper.fromList(object).toString();
        }
    }

}
