/*
 * Converts Address values between SCRATCH JSON nodes and objects. Reading builds an AddressImpl
 * from each key, including the two coordinates as doubles and a nested propertyBag whose AddressId
 * goes through IntegerAttributeMapper, then calls applyDefaults; writing sets the same keys on a
 * mutable node. Lists are handled element by element, and ListMapper hands them to the HTTP mapper
 * base class for array-rooted responses. Key names match in both directions, so a round trip keeps
 * every field this mapper knows.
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

@SuppressWarnings("unused")
public class AddressMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Address> {

    @Override
    public Address mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(Address object) {
        return fromObject(object).toString();
    }

    /**
     * A null node returns null. Example:
     * {"city":"Springfield","latitude":45.5,"longitude":-73.6,"isPreferredShipping":true,"propertyBag":{"AddressId":{...}}}
     * gives that city, coordinates 45.5 and -73.6, preferred for shipping, and a bag whose address
     * id is parsed by IntegerAttributeMapper.
     */
    public static Address toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        AddressImpl impl = new AddressImpl();
        impl.setId(jsonNode.getNullableString("id"));
        impl.setName(jsonNode.getNullableString("name"));
        impl.setCity(jsonNode.getNullableString("city"));
        impl.setCountryCode(jsonNode.getNullableString("countryCode"));
        impl.setFirstName(jsonNode.getNullableString("firstName"));
        impl.setLastName(jsonNode.getNullableString("lastName"));
        impl.setEmail(jsonNode.getNullableString("email"));
        impl.setPostalCode(jsonNode.getNullableString("postalCode"));
        impl.setPhoneNumber(jsonNode.getNullableString("phoneNumber"));
        impl.setPhoneExtension(jsonNode.getNullableString("phoneExtension"));
        impl.setRegionCode(jsonNode.getNullableString("regionCode"));
        impl.setIsPreferredBilling(jsonNode.getBoolean("isPreferredBilling"));
        impl.setIsPreferredShipping(jsonNode.getBoolean("isPreferredShipping"));
        impl.setLine1(jsonNode.getNullableString("line1"));
        impl.setLine2(jsonNode.getNullableString("line2"));
        impl.setNotes(jsonNode.getNullableString("notes"));
        impl.setLatitude(jsonNode.getDouble("latitude"));
        impl.setLongitude(jsonNode.getDouble("longitude"));
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        // Runs after all setters and the nested bag, so it sees the complete address.
        impl.applyDefaults();
        return impl;
    }

    /**
     * The result has one entry per array index in the same order; it is null for a null array and
     * unmodifiable otherwise.
     */
    public static List<Address> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<Address> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Address object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Checks the target node, then returns null for a null address without touching the node;
     * otherwise writes every key into it and returns it.
     */
    public static SCRATCHJsonNode fromObject(Address object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("id", object.id());
        json.setString("name", object.name());
        json.setString("city", object.city());
        json.setString("countryCode", object.countryCode());
        json.setString("firstName", object.firstName());
        json.setString("lastName", object.lastName());
        json.setString("email", object.email());
        json.setString("postalCode", object.postalCode());
        json.setString("phoneNumber", object.phoneNumber());
        json.setString("phoneExtension", object.phoneExtension());
        json.setString("regionCode", object.regionCode());
        json.setBoolean("isPreferredBilling", object.isPreferredBilling());
        json.setBoolean("isPreferredShipping", object.isPreferredShipping());
        json.setString("line1", object.line1());
        json.setString("line2", object.line2());
        json.setString("notes", object.notes());
        // Coordinates are written as doubles, matching the getDouble reads in toObject.
        json.setDouble("latitude", object.latitude());
        json.setDouble("longitude", object.longitude());
        // A null bag yields a null node from PropertyBagMapper.fromObject, and that null is set
        // under propertyBag.
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        return json;
    }

    /**
     * Each address gets its own fresh node, appended in list order; a null list gives null.
     */
    public static SCRATCHJsonArray fromList(List<Address> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Address object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * For responses whose root is an array of addresses.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Address>> {

        @Override
        public List<Address> mapObject(SCRATCHJsonRootNode node) {
            return AddressMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Address> object) {
            return AddressMapper.fromList(object).toString();
        }
    }

    /**
     * The bag's single key is AddressId, capitalized unlike the outer keys; its value is a nested
     * object converted by IntegerAttributeMapper both ways.
     */
    public static class PropertyBagMapper {
        public static Address.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            AddressImpl.PropertyBagImpl impl = new AddressImpl.PropertyBagImpl();
            // The AddressId node goes to IntegerAttributeMapper as is, and the bag's field holds
            // whatever that mapper returns for it.
            impl.setAddressId(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("AddressId")));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Per-index mapping of bag nodes: a null array gives null, and the result is unmodifiable.
         */
        public static List<Address.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Address.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Address.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * A null bag returns null before anything is written; otherwise the AddressId node built
         * by IntegerAttributeMapper is set on the given node.
         */
        public static SCRATCHJsonNode fromObject(Address.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setJsonNode("AddressId", IntegerAttributeMapper.fromObject(object.addressId()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Address.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Address.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
