/*
 * Converts offer records between SCRATCH JSON nodes and MyOfferImpl objects, in both directions.
 * Reading goes mapObject → toObject, which fills a fresh MyOfferImpl field by field and hands the
 * nested offerLimits object to MyOfferLimitsMapper. That mapper in turn hands its customer and
 * transaction entries to MyOfferLimitMapper, and each level calls applyDefaults before returning.
 * Writing mirrors this path: objectToString → fromObject builds a mutable node with the same keys
 * and recurses through the same nested mappers. The toList and fromList helpers and ListMapper
 * apply the same per-element conversion to JSON arrays, and every static method here returns null
 * for null input.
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

public class MyOfferMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<MyOffer> {
    @Override
    public MyOffer mapObject(SCRATCHJsonRootNode rootNode) {
        // rootNode.getObject() supplies the top-level JSON object; if it yields null, toObject
        // returns null rather than an empty offer.
        return toObject(rootNode.getObject());
    }

    @Override
    public String objectToString(MyOffer myOffer) {
        return fromObject(myOffer).toString();
    }

    /**
     * Each property is read under a JSON key of the same name, except termsAndConditions; a null
     * node gives null.
     */
    public static MyOffer toObject(SCRATCHJsonNode node) {
        if (node == null) { return null; }
        MyOfferImpl instance = new MyOfferImpl();
        instance.setId(node.getNullableString("id"));
        instance.setOfferType(node.getNullableString("offerType"));
        instance.setDescription(node.getNullableString("description"));
        instance.setImageName(node.getNullableString("imageName"));
        // Numeric, boolean and date fields use getInt, getBoolean and getLong, while the string
        // fields go through getNullableString.
        instance.setDaysLeft(node.getInt("daysLeft"));
        instance.setFeaturedReward(node.getBoolean("featuredReward"));
        instance.setBonusMultiplier(node.getInt("bonusMultiplier"));
        instance.setPoints(node.getInt("points"));
        instance.setOfferIconText1(node.getNullableString("offerIconText1"));
        instance.setOfferIconText2(node.getNullableString("offerIconText2"));
        instance.setOfferIconText3(node.getNullableString("offerIconText3"));
        // offerLimits is a nested object; when getJsonNode yields null, the nested mapper returns
        // null and the offer's limits stay null.
        instance.setOfferLimits(MyOfferLimitsMapper.toObject(node.getJsonNode("offerLimits")));
        instance.setBannerInd(node.getNullableString("bannerInd"));
        instance.setRegionalFlag(node.getNullableString("regionalFlag"));
        // The four date fields are copied as long values with no unit conversion in either
        // direction.
        instance.setDisplayDate(node.getLong("displayDate"));
        instance.setStartDate(node.getLong("startDate"));
        instance.setEndDate(node.getLong("endDate"));
        instance.setRedemptionDate(node.getLong("redemptionDate"));
        instance.setGoodwill(node.getInt("goodwill"));
        // The JSON key tcsDescription feeds the termsAndConditions property, and fromObject writes
        // it back under the same key, so both directions agree.
        instance.setTermsAndConditions(node.getNullableString("tcsDescription"));
        // applyDefaults runs last, after every setter, matching the order used by the nested
        // toObject methods below.
        instance.applyDefaults();
        return instance;
    }

    /**
     * Converts each element by index with toObject, keeping array order; a null element node
     * becomes a null entry, and an empty array gives an empty list.
     */
    public static List<MyOffer> toList(SCRATCHJsonArray array) {
        if (array == null) { return null; }
        List<MyOffer> list = new ArrayList<MyOffer>();
        for(int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getNode(i)));
        }
        // The result is wrapped read-only, so callers get UnsupportedOperationException if they
        // try to add or remove offers.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(MyOffer myOffer) {
        // Convenience overload that writes into a new mutable node taken from the configured JSON
        // factory.
        return fromObject(myOffer, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(MyOffer myOffer, SCRATCHMutableJsonNode node) {
        // The node check comes before the null-offer test, so it applies even when the offer is
        // null, and a null offer returns null rather than the node passed in.
        Validate.notNull(node);
        if (myOffer == null) { return null; }
        node.setString("id", myOffer.id());
        node.setString("offerType", myOffer.offerType());
        node.setString("description", myOffer.description());
        node.setString("imageName", myOffer.imageName());
        node.setInt("daysLeft", myOffer.daysLeft());
        node.setBoolean("featuredReward", myOffer.featuredReward());
        node.setInt("bonusMultiplier", myOffer.bonusMultiplier());
        node.setInt("points", myOffer.points());
        node.setString("offerIconText1", myOffer.offerIconText1());
        node.setString("offerIconText2", myOffer.offerIconText2());
        node.setString("offerIconText3", myOffer.offerIconText3());
        // Nested limits are written by MyOfferLimitsMapper.fromObject into their own fresh node;
        // null limits give a null value here.
        node.setJsonNode("offerLimits", MyOfferLimitsMapper.fromObject(myOffer.offerLimits()));
        node.setString("bannerInd", myOffer.bannerInd());
        node.setString("regionalFlag", myOffer.regionalFlag());
        node.setLong("displayDate", myOffer.displayDate());
        node.setLong("startDate", myOffer.startDate());
        node.setLong("endDate", myOffer.endDate());
        node.setLong("redemptionDate", myOffer.redemptionDate());
        node.setInt("goodwill", myOffer.goodwill());
        node.setString("tcsDescription", myOffer.termsAndConditions());
        return node;
    }

    /**
     * A null list gives null, while an empty list gives an empty array; each offer gets its own
     * node, and list order becomes array order.
     */
    public static SCRATCHJsonArray fromList(List<MyOffer> list) {
        if (list == null) { return null; }
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for(MyOffer obj : list) {
            array.addNode(fromObject(obj));
        }
        return array;
    }

    /**
     * Handles a payload whose root is a JSON array of offers, reading through rootNode.getArray()
     * and writing through fromList, so the single-offer logic runs once per element.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<MyOffer>> {
        @Override
        public List<MyOffer> mapObject(SCRATCHJsonRootNode rootNode) {
            return MyOfferMapper.toList(rootNode.getArray());
        }

        @Override
        public String objectToString(List<MyOffer> list) {
            return MyOfferMapper.fromList(list).toString();
        }
    }

    /**
     * Maps the offerLimits object, which holds two entries, customer and transaction, each with
     * the same progress/limit shape.
     */
    public static class MyOfferLimitsMapper {
        public static MyOffer.MyOfferLimits toObject(SCRATCHJsonNode node) {
            if (node == null) { return null; }
            // Either entry may be absent: a null node for a key leaves that limit null, because
            // MyOfferLimitMapper.toObject returns null for a null node.
            MyOfferImpl.MyOfferLimitsImpl instance = new MyOfferImpl.MyOfferLimitsImpl();
            instance.setCustomer(MyOfferLimitMapper.toObject(node.getJsonNode("customer")));
            instance.setTransaction(MyOfferLimitMapper.toObject(node.getJsonNode("transaction")));
            instance.applyDefaults();
            return instance;
        }

        public static List<MyOffer.MyOfferLimits> toList(SCRATCHJsonArray array) {
            if (array == null) { return null; }
            List<MyOffer.MyOfferLimits> list = new ArrayList<MyOffer.MyOfferLimits>();
            for(int i = 0; i < array.size(); i++) {
                list.add(toObject(array.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(MyOffer.MyOfferLimits myOfferLimits) {
            return fromObject(myOfferLimits, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Mirrors toObject by writing customer and then transaction, each as a separate nested
         * node built by MyOfferLimitMapper.
         */
        public static SCRATCHJsonNode fromObject(MyOffer.MyOfferLimits myOfferLimits, SCRATCHMutableJsonNode node) {
            Validate.notNull(node);
            if (myOfferLimits == null) { return null; }
            node.setJsonNode("customer", MyOfferLimitMapper.fromObject(myOfferLimits.customer()));
            node.setJsonNode("transaction", MyOfferLimitMapper.fromObject(myOfferLimits.transaction()));
            return node;
        }

        public static SCRATCHJsonArray fromList(List<MyOffer.MyOfferLimits> list) {
            if (list == null) { return null; }
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for(MyOffer.MyOfferLimits obj : list) {
                array.addNode(fromObject(obj));
            }
            return array;
        }

        /**
         * Innermost level: one limit is just two ints, progress and limit.
         */
        public static class MyOfferLimitMapper {
            /**
             * For example, {"progress": 2, "limit": 5} becomes a MyOfferLimitImpl with progress 2
             * and limit 5, after applyDefaults.
             */
            public static MyOffer.MyOfferLimits.MyOfferLimit toObject(SCRATCHJsonNode node) {
                if (node == null) { return null; }
                MyOfferImpl.MyOfferLimitsImpl.MyOfferLimitImpl instance = new MyOfferImpl.MyOfferLimitsImpl.MyOfferLimitImpl();
                instance.setProgress(node.getInt("progress"));
                instance.setLimit(node.getInt("limit"));
                instance.applyDefaults();
                return instance;
            }

            public static List<MyOffer.MyOfferLimits.MyOfferLimit> toList(SCRATCHJsonArray array) {
                if (array == null) { return null; }
                List<MyOffer.MyOfferLimits.MyOfferLimit> list = new ArrayList<MyOffer.MyOfferLimits.MyOfferLimit>();
                for(int i = 0; i < array.size(); i++) {
                    list.add(toObject(array.getNode(i)));
                }
                return Collections.unmodifiableList(list);
            }

            public static SCRATCHJsonNode fromObject(MyOffer.MyOfferLimits.MyOfferLimit myOfferLimitsMyOfferLimit) {
                return fromObject(myOfferLimitsMyOfferLimit, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
            }

            /**
             * Writes the same two keys back, so the example above maps back to {"progress": 2,
             * "limit": 5}.
             */
            public static SCRATCHJsonNode fromObject(MyOffer.MyOfferLimits.MyOfferLimit myOfferLimitsMyOfferLimit, SCRATCHMutableJsonNode node) {
                Validate.notNull(node);
                if (myOfferLimitsMyOfferLimit == null) { return null; }
                node.setInt("progress", myOfferLimitsMyOfferLimit.progress());
                node.setInt("limit", myOfferLimitsMyOfferLimit.limit());
                return node;
            }

            public static SCRATCHJsonArray fromList(List<MyOffer.MyOfferLimits.MyOfferLimit> list) {
                if (list == null) { return null; }
                SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
                for(MyOffer.MyOfferLimits.MyOfferLimit obj : list) {
                    array.addNode(fromObject(obj));
                }
                return array;
            }
        }
    }
}
