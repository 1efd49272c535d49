/*
 * Converts users and their property bags between the framework's JSON node types and the model
 * classes, one object or a list at a time. mapObject and objectToString plug the static converters
 * into the bidirectional mapper base, and ListMapper does the same for a JSON array of users.
 * toObject fills a CarmaUserImpl through its setters and hands the nested node to
 * PropertyBagMapper, while fromObject writes the same keys back, so the key strings must match in
 * both directions.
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
public class CarmaUserMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CarmaUser> {

    @Override
    public CarmaUser mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(CarmaUser object) {
        return fromObject(object).toString();
    }

    public static CarmaUser toObject(SCRATCHJsonNode object) {
        // A null node maps to null rather than to an empty user.
        if (object == null) {
            return null;
        }

        CarmaUserImpl impl = new CarmaUserImpl();
        impl.setOriginalId(object.getNullableString("originalId"));
        // When getJsonNode gives null, PropertyBagMapper returns null and the user has no bag,
        // which isNotificationSegmentViewDataActivated treats as all segments on.
        impl.setNamedProperties(PropertyBagMapper.toObject(object.getJsonNode("namedProperties")));
        // The return value is ignored because applyDefaults returns the same instance.
        impl.applyDefaults();
        return impl;
    }

    public static List<CarmaUser> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Keeps the array's order with one entry per element, and an element that reads as null
        // gives a null entry; the result cannot be modified.
        List<CarmaUser> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(CarmaUser object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(CarmaUser object, SCRATCHMutableJsonNode json) {
        // Checked before the object, so a null target node throws even when object is null.
        Validate.notNull(json);

        if (object == null) {
            // The target node is left unwritten and null is returned instead of it.
            return null;
        }

        json.setString("originalId", object.originalId());
        // A null bag makes PropertyBagMapper return null, and that null is what gets passed for
        // namedProperties.
        json.setJsonNode("namedProperties", PropertyBagMapper.fromObject(object.namedProperties()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<CarmaUser> list) {
        if (list == null) {
            return null;
        }

        // Each user gets its own fresh node through the one-argument fromObject.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CarmaUser object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * List form of the mapper; it expects the root node to be an array.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CarmaUser>> {

        @Override
        public List<CarmaUser> mapObject(SCRATCHJsonRootNode node) {
            return CarmaUserMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<CarmaUser> object) {
            return CarmaUserMapper.fromList(object).toString();
        }
    }

    public static class PropertyBagMapper {
        /**
         * Reads the four segment strings as getNullableString returns them, null included, without
         * the "true" default that CarmaUser applies when reading storage.
         */
        public static CarmaUser.PropertyBag toObject(SCRATCHJsonNode object) {
            if (object == null) {
                return null;
            }

            CarmaUserImpl.PropertyBagImpl impl = new CarmaUserImpl.PropertyBagImpl();
            impl.setSegmentFlyersActive(object.getNullableString("segmentFlyersActive"));
            impl.setSegmentRecipesActive(object.getNullableString("segmentRecipesActive"));
            impl.setSegmentOffersActive(object.getNullableString("segmentOffersActive"));
            impl.setSegmentStoreActive(object.getNullableString("segmentStoreActive"));
            impl.applyDefaults();
            return impl;
        }

        public static List<CarmaUser.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<CarmaUser.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(CarmaUser.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(CarmaUser.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            // Writes the four strings under the same keys that toObject reads.
            json.setString("segmentFlyersActive", object.segmentFlyersActive());
            json.setString("segmentRecipesActive", object.segmentRecipesActive());
            json.setString("segmentOffersActive", object.segmentOffersActive());
            json.setString("segmentStoreActive", object.segmentStoreActive());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<CarmaUser.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (CarmaUser.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
