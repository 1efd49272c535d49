/*
 * Converts between Store objects and SCRATCH JSON nodes in both directions, one store at a time or
 * as a list. Parsing goes from a root node through toObject, which fills a fresh StoreImpl key by
 * key, and toList calls toObject for each array element. Writing goes through fromObject, which
 * sets the same eighteen keys on a mutable node, and fromList builds an array from it. The outer
 * mapper handles a single Store and the nested ListMapper handles List<Store>, each delegating to
 * these static methods.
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

@SuppressWarnings("squid:S1845")
public class StoreMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Store> {
    @Override
    public Store mapObject(SCRATCHJsonRootNode jsonNode) {
        // Takes the root's object node; if that node is null, toObject returns null.
        return StoreMapper.toObject(jsonNode.getObject());
    }

    @Override
    public String objectToString(Store object) {
        // Expects a non-null store: for null, fromObject returns null and toString is then called
        // on that null.
        return StoreMapper.fromObject(object).toString();
    }

    /**
     * The JSON keys match the Java field names exactly; renaming a key on either side breaks the
     * round trip with fromObject.
     */
    public static Store toObject(SCRATCHJsonNode object) {
        if (object == null) {
            return null;
        }
        StoreImpl instance = new StoreImpl();
        // String fields use getNullableString so that absent or null values can come back as null;
        // doubles and booleans use getDouble and getBoolean instead.
        instance.setId(object.getNullableString("id"));
        instance.setName(object.getNullableString("name"));
        instance.setPhoneNumber(object.getNullableString("phoneNumber"));
        instance.setPostalCode(object.getNullableString("postalCode"));
        instance.setRegion(object.getNullableString("region"));
        instance.setAddressLine1(object.getNullableString("addressLine1"));
        instance.setAddressLine2(object.getNullableString("addressLine2"));
        instance.setCity(object.getNullableString("city"));
        instance.setLatitude(object.getDouble("latitude"));
        instance.setLongitude(object.getDouble("longitude"));
        instance.setBannerType(object.getNullableString("bannerType"));
        instance.setDistanceToUser(object.getDouble("distanceToUser"));
        instance.setNumber(object.getNullableString("number"));
        instance.setIsOnlineCommerceEnabled(object.getBoolean("isOnlineCommerceEnabled"));
        instance.setSupportDelivery(object.getBoolean("supportDelivery"));
        instance.setSupportPickUp(object.getBoolean("supportPickUp"));
        instance.setLockerType(object.getNullableString("lockerType"));
        instance.setScopeId(object.getNullableString("scopeId"));
        // Its return value is ignored, because applyDefaults returns this same instance.
        instance.applyDefaults();
        return instance;
    }

    @SuppressWarnings("squid:S1244")
    public static List<Store> toList(SCRATCHJsonArray object) {
        if (object == null) {
            return null;
        }
        final List<Store> results = new ArrayList<>();
        // Keeps array order, so results.get(i) comes from node i.
        for (int i = 0; i < object.size(); i++) {
            results.add(StoreMapper.toObject(object.getNode(i)));
        }
        // Wrapped as unmodifiable, so callers cannot add or remove stores; a null input array
        // gives null, not an empty list.
        return Collections.unmodifiableList(results);
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Store>> {

        @SuppressWarnings("squid:S1244")
        @Override
        public List<Store> mapObject(SCRATCHJsonRootNode jsonNode) {
            return StoreMapper.toList(jsonNode.getArray());
        }

        @Override
        public String objectToString(List<Store> object) {
            return StoreMapper.fromList(object).toString();
        }

    }

    public static SCRATCHJsonNode fromObject(Store object) {
        // Writes into a fresh mutable node from the configured JSON factory.
        return StoreMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(Store object, final SCRATCHMutableJsonNode json) {
        // The json argument is validated before object is checked for null, so a caller must
        // supply a node even when object is null.
        Validate.notNull(json);
        if (object == null) {
            return null;
        }
        json.setString("id", object.id());
        json.setString("name", object.name());
        json.setString("phoneNumber", object.phoneNumber());
        json.setString("postalCode", object.postalCode());
        json.setString("region", object.region());
        json.setString("addressLine1", object.addressLine1());
        json.setString("addressLine2", object.addressLine2());
        json.setString("city", object.city());
        // Doubles and booleans are always written, so a store with unset coordinates still
        // produces latitude 0.0 and longitude 0.0 in the JSON.
        json.setDouble("latitude", object.latitude());
        json.setDouble("longitude", object.longitude());
        json.setString("bannerType", object.bannerType());
        json.setDouble("distanceToUser", object.distanceToUser());
        json.setString("number", object.number());
        json.setBoolean("isOnlineCommerceEnabled", object.isOnlineCommerceEnabled());
        json.setBoolean("supportDelivery", object.supportDelivery());
        json.setBoolean("supportPickUp", object.supportPickUp());
        json.setString("lockerType", object.lockerType());
        json.setString("scopeId", object.scopeId());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<Store> object) {
        if (object == null) {
            return null;
        }
        final SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Store t : object) {
            // Each element gets its own new node; a null element reaches addNode as null.
            array.addNode(StoreMapper.fromObject(t));
        }
        return array;
    }

}
