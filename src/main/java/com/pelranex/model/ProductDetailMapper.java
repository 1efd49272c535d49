/*
 * Converts a product's detail record, including its nested property bag, to and from JSON.
 * toObject reads the scalar fields directly and hands "propertyBag", "displayName" and "prices" to
 * PropertyBagMapper, LocalizableStringMapper and ProductPriceEntryMapper. fromObject writes the
 * same keys through the same mappers, so a key name must change in both methods together.
 * PropertyBagMapper handles the bag's capitalised keys, where most values are nested attribute
 * nodes read by the localized-string, boolean and integer attribute mappers. All methods are
 * static or stateless and share no state between calls.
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
public class ProductDetailMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductDetail> {

    @Override
    public ProductDetail mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(ProductDetail object) {
        return fromObject(object).toString();
    }

    public static ProductDetail toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        // Every setter runs before applyDefaults, so applyDefaults sees each field already filled
        // from JSON.
        ProductDetailImpl impl = new ProductDetailImpl();
        impl.setId(jsonNode.getNullableString("id"));
        impl.setPrimaryParentCategoryId(jsonNode.getNullableString("primaryParentCategoryId"));
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        impl.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        // active and price are read with getBoolean and getDouble into primitives, unlike the
        // string fields above, which use nullable reads.
        impl.setActive(jsonNode.getBoolean("active"));
        impl.setPrice(jsonNode.getDouble("price"));
        // prices is a JSON array, so it goes through ProductPriceEntryMapper.toList. A null array
        // gives a null list, an empty array gives an empty unmodifiable list, and three entries
        // give a three-item list in array order.
        impl.setPrices(ProductPriceEntryMapper.toList(jsonNode.getJsonArray("prices")));
        impl.applyDefaults();
        return impl;
    }

    public static List<ProductDetail> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Elements are read by index from 0 to size minus 1, so the list keeps JSON order: a
        // two-node array gives a two-item list. Wrapping the result as unmodifiable stops callers
        // from adding or removing items.
        List<ProductDetail> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(ProductDetail object) {
        // Each call takes a new mutable node from the configured JSON factory, so two results do
        // not share a node.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(ProductDetail object, SCRATCHMutableJsonNode json) {
        // Validate.notNull runs on json before object is checked, even for a null object. A null
        // object then returns null and leaves json unwritten.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("id", object.id());
        json.setString("primaryParentCategoryId", object.primaryParentCategoryId());
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        json.setJsonNode("displayName", LocalizableStringMapper.fromObject(object.displayName()));
        json.setBoolean("active", object.active());
        json.setDouble("price", object.price());
        // A null prices list makes fromList return null, and that null is what setJsonArray
        // receives for this key.
        json.setJsonArray("prices", ProductPriceEntryMapper.fromList(object.prices()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<ProductDetail> list) {
        if (list == null) {
            return null;
        }

        // Each element is written into its own new node. A null element makes fromObject return
        // null, and addNode receives that null.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductDetail object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductDetail>> {

        @Override
        public List<ProductDetail> mapObject(SCRATCHJsonRootNode node) {
            // Reads the root as an array rather than an object, for bodies whose top level is a
            // list of details.
            return ProductDetailMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<ProductDetail> object) {
            return ProductDetailMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the detail's property bag. Here Size, ComparisonMeasure, AdditionalInformation,
     * BrandName and ShortDescription are localized-string attribute nodes, unlike the plain
     * strings in ProductMapper's bag, so the two bags need separate mappers.
     */
    public static class PropertyBagMapper {
        public static ProductDetail.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            ProductDetailImpl.PropertyBagImpl impl = new ProductDetailImpl.PropertyBagImpl();
            // Only ProductImageFile and MadeIn are read as plain strings. Every other key is a
            // nested node handed to its attribute mapper.
            impl.setProductImageFile(jsonNode.getNullableString("ProductImageFile"));
            impl.setSize(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("Size")));
            impl.setMadeIn(jsonNode.getNullableString("MadeIn"));
            impl.setComparisonMeasure(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("ComparisonMeasure")));
            impl.setAdditionalInformation(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("AdditionalInformation")));
            impl.setBrandName(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("BrandName")));
            impl.setShortDescription(LocalizedStringAttributeMapper.toObject(jsonNode.getJsonNode("ShortDescription")));
            impl.setAvailableOnline(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("AvailableOnline")));
            // The key is "IsWeightedProduct" here, while ProductMapper's bag reads "IsWeighted".
            impl.setIsWeightedProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsWeightedProduct")));
            impl.setIsNewPrice(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsNewPrice")));
            impl.setIsNewProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsNewProduct")));
            impl.setIsInPromotion(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsInPromotion")));
            impl.setIsInFlyerCurrentPeriod(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsInFlyerCurrentPeriod")));
            impl.setFlyerImpactIndCurrentPeriod(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("FlyerImpactIndCurrentPeriod")));
            impl.applyDefaults();
            return impl;
        }

        public static List<ProductDetail.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<ProductDetail.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(ProductDetail.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(ProductDetail.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            // Writes the same keys in the same order as toObject reads them, so a bag read and
            // written back keeps its key names.
            json.setString("ProductImageFile", object.productImageFile());
            json.setJsonNode("Size", LocalizedStringAttributeMapper.fromObject(object.size()));
            json.setString("MadeIn", object.madeIn());
            json.setJsonNode("ComparisonMeasure", LocalizedStringAttributeMapper.fromObject(object.comparisonMeasure()));
            json.setJsonNode("AdditionalInformation", LocalizedStringAttributeMapper.fromObject(object.additionalInformation()));
            json.setJsonNode("BrandName", LocalizedStringAttributeMapper.fromObject(object.brandName()));
            json.setJsonNode("ShortDescription", LocalizedStringAttributeMapper.fromObject(object.shortDescription()));
            json.setJsonNode("AvailableOnline", BooleanAttributeMapper.fromObject(object.availableOnline()));
            json.setJsonNode("IsWeightedProduct", BooleanAttributeMapper.fromObject(object.isWeightedProduct()));
            json.setJsonNode("IsNewPrice", BooleanAttributeMapper.fromObject(object.isNewPrice()));
            json.setJsonNode("IsNewProduct", BooleanAttributeMapper.fromObject(object.isNewProduct()));
            json.setJsonNode("IsInPromotion", BooleanAttributeMapper.fromObject(object.isInPromotion()));
            json.setJsonNode("IsInFlyerCurrentPeriod", BooleanAttributeMapper.fromObject(object.isInFlyerCurrentPeriod()));
            json.setJsonNode("FlyerImpactIndCurrentPeriod", IntegerAttributeMapper.fromObject(object.flyerImpactIndCurrentPeriod()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<ProductDetail.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (ProductDetail.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
