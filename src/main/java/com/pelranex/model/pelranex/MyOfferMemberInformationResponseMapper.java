/*
 * Converts between JSON nodes and the member-information models in both directions, one field at a
 * time. Reading builds a fresh Impl and fills each field from its JSON key. The nested
 * communication goes to the banner-communication mapper, which in turn hands its array to the
 * banner mapper. Writing walks the same chain in reverse onto mutable nodes made by the configured
 * JSON factory. The outer mapper and ListMapper connect these static helpers to the HTTP mapping
 * base class, for a root object and a root array respectively.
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
import com.pelranex.model.pelranex.MyOfferMemberInformationResponse.MyOfferBannerCommunication;
import com.pelranex.model.pelranex.MyOfferMemberInformationResponseImpl.MyOfferBannerCommunicationImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyOfferMemberInformationResponseMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<MyOfferMemberInformationResponse> {
    @Override
    public MyOfferMemberInformationResponse mapObject(SCRATCHJsonRootNode jsonRootNode) {
        // Reads the root as an object; ListMapper is the variant for a root array.
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(MyOfferMemberInformationResponse object) {
        return fromObject(object).toString();
    }

    /**
     * A null node yields null; otherwise every field is set, whether or not its key is present,
     * and applyDefaults runs last, as in the builders.
     */
    public static MyOfferMemberInformationResponse toObject(SCRATCHJsonNode node) {
        if (node == null) {
            return null;
        }
        MyOfferMemberInformationResponseImpl object = new MyOfferMemberInformationResponseImpl();
        object.setBannerCommunication(MyOfferBannerCommunicationMapper.toObject(node.getJsonNode("bannerCommunication")));
        // The JSON key is spelled "webGUID" while the model property is webGuid; this reader and
        // the writer in fromObject use the same spelling, so they must change together.
        object.setWebGuid(node.getNullableString("webGUID"));
        object.applyDefaults();
        return object;
    }

    public static List<MyOfferMemberInformationResponse> toList(SCRATCHJsonArray array) {
        if (array == null) {
            return null;
        }
        List<MyOfferMemberInformationResponse> list = new ArrayList<>();
        for (int i = 0; i < array.size(); ++i) {
            list.add(toObject(array.getNode(i)));
        }
        // Callers get a read-only list of the same length and order as the array, so changing it
        // needs a mutable copy.
        return Collections.unmodifiableList(list);

    }

    public static SCRATCHJsonNode fromObject(MyOfferMemberInformationResponse object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(MyOfferMemberInformationResponse object, SCRATCHMutableJsonNode node) {
        // The node is checked before the object, so a null node fails even when object is null,
        // and a null object returns null instead of the node passed in.
        Validate.notNull(node);
        if (object == null) {
            return null;
        }
        // For a null communication the nested mapper returns null, so that null node is passed to
        // setJsonNode rather than the key being skipped.
        node.setJsonNode("bannerCommunication", MyOfferBannerCommunicationMapper.fromObject(object.bannerCommunication()));
        node.setString("webGUID", object.webGuid());
        return node;
    }

    public static SCRATCHJsonArray fromList(List<MyOfferMemberInformationResponse> objects) {
        if (objects == null) {
            return null;
        }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (MyOfferMemberInformationResponse item : objects) {
            // Each item gets its own new node; a null item passes null to addNode.
            array.addNode(fromObject(item));
        }
        return  array;
    }

    public static class MyOfferBannerCommunicationMapper {
        public static MyOfferBannerCommunication toObject(SCRATCHJsonNode node) {
            if (node == null) {
                return null;
            }
            MyOfferBannerCommunicationImpl object = new MyOfferBannerCommunicationImpl();
            // Passes the "banners" array to MyOfferMemberBannerMapper and stores whatever list it
            // returns.
            object.setBanners(MyOfferMemberBannerMapper.toList(node.getJsonArray("banners")));
            object.applyDefaults();
            return object;
        }

        public static List<MyOfferBannerCommunication> toList(SCRATCHJsonArray array) {
            if (array == null) {
                return null;
            }
            List<MyOfferBannerCommunication> list = new ArrayList<>();
            for (int i = 0; i < array.size(); ++i) {
                list.add(toObject(array.getNode(i)));
            }
            // Same read-only result as the outer toList.
            return Collections.unmodifiableList(list);

        }

        public static SCRATCHJsonNode fromObject(MyOfferBannerCommunication object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(MyOfferBannerCommunication object, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (object == null) {
                return null;
            }
            // Mirrors toObject by writing the list back under the same "banners" key it is read
            // from.
            node.setJsonArray("banners", MyOfferMemberBannerMapper.fromList(object.banners()));
            return node;
        }

        public static SCRATCHJsonArray fromList(List<MyOfferBannerCommunication> objects) {
            if (objects == null) {
                return null;
            }
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (MyOfferBannerCommunication item : objects) {
                array.addNode(fromObject(item));
            }
            return  array;
        }
    }

    /**
     * Mapper for a response whose JSON root is an array of member-information objects, reusing the
     * outer static list helpers.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<MyOfferMemberInformationResponse>> {
        @Override
        public List<MyOfferMemberInformationResponse> mapObject(SCRATCHJsonRootNode jsonNode) {
            return MyOfferMemberInformationResponseMapper.toList(jsonNode.getArray());
        }

        @Override
        public String objectToString(List<MyOfferMemberInformationResponse> objects) {
            return MyOfferMemberInformationResponseMapper.fromList(objects).toString();
        }
    }
}
