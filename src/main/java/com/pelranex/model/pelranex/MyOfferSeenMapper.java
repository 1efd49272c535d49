/*
 * Converts MyOfferSeen to and from JSON, using the keys offerId and endDate in both directions,
 * with a nested ListMapper for top-level arrays. Parsing builds a new MyOfferSeenImpl per node;
 * writing fills either the given mutable node or a newly created one.
 */
package com.pelranex.model.pelranex;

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

public class MyOfferSeenMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<MyOfferSeen> {
    @Override
    public MyOfferSeen mapObject(SCRATCHJsonRootNode node) {
        // Expects the root to be a JSON object.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(MyOfferSeen object) {
        return fromObject(object).toString();
    }

    public static MyOfferSeen toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        MyOfferSeenImpl model = new MyOfferSeenImpl();

        // offerId uses the nullable getter, so the id may end up null and callers must allow for
        // that; equals and hashCode in MyOfferSeenImpl already handle a null id.
        model.setOfferId(node.getNullableString("offerId"));
        model.setEndDate(node.getLong("endDate"));

        model.applyDefaults();

        return model;
    }

    public static List<MyOfferSeen> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<MyOfferSeen> result = new ArrayList<MyOfferSeen>();

        for (int idx = 0; idx < jsonArray.size(); ++idx) {
            result.add(toObject(jsonArray.getNode(idx)));
        }

        // Null nodes in the array map to null entries; the returned list is unmodifiable and keeps
        // the array's order.
        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(MyOfferSeen object) {
        return MyOfferSeenMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(MyOfferSeen object, SCRATCHMutableJsonNode jsonNode) {
        // The node is validated before the null-object check, so a null jsonNode fails even for a
        // null object.
        Validate.notNull(jsonNode);

        if (object == null) {
            return null;
        }
        jsonNode.setString("offerId", object.offerId());
        jsonNode.setLong("endDate", object.endDate());

        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<MyOfferSeen> list) {
        if (list == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (MyOfferSeen item : list) {
            jsonArray.addNode(fromObject(item));
        }

        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<MyOfferSeen>> {
        @Override
        public List<MyOfferSeen> mapObject(SCRATCHJsonRootNode node) {
            // Expects the root to be a JSON array; a null array gives a null list.
            return MyOfferSeenMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<MyOfferSeen> objects) {
            return MyOfferSeenMapper.fromList(objects).toString();
        }
    }
}
