/*
 * Converts subscriptions, and the property bag nested in each, to and from JSON nodes. Reading
 * runs mapObject into toObject, which fills a SubscriptionImpl key by key and passes the
 * propertyBag child to PropertyBagMapper.toObject. Writing runs objectToString into fromObject,
 * which writes the same keys and nests the output of PropertyBagMapper.fromObject. ListMapper
 * covers a root array through toList and fromList, which apply the single-item methods element by
 * element. Each static conversion returns null when the node, array, list or object given to it is
 * null.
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

@SuppressWarnings("unused")
public class SubscriptionMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Subscription> {

    @Override
    public Subscription mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(Subscription object) {
        return fromObject(object).toString();
    }

    public static Subscription toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        SubscriptionImpl impl = new SubscriptionImpl();
        // Keys must match the spellings fromObject writes, so renaming one means changing both
        // methods.
        impl.setId(jsonNode.getNullableString("id"));
        impl.setName(jsonNode.getNullableString("name"));
        impl.setEntityTypeName(jsonNode.getNullableString("entityTypeName"));
        impl.setScopeId(jsonNode.getNullableString("scopeId"));
        // PropertyBagMapper.toObject returns null for a null node, so if getJsonNode yields null
        // here, propertyBag is set to null.
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        // Runs once every field is set; its result is ignored and impl itself is returned.
        impl.applyDefaults();
        return impl;
    }

    public static List<Subscription> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<Subscription> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Unmodifiable, so callers can't add or remove entries; an empty array gives an empty
        // list, and a null from getNode becomes a null element.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Subscription object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes into the caller's node and returns that same instance. json is checked before object,
     * so a null json is caught even for a null object, and a null object returns null with json
     * untouched.
     */
    public static SCRATCHJsonNode fromObject(Subscription object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("id", object.id());
        json.setString("name", object.name());
        json.setString("entityTypeName", object.entityTypeName());
        json.setString("scopeId", object.scopeId());
        // The bag is written into a new node of its own by PropertyBagMapper; a null bag stores
        // null under propertyBag.
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<Subscription> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Subscription object : list) {
            // Keeps list order; a null element makes fromObject return null, which goes to addNode
            // as is.
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Serves payloads whose root is a JSON array of subscriptions.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Subscription>> {

        @Override
        public List<Subscription> mapObject(SCRATCHJsonRootNode node) {
            return SubscriptionMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Subscription> object) {
            return SubscriptionMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the propertyBag child, whose keys are capitalized (Subscriptions, Username) unlike the
     * outer camelCase ones; toObject and fromObject must keep the same spelling.
     */
    public static class PropertyBagMapper {
        public static Subscription.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            SubscriptionImpl.PropertyBagImpl impl = new SubscriptionImpl.PropertyBagImpl();
            impl.setSubscriptions(jsonNode.getNullableString("Subscriptions"));
            impl.setUsername(jsonNode.getNullableString("Username"));
            impl.applyDefaults();
            return impl;
        }

        public static List<Subscription.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Subscription.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Subscription.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Subscription.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("Subscriptions", object.subscriptions());
            json.setString("Username", object.username());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Subscription.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Subscription.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
