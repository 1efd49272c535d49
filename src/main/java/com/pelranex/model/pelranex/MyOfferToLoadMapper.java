/*
 * Converts MyOfferToLoad values to and from JSON objects with the keys id, channel and banner, and
 * converts lists of them to and from JSON arrays. The single-object instance methods and the
 * nested ListMapper both delegate to the static toObject, toList, fromObject and fromList helpers.
 * The helpers build objects through MyOfferToLoadImpl.Builder. A null object, node, list or array
 * passed in gives null back.
 */
package com.pelranex.model.pelranex;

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
public class MyOfferToLoadMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<MyOfferToLoad> {

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<MyOfferToLoad>> {

        @Override
        public List<MyOfferToLoad> mapObject(SCRATCHJsonRootNode rootNode) {
            final SCRATCHJsonArray array = rootNode.getArray();
            return toList(array);
        }

        @Override
        public String objectToString(List<MyOfferToLoad> object) {
            return fromList(object).toString();
        }
    }

    @Override
    public MyOfferToLoad mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(MyOfferToLoad object) {
        return fromObject(object).toString();
    }

    public static MyOfferToLoad toObject(SCRATCHJsonNode rootNode) {

        if (rootNode == null) {
            return null;
        }

        MyOfferToLoadImpl.Builder builder = MyOfferToLoadImpl.builder();

        builder.id(rootNode.getNullableString("id"));
        builder.channel(rootNode.getInt("channel"));
        builder.banner(rootNode.getInt("banner"));

        MyOfferToLoadImpl object = builder.build();

        return (MyOfferToLoad) object;
    }

    /**
     * Keeps the array order, with one entry per element. An element for which toObject returns
     * null stays in the list as null, and the returned list is unmodifiable.
     */
    public static List<MyOfferToLoad> toList(SCRATCHJsonArray array) {

        if (array == null) {
            return null;
        }

        List<MyOfferToLoad> list = new ArrayList<>();

        for (int i = 0; i < array.size(); i++) {
            MyOfferToLoad object = toObject(array.getNode(i));

            list.add(object);
        }

        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(MyOfferToLoad object) {
        // Writes into a new mutable node taken from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(MyOfferToLoad object, SCRATCHMutableJsonNode rootNode) {
        // rootNode is checked before the null-object check, so a null rootNode fails even when the
        // object is null.
        Validate.notNull(rootNode);

        if (object == null) {
            return null;
        }

        rootNode.setString("id", object.id());
        rootNode.setInt("channel", object.channel());
        rootNode.setInt("banner", object.banner());

        return rootNode;
    }

    public static SCRATCHJsonArray fromList(List<MyOfferToLoad> list) {

        if (list == null) {
            return null;
        }

        // Each element is written into its own new node through fromObject and appended in list
        // order.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (MyOfferToLoad object : list) {
            SCRATCHJsonNode node = fromObject(object);
            array.addNode(node);
        }
        
        return array;
    }
}
