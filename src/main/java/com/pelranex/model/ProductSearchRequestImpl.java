/*
 * A mutable search-request value with fourteen fields (five strings, three lists, a Query and five
 * boolean flags), plus a nested facet predicate type with four fields that follows the same
 * pattern. Both types have plain getters and setters, equals and hashCode that compare every
 * field, and a copy path. The copy constructor, newCopy and Builder(original) all go through
 * copyFrom, which gives the copy its own lists. Each nested Builder wraps one instance and writes
 * into it through its setters, and build returns that same instance after applyDefaults.
 */
package com.pelranex.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.model.SCRATCHMutableCopyable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Model for the product search request
 */
public class ProductSearchRequestImpl implements ProductSearchRequest, SCRATCHMutableCopyable<ProductSearchRequest> {

    /**
     * Getters return the stored references as they are, so a caller that changes a returned list
     * changes this request's state and its hashCode too.
     */
    @Override
    public String availabilityDate() {
        return availabilityDate;
    }

    @Override
    public String cultureName() {
        return cultureName;
    }

    @Override
    public boolean includeFacets() {
        return includeFacets;
    }

    @Override
    public List<String> inventoryLocationIds() {
        return inventoryLocationIds;
    }

    @Override
    public String inventoryLocationOperator() {
        return inventoryLocationOperator;
    }

    @Override
    public List<String> properties() {
        return properties;
    }

    @Override
    public Query query() {
        return query;
    }

    @Override
    public String scopeId() {
        return scopeId;
    }

    @Override
    public String searchTerms() {
        return searchTerms;
    }

    @Override
    public List<FacetPredicate> facetPredicates() {
        return facetPredicates;
    }

    @Override
    public boolean filterByPastPurchases() {
        return filterByPastPurchases;
    }

    @Override
    public boolean boostByPastPurchases() {
        return boostByPastPurchases;
    }

    @Override
    public boolean removeChildren() {
        return removeChildren;
    }

    @Override
    public boolean ignoreSolrConfigDefaultBoost() {
        return ignoreSolrConfigDefaultBoost;
    }

    @ObjectiveCName("setAvailabilityDate:")
    public void setAvailabilityDate(String availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    @ObjectiveCName("setCultureName:")
    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    @ObjectiveCName("setIncludeFacets:")
    public void setIncludeFacets(boolean includeFacets) {
        this.includeFacets = includeFacets;
    }

    @ObjectiveCName("setInventoryLocationIds:")
    public void setInventoryLocationIds(List<String> inventoryLocationIds) {
        this.inventoryLocationIds = inventoryLocationIds;
    }

    @ObjectiveCName("setInventoryLocationOperator:")
    public void setInventoryLocationOperator(String inventoryLocationOperator) {
        this.inventoryLocationOperator = inventoryLocationOperator;
    }

    @ObjectiveCName("setProperties:")
    public void setProperties(List<String> properties) {
        this.properties = properties;
    }

    @ObjectiveCName("setQuery:")
    public void setQuery(Query query) {
        this.query = query;
    }

    @ObjectiveCName("setScopeId:")
    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    @ObjectiveCName("setSearchTerms:")
    public void setSearchTerms(String searchTerms) {
        this.searchTerms = searchTerms;
    }

    @ObjectiveCName("setFacetPredicates:")
    public void setFacetPredicates(List<FacetPredicate> facetPredicates) {
        this.facetPredicates = facetPredicates;
    }

    @ObjectiveCName("setFilterByPastPurchases:")
    public void setFilterByPastPurchases(boolean filterByPastPurchases) {
        this.filterByPastPurchases = filterByPastPurchases;
    }

    @ObjectiveCName("setBoostByPastPurchases:")
    public void setBoostByPastPurchases(boolean boostByPastPurchases) {
        this.boostByPastPurchases = boostByPastPurchases;
    }

    @ObjectiveCName("setRemoveChildren:")
    public void setRemoveChildren(boolean removeChildren) {
        this.removeChildren = removeChildren;
    }

    @ObjectiveCName("setIgnoreSolrConfigDefaultBoost:")
    public void setIgnoreSolrConfigDefaultBoost(boolean ignoreSolrConfigDefaultBoost) {
        this.ignoreSolrConfigDefaultBoost = ignoreSolrConfigDefaultBoost;
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 scheme: a null reference
     * adds 0, and a flag adds 1 when true and 0 when false. With every field null or false the
     * result is 0. With only ignoreSolrConfigDefaultBoost true the result is 1, and with only
     * removeChildren true it is 31, because one more multiply follows. Int overflow just wraps
     * around.
     */
    @Override
    public int hashCode() {
        int result = availabilityDate() != null ? availabilityDate().hashCode() : 0;
        result = 31 * result + (cultureName() != null ? cultureName().hashCode() : 0);
        result = 31 * result + (includeFacets() ? 1 : 0);
        result = 31 * result + (inventoryLocationIds() != null ? inventoryLocationIds().hashCode() : 0);
        result = 31 * result + (inventoryLocationOperator() != null ? inventoryLocationOperator().hashCode() : 0);
        result = 31 * result + (properties() != null ? properties().hashCode() : 0);
        result = 31 * result + (query() != null ? query().hashCode() : 0);
        result = 31 * result + (scopeId() != null ? scopeId().hashCode() : 0);
        result = 31 * result + (searchTerms() != null ? searchTerms().hashCode() : 0);
        result = 31 * result + (facetPredicates() != null ? facetPredicates().hashCode() : 0);
        result = 31 * result + (filterByPastPurchases() ? 1 : 0);
        result = 31 * result + (boostByPastPurchases() ? 1 : 0);
        result = 31 * result + (removeChildren() ? 1 : 0);
        result = 31 * result + (ignoreSolrConfigDefaultBoost() ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact runtime class must match, so another ProductSearchRequest implementation or a
        // subclass holding identical values is never equal to this one. That keeps equals
        // symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Fields are read through the interface accessors on both sides. Each test below treats
        // two nulls as equal and a null against a non-null as unequal.
        final ProductSearchRequest that = (ProductSearchRequest) obj;
        if (availabilityDate() != null ? !availabilityDate().equals(that.availabilityDate()) : that.availabilityDate() != null)  {
            return false;
        }
        if (cultureName() != null ? !cultureName().equals(that.cultureName()) : that.cultureName() != null)  {
            return false;
        }
        if (includeFacets() != that.includeFacets()) {
            return false;
        }
        // Lists use List.equals, which checks order and elements, so ["a","b"] and ["b","a"] are
        // not equal.
        if (inventoryLocationIds() != null ? !inventoryLocationIds().equals(that.inventoryLocationIds()) : that.inventoryLocationIds() != null)  {
            return false;
        }
        if (inventoryLocationOperator() != null ? !inventoryLocationOperator().equals(that.inventoryLocationOperator()) : that.inventoryLocationOperator() != null)  {
            return false;
        }
        if (properties() != null ? !properties().equals(that.properties()) : that.properties() != null)  {
            return false;
        }
        if (query() != null ? !query().equals(that.query()) : that.query() != null)  {
            return false;
        }
        if (scopeId() != null ? !scopeId().equals(that.scopeId()) : that.scopeId() != null)  {
            return false;
        }
        if (searchTerms() != null ? !searchTerms().equals(that.searchTerms()) : that.searchTerms() != null)  {
            return false;
        }
        if (facetPredicates() != null ? !facetPredicates().equals(that.facetPredicates()) : that.facetPredicates() != null)  {
            return false;
        }
        if (filterByPastPurchases() != that.filterByPastPurchases()) {
            return false;
        }
        if (boostByPastPurchases() != that.boostByPastPurchases()) {
            return false;
        }
        if (removeChildren() != that.removeChildren()) {
            return false;
        }
        if (ignoreSolrConfigDefaultBoost() != that.ignoreSolrConfigDefaultBoost()) {
            return false;
        }
        return true;
    }

    /**
     * Reads the fields directly instead of through the accessors. List and query values print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "ProductSearchRequest{"
                + "availabilityDate=" + availabilityDate
                + ", cultureName=" + cultureName
                + ", includeFacets=" + includeFacets
                + ", inventoryLocationIds=" + inventoryLocationIds
                + ", inventoryLocationOperator=" + inventoryLocationOperator
                + ", properties=" + properties
                + ", query=" + query
                + ", scopeId=" + scopeId
                + ", searchTerms=" + searchTerms
                + ", facetPredicates=" + facetPredicates
                + ", filterByPastPurchases=" + filterByPastPurchases
                + ", boostByPastPurchases=" + boostByPastPurchases
                + ", removeChildren=" + removeChildren
                + ", ignoreSolrConfigDefaultBoost=" + ignoreSolrConfigDefaultBoost
                + "}";
    }

    /**
     * Gathers the names of fields that must not be null. If any were gathered it throws
     * IllegalStateException with the names joined by comma and space; otherwise it returns this so
     * the call can be chained.
     */
    @Nonnull
    public ProductSearchRequest validateNonnull() {
        final List<String> nullFields = new ArrayList<>();
        if (!nullFields.isEmpty()) {
            throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
        }
        return this;
    }

    /**
     * The copy comes from the copy constructor, so its lists are separate from this request's
     * lists.
     */
    @Override
    @Nonnull
    public ProductSearchRequestImpl newCopy() {
        return new ProductSearchRequestImpl(this);
    }

    public ProductSearchRequestImpl() {
    }

    /**
     * Runs the no-argument constructor first and then overwrites every field from original.
     * Original must not be null.
     */
    public ProductSearchRequestImpl(final ProductSearchRequest original) {
        this();
        copyFrom(original);
    }

    /**
     * Returns null for null input; otherwise a new ArrayList with the same String elements in
     * order, null entries included. Adding to or removing from either list later leaves the other
     * unchanged.
     */
    private List<String> deepCopyStrings(List<String> original) {
        if (original == null) {
            return null;
        }
        final List<String> result = new ArrayList<>();
        for (String _item : original) {
            result.add(_item);
        }
        return result;
    }
    /**
     * Each non-null element is rebuilt as a FacetPredicateImpl through its copy constructor, which
     * also copies its values list, so edits to the copy's predicates don't reach the source. Null
     * entries stay null at the same position.
     */
    private List<FacetPredicate> deepCopyFacetPredicates(List<FacetPredicate> original) {
        if (original == null) {
            return null;
        }
        final List<FacetPredicate> result = new ArrayList<>();
        for (FacetPredicate _item : original) {
            result.add(_item == null ? null : new FacetPredicateImpl(_item));
        }
        return result;
    }

    /**
     * Overwrites all fourteen fields and keeps no earlier value, so it also resets an instance in
     * place. Strings and flags are assigned directly; lists and the query get fresh objects.
     */
    @Override
    public void copyFrom(@Nonnull final ProductSearchRequest original) {
        availabilityDate = original.availabilityDate();
        cultureName = original.cultureName();
        includeFacets = original.includeFacets();
        inventoryLocationIds = deepCopyStrings(original.inventoryLocationIds());
        inventoryLocationOperator = original.inventoryLocationOperator();
        properties = deepCopyStrings(original.properties());
        // The query is replaced by a QueryImpl built from the source query, or null when the
        // source has none.
        query = original.query() == null ? null : new QueryImpl(original.query());
        scopeId = original.scopeId();
        searchTerms = original.searchTerms();
        facetPredicates = deepCopyFacetPredicates(original.facetPredicates());
        filterByPastPurchases = original.filterByPastPurchases();
        boostByPastPurchases = original.boostByPastPurchases();
        removeChildren = original.removeChildren();
        ignoreSolrConfigDefaultBoost = original.ignoreSolrConfigDefaultBoost();
    }

    @Nonnull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The returned builder starts from a copy of original, so its setters never touch original
     * itself.
     */
    @Nonnull
    public static Builder builder(@Nonnull ProductSearchRequest original) {
        return new Builder(original);
    }

    /**
     * Package-private fields start as null or false, so a new request has no lists, no query and
     * all flags off until set.
     */
    String availabilityDate;
    String cultureName;
    boolean includeFacets;
    List<String> inventoryLocationIds;
    String inventoryLocationOperator;
    List<String> properties;
    Query query;
    String scopeId;
    String searchTerms;
    List<FacetPredicate> facetPredicates;
    boolean filterByPastPurchases;
    boolean boostByPastPurchases;
    boolean removeChildren;
    boolean ignoreSolrConfigDefaultBoost;

    /**
     * Returns this unchanged; build relies on it as the last step before handing out the instance.
     */
    public ProductSearchRequestImpl applyDefaults() {
        return this;
    }

    /**
     * Predicate model with a type, a name, a single value and a values list; its copying, equality
     * and builder mirror the outer request.
     */
    public static class FacetPredicateImpl implements FacetPredicate, SCRATCHMutableCopyable<FacetPredicate> {

        @Override
        public String type() {
            return type;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public String value() {
            return value;
        }

        @Override
        public List<String> values() {
            return values;
        }

        @ObjectiveCName("setType:")
        public void setType(String type) {
            this.type = type;
        }

        @ObjectiveCName("setName:")
        public void setName(String name) {
            this.name = name;
        }

        @ObjectiveCName("setValue:")
        public void setValue(String value) {
            this.value = value;
        }

        @ObjectiveCName("setValues:")
        public void setValues(List<String> values) {
            this.values = values;
        }

        /**
         * Same 31-based fold over type, name, value and values in that order. With only values set
         * to an empty list the hash is 1, since an empty list hashes to 1 and it is the last term.
         */
        @Override
        public int hashCode() {
            int result = type() != null ? type().hashCode() : 0;
            result = 31 * result + (name() != null ? name().hashCode() : 0);
            result = 31 * result + (value() != null ? value().hashCode() : 0);
            result = 31 * result + (values() != null ? values().hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another FacetPredicateImpl of the exact same class can compare equal, even if a
            // different FacetPredicate has the same four values.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            final FacetPredicate that = (FacetPredicate) obj;
            if (type() != null ? !type().equals(that.type()) : that.type() != null)  {
            return false;
            }
            if (name() != null ? !name().equals(that.name()) : that.name() != null)  {
            return false;
            }
            if (value() != null ? !value().equals(that.value()) : that.value() != null)  {
            return false;
            }
            if (values() != null ? !values().equals(that.values()) : that.values() != null)  {
            return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "FacetPredicate{"
                    + "type=" + type
                    + ", name=" + name
                    + ", value=" + value
                    + ", values=" + values
                    + "}";
        }

        @Nonnull
        public FacetPredicate validateNonnull() {
            final List<String> nullFields = new ArrayList<>();
            if (!nullFields.isEmpty()) {
                throw new IllegalStateException("Null nonnull fields: " + SCRATCHStringUtils.join(nullFields, ", "));
            }
            return this;
        }

        /**
         * Returns a new instance whose values list is separate from this one's.
         */
        @Override
        @Nonnull
        public FacetPredicateImpl newCopy() {
            return new FacetPredicateImpl(this);
        }

        public FacetPredicateImpl() {
        }

        /**
         * Initializes a default instance and then copies all four fields from original, which must
         * not be null.
         */
        public FacetPredicateImpl(final FacetPredicate original) {
            this();
            copyFrom(original);
        }

        private List<String> deepCopyStrings(List<String> original) {
            if (original == null) {
                return null;
            }
            final List<String> result = new ArrayList<>();
            for (String _item : original) {
                result.add(_item);
            }
            return result;
        }

        /**
         * Type, name and value are shared String references; values becomes a new list with the
         * same elements, or null when the source has none.
         */
        @Override
        public void copyFrom(@Nonnull final FacetPredicate original) {
            type = original.type();
            name = original.name();
            value = original.value();
            values = deepCopyStrings(original.values());
        }

        @Nonnull
        public static Builder builder() {
            return new Builder();
        }

        @Nonnull
        public static Builder builder(@Nonnull FacetPredicate original) {
            return new Builder(original);
        }

        String type;
        String name;
        String value;
        List<String> values;

        public FacetPredicateImpl applyDefaults() {
            return this;
        }

        /**
         * Wraps one FacetPredicateImpl from its construction onward. Every setter call changes
         * that object at once, not a staged copy.
         */
        public static class Builder {
            private final FacetPredicateImpl instance;

            public Builder() {
                this.instance = new FacetPredicateImpl();
            }

            @ObjectiveCName("builderFrom:")
            public Builder(@Nonnull FacetPredicate original) {
                this.instance = new FacetPredicateImpl(original);
            }

            @ObjectiveCName("type:")
            public Builder type(String type) {
                instance.setType(type);
                return this;
            }

            @ObjectiveCName("name:")
            public Builder name(String name) {
                instance.setName(name);
                return this;
            }

            @ObjectiveCName("value:")
            public Builder value(String value) {
                instance.setValue(value);
                return this;
            }

            @ObjectiveCName("values:")
            public Builder values(List<String> values) {
                instance.setValues(values);
                return this;
            }
            /**
             * Builds a new list from the current values, or from nothing when values is null, and
             * then appends the element. For example, after values(["x"]) a call with "y" stores a
             * new ["x","y"] and leaves the list passed earlier as ["x"]. Each call copies the
             * whole list.
             */
            public Builder addValuesElement(@Nonnull final String valuesElement) {
                final List<String> values = new ArrayList<>();
                if (instance.values() != null) {
                    values.addAll(instance.values());
                }
                values.add(valuesElement);
                instance.setValues(values);
                return this;
            }

            /**
             * Returns the builder's own instance, not a copy, so repeated build calls give the
             * same object, and builder calls after build still change it.
             */
            @Nonnull
            public FacetPredicateImpl build() {
                return instance.applyDefaults();
            }
        }
    }

    /**
     * Builder for the outer request; like the predicate builder, it edits one held
     * ProductSearchRequestImpl directly.
     */
    public static class Builder {
        private final ProductSearchRequestImpl instance;

        public Builder() {
            this.instance = new ProductSearchRequestImpl();
        }

        /**
         * Starts from a copy of original made by copyFrom, with fresh lists, a new QueryImpl and
         * rebuilt facet predicates.
         */
        @ObjectiveCName("builderFrom:")
        public Builder(@Nonnull ProductSearchRequest original) {
            this.instance = new ProductSearchRequestImpl(original);
        }

        @ObjectiveCName("availabilityDate:")
        public Builder availabilityDate(String availabilityDate) {
            instance.setAvailabilityDate(availabilityDate);
            return this;
        }

        @ObjectiveCName("cultureName:")
        public Builder cultureName(String cultureName) {
            instance.setCultureName(cultureName);
            return this;
        }

        @ObjectiveCName("includeFacets:")
        public Builder includeFacets(boolean includeFacets) {
            instance.setIncludeFacets(includeFacets);
            return this;
        }

        @ObjectiveCName("inventoryLocationIds:")
        public Builder inventoryLocationIds(List<String> inventoryLocationIds) {
            instance.setInventoryLocationIds(inventoryLocationIds);
            return this;
        }
        /**
         * Never edits the current list in place: it copies the current ids (none if null), appends
         * the new id and stores the new list. Starting from ["s1"], adding "s2" stores ["s1","s2"]
         * while a list earlier passed to inventoryLocationIds stays ["s1"].
         */
        public Builder addInventoryLocationIdsElement(@Nonnull final String inventoryLocationIdsElement) {
            final List<String> inventoryLocationIds = new ArrayList<>();
            if (instance.inventoryLocationIds() != null) {
                inventoryLocationIds.addAll(instance.inventoryLocationIds());
            }
            inventoryLocationIds.add(inventoryLocationIdsElement);
            instance.setInventoryLocationIds(inventoryLocationIds);
            return this;
        }

        @ObjectiveCName("inventoryLocationOperator:")
        public Builder inventoryLocationOperator(String inventoryLocationOperator) {
            instance.setInventoryLocationOperator(inventoryLocationOperator);
            return this;
        }

        @ObjectiveCName("properties:")
        public Builder properties(List<String> properties) {
            instance.setProperties(properties);
            return this;
        }
        /**
         * Same copy-then-append step as for the inventory ids, applied to properties. A null
         * current value begins a one-element list.
         */
        public Builder addPropertiesElement(@Nonnull final String propertiesElement) {
            final List<String> properties = new ArrayList<>();
            if (instance.properties() != null) {
                properties.addAll(instance.properties());
            }
            properties.add(propertiesElement);
            instance.setProperties(properties);
            return this;
        }

        @ObjectiveCName("query:")
        public Builder query(Query query) {
            instance.setQuery(query);
            return this;
        }

        @ObjectiveCName("scopeId:")
        public Builder scopeId(String scopeId) {
            instance.setScopeId(scopeId);
            return this;
        }

        @ObjectiveCName("searchTerms:")
        public Builder searchTerms(String searchTerms) {
            instance.setSearchTerms(searchTerms);
            return this;
        }

        @ObjectiveCName("facetPredicates:")
        public Builder facetPredicates(List<FacetPredicate> facetPredicates) {
            instance.setFacetPredicates(facetPredicates);
            return this;
        }
        /**
         * Copies the list but not its elements: the given predicate is appended by reference, so
         * later changes to it show up in this request.
         */
        public Builder addFacetPredicatesElement(@Nonnull final FacetPredicate facetPredicatesElement) {
            final List<FacetPredicate> facetPredicates = new ArrayList<>();
            if (instance.facetPredicates() != null) {
                facetPredicates.addAll(instance.facetPredicates());
            }
            facetPredicates.add(facetPredicatesElement);
            instance.setFacetPredicates(facetPredicates);
            return this;
        }

        @ObjectiveCName("filterByPastPurchases:")
        public Builder filterByPastPurchases(boolean filterByPastPurchases) {
            instance.setFilterByPastPurchases(filterByPastPurchases);
            return this;
        }

        @ObjectiveCName("boostByPastPurchases:")
        public Builder boostByPastPurchases(boolean boostByPastPurchases) {
            instance.setBoostByPastPurchases(boostByPastPurchases);
            return this;
        }

        @ObjectiveCName("removeChildren:")
        public Builder removeChildren(boolean removeChildren) {
            instance.setRemoveChildren(removeChildren);
            return this;
        }

        @ObjectiveCName("ignoreSolrConfigDefaultBoost:")
        public Builder ignoreSolrConfigDefaultBoost(boolean ignoreSolrConfigDefaultBoost) {
            instance.setIgnoreSolrConfigDefaultBoost(ignoreSolrConfigDefaultBoost);
            return this;
        }

        /**
         * Returns the held request after applyDefaults without copying. Further builder calls
         * change the object already returned.
         */
        @Nonnull
        public ProductSearchRequestImpl build() {
            return instance.applyDefaults();
        }
    }

}
