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

/**
 * Maps EcommerceProduct to and from JSON with the keys name, id, price, brand, category, quantity
 * and position. Both directions must use the same keys.
 */
public class EcommerceProductMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<EcommerceProduct> {

    @Override
    public EcommerceProduct mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(EcommerceProduct toString) {
        // fromObject returns null for a null product, so the object passed here must not be null
        // or toString throws NullPointerException.
        return fromObject(toString).toString();
    }

    /**
     * Convert a <i>SCRATCHJsonNode</i> to a <i>EcommerceProduct</i> object.
     *
     * @param jsonNode the <i>SCRATCHJsonNode</i> you want to convert to the target object.
     * @return the converted <i>EcommerceProduct</i> from json; <i>null</i> if the input was null.
     */
    public static EcommerceProduct toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        EcommerceProductImpl instance = new EcommerceProductImpl();
        // The strings are read as nullable. price, quantity and position are read as primitives,
        // so they are never null on the result.
        instance.setName(jsonNode.getNullableString("name"));
        instance.setId(jsonNode.getNullableString("id"));
        instance.setPrice(jsonNode.getDouble("price"));
        instance.setBrand(jsonNode.getNullableString("brand"));
        instance.setCategory(jsonNode.getNullableString("category"));
        instance.setQuantity(jsonNode.getInt("quantity"));
        instance.setPosition(jsonNode.getInt("position"));
        return instance.applyDefaults();
    }

    /**
     * Convert a <i>SCRATCHJsonArray</i> to a <i>List</i> of <i>EcommerceProduct</i>.
     *
     * @param jsonArray the <i>SCRATCHJsonArray</i> you want to convert to the target object.
     * @return the converted <i>List</i> of <i>EcommerceProduct</i> from json; <i>null</i> if the input was null.
     */
    public static List<EcommerceProduct> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<EcommerceProduct> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            // A null node becomes a null entry, so the list always has as many entries as the
            // array.
            list.add(toObject(jsonArray.getNode(i)));
        }

        // Callers get a read-only list, and add or remove throws UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }

    /**
     * Convert a <i>EcommerceProduct</i> to a <i>SCRATCHJsonNode</i>.
     *
     * @param javaObject the <i>EcommerceProduct</i> you want to serialize to json.
     *
     * @return the converted <i>SCRATCHJsonNode</i> from a <i>EcommerceProduct</i>; <i>null</i> if <i>javaObject</i> was null.
     */
    public static SCRATCHJsonNode fromObject(EcommerceProduct javaObject) {
        return fromObject(javaObject, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Convert a <i>EcommerceProduct</i> to a <i>SCRATCHJsonNode</i>.
     *
     * @param javaObject the <i>EcommerceProduct</i> you want to serialize to json.
     * @param jsonNode the <i>SCRATCHMutableJsonNode</i> where the target object is to be added.
     *
     * @return <i>null</i> if <i>javaObject</i> was null; otherwise <i>jsonNode</i> with <i>javaObject</i> added to it.
     */
    public static SCRATCHJsonNode fromObject(EcommerceProduct javaObject, SCRATCHMutableJsonNode jsonNode) {
        // This check runs before the null-object test, so a null jsonNode fails even when
        // javaObject is null.
        Validate.notNull(jsonNode);

        if (javaObject == null) {
            return null;
        }

        // Writes into the caller's node and returns that same node, not a copy.
        jsonNode.setString("name", javaObject.getName());
        jsonNode.setString("id", javaObject.getId());
        jsonNode.setDouble("price", javaObject.getPrice());
        jsonNode.setString("brand", javaObject.getBrand());
        jsonNode.setString("category", javaObject.getCategory());
        jsonNode.setInt("quantity", javaObject.getQuantity());
        jsonNode.setInt("position", javaObject.getPosition());
        return jsonNode;
    }

    /**
     * Convert a <i>List</i> of <i>EcommerceProduct</i> to a <i>SCRATCHJsonArray</i>.
     *
     * @param javaObject the <i>List</i> of <i>EcommerceProduct</i> you want to serialize to json.
     * @return the converted <i>SCRATCHJsonArray</i> from a <i>List</i> of <i>EcommerceProduct</i>; <i>null</i> if <i>javaObject</i> was null.
     */
    public static SCRATCHJsonArray fromList(List<EcommerceProduct> javaObject) {
        if (javaObject == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (EcommerceProduct object : javaObject) {
            // A null element makes fromObject return null, and that null is passed to addNode as
            // is.
            jsonArray.addNode(fromObject(object));
        }

        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<EcommerceProduct>> {
        @Override
        public List<EcommerceProduct> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return EcommerceProductMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<EcommerceProduct> toString) {
            // fromList returns null for a null list, so the list must not be null or toString
            // throws NullPointerException.
            return EcommerceProductMapper.fromList(toString).toString();
        }
    }
}
