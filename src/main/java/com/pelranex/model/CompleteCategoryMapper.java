/*
 * Converts CompleteCategory records to and from JSON, delegating the displayName value to
 * LocalizableStringMapper and the propertyBag value to the nested PropertyBagMapper. The bag in
 * turn hands its attribute fields to IntegerAttributeMapper and DateAttributeMapper. Reading
 * builds the mutable Impl classes and calls applyDefaults after the setters. Writing fills a
 * mutable node key by key with the same names used when reading. ListMapper and the toList and
 * fromList helpers repeat the single-object conversion over arrays.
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
public class CompleteCategoryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CompleteCategory> {

    /**
     * The root must be a JSON object; use ListMapper for an array root.
     */
    @Override
    public CompleteCategory mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Needs a non-null object, since fromObject yields null for null and toString is then called
     * on that result.
     */
    @Override
    public String objectToString(CompleteCategory object) {
        return fromObject(object).toString();
    }

    /**
     * Reads ten keys into a CompleteCategoryImpl; a null node gives null. The two object-valued
     * keys, displayName and propertyBag, are fetched as sub-nodes and handed to their own mappers
     * instead of being read as strings.
     */
    public static CompleteCategory toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CompleteCategoryImpl impl = new CompleteCategoryImpl();
        impl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        impl.setDefinitionName(jsonNode.getNullableString("definitionName"));
        impl.setCreated(jsonNode.getNullableString("created"));
        impl.setLastModified(jsonNode.getNullableString("lastModified"));
        impl.setLastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));
        // sequenceNumber and includeInSearch are read with the non-nullable getters because the
        // fields are primitive int and boolean.
        impl.setSequenceNumber(jsonNode.getInt("sequenceNumber"));
        impl.setCatalogId(jsonNode.getNullableString("catalogId"));
        impl.setIncludeInSearch(jsonNode.getBoolean("includeInSearch"));
        impl.setId(jsonNode.getNullableString("id"));
        // When getJsonNode yields null here, PropertyBagMapper.toObject returns null, so the
        // record ends up with no bag.
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        // Called only after all ten setters, including the nested bag.
        impl.applyDefaults();
        return impl;
    }

    public static List<CompleteCategory> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<CompleteCategory> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // A read-only list in the array's order; a null element node becomes a null entry.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(CompleteCategory object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is validated before object is checked, so the validation runs even when object is null.
     * A null object returns null and leaves json unchanged; otherwise the filled json is returned.
     */
    public static SCRATCHJsonNode fromObject(CompleteCategory object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // The nested results are attached with setJsonNode; for a null propertyBag,
        // PropertyBagMapper.fromObject returns null and that null is passed on as the value.
        json.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        json.setString("definitionName", object.definitionName());
        json.setString("created", object.created());
        json.setString("lastModified", object.lastModified());
        json.setString("lastModifiedBy", object.lastModifiedBy());
        json.setInt("sequenceNumber", object.sequenceNumber());
        json.setString("catalogId", object.catalogId());
        json.setBoolean("includeInSearch", object.includeInSearch());
        json.setString("id", object.id());
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        return json;
    }

    /**
     * Builds a new mutable array with one fromObject result per element, in list order; a null
     * element contributes the null that fromObject returns.
     */
    public static SCRATCHJsonArray fromList(List<CompleteCategory> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (CompleteCategory object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Same conversion as the outer mapper, but the root must be a JSON array.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CompleteCategory>> {

        @Override
        public List<CompleteCategory> mapObject(SCRATCHJsonRootNode node) {
            return CompleteCategoryMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<CompleteCategory> object) {
            return CompleteCategoryMapper.fromList(object).toString();
        }
    }

    /**
     * Handles the nested bag object, whose keys are capitalised (ItemId, InternalName, and so on),
     * unlike the camelCase keys of the outer record. Reads and writes must keep the same spelling
     * for a round trip to work.
     */
    public static class PropertyBagMapper {
        /**
         * Returns null for a null node; otherwise three IntegerAttribute fields and one
         * DateAttribute field are parsed through their mappers, and two plain strings are read
         * directly.
         */
        public static CompleteCategory.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            CompleteCategoryImpl.PropertyBagImpl impl = new CompleteCategoryImpl.PropertyBagImpl();
            impl.setItemId(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("ItemId")));
            impl.setItemDiscriminator(jsonNode.getNullableString("ItemDiscriminator"));
            impl.setParentItemId(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("ParentItemId")));
            impl.setInternalName(jsonNode.getNullableString("InternalName"));
            impl.setLastSynchronizationDate(DateAttributeMapper.toObject(jsonNode.getJsonNode("LastSynchronizationDate")));
            impl.setLevel(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("Level")));
            // Runs after all six setters.
            impl.applyDefaults();
            return impl;
        }

        public static List<CompleteCategory.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<CompleteCategory.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(CompleteCategory.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * json is validated before the null-object check, and the same json instance is returned
         * after all six keys are written.
         */
        public static SCRATCHJsonNode fromObject(CompleteCategory.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setJsonNode("ItemId", IntegerAttributeMapper.fromObject(object.itemId()));
            json.setString("ItemDiscriminator", object.itemDiscriminator());
            json.setJsonNode("ParentItemId", IntegerAttributeMapper.fromObject(object.parentItemId()));
            json.setString("InternalName", object.internalName());
            json.setJsonNode("LastSynchronizationDate", DateAttributeMapper.fromObject(object.lastSynchronizationDate()));
            json.setJsonNode("Level", IntegerAttributeMapper.fromObject(object.level()));
            return json;
        }

        /**
         * Produces one array entry per list element, in order; a null list gives null.
         */
        public static SCRATCHJsonArray fromList(List<CompleteCategory.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (CompleteCategory.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
