/*
 * Drives the grocery catalog root screen: it shows the root categories in a grid, with an
 * all-products entry in front, and routes taps to the navigation delegate. build checks the route,
 * sets the title and an empty grid, and sets up attach handling. On attach, a connectivity
 * subscription calls subscribeToContent whenever a new usable connection type arrives.
 * subscribeToContent asks the category controller for root categories, and handleCallbacks either
 * fills the grid or shows the error, then clears isLoading. The dataLoaded flag, set only after a
 * successful fill, is the state shared across attaches and connectivity events that prevents
 * reloading.
 */
package com.pelranex.viewmodel.catalog.root;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.CategoryController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CategoryViewData;
import com.pelranex.controller.viewdata.impl.BrowseAllCategoryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.catalog.CatalogRootCategoryNavigationDelegate;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Modèle de vue de la vue des produits à la section épicerie. Le modèle de vue
 * charge les catégories racines de la section et navigue vers la page des
 * sous-catégories lors d'un tap item du grid.
 */

public class CatalogRootCategoryViewModelImpl extends CatalogRootCategoryViewModelBase
        implements ViewModelFactory<CatalogRootCategoryViewModel, SCRATCHRoute> {

    /**
     * Supplies the localized title, the all-products label and the strings given to each
     * connectivity-aware tap action.
     */
    @Nonnull
    private final LocalizedStringSource stringSource;
    @Nonnull
    private final SCRATCHConnectivityService connectivityService;
    /**
     * Source of the root categories, and of the query data used when navigating into a category.
     */
    @Nonnull
    private final CategoryController categoryController;
    /**
     * Creates one item view model per category; populateRootCategories casts each result to
     * CatalogRootCategoryItemViewModelImpl.
     */
    @Nonnull
    private final ViewModelsFactory viewModelsFactory;
    @Nonnull
    private final AnalyticsController analyticsController;

    /**
     * The same instance that build puts in the model's grid field, kept with its concrete type so
     * that populateGrid can set its sections and cells later.
     */
    private GridViewModelBase grid;
    /**
     * Becomes true only after a successful populateGrid and is never reset in this class, so later
     * loads are skipped.
     */
    private boolean dataLoaded;

    public CatalogRootCategoryViewModelImpl(@Nonnull LocalizedStringSource stringSource,
            @Nonnull SCRATCHConnectivityService connectivityService, @Nonnull CategoryController categoryController,
            @Nonnull ViewModelsFactory viewModelsFactory, @Nonnull AnalyticsController analyticsController) {
        this.stringSource = stringSource;
        this.connectivityService = connectivityService;
        this.categoryController = categoryController;
        this.viewModelsFactory = viewModelsFactory;
        this.analyticsController = analyticsController;
        // Runs after the dependencies are stored, giving isLoading and isBlockingLoading their
        // defaults before build is called.
        applyDefaults();
    }

    @Override
    public CatalogRootCategoryViewModel build(@Nonnull SCRATCHRoute route) {
        // Rejects any route other than the grocery route before the model is touched.
        Validate.isTrue(AppRoute.GROCERY.matches(route));

        // Title and grid are set in one transaction; the grid starts empty and is filled only when
        // root categories arrive.
        startTransaction().title(stringSource.get(LocalizedString.SECTION_TITLE_CATALOG))
                .grid(buildGrid())
                .apply();

        AttachDetachHelper.setup().with(this);
        return this;
    }

    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);
        // Connectivity is subscribed on the manager handed to this attach, and that subscription
        // is what starts content loading.
        subscribeToConnectivityChange(subscriptionManager);
    }

    @Override
    public void trackScreenView(@Nullable Object route) {
        analyticsController.trackScreenView(getAnalyticsScreen(), route);
    }

    @Override
    public Screen getAnalyticsScreen() {
        // Returns the constant and ignores any value stored through setAnalyticsScreen, so
        // trackScreenView always reports this screen.
        return Screen.Grocery;
    }

    /**
     * Construit le grid GridViewModel
     * 
     * @return le grid construit
     */
    private GridViewModelBase buildGrid() {
        // Keeps the new grid in the field, so that later population targets the same instance that
        // was put in the model.
        grid = GridViewModelBase.builder().build();

        return grid;
    }

    /**
     * s’abonne au changement de connectivité réseau pour tenter de populer à
     * nouveau
     * 
     * @param subscriptionManager
     *            SCRATCHSubscriptionManager
     */
    private void subscribeToConnectivityChange(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        // NO_INTERNET is removed before distinctUntilChanged. A sequence A, NO_INTERNET, A
        // therefore reaches the callback once, because the second A equals the last value that
        // passed. A followed by a different type B triggers it twice. Each accepted type calls
        // subscribeToContent with the child subscription manager, and the view model arrives as
        // the parent argument.
        connectivityService.getConnectionTypeObservable()
                .filter(SCRATCHFilters.isNotEqualTo(SCRATCHConnectivityService.ConnectionType.NO_INTERNET))
                .distinctUntilChanged()
                .subscribe(
                        new SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent<SCRATCHConnectivityService.ConnectionType, CatalogRootCategoryViewModelImpl>(
                                subscriptionManager, this) {
                            @Override
                            protected void onEvent(SCRATCHSubscriptionManager innerSubscirptionManager,
                                    SCRATCHConnectivityService.ConnectionType event, CatalogRootCategoryViewModelImpl parent) {
                                parent.subscribeToContent(innerSubscirptionManager);
                            }
                        });
    }

    /**
     * tente de charger les données nécéssaires au peuplement de l'interface
     * utilisateur.
     * 
     * @param subscriptionManager
     */
    private void subscribeToContent(SCRATCHSubscriptionManager subscriptionManager) {
        // si les données sont déjà chargées ne pas (re)charger à
        // chaque
        // fois qu'on (re)détache la vue
        if (dataLoaded) {
            return;
        }

        // Turned on before the request; handleCallbacks turns it off whatever the outcome.
        setIsLoading(true);

        // A combine-latest over a single source: the event array carries the latest root-category
        // result, and rootCategoriesTypedValue is the handle that picks that result out of the
        // array.
        SCRATCHObservableCombineLatest.Builder observableBuilder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue rootCategoriesTypedValue = observableBuilder
                .addObservable(categoryController.getRootCategories());
        observableBuilder.build().subscribe(
                new SCRATCHObservableCallbackWithWeakParent<Object[], CatalogRootCategoryViewModelImpl>(
                        subscriptionManager, this) {
                    @Override
                    protected void onEvent(Object[] event, @Nonnull CatalogRootCategoryViewModelImpl parent) {
                        // Unchecked cast that assumes getRootCategories emits a
                        // CallbackResultViewData holding a category list.
                        CallbackResultViewData<List<CategoryViewData>> rootCategories = (CallbackResultViewData<List<CategoryViewData>>) rootCategoriesTypedValue
                                .getFromArray(event);
                        parent.handleCallbacks(rootCategories);
                    }
                });
    }

    /**
     * On success, the grid is filled. On a failure with an error, its localized message is shown,
     * and a failure without an error only ends loading. In all three cases isLoading ends false,
     * and dataLoaded stays false unless the grid was filled, so a failed load is retried the next
     * time subscribeToContent runs.
     */
    private void handleCallbacks(@Nonnull CallbackResultViewData<List<CategoryViewData>> rootCategories) {
        if (rootCategories.isSuccess()) {
            populateGrid(rootCategories.getResult());
        } else if (rootCategories.getError() != null) {
            showErrorMessage(rootCategories.getError()
                    .getLocalizedMessage());
        }

        setIsLoading(false);
    }

    /**
     * Peuple le grid de la vue avec la liste de catégories en paramètre.
     * 
     * @param rootCategories
     *            List
     */
    private void populateGrid(@Nonnull List<CategoryViewData> rootCategories) {

        // Inserts into the list it received, so that list must accept add at index 0; an
        // unmodifiable list would throw UnsupportedOperationException here.
        addBrowseAllCategoryItem(rootCategories);

        // For root categories A and B, the list becomes all-products, A, B, and both cells and the
        // single section end up holding those three item view models in that order.
        List<ComparableViewModel> cells = new ArrayList<>();
        List<GridSectionViewModel> sections = new ArrayList<>();
        populateRootCategories(rootCategories, cells, sections);

        // Both setters receive the same item view models, once grouped in the section and once as
        // the flat cell list.
        grid.setSections(sections);
        grid.setCells(cells);

        dataLoaded = true;
    }

    /**
     * Ajoute la catégorie browse all à l'index 0 de la liste de catégories
     * 
     * @param rootCategories
     *            List
     */
    private void addBrowseAllCategoryItem(@Nonnull List<CategoryViewData> rootCategories) {
        // Index 0 puts the all-products entry first in the grid; navigateToSubcategories tells it
        // apart by its BrowseAllCategoryViewData type, not by its position.
        rootCategories.add(0, new BrowseAllCategoryViewData(stringSource.get(LocalizedString.ALL_PRODUCTS), 0));
    }

    /**
     * Peuple la liste des catégories
     * 
     * @param rootCategories
     *            List
     * @param cells
     *            List
     * @param sections
     *            List
     */
    private void populateRootCategories(@Nonnull List<CategoryViewData> rootCategories,
            @Nonnull List<ComparableViewModel> cells, @Nonnull List<GridSectionViewModel> sections) {
        // Each category view data, including the all-products entry, goes through the factory and
        // gets its own tap action that captures that data.
        List<ComparableViewModel> categoriesViewModels = Stream.of(rootCategories)
                .map(new Function<CategoryViewData, ComparableViewModel>() {
                    @Override
                    public ComparableViewModel apply(CategoryViewData data) {
                        // The factory result is cast to the concrete item class to reach
                        // setTapAction; any other implementation would throw ClassCastException
                        // here.
                        CatalogRootCategoryItemViewModelImpl viewModel = (CatalogRootCategoryItemViewModelImpl) viewModelsFactory
                                .getViewModel(CatalogRootCategoryItemViewModel.class, CategoryViewData.class, data);
                        viewModel.setTapAction(getRootCategoryTapAction(data));
                        return viewModel;
                    }
                })
                .collect(Collectors.toList());
        cells.addAll(categoriesViewModels);
        // All items go into one ITEMS section, built from the same list that was added to cells.
        sections.add(GridSectionViewModelBase.builder()
                .cells(categoriesViewModels)
                .type(GridSectionViewModel.Type.ITEMS)
                .build());
    }

    /**
     * Populate le action item view model pour l'action tap item de chaque
     * categoriie
     * 
     * @param categoryViewData
     *            CategoryViewData
     * @return itemAction ItemActionImpl
     */
    private ItemActionImpl<Object, CatalogRootCategoryViewModelImpl> getRootCategoryTapAction(
            @Nonnull final CategoryViewData categoryViewData) {
        // The wrapper receives the connectivity service, the strings and the navigation delegate
        // current at creation time. Its performWithConnectivity hands the captured category data
        // and the tap event to navigateToSubcategories on the parent.
        return new ItemActionWithConnectivity<Object, CatalogRootCategoryViewModelImpl>(this, connectivityService,
                stringSource, getNavigationDelegate()) {
            @Override
            protected void performWithConnectivity(@Nonnull CatalogRootCategoryViewModelImpl parent,
                    @Nullable Object event) {
                parent.navigateToSubcategories(categoryViewData, event);
            }
        };
    }

    /**
     * Navigue vers la page des sous-catégories de la catégorie en paramètres si
     * un délégué de navigation est défini. Si l'objet view data en paramètre est
     * un browse all category view data, navigue vers la page de tous les
     * produits.
     * 
     * @param categoryViewData
     *            CategoryViewData
     * @param source
     *            Object
     */
    private void navigateToSubcategories(@Nonnull CategoryViewData categoryViewData, @Nullable Object source) {
        // The delegate is read again at tap time; when it is null, the tap does nothing.
        CatalogRootCategoryNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            // The all-products entry opens the all-products page; any other category is first
            // turned into query view data by the controller.
            if (categoryViewData instanceof BrowseAllCategoryViewData) {
                navigationDelegate.navigateToAllProducts(source);
            } else {
                navigationDelegate
                        .navigateToSubcategories(categoryController.createCategoryQueryViewData(categoryViewData),
                                source);
            }
        }
    }
}
