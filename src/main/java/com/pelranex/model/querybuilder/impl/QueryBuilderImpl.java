/*
 * Assembles request objects for product search, price lookup, previous orders and a flyer-focused
 * product search from screen query data and the application context. Scope ids come from the
 * property resolver placeholders {saleScope} and {storeScope}, the culture from the current
 * language, and dates from the validity period service and date formatter. buildProductRequest is
 * the core: it derives category predicates once, uses them both as facet predicates and as AND-ed
 * filter conditions, and then adds sorting and paging. buildPersonalizedFlyerRequest reuses it and
 * then replaces the query with one that drops the category conditions, adds a flyer condition and
 * swaps in flyer sorting.
 */
package com.pelranex.model.querybuilder.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.impl.HierarchicalCategory;
import com.pelranex.model.GetPreviousOrdersRequest;
import com.pelranex.model.GetPreviousOrdersRequestImpl;
import com.pelranex.model.ProductPriceRequest;
import com.pelranex.model.ProductPriceRequestImpl;
import com.pelranex.model.ProductSearchRequest;
import com.pelranex.model.ProductSearchRequestImpl;
import com.pelranex.model.Query;
import com.pelranex.model.QueryImpl;
import com.pelranex.model.querybuilder.QueryBuilder;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class QueryBuilderImpl implements QueryBuilder {

    /**
     * Log tag for the verbose SCRATCHLogger output of query parameters.
     */
    private static final String TAG = QueryBuilderImpl.class.getName();

    private static final String SORTING_DIRECTION_DESCENDING = "Descending";

    private static final String SORTING_DIRECTION_ASCENDING = "Ascending";
    private static final String CONDITION_EQUALS_OPERATOR = "Equals";
    private static final String CONDITION_AND_OPERATOR = "And";
    /**
     * All four dependencies are set once in the constructor and only read afterwards; the property
     * resolver is queried on each build rather than cached here.
     */
    private ApplicationContext applicationContext;
    private ItchPropertyResolver itchPropertyResolver;
    private DateFormatter dateFormatter;
    private ValidityPeriodService validityPeriodService;

    public QueryBuilderImpl(ApplicationContext applicationContext,
                            ItchPropertyResolver itchPropertyResolver,
                            DateFormatter dateFormatter,
                            ValidityPeriodService validityPeriodService) {
        this.applicationContext = applicationContext;
        this.itchPropertyResolver = itchPropertyResolver;
        this.dateFormatter = dateFormatter;
        this.validityPeriodService = validityPeriodService;
    }

    @Override
    public ProductSearchRequest buildProductRequest(ProductQueryViewData viewData) {
        ProductSearchRequestImpl queryRequest = new ProductSearchRequestImpl();

        SCRATCHLogger.v(TAG, "Building product query...");
        // The sale scope serves as the request's scope id here and also, through
        // buildCatalogCondition, as the CatalogId filter value.
        String saleScope = itchPropertyResolver.resolve("{saleScope}");
        queryRequest.setScopeId(saleScope);
        logQueryParameter("Sale scope: ", saleScope);

        String language = applicationContext.getLanguage();
        String cultureName = CultureHelper.languageToCulture(language);
        queryRequest.setCultureName(cultureName);
        logQueryParameter("Language: ", cultureName);

        queryRequest.setIncludeFacets(true);

        // Limits the returned product properties to this list; the CategoryLevelNDisplayName
        // entries are the same property names that the category facets and conditions below filter
        // on.
        queryRequest.setProperties(Arrays.asList(
                "ProductId", "Sku", "AdditionalInformation",
                "DisplayName", "FullDisplayName", "ProductImageFile", "BrandName",
                "Size", "IsWeightedProduct", "MadeIn", "IsInFlyerCurrentPeriod", "IsNewProduct",
                "ProductGlutenFree", "IsPopular", "ComparisonMeasure", "IsInPromotionCurrentPeriod",
                "PromotionDescription", "CategoryLevel1DisplayName", "CategoryLevel2DisplayName",
                "CategoryLevel3DisplayName", "IsNewPrice",
                "CategoryLevel1", "CategoryLevel2", "CategoryLevel3"
               )
        );

        // A null search term is sent as an empty string, while the log line below still prints it
        // as (null).
        queryRequest.setSearchTerms(viewData.getSearchTerm() == null ? "" : viewData.getSearchTerm());
        logQueryParameter("Search term: ", viewData.getSearchTerm());

        // The availability date arrives already formatted from the validity period service, unlike
        // the price request, which formats its Date here.
        queryRequest.setAvailabilityDate(validityPeriodService.getFormattedValidityPeriodStartDateOrNow());

        queryRequest.setInventoryLocationOperator("Or");
        String locationScope = itchPropertyResolver.resolve("{storeScope}");
        // Only one inventory location is sent: the store scope resolved at call time.
        queryRequest.setInventoryLocationIds(Collections.singletonList(locationScope));
        logQueryParameter("Store scope: ", locationScope);

        // The flag is written only when true; when it is false, the request keeps whatever value
        // ProductSearchRequestImpl starts with.
        if (viewData.pastPurchaseOnly()) {
            queryRequest.setFilterByPastPurchases(viewData.pastPurchaseOnly());
        }

        List<ProductSearchRequest.FacetPredicate> facetPredicates = new ArrayList<>();
        // Predicates are derived once and used twice, as facet predicates here and as filter
        // conditions inside buildProductQuery, so the two stay in step.
        List<CategoryPredicate> categoryPredicates = buildCategoryPredicates(viewData);
        for (CategoryPredicate categoryPredicate : categoryPredicates) {
            facetPredicates.add(buildCategoryFacetPredicate(categoryPredicate));
        }

        QueryImpl query = buildProductQuery(viewData, categoryPredicates);
        queryRequest.setQuery(query);
        queryRequest.setFacetPredicates(facetPredicates);

        // Logs only paging and filter conditions; sortings and facets are not logged.
        logQuery(query);

        return queryRequest;
    }

    @Override
    public ProductPriceRequest buildProductPriceRequest(List<String> productIds) {
        // Takes the effective date from the validity period service, then delegates to the
        // two-argument overload.
        return buildProductPriceRequest(productIds, validityPeriodService.getValidityPeriodStartDateOrNow());
    }

    @Override
    public ProductPriceRequest buildProductPriceRequest(List<String> productIds, Date effectiveDate) {
        ProductPriceRequestImpl productPriceRequest = new ProductPriceRequestImpl();

        // Prices are scoped to the store scope, whereas searches and previous orders use the sale
        // scope.
        productPriceRequest.setScopeId(itchPropertyResolver.resolve("{storeScope}"));
        productPriceRequest.setProductIds(productIds);
        productPriceRequest.setEffectiveDate(dateFormatter.formatDate(effectiveDate));

        return productPriceRequest;
    }

    @Override
    public GetPreviousOrdersRequest buildGetPreviousOrdersRequest(int pageIndex) {
        GetPreviousOrdersRequestImpl getPreviousOrdersRequest = new GetPreviousOrdersRequestImpl();

        // Fetches orders in any of these five statuses created within the last year, one page at a
        // time, highest transaction order number first.
        getPreviousOrdersRequest.setOrderStatus(Arrays.asList("Completed", "PartiallyFulfilled", "New", "InProgress", "PendingProcess"));
        getPreviousOrdersRequest.setCreatedDateRange(createPreviousOrdersDateRange());
        getPreviousOrdersRequest.setScopedId(itchPropertyResolver.resolve("{saleScope}"));
        getPreviousOrdersRequest.setQuery(buildGetPreviousOrdersQuery(pageIndex));

        return getPreviousOrdersRequest;
    }

    @Override
    public ProductSearchRequest buildPersonalizedFlyerRequest(ProductQueryViewData productQueryViewData) {
        // The cast holds because buildProductRequest constructs a ProductSearchRequestImpl
        // directly; the facet predicates set there, category ones included, stay on this request.
        ProductSearchRequestImpl productSearchRequest = (ProductSearchRequestImpl) buildProductRequest(productQueryViewData);

        // Overrides any past-purchase filter from viewData, so the flyer is not limited to past
        // purchases; for logged-in users, past purchases are set as a boost instead.
        productSearchRequest.setFilterByPastPurchases(false);
        // A null user and an anonymous user both count as logged out.
        boolean isLoggedIn = applicationContext.getUser() != null && !applicationContext.getUser().isAnonymous();
        productSearchRequest.setBoostByPastPurchases(isLoggedIn);
        productSearchRequest.setRemoveChildren(true);
        productSearchRequest.setIgnoreSolrConfigDefaultBoost(true);

        // Rebuilds the query with no category predicates, so the category conditions drop out of
        // the filter while the category facets from buildProductRequest remain; paging and the
        // other viewData filters still apply.
        QueryImpl query = buildProductQuery(productQueryViewData, Collections.emptyList());
        // Both helpers add to or clear the lists obtained from this query, so those lists must be
        // modifiable.
        addPersonalizedFlyerFilter(query.filter());
        addPersonalizedFlyerSortings(query.sortings());
        productSearchRequest.setQuery(query);

        return productSearchRequest;
    }

    private void addPersonalizedFlyerSortings(List<Query.QuerySorting> sortings) {
        // Discards whatever sort the viewData sort field produced and ranks by score, then by
        // flyer impact, both descending.
        sortings.clear();
        sortings.add(buildSort("score", SORTING_DIRECTION_DESCENDING));
        sortings.add(buildSort("FlyerImpactIndCurrentPeriod", SORTING_DIRECTION_DESCENDING));
    }

    private void addPersonalizedFlyerFilter(Query.QueryFilter filter) {
        // Goes into the AND-ed list, so flyer membership is required on top of the active, catalog
        // and online conditions and any viewData filters.
        filter.filters().add(buildBooleanCondition("IsInFlyerCurrentPeriod", true));
    }

    // Covers orders created from one year ago until now
    private GetPreviousOrdersRequest.CreatedDateRange createPreviousOrdersDateRange() {
        GetPreviousOrdersRequestImpl.CreatedDateRangeImpl dateRange = new GetPreviousOrdersRequestImpl.CreatedDateRangeImpl();
        Calendar calendar = Calendar.getInstance();
        // The end is formatted before the same Calendar is moved back a year; swapping these steps
        // would make start and end the same moment.
        dateRange.setEnd(dateFormatter.formatDate(calendar.getTime()));
        // Only the year field changes, so the start keeps the current month, day and time.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        dateRange.setStart(dateFormatter.formatDate(calendar.getTime()));
        return dateRange;
    }

    private Query buildGetPreviousOrdersQuery(int pageIndex) {
        QueryImpl query = new QueryImpl();

        query.setDistinctResults(false);
        query.setIncludeTotalCount(false);
        query.setMaximumItems(QUERY_PAGE_SIZE);
        // Zero-based paging: pageIndex 3 gives starting index 60, with 20 items per page.
        query.setStartingIndex(pageIndex * QUERY_PAGE_SIZE);
        query.setHierarchyDepth(0);
        query.setSortings(buildPreviousOrdersSortings());

        return query;
    }

    private List<Query.QuerySorting> buildPreviousOrdersSortings() {
        List<Query.QuerySorting> sortings = new ArrayList<>();

        sortings.add(buildSort("TransactionOrderNumber", SORTING_DIRECTION_DESCENDING));

        return sortings;
    }

    private QueryImpl buildProductQuery(ProductQueryViewData viewData, List<CategoryPredicate> categoryPredicates) {
        QueryImpl query = new QueryImpl();

        query.setDistinctResults(false);
        query.setHierarchyDepth(0); //No child product
        // Total count is requested for product searches but not for previous orders.
        query.setIncludeTotalCount(true);
        query.setMaximumItems(QUERY_PAGE_SIZE);
        // Same paging rule as previous orders: pageIndex 2 starts at item 40.
        query.setStartingIndex(viewData.getPageIndex() * QUERY_PAGE_SIZE);
        query.setFilter(buildQueryFilter(viewData, categoryPredicates));
        query.setSortings(buildProductSortings(viewData));

        return query;
    }

    private Query.QueryFilter buildQueryFilter(ProductQueryViewData viewData,
                                               List<CategoryPredicate> categoryPredicates) {
        QueryImpl.QueryFilterImpl queryFilter = new QueryImpl.QueryFilterImpl();
        // All conditions are joined with And, so each added condition narrows the results.
        queryFilter.setBinaryOperator(CONDITION_AND_OPERATOR);
        queryFilter.setFilters(buildQueryFilterConditions(viewData, categoryPredicates));

        return queryFilter;
    }

    private List<Query.QueryFilter.QueryFilterCondition> buildQueryFilterConditions(ProductQueryViewData viewData,
                                                                                    List<CategoryPredicate> categoryPredicates) {
        // List order is the three fixed product conditions, then category levels from 1 upward,
        // then one condition per enabled viewData flag, then brand; logQuery prints them in this
        // order.
        List<Query.QueryFilter.QueryFilterCondition> queryConditions = new ArrayList<>();

        // Product filters
        queryConditions.add(buildActiveCondition());
        queryConditions.add(buildCatalogCondition());
        queryConditions.add(buildAvailableOnlineCondition());

        // Category filters
        for (CategoryPredicate categoryPredicate : categoryPredicates) {
            queryConditions.add(buildCategoryQueryFilterCondition(categoryPredicate));
        }

        //Filters
        if (viewData.madeInQuebecOnly()) {
            queryConditions.add(buildMadeInQuebecCondition());
        }

        if (viewData.inFlyerOnly()) {
            queryConditions.add(buildInFlyerCondition());
        }

        if (viewData.inPromotionOnly()) {
            queryConditions.add(buildInPromotionCondition());
        }

        if (viewData.newProductOnly()) {
            queryConditions.add(buildNewProductCondition());
        }

        if (viewData.glutenFree()) {
            queryConditions.add(buildGlutenFreeCondition());
        }

        if (viewData.popularProducts()) {
            queryConditions.add(buildPopularProductsCondition());
        }

        // Only a null brand name skips the condition; an empty string still adds a BrandName
        // Equals condition.
        if (viewData.getBrandName() != null) {
            queryConditions.add(buildBrandCondition(viewData));
        }


        return queryConditions;
    }

    /**
     * For parent names [A, B] and internal name C, this yields (1, A), (2, B), (3, C), so each
     * hierarchy level maps to its own CategoryLevelN property; with no category view data, the
     * list is empty.
     */
    private List<CategoryPredicate> buildCategoryPredicates(ProductQueryViewData viewData) {
        List<CategoryPredicate> categoryPredicates = new ArrayList<>();

        if (viewData.getCategoryViewData() != null) {
            HierarchicalCategory categoryViewData = viewData.getCategoryViewData();
            int level = 1;
            for (String parentInternalName : categoryViewData.getParentHierarchicalInternalNames()) {
                categoryPredicates.add(new CategoryPredicate(level, parentInternalName));
                ++level;
            }

            // The selected category takes the level after its last parent, or level 1 when it has
            // no parents.
            categoryPredicates.add(new CategoryPredicate(level, categoryViewData.getInternalName()));
        }

        return categoryPredicates;
    }

    private ProductSearchRequest.FacetPredicate buildCategoryFacetPredicate(CategoryPredicate categoryPredicate) {
        // Level 2 gives CategoryLevel2DisplayName, the same property name that
        // buildCategoryQueryFilterCondition builds.
        String categoryProperty = "CategoryLevel" + categoryPredicate.getLevel() + "DisplayName";

        ProductSearchRequestImpl.FacetPredicateImpl facetPredicate = new ProductSearchRequestImpl.FacetPredicateImpl();
        facetPredicate.setType("Unspecified");
        facetPredicate.setName(categoryProperty);
        facetPredicate.setValue(categoryPredicate.getValue());
        // The single category value is set both as value and as a one-element values list.
        facetPredicate.setValues(Collections.singletonList(categoryPredicate.getValue()));

        return facetPredicate;
    }

    private Query.QueryFilter.QueryFilterCondition buildCategoryQueryFilterCondition(CategoryPredicate categoryPredicate) {
        String categoryProperty = "CategoryLevel" + categoryPredicate.getLevel() + "DisplayName";

        return buildStringCondition(categoryProperty, categoryPredicate.getValue());
    }

    private Query.QueryFilter.QueryFilterCondition buildActiveCondition() {
        return buildBooleanCondition("Active", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildCatalogCondition() {
        // The catalog id is the sale scope, resolved again on every build.
        return buildStringCondition("CatalogId",
                itchPropertyResolver.resolve("{saleScope}"));
    }

    private Query.QueryFilter.QueryFilterCondition buildAvailableOnlineCondition() {
        return buildBooleanCondition("AvailableOnline", true);
    }

    private List<Query.QuerySorting> buildProductSortings(ProductQueryViewData viewData) {
        List<Query.QuerySorting> sortings = new ArrayList<>();

        // A null sort field throws NullPointerException at the switch; the default branch leaves
        // the list empty, so no sorting is sent.
        switch (viewData.getSortField()) {
            case Relevance:
                sortings.add(buildSort("score", SORTING_DIRECTION_DESCENDING));
                break;
            case AtoZ:
                sortings.add(buildSort("FullDisplayName_Sort", SORTING_DIRECTION_ASCENDING));
                break;
            case ZtoA:
                sortings.add(buildSort("FullDisplayName_Sort", SORTING_DIRECTION_DESCENDING));
                break;
            // Promoted items come first, then flyer impact, with score as the final tie-breaker.
            case BestValue:
                sortings.add(buildSort("IsInPromotionCurrentPeriod", SORTING_DIRECTION_DESCENDING));
                sortings.add(buildSort("FlyerImpactIndCurrentPeriod", SORTING_DIRECTION_DESCENDING));
                sortings.add(buildSort("score", SORTING_DIRECTION_DESCENDING));
                break;
            default:
                break;
        }

        return sortings;
    }

    private Query.QuerySorting buildSort(String propertyName, String sortingDirection) {
        QueryImpl.QuerySortingImpl sort = new QueryImpl.QuerySortingImpl();
        sort.setPropertyName(propertyName);
        sort.setDirection(sortingDirection);

        return sort;
    }

    private Query.QueryFilter.QueryFilterCondition buildMadeInQuebecCondition() {
        return buildBooleanCondition("IsMadeIn", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildInPromotionCondition() {
        return buildBooleanCondition("IsInPromotionCurrentPeriod", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildInFlyerCondition() {
        return buildBooleanCondition("IsInFlyerCurrentPeriod", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildNewProductCondition() {
        return buildBooleanCondition("IsNewProduct", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildGlutenFreeCondition() {
        return buildBooleanCondition("ProductGlutenFree", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildPopularProductsCondition() {
        return buildBooleanCondition("IsPopular", true);
    }

    private Query.QueryFilter.QueryFilterCondition buildBrandCondition(ProductQueryViewData viewData) {
        return buildStringCondition("BrandName", viewData.getBrandName());
    }

    private Query.QueryFilter.QueryFilterCondition buildBooleanCondition(String memberName, boolean value) {
        QueryImpl.QueryFilterImpl.QueryFilterConditionImpl condition = new QueryImpl.QueryFilterImpl.QueryFilterConditionImpl();

        condition.setMember(memberName);
        // Booleans are sent as the strings True or False, and conditions built here and in
        // buildStringCondition are non-negated Equals conditions.
        condition.setValue(value ? "True" : "False");
        condition.setNot(false);
        condition.setOperator(CONDITION_EQUALS_OPERATOR);

        return condition;
    }

    private Query.QueryFilter.QueryFilterCondition buildStringCondition(String memberName, String value) {
        QueryImpl.QueryFilterImpl.QueryFilterConditionImpl condition = new QueryImpl.QueryFilterImpl.QueryFilterConditionImpl();
        condition.setMember(memberName);
        condition.setValue(value);
        condition.setNot(false);
        condition.setOperator(CONDITION_EQUALS_OPERATOR);

        return condition;
    }

    private void logQueryParameter(String label, String value) {
        // Null values are logged as (null) instead of failing.
        SCRATCHLogger.v(TAG, label + ((value == null) ? "(null)" : value));
    }

    private void logQueryParameter(String label, int value) {
        logQueryParameter(label, Integer.toString(value));
    }

    private void logQuery(QueryImpl query) {
        logQueryParameter("Starting index: ", query.startingIndex());
        logQueryParameter("Maximum items: ", query.maximumItems());

        // Logs each filter condition's member and value; boolean conditions appear as True or
        // False.
        for (Query.QueryFilter.QueryFilterCondition condition : query.filter().filters()) {
            logQueryParameter(condition.member() + ": ", condition.value());
        }
    }

    /**
     * Pairs a one-based category hierarchy level with the internal name used as the filter and
     * facet value.
     */
    private static class CategoryPredicate {
        private int level;
        private String value;

        public CategoryPredicate(int level, String value) {
            this.level = level;
            this.value = value;
        }

        public int getLevel() {
            return level;
        }

        public String getValue() {
            return value;
        }
    }
}
