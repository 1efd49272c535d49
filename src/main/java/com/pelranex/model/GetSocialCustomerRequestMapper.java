/*
 * Converts social customer requests to and from JSON using the library's bidirectional mapper base
 * class, either one object at a time or, through ListMapper, a whole list. Parsing reads the five
 * fields as nullable strings into a new GetSocialCustomerRequestImpl and then calls applyDefaults.
 * Writing sets the same five keys on a mutable node made by the configured JSON factory. In all
 * four static conversions, a null input returns null.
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

public class GetSocialCustomerRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<GetSocialCustomerRequest> {

    @Override
    public GetSocialCustomerRequest mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(GetSocialCustomerRequest object) {
        // The object must not be null: fromObject returns null for a null object, and toString is
        // then called on that result.
        return fromObject(object).toString();
    }
    
    public static GetSocialCustomerRequest toObject(SCRATCHJsonNode jsonNode) {
        // A missing node yields null rather than an empty request.
        if (jsonNode == null) return null;
        GetSocialCustomerRequestImpl object = new GetSocialCustomerRequestImpl();
        // Each key is read with getNullableString and stored as given, so these keys must match
        // those written in fromObject for a round trip to keep every field.
        object.setEmail(jsonNode.getNullableString("email"));
        object.setGigyaUserId(jsonNode.getNullableString("gigyaUserId"));
        object.setTimestamp(jsonNode.getNullableString("timestamp"));
        object.setUserIdSignature(jsonNode.getNullableString("userIdSignature"));
        object.setPlatform(jsonNode.getNullableString("platform"));
        // Keeps parsing on the same final step as Builder.build, though applyDefaults sets nothing
        // here.
        object.applyDefaults();
        return object;
    }
    
    public static List<GetSocialCustomerRequest> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) return null;
        List<GetSocialCustomerRequest> array = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            array.add(toObject(jsonArray.getNode(i)));
        }
        // The returned list is unmodifiable and keeps the array's order, so callers who need to
        // edit it must copy it first.
        return Collections.unmodifiableList(array);
    }
           
    public static SCRATCHJsonNode fromObject(GetSocialCustomerRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }
      
    public static SCRATCHJsonNode fromObject(GetSocialCustomerRequest object, SCRATCHMutableJsonNode jsonNode) {
        // The target node is checked before the null test on the object, so a null node is
        // rejected even when the object is null.
        Validate.notNull(jsonNode);
        // A null object returns null, not the passed node, which is left untouched.
        if (object == null) return null;
        // All five keys are written on every call, including those whose value is null.
        jsonNode.setString("email", object.email());
        jsonNode.setString("gigyaUserId", object.gigyaUserId());
        jsonNode.setString("timestamp", object.timestamp());
        jsonNode.setString("userIdSignature", object.userIdSignature());
        jsonNode.setString("platform", object.platform());
        return jsonNode;
    }
    
    public static SCRATCHJsonArray fromList(List<GetSocialCustomerRequest> array) {
        if (array == null) return null;
        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (GetSocialCustomerRequest object : array) {
            // Each element gets its own fresh node through the one-argument fromObject; a null
            // element passes null on to addNode.
            jsonArray.addNode(fromObject(object));
        }
        return jsonArray;
    }

    /**
     * Maps a JSON array root to a list and back, delegating each element to the outer class's
     * static methods.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<GetSocialCustomerRequest>> {

        @Override
        public List<GetSocialCustomerRequest> mapObject(SCRATCHJsonRootNode rootNode) {
            return GetSocialCustomerRequestMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<GetSocialCustomerRequest> object) {
            // As with the single-object form, the list must not be null, since fromList returns
            // null for a null list and toString is then called on that result.
            return GetSocialCustomerRequestMapper.fromList(object).toString();
        }
    }
    
}
