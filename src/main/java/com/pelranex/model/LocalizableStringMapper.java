package com.pelranex.model;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;

import java.util.Map;

/**
 * Reads and writes a localized text as a JSON object keyed by culture name, e.g.
 * {"en-CA": "Delivery", "fr-CA": "Livraison"}. Only the cultures the app runs in are read.
 */
public class LocalizableStringMapper {
    static final String[] CULTURES = {"en-CA", "fr-CA"};

    public static LocalizableString toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        LocalizableStringImpl impl = new LocalizableStringImpl();
        for (String culture : CULTURES) {
            String value = node.getNullableString(culture);
            if (value != null) {
                impl.put(culture, value);
            }
        }
        return impl;
    }

    public static SCRATCHJsonNode fromObject(LocalizableString object) {
        if (object == null) {
            return null;
        }
        SCRATCHMutableJsonNode json = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        for (Map.Entry<String, String> entry : object.values().entrySet()) {
            json.setString(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
