/*
 * Shared base for home screen content providers: it turns recipe and featured-content view data
 * into cell view models with tap actions, and publishes grid sections through a behavior subject.
 * After attach, each reload reason other than NONE makes the provider emit a pending state and
 * then call the subclass's refreshContent. Every tap action goes through
 * homeNavigationDelegateProxy, so taps made while no screen delegate is available reach nothing.
 * Recipe impressions are reported to analytics as sections are built.
 */
package com.pelranex.viewmodel.home.provider;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.control.action.ActionImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CarouselViewData;
import com.pelranex.controller.viewdata.FeaturedContentViewData;
import com.pelranex.controller.viewdata.RecipeBaseViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.actions.ActionWithConnectivity;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.ItemActionImpl;
import com.pelranex.viewmodel.components.grid.ErrorCellViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.home.HomeContentProvider;
import com.pelranex.viewmodel.home.HomeNavigationDelegate;
import com.pelranex.viewmodel.home.cells.FeaturedContentViewModel;
import com.pelranex.viewmodel.home.cells.FeaturedContentViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeImpressionDataImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModelImpl;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class BaseHomeContentProvider extends BaseContentProvider<HomeNavigationDelegate> implements HomeContentProvider {
    /**
     * Protected so subclasses can tag their carousel section; the two recipe identifiers below are
     * used only by populateWeeklyRecipesSection.
     */
    protected static final String CAROUSEL_SECTION_IDENTIFIER = "Carousel";
    private static final String RECIPES_HEADER_SECTION_IDENTIFIER = "RecipesHeader";
    private static final String RECIPES_SECTION_IDENTIFIER = "Recipes";

    private final ScreenReloadStrategy screenReloadStrategy;
    /**
     * Being a behavior subject, it hands its latest state to a subscriber that arrives after an
     * emission.
     */
    protected final SCRATCHBehaviorSubject<SCRATCHStateData<List<GridSectionViewModel>>> sectionsObservable = SCRATCHObservables.behaviorSubject();
    /**
     * One proxy per provider, created eagerly, so tap actions can capture it before any screen
     * delegate exists.
     */
    protected final HomeNavigationDelegateProxy homeNavigationDelegateProxy = new HomeNavigationDelegateProxy();

    private final LocalizedStringSource stringSource;
    private final AnalyticsController analyticsController;
    private final ViewModelComponentFactory componentFactory;
    private final SCRATCHConnectivityService connectivityService;

    public BaseHomeContentProvider(ScreenReloadStrategy screenReloadStrategy,
                          LocalizedStringSource stringSource,
                          ViewModelComponentFactory viewModelComponentFactory,
                          AnalyticsController analyticsController,
                          SCRATCHConnectivityService connectivityService) {
        this.screenReloadStrategy = screenReloadStrategy;
        this.stringSource = stringSource;
        this.componentFactory = viewModelComponentFactory;
        this.analyticsController = analyticsController;
        this.connectivityService = connectivityService;
    }

    @Override
    public void attach(final SCRATCHSubscriptionManager screenSubscriptionManager) {
        // NONE is filtered out so only real reload requests rebuild content; the consumer is a
        // static class that receives this provider as an argument instead of capturing it.
        screenReloadStrategy.shouldReload()
                .filter(SCRATCHFilters.isNotEqualTo(ReloadReason.NONE))
                .subscribeWithChildSubscriptionManager(screenSubscriptionManager, this, new ShouldReloadHomeScreenConsumer());
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
        return sectionsObservable;
    }

    @Override
    public void setScreenNavigationDelegate(@Nullable HomeNavigationDelegate homeNavigationDelegate) {
        // A null delegate is wrapped too, just like the proxy's starting value, which leaves every
        // navigation call a no-op.
        homeNavigationDelegateProxy.setHomeNavigationDelegate(new SCRATCHWeakReference<>(homeNavigationDelegate));
    }

    /**
     * Subclasses call this to record in the reload strategy that data was received.
     */
    protected void setDataReceived() {
        screenReloadStrategy.setReceivedDataState();
    }

    /**
     * The title is always the localized home error title; only the message varies.
     */
    protected ErrorCellViewModel getErrorCellViewModel(String error) {
        final ErrorCellViewModel.Context viewModelContext = new ErrorCellViewModel.Context().withTitleAndMessage(stringSource.get(LocalizedString.HOME_SCREENS_ERROR_TITLE), error);
        return componentFactory.create(ErrorCellViewModel.class, viewModelContext);
    }

    /**
     * Each item's index in the input becomes its carousel position for analytics; for example
     * [recipe, featured] yields a recipe-of-the-week cell at position 0 and a featured-content
     * cell at position 1.
     */
    protected List<ViewModel> mapCarouselViewDataListToViewModels(List<CarouselViewData> carouselViewDataList) {
        return Stream.of(carouselViewDataList)
                .mapIndexed((index, carouselViewData) -> buildCarouselContent(carouselViewData, index))
                .toList();
    }

    protected ViewModel buildCarouselContent(CarouselViewData carouselViewData, int index) {
        // Each branch casts the factory's result to the matching Impl class in order to set the
        // tap action, so the factory must return that Impl for the interface asked for.
        if (carouselViewData instanceof RecipeSummaryViewData) {
            RecipeSummaryViewData recipeSummaryViewData = (RecipeSummaryViewData) carouselViewData;
            final RecipeOfTheWeekViewModelImpl recipeOfTheWeekViewModelImplViewModel = (RecipeOfTheWeekViewModelImpl) componentFactory.create(RecipeOfTheWeekViewModel.class, recipeSummaryViewData);
            recipeOfTheWeekViewModelImplViewModel.setTapAction(getRecipeDetailsTapAction(recipeSummaryViewData, RecipeTapSource.HomePageCarousel, index));

            return recipeOfTheWeekViewModelImplViewModel;
        } else if (carouselViewData instanceof FeaturedContentViewData) {
            FeaturedContentViewData featuredContentViewData = (FeaturedContentViewData) carouselViewData;
            final FeaturedContentViewModelImpl featuredContentViewModelImpl = (FeaturedContentViewModelImpl) componentFactory.create(FeaturedContentViewModel.class, featuredContentViewData);
            featuredContentViewModelImpl.setTapAction(getFeatureContentTapAction(featuredContentViewData, index));

            return featuredContentViewModelImpl;
        } else {
            // Any other CarouselViewData subtype throws, which aborts the whole
            // mapCarouselViewDataListToViewModels call rather than skipping one item.
            throw new IllegalStateException("CarouselViewData type not implemented");
        }
    }

    private ItemActionImpl<Object, BaseHomeContentProvider> getRecipeDetailsTapAction(RecipeSummaryViewData recipeSummaryViewData, RecipeTapSource recipeTapSource, int carouselPosition) {
        // The tap's work sits in performWithConnectivity, which gets this provider back as its
        // first argument along with the tapped element.
        return new ItemActionWithConnectivity<Object, BaseHomeContentProvider>(this, connectivityService, stringSource, homeNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(@Nonnull BaseHomeContentProvider baseHomeContentProvider, @Nullable Object tappedElement) {
                baseHomeContentProvider.navigateToRecipeDetails(recipeSummaryViewData, tappedElement, recipeTapSource, carouselPosition);
            }
        };
    }

    private ItemActionImpl<Object, BaseHomeContentProvider> getFeatureContentTapAction(FeaturedContentViewData featuredContentViewData, int carouselPosition) {
        return new ItemActionWithConnectivity<Object, BaseHomeContentProvider>(this, connectivityService, stringSource, homeNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(@Nonnull BaseHomeContentProvider viewModelImpl, @Nullable Object ignoredParameter) {
                // Tracked before the URL check in navigateToFeaturedContent, so a banner with a
                // blank URL still records a tap.
                analyticsController.trackBannerTap(featuredContentViewData, carouselPosition);

                viewModelImpl.navigateToFeaturedContent(featuredContentViewData);
            }
        };
    }

    private void navigateToRecipeDetails(RecipeSummaryViewData recipeSummaryViewData, @Nullable Object tappedElement, RecipeTapSource recipeTapSource, int carouselPosition) {
        // A recipe without an id is neither tracked nor opened; the tap does nothing.
        if (recipeSummaryViewData.getId() != null) {
            analyticsController.trackRecipeClick(recipeSummaryViewData.getId(), recipeSummaryViewData.getTitle(), recipeTapSource, carouselPosition);
            homeNavigationDelegateProxy.navigateToRecipeDetails(recipeSummaryViewData, recipeTapSource, tappedElement);
        }
    }

    private void navigateToFeaturedContent(FeaturedContentViewData featuredContentViewData) {
        // A blank URL is ignored instead of being forwarded.
        if (SCRATCHStringUtils.isNotBlank(featuredContentViewData.getContentUrl())) {
            homeNavigationDelegateProxy.navigateToUrl(featuredContentViewData.getContentUrl());
        }
    }

    /**
     * Called by the reload consumer right after it emits the pending state, with the subscription
     * manager that consumer receives.
     */
    protected abstract void refreshContent(SCRATCHSubscriptionManager screenSubscriptionManager);

    /**
     * Entries that are not RecipeBaseViewData map to null and are dropped; trackRecipeImpression
     * is still called when none remain, with an empty list.
     */
    protected void trackRecipeViewDataImpressionsIfNeeded(List<? extends CarouselViewData> carouselViewData, RecipeTapSource recipeTapSource) {
        List recipeImpressionData = Stream.of(carouselViewData)
                .map(vd -> {
                    if (vd instanceof RecipeBaseViewData) {
                        RecipeBaseViewData recipeBaseViewData = (RecipeBaseViewData) vd;
                        return RecipeImpressionDataImpl.builder()
                                .recipeId(recipeBaseViewData.getId())
                                .recipeName(recipeBaseViewData.getTitle())
                                .build();
                    }
                    return null;
                })
                .withoutNulls()
                .toList();

        analyticsController.trackRecipeImpression(recipeImpressionData, recipeTapSource);
    }

    /**
     * Only RecipeOfTheWeekViewModel cells contribute; featured-content cells are skipped, and the
     * source is always HomePageCarousel.
     */
    protected void trackCarouselRecipeViewModelImpressionsIfNeeded(List<ViewModel> carouselViewData) {
        List recipeImpressionData = Stream.of(carouselViewData)
                .map(vm -> {
                    if (vm instanceof RecipeOfTheWeekViewModel) {
                        return ((RecipeOfTheWeekViewModel)vm).getRecipeImpressionData();
                    }
                    return null;
                })
                .withoutNulls()
                .toList();

        analyticsController.trackRecipeImpression(recipeImpressionData, RecipeTapSource.HomePageCarousel);
    }

    protected void populateWeeklyRecipesSection(CallbackResultViewData<List<RecipeSummaryViewData>> recipeSummaryCallbackResultViewData, List<GridSectionViewModel> newList, int maximumNumberOfRecipes) {
        // While loading, neither impressions nor sections are added, so the caller's list lacks
        // both recipe sections.
        if (recipeSummaryCallbackResultViewData.isLoading()) {
            return;
        }

        // Uses the same limit as the cells below, so impressions match the recipes shown; a null
        // result becomes an empty list here.
        trackRecipeViewDataImpressionsIfNeeded(Stream.of(SCRATCHCollectionUtils.nullSafe(recipeSummaryCallbackResultViewData.getResult())).limit(maximumNumberOfRecipes).toList(), RecipeTapSource.HomePage);

        final GridSectionCellViewModel.Context context = new GridSectionCellViewModel.Context()
                .withSeeMore(getRecipesSeeMoreButtonTapAction())
                .withSeparator()
                .withTitle(stringSource.get(LocalizedString.WEEK_RECIPES_TITLE))
                .withSubtitle(stringSource.get(LocalizedString.WEEK_RECIPES_SUBTITLE));

        final GridSectionCellViewModelImpl gridSectionCellViewModelImpl = (GridSectionCellViewModelImpl) componentFactory.create(GridSectionCellViewModel.class, context);

        // The header section is added even when the result is empty, so the error cell then
        // appears under the title.
        newList.add(GridSectionViewModelBase.builder()
                .identifier(RECIPES_HEADER_SECTION_IDENTIFIER)
                .cells(Collections.singletonList(gridSectionCellViewModelImpl))
                .type(GridSectionViewModel.Type.SECTION_TITLE)
                .build());

        final List recipeRegularViewModels;
        // A null or empty result yields a single error cell instead of recipe cells.
        if (SCRATCHCollectionUtils.isNullOrEmpty(recipeSummaryCallbackResultViewData.getResult())) {
            recipeRegularViewModels = Collections.singletonList(getErrorCellViewModel(stringSource.get(LocalizedString.HOME_SCREENS_CANNOT_LOAD_WEEKLY_RECIPES)));
        } else {
            // Each index is the recipe's position in the full result, and limit keeps the first
            // maximumNumberOfRecipes; with 6 recipes and a maximum of 4, the cells get positions 0
            // to 3 and the last two recipes are dropped.
            recipeRegularViewModels = Stream.of(recipeSummaryCallbackResultViewData.getResult())
                    .mapIndexed((index, recipeViewData) -> {
                        RecipeRegularViewModelImpl recipeCellViewModel = (RecipeRegularViewModelImpl) componentFactory.create(RecipeRegularViewModel.class, recipeViewData);
                        recipeCellViewModel.setTapAction(getRecipeDetailsTapAction(recipeViewData, RecipeTapSource.HomePage, index));
                        return recipeCellViewModel;
                    }).limit(maximumNumberOfRecipes)
                    .toList();
        }

        newList.add(GridSectionViewModelBase.builder()
                .identifier(RECIPES_SECTION_IDENTIFIER)
                .cells(recipeRegularViewModels)
                .type(GridSectionViewModel.Type.ITEMS)
                .build());
    }

    private ActionImpl<BaseHomeContentProvider> getRecipesSeeMoreButtonTapAction() {
        // Same connectivity wrapper as the item actions, but its callback takes no tapped element.
        return new ActionWithConnectivity<BaseHomeContentProvider>(this, connectivityService, stringSource, homeNavigationDelegateProxy) {
            @Override
            protected void performWithConnectivity(@Nonnull BaseHomeContentProvider contentProvider) {
                contentProvider.navigateToRecipeList();
            }
        };
    }

    private void navigateToRecipeList() {
        homeNavigationDelegateProxy.navigateToRecipeList();
    }

    protected void notifyError(String message, List<GridSectionViewModel> contentList) {
        // The error code is always 0, and contentList travels with the error state rather than
        // being discarded.
        sectionsObservable.notifyEvent(SCRATCHStateData.createWithError(new SCRATCHError(0, message), contentList));
    }

    @FieldsAndParametersAreNonnullByDefault
    private static class ShouldReloadHomeScreenConsumer implements SCRATCHConsumer3<ReloadReason, SCRATCHSubscriptionManager, BaseHomeContentProvider> {
        @Override
        public void accept(ReloadReason reloadReason, SCRATCHSubscriptionManager screenSubscriptionManager, BaseHomeContentProvider contentProvider) {
            // The pending state goes out first, so subscribers see it before refreshContent runs.
            contentProvider.sectionsObservable.notifyEvent(SCRATCHStateData.createPending());

            contentProvider.refreshContent(screenSubscriptionManager);
        }
    }

}
