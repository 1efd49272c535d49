package com.pelranex.util;

import com.pelranex.model.BooleanAttribute;
import com.pelranex.model.BooleanAttributeImpl;

/**
 * Builds the typed custom attributes of cart property bags.
 */
public final class CustomAttributeUtils {

    private CustomAttributeUtils() {
    }

    public static BooleanAttribute buildBooleanAttribute(boolean value) {
        final BooleanAttributeImpl attribute = new BooleanAttributeImpl();
        attribute.setValue(value);
        return attribute;
    }
}
