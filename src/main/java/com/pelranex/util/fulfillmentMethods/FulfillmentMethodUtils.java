/*
 * Helpers that pick a fulfillment method from a list, either by type or by availability, and
 * classify a single method by its type string. Type comparisons lower-case both sides, so matching
 * ignores case. Null lists and null entries are tolerated, as are null or empty arguments and
 * types, and these give null or false instead of throwing.
 */
package com.pelranex.util.fulfillmentMethods;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.List;

public class FulfillmentMethodUtils {

    public static FulfillmentMethod getFulfillmentMethodWithType(String type, List<FulfillmentMethod> fulfillmentMethodList) {
        // A null or empty type, or a null or empty list, returns null at once.
        if (!SCRATCHStringUtils.isNullOrEmpty(type) && !SCRATCHCollectionUtils.isNullOrEmpty(fulfillmentMethodList)) {
            for (FulfillmentMethod fulfillmentMethod : fulfillmentMethodList) {
                // Null entries are skipped, and the first match in list order is returned. For
                // example, type "pickup" finds a method typed "PickUp".
                if (fulfillmentMethod != null && SCRATCHStringUtils.defaultString(fulfillmentMethod.type()).toLowerCase().equals(type.toLowerCase())) {
                    return fulfillmentMethod;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null method whose isAvailable() is true, in list order. It returns
     * null when none is available or the list is null or empty.
     */
    public static FulfillmentMethod getFirstAvailableFulfillmentMethod(List<FulfillmentMethod> fulfillmentMethodList) {
        if (!SCRATCHCollectionUtils.isNullOrEmpty(fulfillmentMethodList)) {
            for (FulfillmentMethod fulfillmentMethod : fulfillmentMethodList) {
                if (fulfillmentMethod != null && fulfillmentMethod.isAvailable()) {
                    return fulfillmentMethod;
                }
            }
        }
        return null;
    }

    public static boolean isDelivery(FulfillmentMethod fulfillmentMethod) {
        if (fulfillmentMethod != null && !SCRATCHStringUtils.isNullOrEmpty(fulfillmentMethod.type())) {
            // The literal is lower-cased too, so this is a case-insensitive check: "DELIVERY" and
            // "delivery" both count.
            return fulfillmentMethod.type().toLowerCase().equals("Delivery".toLowerCase());
        }

        return false;
    }

    public static boolean isPickUp(FulfillmentMethod fulfillmentMethod) {
        if (fulfillmentMethod != null && !SCRATCHStringUtils.isNullOrEmpty(fulfillmentMethod.type())) {
            // This is the same case-insensitive test as isDelivery, against "PickUp".
            return fulfillmentMethod.type().toLowerCase().equals("PickUp".toLowerCase());
        }

        return false;
    }

    public static boolean isUnspecified(FulfillmentMethod fulfillmentMethod) {
        if (fulfillmentMethod != null && !SCRATCHStringUtils.isNullOrEmpty(fulfillmentMethod.type())) {
            // This uses the same pattern. A method whose type is null or empty is not treated as
            // unspecified: it gives false.
            return fulfillmentMethod.type().toLowerCase().equals("Unspecified".toLowerCase());
        }

        return false;
    }
}
