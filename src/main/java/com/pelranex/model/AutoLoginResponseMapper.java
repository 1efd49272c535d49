/*
 * Converts between JSON nodes and AutoLoginResponse objects in both directions. Reading goes
 * mapObject, then toObject, which fills a new AutoLoginResponseImpl from the url key. Writing goes
 * objectToString, then fromObject, which puts url into a fresh mutable node from the configured
 * JSON factory. The static list helpers apply the single-object methods element by element, and
 * ListMapper plugs them into the same base mapper for a JSON array at the root.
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AutoLoginResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<com.pelranex.model.AutoLoginResponse> {


    @Override
    public com.pelranex.model.AutoLoginResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(com.pelranex.model.AutoLoginResponse autoLoginResponse) {
        return fromObject(autoLoginResponse).toString();
    }

    /**
     * A null node gives a null result rather than an empty object.
     */
    public static com.pelranex.model.AutoLoginResponse toObject(@Nullable SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }
        com.pelranex.model.AutoLoginResponseImpl value = new com.pelranex.model.AutoLoginResponseImpl();
        // The url key is read with getNullableString, and the value is stored as returned.
        value.setUrl(jsonNode.getNullableString("url"));
        return value.applyDefaults();
    }

    /**
     * Keeps one entry per array position, so a null node at some index becomes a null element. The
     * list is returned unmodifiable, so callers cannot add to it.
     */
    public static List<com.pelranex.model.AutoLoginResponse> toList(@Nullable SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<com.pelranex.model.AutoLoginResponse> valueList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            valueList.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(valueList);
    }

    public static SCRATCHJsonNode fromObject(com.pelranex.model.AutoLoginResponse autoLoginResponse) {
        return fromObject(autoLoginResponse, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is checked before the null-object test, so that check runs even when the object is
     * null. For a non-null object, the same node passed in is filled and returned.
     */
    public static SCRATCHJsonNode fromObject(com.pelranex.model.AutoLoginResponse autoLoginResponse, @Nonnull SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);
        if (autoLoginResponse == null) {
            return null;
        }
        jsonNode.setString("url", autoLoginResponse.url());
        return jsonNode;
    }

    /**
     * A null list maps to null; otherwise each element is converted in order into a new array from
     * the JSON factory.
     */
    public static SCRATCHJsonArray fromList(@Nullable List<com.pelranex.model.AutoLoginResponse> autoLoginResponseList) {
        if (autoLoginResponseList == null) {
            return null;
        }
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (com.pelranex.model.AutoLoginResponse value : autoLoginResponseList) {
            jsonArray.addNode(fromObject(value));
        }
        return jsonArray;
    }

    /**
     * Same mapping for a JSON array at the root. A root with no array makes toList return null, so
     * mapObject returns null too.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<com.pelranex.model.AutoLoginResponse>> {


        @Override
        public List<com.pelranex.model.AutoLoginResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            return AutoLoginResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<com.pelranex.model.AutoLoginResponse> autoLoginResponseList) {
            return AutoLoginResponseMapper.fromList(autoLoginResponseList).toString();
        }
    }

}
