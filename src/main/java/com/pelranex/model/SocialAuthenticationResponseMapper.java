/*
 * Converts SocialAuthenticationResponse values to and from JSON nodes for HTTP bodies. toObject
 * reads the two keys into a SocialAuthenticationResponseImpl Builder, and fromObject writes them
 * back. toList and fromList apply these converters to each element, and ListMapper handles a body
 * whose root is a JSON array. Null inputs to the static converters yield null.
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

public class SocialAuthenticationResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<SocialAuthenticationResponse> {
    @Override
    public SocialAuthenticationResponse mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(SocialAuthenticationResponse object) {
        // The object must not be null: fromObject returns null for a null object, and toString on
        // that null throws.
        return fromObject(object).toString();
    }
    public static SocialAuthenticationResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        } else {
            SocialAuthenticationResponseImpl.Builder builder = SocialAuthenticationResponseImpl.builder();
            // success is read with getBoolean rather than a nullable getter, because the flag is a
            // plain boolean; customerId is read with getNullableString.
            builder.success(node.getBoolean("success"));
            builder.customerId(node.getNullableString("customerId"));
            // build calls applyDefaults and returns the builder's own instance.
            return  builder.build();
        }
    }

    /**
     * Returns a read-only list: empty for an empty array, null for a null array. A null element
     * node becomes a null entry.
     */
    public static List<SocialAuthenticationResponse> toList(SCRATCHJsonArray arrayNode) {
        if (arrayNode == null) {
            return null;
        } else {
            List<SocialAuthenticationResponse> list = new ArrayList<>();
            for (int i = 0; i < arrayNode.size(); i++) {
                list.add(toObject(arrayNode.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }
    }

    public static SCRATCHJsonNode fromObject(SocialAuthenticationResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }
    
    /**
     * The destination is validated before the null-object check. A null object returns null and
     * leaves the destination unchanged.
     */
    public static SCRATCHJsonNode fromObject(SocialAuthenticationResponse object, SCRATCHMutableJsonNode destination) {
        Validate.notNull(destination);
        if (object == null) {
            return null;
        } else {
            // These key names must match the ones read in toObject, or a round trip through JSON
            // loses the value.
            destination.setBoolean("success", object.success());
            destination.setString("customerId", object.customerId());
            return  destination;
        }
    }

    /**
     * Each element gets its own new node, and a null element passes null to addNode.
     */
    public static SCRATCHJsonArray fromList(List<SocialAuthenticationResponse> list) {
        if (list == null) {
            return null;
        } else {
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (SocialAuthenticationResponse object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<SocialAuthenticationResponse>> {
        @Override
        public List<SocialAuthenticationResponse> mapObject(SCRATCHJsonRootNode rootNode) {
            // Expects the root of the body to be a JSON array.
            return SocialAuthenticationResponseMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<SocialAuthenticationResponse> object) {
            return SocialAuthenticationResponseMapper.fromList(object).toString();
        }
    }}
