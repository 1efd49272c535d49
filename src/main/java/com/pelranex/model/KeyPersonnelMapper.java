/*
 * Converts key-personnel records between SCRATCH JSON trees and the KeyPersonnel model, in both
 * directions. Reading runs mapObject → toObject, which fills a KeyPersonnelImpl and passes the
 * nested propertyBag node to PropertyBagMapper. Writing runs objectToString → fromObject, which
 * builds a fresh mutable node and nests PropertyBagMapper's output under the same key. ListMapper
 * does the same for a top-level array by looping over the single-item methods, and each static
 * method returns null for a null record, node or list.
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
public class KeyPersonnelMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<KeyPersonnel> {

    @Override
    public KeyPersonnel mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Needs a non-null object: for null, fromObject returns null and the toString call then throws
     * NullPointerException.
     */
    @Override
    public String objectToString(KeyPersonnel object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node. Otherwise propertyBag is parsed only when getJsonNode yields a
     * node, and applyDefaults runs last so it sees every field already set.
     */
    public static KeyPersonnel toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        KeyPersonnelImpl impl = new KeyPersonnelImpl();
        impl.setId(jsonNode.getNullableString("id"));
        impl.setEntityTypeName(jsonNode.getNullableString("entityTypeName"));
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Keeps the array's order and size, so three nodes give a three-element list. The list is
     * wrapped read-only, so callers cannot add or remove entries.
     */
    public static List<KeyPersonnel> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<KeyPersonnel> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(KeyPersonnel object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is validated before object is checked, so a null target fails even when object is null.
     * A null object returns null and writes nothing into json.
     */
    public static SCRATCHJsonNode fromObject(KeyPersonnel object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("id", object.id());
        json.setString("entityTypeName", object.entityTypeName());
        // A null propertyBag comes back from PropertyBagMapper as null, and that null is what
        // setJsonNode receives.
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        return json;
    }

    /**
     * Each element goes through fromObject in list order; a null element becomes a null handed to
     * addNode.
     */
    public static SCRATCHJsonArray fromList(List<KeyPersonnel> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (KeyPersonnel object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Same mapping for an array body: mapObject reads the root as an array, and objectToString
     * needs a non-null list for the same reason as the outer class.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<KeyPersonnel>> {

        @Override
        public List<KeyPersonnel> mapObject(SCRATCHJsonRootNode node) {
            return KeyPersonnelMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<KeyPersonnel> object) {
            return KeyPersonnelMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the nested bag; its keys are capitalised (FirstName, LastName, JobTitle), unlike the
     * outer record's keys, and both directions use that spelling.
     */
    public static class PropertyBagMapper {
        public static KeyPersonnel.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            KeyPersonnelImpl.PropertyBagImpl impl = new KeyPersonnelImpl.PropertyBagImpl();
            impl.setFirstName(jsonNode.getNullableString("FirstName"));
            impl.setLastName(jsonNode.getNullableString("LastName"));
            impl.setJobTitle(jsonNode.getNullableString("JobTitle"));
            impl.applyDefaults();
            return impl;
        }

        public static List<KeyPersonnel.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<KeyPersonnel.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(KeyPersonnel.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(KeyPersonnel.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("FirstName", object.firstName());
            json.setString("LastName", object.lastName());
            json.setString("JobTitle", object.jobTitle());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<KeyPersonnel.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (KeyPersonnel.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
