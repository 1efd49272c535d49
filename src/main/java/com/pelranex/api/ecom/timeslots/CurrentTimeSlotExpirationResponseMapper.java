/*
 * Converts the reservation-expiration JSON to and from CurrentTimeSlotExpirationResponseOverture.
 * mapObject unwraps the root object and passes it to toObject. objectToString builds a node with
 * fromObject and serializes it. The two static methods do the field work and take any node, not
 * only a root, so they can also be called on a nested node.
 */
package com.pelranex.api.ecom.timeslots;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOverture;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOvertureImpl;

/**
 * Reads and writes the current reservation's expiration: a JSON object with "expirationDate".
 */
public class CurrentTimeSlotExpirationResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<CurrentTimeSlotExpirationResponseOverture> {
    @Override
    public CurrentTimeSlotExpirationResponseOverture mapObject(SCRATCHJsonRootNode rootNode) {
        // If the root yields no object (null), toObject returns null here instead of building an
        // empty response.
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(CurrentTimeSlotExpirationResponseOverture object) {
        // The object must be non-null: fromObject returns null for null, and toString is then
        // called on that result.
        return fromObject(object).toString();
    }

    public static CurrentTimeSlotExpirationResponseOverture toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }

        CurrentTimeSlotExpirationResponseOvertureImpl impl = new CurrentTimeSlotExpirationResponseOvertureImpl();
        // The date is kept as the string that was sent; nothing here parses it or checks its
        // format.
        impl.setExpirationDate(node.getNullableString("expirationDate"));
        return impl;
    }

    public static SCRATCHJsonNode fromObject(CurrentTimeSlotExpirationResponseOverture object) {
        if (object == null) {
            return null;
        }

        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        // This is the same key toObject reads, so toObject can read back what fromObject writes.
        node.setString("expirationDate", object.expirationDate());
        return node;
    }
}
