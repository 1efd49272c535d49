/*
 * Drives a product detail screen that shows one product with a list of other products beneath it,
 * in two grid layouts, plus an optional promotion banner. build reads the product id, title and
 * analytics origin from the route and wires all components with promotion parts hidden. Each
 * attach subscribes to the reload strategy, and each reason other than NONE starts fetchContent.
 * That reads the recommended-products feature flag once and then combines a product request with a
 * related-products or generic products request. The combined result fills both grids, the images,
 * analytics and the promotion state. productViewData and productId are shared state between these
 * steps.
 */
package com.pelranex.viewmodel.product.detail;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.image.ImageViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.PromotionController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductMadeInType;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.controller.viewdata.PromotionViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.factory.ComponentFactory;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.grid.GridViewModelBase;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.product.ProductInformation;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel;
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModelImpl;
import com.pelranex.viewmodel.product.cells.ProductCellNavigationDelegateProxy;
import com.pelranex.viewmodel.product.cells.ProductCellViewModel;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelFactory;
import com.pelranex.viewmodel.product.cells.ProductCellViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class ProductDetailViewModelImpl extends ProductDetailViewModelBase implements ViewModelFactory<ProductDetailViewModel, SCRATCHRoute> {

    /**
     * Storage key whose boolean becomes true once the user taps the view-offer button. While it is
     * absent or false, a product in promotion enables the incentive animation.
     */
    private static final String SHOW_PROMOTIONAL_BANNER_INCENTIVE_KEY = "ShakePromoBannerPreferenceKey";

    private final ProductController productController;
    private final SCRATCHConnectivityService connectivityService;
    private final ViewModelsFactory viewModelsFactory;
    private final ProductCellViewModelFactory productCellViewModelFactory;
    private final AnalyticsController analyticsController;
    private final LocalizedStringSource stringSource;
    private final ScreenReloadStrategy reloadStrategy;
    private final PromotionController promotionController;
    private final SCRATCHKeyValueStorage keyValueStorage;
    private final SCRATCHDispatchQueue dispatchQueue;
    private final ViewModelComponentFactory componentFactory;
    private final FeatureSetService featureSetService;

    /**
     * Single proxy given to every product cell, both the header cell and the related ones, so all
     * cells navigate through this view model.
     */
    private final ProductCellNavigationDelegateProxy<ProductDetailNavigationDelegate> productCellsNavigationDelegateProxy = new ProductCellNavigationDelegateProxy<>(this);

    /**
     * Both grids receive the same sections and cells. The header cell is built separately for each
     * grid, but the title and related-product cells are the same instances in both.
     */
    private final GridViewModelBase fullscreenGrid = ComponentFactory.buildGrid();
    private final GridViewModelBase splitGrid = ComponentFactory.buildGrid();
    private final ImageURIViewModelBase productImage = ComponentFactory.buildImageURI(PelranexImageResource.PLACEHOLDER_PRODUCT);
    private final PromotionalBannerViewModelBase promotionalBanner = ComponentFactory.buildPromotionalBanner();
    private final ButtonViewModelBase viewOfferButton = ComponentFactory.buildButton(PelranexImageResource.VIEW_PROMOTIONAL_BANNER);
    private final ImageViewModelBase madeInImage = ComponentFactory.buildImage();
    private final ButtonViewModelBase closeOfferButton = ComponentFactory.buildButton(PelranexImageResource.CLOSE_PROMOTIONAL_BANNER);

    /**
     * Last product that loaded successfully. It stays null until then and keeps its previous value
     * when a later load fails.
     */
    @Nullable
    private ProductViewData productViewData;
    /**
     * Set only when the route carries a non-blank screen source parameter. When it is null, the
     * product detail view is not tracked by origin.
     */
    @Nullable
    private SectionType analyticsSectionTypeOrigin;
    /**
     * Assigned in build and captured by fetchContent, so build must run before any reload triggers
     * a fetch.
     */
    private String productId;

    /**
     * Only stores dependencies. No component is configured and nothing is fetched until build and
     * a later reload.
     */
    public ProductDetailViewModelImpl(ProductController productController, SCRATCHConnectivityService connectivityService,
                                      ViewModelsFactory viewModelsFactory, ProductCellViewModelFactory productCellViewModelFactory,
                                      AnalyticsController analyticsController, LocalizedStringSource stringSource,
                                      ScreenReloadStrategy reloadStrategy, PromotionController promotionController,
                                      SCRATCHKeyValueStorage keyValueStorage, SCRATCHDispatchQueue dispatchQueue,
                                      ViewModelComponentFactory componentFactory, FeatureSetService featureSetService) {
        this.productController = productController;
        this.connectivityService = connectivityService;
        this.viewModelsFactory = viewModelsFactory;
        this.productCellViewModelFactory = productCellViewModelFactory;
        this.analyticsController = analyticsController;
        this.stringSource = stringSource;
        this.reloadStrategy = reloadStrategy;
        this.promotionController = promotionController;
        this.keyValueStorage = keyValueStorage;
        this.dispatchQueue = dispatchQueue;
        this.componentFactory = componentFactory;
        this.featureSetService = featureSetService;
    }

    @Override
    public ProductDetailViewModel build(SCRATCHRoute route) {
        // The route must match the product detail route before its path segments and parameters
        // are read.
        Validate.isTrue(AppRoute.PRODUCT_DETAIL.matches(route));

        // Takes the second path segment as the id. For segments ["product", "123"] the id is
        // "123". A route with fewer than two segments makes get(1) throw
        // IndexOutOfBoundsException.
        productId = route.getPathSegments().get(1);

        final String analyticsSectionTypeOriginValue = route.getParam("product_detail_param_screen_source");
        if (SCRATCHStringUtils.isNotBlank(analyticsSectionTypeOriginValue)) {
            // Enum valueOf needs the exact constant name and throws IllegalArgumentException for
            // any other non-blank value.
            analyticsSectionTypeOrigin = SectionType.valueOf(analyticsSectionTypeOriginValue);
        }

        // Hide every promotion related components by default
        promotionalBanner.setIsHidden(true);
        viewOfferButton.setIsHidden(true);
        viewOfferButton.setTap(new ViewOfferTapAction(this));
        closeOfferButton.setIsHidden(true);
        closeOfferButton.setTap(new CloseOfferTapAction(this));

        // The title starts as the route's product_name parameter and is replaced by the product's
        // display name after a successful load.
        startTransaction()
            .title(route.getParam("product_name"))
            .splitGrid(splitGrid)
            .fullscreenGrid(fullscreenGrid)
            .image(productImage)
            .madeInImage(madeInImage)
            .promotionalBanner(promotionalBanner)
            .viewOfferButton(viewOfferButton)
            .closeOfferButton(closeOfferButton)
            .apply();

        // Runs after every component has been applied to the view model, just before it is
        // returned.
        AttachDetachHelper.setup().with(this);
        return this;
    }

    /**
     * Content is never fetched here directly. The first load happens only when the reload strategy
     * emits a reason other than NONE.
     */
    @Override
    public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super.onAttach(subscriptionManager);
        subscribeToReloadStrategy(subscriptionManager);
    }

    /**
     * Subscribes to the reload strategy and fetches the content again whenever a screen refresh is mandated.
     *
     * @param subscriptionManager The subscription manager for this screen.
     */
    private void subscribeToReloadStrategy(SCRATCHSubscriptionManager subscriptionManager) {
        // Emissions are moved onto the dispatch queue before filtering. The consumer receives a
        // child subscription manager, and fetchContent uses it for all of its own subscriptions.
        reloadStrategy.shouldReload()
                .observeOn(dispatchQueue)
                .filter(SCRATCHFilters.isNotEqualTo(ReloadReason.NONE))
                .subscribeWithChildSubscriptionManager(subscriptionManager, this, new ShouldReloadScreenConsumer());
    }

    /**
     * Loading is set to true here and cleared only in handleCallbacks. If the combined result
     * never arrives, loading stays true.
     */
    private void fetchContent(SCRATCHSubscriptionManager subscriptionManager) {
        setIsLoading(true);
        // first() means the flag is read once per fetch. A later change of the flag affects only
        // the next reload.
        featureSetService.getFeatureAvailabilityObservable(ConfigurableFeature.PRODUCT_DETAILS_RECOMMENDED_PRODUCTS)
                .first()
                .subscribeWithChildSubscriptionManager(
                        subscriptionManager,
                        this,
                        new RecommendedProductsFeatureEnabledConsumer(productId, productController)
                );
    }

    /**
     * The products result comes first and the single product second, matching the order used by
     * ProductDetailAndProductsConsumer. Each result is handled on its own, so one can fail while
     * the other fills the screen. When a result has neither success nor an error, that part is
     * left as it is, but loading is still cleared.
     */
    private void handleCallbacks(@Nonnull CallbackResultViewData<ProductsViewData> productsResult,
                                 @Nonnull CallbackResultViewData<ProductViewData> productResult,
                                 boolean areRecommendedProductsEnabled) {

        if (productResult.isSuccess()) {
            // Only a successful product result marks data as received. A failed product or a
            // related-products success alone does not.
            reloadStrategy.setReceivedDataState();
            productViewData = productResult.getResult();
            setTitle(productViewData.getDisplayName());
            populateImage(productViewData);
            populateMadeInImage(productViewData);
            // Promotions and analytics run on every successful load, so each reload fetches
            // promotions again and tracks another screen view.
            fetchPromotions(productViewData);
            trackProductDetailView(productViewData);
        } else if (productResult.getError() != null) {
            showErrorMessage(productResult.getError().getLocalizedMessage());
        }

        if (productsResult.isSuccess() && productsResult.getResult() != null) {
            // Passes the field rather than the current result. If no product load has succeeded
            // yet, the field is null and the grids get only the related-products title and items.
            populateGrid(productViewData, productsResult.getResult(), areRecommendedProductsEnabled);
        } else if (productsResult.getError() != null) {
            showErrorMessage(productsResult.getError().getLocalizedMessage());
        }

        setIsLoading(false);
    }

    private void populateImage(ProductViewData productData) {
        productImage.setImageURI(productData.getLargeImageUrl());
    }

    /**
     * A null made-in type leaves the image as it was, which is empty on first load or the previous
     * product's flag after a reload.
     */
    private void populateMadeInImage(ProductViewData productData) {
        final ProductMadeInType madeInType = productData.getMadeInType();
        if (madeInType != null) {
            madeInImage.setImageResource(madeInType.getImageResource());
        }
    }

    /**
     * Builds fresh lists and replaces the sections and cells of both grids, so repeated reloads do
     * not accumulate cells. Split gets its header first, then fullscreen, and both then get the
     * shared related sections appended.
     */
    private void populateGrid(@Nullable ProductViewData productViewData,
                              @Nonnull ProductsViewData productsViewData,
                              boolean areRecommendedProductsEnabled) {

        List<ComparableViewModel> fullscreenCells = new ArrayList<>();
        List<ComparableViewModel> splitCells = new ArrayList<>();
        List<GridSectionViewModel> fullscreenSections = new ArrayList<>();
        List<GridSectionViewModel> splitSections = new ArrayList<>();

        if (productViewData != null) {
            // The literal true and false fill the fourth parameter for the split and fullscreen
            // grids, whatever the feature flag says.
            populateMainProducts(productViewData, splitCells, splitSections, true);
            populateMainProducts(productViewData, fullscreenCells, fullscreenSections, false);
        }
        populateRelatedProducts(productsViewData, fullscreenCells, fullscreenSections, splitCells, splitSections, areRecommendedProductsEnabled);

        fullscreenGrid.setSections(fullscreenSections);
        fullscreenGrid.setCells(fullscreenCells);
        splitGrid.setSections(splitSections);
        splitGrid.setCells(splitCells);
    }

    /**
     * Builds one header cell for the main product and appends it both to the flat cell list and as
     * a one-cell HEADER section. It is called twice per population. The second call, for the
     * fullscreen grid, replaces the image tap action set by the first.
     */
    private void populateMainProducts(@Nonnull ProductViewData productViewData,
                                      List<ComparableViewModel> cells,
                                      List<GridSectionViewModel> sections,
                                      boolean areRecommendedProductsEnabled) {

        final PriceValidityViewData priceValidityViewData = productController.getPriceValidityViewData();
        // The last argument takes this method's boolean parameter, which the caller sets per grid.
        final ProductInformation productInformation = new ProductInformation(productViewData, priceValidityViewData, false, true, areRecommendedProductsEnabled);
        ProductCellViewModelImpl productCell = productCellViewModelFactory.buildProductCell(productInformation, SectionType.ProductDetailsRelatedProducts);

        LabelViewModel priceValidityPeriod = productCell.getPriceValidityPeriod();
        // When the cell has a price validity label, it is swapped for a new label that carries
        // only the same text. A cell without one keeps null.
        if (priceValidityPeriod != null) {
            priceValidityPeriod = LabelViewModelBase.builder()
                .text(priceValidityPeriod.getText())
                .build();
            productCell.setPriceValidityPeriod(priceValidityPeriod);
        }

        productCell.setNavigationDelegate(productCellsNavigationDelegateProxy);

        // The same action serves both the cell tap and the screen's image tap, and both open the
        // image zoom for this product.
        final ItemActionImpl<Object, ProductDetailViewModelImpl> tapAction = getDetailProductCellTapAction(productViewData);
        productCell.setTapAction(tapAction);
        setDidTapImage(tapAction);

        // The header cell reports ProductDetail as its shopping list source, while related cells
        // report ProductList.
        productCell.setShoppingListCreationSource(ShoppingListCreationSource.ProductDetail);

        // Wraps the product cell in a detail cell view model from the factory. The cast assumes
        // the factory returns the implementation class.
        final DetailProductCellViewModelImpl detailsCell = (DetailProductCellViewModelImpl) viewModelsFactory.getViewModel(DetailProductCellViewModel.class,
                ProductCellViewModel.class,
                productCell);

        // The same list instance is added to the flat cells and used as the section's cells.
        List<ComparableViewModel> productCells;
        productCells = new ArrayList<>();
        productCells.add(detailsCell);
        cells.addAll(productCells);

        sections.add(GridSectionViewModelBase.builder()
                .cells(productCells)
                .type(GridSectionViewModel.Type.HEADER)
                .build());
    }

    /**
     * Appends a SECTION_TITLE section and an ITEMS section to both grids, using the same title
     * cell, title section, product cells and items section objects in each. An empty product list
     * still yields the title and an empty ITEMS section.
     */
    private void populateRelatedProducts(@Nonnull ProductsViewData productsViewData,
                                         List<ComparableViewModel> fullscreenCells,
                                         List<GridSectionViewModel> fullscreenSections,
                                         List<ComparableViewModel> splitCells,
                                         List<GridSectionViewModel> splitSections,
                                         boolean areRecommendedProductsEnabled) {

        // The title and subtitle use the recommended strings when the feature is enabled and the
        // fallback strings otherwise. No see-more link is offered.
        final GridSectionCellViewModel.Context titleContext = new GridSectionCellViewModel.Context()
                .withoutSeeMore()
                .withTitle(areRecommendedProductsEnabled ? stringSource.get(LocalizedString.PRODUCT_DETAIL_RELATED_PRODUCTS_HEADER)
                        : stringSource.get(LocalizedString.PRODUCT_DETAIL_RELATED_PRODUCTS_HEADER_FALLBACK))
                .withSubtitle(areRecommendedProductsEnabled ? stringSource.get(LocalizedString.PRODUCT_DETAIL_RELATED_PRODUCTS_SUBTITLE)
                        : stringSource.get(LocalizedString.PRODUCT_DETAIL_RELATED_PRODUCTS_SUBTITLE_FALLBACK));
        final GridSectionCellViewModelImpl titleCell = (GridSectionCellViewModelImpl) componentFactory.create(GridSectionCellViewModel.class, titleContext);

        fullscreenCells.add(titleCell);
        splitCells.add(titleCell);

        GridSectionViewModelBase titleSection = GridSectionViewModelBase.builder()
                .cells(Collections.singletonList(titleCell))
                .type(GridSectionViewModel.Type.SECTION_TITLE)
                .build();

        splitSections.add(titleSection);
        fullscreenSections.add(titleSection);

        List<ProductCellViewModelImpl> allRelatedProductsCells = Stream.of(productsViewData.getProducts())
                .map(productViewData -> {
                    // Price validity is read from the controller again for each product, both for
                    // the cell data and for its tap action.
                    final ProductInformation productInformation = new ProductInformation(productViewData, productController.getPriceValidityViewData());
                    ProductCellViewModelImpl productCell = productCellViewModelFactory.buildProductCell(productInformation, SectionType.ProductDetailsRelatedProducts);
                    // Tapping a related product opens that product's detail screen through the
                    // connectivity-aware action.
                    productCell.setTapAction(getProductDetailsTapAction(productViewData, productController.getPriceValidityViewData()));
                    productCell.setNavigationDelegate(productCellsNavigationDelegateProxy);
                    productCell.setShoppingListCreationSource(ShoppingListCreationSource.ProductList);
                    return productCell;
                }).toList();
        fullscreenCells.addAll(allRelatedProductsCells);
        splitCells.addAll(allRelatedProductsCells);

        GridSectionViewModelBase gridSection = GridSectionViewModelBase.builder()
                .cells(allRelatedProductsCells)
                .type(GridSectionViewModel.Type.ITEMS)
                .build();
        splitSections.add(gridSection);
        fullscreenSections.add(gridSection);
    }

    /**
     * Subscribes on this view model's own subscription manager, not the reload child manager. The
     * callback forwards each non-null result to handlePromotionCallback.
     */
    private void fetchPromotions(@Nonnull final ProductViewData productData) {
        promotionController.fetchPromotions(productData)
                .subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<CallbackResultViewData<PromotionViewData>, ProductDetailViewModelImpl>(subscriptionManager(), this) {
                    @Override
                    protected void onNonNullEvent(@Nonnull CallbackResultViewData<PromotionViewData> callbackResult, @Nonnull ProductDetailViewModelImpl viewModel) {
                        viewModel.handlePromotionCallback(callbackResult);
                    }
                });
    }

    /**
     * A successful result for a product that is not in promotion changes nothing, so the promotion
     * components keep their current visibility. On failure the error's message is shown.
     */
    private void handlePromotionCallback(@Nonnull CallbackResultViewData<PromotionViewData> callbackResult) {
        if (callbackResult.isSuccess()) {
            final PromotionViewData promotionViewData = callbackResult.getResult();
            if (promotionViewData.isInPromotion()) {
                viewOfferButton.setIsHidden(false);
                promotionalBanner.setIsHidden(false);
                closeOfferButton.setIsHidden(false);

                // The cast assumes the banner's label is a LabelViewModelBase so its text can be
                // set.
                final LabelViewModelBase promotionLabelViewModel = (LabelViewModelBase) promotionalBanner.getPromotionalTextLabel();
                promotionLabelViewModel.setText(promotionViewData.getPromotionSummary());

                // The stored flag defaults to false, so the animation is enabled until the
                // view-offer tap stores true.
                setIsIncentiveAnimationEnabled(!keyValueStorage.getBoolean(SHOW_PROMOTIONAL_BANNER_INCENTIVE_KEY, false));
            }
        } else {
            showErrorMessage(callbackResult.getError().getLocalizedMessage());
        }
    }

    /**
     * The price validity is captured when the cell is built and passed unchanged on navigation.
     * The delegate given to the action is the one present at build time.
     */
    private ItemActionImpl<Object, ProductDetailViewModelImpl> getProductDetailsTapAction(@Nonnull final ProductViewData productViewData, @Nonnull final PriceValidityViewData priceValidityViewData) {
        return new ItemActionWithConnectivity<Object, ProductDetailViewModelImpl>(this, connectivityService, stringSource, getNavigationDelegate()) {
            @Override
            protected void performWithConnectivity(@Nonnull final ProductDetailViewModelImpl viewModel, @Nullable final Object context) {
                viewModel.navigateToProductDetails(productViewData, priceValidityViewData, context);
            }
        };
    }

    /**
     * The delegate is read again at tap time. Without one, the click is neither tracked nor
     * navigated. With one, the click is tracked before navigation.
     */
    private void navigateToProductDetails(@Nonnull final ProductViewData productViewData, @Nonnull final PriceValidityViewData priceValidityViewData, @Nullable final Object context) {
        final ProductDetailNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            analyticsController.trackProductClickBySectionType(productViewData, SectionType.ProductDetailsRelatedProducts);
            navigationDelegate.navigateToProductDetails(productViewData, priceValidityViewData, SectionType.ProductDetailsRelatedProducts, context);
        }
    }

    /**
     * Builds the action for the header cell and the image tap, capturing the product data present
     * when the grid was populated.
     */
    private ItemActionImpl<Object, ProductDetailViewModelImpl> getDetailProductCellTapAction(@Nonnull final ProductViewData productViewData) {
        return new ItemActionWithConnectivity<Object, ProductDetailViewModelImpl>(this, connectivityService, stringSource, getNavigationDelegate()) {
            @Override
            protected void performWithConnectivity(@Nonnull final ProductDetailViewModelImpl viewModel, @Nullable final Object context) {
                viewModel.navigateToProductImageZoomIn(productViewData, context);
            }
        };
    }

    /**
     * Does nothing when no navigation delegate is set at tap time.
     */
    private void navigateToProductImageZoomIn(@Nonnull final ProductViewData productViewData, @Nullable final Object context) {
        final ProductDetailNavigationDelegate navigationDelegate = getNavigationDelegate();
        if (navigationDelegate != null) {
            navigationDelegate.navigateToImageZoomIn(productViewData, context);
        }
    }

    @Override
    public void trackScreenView(@Nullable final Object context) {
        analyticsController.trackScreenView(getAnalyticsScreen(), context);
    }

    /**
     * The origin event is sent only when the route supplied a source. The screen view with the
     * display name is sent on every successful product load.
     */
    private void trackProductDetailView(@Nonnull final ProductViewData productViewData) {
        if (analyticsSectionTypeOrigin != null) {
            analyticsController.trackProductDetailView(productViewData, analyticsSectionTypeOrigin);
        }
        analyticsController.trackScreenView(getAnalyticsScreen(), productViewData.getDisplayName());
    }

    @Override
    public Screen getAnalyticsScreen() {
        return Screen.ProductDetail;
    }

    @Override
    public void setIsImageHidden(final boolean isImageHidden) {
        productImage.setIsHidden(isImageHidden);
    }

    /**
     * Ignores the reload reason value. Each non-NONE emission that passes the filter triggers one
     * full fetch.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class ShouldReloadScreenConsumer implements SCRATCHConsumer3<ReloadReason, SCRATCHSubscriptionManager, ProductDetailViewModelImpl> {
        @Override
        public void accept(ReloadReason reloadReason, SCRATCHSubscriptionManager subscriptionManager, ProductDetailViewModelImpl viewModel) {
            viewModel.fetchContent(subscriptionManager);
        }
    }

    /**
     * Selects the second request from the feature flag. True asks for products related to this id.
     * False runs the controller's default product query, which does not depend on the product.
     * Both requests and the combination are subscribed under the child subscription manager
     * received here.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class RecommendedProductsFeatureEnabledConsumer implements SCRATCHConsumer3<Boolean, SCRATCHSubscriptionManager, ProductDetailViewModelImpl> {

        /**
         * A copy of the view model's product id taken when fetchContent ran.
         */
        private final String productId;
        private final ProductController productController;

        RecommendedProductsFeatureEnabledConsumer(String productId, ProductController productController) {
            this.productId = productId;
            this.productController = productController;
        }

        @Override
        public void accept(Boolean areRecommendedProductsEnabled,
                           SCRATCHSubscriptionManager subscriptionManager,
                           ProductDetailViewModelImpl contextObject) {

            final SCRATCHObservable<CallbackResultViewData<ProductViewData>> productObservable = productController.getProductByProductId(
                    productId,
                    productController.getPriceValidityViewData()
            );

            final SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productsObservable;
            if (areRecommendedProductsEnabled) {
                productsObservable = productController.getRelatedProductsForProductByProductId(
                        productId,
                        productController.getPriceValidityViewData()
                );
            } else {
                productsObservable = productController.getProducts(productController.createProductQueryViewData());
            }

            // The combined observable holds the latest value of each appended observable. The
            // consumer keeps both observables so it can read each value back by its source.
            SCRATCHObservableCombineLatest.builder()
                    .append(productObservable)
                    .append(productsObservable)
                    .buildEx()
                    .subscribe(
                            subscriptionManager,
                            contextObject,
                            new ProductDetailAndProductsConsumer(productsObservable, productObservable, areRecommendedProductsEnabled)
                    );
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class CloseOfferTapAction extends ActionImpl<ProductDetailViewModelImpl> {

        CloseOfferTapAction(ProductDetailViewModelImpl context) {
            super(context);
        }

        @Override
        protected void perform(ProductDetailViewModelImpl viewModel) {
            if (viewModel.getNavigationDelegate() != null) {
                viewModel.getNavigationDelegate().closePromotionalBanner();
            }
        }

    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ViewOfferTapAction extends ActionImpl<ProductDetailViewModelImpl> {

        ViewOfferTapAction(ProductDetailViewModelImpl context) {
            super(context);
        }

        @Override
        protected void perform(ProductDetailViewModelImpl viewModel) {
            if (viewModel.getNavigationDelegate() != null) {
                viewModel.getNavigationDelegate().openPromotionalBanner();
            }
            viewModel.setIsIncentiveAnimationEnabled(false);
            // Writes through the outer class's private field, which a static nested class may
            // access.
            viewModel.keyValueStorage.putBoolean(SHOW_PROMOTIONAL_BANNER_INCENTIVE_KEY, true);
        }
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ProductDetailAndProductsConsumer implements SCRATCHConsumer2<SCRATCHObservableCombineLatest.LatestValues, ProductDetailViewModelImpl> {

        /**
         * The observable instances act as lookup keys for their latest values, so these must be
         * the same objects that were appended to the combination.
         */
        private final SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productsObservable;
        private final SCRATCHObservable<CallbackResultViewData<ProductViewData>> productDetailObservable;
        /**
         * Carried through so the grid titles match the request chosen by the feature flag.
         */
        private final boolean areRecommendedProductsEnabled;

        ProductDetailAndProductsConsumer(SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productsObservable,
                                         SCRATCHObservable<CallbackResultViewData<ProductViewData>> productDetailObservable,
                                         boolean areRecommendedProductsEnabled) {
            this.productsObservable = productsObservable;
            this.productDetailObservable = productDetailObservable;
            this.areRecommendedProductsEnabled = areRecommendedProductsEnabled;
        }

        @Override
        public void accept(SCRATCHObservableCombineLatest.LatestValues valueStore, ProductDetailViewModelImpl contextObject) {
            // Each from call returns the latest result of the matching observable.
            contextObject.handleCallbacks(valueStore.from(productsObservable), valueStore.from(productDetailObservable),
                    areRecommendedProductsEnabled);
        }
    }
}
