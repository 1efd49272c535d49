/*
 * Converts CreateAccountRequest to and from JSON for the HTTP layer. Reading passes the root's
 * object node to toObject, which fills a new CreateAccountRequestImpl from seven string keys read
 * as nullable; writing passes the object to fromObject, which sets the same seven keys on a node
 * from the configured JSON factory. toList and fromList repeat this per element, and ListMapper
 * exposes them for root-level arrays.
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

public class CreateAccountRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CreateAccountRequest> {

    @Override
    public CreateAccountRequest mapObject(SCRATCHJsonRootNode jsonNode) {
        return toObject(jsonNode.getObject());
    }

    @Override
    public String objectToString(CreateAccountRequest object) {
        return fromObject(object).toString();
    }
    
    public static CreateAccountRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        CreateAccountRequestImpl createAccountRequest = new CreateAccountRequestImpl();

        // These keys, one per interface field, must match the ones written in fromObject for a
        // request to survive a round trip.
        createAccountRequest.setId(jsonNode.getNullableString("id"));

        createAccountRequest.setEmail(jsonNode.getNullableString("email"));

        createAccountRequest.setFirstName(jsonNode.getNullableString("firstName"));

        createAccountRequest.setLastName(jsonNode.getNullableString("lastName"));

        createAccountRequest.setPostalCode(jsonNode.getNullableString("postalCode"));

        createAccountRequest.setPassword(jsonNode.getNullableString("password"));

        createAccountRequest.setScopeId(jsonNode.getNullableString("scopeId"));
        
        createAccountRequest.applyDefaults();
        return createAccountRequest;
    }

    public static List<CreateAccountRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<CreateAccountRequest> list = new ArrayList<CreateAccountRequest>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }

        // Keeps the array's order and returns a list callers cannot modify.
        return Collections.unmodifiableList(list);
    }
    
    public static SCRATCHJsonNode fromObject(CreateAccountRequest object) {
        // Builds into a new empty node on every call.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(CreateAccountRequest object, SCRATCHMutableJsonNode jsonNode) {
        // The target node goes through Validate.notNull before the null-object early return, so
        // that check runs even when object is null.
        Validate.notNull(jsonNode);
        if (object == null) {
            return null;
        }

        jsonNode.setString("id", object.id());

        jsonNode.setString("email", object.email());

        jsonNode.setString("firstName", object.firstName());

        jsonNode.setString("lastName", object.lastName());

        jsonNode.setString("postalCode", object.postalCode());

        // The password is written as held, unlike toString, which masks it; objectToString output
        // therefore carries the real value.
        jsonNode.setString("password", object.password());

        jsonNode.setString("scopeId", object.scopeId());
                
        // Returns the node it was given, now filled, so callers can populate a node they already
        // own.
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<CreateAccountRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        // Output keeps the list's order, one node per element.
        for (CreateAccountRequest objectItem : list) {
            jsonArray.addNode(fromObject(objectItem));
        }

        return jsonArray;
    }


    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<CreateAccountRequest>> {
        @Override
        public List<CreateAccountRequest> mapObject(SCRATCHJsonRootNode jsonNode) {
            // Expects an array at the root, not an object.
            return CreateAccountRequestMapper.toList(jsonNode.getArray());
        }

        @Override
        public String objectToString(List<CreateAccountRequest> object) {
            return CreateAccountRequestMapper.fromList(object).toString();
        }
    }
}
