/*
 * Maps ReserveTimeSlotRequest to and from JSON, one string per property under a key of the same
 * name, both for single objects and for arrays. The instance methods serve the HTTP layer:
 * mapObject reads the root object, and objectToString writes through fromObject. toObject and
 * fromObject do the per-field work. toList and fromList loop over those two, and the nested
 * ListMapper plugs the list methods into the same HTTP mapper contract for a root array.
 */
package com.pelranex.api.ecom.timeslots;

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

/**
 * Reads and writes a ReserveTimeSlotRequest as a JSON object whose keys are its property names.
 */
public class ReserveTimeSlotRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ReserveTimeSlotRequest> {
    @Override
    public ReserveTimeSlotRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(ReserveTimeSlotRequest object) {
        return fromObject(object).toString();
    }

    public static ReserveTimeSlotRequest toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        ReserveTimeSlotRequestImpl impl = new ReserveTimeSlotRequestImpl();
        // Each field is read on its own, and none of them has to be present for the object to be
        // built.
        impl.setBeginDate(node.getNullableString("beginDate"));
        impl.setEndDate(node.getNullableString("endDate"));
        impl.setCultureName(node.getNullableString("cultureName"));
        impl.setFullfilmentMethodType(node.getNullableString("fullfilmentMethodType"));
        impl.setScopeId(node.getNullableString("scopeId"));
        return impl;
    }

    public static List<ReserveTimeSlotRequest> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }

        List<ReserveTimeSlotRequest> list = new ArrayList<>();
        // Elements keep their array order, and each one goes through toObject, so a null node
        // becomes a null entry.
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        // The list returned cannot be modified; a caller that needs to change it must copy it
        // first.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ReserveTimeSlotRequest object) {
        // Each call starts from a fresh empty node from the configured JSON factory, so nothing
        // carries over from earlier calls.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ReserveTimeSlotRequest object, SCRATCHMutableJsonNode node) {
        // The node is checked before the null-object case, so a null node fails even when object
        // is also null.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        // The keys match the ones toObject reads, so toObject gives back the same five strings
        // that were written here.
        node.setString("beginDate", object.beginDate());
        node.setString("endDate", object.endDate());
        node.setString("cultureName", object.cultureName());
        node.setString("fullfilmentMethodType", object.fullfilmentMethodType());
        node.setString("scopeId", object.scopeId());
        return node;
    }

    public static SCRATCHJsonArray fromList(List<ReserveTimeSlotRequest> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ReserveTimeSlotRequest object : objects) {
            // For a null element fromObject returns null, and that null is passed to addNode as it
            // is.
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ReserveTimeSlotRequest>> {
        @Override
        public List<ReserveTimeSlotRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            // The root must hold an array; when getArray gives null, toList returns null.
            return ReserveTimeSlotRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<ReserveTimeSlotRequest> list) {
            // The list must be non-null, because fromList returns null for null and its result is
            // serialized directly.
            return ReserveTimeSlotRequestMapper.fromList(list).toString();
        }
    }
}
