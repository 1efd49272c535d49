/*
 * Converts between JSON and CarmaInvalidateTokenRequest objects in both directions. Reading goes
 * mapObject, then toObject, which fills a new CarmaInvalidateTokenRequestImpl from originalId,
 * listId and the deviceInfo array. The array is turned into a list through DeviceInfoMapper.
 * Writing mirrors this: fromObject sets the two strings and hands the list to
 * DeviceInfoMapper.fromList. DeviceInfoMapper and ListMapper reuse the same per-object, per-list
 * pattern for the nested entries and for a root array.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CarmaInvalidateTokenRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<com.pelranex.model.CarmaInvalidateTokenRequest> {


    @Override
    public com.pelranex.model.CarmaInvalidateTokenRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(com.pelranex.model.CarmaInvalidateTokenRequest carmaInvalidateTokenRequest) {
        // Requires a non-null argument: fromObject returns null for null, and calling toString on
        // that null throws NullPointerException.
        return fromObject(carmaInvalidateTokenRequest).toString();
    }

    /**
     * A null node gives null, not an empty request.
     */
    public static com.pelranex.model.CarmaInvalidateTokenRequest toObject(@Nullable SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        com.pelranex.model.CarmaInvalidateTokenRequestImpl value = new com.pelranex.model.CarmaInvalidateTokenRequestImpl();
        value.setOriginalId(jsonNode.getNullableString("originalId"));
        value.setListId(jsonNode.getNullableString("listId"));
        // If getJsonArray returns null for the key, DeviceInfoMapper.toList returns null and the
        // field stays null. Otherwise the field gets an unmodifiable list.
        value.setDeviceInfo(DeviceInfoMapper.toList(jsonNode.getJsonArray("deviceInfo")));
        return value.applyDefaults();
    }

    /**
     * Keeps one entry per array index, so null nodes become null elements. The result is
     * unmodifiable.
     */
    public static List<com.pelranex.model.CarmaInvalidateTokenRequest> toList(@Nullable SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<com.pelranex.model.CarmaInvalidateTokenRequest> valueList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            valueList.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(valueList);
    }

    public static SCRATCHJsonNode fromObject(com.pelranex.model.CarmaInvalidateTokenRequest carmaInvalidateTokenRequest) {
        return fromObject(carmaInvalidateTokenRequest, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the null-object test, so that check runs even when the object is
     * null. For a non-null object, the given node is filled and returned.
     */
    public static SCRATCHJsonNode fromObject(com.pelranex.model.CarmaInvalidateTokenRequest carmaInvalidateTokenRequest, @Nonnull SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);
        if (carmaInvalidateTokenRequest == null) {
            return null;
        }
        jsonNode.setString("originalId", carmaInvalidateTokenRequest.originalId());
        jsonNode.setString("listId", carmaInvalidateTokenRequest.listId());
        // A null device list is passed on as null, since DeviceInfoMapper.fromList returns null
        // for it.
        jsonNode.setJsonArray("deviceInfo", DeviceInfoMapper.fromList(carmaInvalidateTokenRequest.deviceInfo()));
        return jsonNode;
    }

    /**
     * A null list maps to null; otherwise each request is converted in order into a new array from
     * the JSON factory.
     */
    public static SCRATCHJsonArray fromList(@Nullable List<com.pelranex.model.CarmaInvalidateTokenRequest> carmaInvalidateTokenRequestList) {
        if (carmaInvalidateTokenRequestList == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (com.pelranex.model.CarmaInvalidateTokenRequest value : carmaInvalidateTokenRequestList) {
            jsonArray.addNode(fromObject(value));
        }
        return jsonArray;
    }

    /**
     * Static helpers for the nested DeviceInfo entries, with the same null handling as the outer
     * mapper: a null input gives a null output at every level.
     */
    public static class DeviceInfoMapper {

        public static com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo toObject(@Nullable SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }
            com.pelranex.model.CarmaInvalidateTokenRequestImpl.DeviceInfoImpl value = new com.pelranex.model.CarmaInvalidateTokenRequestImpl.DeviceInfoImpl();
            // The token key is written all in lower case, unlike the property name. fromObject
            // writes the same key, so a round trip through both methods keeps the token, and any
            // change must be made in both places.
            value.setDeviceToken(jsonNode.getNullableString("devicetoken"));
            value.setInvalidationType(jsonNode.getNullableString("invalidationType"));
            return value.applyDefaults();
        }

        /**
         * Returns an unmodifiable list, which is why Builder.addDeviceInfoElement copies before
         * appending.
         */
        public static List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> toList(@Nullable SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }
            List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> valueList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                valueList.add(toObject(jsonArray.getNode(i)));
            }
            return Collections.unmodifiableList(valueList);
        }

        public static SCRATCHJsonNode fromObject(com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo deviceInfo) {
            return fromObject(deviceInfo, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Checks the node first, then returns null for a null entry. Otherwise it writes both keys
         * into the given node and returns that node.
         */
        public static SCRATCHJsonNode fromObject(com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo deviceInfo, @Nonnull SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (deviceInfo == null) {
                return null;
            }
            jsonNode.setString("devicetoken", deviceInfo.deviceToken());
            jsonNode.setString("invalidationType", deviceInfo.invalidationType());
            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(@Nullable List<com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo> deviceInfoList) {
            if (deviceInfoList == null) {
                return null;
            }
            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (com.pelranex.model.CarmaInvalidateTokenRequest.DeviceInfo value : deviceInfoList) {
                jsonArray.addNode(fromObject(value));
            }
            return jsonArray;
        }

    }

    /**
     * Same mapping for a JSON array at the root. A root without an array makes toList, and so
     * mapObject, return null.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<com.pelranex.model.CarmaInvalidateTokenRequest>> {


        @Override
        public List<com.pelranex.model.CarmaInvalidateTokenRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return CarmaInvalidateTokenRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<com.pelranex.model.CarmaInvalidateTokenRequest> carmaInvalidateTokenRequestList) {
            // Requires a non-null list, because fromList returns null for null and toString on
            // that null would throw.
            return CarmaInvalidateTokenRequestMapper.fromList(carmaInvalidateTokenRequestList).toString();
        }
    }

}
