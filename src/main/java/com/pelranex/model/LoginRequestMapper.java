/*
 * Converts LoginRequest objects to and from JSON nodes using the keys "culture-name", "password"
 * and "userName". Reading and writing use the same keys, so a round trip keeps every field. The
 * instance methods plug the static converters into the HTTP JSON mapper base class, and ListMapper
 * does the same for JSON arrays through toList and fromList. The static converters return null for
 * a null source.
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

public class LoginRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<LoginRequest> {
    @Override
    public LoginRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(LoginRequest object) {
        return fromObject(object).toString();
    }

    public static LoginRequest toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        LoginRequestImpl instance = new LoginRequestImpl();
        // Each field is read with getNullableString; the culture key is hyphenated, unlike the
        // user name key, and must match what fromObject writes.
        instance.setCultureName(node.getNullableString("culture-name"));
        instance.setPassword(node.getNullableString("password"));
        instance.setUserName(node.getNullableString("userName"));

        return instance.applyDefaults();
    }

    public static List<LoginRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<LoginRequest> list = new ArrayList<LoginRequest>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // The result is read-only, so callers can't add or remove elements; a null array gives
        // null and an empty one gives an empty list.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(LoginRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(LoginRequest object, SCRATCHMutableJsonNode node) {
        // The node is checked before the object, so a null node fails even when the object is
        // null; a null object returns null and leaves the node untouched.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }

        node.setString("culture-name", object.cultureName());
        node.setString("password", object.password());
        node.setString("userName", object.userName());

        return node;
    }

    public static SCRATCHJsonArray fromList(List<LoginRequest> objects) {
        if (objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (LoginRequest object : objects) {
            array.addNode(fromObject(object));
        }

        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<LoginRequest>> {
        @Override
        public List<LoginRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return LoginRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<LoginRequest> list) {
            return LoginRequestMapper.fromList(list).toString();
        }
    }
}
