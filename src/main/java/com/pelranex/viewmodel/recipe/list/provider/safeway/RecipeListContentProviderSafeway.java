/*
 * Loads the weekly recipes once and turns the first recipe into a header and the rest into
 * content. It builds grid sections from them with the inherited buildSections and publishes the
 * result on sectionObservable. A failed load is reported through notifyError with an empty section
 * list. The reload strategy is shared with the base class and is switched to the received-data
 * state only on success.
 */
package com.pelranex.viewmodel.recipe.list.provider.safeway;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHPromise;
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
import com.pelranex.viewmodel.recipe.list.provider.impl.BaseRecipeListContentProvider;

import java.util.ArrayList;
import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class RecipeListContentProviderSafeway extends BaseRecipeListContentProvider {

    /**
     * Kept here as well as passed to super, so that handleCallback can mark that data was
     * received.
     */
    private final ScreenReloadStrategy reloadStrategy;
    private final RecipeController recipeController;

    RecipeListContentProviderSafeway(ScreenReloadStrategy reloadStrategy, RecipeController recipeController, ViewModelComponentFactory viewModelComponentFactory, LocalizedStringSource localizedStringSource, AnalyticsController analyticsController, SCRATCHConnectivityService connectivityService) {
        super(reloadStrategy, viewModelComponentFactory, localizedStringSource, analyticsController, connectivityService);
        this.reloadStrategy = reloadStrategy;
        this.recipeController = recipeController;
    }

    @Override
    protected void refreshRecipes(SCRATCHSubscriptionManager subscriptionManager) {
        // first() keeps only the first emission of the weekly recipes, so each refresh handles one
        // result. Only onSuccess is attached because the delivered result object carries its own
        // success or error flag, which handleCallback inspects.
        SCRATCHPromise.fromSingle(recipeController.getWeeklyRecipes().first()).onSuccess(this::handleCallback);
    }

    private void handleCallback(CallbackResultViewData<List<RecipeSummaryViewData>> recipeSummaryViewDataCallbackResult) {
        List<GridSectionViewModel> sections = new ArrayList<>();
        // The reload state is updated before sections are published.
        if (recipeSummaryViewDataCallbackResult.isSuccess()) {
            reloadStrategy.setReceivedDataState();
            List<RecipeSummaryViewData> recipeData = recipeSummaryViewDataCallbackResult.getResult();
            // A null or empty list still publishes a success with no sections. With three recipes,
            // recipe 0 becomes the header and recipes 1 and 2 become the content.
            if (SCRATCHCollectionUtils.isNotEmpty(recipeData)) {
                RecipeSummaryViewData headerData = recipeData.get(0);
                List<RecipeSummaryViewData> contentData = Stream.of(recipeData).skip(1).toList();
                sections.addAll(buildSections(headerData, contentData));
            }
            sectionObservable.notifyEvent(SCRATCHStateData.createSuccess(sections));
        } else {
            // The error's localized message is passed on together with the still-empty sections
            // list.
            notifyError(recipeSummaryViewDataCallbackResult.getError().getLocalizedMessage(), sections);
        }
    }
}
