/*
 * Fetches recipe data through HTTP operations from RecipeHttpOperationFactoryOverture and exposes
 * each outcome as an observable of CallbackResultViewData. Each public method creates the
 * operation and a result observable, subscribes to the operation's first didFinishEvent, and only
 * then calls start(), so the callback is in place before the request runs. Successful responses
 * are wrapped in Overture view data. A null result, a failure or a missing recipe list is logged
 * through HttpHelper.printErrors and emits the CALLBACK_ERROR_RECIPE_NO_RESULTS string. Subclasses
 * supply only buildRecipeViewData, which getRecipeDetails uses to turn a full recipe into view
 * data.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.RecipeHttpOperationFactoryOverture;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CarouselViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.controller.viewdata.RecipeViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.overture.RecipeSummaryViewDataImplOverture;
import com.pelranex.controller.viewdata.impl.overture.RecipeViewDataImplOverture;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.overture.RecipeOverture;
import com.pelranex.model.overture.RecipeSummaryOverture;
import com.pelranex.model.overture.RecipeSummaryResponseOverture;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecipeController implements RecipeController {
    /**
     * The fully qualified class name, used as the log tag for every printErrors call in this
     * class.
     */
    private static final String TAG = BaseRecipeController.class.getName();
    /**
     * Caps the carousel length. For example, 14 recipes of the week give 10 carousel entries,
     * while 3 give 3.
     */
    private static final int CAROUSEL_MAX_ITEM_COUNT = 10;
    private RecipeHttpOperationFactoryOverture recipeHttpOperationFactoryOverture;
    private LocalizedStringSource localizedStringSource;

    public BaseRecipeController(RecipeHttpOperationFactoryOverture recipeHttpOperationFactoryOverture,
    LocalizedStringSource localizedStringSource) {
        this.recipeHttpOperationFactoryOverture = recipeHttpOperationFactoryOverture;
        this.localizedStringSource = localizedStringSource;
    }

    /**
     * Uses the recipes-of-the-week request, not the weekly menu, and keeps at most
     * CAROUSEL_MAX_ITEM_COUNT entries in response order.
     */
    @Override
    //Carousel should display recipes that are set in recipes of the week
    public SCRATCHObservable<CallbackResultViewData<List<CarouselViewData>>> getCarouselRecipes() {
        final SCRATCHHttpOperation<RecipeSummaryResponseOverture> getRecipesOfTheWeekSCRATCHOperation =
                recipeHttpOperationFactoryOverture.getRecipesOfTheWeek();

        final SCRATCHObservableImpl<CallbackResultViewData<List<CarouselViewData>>> observable =
                new SCRATCHObservableImpl<>(true);

        // first() makes the callback handle only the first finish event, so each call emits at
        // most one result or error after the loading state.
        getRecipesOfTheWeekSCRATCHOperation.didFinishEvent().first().subscribe(
                new SCRATCHObservable.Callback<SCRATCHOperationResult<RecipeSummaryResponseOverture>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token,
                            SCRATCHOperationResult<RecipeSummaryResponseOverture> operationResult) {
                        // Success alone is not enough: a null recipe list is treated as a failure.
                        // An empty list still succeeds and yields an empty carousel.
                        if (operationResult != null && operationResult.isSuccess() &&
                                operationResult.getSuccessValue()
                                                .recipes() != null) {
                            List<CarouselViewData> recipeSummaries = new ArrayList<>();
                            // The bound is the smaller of the list size and the cap, so get(i)
                            // never runs past the list. For example, a size of 4 gives i = 0..3.
                            for (int i = 0; i <
                                    Math.min(operationResult.getSuccessValue()
                                                            .recipes()
                                                            .size(), CAROUSEL_MAX_ITEM_COUNT); i++) {
                                recipeSummaries.add(new RecipeSummaryViewDataImplOverture(
                                        operationResult.getSuccessValue()
                                                       .recipes()
                                                       .get(i)));
                            }

                            observable.notifyEvent(new CallbackResultViewDataImpl<>(recipeSummaries));
                        } else {
                            HttpHelper.printErrors(TAG, operationResult);
                            observable.notifyEvent(new CallbackResultViewDataImpl<List<CarouselViewData>>(
                                    localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS)));
                        }
                    }
                });

        getRecipesOfTheWeekSCRATCHOperation.start();

        // Pushes a loading placeholder built with setIsLoading(true). The real list or error comes
        // as a separate event on the same observable.
        observable.notifyEvent(new CallbackResultViewDataImpl.Builder<List<CarouselViewData>>().setIsLoading(true)
                                                                                               .build());

        return observable;
    }

    /**
     * Unlike the carousel, the weekly menu request returns every recipe with no cap. It uses the
     * same null, failure and null-list checks.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> getWeeklyRecipes() {
        final SCRATCHHttpOperation<RecipeSummaryResponseOverture> getWeeklyMenuSCRATCHOperation =
                recipeHttpOperationFactoryOverture.getWeeklyMenu();

        final SCRATCHObservableImpl<CallbackResultViewData<List<RecipeSummaryViewData>>> observable =
                new SCRATCHObservableImpl<>(true);

        getWeeklyMenuSCRATCHOperation.didFinishEvent().first().subscribe(
                new SCRATCHObservable.Callback<SCRATCHOperationResult<RecipeSummaryResponseOverture>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token,
                            SCRATCHOperationResult<RecipeSummaryResponseOverture> operationResult) {
                        // As in the carousel, a null recipe list is a failure, while an empty list
                        // produces an empty success result.
                        if (operationResult != null && operationResult.isSuccess() &&
                                operationResult.getSuccessValue()
                                                .recipes() != null) {
                            List<RecipeSummaryViewData> recipeSummaries = new ArrayList<>();

                            for (RecipeSummaryOverture recipeSummaryOverture : operationResult.getSuccessValue()
                                                                                              .recipes()) {
                                recipeSummaries.add(new RecipeSummaryViewDataImplOverture(recipeSummaryOverture));
                            }

                            observable.notifyEvent(new CallbackResultViewDataImpl<>(recipeSummaries));
                        } else {
                            HttpHelper.printErrors(TAG, operationResult);
                            observable.notifyEvent(new CallbackResultViewDataImpl<List<RecipeSummaryViewData>>(
                                    localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS)));
                        }
                    }
                });

        getWeeklyMenuSCRATCHOperation.start();

        // Emits the loading state after start(), in the same order as getCarouselRecipes.
        observable.notifyEvent(new CallbackResultViewDataImpl.Builder<List<RecipeSummaryViewData>>().setIsLoading(
                true).build());

        return observable;
    }

    // Curly braces are stripped from the recipe identifier before requesting the details
    @Override
    public SCRATCHObservable<CallbackResultViewData<RecipeViewData>> getRecipeDetails(String recipeId) {
        // Braces are removed wherever they occur, so "{ABC12}" becomes "ABC12". A null recipeId
        // throws NullPointerException here, before any request is built.
        String id = recipeId.replace("{", "")
                                        .replace("}", "");

        final SCRATCHHttpOperation<RecipeOverture> recipeSCRATCHHttpOperation =
                recipeHttpOperationFactoryOverture.getRecipeDetail(id);

        final SCRATCHObservableImpl<CallbackResultViewData<RecipeViewData>> observable =
                new SCRATCHObservableImpl<>(true);

        recipeSCRATCHHttpOperation.didFinishEvent().first().subscribe(
                new SCRATCHObservable.Callback<SCRATCHOperationResult<RecipeOverture>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token,
                            SCRATCHOperationResult<RecipeOverture> operationResult) {
                        // Only null and failure are checked; the success value is handed unchanged
                        // to the subclass's buildRecipeViewData, which must handle its contents.
                        if (operationResult != null && operationResult.isSuccess()) {
                            RecipeViewDataImplOverture recipeViewDataImplOverture =
                                    buildRecipeViewData(operationResult.getSuccessValue());
                            observable.notifyEvent(new CallbackResultViewDataImpl<RecipeViewData>(recipeViewDataImplOverture));
                        } else {
                            HttpHelper.printErrors(TAG, operationResult);
                            observable.notifyEvent(new CallbackResultViewDataImpl<RecipeViewData>(
                                    localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS)));
                        }
                    }
                });

        recipeSCRATCHHttpOperation.start();

        // No loading event is emitted for details, so subscribers see only the final result or
        // error.
        return observable;
    }

    /**
     * Issues the getRecipeOfTheWeek request and keeps only the first recipe of the response.
     */
    @Override
    public SCRATCHObservable<CallbackResultViewData<RecipeSummaryViewData>> getRecipeOfTheWeek() {
        final SCRATCHHttpOperation<RecipeSummaryResponseOverture> getRecipesOfTheWeekSCRATCHOperation =
                recipeHttpOperationFactoryOverture.getRecipeOfTheWeek();

        final SCRATCHObservableImpl<CallbackResultViewData<RecipeSummaryViewData>> observable =
                new SCRATCHObservableImpl<>(true);

        getRecipesOfTheWeekSCRATCHOperation.didFinishEvent().first().subscribe(
                new SCRATCHObservable.Callback<SCRATCHOperationResult<RecipeSummaryResponseOverture>>() {
                    @Override
                    public void onEvent(SCRATCHObservable.Token token,
                            SCRATCHOperationResult<RecipeSummaryResponseOverture> operationResult) {
                        // The list must be non-null and non-empty because get(0) follows. An empty
                        // list therefore emits the no-results error instead of throwing
                        // IndexOutOfBoundsException.
                        if (operationResult != null && operationResult.isSuccess() &&
                                operationResult.getSuccessValue()
                                                .recipes() != null &&
                                operationResult.getSuccessValue()
                                                .recipes()
                                                .size() > 0) {
                            final RecipeSummaryViewData recipeSummaryViewData = new RecipeSummaryViewDataImplOverture(
                                    operationResult.getSuccessValue()
                                                   .recipes()
                                                   .get(0));

                            observable.notifyEvent(
                                    new CallbackResultViewDataImpl<RecipeSummaryViewData>(recipeSummaryViewData));
                        } else {
                            HttpHelper.printErrors(TAG, operationResult);
                            observable.notifyEvent(new CallbackResultViewDataImpl<RecipeSummaryViewData>(
                                    localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS)));
                        }
                    }
                });

        // Unlike the two list methods, no loading event is pushed after start(), so the observable
        // carries only the final outcome.
        getRecipesOfTheWeekSCRATCHOperation.start();
        return observable;
    }

    //Builds the recipe view data for the given recipe
    protected abstract RecipeViewDataImplOverture buildRecipeViewData(RecipeOverture recipeOverture);
}
