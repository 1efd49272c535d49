/*
 * Converts PromotionDescription objects to and from SCRATCH JSON nodes using four string keys.
 * toObject fills a PromotionDescriptionImpl and calls applyDefaults; fromObject writes the
 * accessors back. It also packs a whole list into a StringArrayAttributeImpl by serializing each
 * description to its own JSON text. Each static helper returns null for null input.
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
public class PromotionDescriptionMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PromotionDescription> {

    @Override
    public PromotionDescription mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * object must be non-null, since a null yields a null node from fromObject before toString is
     * called.
     */
    @Override
    public String objectToString(PromotionDescription object) {
        return fromObject(object).toString();
    }

    /**
     * Reads startDate, endDate, shortDescription and rewardType as strings; the dates are not
     * parsed here.
     */
    public static PromotionDescription toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        PromotionDescriptionImpl impl = new PromotionDescriptionImpl();
        impl.setStartDate(jsonNode.getNullableString("startDate"));
        impl.setEndDate(jsonNode.getNullableString("endDate"));
        impl.setShortDescription(jsonNode.getNullableString("shortDescription"));
        impl.setRewardType(jsonNode.getNullableString("rewardType"));
        impl.applyDefaults();
        return impl;
    }

    /**
     * A null array yields null; otherwise the result is an unmodifiable list with one entry per
     * element, in order.
     */
    public static List<PromotionDescription> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<PromotionDescription> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(PromotionDescription object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The json argument is checked ahead of the null check on object.
     */
    public static SCRATCHJsonNode fromObject(PromotionDescription object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("startDate", object.startDate());
        json.setString("endDate", object.endDate());
        json.setString("shortDescription", object.shortDescription());
        json.setString("rewardType", object.rewardType());
        return json;
    }

    /**
     * Appends one node per element, in list order, to a fresh mutable array.
     */
    public static SCRATCHJsonArray fromList(List<PromotionDescription> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PromotionDescription object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * The product property bag carries its promotion descriptions as a string array attribute
     * whose strings are the descriptions' JSON objects (see PromotionDescriptionDeserializer).
     */
    public static StringArrayAttribute toStringArrayAttribute(List<PromotionDescription> list) {
        // A null list gives a null attribute rather than one with an empty value.
        if (list == null) {
            return null;
        }

        // The strings stay in list order, one per description, so index i of the attribute matches
        // index i of the list.
        List<String> strings = new ArrayList<>();
        for (PromotionDescription object : list) {
            // Each description gets its own fresh node, so no state carries over between elements.
            SCRATCHJsonNode json = fromObject(object);
            // A null element makes fromObject return null, which is stored as a null string so
            // that later indices keep their positions; for two descriptions the value holds two
            // JSON object texts.
            strings.add(json == null ? null : json.toString());
        }
        StringArrayAttributeImpl attribute = new StringArrayAttributeImpl();
        attribute.setValue(strings);
        return attribute;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PromotionDescription>> {

        @Override
        public List<PromotionDescription> mapObject(SCRATCHJsonRootNode node) {
            return PromotionDescriptionMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<PromotionDescription> object) {
            return PromotionDescriptionMapper.fromList(object).toString();
        }
    }
}
