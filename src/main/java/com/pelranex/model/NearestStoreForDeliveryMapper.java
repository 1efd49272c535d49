/*
 * Converts a store-for-delivery record between SCRATCH JSON nodes and the model. toObject fills
 * the flat fields directly and passes the addressMain and phoneNumberHome nodes to AddressMapper
 * and PhoneNumberHomeMapper. fromObject writes the same keys back, nesting those mappers' output.
 * distanceInKm is the only field written conditionally, and only when present. ListMapper and each
 * nested mapper's toList and fromList repeat the single-item mapping over arrays, and each static
 * method returns null for a null node, object or list.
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
public class NearestStoreForDeliveryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<NearestStoreForDelivery> {

    /**
     * Parses a single JSON object body; a top-level array goes through ListMapper instead.
     */
    @Override
    public NearestStoreForDelivery mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Needs a non-null object, because fromObject returns null for null and toString is then
     * called on that result.
     */
    @Override
    public String objectToString(NearestStoreForDelivery object) {
        return fromObject(object).toString();
    }

    /**
     * Fields are set in key order and applyDefaults runs last. A null addressMain or
     * phoneNumberHome node leaves that field null, since the nested mappers return null for null.
     */
    public static NearestStoreForDelivery toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        NearestStoreForDeliveryImpl impl = new NearestStoreForDeliveryImpl();
        impl.setId(jsonNode.getNullableString("id"));
        impl.setNumber(jsonNode.getNullableString("number"));
        // Read as a number into the boxed distance; deliveryFee, by contrast, is kept as a string.
        impl.setDistanceInKm(jsonNode.getDouble("distanceInKm"));
        impl.setName(jsonNode.getNullableString("name"));
        impl.setAddressMain(AddressMapper.toObject(jsonNode.getJsonNode("addressMain")));
        impl.setDeliveryFee(jsonNode.getNullableString("deliveryFee"));
        impl.setPhoneNumberHome(PhoneNumberHomeMapper.toObject(jsonNode.getJsonNode("phoneNumberHome")));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Array order and size are kept, so two store nodes give a two-element read-only list.
     */
    public static List<NearestStoreForDelivery> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<NearestStoreForDelivery> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(NearestStoreForDelivery object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is validated first, so a null target fails even when object is null. A null object
     * returns null without writing anything.
     */
    public static SCRATCHJsonNode fromObject(NearestStoreForDelivery object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("id", object.id());
        json.setString("number", object.number());
        // Guards the numeric write: with distanceInKm null the output has no distanceInKm key,
        // while a value such as 2.5 is written as 2.5. The string fields around it are passed to
        // setString without such a check.
        if (object.distanceInKm() != null) {
            json.setDouble("distanceInKm", object.distanceInKm());
        }
        json.setString("name", object.name());
        // Null address or phone objects become null nested nodes through the nested mappers.
        json.setJsonNode("addressMain", AddressMapper.fromObject(object.addressMain()));
        json.setString("deliveryFee", object.deliveryFee());
        json.setJsonNode("phoneNumberHome", PhoneNumberHomeMapper.fromObject(object.phoneNumberHome()));
        return json;
    }

    /**
     * A null element becomes a null passed to addNode; other elements keep their list position.
     */
    public static SCRATCHJsonArray fromList(List<NearestStoreForDelivery> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (NearestStoreForDelivery object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Same mapping for an array body; objectToString needs a non-null list.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<NearestStoreForDelivery>> {

        @Override
        public List<NearestStoreForDelivery> mapObject(SCRATCHJsonRootNode node) {
            return NearestStoreForDeliveryMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<NearestStoreForDelivery> object) {
            return NearestStoreForDeliveryMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the address object. postalCode and displayPostalCode are separate keys, each copied
     * unchanged in both directions, with no formatting between them.
     */
    public static class AddressMapper {
        public static NearestStoreForDelivery.Address toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            NearestStoreForDeliveryImpl.AddressImpl impl = new NearestStoreForDeliveryImpl.AddressImpl();
            impl.setLine(jsonNode.getNullableString("line"));
            impl.setPostalCode(jsonNode.getNullableString("postalCode"));
            impl.setDisplayPostalCode(jsonNode.getNullableString("displayPostalCode"));
            impl.setCity(jsonNode.getNullableString("city"));
            impl.setProvince(jsonNode.getNullableString("province"));
            impl.applyDefaults();
            return impl;
        }

        public static List<NearestStoreForDelivery.Address> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<NearestStoreForDelivery.Address> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(NearestStoreForDelivery.Address object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Validates json before the null check on object, as the outer mapper does. All five keys
         * are passed to setString, whatever their value.
         */
        public static SCRATCHJsonNode fromObject(NearestStoreForDelivery.Address object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("line", object.line());
            json.setString("postalCode", object.postalCode());
            json.setString("displayPostalCode", object.displayPostalCode());
            json.setString("city", object.city());
            json.setString("province", object.province());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<NearestStoreForDelivery.Address> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (NearestStoreForDelivery.Address object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps the one-field phone object. Its number key is read and written as a string, separate
     * from the store's own number key in the outer record.
     */
    public static class PhoneNumberHomeMapper {
        public static NearestStoreForDelivery.PhoneNumberHome toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            NearestStoreForDeliveryImpl.PhoneNumberHomeImpl impl = new NearestStoreForDeliveryImpl.PhoneNumberHomeImpl();
            impl.setNumber(jsonNode.getNullableString("number"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Mirrors the other toList methods: the result keeps array order and is read-only.
         */
        public static List<NearestStoreForDelivery.PhoneNumberHome> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<NearestStoreForDelivery.PhoneNumberHome> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(NearestStoreForDelivery.PhoneNumberHome object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * json is validated before object; a null phone returns null, and the outer mapper nests
         * that null.
         */
        public static SCRATCHJsonNode fromObject(NearestStoreForDelivery.PhoneNumberHome object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("number", object.number());
            return json;
        }

        /**
         * Writes elements in list order, with null elements passed on as null nodes.
         */
        public static SCRATCHJsonArray fromList(List<NearestStoreForDelivery.PhoneNumberHome> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (NearestStoreForDelivery.PhoneNumberHome object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
