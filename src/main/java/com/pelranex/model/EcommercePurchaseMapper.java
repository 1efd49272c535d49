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
 * Maps EcommercePurchase to and from JSON with the keys transactionId, affiliation, revenue, tax
 * and shipping. Both directions must use the same keys.
 */
public class EcommercePurchaseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<EcommercePurchase> {

    @Override
    public EcommercePurchase mapObject(SCRATCHJsonRootNode jsonRootNode) {
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(EcommercePurchase toString) {
        // A null purchase makes fromObject return null, so the object passed here must not be null
        // or toString throws NullPointerException.
        return fromObject(toString).toString();
    }

    /**
     * Convert a <i>SCRATCHJsonNode</i> to a <i>EcommercePurchase</i> object.
     *
     * @param jsonNode the <i>SCRATCHJsonNode</i> you want to convert to the target object.
     * @return the converted <i>EcommercePurchase</i> from json; <i>null</i> if the input was null.
     */
    public static EcommercePurchase toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        EcommercePurchaseImpl instance = new EcommercePurchaseImpl();
        // The two strings are read as nullable, and the three amounts as primitive doubles that
        // are never null on the result.
        instance.setTransactionId(jsonNode.getNullableString("transactionId"));
        instance.setAffiliation(jsonNode.getNullableString("affiliation"));
        instance.setRevenue(jsonNode.getDouble("revenue"));
        instance.setTax(jsonNode.getDouble("tax"));
        instance.setShipping(jsonNode.getDouble("shipping"));
        return instance.applyDefaults();
    }

    /**
     * Convert a <i>SCRATCHJsonArray</i> to a <i>List</i> of <i>EcommercePurchase</i>.
     *
     * @param jsonArray the <i>SCRATCHJsonArray</i> you want to convert to the target object.
     * @return the converted <i>List</i> of <i>EcommercePurchase</i> from json; <i>null</i> if the input was null.
     */
    public static List<EcommercePurchase> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<EcommercePurchase> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            // A null node becomes a null entry, so the list always has as many entries as the
            // array.
            list.add(toObject(jsonArray.getNode(i)));
        }

        // Callers get a read-only list, and add or remove throws UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }

    /**
     * Convert a <i>EcommercePurchase</i> to a <i>SCRATCHJsonNode</i>.
     *
     * @param javaObject the <i>EcommercePurchase</i> you want to serialize to json.
     *
     * @return the converted <i>SCRATCHJsonNode</i> from a <i>EcommercePurchase</i>; <i>null</i> if <i>javaObject</i> was null.
     */
    public static SCRATCHJsonNode fromObject(EcommercePurchase javaObject) {
        return fromObject(javaObject, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Convert a <i>EcommercePurchase</i> to a <i>SCRATCHJsonNode</i>.
     *
     * @param javaObject the <i>EcommercePurchase</i> you want to serialize to json.
     * @param jsonNode the <i>SCRATCHMutableJsonNode</i> where the target object is to be added.
     *
     * @return <i>null</i> if <i>javaObject</i> was null; otherwise <i>jsonNode</i> with <i>javaObject</i> added to it.
     */
    public static SCRATCHJsonNode fromObject(EcommercePurchase javaObject, SCRATCHMutableJsonNode jsonNode) {
        // This check runs before the null-object test, so a null jsonNode fails even when
        // javaObject is null.
        Validate.notNull(jsonNode);

        if (javaObject == null) {
            return null;
        }

        // Writes into the caller's node and returns that same node, not a copy.
        jsonNode.setString("transactionId", javaObject.getTransactionId());
        jsonNode.setString("affiliation", javaObject.getAffiliation());
        jsonNode.setDouble("revenue", javaObject.getRevenue());
        jsonNode.setDouble("tax", javaObject.getTax());
        jsonNode.setDouble("shipping", javaObject.getShipping());
        return jsonNode;
    }

    /**
     * Convert a <i>List</i> of <i>EcommercePurchase</i> to a <i>SCRATCHJsonArray</i>.
     *
     * @param javaObject the <i>List</i> of <i>EcommercePurchase</i> you want to serialize to json.
     * @return the converted <i>SCRATCHJsonArray</i> from a <i>List</i> of <i>EcommercePurchase</i>; <i>null</i> if <i>javaObject</i> was null.
     */
    public static SCRATCHJsonArray fromList(List<EcommercePurchase> javaObject) {
        if (javaObject == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (EcommercePurchase object : javaObject) {
            // A null element makes fromObject return null, and that null is passed to addNode as
            // is.
            jsonArray.addNode(fromObject(object));
        }

        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<EcommercePurchase>> {
        @Override
        public List<EcommercePurchase> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            return EcommercePurchaseMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<EcommercePurchase> toString) {
            // fromList returns null for a null list, so the list must not be null or toString
            // throws NullPointerException.
            return EcommercePurchaseMapper.fromList(toString).toString();
        }
    }
}
