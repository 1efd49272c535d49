/*
 * Converts OfferedServiceResponse values to and from JSON whose only key is "results", an array of
 * service groups. Reading builds an OfferedServiceResponseImpl and sets its results through
 * OfferedServiceGroupMapper.toList, which in turn calls OfferedServiceMapper for each group's
 * services. It then calls applyDefaults. Writing runs the same chain in reverse through the
 * fromList methods. The instance methods and ListMapper expose these conversions as framework
 * mappers for a single response or a top-level array.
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
public class OfferedServiceResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<OfferedServiceResponse> {

    @Override
    public OfferedServiceResponse mapObject(SCRATCHJsonRootNode node) {
        // Returns null if the root yields no object to read.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(OfferedServiceResponse object) {
        // A null response makes fromObject return null, so toString throws here.
        return fromObject(object).toString();
    }

    public static OfferedServiceResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        OfferedServiceResponseImpl impl = new OfferedServiceResponseImpl();
        // Example: {"results":[{"name":"Auto","services":[]}]} sets a one-element results list
        // whose group is named Auto and has an empty services list.
        impl.setResults(OfferedServiceGroupMapper.toList(jsonNode.getJsonArray("results")));
        // Called last, after results is set.
        impl.applyDefaults();
        return impl;
    }

    public static List<OfferedServiceResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Order is preserved, and the list is returned wrapped as unmodifiable.
        List<OfferedServiceResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(OfferedServiceResponse object) {
        // Starts from a fresh mutable node on each call.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(OfferedServiceResponse object, SCRATCHMutableJsonNode json) {
        // This check runs before object is tested for null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // A null results list reaches setJsonArray as null; no empty array is put in its place.
        json.setJsonArray("results", OfferedServiceGroupMapper.fromList(object.results()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<OfferedServiceResponse> list) {
        if (list == null) {
            return null;
        }

        // Each element maps through fromObject in order, and null elements give null nodes.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (OfferedServiceResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * For a body that is a JSON array of responses.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<OfferedServiceResponse>> {

        @Override
        public List<OfferedServiceResponse> mapObject(SCRATCHJsonRootNode node) {
            return OfferedServiceResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<OfferedServiceResponse> object) {
            // The list must be non-null, because fromList returns null for null.
            return OfferedServiceResponseMapper.fromList(object).toString();
        }
    }
}
