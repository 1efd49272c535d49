/*
 * Converts member banners between SCRATCH JSON nodes and MyOfferMemberBannerImpl in both
 * directions. mapObject reads the root object through toObject, and objectToString writes through
 * fromObject. ListMapper does the same for a root array through toList and fromList. The only
 * field is bannerIdentifier, stored under the same JSON key in both directions.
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

public class MyOfferMemberBannerMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<MyOfferMemberBanner> {
    @Override
    public MyOfferMemberBanner mapObject(SCRATCHJsonRootNode rootNode) {
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(MyOfferMemberBanner myOfferMemberBanner) {
        return fromObject(myOfferMemberBanner).toString();
    }

    /**
     * A null node gives null; otherwise the identifier is read with getNullableString, so
     * {"bannerIdentifier": "x"} yields a banner with identifier x.
     */
    public static MyOfferMemberBanner toObject(SCRATCHJsonNode node) {
        if (node == null) { return null; }
        MyOfferMemberBannerImpl instance = new MyOfferMemberBannerImpl();
        instance.setBannerIdentifier(node.getNullableString("bannerIdentifier"));
        instance.applyDefaults();
        return instance;
    }

    public static List<MyOfferMemberBanner> toList(SCRATCHJsonArray array) {
        if (array == null) { return null; }
        List<MyOfferMemberBanner> list = new ArrayList<MyOfferMemberBanner>();
        for(int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        // The list is wrapped read-only; elements keep array order, and a null element node
        // becomes a null entry.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(MyOfferMemberBanner myOfferMemberBanner) {
        return fromObject(myOfferMemberBanner, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(MyOfferMemberBanner myOfferMemberBanner, SCRATCHMutableJsonNode node) {
        // The node check runs first, so the null-banner shortcut never skips it; a null banner
        // returns null instead of the node.
        Validate.notNull(node);
        if (myOfferMemberBanner == null) { return null; }
        node.setString("bannerIdentifier", myOfferMemberBanner.bannerIdentifier());
        return node;
    }

    public static SCRATCHJsonArray fromList(List<MyOfferMemberBanner> list) {
        // A null list maps to null, not to an empty array; each banner is written into its own
        // fresh node.
        if (list == null) { return null; }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(MyOfferMemberBanner obj : list) {
            array.addNode(fromObject(obj));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<MyOfferMemberBanner>> {
        @Override
        public List<MyOfferMemberBanner> mapObject(SCRATCHJsonRootNode rootNode) {
            return MyOfferMemberBannerMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<MyOfferMemberBanner> list) {
            return MyOfferMemberBannerMapper.fromList(list).toString();
        }
    }
}
