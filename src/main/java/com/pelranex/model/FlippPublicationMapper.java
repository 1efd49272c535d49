/*
 * Converts flyer publications between JSON nodes and FlippPublicationImpl objects, one at a time
 * or as lists. Reading goes through toObject, which fills a new instance field by field. Writing
 * goes through fromObject, which sets the same snake_case keys that toObject reads. The list
 * methods loop over these single-object calls, and the nested ListMapper applies them to a root
 * node holding an array.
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
public class FlippPublicationMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<FlippPublication> {

    /**
     * Takes the root's object node; ListMapper takes the root's array node instead.
     */
    @Override
    public FlippPublication mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * object must not be null: fromObject returns null for it, and the toString call then throws
     * NullPointerException.
     */
    @Override
    public String objectToString(FlippPublication object) {
        return fromObject(object).toString();
    }

    public static FlippPublication toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        FlippPublicationImpl impl = new FlippPublicationImpl();
        // The JSON keys are snake_case while the fields are camelCase. The two thumbnail keys end
        // in h_url, while the matching fields carry only 400 and 2000 in their names.
        impl.setId(jsonNode.getInt("id"));
        impl.setFlyerType(jsonNode.getNullableString("flyer_type"));
        impl.setName(jsonNode.getNullableString("name"));
        impl.setExternalDisplayName(jsonNode.getNullableString("external_display_name"));
        impl.setThumbnailImageUrl(jsonNode.getNullableString("thumbnail_image_url"));
        impl.setFirstPageThumbnail400(jsonNode.getNullableString("first_page_thumbnail_400h_url"));
        impl.setFirstPageThumbnail2000(jsonNode.getNullableString("first_page_thumbnail_2000h_url"));
        impl.setValidFrom(jsonNode.getNullableString("valid_from"));
        impl.setValidTo(jsonNode.getNullableString("valid_to"));
        impl.setAvailableFrom(jsonNode.getNullableString("available_from"));
        impl.setAvailableTo(jsonNode.getNullableString("available_to"));
        // Changes nothing here, but it runs so that any defaults added to applyDefaults also reach
        // objects mapped from JSON.
        impl.applyDefaults();
        return impl;
    }

    public static List<FlippPublication> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<FlippPublication> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // The returned list cannot be modified. An empty array gives an empty unmodifiable list,
        // while a null array gives null.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(FlippPublication object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(FlippPublication object, SCRATCHMutableJsonNode json) {
        // The check on json runs before the null test on object, so it applies even when object is
        // null and the method would return null.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setInt("id", object.id());
        json.setString("flyer_type", object.flyerType());
        json.setString("name", object.name());
        json.setString("external_display_name", object.externalDisplayName());
        json.setString("thumbnail_image_url", object.thumbnailImageUrl());
        json.setString("first_page_thumbnail_400h_url", object.firstPageThumbnail400());
        json.setString("first_page_thumbnail_2000h_url", object.firstPageThumbnail2000());
        json.setString("valid_from", object.validFrom());
        json.setString("valid_to", object.validTo());
        json.setString("available_from", object.availableFrom());
        json.setString("available_to", object.availableTo());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<FlippPublication> list) {
        if (list == null) {
            return null;
        }

        // Each element becomes a fresh node from fromObject(object), and the array keeps the list
        // order.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (FlippPublication object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<FlippPublication>> {

        @Override
        public List<FlippPublication> mapObject(SCRATCHJsonRootNode node) {
            return FlippPublicationMapper.toList(node.getArray());
        }

        /**
         * Same rule as objectToString above: a null list makes fromList return null, so toString
         * throws NullPointerException.
         */
        @Override
        public String objectToString(List<FlippPublication> object) {
            return FlippPublicationMapper.fromList(object).toString();
        }
    }
}
