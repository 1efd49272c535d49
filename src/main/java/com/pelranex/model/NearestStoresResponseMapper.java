/*
 * Converts NearestStoresResponse values to and from SCRATCH JSON nodes, one at a time or as a
 * list. Reading builds a NearestStoresResponseImpl and fills its stores from the "stores" array
 * through StoreMapper. It then calls applyDefaults. Writing puts the stores back under the same
 * key through StoreMapper.fromList. The instance methods adapt the static ones to the framework's
 * bidirectional mapper, and ListMapper does the same for a top-level JSON array. A null object,
 * node, array or list passed to the static methods yields null rather than an empty result.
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
public class NearestStoresResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<NearestStoresResponse> {

    @Override
    public NearestStoresResponse mapObject(SCRATCHJsonRootNode node) {
        // getObject reads the root as a JSON object; if it returns null, toObject returns null as
        // well.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(NearestStoresResponse object) {
        // A null object makes fromObject return null, so toString would then throw
        // NullPointerException; callers must pass a non-null response.
        return fromObject(object).toString();
    }

    public static NearestStoresResponse toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        NearestStoresResponseImpl impl = new NearestStoresResponseImpl();
        // Whatever getJsonArray returns for "stores", including null, goes straight to
        // StoreMapper.toList.
        impl.setStores(StoreMapper.toList(jsonNode.getJsonArray("stores")));
        // applyDefaults is called only after the field has been set.
        impl.applyDefaults();
        return impl;
    }

    public static List<NearestStoresResponse> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Elements are mapped in index order, and an element for which getNode returns null
        // becomes a null entry.
        List<NearestStoresResponse> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // The list is wrapped read-only, so callers cannot add or remove entries.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(NearestStoresResponse object) {
        // Builds into a fresh mutable node from the configured JSON factory on each call.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(NearestStoresResponse object, SCRATCHMutableJsonNode json) {
        // json is checked before object, so this check also applies when object is null and the
        // method would otherwise return null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // Only the stores key is written; a null list from stores() reaches StoreMapper.fromList
        // as null.
        json.setJsonArray("stores", StoreMapper.fromList(object.stores()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<NearestStoresResponse> list) {
        if (list == null) {
            return null;
        }

        // Unlike toList, this returns a mutable array; a null element gives a null node to
        // addNode.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (NearestStoresResponse object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Adapts the static list methods to a body that is a top-level JSON array; for example
     * [{"stores":[]}] maps to a one-element list.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<NearestStoresResponse>> {

        @Override
        public List<NearestStoresResponse> mapObject(SCRATCHJsonRootNode node) {
            return NearestStoresResponseMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<NearestStoresResponse> object) {
            // A null list makes fromList return null, and this call would then throw.
            return NearestStoresResponseMapper.fromList(object).toString();
        }
    }
}
