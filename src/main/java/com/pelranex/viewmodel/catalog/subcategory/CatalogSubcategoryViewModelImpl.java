/*
 * Builds the catalog subcategory screen for one category query. build() stores the query, sets the
 * title, an empty item list and an empty grid, and registers attach and detach handling. On attach
 * it watches connectivity, and whenever the connection type settles on a value other than
 * NO_INTERNET it asks the category controller for subcategories, unless a load has already
 * succeeded. A successful result fills the icon header, one item per subcategory (headed by a
 * browse-all entry when a query is set), and two grid sections; an error shows its message. A tap
 * on an item navigates to products or to deeper subcategories through the navigation delegate.
 */
package com.pelranex.viewmodel.catalog.subcategory;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.ToIntFunction;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.CategoryController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CategoriesViewData;
import com.pelranex.controller.viewdata.CategoryQueryViewData;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.controller.viewdata.impl.BrowseAllCategoryViewData;
import com.pelranex.controller.viewdata.impl.CategoryViewDataImpl;
import com.pelranex.controller.viewdata.impl.SubCategoryViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.catalog.CatalogSubcategoryNavigationDelegate;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModel;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * As a ViewModelFactory, build() configures this same instance and returns it, so each instance
 * serves one query.
 */
public class CatalogSubcategoryViewModelImpl extends CatalogSubcategoryViewModelBase implements ViewModelFactory<CatalogSubcategoryViewModel, CategoryQueryViewData> {
    @Nullable
    private CategoryQueryViewData categoryQueryViewData;
    @Nonnull
    private final LocalizedStringSource stringSource;
    @Nonnull
    private final SCRATCHConnectivityService connectivityService;
    @Nonnull
    private final CategoryController categoryController;
    @Nonnull
    private final ViewModelsFactory viewModelsFactory;
    @Nonnull
    private final AnalyticsController analyticsController;

    /**
     * Kept as the concrete type so populateGrid can set sections on the same grid object that
     * build() stored in the grid field.
     */
    private GridViewModelBase grid;

    /**
     * Becomes true only after a successful result is laid out. A failed load leaves it false, so a
     * later connection change retries the request.
     */
    private boolean dataLoaded;

    public CatalogSubcategoryViewModelImpl(@Nonnull LocalizedStringSource stringSource, @Nonnull SCRATCHConnectivityService connectivityService, @Nonnull CategoryController categoryController, @Nonnull ViewModelsFactory viewModelsFactory,
                                           @Nonnull AnalyticsController analyticsController) {
        this.stringSource = stringSource;
        this.connectivityService = connectivityService;
        this.categoryController = categoryController;
        this.viewModelsFactory = viewModelsFactory;
        this.analyticsController = analyticsController;

        // Runs in the constructor so isLoading and isBlockingLoading hold values before build() or
        // any attach.
        applyDefaults();
    }

    @Override
    public CatalogSubcategoryViewModel build(@Nonnull final CategoryQueryViewData categoryQueryViewData) {
        this.categoryQueryViewData = categoryQueryViewData;

        // Items start as an empty list and the grid starts with no sections; both are filled only
        // after the subcategories arrive.
        startTransaction()
                .title(stringSource.get(LocalizedString.SECTION_TITLE_CATALOG))
                .items(new ArrayList<CatalogSubcategoryItemViewModel>())
                .grid(buildGrid())
                .apply();

        AttachDetachHelper.setup().with(this);

        return this;
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager childSubscriptionManager) {
        // The connectivity subscription is tied to childSubscriptionManager, so its lifetime
        // follows that manager rather than the view model.
        super.onAttach(childSubscriptionManager);
        subscribeToConnectivityChange(categoryQueryViewData, childSubscriptionManager);
    }

    @Override
    public void trackScreenView(@Nullable Object responder) {
        analyticsController.trackScreenView(getAnalyticsScreen(), responder);
    }

    @Override
    public Screen getAnalyticsScreen() {
        return Screen.ProductList;
    }

    private GridViewModel buildGrid() {
        this.grid = GridViewModelBase.builder()
                .build();
        return grid;
    }

    private void subscribeToConnectivityChange(@Nullable final CategoryQueryViewData categoryQueryViewData, @Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        // The filter runs before distinctUntilChanged, so a drop to NO_INTERNET does not reset the
        // distinct check. For example, WIFI, NO_INTERNET, WIFI produces one event, while WIFI
        // followed by a different connection type produces two; each event tries a load.
        connectivityService.getConnectionTypeObservable().filter(SCRATCHFilters.isNotEqualTo(SCRATCHConnectivityService.ConnectionType.NO_INTERNET)).distinctUntilChanged()
                .subscribe(new SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent<SCRATCHConnectivityService.ConnectionType, CatalogSubcategoryViewModelImpl>(subscriptionManager, this) {
                    @Override
                    protected void onEvent(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConnectivityService.ConnectionType event, CatalogSubcategoryViewModelImpl instance) {
                        instance.subscribeToContent(subscriptionManager, categoryQueryViewData);
                    }
                });
    }

    private void subscribeToContent(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nullable final CategoryQueryViewData categoryQueryViewData) {
        // Stops repeat loads after a success, but it does not stop two requests that are both in
        // flight when the connection type changes twice before the first result arrives.
        if (dataLoaded) {
            // if data already loaded don't load it again!
            return;
        }

        // Set before the request starts; handleCallbacks clears it on both success and failure.
        setIsLoading(true);

        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        // The combine-latest builder holds only this one source. The TypedValue later picks its
        // typed result out of the combined Object[] event.
        final SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<CategoriesViewData>> subcategoriesTypedValue = builder
                .addObservable(categoryController.getSubCategories(categoryQueryViewData));

        builder.build().subscribe(new SCRATCHObservableCallbackWithWeakParent<Object[], CatalogSubcategoryViewModelImpl>(subscriptionManager, this) {
            @Override
            protected void onEvent(Object[] event, @Nonnull CatalogSubcategoryViewModelImpl instance) {
                instance.handleCallbacks(subcategoriesTypedValue.getFromArray(event));
            }
        });
    }

    private void handleCallbacks(@Nonnull CallbackResultViewData<CategoriesViewData> subcategoriesCallback) {
        // On a failure whose error is null, no message is shown and only the loading flag is
        // cleared.
        if (subcategoriesCallback.isSuccess()) {
            setupViewModels(subcategoriesCallback.getResult());
        } else {
            if (subcategoriesCallback.getError() != null) {
                showErrorMessage(subcategoriesCallback.getError().getLocalizedMessage());
            }
        }
        setIsLoading(false);
    }

    /**
     * The order matters: populateGrid reads getHeader() and getItems(), so the header and items
     * must be set first. dataLoaded is set last, and only when the three steps finish without
     * throwing.
     */
    private void setupViewModels(@Nonnull CategoriesViewData result) {
        setupIconHeader();
        populateSubcategories(result);
        populateGrid();

        dataLoaded = true;
    }

    private void setupIconHeader() {
        // Dereferences categoryQueryViewData, so this requires build() to have run with a query.
        setHeader(viewModelsFactory.getViewModel(CatalogSubcategoryIconViewModel.class, CategoryViewData.class, categoryQueryViewData.getCategoryViewData()));
    }

    private void populateSubcategories(@Nonnull CategoriesViewData result) {
        // Inserts into the list that result.getCategories() returned, at index 0, before the
        // stream below reads that same list. For example, 3 subcategories become 4 items, with
        // browse-all first.
        addBrowseAllProducts(result.getCategories());

        setItems(Stream.of(result.getCategories())
                .map(new Function<CategoryViewData, CatalogSubcategoryItemViewModel>() {
                    @Override
                    public CatalogSubcategoryItemViewModel apply(final CategoryViewData t) {
                        // The cast assumes the factory returns
                        // CatalogSubcategoryItemViewModelImpl; that class is needed to attach the
                        // tap action.
                        CatalogSubcategoryItemViewModelImpl viewModel = (CatalogSubcategoryItemViewModelImpl) viewModelsFactory.getViewModel(CatalogSubcategoryItemViewModel.class, CategoryViewData.class, t);
                        viewModel.setTapAction(getSubcategoryTapAction(t));
                        return viewModel;
                    }
                })
                .collect(Collectors.toList()));
    }

    private void populateGrid() {

        // The header section holds the single header cell. The item section gets a copy of the
        // items list, so later changes to the items field do not alter the grid.
        GridSectionViewModelBase headerSection = GridSectionViewModelBase.builder().cells(Collections.singletonList(getHeader())).type(GridSectionViewModel.Type.HEADER).build();
        GridSectionViewModelBase itemSection = GridSectionViewModelBase.builder().cells(new ArrayList<>(getItems())).type(GridSectionViewModel.Type.ITEMS).build();

        grid.setSections(Stream.of(headerSection, itemSection).collect(Collectors.<GridSectionViewModel>toList()));
    }

    private void addBrowseAllProducts(List<CategoryViewData> result) {
        if (categoryQueryViewData != null) {
            // The product count is computed from the list before browse-all is inserted, so the
            // new entry is not counted in its own total.
            result.add(0, new BrowseAllCategoryViewData(stringSource.get(LocalizedString.ALL_PRODUCTS), getParentCategoryViewDataProductCount(result), categoryQueryViewData.getCategoryViewData()));
        }
    }

    private ItemActionImpl<Object, CatalogSubcategoryViewModelImpl> getSubcategoryTapAction(@Nonnull final CategoryViewData categoryViewData) {
        return new ItemActionWithConnectivity<Object, CatalogSubcategoryViewModelImpl>(this, connectivityService, stringSource, getNavigationDelegate()) {
            @Override
            protected void performWithConnectivity(@Nonnull CatalogSubcategoryViewModelImpl instance, @Nullable Object responder) {
                // Either we have a BrowseAllCategoryViewData because we are at the SubCategory level
                // or else we have a SubCategory cell displayed because we are at the Category level
                instance.navigateToSubcategoryOrProducts(categoryViewData, responder);
            }
        };
    }

    /**
     * With no navigation delegate, a tap does nothing.
     */
    private void navigateToSubcategoryOrProducts(@Nonnull CategoryViewData categoryViewData, @Nullable Object responder) {
        CatalogSubcategoryNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            if (categoryViewData instanceof BrowseAllCategoryViewData) {
                // Browse-all opens the product list of the parent category it was built from, not
                // a category of its own.
                navigationDelegate.navigateToProducts(((BrowseAllCategoryViewData) categoryViewData).getParentCategoryViewData(), responder);
            } else {
                CategoryQueryViewData categoryQueryViewData = categoryController.createCategoryQueryViewData(categoryViewData);

                // Picks the route by depth: a category with two or more parent hierarchy names
                // opens its products, and one with fewer opens another subcategory screen for the
                // new query.
                if (SCRATCHCollectionUtils.nullSafe(categoryQueryViewData.getCategoryViewData().getParentHierarchicalInternalNames()).size() >= 2) {
                    navigationDelegate.navigateToProducts(categoryQueryViewData.getCategoryViewData(), responder);
                } else {
                    navigationDelegate.navigateToSubcategories(categoryQueryViewData, responder);
                }
            }
        }
    }

    /*
        BrowseAll subcategories should have the sum of its productCount
        All other subcategories will have their own productCount
        Both edge case will work the same way with getProductCount
     */
    private int getParentCategoryViewDataProductCount(List<CategoryViewData> categories) {
        // Takes the count from the query's own category, not from the browse-all entry. For
        // example, if the query holds a CategoryViewDataImpl with children counting 5, 3 and 2,
        // the total is 10. A SubCategoryViewDataImpl returns its own count, and any other type
        // returns 0.
        CategoryViewData categoryViewData = categoryQueryViewData.getCategoryViewData();
        if (categoryViewData instanceof SubCategoryViewDataImpl) {
            return categoryViewData.getProductCount();
        } else if (categoryViewData instanceof CategoryViewDataImpl) {
            return Stream.of(categories).mapToInt(new ToIntFunction<CategoryViewData>() {
                @Override
                public int applyAsInt(CategoryViewData value) {
                    return value.getProductCount();
                }
            }).sum();
        }
        return 0;
    }
}
