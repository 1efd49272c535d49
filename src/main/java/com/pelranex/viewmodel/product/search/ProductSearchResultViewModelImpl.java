/*
 * Drives a product search results screen: build reads the route into one mutable query, sets the
 * title, grid and buttons, and subscribes to reload signals. Each new search syncs the active
 * filters, clears the grid except for filter chips, resets to page 0, then asks the product
 * controller for one non-loading result. Results are appended to a flat cell list and to rebuilt
 * sections: filters first when visible, then products, plus an empty-results section when a first
 * page is empty. Load-more and failure handling move the shared page index forward and back, and
 * the filter, sort and reset actions change the query before searching again.
 */
package com.pelranex.viewmodel.product.search;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.impl.SearchCategoryViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.SortField;
import com.pelranex.observable.filter.CallbackResultViewDataIsNotLoadingFilter;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.catalog.filtering.BrandsCacheService;
import com.pelranex.util.CollectionUtil;
import com.pelranex.util.RouteUtil;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.product.ProductInformation;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelImpl;
import com.pelranex.viewmodel.product.search.filter.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Acts both as the screen's view model and as the factory that builds it from a route, so build
 * configures and returns this same instance.
 */
@FieldsAndParametersAreNonnullByDefault
public class ProductSearchResultViewModelImpl extends ProductSearchResultViewModelBase implements ViewModelFactory<ProductSearchResultViewModel, SCRATCHRoute> {

    /**
     * Let the grid tell apart the filter chips section, the product cells section and the single
     * empty-results section that updateGridCells rebuilds after each page.
     */
    private static final String FILTERS_SECTION_IDENTIFIER = "Filters";
    private static final String PRODUCTS_SECTION_IDENTIFIER = "Products";
    private static final String EMPTY_PRODUCTS_SECTION_IDENTIFIER = "EmptyProducts";

    private final AnalyticsController analyticsController;
    private final LocalizedStringSource stringSource;
    private final ProductController productController;
    private final ViewModelsFactory viewModelsFactory;
    private final ProductCellViewModelFactory productCellViewModelFactory;
    private final SCRATCHConnectivityService connectivityService;
    private final ScreenReloadStrategy reloadStrategy;
    private final BrandsCacheService brandsCacheService;
    /**
     * Given to every product cell as its navigation delegate, so cell navigation goes through this
     * view model.
     */
    private final ProductCellNavigationDelegateProxy<ProductSearchResultNavigationDelegate> productCellsNavigationDelegateProxy = new ProductCellNavigationDelegateProxy<>(this);
    /**
     * Filters currently shown as chips; updateFilters keeps it in step with the query's active
     * filters while keeping the order of those that stay.
     */
    private final List<Filter> currentFilters = new ArrayList<>();

    /**
     * Kept as fields so later steps can enable the filter button and change the grid's cells,
     * sections and paging flags after build.
     */
    private ButtonViewModelBase filterButton;
    private GridViewModelBase grid;
    @Nullable
    private String searchTerm;
    @Nullable
    private String categoryDisplayName;
    @Nullable
    private String categoryInternalName;
    @Nullable
    private String categoryHierarchicalInternalNamesParam;
    private boolean isFromFlyer;

    /**
     * The one query shared by every search; the sort, filter, paging and reset steps all change it
     * in place, and the filter screen is handed this same object.
     */
    private ProductQueryViewData productQueryViewData;
    /**
     * True until the first successful result, which caches brands and enables the filter button;
     * nothing here sets it back, so that happens once per instance.
     */
    private boolean initialLoading = true;

    public ProductSearchResultViewModelImpl(AnalyticsController analyticsController, LocalizedStringSource stringSource, ProductController productController, ViewModelsFactory viewModelsFactory, ProductCellViewModelFactory productCellViewModelFactory, SCRATCHConnectivityService connectivityService, ScreenReloadStrategy reloadStrategy, BrandsCacheService brandsCacheService) {
        this.analyticsController = analyticsController;
        this.stringSource = stringSource;
        this.productController = productController;
        this.viewModelsFactory = viewModelsFactory;
        this.productCellViewModelFactory = productCellViewModelFactory;
        this.connectivityService = connectivityService;
        this.reloadStrategy = reloadStrategy;
        this.brandsCacheService = brandsCacheService;
    }

    @Override
    public ProductSearchResultViewModel build(SCRATCHRoute route) {
        // Validate.isTrue fails on any route other than the product search result route, before
        // any state is read from it.
        Validate.isTrue(AppRoute.PRODUCT_SEARCH_RESULT.matches(route));
        // Every parameter may be absent, hence the nullable fields; isFromFlyer then changes the
        // title, the query and the sort behaviour for the whole screen.
        searchTerm = route.getParam("searchTerm");
        categoryDisplayName = route.getParam("categoryDisplayName");
        categoryInternalName = route.getParam("categoryInternalName");
        categoryHierarchicalInternalNamesParam = route.getParam("hierarchicalNames");
        isFromFlyer = RouteUtil.getBooleanParam(route, "is_from_flyer");
        // Built after the fields above because createProductQueryViewData reads them.
        productQueryViewData = createProductQueryViewData();

        // The screen starts in the loading state with an empty grid; buildGrid and
        // buildFilterButton also store the grid and button in fields used later.
        startTransaction()
                .title(buildTitle())
                .isLoading(true)
                .grid(buildGrid())
                .filterButton(buildFilterButton())
                .sortButton(buildSortButton())
                .apply();

        // build issues no search itself; this subscription calls performNewSearch when the
        // strategy emits a reason other than NONE.
        subscribeToReloadStrategy();

        AttachDetachHelper.setup().with(this);
        return this;
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);
        // After the base attach, asks the reload strategy to refresh; any non-NONE reason it emits
        // reaches the subscription made in build and starts a new search.
        reloadStrategy.refreshIfNeeded();
    }

    private void subscribeToReloadStrategy() {
        // NONE is filtered out so only real reload reasons restart the search; the weak-parent
        // callback is tied to this view model's subscription manager.
        reloadStrategy
                .shouldReload()
                .filter(SCRATCHFilters.isNotEqualTo(ReloadReason.NONE))
                .subscribe(new SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent<ReloadReason, ProductSearchResultViewModelImpl>(subscriptionManager(), this) {
                    @Override
                    protected void onEvent(SCRATCHSubscriptionManager subscriptionManager, ReloadReason event, ProductSearchResultViewModelImpl parent) {
                        parent.performNewSearch();
                    }
                });
    }

    @Override
    public void update(@Nonnull SCRATCHRoute route) {
        // Sort routes carry the sort field as the second path segment, as written by
        // buildSortRoute, and SortField.valueOf must recognise that text.
        if (AppRoute.SEARCH_SORT.matches(route)) {
            SortField sortField = SortField.valueOf(route.getPathSegments().get(1));
            productQueryViewData.setSort(sortField);
        } else if (AppRoute.SEARCH_FILTER.matches(route)) {
            // Boolean.parseBoolean gives false for a missing value or anything other than "true",
            // so each flag absent from the filter route is switched off.
            productQueryViewData.setMadeInQuebecOnly(Boolean.parseBoolean(route.getParam("quebec")));
            productQueryViewData.setInFlyerOnly(Boolean.parseBoolean(route.getParam("in_flyer")));
            // As in the initial query, the in-flyer filter is editable only when the route does
            // not say the screen came from the flyer.
            productQueryViewData.setInFlyerEditable(!Boolean.parseBoolean(route.getParam("is_from_flyer")));
            productQueryViewData.setInPromotionOnly(Boolean.parseBoolean(route.getParam("in_promotion")));
            productQueryViewData.setNewProductOnly(Boolean.parseBoolean(route.getParam("new_products")));
            productQueryViewData.setPastPurchaseOnly(Boolean.parseBoolean(route.getParam("past_purchases")));
            productQueryViewData.setGlutenFree(Boolean.parseBoolean(route.getParam("gluten_free")));
            productQueryViewData.setPopularProducts(Boolean.parseBoolean(route.getParam("popular_products")));

            final String selectedBrand = route.getParam("brand");
            // An empty brand parameter clears the brand filter by storing null.
            String brandToUse = SCRATCHStringUtils.isNotEmpty(selectedBrand) ? selectedBrand : null;
            productQueryViewData.setBrandName(brandToUse);
        }
        // Any route, even one matching neither branch, restarts the search from page 0.
        performNewSearch();
    }

    /**
     * Order matters: filters are synced first so resetSearch builds chips from the current set,
     * and resetSearch sets the page index to 0 before performSearch reads it.
     */
    private void performNewSearch() {
        updateFilters();
        resetSearch();
        performSearch();
    }

    private ProductQueryViewData createProductQueryViewData() {
        ProductQueryViewData productQueryViewData = productController.createProductQueryViewData();
        productQueryViewData.setSearchTerm(searchTerm);
        productQueryViewData.setInFlyerOnly(isFromFlyer);
        productQueryViewData.setInFlyerEditable(!isFromFlyer);
        // A category is applied only when both the display and internal names are present;
        // hierarchical names come from a comma-separated parameter, e.g. "a,b" gives [a, b], while
        // null or blank gives an empty list.
        if (categoryDisplayName != null && categoryInternalName != null) {
            List<String> hierarchicalNames = categoryHierarchicalInternalNamesParam == null || categoryHierarchicalInternalNamesParam.trim().isEmpty() ? Collections.emptyList() : Arrays.asList(categoryHierarchicalInternalNamesParam.split(","));
            productQueryViewData.setCategoryViewData(new SearchCategoryViewDataImpl(categoryDisplayName, categoryInternalName, hierarchicalNames));
        }
        return productQueryViewData;
    }

    /**
     * Title precedence: flyer header, then a non-blank search term, then a non-blank category
     * name, else the localized select-all text.
     */
    private String buildTitle() {
        if (isFromFlyer) {
            return stringSource.get(LocalizedString.PERSONALIZED_FLYER_HEADER);
        } else if (SCRATCHStringUtils.isNotBlank(searchTerm)) {
            return searchTerm;
        } else if (SCRATCHStringUtils.isNotBlank(categoryDisplayName)) {
            return categoryDisplayName;
        } else {
            return stringSource.get(LocalizedString.CATEGORY_SELECT_ALL);
        }
    }

    /**
     * Queries the personalized flyer or the regular products depending on isFromFlyer, skips
     * loading results and takes only the first one left, so each call leads to at most one
     * handleProductsCallback.
     */
    private void performSearch() {
        (isFromFlyer ? productController.getPersonalizedFlyer(productQueryViewData) : productController.getProducts(productQueryViewData)).filter(CallbackResultViewDataIsNotLoadingFilter.sharedInstance()).first()
                .subscribe(new SCRATCHObservableCallbackWithWeakParent<CallbackResultViewData<ProductsViewData>, ProductSearchResultViewModelImpl>(subscriptionManager(), this) {
                    @Override
                    protected void onEvent(CallbackResultViewData<ProductsViewData> event, @Nonnull ProductSearchResultViewModelImpl parent) {
                        parent.handleProductsCallback(event);
                    }
                });
    }

    /**
     * Appends the analytics label only when its filter flag is set.
     */
    private void insertFilterEvent(List<String> tags, boolean filter, String key) {
        if (filter) {
            tags.add(key);
        }
    }

    /**
     * Syncs currentFilters in place: for current [A, B] and active [B, C], A is removed and C
     * appended, giving [B, C]; which filters count as equal is decided by
     * CollectionUtil.difference.
     */
    private void updateFilters() {
        List<Filter> activeFilters = productQueryViewData.createActiveFilters(stringSource);
        List<Filter> diffRemove = CollectionUtil.difference(currentFilters, activeFilters);
        List<Filter> diffAdd = CollectionUtil.difference(activeFilters, currentFilters);

        currentFilters.removeAll(diffRemove);
        currentFilters.addAll(diffAdd);
    }

    /**
     * Builds one chip view model per current filter, looked up by filter name and given a close
     * action; in flyer mode the IN_FLYER filter is hidden, the same rule as hasVisibleFilters.
     */
    private List<ProductFilterViewModel> createViewModelsFromFilters() {
        return Stream.of(currentFilters)
                .filter(filter -> !isFromFlyer || filter.getType() != Filter.Type.IN_FLYER)
                .map(filter -> {
                    final ProductFilterViewModelImpl productFilterViewModel = (ProductFilterViewModelImpl) viewModelsFactory.getViewModel(ProductFilterViewModel.class, String.class, filter.getName());
                    productFilterViewModel.setTapAction(getProductFilterCloseTapAction(filter));
                    return productFilterViewModel;
                }).collect(Collectors.toList());
    }

    /**
     * Closing a chip removes its filter, then runs a full new search, so currentFilters is
     * recomputed from the query's active filters.
     */
    private Action getProductFilterCloseTapAction(Filter filter) {
        return new ActionImpl<ProductSearchResultViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ProductSearchResultViewModelImpl parentViewModel) {
                filter.removeFilter();
                parentViewModel.performNewSearch();
            }
        };
    }

    /**
     * Clearing hasMore blocks loadMore until the first page arrives; the grid is emptied except
     * for filter chips, and paging restarts at page 0.
     */
    private void resetSearch() {
        setIsLoading(true);
        grid.setHasMore(false);
        final List<ProductFilterViewModel> viewModelsFromFilters = createViewModelsFromFilters();
        clearGridCellsAndKeepFilters(viewModelsFromFilters);
        productQueryViewData.setPageIndex(0);
    }

    /**
     * Wraps all chip view models into one combined filters view model, used as the grid's only
     * flat cell after a reset.
     */
    private ComparableViewModel getAndroidFilters(List<ProductFilterViewModel> viewModelsFromFilters) {
        return viewModelsFactory.getViewModel(ProductFiltersViewModel.class, ProductFiltersViewModelContext.class, new ProductFiltersViewModelContext(viewModelsFromFilters));
    }

    /**
     * Success marks data as received, logs analytics and appends cells; a failure during load-more
     * steps the page back, e.g. a failed page 2 returns the index to 1, so the next loadMore asks
     * for page 2 again.
     */
    private void handleProductsCallback(CallbackResultViewData<ProductsViewData> event) {
        if (event.isSuccess()) {
            reloadStrategy.setReceivedDataState();
            ProductsViewData productsViewData = event.getResult();
            trackFiltersEvent(productsViewData.getTotalProductCount());
            populateGrid(productsViewData);
        } else {
            if (grid.isLoadingMoreData() && productQueryViewData.getPageIndex() > 0) {
                productQueryViewData.setPageIndex(productQueryViewData.getPageIndex() - 1);
            }
            showErrorMessage(event.getError().getLocalizedMessage());
        }
        // The loading-more flag is cleared only after populateGrid, whose empty-results check
        // reads it to tell a first page from a further one.
        setIsLoading(false);
        grid.setIsLoadingMoreData(false);
    }

    private void populateGrid(ProductsViewData productsViewData) {
        // On the first successful result only, the returned brands are cached and the filter
        // button, disabled at build, is enabled.
        if (initialLoading) {
            brandsCacheService.save(productsViewData.getBrands());
            initialLoading = false;
            filterButton.setIsEnabled(true);
        }
        // Each product becomes a cell whose tap opens its details with the price validity read
        // when the cell is made, and whose navigation goes through the shared proxy.
        List<ComparableViewModel> newCells = Stream.of(productsViewData.getProducts()).<ComparableViewModel>map(p -> {

            final ProductInformation productInfo = new ProductInformation(p, productController.getPriceValidityViewData());
            ProductCellViewModelImpl productCellViewModelImpl = productCellViewModelFactory.buildProductCell(productInfo, SectionType.SearchResults);
            productCellViewModelImpl.setTapAction(getProductDetailsTapAction(p, productController.getPriceValidityViewData()));

            productCellViewModelImpl.setNavigationDelegate(productCellsNavigationDelegateProxy);
            return productCellViewModelImpl;
        }).toList();

        // Set before the cells are updated; loadMore checks this flag before fetching the next
        // page.
        grid.setHasMore(productsViewData.hasMore());
        updateGridCells(new ArrayList<>(newCells));
    }

    /**
     * Reports filters only for page 0, so loading further pages does not repeat the event; set
     * flags are joined with " / ", e.g. in-flyer plus gluten-free gives "In Flyer / Gluten Free",
     * with "None" as the defaultString fallback.
     */
    private void trackFiltersEvent(int totalCount) {
        if (productQueryViewData.getPageIndex() > 0) {
            return;
        }
        List<String> filters = new ArrayList<>();
        insertFilterEvent(filters, productQueryViewData.madeInQuebecOnly(), "Aliments du Québec");
        insertFilterEvent(filters, productQueryViewData.inFlyerOnly(), "In Flyer");
        insertFilterEvent(filters, productQueryViewData.inPromotionOnly(), "In Promotion");
        insertFilterEvent(filters, productQueryViewData.newProductOnly(), "New Products");
        insertFilterEvent(filters, productQueryViewData.pastPurchaseOnly(), "Past Purchases");
        insertFilterEvent(filters, productQueryViewData.glutenFree(), "Gluten Free");
        insertFilterEvent(filters, productQueryViewData.popularProducts(), "Popular Products");
        analyticsController.trackFilterSearchResults(SCRATCHStringUtils.defaultString(searchTerm, "None"), SCRATCHStringUtils.defaultString(SCRATCHStringUtils.join(filters, " / "), "None"), totalCount);
    }

    /**
     * Rebuilds the grid for one page: the flat list is old cells plus new ones, while the sections
     * are derived from the grid's current sections, so the three helpers must run before
     * setSections replaces them.
     */
    private void updateGridCells(@Nonnull List<ComparableViewModel> newCells) {
        List<ComparableViewModel> clonedOldCells = new ArrayList<>(SCRATCHCollectionUtils.nullSafe(grid.getCells()));
        clonedOldCells.addAll(newCells);

        List<GridSectionViewModel> sections = new ArrayList<>();

        addProductFiltersSectionIfNotEmpty(sections);
        addProductsSectionIfNotEmpty(sections, newCells);
        addEmptyViewCellIfEmpty(sections, clonedOldCells, newCells);

        grid.setCells(clonedOldCells);
        grid.setSections(sections);
    }

    /**
     * Adds the empty-results cell only for a page that is not a load-more and has no products,
     * e.g. a first page with zero hits; it goes into both the flat cells and its own section, with
     * a reset-filters action.
     */
    private void addEmptyViewCellIfEmpty(List<GridSectionViewModel> sections, List<ComparableViewModel> clonedOldCells, List<ComparableViewModel> newCells) {
        if (!grid.isLoadingMoreData() && newCells.isEmpty()) {
            final ProductFiltersEmptyCellViewModelImpl productFiltersEmptyCellViewModel = (ProductFiltersEmptyCellViewModelImpl) viewModelsFactory.getViewModel(ProductFiltersEmptyCellViewModel.class, ProductQueryViewData.class, productQueryViewData);
            productFiltersEmptyCellViewModel.setResetFiltersButtonTapAction(getResetFiltersAction());
            clonedOldCells.add(productFiltersEmptyCellViewModel);
            sections.add(GridSectionViewModelBase
                    .builder()
                    .identifier(EMPTY_PRODUCTS_SECTION_IDENTIFIER)
                    .cells(Collections.singletonList((ComparableViewModel) productFiltersEmptyCellViewModel))
                    .type(GridSectionViewModel.Type.ITEMS)
                    .build());
        }
    }

    /**
     * Reuses the cells of the grid's first section as the filters section; this relies on
     * clearGridCellsAndKeepFilters putting the filters section first whenever chips are visible.
     */
    private void addProductFiltersSectionIfNotEmpty(@Nonnull List<GridSectionViewModel> sections) {
        if (hasVisibleFilters() && !grid.getSections().isEmpty()) {
            final List<ComparableViewModel> filtersSectionCells = new ArrayList<>(grid.getSections().get(0).getCells());
            sections.add(GridSectionViewModelBase.builder()
                    .identifier(FILTERS_SECTION_IDENTIFIER)
                    .type(GridSectionViewModel.Type.ITEMS)
                    .cells(filtersSectionCells)
                    .build());
        }
    }

    /**
     * Uses the same rule as createViewModelsFromFilters, so it matches whether chips were placed
     * in the grid.
     */
    private boolean hasVisibleFilters() {
        return Stream.of(currentFilters).anyMatch(filter -> !isFromFlyer || filter.getType() != Filter.Type.IN_FLYER);
    }

    /**
     * Carries over existing products and appends the new page, e.g. 20 shown plus 20 new gives a
     * 40-cell section; right after a reset only the filters section or none exists, so nothing is
     * carried over.
     */
    private void addProductsSectionIfNotEmpty(@Nonnull List<GridSectionViewModel> sections, @Nonnull List<ComparableViewModel> newCells) {
        List<ComparableViewModel> productsSectionCells = new ArrayList<>();
        final List<GridSectionViewModel> currentGridSections = new ArrayList<>(SCRATCHCollectionUtils.nullSafe(grid.getSections()));
        // With filters shown, products are the second section; otherwise they are the only one.
        if (hasVisibleFilters() && currentGridSections.size() == 2) {
            productsSectionCells.addAll(currentGridSections.get(1).getCells());
        } else if (!hasVisibleFilters() && currentGridSections.size() == 1) {
            productsSectionCells.addAll(currentGridSections.get(0).getCells());
        }
        productsSectionCells.addAll(newCells);
        if (!productsSectionCells.isEmpty()) {
            sections.add(GridSectionViewModelBase.builder()
                    .identifier(PRODUCTS_SECTION_IDENTIFIER)
                    .cells(productsSectionCells)
                    .type(GridSectionViewModel.Type.ITEMS)
                    .build());
        }
    }

    /**
     * Clears every filter on the shared query, then searches again; used by the empty-results
     * cell.
     */
    private Action getResetFiltersAction() {
        return new ActionImpl<ProductSearchResultViewModelImpl>(this) {
            @Override
            protected void perform(@Nonnull ProductSearchResultViewModelImpl parentViewModel) {
                ProductSearchResultViewModelImpl.this.productQueryViewData.clearFilters();
                parentViewModel.performNewSearch();
            }
        };
    }

    /**
     * With chips, the flat cells get one combined filters view model while the sections get a
     * filters section holding the separate chips; without chips both are emptied.
     */
    private void clearGridCellsAndKeepFilters(List<ProductFilterViewModel> viewModelsFromFilters) {
        if (!viewModelsFromFilters.isEmpty()) {
            grid.setCells(Collections.singletonList(getAndroidFilters(viewModelsFromFilters)));
            grid.setSections(Collections.singletonList(GridSectionViewModelBase.builder().identifier(FILTERS_SECTION_IDENTIFIER).cells(new ArrayList<>(getIOSFilters(viewModelsFromFilters))).type(GridSectionViewModel.Type.ITEMS).build()));
        } else {
            grid.setCells(Collections.emptyList());
            grid.setSections(Collections.emptyList());
        }
    }

    /**
     * Returns the given list unchanged.
     */
    private List<ProductFilterViewModel> getIOSFilters(List<ProductFilterViewModel> viewModelsFromFilters) {
        return viewModelsFromFilters;
    }

    /**
     * Captures the product and price validity when the cell is made; the tap runs through
     * ItemActionWithConnectivity, built with the connectivity service, string source and
     * navigation delegate, and its performWithConnectivity opens the details.
     */
    private ItemActionImpl<Object, ProductSearchResultViewModelImpl> getProductDetailsTapAction(@Nonnull ProductViewData productViewData, @Nonnull PriceValidityViewData priceValidityViewData) {
        return new ItemActionWithConnectivity<Object, ProductSearchResultViewModelImpl>(this, connectivityService, stringSource, getNavigationDelegate()) {
            @Override
            protected void performWithConnectivity(@Nonnull ProductSearchResultViewModelImpl parentViewModel, @Nullable Object item) {
                parentViewModel.navigateToProductDetails(productViewData, priceValidityViewData, item);
            }
        };
    }

    /**
     * Without a navigation delegate nothing happens, and the product click is not tracked either.
     */
    private void navigateToProductDetails(@Nonnull ProductViewData productViewData, @Nonnull PriceValidityViewData priceValidityViewData, @Nullable Object value) {
        final ProductSearchResultNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            analyticsController.trackProductClickBySectionType(productViewData, SectionType.SearchResults);
            navigationDelegate.navigateToProductDetails(productViewData, priceValidityViewData, SectionType.SearchResults, value);
        }
    }

    /**
     * Stores the grid in its field before returning it, since later steps change it; its load-more
     * action calls loadMore.
     */
    private GridViewModelBase buildGrid() {
        grid = GridViewModelBase.builder()
                .cells(Collections.emptyList())
                .sections(Collections.emptyList())
                .loadMoreAction(new ActionImpl<ProductSearchResultViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull ProductSearchResultViewModelImpl parentViewModel) {
                        parentViewModel.loadMore();
                    }
                })
                .build();
        return grid;
    }

    /**
     * No paging when no more pages exist, a new search is loading, or a page is already being
     * fetched; the flag is set before the index moves, e.g. from 0 to 1, so a failure can step it
     * back.
     */
    private void loadMore() {
        if (grid.hasMore() && !isLoading() && !grid.isLoadingMoreData()) {
            grid.setIsLoadingMoreData(true);
            productQueryViewData.setPageIndex(productQueryViewData.getPageIndex() + 1);
            performSearch();
        }
    }

    /**
     * Starts disabled until populateGrid sees the first successful result; the tap hands the
     * shared query object to the filter screen.
     */
    private ButtonViewModelBase buildFilterButton() {
        filterButton = ButtonViewModelBase.builder()
                .imageResource(PelranexImageResource.ICON_SEARCH_FILTER)
                .title(stringSource.get(LocalizedString.SEARCH_FILTER))
                .tap(new ActionImpl<ProductSearchResultViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull ProductSearchResultViewModelImpl parentViewModel) {
                        final ProductSearchResultNavigationDelegate navigationDelegate = parentViewModel.getNavigationDelegate();
                        if (navigationDelegate != null) {
                            navigationDelegate.navigateToFilters(parentViewModel.productQueryViewData);
                        }
                    }
                })
                .isEnabled(false)
                .build();
        return filterButton;
    }

    /**
     * Disabled in flyer mode, and the tap checks isFromFlyer again, so no sort navigation happens
     * from the flyer.
     */
    private ButtonViewModelBase buildSortButton() {
        return ButtonViewModelBase.builder()
                .imageResource(PelranexImageResource.ICON_SEARCH_SORT)
                .title(stringSource.get(LocalizedString.SEARCH_SORT))
                .tap(new ActionImpl<ProductSearchResultViewModelImpl>(this) {
                    @Override
                    protected void perform(@Nonnull ProductSearchResultViewModelImpl parentViewModel) {
                        if (!parentViewModel.isFromFlyer) {
                            final ProductSearchResultNavigationDelegate navigationDelegate = parentViewModel.getNavigationDelegate();
                            if (navigationDelegate != null) {
                                navigationDelegate.navigateToSort(parentViewModel.buildSortRoute());
                            }
                        }
                    }
                })
                .isEnabled(!isFromFlyer)
                .build();
    }

    @Nonnull
    private SCRATCHRoute buildSortRoute() {
        return AppRoute.builder()
                .segment(AppRoute.SEARCH_SORT)
                .segment(productQueryViewData.getSortField().toString())
                .build();
    }

    @Override
    public void trackScreenView(@Nullable Object value) {
        analyticsController.trackScreenView(getAnalyticsScreen(), value);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return Screen.ProductList;
    }
}
