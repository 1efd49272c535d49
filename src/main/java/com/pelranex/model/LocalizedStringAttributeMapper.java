/*
 * Converts attributes that pair a localized text with a type string to and from SCRATCH JSON
 * nodes. The value goes through LocalizableStringMapper, which nests it as an object keyed by
 * culture, while type is a plain string field. ListMapper applies the same per-item mapping to a
 * top-level array, and null input at any level gives null output.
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
public class LocalizedStringAttributeMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<LocalizedStringAttribute> {

    @Override
    public LocalizedStringAttribute mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(LocalizedStringAttribute object) {
        return fromObject(object).toString();
    }

    /**
     * Only en-CA and fr-CA are read from the value object, so {"en-CA":"Red","de-DE":"Rot"} comes
     * back with the en-CA entry alone. When getJsonNode yields null, value stays null until
     * applyDefaults runs.
     */
    public static LocalizedStringAttribute toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        LocalizedStringAttributeImpl impl = new LocalizedStringAttributeImpl();
        impl.setValue(LocalizableStringMapper.toObject(jsonNode.getJsonNode("value")));
        impl.setType(jsonNode.getNullableString("type"));
        impl.applyDefaults();
        return impl;
    }

    public static List<LocalizedStringAttribute> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<LocalizedStringAttribute> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(LocalizedStringAttribute object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes every culture held in value, not just the two that are read back. json is checked
     * before object, so a null target is rejected even for a null object.
     */
    public static SCRATCHJsonNode fromObject(LocalizedStringAttribute object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setJsonNode("value", LocalizableStringMapper.fromObject(object.value()));
        json.setString("type", object.type());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<LocalizedStringAttribute> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (LocalizedStringAttribute object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * objectToString needs a non-null list, because fromList returns null for null and toString is
     * then called on that result.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<LocalizedStringAttribute>> {

        @Override
        public List<LocalizedStringAttribute> mapObject(SCRATCHJsonRootNode node) {
            return LocalizedStringAttributeMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<LocalizedStringAttribute> object) {
            return LocalizedStringAttributeMapper.fromList(object).toString();
        }
    }
}
