/*
 * Converts Query objects, and their nested filter, sorting and filter-condition parts, to and from
 * SCRATCH JSON nodes. toObject reads the scalar paging keys, sends the filter object to
 * QueryFilterMapper and the sortings array to QuerySortingMapper, and QueryFilterMapper in turn
 * sends its filters array to QueryFilterConditionMapper. Each level builds its impl and calls
 * applyDefaults last. fromObject walks the same tree in reverse. Each static helper returns null
 * for null input, and lists read back are unmodifiable. Only QueryMapper and its ListMapper extend
 * the HTTP mapper base; the three nested mappers are static helpers.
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
public class QueryMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<Query> {

    /**
     * Reads the root as one JSON object; an array root is handled by ListMapper.
     */
    @Override
    public Query mapObject(SCRATCHJsonRootNode node) {
        return toObject(node.getObject());
    }

    /**
     * object must be non-null, because fromObject returns null for null and toString is then
     * called on it.
     */
    @Override
    public String objectToString(Query object) {
        return fromObject(object).toString();
    }

    /**
     * Returns null for a null node; otherwise it reads the three integers with getInt and the two
     * flags with getBoolean before the nested parts.
     */
    public static Query toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        QueryImpl impl = new QueryImpl();
        impl.setDistinctResults(jsonNode.getBoolean("distinctResults"));
        impl.setHierarchyDepth(jsonNode.getInt("hierarchyDepth"));
        impl.setIncludeTotalCount(jsonNode.getBoolean("includeTotalCount"));
        impl.setMaximumItems(jsonNode.getInt("maximumItems"));
        impl.setStartingIndex(jsonNode.getInt("startingIndex"));
        // The filter is a single JSON object, not an array, so it goes through
        // QueryFilterMapper.toObject; a null node there yields a null filter.
        impl.setFilter(QueryFilterMapper.toObject(jsonNode.getJsonNode("filter")));
        // Sortings come from an array and end up as an unmodifiable list, or as null when the
        // array is null.
        impl.setSortings(QuerySortingMapper.toList(jsonNode.getJsonArray("sortings")));
        // applyDefaults runs after the nested parts are set, so it sees the parsed filter and
        // sortings.
        impl.applyDefaults();
        return impl;
    }

    /**
     * Maps a JSON array of queries in index order; three objects give an unmodifiable list of
     * three, and a null array gives null.
     */
    public static List<Query> toList(SCRATCHJsonArray node) {
        if (node == null) {
            return null;
        }

        List<Query> list = new ArrayList<>();
        for (int i = 0; i < node.size(); i++) {
            list.add(toObject(node.getNode(i)));
        }
        return Collections.unmodifiableList(list);
    }

    public static SCRATCHJsonNode fromObject(Query object) {
        return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * json is checked before object, so it must be non-null even when object is null; the nested
     * filter and sortings are written through their own mappers.
     */
    public static SCRATCHJsonNode fromObject(Query object, SCRATCHMutableJsonNode json) {
        Validate.notNull(json);

        if (object == null) {
            return null;
        }

        json.setBoolean("distinctResults", object.distinctResults());
        json.setInt("hierarchyDepth", object.hierarchyDepth());
        json.setBoolean("includeTotalCount", object.includeTotalCount());
        json.setInt("maximumItems", object.maximumItems());
        json.setInt("startingIndex", object.startingIndex());
        // A null filter makes QueryFilterMapper.fromObject return null, and that null is what
        // setJsonNode receives.
        json.setJsonNode("filter", QueryFilterMapper.fromObject(object.filter()));
        json.setJsonArray("sortings", QuerySortingMapper.fromList(object.sortings()));
        return json;
    }

    /**
     * Appends one node per query, in list order, to a new mutable array.
     */
    public static SCRATCHJsonArray fromList(List<Query> list) {
        if (list == null) {
            return null;
        }

        SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (Query object : list) {
            array.addNode(fromObject(object));
        }
        return array;
    }

    /**
     * Handles payloads whose root is an array of queries, through toList and fromList.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<Query>> {

        @Override
        public List<Query> mapObject(SCRATCHJsonRootNode node) {
            return QueryMapper.toList(node.getArray());
        }

        @Override
        public String objectToString(List<Query> object) {
            return QueryMapper.fromList(object).toString();
        }
    }

    /**
     * Maps one filter, made of its binaryOperator string and its filters array of conditions,
     * which it hands to QueryFilterConditionMapper; it has no mapObject or objectToString of its
     * own.
     */
    public static class QueryFilterMapper {
        public static Query.QueryFilter toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            QueryImpl.QueryFilterImpl impl = new QueryImpl.QueryFilterImpl();
            impl.setBinaryOperator(jsonNode.getNullableString("binaryOperator"));
            // Conditions are handled one level down, so a null filters array gives a null list,
            // not an empty one.
            impl.setFilters(QueryFilterConditionMapper.toList(jsonNode.getJsonArray("filters")));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Maps an array of filters in index order into an unmodifiable list; null stays null.
         */
        public static List<Query.QueryFilter> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Query.QueryFilter> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Query.QueryFilter object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * json is checked before object, as in the outer mapper.
         */
        public static SCRATCHJsonNode fromObject(Query.QueryFilter object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("binaryOperator", object.binaryOperator());
            json.setJsonArray("filters", QueryFilterConditionMapper.fromList(object.filters()));
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Query.QueryFilter> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Query.QueryFilter object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps sort entries made of a direction string and a propertyName string; the direction is
     * copied as text and is not checked against any set of values.
     */
    public static class QuerySortingMapper {
        public static Query.QuerySorting toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            QueryImpl.QuerySortingImpl impl = new QueryImpl.QuerySortingImpl();
            impl.setDirection(jsonNode.getNullableString("direction"));
            impl.setPropertyName(jsonNode.getNullableString("propertyName"));
            impl.applyDefaults();
            return impl;
        }

        /**
         * Sort entries keep their array order, which is the order the sortings list exposes.
         */
        public static List<Query.QuerySorting> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Query.QuerySorting> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Query.QuerySorting object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(Query.QuerySorting object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("direction", object.direction());
            json.setString("propertyName", object.propertyName());
            return json;
        }

        public static SCRATCHJsonArray fromList(List<Query.QuerySorting> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Query.QuerySorting object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }

    /**
     * Maps the innermost filter conditions: member, value and operator as strings, plus the not
     * flag.
     */
    public static class QueryFilterConditionMapper {
        public static Query.QueryFilter.QueryFilterCondition toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            QueryImpl.QueryFilterImpl.QueryFilterConditionImpl impl = new QueryImpl.QueryFilterImpl.QueryFilterConditionImpl();
            impl.setMember(jsonNode.getNullableString("member"));
            impl.setValue(jsonNode.getNullableString("value"));
            // The not flag is read with getBoolean under the key not, matching the accessor.
            impl.setNot(jsonNode.getBoolean("not"));
            impl.setOperator(jsonNode.getNullableString("operator"));
            impl.applyDefaults();
            return impl;
        }

        public static List<Query.QueryFilter.QueryFilterCondition> toList(SCRATCHJsonArray node) {
            if (node == null) {
                return null;
            }

            List<Query.QueryFilter.QueryFilterCondition> list = new ArrayList<>();
            for (int i = 0; i < node.size(); i++) {
                list.add(toObject(node.getNode(i)));
            }
            return Collections.unmodifiableList(list);
        }

        public static SCRATCHJsonNode fromObject(Query.QueryFilter.QueryFilterCondition object) {
            return fromObject(object, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * json is checked before object; the four fields are written under the keys toObject
         * reads.
         */
        public static SCRATCHJsonNode fromObject(Query.QueryFilter.QueryFilterCondition object, SCRATCHMutableJsonNode json) {
            Validate.notNull(json);

            if (object == null) {
                return null;
            }

            json.setString("member", object.member());
            json.setString("value", object.value());
            json.setBoolean("not", object.not());
            json.setString("operator", object.operator());
            return json;
        }

        /**
         * Appends one node per condition in list order; a null condition passes on the null that
         * fromObject returns for it.
         */
        public static SCRATCHJsonArray fromList(List<Query.QueryFilter.QueryFilterCondition> list) {
            if (list == null) {
                return null;
            }

            SCRATCHMutableJsonArray array = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (Query.QueryFilter.QueryFilterCondition object : list) {
                array.addNode(fromObject(object));
            }
            return array;
        }
    }
}
