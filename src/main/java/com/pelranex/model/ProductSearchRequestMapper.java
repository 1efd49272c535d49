/*
 * Converts ProductSearchRequest objects to and from SCRATCH JSON nodes, field by field, under the
 * same keys in both directions. Reading builds a ProductSearchRequestImpl, hands the query object
 * to QueryMapper and the facet array to the nested FacetPredicateMapper, then calls applyDefaults
 * before returning. Writing fills a mutable node from the accessors. Each static helper returns
 * null for null input, and lists read back are unmodifiable. The instance methods and ListMapper
 * adapt these static helpers to the HTTP mapper base class, for a single request or for a JSON
 * array of them.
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
public class ProductSearchRequestMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<ProductSearchRequest> {

    /**
     * Uses the root's object view; a root holding an array is read by ListMapper instead.
     */
    @Override
    public ProductSearchRequest mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * Serializes through fromObject into a fresh node; object must not be null, because fromObject
     * then returns null and toString is called on that null.
     */
    @Override
    public String objectToString(ProductSearchRequest object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node; otherwise copies each key into a new ProductSearchRequestImpl,
     * reading strings with getNullableString and nested structures with their own mappers.
     */
    public static ProductSearchRequest toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        ProductSearchRequestImpl impl = new ProductSearchRequestImpl();
        impl.setAvailabilityDate(jsonNode.getNullableString("availabilityDate"));
        impl.setCultureName(jsonNode.getNullableString("cultureName"));
        impl.setIncludeFacets(jsonNode.getBoolean("includeFacets"));
        impl.setInventoryLocationIds(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("inventoryLocationIds")));
        impl.setInventoryLocationOperator(jsonNode.getNullableString("inventoryLocationOperator"));
        impl.setProperties(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("properties")));
        // The nested query object goes through QueryMapper.toObject, which itself returns null
        // when given null.
        impl.setQuery(QueryMapper.toObject(jsonNode.getJsonNode("query")));
        impl.setScopeId(jsonNode.getNullableString("scopeId"));
        impl.setSearchTerms(jsonNode.getNullableString("searchTerms"));
        // Facet predicates are parsed by the nested FacetPredicateMapper, which gives an
        // unmodifiable list, or null when its input is null.
        impl.setFacetPredicates(FacetPredicateMapper.toList(jsonNode.getJsonArray("facetPredicates")));
        impl.setFilterByPastPurchases(jsonNode.getBoolean("filterByPastPurchases"));
        impl.setBoostByPastPurchases(jsonNode.getBoolean("boostByPastPurchases"));
        impl.setRemoveChildren(jsonNode.getBoolean("removeChildren"));
        impl.setIgnoreSolrConfigDefaultBoost(jsonNode.getBoolean("ignoreSolrConfigDefaultBoost"));
        // applyDefaults runs only after every setter, so whatever it does sees all values read
        // from JSON.
        impl.applyDefaults();
        return impl;
    }

    /**
     * Maps each element of a JSON array in index order through toObject; for an array of three
     * objects the result is an unmodifiable list of three requests. A null array gives null, not
     * an empty list.
     */
    public static List<ProductSearchRequest> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<ProductSearchRequest> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    /**
     * Convenience overload that writes into a new mutable node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(ProductSearchRequest object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes each accessor into the caller-supplied node under the keys toObject reads, and
     * returns that same node rather than a copy.
     */
    public static SCRATCHJsonNode fromObject(ProductSearchRequest object, SCRATCHMutableJsonNode json) {
        // The node is checked before the null check on object, so json is validated even when
        // object is null and nothing would be written.
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setString("availabilityDate", object.availabilityDate());
        json.setString("cultureName", object.cultureName());
        json.setBoolean("includeFacets", object.includeFacets());
        json.setJsonArray("inventoryLocationIds", SCRATCHJsonMapperImpl.stringListToJsonArray(object.inventoryLocationIds()));
        json.setString("inventoryLocationOperator", object.inventoryLocationOperator());
        json.setJsonArray("properties", SCRATCHJsonMapperImpl.stringListToJsonArray(object.properties()));
        json.setJsonNode("query", QueryMapper.fromObject(object.query()));
        json.setString("scopeId", object.scopeId());
        json.setString("searchTerms", object.searchTerms());
        json.setJsonArray("facetPredicates", FacetPredicateMapper.fromList(object.facetPredicates()));
        json.setBoolean("filterByPastPurchases", object.filterByPastPurchases());
        json.setBoolean("boostByPastPurchases", object.boostByPastPurchases());
        json.setBoolean("removeChildren", object.removeChildren());
        json.setBoolean("ignoreSolrConfigDefaultBoost", object.ignoreSolrConfigDefaultBoost());
        return json;
    }

    /**
     * Builds a new mutable array with one addNode call per element, in list order; a null element
     * is passed on as the null that fromObject returns for it.
     */
    public static SCRATCHJsonArray fromList(List<ProductSearchRequest> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (ProductSearchRequest object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Adapts the list helpers to the HTTP mapper base for payloads whose root is a JSON array;
     * objectToString needs a non-null list for the same reason as the single-object form.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<ProductSearchRequest>> {

        @Override
        public List<ProductSearchRequest> mapObject(SCRATCHJsonRootNode node) {
            return ProductSearchRequestMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<ProductSearchRequest> object) {
            return ProductSearchRequestMapper.fromList(object).toString();
        }
    }

    /**
     * Static-only helper for the nested facet predicates, with the same null handling as the outer
     * mapper; it does not extend the HTTP mapper base, so it offers no mapObject or
     * objectToString.
     */
    public static class FacetPredicateMapper {
        public static ProductSearchRequest.FacetPredicate toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            ProductSearchRequestImpl.FacetPredicateImpl impl = new ProductSearchRequestImpl.FacetPredicateImpl();
            impl.setType(jsonNode.getNullableString("type"));
            impl.setName(jsonNode.getNullableString("name"));
            impl.setValue(jsonNode.getNullableString("value"));
            // The values array becomes a string list through jsonArrayToStringList, while value
            // stays a single nullable string.
            impl.setValues(SCRATCHJsonMapperImpl.jsonArrayToStringList(jsonNode.getJsonArray("values")));
            impl.applyDefaults();
            return impl;
        }

        public static List<ProductSearchRequest.FacetPredicate> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<ProductSearchRequest.FacetPredicate> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(ProductSearchRequest.FacetPredicate object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(ProductSearchRequest.FacetPredicate object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("type", object.type());
            json.setString("name", object.name());
            json.setString("value", object.value());
            json.setJsonArray("values", SCRATCHJsonMapperImpl.stringListToJsonArray(object.values()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<ProductSearchRequest.FacetPredicate> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (ProductSearchRequest.FacetPredicate object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
