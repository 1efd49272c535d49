/*
 * Specializes RecipeControllerFamilyPelranex for Safeway by serving the weekly recipes from the
 * factory's recipes-of-the-week operation. That operation is started through a promise. Its
 * response is mapped to a successful result holding one RecipeSummaryViewDataImplPelranex per
 * returned recipe, in response order.
 */
package com.pelranex.controller.impl.safeway;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.overture.RecipeHttpOperationFactorySafeway;
import com.pelranex.controller.impl.RecipeControllerFamilyPelranex;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.RecipeSummaryViewDataImplPelranex;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranex;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
class RecipeControllerSafeway extends RecipeControllerFamilyPelranex {
    /**
     * The same factory is also handed to the superclass; this field keeps it typed as the Safeway
     * factory so getRecipesOfTheWeek can be called on it.
     */
    private final RecipeHttpOperationFactorySafeway recipeHttpOperationFactory;

    RecipeControllerSafeway(RecipeHttpOperationFactorySafeway recipeHttpOperationFactory, LocalizedStringSource localizedStringSource) {
        super(recipeHttpOperationFactory, localizedStringSource);
        this.recipeHttpOperationFactory = recipeHttpOperationFactory;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> getWeeklyRecipes() {
        // A new operation is created and started on every call, so each subscription round trips
        // to the server again.
        return SCRATCHPromiseHelpers.<RecipeSummaryResponsePelranex> startOperationAndGetPromise(recipeHttpOperationFactory.getRecipesOfTheWeek())
            .map((response) -> {
                // nullSafe turns a null recipe list into an empty one, so a response without
                // recipes yields a successful empty list rather than a failure.
                List<RecipeSummaryViewData> recipeSummaries = Stream.of(SCRATCHCollectionUtils.nullSafe(response.recipes())).<RecipeSummaryViewData>map(RecipeSummaryViewDataImplPelranex::new).toList();
                return new CallbackResultViewDataImpl<List<RecipeSummaryViewData>>(recipeSummaries);
            });
    }
}
