/*
 * Converts AcceptedPaymentMethod values between SCRATCH JSON nodes and objects in both directions.
 * Reading copies each JSON key into a fresh AcceptedPaymentMethodImpl, hands the nested
 * propertyBag node to PropertyBagMapper and then calls applyDefaults. Writing fills a mutable node
 * with the same keys, again delegating the bag. The list helpers run the single-item methods per
 * element, and ListMapper exposes them through the same HTTP mapper base class for responses whose
 * root is an array.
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
public class AcceptedPaymentMethodMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<AcceptedPaymentMethod> {

    @Override
    public AcceptedPaymentMethod mapObject(SCRATCHJsonRootNode node) {
        // The root is read as an object here; ListMapper reads it as an array.
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(AcceptedPaymentMethod object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node, so a missing method stays null. Example:
     * {"name":"Card","sequenceNumber":2,"isActive":true,"propertyBag":{"FulfillmentType":"a","PaymentType":"b"}}
     * gives name Card, sequence 2, active, and a bag with fulfillment a and payment b.
     */
    public static AcceptedPaymentMethod toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        AcceptedPaymentMethodImpl impl = new AcceptedPaymentMethodImpl();
        impl.setName(jsonNode.getNullableString("name"));
        impl.setSequenceNumber(jsonNode.getInt("sequenceNumber"));
        impl.setIsActive(jsonNode.getBoolean("isActive"));
        impl.setEntityTypeName(jsonNode.getNullableString("entityTypeName"));
        impl.setCreated(jsonNode.getNullableString("created"));
        impl.setCreatedBy(jsonNode.getNullableString("createdBy"));
        impl.setLastModified(jsonNode.getNullableString("lastModified"));
        impl.setLastModifiedBy(jsonNode.getNullableString("lastModifiedBy"));
        impl.setId(jsonNode.getNullableString("id"));
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        // applyDefaults runs only after every setter, so it sees all parsed values, the bag
        // included.
        impl.applyDefaults();
        return impl;
    }

    /**
     * Produces one element per array index, in order; if an index yields a null node, that
     * position holds null. A null array returns null, an empty one an empty list, and callers
     * can't modify the result.
     */
    public static List<AcceptedPaymentMethod> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<AcceptedPaymentMethod> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(AcceptedPaymentMethod object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Fills the caller's node and returns it, so a caller can reuse or prefill a node. The target
     * is validated before the object null check; a null object returns null and leaves the node
     * untouched.
     */
    public static SCRATCHJsonNode fromObject(AcceptedPaymentMethod object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("name", object.name());
        json.setInt("sequenceNumber", object.sequenceNumber());
        json.setBoolean("isActive", object.isActive());
        json.setString("entityTypeName", object.entityTypeName());
        json.setString("created", object.created());
        json.setString("createdBy", object.createdBy());
        json.setString("lastModified", object.lastModified());
        json.setString("lastModifiedBy", object.lastModifiedBy());
        json.setString("id", object.id());
        // A null bag gives a null node from PropertyBagMapper, and that null is what gets set
        // under propertyBag.
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        return json;
    }

    /**
     * Each element gets a fresh node from the one-argument fromObject, appended in list order.
     */
    public static SCRATCHJsonArray fromList(List<AcceptedPaymentMethod> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (AcceptedPaymentMethod object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Same conversion for a JSON array root, reusing the outer class's list helpers.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<AcceptedPaymentMethod>> {

        @Override
        public List<AcceptedPaymentMethod> mapObject(SCRATCHJsonRootNode node) {
            return AcceptedPaymentMethodMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<AcceptedPaymentMethod> object) {
            return AcceptedPaymentMethodMapper.fromList(object).toString();
        }
    }

    /**
     * The bag's keys are capitalized, FulfillmentType and PaymentType, unlike the camelCase keys
     * of the outer object; reading and writing use the same spelling, so a round trip keeps them.
     */
    public static class PropertyBagMapper {
        public static AcceptedPaymentMethod.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            AcceptedPaymentMethodImpl.PropertyBagImpl impl = new AcceptedPaymentMethodImpl.PropertyBagImpl();
            impl.setFulfillmentType(jsonNode.getNullableString("FulfillmentType"));
            impl.setPaymentType(jsonNode.getNullableString("PaymentType"));
            impl.applyDefaults();
            return impl;
        }

        public static List<AcceptedPaymentMethod.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<AcceptedPaymentMethod.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(AcceptedPaymentMethod.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(AcceptedPaymentMethod.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("FulfillmentType", object.fulfillmentType());
            json.setString("PaymentType", object.paymentType());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<AcceptedPaymentMethod.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (AcceptedPaymentMethod.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
