/*
 * Builds the flyer screen's grid layout as an observable stream of state data, each carrying a
 * layout. cellsLayout reads the recommended-products feature flag once and switches to a combined
 * stream of flyers, products and the current validity period. That stream is debounced by 500 ms
 * and each value is turned into a layout by createLayout. doPopulate fills shared lists in a fixed
 * order: first the flyer header section (or an empty-flyers section), then an optional
 * personalized title and product section. Tap actions on the header's see-more button and on
 * product cells call back into this provider, which forwards them to the navigation delegate held
 * in navigationDelegateRef.
 */
package com.pelranex.viewmodel.flyer.impl;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.event.SCRATCHFunctionWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.controller.FlyerController;
import com.pelranex.controller.ProductController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.actions.ActionWithConnectivity;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.flyer.FlyerViewModelCellsProvider;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerDisplayStrategy;
import com.pelranex.viewmodel.flyer.PersonalizedFlyerNavigationDelegate;
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModel;
import com.pelranex.viewmodel.flyer.cells.EmptyFlyersCellViewModelBase;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCell;
import com.pelranex.viewmodel.flyer.cells.PersonalizedFlyerHeaderCellBase;
import com.pelranex.viewmodel.product.ProductInformation;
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
public class FlyerViewModelCellsProviderOverture extends FlyerViewModelCellsProviderBase {

        /**
         * Only the first four dependencies are also handed to the base class; all eleven are kept
         * in this class's own fields for use by the layout-building methods.
         */
        public FlyerViewModelCellsProviderOverture(final AnalyticsController analyticsController,
                final LocalizedStringSource stringSource,
                final SCRATCHConnectivityService connectivityService,
                final PersonalizedFlyerDisplayStrategy flyerDisplayStrategy,
                final ViewModelsFactory viewModelsFactory,
                final ProductCellViewModelFactory productCellViewModelFactory,
                final ProductController productController,
                final FlyerController flyerController,
                final ValidityPeriodService validityPeriodService,
                final ViewModelComponentFactory componentFactory,
                final FeatureSetService featureSetService) {
            super(analyticsController, stringSource, connectivityService, viewModelsFactory);
            this.analyticsController = analyticsController;
            this.stringSource = stringSource;
            this.connectivityService = connectivityService;
            this.flyerDisplayStrategy = flyerDisplayStrategy;
            this.viewModelsFactory = viewModelsFactory;
            this.productCellViewModelFactory = productCellViewModelFactory;
            this.productController = productController;
            this.flyerController = flyerController;
            this.validityPeriodService = validityPeriodService;
            this.componentFactory = componentFactory;
            this.featureSetService = featureSetService;
        }

        private final AnalyticsController analyticsController;
        private final LocalizedStringSource stringSource;
        private final SCRATCHConnectivityService connectivityService;
        private final PersonalizedFlyerDisplayStrategy flyerDisplayStrategy;
        private final ViewModelsFactory viewModelsFactory;
        private final ProductCellViewModelFactory productCellViewModelFactory;
        private final ProductController productController;
        private final FlyerController flyerController;
        private final ValidityPeriodService validityPeriodService;
        private final ViewModelComponentFactory componentFactory;
        private final FeatureSetService featureSetService;

        @Override
        public SCRATCHObservable<SCRATCHStateData<FlyerViewModelLayout>> cellsLayout() {
            // first() keeps only the flag's first value, so the product source chosen below stays
            // fixed for this subscription even if the feature is toggled later; switchMap then
            // swaps the flag for the layout stream built by
            // FlyerPersonalizedProductsEnabledFunction.
            return featureSetService.getFeatureAvailabilityObservable(ConfigurableFeature.FLYER_RECOMMENDED_PRODUCTS)
                .first()
                .switchMap(new FlyerPersonalizedProductsEnabledFunction(flyerController, validityPeriodService, productController, this));
        }

        /**
         * Folds the three latest inputs into one state and always attaches a freshly built layout,
         * so pending and error states still carry whatever content is available.
         */
        private SCRATCHStateData<FlyerViewModelLayout> createLayout(final SCRATCHStateData<List<FlyerViewData>> flyersState,
                    final CallbackResultViewData<ProductsViewData> productsResult,
                    final ValidityPeriod currentValidityPeriod,
                    final boolean arePersonalizedProductsEnabled) {
            // getResult may be null while products are loading or after an error, in which case
            // doPopulate adds no personalized sections.
            final FlyerViewModelLayout layout = doPopulate(SCRATCHCollectionUtils.nullSafe(flyersState.getData()), 
                                                         currentValidityPeriod, 
                                                         productsResult.getResult(), 
                                                         arePersonalizedProductsEnabled);

            // Pending wins over errors: if flyers arrived with errors while products are still
            // loading, the result is pending with the partial layout. Flyer errors are then
            // checked before the product error, so only the flyer errors are reported when both
            // failed.
            if (flyersState.isPending() || productsResult.isLoading()) {
                return SCRATCHStateData.createPending(layout);
            } else if (flyersState.hasErrors()) {
                return SCRATCHStateData.createWithErrors(flyersState.getErrors(), layout);
            } else if (productsResult.getError() != null) {
                // The product callback's error is turned into a SCRATCHError that keeps its code
                // and localized message.
                return SCRATCHStateData.createWithError(new SCRATCHError(productsResult.getError().getCode(), productsResult.getError().getLocalizedMessage()), layout);
            } else {
                return SCRATCHStateData.createSuccess(layout);
            }
        }

        /**
         * Header sections are added before personalized ones, so they come first in both
         * viewModels and comparables. The personalized lists receive only the personalized
         * sections and cells, while the full lists receive everything.
         */
        private FlyerViewModelLayout doPopulate(final List<FlyerViewData> flyers, final ValidityPeriod currentValidityPeriod, final ProductsViewData productsViewData, final boolean arePersonalizedProductsEnabled) {
            final List<ComparableViewModel> comparables = new ArrayList<>();
            final List<ComparableViewModel> personalizedFlyerComparables = new ArrayList<>();
            final List<GridSectionViewModel> viewModels = new ArrayList<>();
            final List<GridSectionViewModel> personalizedFlyerViewModels = new ArrayList<>();

            final ViewModel splitContentSection = populateHeaderAndReturnSplitContent(flyers, currentValidityPeriod, comparables, viewModels);
            populatePersonalizedFlyer(productsViewData, comparables, personalizedFlyerComparables, viewModels, personalizedFlyerViewModels, arePersonalizedProductsEnabled);

            return new FlyerViewModelLayoutImpl(viewModels, comparables, personalizedFlyerViewModels, personalizedFlyerComparables, splitContentSection);
        }

        /**
         * Maps the feature flag value to the layout stream. Being static, it captures the three
         * controllers directly and gets the provider only as the parent argument of apply.
         */
        @FieldsAndParametersAreNonnullByDefault
        private static class FlyerPersonalizedProductsEnabledFunction extends SCRATCHFunctionWithWeakParent<Boolean, SCRATCHObservable<SCRATCHStateData<FlyerViewModelLayout>>, FlyerViewModelCellsProviderOverture> {
             private final FlyerController flyerController;
             private final ValidityPeriodService validityPeriodService;
             private final ProductController productController;

             FlyerPersonalizedProductsEnabledFunction(final FlyerController flyerController,
                final ValidityPeriodService validityPeriodService,
                final ProductController productController,
                final FlyerViewModelCellsProviderOverture parent) {
                 super(parent);
                 this.flyerController = flyerController;
                 this.validityPeriodService = validityPeriodService;
                 this.productController = productController;
             }

             @Override
             protected SCRATCHObservable<SCRATCHStateData<FlyerViewModelLayout>> apply(final Boolean arePersonalizedProductsEnabled, final FlyerViewModelCellsProviderOverture parent) {
                final SCRATCHObservable<SCRATCHStateData<List<FlyerViewData>>> flyersObservable = flyerController.getFlyers();
                final SCRATCHObservable<ValidityPeriod> currentValidityPeriodObservable = validityPeriodService.getValidityPeriodObservable();
                final SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productCallbackResultObservable;
                // With the flag on, products come from the personalized flyer query; otherwise the
                // general product query is used with the same query data, and the section titles
                // switch to fallback strings.
                if (arePersonalizedProductsEnabled) {
                    productCallbackResultObservable = productController.getPersonalizedFlyer(productController.createProductQueryViewData());
                } else {
                    productCallbackResultObservable = productController.getProducts(productController.createProductQueryViewData());
                }

                // The same three observable instances are passed to the mapper so it can look
                // their latest values up; debounce collapses bursts, e.g. flyers and products
                // arriving 200 ms apart yield a single layout 500 ms after the last one.
                return SCRATCHObservableCombineLatest.builder()
                        .append(flyersObservable)
                        .append(productCallbackResultObservable)
                        .append(currentValidityPeriodObservable)
                        .buildEx()
                        .debounce(SCRATCHDuration.ofMillis(500))
                        .map(new MapCombineToCellLayoutFunction(flyersObservable, productCallbackResultObservable, currentValidityPeriodObservable,
                                arePersonalizedProductsEnabled, parent));
             }

             @Override
             protected SCRATCHObservable<SCRATCHStateData<FlyerViewModelLayout>> defaultValue() {
                 return SCRATCHObservables.just(SCRATCHStateData.<FlyerViewModelLayout> createWithError(new SCRATCHError(0, ""), null));
             }

             @FieldsAndParametersAreNonnullByDefault
             private static class MapCombineToCellLayoutFunction extends SCRATCHFunctionWithWeakParent<SCRATCHObservableCombineLatest.LatestValues, SCRATCHStateData<FlyerViewModelLayout>, FlyerViewModelCellsProviderOverture> {
                        private final SCRATCHObservable<SCRATCHStateData<List<FlyerViewData>>> flyersObservable;
                        private final SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productsObservable;
                        private final SCRATCHObservable<ValidityPeriod> currentValidityPeriodObservable;
                        private final boolean arePersonalizedProductsEnabled;

                        MapCombineToCellLayoutFunction(final SCRATCHObservable<SCRATCHStateData<List<FlyerViewData>>> flyersObservable,
                            final SCRATCHObservable<CallbackResultViewData<ProductsViewData>> productsObservable,
                            final SCRATCHObservable<ValidityPeriod> currentValidityPeriodObservable,
                            final boolean arePersonalizedProductsEnabled,
                            final FlyerViewModelCellsProviderOverture parent) {
                        super(parent);
                        this.flyersObservable = flyersObservable;
                        this.productsObservable = productsObservable;
                        this.currentValidityPeriodObservable = currentValidityPeriodObservable;
                        this.arePersonalizedProductsEnabled = arePersonalizedProductsEnabled;
                        }

                        @Override
                        protected SCRATCHStateData<FlyerViewModelLayout> apply(final SCRATCHObservableCombineLatest.LatestValues latestValues, final FlyerViewModelCellsProviderOverture parent) {
                        // LatestValues is keyed by the source observables, so these must be the
                        // exact instances appended to the combine builder; apply passes the same
                        // references to both.
                        final SCRATCHStateData<List<FlyerViewData>> flyersState = latestValues.from(flyersObservable);
                        final CallbackResultViewData<ProductsViewData> productsResult = latestValues.from(productsObservable);
                        final ValidityPeriod currentValidityPeriod = latestValues.from(currentValidityPeriodObservable);

                        return parent.createLayout(flyersState, productsResult, currentValidityPeriod, arePersonalizedProductsEnabled);
                        }

                        @Override
                        protected SCRATCHStateData<FlyerViewModelLayout> defaultValue() {
                            // Fallback result is a pending state with no layout.
                            return SCRATCHStateData.createPending();
                        }
             }
        }

       /**
        * A null product list adds nothing, leaving the layout with no personalized part. Otherwise
        * two sections are appended to both the full and personalized lists: a SECTION_TITLE
        * section with a see-more action, then an ITEMS section with one cell per product.
        */
       private void populatePersonalizedFlyer(@Nullable final ProductsViewData productsViewData, final List<ComparableViewModel> comparables, final List<ComparableViewModel> personalizedFlyerComparables, final List<GridSectionViewModel> viewModels, final List<GridSectionViewModel> personalizedFlyerViewModels, final boolean arePersonalizedProductsEnabled) {
           if (productsViewData == null) {
            return;
           }

           final GridSectionCellViewModel.Context context = new GridSectionCellViewModel.Context()
           .withSeeMore(getPersonalizedFlyerSeeMoreButtonTapAction())
           .withTitle(arePersonalizedProductsEnabled ? stringSource.get(LocalizedString.PERSONALIZED_FLYER_HEADER) : stringSource.get(LocalizedString.PERSONALIZED_FLYER_HEADER_FALLBACK))
           .withSubtitle(arePersonalizedProductsEnabled ? stringSource.get(LocalizedString.PERSONALIZED_FLYER_SUBTITLE) : stringSource.get(LocalizedString.PERSONALIZED_FLYER_SUBTITLE_FALLBACK));

           // The cast requires the component factory to return a GridSectionCellViewModelImpl for
           // this class and context; any other type throws ClassCastException here.
           final GridSectionCellViewModelImpl gridSectionCellViewModel = (GridSectionCellViewModelImpl)componentFactory.create(GridSectionCellViewModel.class, context);
           comparables.add(gridSectionCellViewModel);
           personalizedFlyerComparables.add(gridSectionCellViewModel);

           final GridSectionViewModelBase personalizedFlyerSectionViewModel = GridSectionViewModelBase.builder()
                .cells(Collections.singletonList(gridSectionCellViewModel))
                .type(GridSectionViewModel.Type.SECTION_TITLE)
                .build();
           viewModels.add(personalizedFlyerSectionViewModel);
           personalizedFlyerViewModels.add(personalizedFlyerSectionViewModel);

           // Each product gets a cell built with the controller's current price validity, a tap
           // action that opens its details, and navigationProxy as its navigation delegate. An
           // empty product list still produces the title section followed by an ITEMS section with
           // no cells.
           final List<ProductCellViewModelImpl> productCellViewModels = Stream.of(productsViewData.getProducts()).map(product -> {
            final ProductInformation information = new ProductInformation(product, productController.getPriceValidityViewData());
            final ProductCellViewModelImpl productCellViewModel = productCellViewModelFactory.buildProductCell(information, SectionType.PersonalizedFlyer);
            productCellViewModel.setTapAction(getProductDetailsTapAction(product, productController.getPriceValidityViewData()));
            productCellViewModel.setNavigationDelegate(navigationProxy);
            return productCellViewModel;
           }).toList();
           comparables.addAll(productCellViewModels);
           personalizedFlyerComparables.addAll(productCellViewModels);

           final GridSectionViewModelBase personalizedFlyerProductListSectionViewModel = GridSectionViewModelBase.builder()
                .cells(productCellViewModels)
                .type(GridSectionViewModel.Type.ITEMS)
                .build();

           viewModels.add(personalizedFlyerProductListSectionViewModel);
           personalizedFlyerViewModels.add(personalizedFlyerProductListSectionViewModel);
        }

        /**
         * The returned action is built with this provider, the connectivity service, the string
         * source and navigationProxy. When it runs, it receives the provider and the tapped item's
         * id and forwards both, with the captured product and price validity, to
         * navigateToProductDetails.
         */
        private ItemActionImpl<Object, FlyerViewModelCellsProviderOverture> getProductDetailsTapAction(@Nonnull final ProductViewData productViewData, @Nonnull final PriceValidityViewData priceValidityViewData) {
            return new ItemActionWithConnectivity<Object, FlyerViewModelCellsProviderOverture>(this, connectivityService, stringSource, navigationProxy) {
                @Override
                protected void performWithConnectivity(@Nonnull final FlyerViewModelCellsProviderOverture object, @Nullable final Object id) {
                    object.navigateToProductDetails(productViewData, priceValidityViewData, id);
                }
            };
        }

        /**
         * If no navigation delegate is set, the see-more tap does nothing.
         */
        private void navigateToPersonalizedFlyerList() {
            final PersonalizedFlyerNavigationDelegate navigationDelegate = navigationDelegateRef.get();
            if (navigationDelegate != null) {
                navigationDelegate.navigateToPersonalizedFlyerList();
            }
        }

        private void navigateToProductDetails(final ProductViewData productViewData, final PriceValidityViewData priceValidityViewData, @Nullable final Object id) {
            // The click is tracked only when a delegate exists, and it is tracked before
            // navigation; without a delegate the tap is neither tracked nor navigated.
            final PersonalizedFlyerNavigationDelegate navigationDelegate = navigationDelegateRef.get();
            if (navigationDelegate != null) {
                analyticsController.trackProductClickBySectionType(productViewData, SectionType.PersonalizedFlyer);
                navigationDelegate.navigateToProductDetails(productViewData, priceValidityViewData, SectionType.PersonalizedFlyer, id);
            }        
        }

       /**
        * The display strategy chooses one flyer from the list for the current validity period.
        * Only the chosen cell is returned as the split content, and only the full lists are filled
        * here. With no flyer, the displayed flyer is cleared and an empty-flyers cell takes the
        * header's place.
        */
       private ViewModel populateHeaderAndReturnSplitContent(final List<FlyerViewData> flyers, final ValidityPeriod currentValidityPeriod, final List<ComparableViewModel> comparables, final List<GridSectionViewModel> viewModels) {
           final FlyerViewData deal = flyerDisplayStrategy.getFlyerToDisplay(flyers, currentValidityPeriod);

           if (deal == null) {
                setDisplayedFlyer(null);

                final EmptyFlyersCellViewModelBase emptyFlyersCellViewModel = (EmptyFlyersCellViewModelBase)viewModelsFactory.getViewModel(EmptyFlyersCellViewModel.class, new Object());
                comparables.add(emptyFlyersCellViewModel);
                final GridSectionViewModelBase emptyFlyersSectionViewModel = GridSectionViewModelBase.builder()
                        .cells(Collections.singletonList(emptyFlyersCellViewModel))
                        .type(GridSectionViewModel.Type.ITEMS)
                        .build();
                viewModels.add(emptyFlyersSectionViewModel);
                return emptyFlyersCellViewModel;
            } else {
                setDisplayedFlyer(deal);

                // The more button appears only when there is more than one flyer, e.g. three
                // flyers show it and a single flyer hides it.
                final PersonalizedFlyerHeaderCell.Context context = new PersonalizedFlyerHeaderCell.Context()
                        .withFlyer(deal)
                        .withMoreButtonVisible(flyers.size() > 1);
                final PersonalizedFlyerHeaderCellBase personalizedFlyerHeaderCellBase = (PersonalizedFlyerHeaderCellBase)viewModelsFactory.getViewModel(PersonalizedFlyerHeaderCell.class, PersonalizedFlyerHeaderCell.Context.class, context);
                personalizedFlyerHeaderCellBase.setTapAction(getFlyerTapAction(deal));
                personalizedFlyerHeaderCellBase.setNavigationDelegate(flyerNavigationProxy);
                comparables.add(personalizedFlyerHeaderCellBase);
                final GridSectionViewModelBase splitContentSectionViewModel = GridSectionViewModelBase.builder()
                    .cells(Collections.singletonList(personalizedFlyerHeaderCellBase))
                    .type(GridSectionViewModel.Type.ITEMS)
                    .build();
                viewModels.add(splitContentSectionViewModel);
                return personalizedFlyerHeaderCellBase;
            }
        }

        /**
         * Builds the see-more action with this provider, the connectivity service, the string
         * source and navigationProxy; when it runs it calls navigateToPersonalizedFlyerList on the
         * provider it receives.
         */
        private ActionImpl<FlyerViewModelCellsProviderOverture> getPersonalizedFlyerSeeMoreButtonTapAction() {
            return new ActionWithConnectivity<FlyerViewModelCellsProviderOverture>(this, connectivityService, stringSource, navigationProxy) {
                @Override
                protected void performWithConnectivity(@Nonnull final FlyerViewModelCellsProviderOverture object) {
                    object.navigateToPersonalizedFlyerList();
                }
            };
        }
}
