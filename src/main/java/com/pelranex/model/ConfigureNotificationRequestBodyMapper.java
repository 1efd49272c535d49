/*
 * Converts ConfigureNotificationRequestBody to and from JSON nodes for the HTTP layer. Reading
 * goes from mapObject to toObject, which builds a ConfigureNotificationRequestBodyImpl from the
 * "mobileNotificationsEnabled" key; writing goes from objectToString to fromObject, which sets
 * that same key on a new mutable node from the configured JSON factory. toList and fromList apply
 * the single-object conversions element by element, and the nested ListMapper exposes them for
 * JSON arrays.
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

public class ConfigureNotificationRequestBodyMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ConfigureNotificationRequestBody> {

    @Override
    public ConfigureNotificationRequestBody mapObject(SCRATCHJsonRootNode jsonNode) {
        // Unwraps the root into its object node before mapping.
        return toObject(jsonNode.getObject());
    }

    @Override
    public String objectToString(ConfigureNotificationRequestBody object) {
        return fromObject(object).toString();
    }
    
    public static ConfigureNotificationRequestBody toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        ConfigureNotificationRequestBodyImpl configureNotificationRequestBody = new ConfigureNotificationRequestBodyImpl();

        // The key must match the one written in fromObject for a body to survive a round trip.
        configureNotificationRequestBody.setMobileNotificationsEnabled(jsonNode.getBoolean("mobileNotificationsEnabled"));
        
        configureNotificationRequestBody.applyDefaults();
        return configureNotificationRequestBody;
    }

    public static List<ConfigureNotificationRequestBody> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<ConfigureNotificationRequestBody> list = new ArrayList<ConfigureNotificationRequestBody>();
        for (int i = 0; i < jsonArray.size(); i++) {
            list.add(toObject(jsonArray.getNode(i)));
        }

        // Elements keep the array's order, and callers cannot modify the returned list.
        return Collections.unmodifiableList(list);
    }
    
    public static SCRATCHJsonNode fromObject(ConfigureNotificationRequestBody object) {
        // Each call fills a new empty node, so separate results never share a node.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ConfigureNotificationRequestBody object, SCRATCHMutableJsonNode jsonNode) {
        // The target node goes through Validate.notNull before the null-object early return, so
        // that check runs even when object is null.
        Validate.notNull(jsonNode);
        if (object == null) {
            return null;
        }

        jsonNode.setBoolean("mobileNotificationsEnabled", object.mobileNotificationsEnabled());
                
        // Returns the same node it was given, now carrying the flag, so a caller can fill a node
        // it already holds.
        return jsonNode;
    }

    public static SCRATCHJsonArray fromList(List<ConfigureNotificationRequestBody> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ConfigureNotificationRequestBody objectItem : list) {
            jsonArray.addNode(fromObject(objectItem));
        }

        return jsonArray;
    }


    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ConfigureNotificationRequestBody>> {
        @Override
        public List<ConfigureNotificationRequestBody> mapObject(SCRATCHJsonRootNode jsonNode) {
            // Expects the root to hold an array rather than an object.
            return ConfigureNotificationRequestBodyMapper.toList(jsonNode.getArray());
        }

        @Override
        public String objectToString(List<ConfigureNotificationRequestBody> object) {
            return ConfigureNotificationRequestBodyMapper.fromList(object).toString();
        }
    }
}
