/*
 * Converts between a JSON array of strings and an unmodifiable list of fulfillment type names,
 * keeping their order.
 */
package com.pelranex.api.ecom.fulfillment;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fulfillment method types a store offers: a JSON array of type names.
 */
public class FulfillmentMethodTypeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<String>> {
    @Override
    public List<String> mapObject(SCRATCHJsonRootNode rootNode) {
        // When the root gives no array, null is returned instead of an empty list.
        SCRATCHJsonArray array = rootNode.getArray();
        if (array == null) {
            return null;
        }

        List<String> types = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            types.add(array.getString(i));
        }
        return Collections.unmodifiableList(types);
    }

    @Override
    public String objectToString(List<String> types) {
        // Each name is appended as a string in list order, so the list [A, B] is written as
        // ["A","B"].
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (String type : types) {
            array.addString(type);
        }
        return array.toString();
    }
}
