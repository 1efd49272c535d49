/*
 * Converts MyOfferResponse to and from JSON nodes, with a nested ListMapper for top-level arrays.
 * toObject reads the four offer arrays through MyOfferMapper.toList, and fromObject writes them
 * through MyOfferMapper.fromList under the same keys, so the keys must match on both sides. The
 * offersWereLoaded flag is neither read nor written, so a parsed model keeps the default false.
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

public class MyOfferResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<MyOfferResponse> {
    @Override
    public MyOfferResponse mapObject(SCRATCHJsonRootNode node) {
        // Expects the root to be a JSON object; toObject returns null if getObject yields null.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(MyOfferResponse object) {
        return fromObject(object).toString();
    }

    public static MyOfferResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        // A fresh instance is built on each call, and applyDefaults runs after all setters so it
        // sees the parsed values.
        MyOfferResponseImpl model = new MyOfferResponseImpl();

        model.setActiveOffers(MyOfferMapper.toList(node.getJsonArray("activeOffers")));
        model.setRedeemedOffers(MyOfferMapper.toList(node.getJsonArray("redeemedOffers")));
        model.setPendingOffers(MyOfferMapper.toList(node.getJsonArray("pendingOffers")));
        model.setExpiredOffers(MyOfferMapper.toList(node.getJsonArray("expiredOffers")));

        model.applyDefaults();

        return model;
    }

    public static List<MyOfferResponse> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        // Each array element maps through toObject, so a null node yields a null entry; the result
        // is wrapped unmodifiable, so callers cannot add to it.
        List<MyOfferResponse> result = new ArrayList<MyOfferResponse>();

        for (int idx = 0; idx < jsonArray.size(); ++idx) {
            result.add(toObject(jsonArray.getNode(idx)));
        }

        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(MyOfferResponse object) {
        return MyOfferResponseMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(MyOfferResponse object, SCRATCHMutableJsonNode jsonNode) {
        // The target node is checked before the null-object case, so a null jsonNode fails even
        // when object is null.
        Validate.notNull(jsonNode);

        if (object == null) {
            return null;
        }
        jsonNode.setJsonArray("activeOffers", MyOfferMapper.fromList(object.activeOffers()));
        jsonNode.setJsonArray("redeemedOffers", MyOfferMapper.fromList(object.redeemedOffers()));
        jsonNode.setJsonArray("pendingOffers", MyOfferMapper.fromList(object.pendingOffers()));
        jsonNode.setJsonArray("expiredOffers", MyOfferMapper.fromList(object.expiredOffers()));

        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<MyOfferResponse> list) {
        if (list == null) {
            return null;
        }
        // Element order is kept, and each item gets its own new node from fromObject.
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (MyOfferResponse item : list) {
            jsonArray.addNode(fromObject(item));
        }

        return jsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<MyOfferResponse>> {
        @Override
        public List<MyOfferResponse> mapObject(SCRATCHJsonRootNode node) {
            // Expects the root to be a JSON array.
            return MyOfferResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<MyOfferResponse> objects) {
            return MyOfferResponseMapper.fromList(objects).toString();
        }
    }
}
