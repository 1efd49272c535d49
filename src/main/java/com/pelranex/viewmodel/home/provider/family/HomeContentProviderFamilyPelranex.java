/*
 * Rebuilds the home screen's grid sections whenever any of four inputs changes: whether the user
 * has an air miles number, the featured carousel content, the weekly recipes, and whether the
 * banner should show. These inputs are merged with combine-latest and debounced by 500 ms, and
 * each burst yields one call to handleContentCallbacks. That call builds a fresh section list in a
 * fixed order: carousel, banner, offers, recipes. It then publishes the list on the inherited
 * sectionsObservable as pending, error or success, depending on the carousel and recipe results.
 * Subclasses decide only whether the banner is shown.
 */
package com.pelranex.viewmodel.home.provider.family;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.FeaturedContentController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.UserController;
import com.pelranex.controller.deeplinking.DeepLinkingController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CarouselViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.routes.AppRoute;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.actions.ActionWithConnectivity;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.carousel.CarouselViewModel;
import com.pelranex.viewmodel.components.carousel.CarouselViewModelImpl;
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModel;
import com.pelranex.viewmodel.components.myoffer.AirMilesInputCellViewModelImpl;
import com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModel;
import com.pelranex.viewmodel.components.myoffer.FeaturedOfferCellViewModelImpl;
import com.pelranex.viewmodel.home.HomeNavigationDelegate;
import com.pelranex.viewmodel.home.cells.VoilaBannerViewModel;
import com.pelranex.viewmodel.home.cells.VoilaBannerViewModelImpl;
import com.pelranex.viewmodel.home.provider.BaseHomeContentProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Abstract home content provider for one app family. Concrete subclasses supply the
 * banner-visibility observable, and everything else is assembled here.
 */
@FieldsAndParametersAreNonnullByDefault
public abstract class HomeContentProviderFamilyPelranex extends BaseHomeContentProvider {

    /**
     * Section identifiers. The carousel identifier is used for both the carousel and its error
     * fallback, so either one occupies the same section slot.
     */
    private static final String AIRMILES_INPUT_SECTION_IDENTIFIER = "AirMilesInput";
    private static final String FEATURED_OFFER_SECTION_IDENTIFIER = "FeaturedOffer";
    private static final String VOILA_BANNER_SECTION_IDENTIFIER = "VoilaBanner";
    private static final String CAROUSEL_SECTION_IDENTIFIER = "Carousel";
    /**
     * Passed as the last argument to the inherited populateWeeklyRecipesSection on every rebuild.
     */
    private static final int MAXIMUM_NUMBER_OF_RECIPES = 1;

    private final FeaturedContentController featuredContentController;
    private final UserController userController;
    private final RecipeController recipeController;
    private final ScreenReloadStrategy screenReloadStrategy;
    private final ViewModelComponentFactory componentFactory;
    private final SCRATCHConnectivityService connectivityService;
    private final LocalizedStringSource stringSource;
    private final DeepLinkingController deepLinkingController;

    public HomeContentProviderFamilyPelranex(
            FeaturedContentController featuredContentController, UserController userController,
            RecipeController recipeController, ScreenReloadStrategy screenReloadStrategy,
            ViewModelComponentFactory componentFactory, SCRATCHConnectivityService connectivityService,
            LocalizedStringSource stringSource, AnalyticsController analyticsController,
            DeepLinkingController deepLinkingController) {
        // The base class receives five of the dependencies, yet several are also kept in fields
        // below because the private builders here use them directly.
        super(screenReloadStrategy, stringSource, componentFactory, analyticsController, connectivityService);
        this.featuredContentController = featuredContentController;
        this.userController = userController;
        this.recipeController = recipeController;
        this.screenReloadStrategy = screenReloadStrategy;
        this.componentFactory = componentFactory;
        this.connectivityService = connectivityService;
        this.stringSource = stringSource;
        this.deepLinkingController = deepLinkingController;
    }

    @Override
    protected void refreshContent(SCRATCHSubscriptionManager subscriptionManager) {
        // Each TypedValue returned by addObservable is a typed index into the Object[] that the
        // combined observable emits. HomeContentConsumer needs these exact handles, and they must
        // come from this same builder.
        final SCRATCHObservableCombineLatest.Builder observablesBuilder = new SCRATCHObservableCombineLatest.Builder();
        final SCRATCHObservableCombineLatest.TypedValue<Boolean> hasAirMilesTypedValue =
                observablesBuilder.addObservable(userController.hasAirMilesNumber());
        final SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<List<CarouselViewData>>> featuredContentTypedValue =
                observablesBuilder.addObservable(featuredContentController.getFeaturedContent());
        final SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<List<RecipeSummaryViewData>>> recipesTypedValue =
                observablesBuilder.addObservable(recipeController.getWeeklyRecipes());
        final SCRATCHObservableCombineLatest.TypedValue<Boolean> shouldDisplayVoilaBannerTypedValue =
                observablesBuilder.addObservable(shouldDisplayVoilaBanner());
        // The debounce collapses emissions that arrive within 500 ms of each other into one
        // rebuild from the latest values. For example, the four initial emissions coming in
        // together produce a single section list instead of four.
        final SCRATCHObservable<Object[]> refreshObservable =
                observablesBuilder.build().debounce(500L, TimeUnit.MILLISECONDS);
        // This provider is passed as the subscription target and the consumer is a static class.
        // As a result, the consumer itself holds no implicit reference to the provider and
        // receives it on each call.
        refreshObservable.subscribe(subscriptionManager, this, new HomeContentConsumer(
                hasAirMilesTypedValue, featuredContentTypedValue, recipesTypedValue, shouldDisplayVoilaBannerTypedValue));
    }

    /**
     * Emits whether the banner section should be included. Its value is combined with the other
     * three inputs in refreshContent.
     */
    protected abstract SCRATCHObservable<Boolean> shouldDisplayVoilaBanner();

    @Override
    public SCRATCHObservable<Boolean> shouldDisplayProductSearchBar() {
        // This family never shows the product search bar.
        return SCRATCHObservables.just(false);
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
        return sectionsObservable;
    }

    /**
     * Rebuilds every section from scratch and publishes the result. Only the carousel and recipe
     * inputs carry a loading or error state; the two Boolean inputs are used as given.
     */
    private void handleContentCallbacks(CallbackResultViewData<List<CarouselViewData>> featuredContent,
                                        Boolean hasAirMiles,
                                        CallbackResultViewData<List<RecipeSummaryViewData>> weeklyRecipesViewDataList,
                                        Boolean shouldDisplayVoilaBanner
    ) {

        // A new list is built each time, so a published list is not modified by later rebuilds.
        final List<GridSectionViewModel> newSections = new ArrayList<>();

        populateCarouselSection(featuredContent, newSections);
        populateVoilaBanner(shouldDisplayVoilaBanner, newSections);
        populateOffersSection(hasAirMiles, newSections);
        populateWeeklyRecipesSection(weeklyRecipesViewDataList, newSections, MAXIMUM_NUMBER_OF_RECIPES);
        // Both remote results must have finished before the state can become success or error. For
        // example, if the carousel is loaded but recipes are still loading, a pending state is
        // published that already carries the carousel, banner and offers sections.
        if (!featuredContent.isLoading() && !weeklyRecipesViewDataList.isLoading()) {
            // A carousel error takes precedence over a recipe error, so when both fail only the
            // carousel message is reported.
            if (featuredContent.getError() != null) {
                notifyError(featuredContent.getError().getLocalizedMessage(), newSections);
            } else if (weeklyRecipesViewDataList.getError() != null) {
                notifyError(weeklyRecipesViewDataList.getError().getLocalizedMessage(), newSections);
            } else {
                // The reload strategy is told that data arrived only on full success, never on the
                // pending or error paths.
                screenReloadStrategy.setReceivedDataState();
                sectionsObservable.notifyEvent(SCRATCHStateData.createSuccess(newSections));
            }
        } else {
            sectionsObservable.notifyEvent(SCRATCHStateData.createPending(newSections));
        }
    }

    /**
     * Adds the banner as a single-cell ITEMS section, or adds nothing when the flag is false.
     */
    private void populateVoilaBanner(Boolean shouldDisplayVoilaBanner, List<GridSectionViewModel> sections) {
        if (shouldDisplayVoilaBanner) {
            // The cast assumes the component factory returns the Impl class for the
            // VoilaBannerViewModel interface.
            final VoilaBannerViewModelImpl cellViewModel =
                    (VoilaBannerViewModelImpl) componentFactory.create(VoilaBannerViewModel.class);
            cellViewModel.initialize(homeNavigationDelegateProxy);

            final GridSectionViewModel section = GridSectionViewModelBase.builder()
                    .identifier(VOILA_BANNER_SECTION_IDENTIFIER)
                    .cells(Collections.singletonList(cellViewModel))
                    .type(GridSectionViewModel.Type.ITEMS)
                    .build();
            sections.add(section);
        }
    }

    /**
     * Adds no carousel section while loading. A null or empty result becomes an ITEMS section
     * holding one error cell; otherwise the carousel becomes a single HEADER section.
     */
    private void populateCarouselSection(CallbackResultViewData<List<CarouselViewData>> featuredContent, List<GridSectionViewModel> newSections) {
        if (featuredContent.isLoading()) {
            return;
        }
        if (SCRATCHCollectionUtils.isNullOrEmpty(featuredContent.getResult())) {
            final String errorMessage = stringSource.get(LocalizedString.HOME_SCREENS_CANNOT_LOAD_CAROUSEL);
            final ErrorCellViewModel errorCellViewModel = getErrorCellViewModel(errorMessage);
            final GridSectionViewModel carouselSection = GridSectionViewModelBase.builder()
                    .identifier(CAROUSEL_SECTION_IDENTIFIER)
                    .cells(Collections.singletonList(errorCellViewModel))
                    .type(GridSectionViewModel.Type.ITEMS)
                    .build();
            newSections.add(carouselSection);
            return;
        }
        // The result here is already known to be non-empty, because the null-or-empty check above
        // returned early.
        final List<CarouselViewData> carouselContentViewDataList = SCRATCHCollectionUtils.nullSafe(featuredContent.getResult());
        final CarouselViewModel carousel = buildCarousel(carouselContentViewDataList);

        // Runs on every rebuild that has carousel content, tagged with the HomePageCarousel
        // source. Whether it actually records anything is decided by the inherited method.
        trackRecipeViewDataImpressionsIfNeeded(carouselContentViewDataList, RecipeTapSource.HomePageCarousel);

        final GridSectionViewModel carouselSection = GridSectionViewModelBase.builder()
                .identifier(CAROUSEL_SECTION_IDENTIFIER)
                .cells(Collections.singletonList(carousel))
                .type(GridSectionViewModel.Type.HEADER)
                .build();
        newSections.add(carouselSection);
    }

    /**
     * Each CarouselViewData is mapped to one carousel page by the inherited mapper.
     */
    private CarouselViewModel buildCarousel(List<CarouselViewData> carouselContentViewDataList) {
        return CarouselViewModelImpl.builder()
                .pages(mapCarouselViewDataListToViewModels(carouselContentViewDataList))
                .build();
    }

    /**
     * Exactly one offers section is always added: the air miles input cell when the user has no
     * number, otherwise the featured offer.
     */
    private void populateOffersSection(Boolean hasAirMiles, List<GridSectionViewModel> newSections) {
        if (!hasAirMiles) {
            showAirMilesInputGrid(newSections);
        } else {
            populateFeaturedOffer(newSections);
        }
    }

    private void populateFeaturedOffer(List<GridSectionViewModel> newSections) {
        // The featured offer cell gets two actions, one for tapping the whole cell and one for its
        // button. Both lead to navigateToAllOffers.
        final FeaturedOfferCellViewModelImpl cellViewModel =
                (FeaturedOfferCellViewModelImpl) componentFactory.create(FeaturedOfferCellViewModel.class);
        cellViewModel.setTapAction(getViewAllOffersCellTapAction());
        cellViewModel.setButtonTapAction(getViewAllOffersTapAction());

        final List<Object> cells = Collections.singletonList(cellViewModel);
        final GridSectionViewModel section = GridSectionViewModelBase.builder()
                .identifier(FEATURED_OFFER_SECTION_IDENTIFIER)
                .cells(cells)
                .type(GridSectionViewModel.Type.ITEMS)
                .build();
        newSections.add(section);
    }

    /**
     * Button action. Navigation runs through the performWithConnectivity hook of
     * ActionWithConnectivity, which is built with the connectivity service, strings and navigation
     * proxy.
     */
    private ActionImpl<HomeContentProviderFamilyPelranex> getViewAllOffersTapAction() {
        return new ActionWithConnectivity<HomeContentProviderFamilyPelranex>(this, connectivityService,
                stringSource, homeNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(HomeContentProviderFamilyPelranex target) {
                target.navigateToAllOffers();
            }
        };
    }

    /**
     * Cell tap action. The tapped item is ignored, so any tap on the cell goes to the same offers
     * route.
     */
    private ItemActionImpl<Object, HomeContentProviderFamilyPelranex> getViewAllOffersCellTapAction() {
        return new ItemActionWithConnectivity<Object, HomeContentProviderFamilyPelranex>(this, connectivityService,
                stringSource, homeNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(HomeContentProviderFamilyPelranex target, @Nullable Object item) {
                target.navigateToAllOffers();
            }
        };
    }

    /**
     * Navigates by handing the MY_OFFERS route to the deep linking controller instead of calling a
     * navigation delegate directly.
     */
    private void navigateToAllOffers(){
        deepLinkingController.handleRoute(AppRoute.MY_OFFERS.getRoute());
    }

    /**
     * The input cell receives the home navigation proxy as its delegate, so navigation it triggers
     * goes through this provider's proxy.
     */
    private void showAirMilesInputGrid(List<GridSectionViewModel> newSections) {
        final AirMilesInputCellViewModelImpl cellViewModel =
                (AirMilesInputCellViewModelImpl) componentFactory.create(AirMilesInputCellViewModel.class);
        cellViewModel.setNavigationDelegate(homeNavigationDelegateProxy);

        final List<Object> cells = Collections.singletonList(cellViewModel);
        final GridSectionViewModel section = GridSectionViewModelBase.builder()
                .identifier(AIRMILES_INPUT_SECTION_IDENTIFIER)
                .cells(cells)
                .type(GridSectionViewModel.Type.ITEMS)
                .build();
        newSections.add(section);
    }

    /**
     * Intentionally empty: this family keeps no product cell navigation proxy.
     */
    @Override
    public void setProductCellNavigationDelegateProxy(@Nullable ScreenNavigationViewModel<HomeNavigationDelegate> productCellNavigationDelegateProxy) {
    }

    /**
     * Unpacks the combined Object[] emission into typed values and forwards them to the target
     * provider.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class HomeContentConsumer implements SCRATCHConsumer2<Object[], HomeContentProviderFamilyPelranex> {

        private final SCRATCHObservableCombineLatest.TypedValue<Boolean> hasAirMilesTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<List<CarouselViewData>>> featuredContentTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<List<RecipeSummaryViewData>>> recipesTypedValue;
        private final SCRATCHObservableCombineLatest.TypedValue<Boolean> shouldDisplayVoilaBannerTypedValue;

        HomeContentConsumer(SCRATCHObservableCombineLatest.TypedValue<Boolean> hasAirMilesTypedValue,
                            SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<List<CarouselViewData>>> featuredContentTypedValue,
                            SCRATCHObservableCombineLatest.TypedValue<CallbackResultViewData<List<RecipeSummaryViewData>>> recipesTypedValue,
                            SCRATCHObservableCombineLatest.TypedValue<Boolean> shouldDisplayVoilaBannerTypedValue) {
            this.hasAirMilesTypedValue = hasAirMilesTypedValue;
            this.featuredContentTypedValue = featuredContentTypedValue;
            this.recipesTypedValue = recipesTypedValue;
            this.shouldDisplayVoilaBannerTypedValue = shouldDisplayVoilaBannerTypedValue;
        }

        @Override
        public void accept(Object[] objects, HomeContentProviderFamilyPelranex target) {
            final Boolean hasAirMiles = hasAirMilesTypedValue.getFromArray(objects);
            target.handleContentCallbacks(
                    featuredContentTypedValue.getFromArray(objects),
                    hasAirMiles,
                    recipesTypedValue.getFromArray(objects),
                    shouldDisplayVoilaBannerTypedValue.getFromArray(objects));
        }
    }
}
