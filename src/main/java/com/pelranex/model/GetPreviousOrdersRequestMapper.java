/*
 * Converts previous-orders requests between this library's JSON nodes and the Impl classes, in
 * both directions and for single objects or lists. The nested createdDateRange object goes through
 * the inner CreatedDateRangeMapper and the query through QueryMapper, so toObject and fromObject
 * walk the tree one level at a time. Reading and writing use the same five keys.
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

@SuppressWarnings("unused")
public class GetPreviousOrdersRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetPreviousOrdersRequest> {

    @Override
    public GetPreviousOrdersRequest mapObject(SCRATCHJsonRootNode node) {
        // Reads the root as an object; toObject turns a null node into a null request.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(GetPreviousOrdersRequest object) {
        // Needs a non-null request: fromObject returns null for null and toString is called on the
        // result.
        return fromObject(object).toString();
    }

    public static GetPreviousOrdersRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        GetPreviousOrdersRequestImpl impl = new GetPreviousOrdersRequestImpl();
        // The JSON array is turned into a plain string list by the library helper before it is
        // stored.
        impl.setOrderStatus(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("orderStatus")));
        impl.setFulfillmentLocationId(jsonNode.getNullableString("fulfillmentLocationId"));
        // CreatedDateRangeMapper.toObject returns null for a null node, which leaves
        // createdDateRange null on the request.
        impl.setCreatedDateRange(CreatedDateRangeMapper.toObject(jsonNode.getJsonNode("createdDateRange")));
        impl.setQuery(QueryMapper.toObject(jsonNode.getJsonNode("query")));
        impl.setScopedId(jsonNode.getNullableString("scopedId"));
        impl.applyDefaults();
        return impl;
    }

    public static List<GetPreviousOrdersRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<GetPreviousOrdersRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Read-only list in the JSON array's order; an empty array gives an empty list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(GetPreviousOrdersRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(GetPreviousOrdersRequest object, SCRATCHMutableJsonNode json) {
        // Checked before the null test, so json must be non-null even for a null request.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonArray("orderStatus", SCRATCHJsonMapperImpl.stringListToJsonArray(object.orderStatus()));
        json.setString("fulfillmentLocationId", object.fulfillmentLocationId());
        // Each nested value is written by its own mapper into a fresh node; for a null range,
        // CreatedDateRangeMapper.fromObject returns null and that null is what setJsonNode
        // receives.
        json.setJsonNode("createdDateRange", CreatedDateRangeMapper.fromObject(object.createdDateRange()));
        json.setJsonNode("query", QueryMapper.fromObject(object.query()));
        json.setString("scopedId", object.scopedId());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<GetPreviousOrdersRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetPreviousOrdersRequest object : list) {
            // Every request becomes its own fresh node through the one-argument fromObject, in
            // list order.
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetPreviousOrdersRequest>> {

        @Override
        public List<GetPreviousOrdersRequest> mapObject(SCRATCHJsonRootNode node) {
            return GetPreviousOrdersRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<GetPreviousOrdersRequest> object) {
            return GetPreviousOrdersRequestMapper.fromList(object).toString();
        }
    }

    /**
     * Static helpers for the nested date range, shaped like the outer mapper but with no HTTP
     * entry points; start and end stay strings, with no date parsing.
     */
    public static class CreatedDateRangeMapper {
        public static GetPreviousOrdersRequest.CreatedDateRange toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            // Built as the concrete nested Impl so its setters are reachable, then returned as the
            // interface type.
            GetPreviousOrdersRequestImpl.CreatedDateRangeImpl impl = new GetPreviousOrdersRequestImpl.CreatedDateRangeImpl();
            impl.setStart(jsonNode.getNullableString("start"));
            impl.setEnd(jsonNode.getNullableString("end"));
            impl.applyDefaults();
            return impl;
        }

        public static List<GetPreviousOrdersRequest.CreatedDateRange> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<GetPreviousOrdersRequest.CreatedDateRange> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            // Unmodifiable and in array order; an empty array gives an empty list.
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(GetPreviousOrdersRequest.CreatedDateRange object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(GetPreviousOrdersRequest.CreatedDateRange object, SCRATCHMutableJsonNode json) {
            // As in the outer mapper, the target node is checked before the null-object test.
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("start", object.start());
            json.setString("end", object.end());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<GetPreviousOrdersRequest.CreatedDateRange> list) {
            if (list == null) {
                return null;
            }

            // Builds a new array holding one fresh node per range, in list order.
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (GetPreviousOrdersRequest.CreatedDateRange object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
