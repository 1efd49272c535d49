/*
 * Converts between SubscriptionRequestBody and the SCRATCH JSON tree, in both directions, for
 * single objects and for lists. The static toObject and fromObject do the per-field work with the
 * keys entityTypeName, ids and scopeId, and toList and fromList loop over them. The instance
 * methods mapObject and objectToString, plus the nested ListMapper, wrap those statics for the
 * HTTP mapper base class. Reading builds a SubscriptionRequestBodyImpl and calls applyDefaults on
 * it before returning it.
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
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubscriptionRequestBodyMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SubscriptionRequestBody> {

    public SubscriptionRequestBody mapObject(SCRATCHJsonRootNode source) {
        return toObject(source.getObject());
    }

    public String objectToString(SubscriptionRequestBody source) {
        // Expects a non-null source: fromObject returns null for a null object, and toString is
        // then called on that result.
        return fromObject(source).toString();
    }

    public static SubscriptionRequestBody toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        SubscriptionRequestBodyImpl instance = new SubscriptionRequestBodyImpl();
        instance.setEntityTypeName(node.getNullableString("entityTypeName"));
        instance.setIds(SCRATCHJsonMapperImpl.jsonArrayToStringList(node.getJsonArray("ids")));
        instance.setScopeId(node.getNullableString("scopeId"));
        instance.applyDefaults();
        return instance;
    }

    public static List<SubscriptionRequestBody> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }
        List<SubscriptionRequestBody> list = new ArrayList<SubscriptionRequestBody>();

        for (int i = 0; i < node.size(); i++) {
            // A null entry from getNode gives a null item in the list, since toObject maps null to
            // null. The returned list cannot be modified.
            SubscriptionRequestBody item = toObject(node.getNode(i));
            list.add(item);
        }
        return Collections.<SubscriptionRequestBody>unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(SubscriptionRequestBody object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(SubscriptionRequestBody object, SCRATCHMutableJsonNode node) {
        // The target node is checked before the object, so a null node is rejected even when the
        // object is null.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        node.setString("entityTypeName", object.entityTypeName());
        node.setJsonArray("ids", SCRATCHJsonMapperImpl.stringListToJsonArray(object.ids()));
        node.setString("scopeId", object.scopeId());
        return node;
    }

    public static SCRATCHJsonArray fromList(List<SubscriptionRequestBody> from) {
        if (from == null) {
            return null;
        }
        SCRATCHMutableJsonArray json = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (SubscriptionRequestBody item : from) {
            // A null item makes fromObject return null, and that null is passed to addNode as is.
            SCRATCHJsonNode itemNode = fromObject(item);
            json.addNode(itemNode);
        }
        return json;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SubscriptionRequestBody>> {
        @Override
        public List<SubscriptionRequestBody> mapObject(SCRATCHJsonRootNode source) {
            // Reads the root as an array rather than an object and maps each element with
            // toObject.
            return toList(source.getArray());
        }

        @Override
        public String objectToString(List<SubscriptionRequestBody> source) {
            return fromList(source).toString();
        }
    }

}
