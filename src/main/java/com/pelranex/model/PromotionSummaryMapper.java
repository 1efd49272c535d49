/*
 * Converts PromotionSummary objects to and from SCRATCH JSON nodes. toObject reads five string
 * keys, the isLabelOnly boolean and the priority integer into a PromotionSummaryImpl and calls
 * applyDefaults last; fromObject writes the same keys back. Each static helper returns null for
 * null input, lists read back are unmodifiable, and ListMapper handles a JSON array root.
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
public class PromotionSummaryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PromotionSummary> {

    @Override
    public PromotionSummary mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Needs a non-null object, because fromObject returns null for null and toString is then
     * called on it.
     */
    @Override
    public String objectToString(PromotionSummary object) {
        return fromObject(object).toString();
    }

    /**
     * A null node gives null; otherwise each key is copied by type, with strings read through
     * getNullableString, the flag through getBoolean and priority through getInt.
     */
    public static PromotionSummary toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        PromotionSummaryImpl impl = new PromotionSummaryImpl();
        impl.setPromotionId(jsonNode.getNullableString("promotionId"));
        // The key isLabelOnly is used as is in both directions, matching the accessor name.
        impl.setIsLabelOnly(jsonNode.getBoolean("isLabelOnly"));
        impl.setCulture(jsonNode.getNullableString("culture"));
        impl.setScopeId(jsonNode.getNullableString("scopeId"));
        impl.setProductId(jsonNode.getNullableString("productId"));
        impl.setProductDescription(jsonNode.getNullableString("productDescription"));
        impl.setPriority(jsonNode.getInt("priority"));
        impl.applyDefaults();
        return impl;
    }

    /**
     * Maps array elements in index order into an unmodifiable list; a null array stays null.
     */
    public static List<PromotionSummary> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<PromotionSummary> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(PromotionSummary object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is checked before object, so it must be non-null even when object is null.
     */
    public static SCRATCHJsonNode fromObject(PromotionSummary object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("promotionId", object.promotionId());
        json.setBoolean("isLabelOnly", object.isLabelOnly());
        json.setString("culture", object.culture());
        json.setString("scopeId", object.scopeId());
        json.setString("productId", object.productId());
        json.setString("productDescription", object.productDescription());
        json.setInt("priority", object.priority());
        return json;
    }

    /**
     * Appends one node per summary, in list order, to a new mutable array.
     */
    public static SCRATCHJsonArray fromList(List<PromotionSummary> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PromotionSummary object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles summaries whose JSON root is an array, through toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PromotionSummary>> {

        @Override
        public List<PromotionSummary> mapObject(SCRATCHJsonRootNode node) {
            return PromotionSummaryMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<PromotionSummary> object) {
            return PromotionSummaryMapper.fromList(object).toString();
        }
    }
}
