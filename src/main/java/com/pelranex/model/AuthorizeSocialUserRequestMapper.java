/*
 * Maps authorize requests to and from SCRATCH JSON nodes, with one JSON object per request under
 * the keys email, gigyaUserId, timestamp, userIdSignature and platform. toObject and fromObject
 * handle a single object, and toList and fromList run them over arrays and lists. The instance
 * methods and the nested ListMapper plug this into the HTTP mapper base class for a root object or
 * a root array.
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

public class AuthorizeSocialUserRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AuthorizeSocialUserRequest> {
    @Override
    public AuthorizeSocialUserRequest mapObject(SCRATCHJsonRootNode jsonRoot) {
        // Takes the root as a JSON object and maps it with toObject.
        return toObject(jsonRoot.getObject());
    }

    @Override
    public String objectToString(AuthorizeSocialUserRequest object) {
        // Serializes through a new node from the one-argument fromObject and returns its text.
        return fromObject(object).toString();
    }

    @Nullable
    public static AuthorizeSocialUserRequest toObject(@Nullable SCRATCHJsonNode jsonNode) {
        // A null node maps to null, not to an empty request.
        if (jsonNode == null) return null;

        final AuthorizeSocialUserRequestImpl instance = new AuthorizeSocialUserRequestImpl();
        // The five keys fill the matching fields. applyDefaults runs last, and its result can be
        // ignored because it is the same instance.
        instance.setEmail(jsonNode.getNullableString("email"));
        instance.setGigyaUserId(jsonNode.getNullableString("gigyaUserId"));
        instance.setTimestamp(jsonNode.getNullableString("timestamp"));
        instance.setUserIdSignature(jsonNode.getNullableString("userIdSignature"));
        instance.setPlatform(jsonNode.getNullableString("platform"));
        instance.applyDefaults();
        return instance;
    }

    @Nullable
    public static List<AuthorizeSocialUserRequest> toList(@Nullable SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) return null;

        // Elements are mapped in index order. A null node at an index becomes a null entry, and
        // the result cannot be modified.
        final List<AuthorizeSocialUserRequest> list = new ArrayList<AuthorizeSocialUserRequest>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(@Nullable AuthorizeSocialUserRequest object) {
        // Uses a new mutable node from the configured JSON factory as the target.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable AuthorizeSocialUserRequest object, @Nonnull SCRATCHMutableJsonNode jsonNode) {
        // The node is checked with Validate.notNull before the object. A null object returns null
        // and leaves the node unwritten.
        Validate.notNull(jsonNode);
        if (object == null) return null;

        // All five keys are written whether or not the value is null, and setString decides how a
        // null is stored.
        jsonNode.setString("email", object.email());
        jsonNode.setString("gigyaUserId", object.gigyaUserId());
        jsonNode.setString("timestamp", object.timestamp());
        jsonNode.setString("userIdSignature", object.userIdSignature());
        jsonNode.setString("platform", object.platform());
        return jsonNode;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<AuthorizeSocialUserRequest> objectList) {
        if (objectList == null) return null;

        // Each element is written to its own new node and appended in list order.
        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (AuthorizeSocialUserRequest object : objectList) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    /**
     * Handles a JSON array at the root by passing the work to toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AuthorizeSocialUserRequest>> {
        @Nullable
        @Override
        public List<AuthorizeSocialUserRequest> mapObject(SCRATCHJsonRootNode jsonRoot) {
            return AuthorizeSocialUserRequestMapper.toList(jsonRoot.getArray());
        }

        @Override
        public String objectToString(List<AuthorizeSocialUserRequest> object) {
            return AuthorizeSocialUserRequestMapper.fromList(object).toString();
        }
    }
}
