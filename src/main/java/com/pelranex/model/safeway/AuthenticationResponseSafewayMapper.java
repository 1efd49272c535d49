/*
 * Converts between JSON and AuthenticationResponseSafeway values, for single objects and for
 * arrays. In JSON the token is stored under the key value, not token, on both the reading and the
 * writing side. The instance methods and ListMapper adapt the framework's bidirectional mapper by
 * delegating to the static helpers, and each static entry point returns null for null input.
 */
package com.pelranex.model.safeway;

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

public class AuthenticationResponseSafewayMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AuthenticationResponseSafeway> {

    public AuthenticationResponseSafeway mapObject(SCRATCHJsonRootNode rootNode) {
        return AuthenticationResponseSafewayMapper.toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(AuthenticationResponseSafeway object) {
        return AuthenticationResponseSafewayMapper.fromObject(object).toString();
    }

    public static AuthenticationResponseSafeway toObject(SCRATCHJsonNode node) {

        if(node == null) {
            return null;
        }

        AuthenticationResponseSafewayImpl builder = new AuthenticationResponseSafewayImpl();

        // An absent or null value key leaves the token null. fromObject writes the same key, so
        // both sides must change together.
        builder.setToken(node.getNullableString("value"));


        // The result is ignored because applyDefaults acts in place.
        builder.applyDefaults();

        return builder;
    }

    /**
     * Keeps element order and returns an unmodifiable list; an empty array gives an empty list.
     */
    public static List<AuthenticationResponseSafeway> toList(SCRATCHJsonArray array) {

        if(array == null) {
            return null;
        }

        List<AuthenticationResponseSafeway> list = new ArrayList<>();
        int size = array.size();
        for(int i = 0; i < size; i++) {
            SCRATCHJsonNode node = array.getNode(i);
            AuthenticationResponseSafeway object = AuthenticationResponseSafewayMapper.toObject(node);
            list.add(object);
        }

        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(AuthenticationResponseSafeway object) {
        return AuthenticationResponseSafewayMapper.fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * The node is validated before the object, so a null node fails even for a null object. The
     * given node is filled and returned.
     */
    public static SCRATCHJsonNode fromObject(AuthenticationResponseSafeway object, SCRATCHMutableJsonNode mutableNode) {
        Validate.notNull(mutableNode);

        if(object == null) {
            return null;
        }

        mutableNode.setString("value", object.token());

        return mutableNode;
    }

    /**
     * Each element gets its own new node, appended in list order.
     */
    public static SCRATCHJsonArray fromList(List<AuthenticationResponseSafeway> objects) {

        if(objects == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();

        for(AuthenticationResponseSafeway item: objects) {
            array.addNode(AuthenticationResponseSafewayMapper.fromObject(item));
        }

        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AuthenticationResponseSafeway>> {

        public List<AuthenticationResponseSafeway> mapObject(SCRATCHJsonRootNode rootNode) {
            return AuthenticationResponseSafewayMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<AuthenticationResponseSafeway> object) {
            return AuthenticationResponseSafewayMapper.fromList(object).toString();
        }
    }
}
