/*
 * Converts user update requests between JSON nodes and UpdateUserRequest objects in both
 * directions, as a bidirectional HTTP JSON mapper for a single object and, through ListMapper, for
 * a JSON array. Reading goes through toObject, which fills a fresh UpdateUserRequestImpl field by
 * field. Writing goes through fromObject, which fills a mutable node from the configured JSON
 * factory unless the caller supplies one. The JSON keys match the accessor names, a null string is
 * left out of the output, and the three flags are always written.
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

public class UpdateUserRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<UpdateUserRequest> {
    /**
     * Reads the root as a JSON object and delegates to toObject.
     */
    @Override
    public UpdateUserRequest mapObject(SCRATCHJsonRootNode from) {
        return UpdateUserRequestMapper.toObject(from.getObject());
    }

    /**
     * Serializes through fromObject, then the node's own toString.
     */
    @Override
    public String objectToString(UpdateUserRequest objectRepresentation) {
        return UpdateUserRequestMapper.fromObject(objectRepresentation).toString();
    }

    /**
     * Returns null for a null node; otherwise each string key is read with getNullableString and
     * each flag with getBoolean, and applyDefaults runs before the instance is returned.
     */
    public static UpdateUserRequest toObject(SCRATCHJsonNode jsonNode) {
        if(jsonNode == null) {
            return null;
        }

        final UpdateUserRequestImpl instance = new UpdateUserRequestImpl();

        instance.setPlatform(jsonNode.getNullableString("platform"));
        instance.setPushProvider(jsonNode.getNullableString("pushProvider"));
        instance.setLatitude(jsonNode.getNullableString("latitude"));
        instance.setLongitude(jsonNode.getNullableString("longitude"));
        instance.setBannerInd(jsonNode.getNullableString("bannerInd"));
        instance.setAirmilesNumber(jsonNode.getNullableString("airmilesNumber"));
        instance.setHomeStore(jsonNode.getNullableString("homeStore"));
        instance.setLocale(jsonNode.getNullableString("locale"));
        instance.setOsVersion(jsonNode.getNullableString("osVersion"));
        instance.setDeviceName(jsonNode.getNullableString("deviceName"));
        instance.setDeviceId(jsonNode.getNullableString("deviceId"));
        instance.setFlyerNotificationsEnabled(jsonNode.getBoolean("flyerNotificationsEnabled"));
        instance.setOfferNotificationsEnabled(jsonNode.getBoolean("offerNotificationsEnabled"));
        instance.setOtherNotificationsEnabled(jsonNode.getBoolean("otherNotificationsEnabled"));
        instance.setWebGui(jsonNode.getNullableString("webGui"));

        instance.applyDefaults();
        return instance;
    }

    /**
     * Maps elements in index order into an unmodifiable list; an element that maps to null stays
     * in the list as null, and a null array gives null rather than an empty list.
     */
    public static List<UpdateUserRequest> toList(SCRATCHJsonArray jsonArray) {
        if(jsonArray == null) {
            return null;
        }

        final List<UpdateUserRequest> result = new ArrayList<>();

        for(int index = 0; index < jsonArray.size(); index++) {
            final SCRATCHJsonNode entry = jsonArray.getNode(index);
            result.add(toObject(entry));
        }

        return Collections.unmodifiableList(result);
    }

    /**
     * Writes into a new mutable node obtained from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(UpdateUserRequest instance) {
        return fromObject(instance, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Checks jsonNode before instance, so a null node fails even when instance is null. The
     * caller's node is filled and returned as is, so keys already in it remain unless a field
     * below overwrites them.
     */
    public static SCRATCHJsonNode fromObject(UpdateUserRequest instance, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);

        if(instance == null) {
            return null;
        }

        // A null string is skipped rather than written, so that key is absent from the output.
        if(instance.platform() != null) {
            jsonNode.setString("platform", instance.platform());
        }
        if(instance.pushProvider() != null) {
            jsonNode.setString("pushProvider", instance.pushProvider());
        }
        if(instance.latitude() != null) {
            jsonNode.setString("latitude", instance.latitude());
        }
        if(instance.longitude() != null) {
            jsonNode.setString("longitude", instance.longitude());
        }
        if(instance.bannerInd() != null) {
            jsonNode.setString("bannerInd", instance.bannerInd());
        }
        if(instance.airmilesNumber() != null) {
            jsonNode.setString("airmilesNumber", instance.airmilesNumber());
        }
        if(instance.homeStore() != null) {
            jsonNode.setString("homeStore", instance.homeStore());
        }
        if(instance.locale() != null) {
            jsonNode.setString("locale", instance.locale());
        }
        if(instance.osVersion() != null) {
            jsonNode.setString("osVersion", instance.osVersion());
        }
        if(instance.deviceName() != null) {
            jsonNode.setString("deviceName", instance.deviceName());
        }
        if(instance.deviceId() != null) {
            jsonNode.setString("deviceId", instance.deviceId());
        }
        // Flags are always written because a primitive has no null state.
        jsonNode.setBoolean("flyerNotificationsEnabled", instance.flyerNotificationsEnabled());
        jsonNode.setBoolean("offerNotificationsEnabled", instance.offerNotificationsEnabled());
        jsonNode.setBoolean("otherNotificationsEnabled", instance.otherNotificationsEnabled());
        if(instance.webGui() != null) {
            jsonNode.setString("webGui", instance.webGui());
        }

        return jsonNode;
    }

    /**
     * Builds a new array and appends one node from fromObject for each element, in list order; a
     * null list gives null.
     */
    public static SCRATCHJsonArray fromList(List<UpdateUserRequest> list) {
        if(list == null) {
            return null;
        }

        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for(UpdateUserRequest instance : list) {
            jsonArray.addNode(fromObject(instance));
        }

        return jsonArray;
    }

    /**
     * Same mapping for a root that is a JSON array, delegating to toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<UpdateUserRequest>> {
        @Override
        public List<UpdateUserRequest> mapObject(SCRATCHJsonRootNode from) {
            return UpdateUserRequestMapper.toList(from.getArray());
        }

        @Override
        public String objectToString(List<UpdateUserRequest> objectRepresentation) {
            return UpdateUserRequestMapper.fromList(objectRepresentation).toString();
        }
    }

}
