/*
 * Converts a product listing entry, with its nested property bag and price block, to and from
 * JSON. toObject reads productId and sku, then passes "propertyBag" to PropertyBagMapper and
 * "allPrices" to PricesMapper. fromObject writes the same keys through the same nested mappers, so
 * a key name must change in both directions together. PropertyBagMapper mixes several value kinds:
 * plain strings, string-array attribute nodes for three category levels, boolean and integer
 * attribute nodes, and promotion descriptions read by a separate deserializer. PricesMapper reads
 * nine doubles, and each write without a target node takes a new node from the configured factory.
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
import com.pelranex.model.serializer.PromotionDescriptionDeserializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class ProductMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Product> {

    @Override
    public Product mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    @Override
    public String objectToString(Product object) {
        return fromObject(object).toString();
    }

    public static Product toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        // All setters run before applyDefaults. If getJsonNode gives null for "propertyBag" or
        // "allPrices", the nested mapper returns null and that part stays null.
        ProductImpl impl = new ProductImpl();
        impl.setProductId(jsonNode.getNullableString("productId"));
        impl.setSku(jsonNode.getNullableString("sku"));
        impl.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        impl.setAllPrices(PricesMapper.toObject(jsonNode.getJsonNode("allPrices")));
        impl.applyDefaults();
        return impl;
    }

    public static List<Product> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        // Walks the array by index from 0 to size minus 1, so order is kept. An empty array gives
        // an empty unmodifiable list, while a null array returns null above.
        List<Product> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Product object) {
        // Each call writes into a new node from the configured JSON factory.
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    public static SCRATCHJsonNode fromObject(Product object, SCRATCHMutableJsonNode json) {
        // Validate.notNull runs on json before object is checked. A null object returns null
        // instead of json, with nothing written.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("productId", object.productId());
        json.setString("sku", object.sku());
        json.setJsonNode("propertyBag", PropertyBagMapper.fromObject(object.propertyBag()));
        // allPrices is written as a nested object rather than an array, matching toObject, which
        // reads it with getJsonNode.
        json.setJsonNode("allPrices", PricesMapper.fromObject(object.allPrices()));
        return json;
    }

    public static SCRATCHJsonArray fromList(List<Product> list) {
        if (list == null) {
            return null;
        }

        // Each item gets its own new node. A null item makes fromObject return null, and addNode
        // receives that null.
        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Product object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Product>> {

        @Override
        public List<Product> mapObject(SCRATCHJsonRootNode node) {
            // Takes the root as an array, so this mapper fits bodies whose top level is a list of
            // products.
            return ProductMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Product> object) {
            return ProductMapper.fromList(object).toString();
        }
    }

    /**
     * Maps the listing's property bag. Size, BrandName and ComparisonMeasure are plain strings
     * here, while ProductDetailMapper's bag holds them as localized attribute nodes, so the two
     * bags cannot share a mapper.
     */
    public static class PropertyBagMapper {
        public static Product.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            ProductImpl.PropertyBagImpl impl = new ProductImpl.PropertyBagImpl();
            impl.setDisplayName(jsonNode.getNullableString("DisplayName"));
            impl.setFullDisplayName(jsonNode.getNullableString("FullDisplayName"));
            impl.setProductImageFile(jsonNode.getNullableString("ProductImageFile"));
            impl.setBrandName(jsonNode.getNullableString("BrandName"));
            impl.setSize(jsonNode.getNullableString("Size"));
            impl.setMadeIn(jsonNode.getNullableString("MadeIn"));
            impl.setComparisonMeasure(jsonNode.getNullableString("ComparisonMeasure"));
            // Each category level has a display-name key and a plain key, both string-array
            // attribute nodes. Levels 1 to 3 are mapped in pairs, so adding a level means adding
            // both keys here and in fromObject.
            impl.setCategoryLevel1DisplayName(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel1DisplayName")));
            impl.setCategoryLevel1(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel1")));
            impl.setCategoryLevel2DisplayName(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel2DisplayName")));
            impl.setCategoryLevel2(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel2")));
            impl.setCategoryLevel3DisplayName(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel3DisplayName")));
            impl.setCategoryLevel3(StringArrayAttributeMapper.toObject(jsonNode.getJsonNode("CategoryLevel3")));
            // This bag uses "IsWeighted", not the "IsWeightedProduct" key of ProductDetailMapper's
            // bag.
            impl.setIsWeighted(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsWeighted")));
            impl.setIsNewPrice(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsNewPrice")));
            impl.setIsNewProduct(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsNewProduct")));
            impl.setIsInPromotion(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsInPromotion")));
            impl.setIsInFlyerCurrentPeriod(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsInFlyerCurrentPeriod")));
            impl.setFlyerImpactIndCurrentPeriod(IntegerAttributeMapper.toObject(jsonNode.getJsonNode("FlyerImpactIndCurrentPeriod")));
            // Unlike the other fields, the deserializer gets the whole bag node plus the key name
            // instead of a child node, so it does its own lookup of "PromotionDescriptions".
            impl.setPromotionDescriptions(new PromotionDescriptionDeserializer().deserialize(jsonNode, "PromotionDescriptions"));
            // Runs after all twenty setters, so it sees the complete bag.
            impl.applyDefaults();
            return impl;
        }

        public static List<Product.PropertyBag> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Product.PropertyBag> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Product.PropertyBag object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Product.PropertyBag object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("DisplayName", object.displayName());
            json.setString("FullDisplayName", object.fullDisplayName());
            json.setString("ProductImageFile", object.productImageFile());
            json.setString("BrandName", object.brandName());
            json.setString("Size", object.size());
            json.setString("MadeIn", object.madeIn());
            json.setString("ComparisonMeasure", object.comparisonMeasure());
            json.setJsonNode("CategoryLevel1DisplayName", StringArrayAttributeMapper.fromObject(object.categoryLevel1DisplayName()));
            json.setJsonNode("CategoryLevel1", StringArrayAttributeMapper.fromObject(object.categoryLevel1()));
            json.setJsonNode("CategoryLevel2DisplayName", StringArrayAttributeMapper.fromObject(object.categoryLevel2DisplayName()));
            json.setJsonNode("CategoryLevel2", StringArrayAttributeMapper.fromObject(object.categoryLevel2()));
            json.setJsonNode("CategoryLevel3DisplayName", StringArrayAttributeMapper.fromObject(object.categoryLevel3DisplayName()));
            json.setJsonNode("CategoryLevel3", StringArrayAttributeMapper.fromObject(object.categoryLevel3()));
            json.setJsonNode("IsWeighted", BooleanAttributeMapper.fromObject(object.isWeighted()));
            json.setJsonNode("IsNewPrice", BooleanAttributeMapper.fromObject(object.isNewPrice()));
            json.setJsonNode("IsNewProduct", BooleanAttributeMapper.fromObject(object.isNewProduct()));
            json.setJsonNode("IsInPromotion", BooleanAttributeMapper.fromObject(object.isInPromotion()));
            json.setJsonNode("IsInFlyerCurrentPeriod", BooleanAttributeMapper.fromObject(object.isInFlyerCurrentPeriod()));
            json.setJsonNode("FlyerImpactIndCurrentPeriod", IntegerAttributeMapper.fromObject(object.flyerImpactIndCurrentPeriod()));
            // Promotion descriptions are written by a different route than they are read.
            // PromotionDescriptionMapper first turns them into a string-array attribute, and
            // StringArrayAttributeMapper then writes that attribute as a node under the key the
            // deserializer reads.
            json.setJsonNode("PromotionDescriptions", StringArrayAttributeMapper.fromObject(PromotionDescriptionMapper.toStringArrayAttribute(object.promotionDescriptions())));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Product.PropertyBag> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Product.PropertyBag object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps the price block: nine values, each read with getDouble and written with setDouble under
     * the same key.
     */
    public static class PricesMapper {
        public static Product.Prices toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            ProductImpl.PricesImpl impl = new ProductImpl.PricesImpl();
            impl.setSales(jsonNode.getDouble("sales"));
            impl.setRegular(jsonNode.getDouble("regular"));
            impl.setOldRegular(jsonNode.getDouble("oldRegular"));
            impl.setDefaultPrice(jsonNode.getDouble("defaultPrice"));
            impl.setRegularKilo(jsonNode.getDouble("regularKilo"));
            impl.setSalesKilo(jsonNode.getDouble("salesKilo"));
            impl.setRegularPound(jsonNode.getDouble("regularPound"));
            impl.setSalesPound(jsonNode.getDouble("salesPound"));
            // The key is spelled "comparaisonMeasure" in both toObject and fromObject. Renaming it
            // on one side only would break the round trip for this value.
            impl.setComparaisonMeasure(jsonNode.getDouble("comparaisonMeasure"));
            impl.applyDefaults();
            return impl;
        }

        public static List<Product.Prices> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            // Keeps array order by reading indexes 0 to size minus 1, and returns an unmodifiable
            // list.
            List<Product.Prices> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Product.Prices object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Product.Prices object, SCRATCHMutableJsonNode json) {
            // json is checked first, then a null object returns null and json stays unwritten.
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setDouble("sales", object.sales());
            json.setDouble("regular", object.regular());
            json.setDouble("oldRegular", object.oldRegular());
            json.setDouble("defaultPrice", object.defaultPrice());
            json.setDouble("regularKilo", object.regularKilo());
            json.setDouble("salesKilo", object.salesKilo());
            json.setDouble("regularPound", object.regularPound());
            json.setDouble("salesPound", object.salesPound());
            json.setDouble("comparaisonMeasure", object.comparaisonMeasure());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Product.Prices> list) {
            if (list == null) {
                return null;
            }

            // Writes each price block into its own new node. A null element passes null to
            // addNode.
            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Product.Prices object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
