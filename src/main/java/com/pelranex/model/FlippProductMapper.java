/*
 * Converts FlippProduct objects to and from flat JSON objects with snake_case keys, one key per
 * property. toObject reads every key into a new FlippProductImpl, and fromObject writes the same
 * keys back onto a mutable node, so the two methods form a matching pair. A key added, renamed or
 * retyped in one must change in the other, or a round trip loses that data. toList and fromList
 * apply them element by element, while mapObject, objectToString and ListMapper only unwrap the
 * root node or stringify the result.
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
import com.dralanor.scratch.core.json.map.SCRATCHJsonMapperImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class FlippProductMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<FlippProduct> {

    @Override
    public FlippProduct mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(FlippProduct object) {
        return fromObject(object).toString();
    }

    public static FlippProduct toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        FlippProductImpl impl = new FlippProductImpl();
        // The three identifiers are read as longs, matching setLong in fromObject.
        impl.setId(jsonNode.getLong("id"));
        impl.setFlyerId(jsonNode.getLong("flyer_id"));
        impl.setFlyerRunId(jsonNode.getLong("flyer_run_id"));
        impl.setName(jsonNode.getNullableString("name"));
        impl.setSaleStory(jsonNode.getNullableString("sale_story"));
        // Prices, discounts and price ranges are kept as raw strings. No number parsing happens
        // here, so the text in the JSON is passed through unchanged.
        impl.setCurrentPrice(jsonNode.getNullableString("current_price"));
        impl.setOriginalPrice(jsonNode.getNullableString("original_price"));
        impl.setDollarsOff(jsonNode.getNullableString("dollars_off"));
        impl.setPercentOff(jsonNode.getNullableString("percent_off"));
        impl.setSku(jsonNode.getNullableString("sku"));
        // Keys custom_id_field_1 to 3 are stored through setCustomerIdField1 to 3. The key and
        // property names differ, so search for both when renaming.
        impl.setCustomerIdField1(jsonNode.getNullableString("custom_id_field_1"));
        impl.setCustomerIdField2(jsonNode.getNullableString("custom_id_field_2"));
        impl.setCustomerIdField3(jsonNode.getNullableString("custom_id_field_3"));
        impl.setDescription(jsonNode.getNullableString("description"));
        impl.setBrand(jsonNode.getNullableString("brand"));
        impl.setPrePriceText(jsonNode.getNullableString("pre_price_text"));
        impl.setPriceText(jsonNode.getNullableString("price_text"));
        impl.setPostPriceText(jsonNode.getNullableString("post_price_text"));
        // valid_from and valid_to stay strings, since this mapper does no date parsing.
        impl.setValidFrom(jsonNode.getNullableString("valid_from"));
        impl.setValidTo(jsonNode.getNullableString("valid_to"));
        impl.setCategory(jsonNode.getNullableString("category"));
        impl.setCurrentPriceRange(jsonNode.getNullableString("current_price_range"));
        // The setter is spelled setOriginaPriceRange and reads key original_price_range.
        // fromObject pairs originaPriceRange() with the same key.
        impl.setOriginaPriceRange(jsonNode.getNullableString("original_price_range"));
        impl.setSmallImageUrl(jsonNode.getNullableString("small_image_url"));
        // setMediuamImageUrl takes the medium_image_url key, and mediuamImageUrl() writes it back.
        impl.setMediuamImageUrl(jsonNode.getNullableString("medium_image_url"));
        impl.setLargeImageUrl(jsonNode.getNullableString("large_image_url"));
        impl.setXLargeImageUrl(jsonNode.getNullableString("x_large_image_url"));
        // Position and size are read as doubles, while item_type and page below are ints. Each
        // type matches the setter used in fromObject.
        impl.setLeft(jsonNode.getDouble("left"));
        impl.setTop(jsonNode.getDouble("top"));
        impl.setWidth(jsonNode.getDouble("width"));
        impl.setHeight(jsonNode.getDouble("height"));
        impl.setItemType(jsonNode.getInt("item_type"));
        impl.setPage(jsonNode.getInt("page"));
        impl.setPageWidth(jsonNode.getDouble("page_width"));
        impl.setPageHeight(jsonNode.getDouble("page_height"));
        impl.setPageRelativeLeftOffset(jsonNode.getDouble("page_relative_left_offset"));
        impl.setPageRelativeTopOffset(jsonNode.getDouble("page_relative_top_offset"));
        // The images array becomes a list of strings through
        // SCRATCHJsonMapperImpl.jsonArrayToStringList, the counterpart of the
        // stringListToJsonArray call in fromObject.
        impl.setImages(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("images")));
        impl.setVideoUrl(jsonNode.getNullableString("video_url"));
        impl.setWebUrl(jsonNode.getNullableString("web_url"));
        impl.setWebCommissionUrl(jsonNode.getNullableString("web_commission_url"));
        impl.setHostedCouponImage(jsonNode.getNullableString("hosted_coupon_image"));
        impl.setDistributionCouponImage(jsonNode.getNullableString("distribution_coupon_image"));
        // applyDefaults runs only after every field is set, so it sees the complete data that was
        // read.
        impl.applyDefaults();
        return impl;
    }

    public static List<FlippProduct> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<FlippProduct> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        // Unmodifiable, with one entry per array index in the same order.
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(FlippProduct object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(FlippProduct object, SCRATCHMutableJsonNode json) {
        // json is checked before object, so a target node is needed even for a null object.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        // Keys are written in the same order and with the same types as toObject reads them, so
        // the two methods can be compared line by line.
        json.setLong("id", object.id());
        json.setLong("flyer_id", object.flyerId());
        json.setLong("flyer_run_id", object.flyerRunId());
        json.setString("name", object.name());
        json.setString("sale_story", object.saleStory());
        json.setString("current_price", object.currentPrice());
        json.setString("original_price", object.originalPrice());
        json.setString("dollars_off", object.dollarsOff());
        json.setString("percent_off", object.percentOff());
        json.setString("sku", object.sku());
        json.setString("custom_id_field_1", object.customerIdField1());
        json.setString("custom_id_field_2", object.customerIdField2());
        json.setString("custom_id_field_3", object.customerIdField3());
        json.setString("description", object.description());
        json.setString("brand", object.brand());
        json.setString("pre_price_text", object.prePriceText());
        json.setString("price_text", object.priceText());
        json.setString("post_price_text", object.postPriceText());
        json.setString("valid_from", object.validFrom());
        json.setString("valid_to", object.validTo());
        json.setString("category", object.category());
        json.setString("current_price_range", object.currentPriceRange());
        json.setString("original_price_range", object.originaPriceRange());
        json.setString("small_image_url", object.smallImageUrl());
        json.setString("medium_image_url", object.mediuamImageUrl());
        json.setString("large_image_url", object.largeImageUrl());
        json.setString("x_large_image_url", object.xLargeImageUrl());
        json.setDouble("left", object.left());
        json.setDouble("top", object.top());
        json.setDouble("width", object.width());
        json.setDouble("height", object.height());
        json.setInt("item_type", object.itemType());
        json.setInt("page", object.page());
        json.setDouble("page_width", object.pageWidth());
        json.setDouble("page_height", object.pageHeight());
        json.setDouble("page_relative_left_offset", object.pageRelativeLeftOffset());
        json.setDouble("page_relative_top_offset", object.pageRelativeTopOffset());
        // images goes back through stringListToJsonArray, undoing the jsonArrayToStringList call
        // in toObject.
        json.setJsonArray("images", SCRATCHJsonMapperImpl.stringListToJsonArray(object.images()));
        json.setString("video_url", object.videoUrl());
        json.setString("web_url", object.webUrl());
        json.setString("web_commission_url", object.webCommissionUrl());
        json.setString("hosted_coupon_image", object.hostedCouponImage());
        json.setString("distribution_coupon_image", object.distributionCouponImage());
        return json;
    }

    public static SCRATCHJsonArray fromList(List<FlippProduct> list) {
        if (list == null) {
            return null;
        }

        // Each element is written to its own fresh node from the configured factory and appended
        // in list order.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (FlippProduct object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles a top-level JSON array of products by delegating to toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<FlippProduct>> {

        @Override
        public List<FlippProduct> mapObject(SCRATCHJsonRootNode node) {
            return FlippProductMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<FlippProduct> object) {
            return FlippProductMapper.fromList(object).toString();
        }
    }
}
