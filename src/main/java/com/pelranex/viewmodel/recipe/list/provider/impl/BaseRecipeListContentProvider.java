/*
 * Builds the recipe list screen's grid sections and publishes them, as pending, success or error
 * state, through one behavior subject that getSections exposes. attach asks the reload strategy to
 * refresh if needed, then subscribes to its reload reasons; each reason other than NONE emits a
 * pending state and calls the subclass's refreshRecipes. buildSections and notifyError are the
 * protected helpers a subclass uses to publish results. Each recipe cell gets a tap action that
 * tracks the click and navigates through the weakly held navigation delegate, which is read again
 * at tap time.
 */
package com.pelranex.viewmodel.recipe.list.provider.impl;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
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
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.common.ReloadReason;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.actions.ItemActionWithConnectivity;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.components.grid.GridSectionViewModelBase;
import com.pelranex.viewmodel.home.provider.BaseContentProvider;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModel;
import com.pelranex.viewmodel.recipe.cells.GridSectionCellViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;
import com.pelranex.viewmodel.recipe.cells.RecipeImpressionDataImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeOfTheWeekViewModelImpl;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModelImpl;
import com.pelranex.viewmodel.recipe.list.provider.RecipeListContentProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class BaseRecipeListContentProvider extends BaseContentProvider<RecipeCellNavigationDelegate> implements
        RecipeListContentProvider {

    /**
     * Identifiers of the sections buildSections can produce; the top recipe section is added only
     * when a recipe of the week is given, the other two always.
     */
    private final static String TOP_RECIPE_SECTION = "TopRecipe";
    private static final String RECIPE_HEADER_SECTION = "RecipeHeader";
    private static final String RECIPES_SECTION = "Recipes";
    /**
     * getSections returns this subject itself, so observers see every pending, success and error
     * state pushed here by the reload consumer and by subclasses.
     */
    protected final SCRATCHBehaviorSubject<SCRATCHStateData<List<GridSectionViewModel>>> sectionObservable = SCRATCHObservables.behaviorSubject();
    /**
     * Starts empty, so taps do nothing until setScreenNavigationDelegate supplies a delegate.
     */
    protected SCRATCHWeakReference<RecipeCellNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);

    private final ScreenReloadStrategy reloadStrategy;
    private final ViewModelComponentFactory componentFactory;
    private final LocalizedStringSource stringSource;
    private final AnalyticsController analyticsController;
    private final SCRATCHConnectivityService connectivityService;

    public BaseRecipeListContentProvider(
            ScreenReloadStrategy reloadStrategy,
            ViewModelComponentFactory componentFactory,
            LocalizedStringSource stringSource,
            AnalyticsController analyticsController,
            SCRATCHConnectivityService connectivityService
    ) {
        this.reloadStrategy = reloadStrategy;
        this.componentFactory = componentFactory;
        this.stringSource = stringSource;
        this.analyticsController = analyticsController;
        this.connectivityService = connectivityService;
    }

    @Override
    public void attach(SCRATCHSubscriptionManager subscriptionManager) {
        // Runs before the subscription is made; later reload reasons reach ShouldReloadConsumer
        // only through the subscription below.
        reloadStrategy.refreshIfNeeded();
        subscribeToReloadStrategy(subscriptionManager);
    }

    @Override
    public void setScreenNavigationDelegate(@Nullable RecipeCellNavigationDelegate delegate) {
        // Replaces the weak reference rather than mutating it; passing null clears it, and
        // navigateToRecipeDetails then returns without tracking or navigating.
        this.navigationDelegate = new SCRATCHWeakReference<>(delegate);
    }

    @Override
    public SCRATCHObservable<SCRATCHStateData<List<GridSectionViewModel>>> getSections() {
        return sectionObservable;
    }

    private void subscribeToReloadStrategy(SCRATCHSubscriptionManager subscriptionManager) {
        // NONE is filtered out so only real reload reasons emit pending and refresh; the provider
        // is handed to the static consumer as an argument.
        reloadStrategy.shouldReload()
                .filter(SCRATCHFilters.isNotEqualTo(ReloadReason.NONE))
                .subscribeWithChildSubscriptionManager(subscriptionManager, this, new ShouldReloadConsumer());
    }

    /**
     * Returns up to three sections in order: HEADER for the recipe of the week when present,
     * SECTION_TITLE always, then ITEMS, which may be empty. Every call also sends impression
     * analytics, so calling it again reports the same impressions again.
     */
    protected List<GridSectionViewModel> buildSections(@Nullable RecipeSummaryViewData recipeOfTheWeek, List<RecipeSummaryViewData> recipes) {
        List<GridSectionViewModel> sections = new ArrayList<>();
        // A missing recipe of the week or a null id both fall back to the default string; this id
        // is later used to drop that recipe from the regular list.
        final String recipeOfTheWeekId = recipeOfTheWeek != null ? SCRATCHStringUtils.defaultString(recipeOfTheWeek.getId()) : "";

        if (recipeOfTheWeek != null) {
            // Recipe top
            analyticsController.trackRecipeImpression(Collections.singletonList(RecipeImpressionDataImpl.builder()
                            .recipeId(recipeOfTheWeekId)
                            .recipeName(recipeOfTheWeek.getTitle())
                    .build()), RecipeTapSource.RecipesWeekly);

            // The cast requires the factory to return RecipeOfTheWeekViewModelImpl for this
            // interface, since only the implementation exposes setTapAction.
            RecipeOfTheWeekViewModelImpl recipeOfTheWeekViewModel = (RecipeOfTheWeekViewModelImpl) componentFactory.create(RecipeOfTheWeekViewModel.class, recipeOfTheWeek);
            // The weekly recipe is reported with index 0 under the RecipesWeekly source.
            recipeOfTheWeekViewModel.setTapAction(getRecipeDetailsTapAction(recipeOfTheWeek, RecipeTapSource.RecipesWeekly, 0));
            sections.add(
                    GridSectionViewModelBase
                            .builder()
                            .identifier(TOP_RECIPE_SECTION)
                            .type(GridSectionViewModel.Type.HEADER)
                            .cells(Collections.singletonList(recipeOfTheWeekViewModel))
                            .build()
            );
        }

        // Recipes

        List<RecipeImpressionDataImpl> impressions = Stream.of(recipes)
                .map(recipe -> RecipeImpressionDataImpl.builder()
                                .recipeId(SCRATCHStringUtils.defaultString(recipe.getId()))
                                .recipeName(recipe.getTitle())
                        .build())
                .withoutNulls()
                .toList();

        // Impressions cover the whole input list, including the recipe of the week that is
        // filtered out below; with recipes A, B, C and B weekly, A, B and C are reported under
        // Recipes and B also under RecipesWeekly.
        analyticsController.trackRecipeImpression(impressions, RecipeTapSource.Recipes);

        // Configures the title cell that sits between the weekly recipe and the regular list, with
        // localized title and subtitle.
        GridSectionCellViewModel.Context context = new GridSectionCellViewModel.Context()
                .withoutSeeMore()
                .withSeparator()
                .withTitle(stringSource.get(LocalizedString.WEEK_RECIPES_TITLE))
                .withSubtitle(stringSource.get(LocalizedString.WEEK_RECIPES_SUBTITLE));

        GridSectionCellViewModelImpl recipesHeaderViewModel = (GridSectionCellViewModelImpl) componentFactory.create(GridSectionCellViewModel.class, context);
        sections.add(
                GridSectionViewModelBase
                        .builder()
                        .identifier(RECIPE_HEADER_SECTION)
                        .type(GridSectionViewModel.Type.SECTION_TITLE)
                        .cells(Collections.singletonList(recipesHeaderViewModel))
                        .build()
        );

        // The index given to mapIndexed counts only recipes left after the filter, so with A, B, C
        // and B weekly, A gets index 0 and C index 1, matching their grid positions.
        List<RecipeRegularViewModel> recipesViewModels = Stream.of(recipes)
                // Filter out item of the week from the recipe list.
                .filter(recipe -> !Objects.equals(recipe.getId(), recipeOfTheWeekId))
                .<RecipeRegularViewModel>mapIndexed((index, recipe) -> {
                    RecipeRegularViewModelImpl recipeRegularViewModel = (RecipeRegularViewModelImpl) componentFactory.create(RecipeRegularViewModel.class, recipe);
                    recipeRegularViewModel.setTapAction(getRecipeDetailsTapAction(recipe, RecipeTapSource.Recipes, index));
                    return recipeRegularViewModel;
                })
                .toList();

        // Added even when the filtered list is empty, so the screen always has an ITEMS section.
        sections.add(
                GridSectionViewModelBase
                        .builder()
                        .identifier(RECIPES_SECTION)
                        .type(GridSectionViewModel.Type.ITEMS)
                        .cells(recipesViewModels)
                        .build()
        );

        return sections;
    }

    /**
     * Emits an error state with code 0 and the localized message, carrying along the sections
     * passed in.
     */
    protected void notifyError(String errorMessage, List<GridSectionViewModel> sections) {
        sectionObservable.notifyEvent(SCRATCHStateData.createWithError(new SCRATCHError(0, errorMessage), sections));
    }

    /**
     * Called by ShouldReloadConsumer right after a pending state is emitted, with the reload
     * subscription's child manager; implementations publish their results through
     * sectionObservable or notifyError.
     */
    protected abstract void refreshRecipes(SCRATCHSubscriptionManager subscriptionManager);

    /**
     * Binds the recipe, analytics source and list index at build time and routes the tap to
     * navigateToRecipeDetails; the delegate current at build time is also passed to the action.
     */
    private ItemActionWithConnectivity<Object, BaseRecipeListContentProvider> getRecipeDetailsTapAction(RecipeSummaryViewData recipeSummaryViewData, RecipeTapSource source, int index) {
        return new ItemActionWithConnectivity<Object, BaseRecipeListContentProvider>(this, connectivityService, stringSource, navigationDelegate.get()) {
            @Override
            protected void performWithConnectivity(BaseRecipeListContentProvider recipeListContentProvider, @Nullable Object argument) {
                recipeListContentProvider.navigateToRecipeDetails(recipeSummaryViewData, source, index, argument);
            }
        };
    }

    private void navigateToRecipeDetails(RecipeSummaryViewData recipeSummaryViewData, RecipeTapSource source, int index, @Nullable Object argument) {
        // Reads the delegate again at tap time, so navigation follows the most recently set
        // delegate.
        RecipeCellNavigationDelegate navigationDelegate = this.navigationDelegate.get();
        // A missing delegate or a recipe without an id ends the tap silently, with no click
        // analytics sent.
        if (navigationDelegate == null || recipeSummaryViewData.getId() == null) {
            return;
        }

        // The click is tracked before the navigation call.
        analyticsController.trackRecipeClick(recipeSummaryViewData.getId(), recipeSummaryViewData.getTitle(), source, index);

        navigationDelegate.navigateToRecipeDetails(recipeSummaryViewData, source, argument);
    }

    /**
     * Static, and receives the provider as an argument rather than keeping it as a field.
     */
    private static class ShouldReloadConsumer implements SCRATCHConsumer3<ReloadReason, SCRATCHSubscriptionManager, BaseRecipeListContentProvider> {
        @Override
        public void accept(ReloadReason reloadReason, SCRATCHSubscriptionManager subscriptionManager, BaseRecipeListContentProvider contentProvider) {
            // Pending is pushed before refreshRecipes so observers enter the loading state before
            // any result or error arrives.
            contentProvider.sectionObservable.notifyEvent(SCRATCHStateData.createPending());
            contentProvider.refreshRecipes(subscriptionManager);
        }
    }
}
