/*
 * Converts Facet objects, with their nested facet values, to and from JSON. A facet node carries
 * "fieldName" and "title" strings and a "values" array, and each element of that array is an
 * object with a "value" string and a "count" int. The outer static methods handle facets and pass
 * the "values" array to the nested FacetValueMapper in both directions. Reading therefore builds
 * FacetImpl objects holding FacetValueImpl entries, and writing produces the same nested layout.
 * mapObject, objectToString and ListMapper only unwrap the root or stringify.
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
public class FacetMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Facet> {

    @Override
    public Facet mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(Facet object) {
        return fromObject(object).toString();
    }

    public static Facet toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        FacetImpl impl = new FacetImpl();
        impl.setFieldName(jsonNode.getNullableString("fieldName"));
        impl.setTitle(jsonNode.getNullableString("title"));
        // The "values" array goes through FacetValueMapper.toList, so the stored list is
        // unmodifiable. A null array gives a null values list rather than an empty one.
        impl.setValues(FacetValueMapper.toList(jsonNode.getJsonArray("values")));
        impl.applyDefaults();
        return impl;
    }

    public static List<Facet> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<Facet> list = new ArrayList<>();
        // Each index yields exactly one entry, so positions line up with the JSON array.
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Facet object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(Facet object, SCRATCHMutableJsonNode json) {
        // json is checked before object, so a null target is caught even when object is null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("fieldName", object.fieldName());
        json.setString("title", object.title());
        // Nested values are written through FacetValueMapper.fromList, keeping the layout that
        // toObject reads back.
        json.setJsonArray("values", FacetValueMapper.fromList(object.values()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<Facet> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Facet object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Facet>> {

        @Override
        public List<Facet> mapObject(SCRATCHJsonRootNode node) {
            return FacetMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Facet> object) {
            return FacetMapper.fromList(object).toString();
        }
    }

    /**
     * Static-only helper for the nested facet values, used by the outer toObject and fromObject.
     * It has no mapper subclass or ListMapper of its own.
     */
    public static class FacetValueMapper {
        public static Facet.FacetValue toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            FacetImpl.FacetValueImpl impl = new FacetImpl.FacetValueImpl();
            impl.setValue(jsonNode.getNullableString("value"));
            // count is read as an int, the same type that fromObject writes with setInt below.
            impl.setCount(jsonNode.getInt("count"));
            impl.applyDefaults();
            return impl;
        }

        public static List<Facet.FacetValue> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Facet.FacetValue> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            // The unmodifiable list returned here becomes the facet's values. FacetImpl.copyFrom
            // turns it into a modifiable copy.
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Facet.FacetValue object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Facet.FacetValue object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("value", object.value());
            json.setInt("count", object.count());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Facet.FacetValue> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Facet.FacetValue object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
