/*
 * Converts SocialUserRequest values to and from framework JSON nodes, for single objects or for
 * lists. Reading copies five string keys of a node into a new SocialUserRequestImpl and then runs
 * applyDefaults. Writing sets the same five keys on a mutable node. The instance methods adapt
 * these static helpers to the HTTP mapper base class, and ListMapper does the same for arrays by
 * looping over the single-object helpers.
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

public class SocialUserRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SocialUserRequest> {

    @Override
    public SocialUserRequest mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(SocialUserRequest object) {
        SCRATCHJsonNode jsonNode = fromObject(object);
        return jsonNode.toString();
    }

    public static SocialUserRequest toObject(SCRATCHJsonNode jsonNode) {
        // A null node gives null rather than an empty request.
        if (jsonNode == null) {
            return null;
        }

        SocialUserRequestImpl m = new SocialUserRequestImpl();

        // Each key is read with getNullableString and passed straight to its setter, with no
        // further checks.
        m.setEmail(jsonNode.getNullableString("email"));
        m.setGigyaUserId(jsonNode.getNullableString("gigyaUserId"));
        m.setTimestamp(jsonNode.getNullableString("timestamp"));
        m.setUserIdSignature(jsonNode.getNullableString("userIdSignature"));
        m.setPlatform(jsonNode.getNullableString("platform"));

        m.applyDefaults();

        return m;
    }

    public static List<SocialUserRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<SocialUserRequest> list = new ArrayList<SocialUserRequest>();

        // Keeps array order, so node i becomes element i of the list.
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }

        // The returned list is unmodifiable; a caller must copy it before adding or removing
        // elements.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(SocialUserRequest object) {
        // Each call takes a fresh mutable node from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(SocialUserRequest object, SCRATCHMutableJsonNode mutableJsonNode) {
        // The node is checked before object, so a null node fails even when object is null; a null
        // object then returns null and leaves the node untouched.
        Validate.notNull(mutableJsonNode);

        if (object == null) {
            return null;
        }

        // Writes all five keys, null values included, into the given node in place, and that same
        // node is returned.
        mutableJsonNode.setString("email", object.email());
        mutableJsonNode.setString("gigyaUserId", object.gigyaUserId());
        mutableJsonNode.setString("timestamp", object.timestamp());
        mutableJsonNode.setString("userIdSignature", object.userIdSignature());
        mutableJsonNode.setString("platform", object.platform());

        return mutableJsonNode;
    }

    public static SCRATCHJsonArray fromList(List<SocialUserRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for (SocialUserRequest element : list) {
            // Each element gets its own fresh node through the one-argument fromObject, in list
            // order.
            jsonArray.addNode(fromObject(element));
        }

        return jsonArray;
    }

    /**
     * Same adapter role as the outer class, but for a JSON array root mapped to and from a list of
     * requests.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SocialUserRequest>> {
        @Override
        public List<SocialUserRequest> mapObject(SCRATCHJsonRootNode node) {
            return toList(node.getArray());
        }

        @Override
        public String objectToString(List<SocialUserRequest> object) {
            SCRATCHJsonArray jsonArray = fromList(object);
            return jsonArray.toString();
        }
    }

}
