/*
 * Converts PreviousOrdersResponse values to and from JSON with a "results" array of orders and an
 * int "totalCount". Reading builds a PreviousOrdersResponseImpl and maps the array through
 * OrderMapper.toList, which uses CartMapper for each order's cart. It then reads the count and
 * calls applyDefaults. Writing reverses the chain with OrderMapper.fromList. ListMapper and the
 * instance methods adapt these conversions to the framework's mapper type.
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
public class PreviousOrdersResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<PreviousOrdersResponse> {

    @Override
    public PreviousOrdersResponse mapObject(SCRATCHJsonRootNode node) {
        // A null from getObject gives a null response.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(PreviousOrdersResponse object) {
        // A null response makes fromObject return null, so toString throws.
        return fromObject(object).toString();
    }

    public static PreviousOrdersResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        PreviousOrdersResponseImpl impl = new PreviousOrdersResponseImpl();
        // totalCount is read separately from the array, so the two need not agree; for example,
        // three results with totalCount 40 set a three-element list and a count of 40.
        impl.setResults(OrderMapper.toList(jsonNode.getJsonArray("results")));
        impl.setTotalCount(jsonNode.getInt("totalCount"));
        // Called after both fields are set.
        impl.applyDefaults();
        return impl;
    }

    public static List<PreviousOrdersResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Array order is kept, and the list is returned read-only.
        List<PreviousOrdersResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(PreviousOrdersResponse object) {
        // Builds on a fresh mutable node.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(PreviousOrdersResponse object, SCRATCHMutableJsonNode json) {
        // json is validated before object is tested for null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // A null results list reaches setJsonArray as null, and totalCount is written as given,
        // not recomputed from the results.
        json.setJsonArray("results", OrderMapper.fromList(object.results()));
        json.setInt("totalCount", object.totalCount());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<PreviousOrdersResponse> list) {
        if (list == null) {
            return null;
        }

        // Each response maps in order, and a null element gives a null node.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (PreviousOrdersResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * For a body that is a JSON array of responses.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<PreviousOrdersResponse>> {

        @Override
        public List<PreviousOrdersResponse> mapObject(SCRATCHJsonRootNode node) {
            return PreviousOrdersResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<PreviousOrdersResponse> object) {
            // A null list makes fromList return null, and this call would then throw.
            return PreviousOrdersResponseMapper.fromList(object).toString();
        }
    }
}
