/*
 * Converts authentication requests to and from SCRATCH JSON nodes, one JSON object per request,
 * under the keys password, email, gigyaUserId, timestamp, userIdSignature and platform. The static
 * toObject and fromObject do the work for each field, and toList and fromList loop over them. The
 * instance methods and ListMapper connect these to the HTTP mapper base class, for a root object
 * and a root array. The password is written to JSON as stored, unlike in the request's toString.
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

public class AuthenticateSocialUserRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AuthenticateSocialUserRequest> {
    @Override
    public AuthenticateSocialUserRequest mapObject(SCRATCHJsonRootNode jsonRoot) {
        return toObject(jsonRoot.getObject());
    }

    @Override
    public String objectToString(AuthenticateSocialUserRequest object) {
        // Builds a new JSON node with the one-argument fromObject and returns its text form.
        return fromObject(object).toString();
    }

    @Nullable
    public static AuthenticateSocialUserRequest toObject(@Nullable SCRATCHJsonNode jsonNode) {
        // A null node gives null, not an empty request.
        if (jsonNode == null) return null;

        final AuthenticateSocialUserRequestImpl instance = new AuthenticateSocialUserRequestImpl();
        // The fields are filled in the order the request declares them. applyDefaults then runs on
        // the filled instance, and its return value can be ignored because it is this same
        // instance.
        instance.setPassword(jsonNode.getNullableString("password"));
        instance.setEmail(jsonNode.getNullableString("email"));
        instance.setGigyaUserId(jsonNode.getNullableString("gigyaUserId"));
        instance.setTimestamp(jsonNode.getNullableString("timestamp"));
        instance.setUserIdSignature(jsonNode.getNullableString("userIdSignature"));
        instance.setPlatform(jsonNode.getNullableString("platform"));
        instance.applyDefaults();
        return instance;
    }

    @Nullable
    public static List<AuthenticateSocialUserRequest> toList(@Nullable SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) return null;

        // Maps the array element by element in index order. If getNode yields null for an index,
        // that entry of the list is null. The returned list cannot be modified.
        final List<AuthenticateSocialUserRequest> list = new ArrayList<AuthenticateSocialUserRequest>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(@Nullable AuthenticateSocialUserRequest object) {
        // Writes into a new mutable node from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    @Nullable
    public static SCRATCHJsonNode fromObject(@Nullable AuthenticateSocialUserRequest object, @Nonnull SCRATCHMutableJsonNode jsonNode) {
        // The target node is checked with Validate.notNull before the object is tested. A null
        // object then returns null and writes nothing to the node.
        Validate.notNull(jsonNode);
        if (object == null) return null;

        // All six keys are written, even when a value is null. How a null is stored depends on
        // setString.
        jsonNode.setString("password", object.password());
        jsonNode.setString("email", object.email());
        jsonNode.setString("gigyaUserId", object.gigyaUserId());
        jsonNode.setString("timestamp", object.timestamp());
        jsonNode.setString("userIdSignature", object.userIdSignature());
        jsonNode.setString("platform", object.platform());
        return jsonNode;
    }

    @Nullable
    public static SCRATCHJsonArray fromList(@Nullable List<AuthenticateSocialUserRequest> objectList) {
        if (objectList == null) return null;

        // Each element becomes its own new node, appended in list order.
        final SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (AuthenticateSocialUserRequest object : objectList) {
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    /**
     * Does the same mapping for a JSON array at the root, passing the work to toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AuthenticateSocialUserRequest>> {
        @Nullable
        @Override
        public List<AuthenticateSocialUserRequest> mapObject(SCRATCHJsonRootNode jsonRoot) {
            return AuthenticateSocialUserRequestMapper.toList(jsonRoot.getArray());
        }

        @Override
        public String objectToString(List<AuthenticateSocialUserRequest> object) {
            return AuthenticateSocialUserRequestMapper.fromList(object).toString();
        }
    }
}
