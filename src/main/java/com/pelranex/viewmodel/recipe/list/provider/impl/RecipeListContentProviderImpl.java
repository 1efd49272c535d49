/*
 * Fills the recipe list by fetching the recipe of the week and the weekly recipes from
 * RecipeController on every reload that the base class triggers. The two observables are combined
 * into a pair that FetchRecipesConsumer passes to handleRecipesCallback. When both results succeed
 * it marks the reload strategy as having received data and publishes the built sections as
 * success; otherwise it publishes the first error it finds.
 */
package com.pelranex.viewmodel.recipe.list.provider.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.viewmodel.ScreenReloadStrategy;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class RecipeListContentProviderImpl extends BaseRecipeListContentProvider {

    /**
     * Holds the same strategy passed to the base class, whose copy is private, so
     * setReceivedDataState can be called here.
     */
    private final ScreenReloadStrategy reloadStrategy;
    private final RecipeController recipeController;

    /**
     * Package-private; instances are created by RecipeListContentProviderImpl_ItchProvider in the
     * same package.
     */
    RecipeListContentProviderImpl(
            ScreenReloadStrategy reloadStrategy,
            RecipeController recipeController,
            ViewModelComponentFactory componentFactory,
            LocalizedStringSource stringSource,
            AnalyticsController analyticsController,
            SCRATCHConnectivityService connectivityService
    ) {
        super(reloadStrategy, componentFactory, stringSource, analyticsController, connectivityService);
        this.reloadStrategy = reloadStrategy;
        this.recipeController = recipeController;
    }

    @Override
    protected void refreshRecipes(SCRATCHSubscriptionManager subscriptionManager) {
        SCRATCHObservable<CallbackResultViewData<RecipeSummaryViewData>> recipeOfTheWeekResult = recipeController.getRecipeOfTheWeek();
        SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> recipesResult = recipeController.getWeeklyRecipes();

        // Combines both fetches so the consumer receives the two results together as one
        // PairValue; the subscription hangs off the reload's child manager.
        SCRATCHObservableCombinePair<CallbackResultViewData<RecipeSummaryViewData>, CallbackResultViewData<List<RecipeSummaryViewData>>> combinedResult = new SCRATCHObservableCombinePair<>(recipeOfTheWeekResult, recipesResult);
        combinedResult.subscribeWithChildSubscriptionManager(subscriptionManager, this, new FetchRecipesConsumer());
    }

    private void handleRecipesCallback(CallbackResultViewData<RecipeSummaryViewData> recipeOfTheWeekResult, CallbackResultViewData<List<RecipeSummaryViewData>> recipesResult) {
        List<GridSectionViewModel> sections = new ArrayList<>();

        // The error of the recipe of the week is checked first and wins when both fail. If a
        // result is unsuccessful but carries no error, neither branch emits, and the pending state
        // from the reload stays in place.
        if (!recipeOfTheWeekResult.isSuccess() || !recipesResult.isSuccess()) {
            if (recipeOfTheWeekResult.getError() != null) {
                // Passes an empty section list, so the error state carries no sections.
                notifyError(recipeOfTheWeekResult.getError().getLocalizedMessage(), sections);
                return;
            }
            if (recipesResult.getError() != null) {
                notifyError(recipesResult.getError().getLocalizedMessage(), sections);
                return;
            }
        } else {
            // Set only on full success, before the sections are built and emitted.
            reloadStrategy.setReceivedDataState();
            RecipeSummaryViewData recipeOfTheWeek = recipeOfTheWeekResult.getResult();
            List<RecipeSummaryViewData> recipes = recipesResult.getResult();

            // A null recipe of the week is accepted by buildSections and just omits the top
            // section.
            sections.addAll(buildSections(recipeOfTheWeek, recipes));
            sectionObservable.notifyEvent(SCRATCHStateData.createSuccess(sections));
        }
    }

    /**
     * Static, and receives the provider as an argument; it unpacks the pair so that first is the
     * recipe of the week and second the weekly list.
     */
    private static class FetchRecipesConsumer implements SCRATCHConsumer3<SCRATCHObservableCombinePair.PairValue<CallbackResultViewData<RecipeSummaryViewData>, CallbackResultViewData<List<RecipeSummaryViewData>>>, SCRATCHSubscriptionManager, RecipeListContentProviderImpl> {
        @Override
        public void accept(SCRATCHObservableCombinePair.PairValue<CallbackResultViewData<RecipeSummaryViewData>, CallbackResultViewData<List<RecipeSummaryViewData>>> result, SCRATCHSubscriptionManager subscriptionManager, RecipeListContentProviderImpl contentProvider) {
            contentProvider.handleRecipesCallback(result.first(), result.second());
        }
    }
}
