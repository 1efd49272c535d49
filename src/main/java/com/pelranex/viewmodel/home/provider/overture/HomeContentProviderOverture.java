/*
 * Builds the home screen's grid sections from three reactive sources: carousel pages, a product
 * list and weekly recipes. refreshContent reads the featured-products flag once.
 * HomeFeaturedProductsEnabledConsumer then combines and debounces the three sources, and
 * HomeContentConsumer passes each combined snapshot to handleContentCallbacks. That method
 * rebuilds the whole section list in a fixed order and publishes it on sectionsObservable as
 * pending, error or success. Product cells share the proxy held in
 * productCellsNavigationDelegateProxy, and carouselContent is the hook subclasses override to
 * change the carousel pages.
 */
package com.pelranex.viewmodel.home.provider.overture;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CarouselViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.actions.ActionWithConnectivity;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.carousel.CarouselViewModel;
import com.pelranex.viewmodel.components.carousel.CarouselViewModelImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.home.HomeNavigationDelegate;
import com.pelranex.viewmodel.home.cells.COVID19BannerViewModel;
import com.pelranex.viewmodel.home.cells.COVID19BannerViewModelBase;
import com.pelranex.viewmodel.home.provider.BaseHomeContentProvider;
import com.pelranex.viewmodel.product.ProductInformation;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class HomeContentProviderOverture extends BaseHomeContentProvider {

    /**
     * Cap on the weekly recipes shown, passed to populateWeeklyRecipesSection on every rebuild.
     */
    private static final int MAXIMUM_NUMBER_OF_RECIPES = 6;
    /**
     * Identifiers of the two sections added by populateProductsSection: the title row and the
     * product grid.
     */
    private static final String PRODUCTS_HEADER_SECTION_IDENTIFIER = "ProductsHeader";
    private static final String PRODUCTS_SECTION_IDENTIFIER = "Products";

    private final RecipeController recipeController;
    private final ProductController productController;
    protected final LocalizedStringSource stringSource;
    protected final ViewModelComponentFactory componentFactory;
    private final SCRATCHConnectivityService connectivityService;
    protected final AnalyticsController analyticsController;
    private final ProductCellViewModelFactory productCellViewModelFactory;
    protected final FeatureSetService featureSetService;

    /**
     * Starts out wrapping a null view model, so cells built before
     * setProductCellNavigationDelegateProxy still get a non-null proxy object.
     */
    private ProductCellNavigationDelegateProxy<HomeNavigationDelegate> productCellsNavigationDelegateProxy = new ProductCellNavigationDelegateProxy<>(null);

    /**
     * Keeps its own references to dependencies that are also handed to the base class; the
     * protected ones are read by subclasses, such as the carousel override that uses
     * componentFactory and featureSetService.
     */
    public HomeContentProviderOverture(RecipeController recipeController, ProductController productController, ScreenReloadStrategy screenReloadStrategy, LocalizedStringSource stringSource, ViewModelComponentFactory componentFactory, SCRATCHConnectivityService connectivityService, AnalyticsController analyticsController, ProductCellViewModelFactory productCellViewModelFactory, FeatureSetService featureSetService) {
        super(screenReloadStrategy, stringSource, componentFactory, analyticsController, connectivityService);
        this.recipeController = recipeController;
        this.productController = productController;
        this.stringSource = stringSource;
        this.componentFactory = componentFactory;
        this.connectivityService = connectivityService;
        this.analyticsController = analyticsController;
        this.productCellViewModelFactory = productCellViewModelFactory;
        this.featureSetService = featureSetService;
    }

    /**
     * The flag decides both the product source and the header strings, so it is read before any
     * content subscription exists. The consumer receives a child manager of the given one and
     * registers the combined content subscription under it.
     */
    @Override
    protected void refreshContent(SCRATCHSubscriptionManager scratchSubscriptionManager) {
        // only the first value is needed
        featureSetService.getFeatureAvailabilityObservable(ConfigurableFeature.HOME_FEATURED_PRODUCTS)
                .first()
                .subscribeWithChildSubscriptionManager(scratchSubscriptionManager, this, new HomeContentProviderOverture.HomeFeaturedProductsEnabledConsumer(recipeController, productController));
    }

    /**
     * Replaces the proxy instead of updating it, so cells built earlier keep the previous proxy
     * until the next rebuild creates new cells.
     */
    @Override
    public void setProductCellNavigationDelegateProxy(@Nullable ScreenNavigationViewModel<HomeNavigationDelegate> navigationViewModel) {
        //noinspection unchecked
        this.productCellsNavigationDelegateProxy = new ProductCellNavigationDelegateProxy<>(navigationViewModel);
    }

    /**
     * Always asks for the search bar; the observable carries only the value true.
     */
    @Override
    public SCRATCHObservable<Boolean> shouldDisplayProductSearchBar() {
        return SCRATCHObservables.just(true);
    }

    /**
     * Maps each carousel result to page view models with the COVID banner always first, then one
     * page per carousel entry built with its position. For example, three entries give four pages,
     * with the entries built at indices 0, 1 and 2; a null result list yields only the banner.
     */
    protected SCRATCHObservable<SCRATCHStateData<List<ViewModel>>> carouselContent() {
        return recipeController.getCarouselRecipes()
                .map(new SCRATCHFunctionWithWeakParent<CallbackResultViewData<List<CarouselViewData>>, SCRATCHStateData<List<ViewModel>>, HomeContentProviderOverture>(HomeContentProviderOverture.this) {
                    @Override
                    protected SCRATCHStateData<List<ViewModel>> apply(CallbackResultViewData<List<CarouselViewData>> callbackResultViewData, @Nonnull HomeContentProviderOverture parent) {
                        List<ViewModel> pages = Stream.concat(Stream.of(buildCOVIDBanner()),
                                Stream.of(SCRATCHCollectionUtils.nullSafe(callbackResultViewData.getResult()))
                                        .mapIndexed((index, value) -> parent.buildCarouselContent(value, index)))
                                .toList();
                        // An error keeps the built pages next to the error, while loading drops
                        // them and reports pending with no data.
                        if (callbackResultViewData.hasErrors()) {
                            return SCRATCHStateData.createWithError(new SCRATCHError(callbackResultViewData.getError().getCode(), callbackResultViewData.getError().getLocalizedMessage()), pages);
                        } else if (callbackResultViewData.isLoading()) {
                            return SCRATCHStateData.createPending();
                        } else {
                            return SCRATCHStateData.createSuccess(pages);
                        }
                    }

                    @Override
                    protected SCRATCHStateData<List<ViewModel>> defaultValue() {
                        return SCRATCHStateData.createSuccess(Collections.emptyList());
                    }
                });
    }

    /**
     * Rebuilds every section from the latest snapshot of all three sources and publishes one
     * state. It reports pending if any source is still loading, otherwise the first error found in
     * carousel, products, weekly-recipes order, otherwise success. The partial section list also
     * goes out with pending and error states.
     */
    private void handleContentCallbacks(SCRATCHStateData<List<ViewModel>> carouselCallBack, CallbackResultViewData<ProductsViewData> productsCallback, CallbackResultViewData<List<RecipeSummaryViewData>> weeklyRecipeCallback, boolean areFeaturedProductsEnabled) {
        ArrayList<GridSectionViewModel> sectionList = new ArrayList<>();

        populateCarouselSection(carouselCallBack, sectionList);

        populateProductsSection(productsCallback, areFeaturedProductsEnabled, sectionList);

        populateWeeklyRecipesSection(weeklyRecipeCallback, sectionList, MAXIMUM_NUMBER_OF_RECIPES);

        // Pending takes priority over errors: a products error while recipes are still loading is
        // reported as pending.
        if (carouselCallBack.isPending() || productsCallback.isLoading() || weeklyRecipeCallback.isLoading()) {
            sectionsObservable.notifyEvent(SCRATCHStateData.createPending(sectionList));
        } else if (carouselCallBack.hasErrors()) {
            // Only the message of the first carousel error reaches notifyError.
            notifyError(carouselCallBack.getErrors().get(0).getMessage(), sectionList);
        } else if (productsCallback.getError() != null) {
            notifyError(productsCallback.getError().getLocalizedMessage(), sectionList);
        } else if (weeklyRecipeCallback.getError() != null) {
            notifyError(weeklyRecipeCallback.getError().getLocalizedMessage(), sectionList);
        } else {
            sectionsObservable.notifyEvent(SCRATCHStateData.createSuccess(sectionList));
            // Data is marked as received only when all three sources have succeeded.
            setDataReceived();
        }
    }

    /**
     * The carousel header section is added on every rebuild; while the carousel is pending its
     * data is null, so the section holds an empty carousel.
     */
    private void populateCarouselSection(SCRATCHStateData<List<ViewModel>> carouselCallBack, List<GridSectionViewModel> sectionList) {
        List<ViewModel> carouselData = SCRATCHCollectionUtils.nullSafe(carouselCallBack.getData());
        // Impressions are tracked on the same null-safe list that becomes the carousel pages.
        trackCarouselRecipeViewModelImpressionsIfNeeded(carouselData);
        CarouselViewModel carouselViewModel = buildCarousel(SCRATCHCollectionUtils.nullSafe(carouselData));
        sectionList.add(GridSectionViewModelBase.builder()
                .identifier("Carousel")
                .cells(Collections.singletonList(carouselViewModel))
                .type(GridSectionViewModel.Type.HEADER)
                .build());
    }

    @Nonnull
    private ViewModel buildCOVIDBanner() {
        // The cast relies on the factory returning the base implementation, which provides the tap
        // action setter used next.
        COVID19BannerViewModelBase cell = (COVID19BannerViewModelBase) componentFactory.create(COVID19BannerViewModel.class);
        cell.setTapAction(buildCOVID19BannerTapAction());
        return cell;
    }

    @Nonnull
    private CarouselViewModel buildCarousel(List<ViewModel> carouselData) {
        return CarouselViewModelImpl.builder()
                .pages(carouselData)
                .build();
    }

    /**
     * Adds a header section and an item section, or nothing at all while products are loading,
     * which leaves both out of the pending list.
     */
    private void populateProductsSection(CallbackResultViewData<ProductsViewData> productsCallback, boolean areFeaturedProductsEnabled, List<GridSectionViewModel> sectionList) {
        if (productsCallback.isLoading()) {
            return;
        }

        GridSectionCellViewModel.Context context = new GridSectionCellViewModel.Context()
                .withSeeMore(getProductsSeeMoreButtonTapAction())
                .withTitle(areFeaturedProductsEnabled ? stringSource.get(LocalizedString.HOME_PRODUCT_SECTION_TITLE) : stringSource.get(LocalizedString.HOME_PRODUCT_SECTION_TITLE_FALLBACK))
                .withSubtitle(areFeaturedProductsEnabled ? stringSource.get(LocalizedString.HOME_PRODUCT_SECTION_SUBTITLE) : stringSource.get(LocalizedString.HOME_PRODUCT_SECTION_SUBTITLE_FALLBACK));

        GridSectionCellViewModelImpl productsHeaderViewModel = (GridSectionCellViewModelImpl) componentFactory.create(GridSectionCellViewModel.class, context);


        sectionList.add(GridSectionViewModelBase.builder()
                .identifier(PRODUCTS_HEADER_SECTION_IDENTIFIER)
                .cells(Collections.singletonList(productsHeaderViewModel))
                .type(GridSectionViewModel.Type.SECTION_TITLE)
                .build());

        List<ViewModel> productViewModels;
        // A missing result or an empty product list, including after an error, becomes a single
        // error cell, so the Products section is never empty.
        if (productsCallback.getResult() == null || SCRATCHCollectionUtils.isNullOrEmpty(productsCallback.getResult().getProducts())) {
            productViewModels = Collections.singletonList(getErrorCellViewModel(stringSource.get(LocalizedString.HOME_SCREENS_CANNOT_LOAD_FEATURED_PRODUCTS)));
        } else {
            productViewModels = Stream.of(productsCallback.getResult().getProducts())
                    .<ViewModel>map(product -> {
                        // Price validity is read from the controller at build time and captured by
                        // both the cell and its tap action.
                        ProductInformation productInformation = new ProductInformation(product, productController.getPriceValidityViewData());
                        ProductCellViewModelImpl productCell = productCellViewModelFactory.buildProductCell(productInformation, SectionType.Homepage);
                        productCell.setTapAction(getProductDetailsTapAction(product, productController.getPriceValidityViewData()));
                        // The cell gets whichever proxy is held right now; a later call to
                        // setProductCellNavigationDelegateProxy does not reach this cell.
                        productCell.setNavigationDelegate(productCellsNavigationDelegateProxy);
                        return productCell;
                    })
                    .limit(12)
                    .toList();
        }

        sectionList.add(GridSectionViewModelBase.builder()
                .identifier(PRODUCTS_SECTION_IDENTIFIER)
                .cells(productViewModels)
                .type(GridSectionViewModel.Type.ITEMS)
                .build());
    }

    /**
     * The action gets the connectivity service, strings and home navigation proxy, and navigates
     * to the product list from performWithConnectivity.
     */
    private ActionImpl<HomeContentProviderOverture> getProductsSeeMoreButtonTapAction() {
        return new ActionWithConnectivity<HomeContentProviderOverture>(this, connectivityService, stringSource, homeNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(@Nonnull HomeContentProviderOverture parent) {
                parent.navigateProductList();
            }
        };
    }

    /**
     * Each action captures its own product and price validity, so a tap opens the details the cell
     * was built for.
     */
    private ItemActionImpl<Object, HomeContentProviderOverture> getProductDetailsTapAction(ProductViewData product, PriceValidityViewData priceValidity) {
        return new ItemActionWithConnectivity<Object, HomeContentProviderOverture>(this, connectivityService, stringSource, homeNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(@Nonnull HomeContentProviderOverture parent, @Nullable Object item) {
                parent.navigateToProductDetails(product, priceValidity, item);
            }
        };
    }

    @Nonnull
    private ItemActionImpl<Object, HomeContentProviderOverture> buildCOVID19BannerTapAction() {
        // Unlike the product actions, this one has no connectivity wrapper; it opens the URL held
        // in the localized strings.
        return new ItemActionImpl<Object, HomeContentProviderOverture>(this) {
            @Override
            protected void perform(@Nonnull HomeContentProviderOverture overture, Object item) {
                overture.homeNavigationDelegateProxy.navigateToUrl(overture.stringSource.get(LocalizedString.COVID_19_BANNER_PDF_URL));
            }
        };
    }

    private void navigateProductList() {
        homeNavigationDelegateProxy.navigateToProductList();
    }

    private void navigateToProductDetails(ProductViewData product, PriceValidityViewData priceValidity, @Nullable Object item) {
        // The click is tracked before navigation starts.
        analyticsController.trackProductClickBySectionType(product, SectionType.Homepage);
        homeNavigationDelegateProxy.navigateToProductDetails(product, priceValidity, SectionType.Homepage, item);
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class HomeFeaturedProductsEnabledConsumer implements SCRATCHConsumer3<Boolean, SCRATCHSubscriptionManager, HomeContentProviderOverture> {
        private final RecipeController recipeController;
        private final ProductController productController;

        HomeFeaturedProductsEnabledConsumer(RecipeController recipeController, ProductController productController) {
            this.recipeController = recipeController;
            this.productController = productController;
        }

        @Override
        public void accept(Boolean areFeaturedProductsEnabled, SCRATCHSubscriptionManager subscriptionManager, HomeContentProviderOverture homeContentProviderOverture) {
            SCRATCHObservable<SCRATCHStateData<List<ViewModel>>> carouselViewModels = homeContentProviderOverture.carouselContent();
            // Uses featured products when the flag is on, and otherwise a general product query
            // built by the controller.
            SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productContent = areFeaturedProductsEnabled ?
                    productController.getFeaturedProducts() :
                    productController.getProducts(productController.createProductQueryViewData());

            SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> weeklyRecipeContent = recipeController.getWeeklyRecipes();

            SCRATCHObservableCombineLatest.builder()
                    .append(carouselViewModels)
                    .append(productContent)
                    .append(weeklyRecipeContent)
                    .buildEx()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribe(subscriptionManager, homeContentProviderOverture, new HomeContentConsumer(carouselViewModels, productContent, weeklyRecipeContent, areFeaturedProductsEnabled));
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class HomeContentConsumer implements SCRATCHConsumer2<SCRATCHObservableCombineLatest.LatestValues, HomeContentProviderOverture> {
        private final SCRATCHObservable<SCRATCHStateData<List<ViewModel>>> carouselContentObservable;
        private final SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productContentObservable;
        private final SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> weeklyRecipesObservable;
        private final boolean areFeaturedProductsEnabled;

        HomeContentConsumer(SCRATCHObservable<SCRATCHStateData<List<ViewModel>>> carouselContentObservable, SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productContentObservable, SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> weeklyRecipesObservable, boolean areFeaturedProductsEnabled) {
            this.carouselContentObservable = carouselContentObservable;
            this.productContentObservable = productContentObservable;
            this.weeklyRecipesObservable = weeklyRecipesObservable;
            this.areFeaturedProductsEnabled = areFeaturedProductsEnabled;
        }

        @Override
        public void accept(SCRATCHObservableCombineLatest.LatestValues latestValues, HomeContentProviderOverture homeContentProviderOverture) {
            homeContentProviderOverture.handleContentCallbacks(latestValues.from(this.carouselContentObservable), latestValues.from(this.productContentObservable), latestValues.from(this.weeklyRecipesObservable), this.areFeaturedProductsEnabled);
        }
    }
}
