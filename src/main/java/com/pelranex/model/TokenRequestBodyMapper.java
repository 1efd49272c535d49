/*
 * Maps TokenRequestBody to and from SCRATCH JSON nodes under the keys handle and platform, for
 * single objects and for arrays. The static toObject and fromObject hold the field mapping, and
 * toList and fromList repeat them per element. The instance methods and the nested ListMapper pass
 * root nodes and strings through those statics for the HTTP mapper base.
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

public class TokenRequestBodyMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<TokenRequestBody> {

    public TokenRequestBody mapObject(SCRATCHJsonRootNode source) {
        return toObject(source.getObject());
    }

    public String objectToString(TokenRequestBody source) {
        return fromObject(source).toString();
    }

    public static TokenRequestBody toObject(SCRATCHJsonNode node) {
        // A missing node maps to null, not to an empty TokenRequestBody.
        if (node == null) {
            return null;
        }
        TokenRequestBodyImpl instance = new TokenRequestBodyImpl();
        instance.setHandle(node.getNullableString("handle"));
        instance.setPlatform(node.getNullableString("platform"));
        instance.applyDefaults();
        return instance;
    }

    public static List<TokenRequestBody> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }
        List<TokenRequestBody> list = new ArrayList<TokenRequestBody>();

        for (int i = 0; i < node.size(); i++) {
            TokenRequestBody item = toObject(node.getNode(i));
            list.add(item);
        }
        // The result cannot be modified. Its length matches the array's, with null entries where
        // toObject returned null.
        return Collections.<TokenRequestBody>unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(TokenRequestBody object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(TokenRequestBody object, SCRATCHMutableJsonNode node) {
        // The target node is checked first, even when object is null and the node would go unused.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        node.setString("handle", object.handle());
        node.setString("platform", object.platform());
        return node;
    }

    public static SCRATCHJsonArray fromList(List<TokenRequestBody> from) {
        if (from == null) {
            return null;
        }
        SCRATCHMutableJsonArray json = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (TokenRequestBody item : from) {
            // A null list entry gives a null node, which is added to the array as is.
            SCRATCHJsonNode itemNode = fromObject(item);
            json.addNode(itemNode);
        }
        return json;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<TokenRequestBody>> {
        @Override
        public List<TokenRequestBody> mapObject(SCRATCHJsonRootNode source) {
            return toList(source.getArray());
        }

        @Override
        public String objectToString(List<TokenRequestBody> source) {
            // source must be non-null, since fromList returns null for a null list and toString is
            // then called on that result.
            return fromList(source).toString();
        }
    }

}
