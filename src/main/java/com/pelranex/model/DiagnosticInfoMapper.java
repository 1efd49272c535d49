/*
 * Maps DiagnosticInfo to and from SCRATCH JSON nodes, for single objects and for arrays. mapObject
 * and the ListMapper read a root node and hand the object or array to the static toObject and
 * toList, while objectToString serialises through fromObject and fromList. Reading copies the two
 * nullable string keys into a new DiagnosticInfoImpl. Writing omits any key whose value is null,
 * so an object with both fields null gets no keys written by this mapper.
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

public class DiagnosticInfoMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<DiagnosticInfo> {

    @Override
    public DiagnosticInfo mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(DiagnosticInfo object) {
        return fromObject(object).toString();
    }


    /**
     * A null node maps to null rather than to an empty object.
     */
    public static DiagnosticInfo toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        DiagnosticInfoImpl devicePushToken = new DiagnosticInfoImpl();
        devicePushToken.setServerDateTime(node.getNullableString("serverDateTime"));
        devicePushToken.setCompressionHeader(node.getNullableString("compressionHeader"));

        return devicePushToken.applyDefaults();
    }

    public static List<DiagnosticInfo> toList(SCRATCHJsonArray jsonArray) {

        if ( jsonArray == null) {
            return null;
        }

        List<DiagnosticInfo> result = new ArrayList<DiagnosticInfo>();

        for (int i = 0; i < jsonArray.size(); i++) {
            result.add(toObject(jsonArray.getNode(i)));
        }

        // The unmodifiable wrapper stops callers from adding or removing entries in the parsed
        // list.
        return Collections.unmodifiableList(result);
    }

    public static SCRATCHJsonNode fromObject(DiagnosticInfo object) {

        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(DiagnosticInfo object, SCRATCHMutableJsonNode result) {

        // Runs before the null-object check, so passing a null target node fails even for a null
        // object.
        Validate.notNull(result);

        if (object == null) {
            return null;
        }

        // Null fields are skipped rather than written, so a missing key on input and a null field
        // on output correspond.
        if (object.serverDateTime() != null) {
            result.setString("serverDateTime", object.serverDateTime());
        }
        if (object.compressionHeader() != null) {
            result.setString("compressionHeader", object.compressionHeader());
        }

        return result;
    }

    public static SCRATCHJsonArray fromList(List<DiagnosticInfo> items) {

        if (items == null) {
            return null;
        }

        SCRATCHMutableJsonArray mutableJsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (DiagnosticInfo item : items) {
            mutableJsonArray.addNode(fromObject(item));
        }

        return mutableJsonArray;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<DiagnosticInfo>> {

        @Override
        public List<DiagnosticInfo> mapObject(SCRATCHJsonRootNode rootNode) {
            return toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<DiagnosticInfo> object) {
            // fromList returns null for a null list, so this needs a non-null list.
            return fromList(object).toString();
        }
    }
}
