/*
 * Converts a lookup response and its entries between SCRATCH JSON nodes and the model, in both
 * directions. toObject reads the localized displayName through LocalizableStringMapper and passes
 * the values array to LookUpValueMapper.toList, which builds each entry. fromObject mirrors this,
 * nesting LookUpValueMapper.fromList under values. ListMapper wraps the same calls for a top-level
 * array, and each static method returns null for a null node, object or list.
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
public class LookUpResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<LookUpResponse> {

    /**
     * Parses a single JSON object body through toObject.
     */
    @Override
    public LookUpResponse mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(LookUpResponse object) {
        return fromObject(object).toString();
    }

    /**
     * A null values array gives a null list, and a present one gives a read-only list in array
     * order. applyDefaults runs after both fields are set.
     */
    public static LookUpResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        LookUpResponseImpl impl = new LookUpResponseImpl();
        impl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        impl.setValues(LookUpValueMapper.toList(jsonNode.getJsonArray("values")));
        impl.applyDefaults();
        return impl;
    }

    public static List<LookUpResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<LookUpResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(LookUpResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is validated before object is checked. A null displayName or values is written as a
     * null nested node or array.
     */
    public static SCRATCHJsonNode fromObject(LookUpResponse object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        json.setJsonArray("values", LookUpValueMapper.fromList(object.values()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<LookUpResponse> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (LookUpResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * For an array body; objectToString needs a non-null list, since fromList returns null for
     * null.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<LookUpResponse>> {

        @Override
        public List<LookUpResponse> mapObject(SCRATCHJsonRootNode node) {
            return LookUpResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<LookUpResponse> object) {
            return LookUpResponseMapper.fromList(object).toString();
        }
    }

    public static class LookUpValueMapper {
        /**
         * Only the en-CA and fr-CA texts survive in displayName, so
         * {"en-CA":"Open","es-MX":"Abierto"} yields the en-CA entry alone.
         */
        public static LookUpResponse.LookUpValue toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            LookUpResponseImpl.LookUpValueImpl impl = new LookUpResponseImpl.LookUpValueImpl();
            impl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
            impl.setIsActive(jsonNode.getBoolean("isActive"));
            impl.setSortOrder(jsonNode.getInt("sortOrder"));
            impl.setValue(jsonNode.getNullableString("value"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Keeps array order; sortOrder is read but is not used to reorder the entries.
         */
        public static List<LookUpResponse.LookUpValue> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<LookUpResponse.LookUpValue> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(LookUpResponse.LookUpValue object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * isActive and sortOrder are primitives and so are always written. For example, false and
         * 0 appear in the output rather than being left out, unlike the reference-typed fields,
         * which may be null.
         */
        public static SCRATCHJsonNode fromObject(LookUpResponse.LookUpValue object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
            json.setBoolean("isActive", object.isActive());
            json.setInt("sortOrder", object.sortOrder());
            json.setString("value", object.value());
            return json;
        }

        /**
         * Entries are written in the order given, not sorted by sortOrder.
         */
        public static SCRATCHJsonArray fromList(List<LookUpResponse.LookUpValue> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (LookUpResponse.LookUpValue object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
