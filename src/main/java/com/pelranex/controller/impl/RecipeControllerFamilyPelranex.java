/*
 * Turns the recipe HTTP operations into observables of view data for the screens. Each request
 * method creates an operation, subscribes to its finish event, starts it, and returns an
 * observable. That observable receives one CallbackResultViewData, holding either the wrapped
 * result or a localized no-results error string. Featured and weekly lists come from two private
 * builders that copy at most a given number of recipe summaries. The recipe of the week chains
 * them: it asks for one featured recipe first, falls back to one weekly recipe, and emits the
 * error string only when both yield nothing.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.RecipeHttpOperationFactoryFamilyPelranex;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.controller.RecipeController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.CarouselViewData;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.controller.viewdata.RecipeViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.pelranex.RecipeSummaryViewDataImplPelranex;
import com.pelranex.controller.viewdata.impl.pelranex.RecipeViewDataImplPelranex;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.pelranex.RecipePelranex;
import com.pelranex.model.pelranex.RecipeSummaryResponsePelranex;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@FieldsAndParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public class RecipeControllerFamilyPelranex implements RecipeController {

    /**
     * Upper bound on how many weekly summaries the public getWeeklyRecipes copies; a response with
     * fewer recipes yields them all, so 12 recipes give 12 items.
     */
    private static final int WEEKLY_MAX_ITEM_COUNT = 999;
    private static final String TAG = RecipeControllerFamilyPelranex.class.getName();

    private RecipeHttpOperationFactoryFamilyPelranex recipeHttpOperationFactory;
    /**
     * Supplies the no-results error text that every failure path sends in place of a result.
     */
    private LocalizedStringSource localizedStringSource;

    public RecipeControllerFamilyPelranex(RecipeHttpOperationFactoryFamilyPelranex recipeHttpOperationFactory, LocalizedStringSource localizedStringSource) {
        this.recipeHttpOperationFactory = recipeHttpOperationFactory;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<List<CarouselViewData>>> getCarouselRecipes() {
        // The carousel gets only the first featured recipe because the list is capped at one item,
        // and an empty response gives an empty list rather than an error.
        return getFeaturedRecipes(1);
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<List<RecipeSummaryViewData>>> getWeeklyRecipes() {
        return getWeeklyRecipes(WEEKLY_MAX_ITEM_COUNT);
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<RecipeViewData>> getRecipeDetails(String recipeId) {
        SCRATCHOperation<RecipePelranex> operation = recipeHttpOperationFactory.getRecipeDetail(recipeId);
        SCRATCHObservableImpl<CallbackResultViewData<RecipeViewData>> observable = new SCRATCHObservableImpl<>(true);
        // The handler is registered before start() so it is in place whenever the operation
        // finishes; each finish produces one notification, either the error message or the recipe.
        operation.didFinishEvent().subscribe((token, operationResult) -> {
            // A null result and an unsuccessful one are treated alike: the errors are logged and
            // subscribers get the localized no-results message, never a null recipe.
            if (operationResult == null || !operationResult.isSuccess()) {
                SCRATCHLogger.e(TAG, "Cannot get RecipeViewData, an error occurred while fetching recipe details.");
                HttpHelper.printErrors(TAG, operationResult);
                observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS)));
                return;
            } else {
                RecipeViewDataImplPelranex recipeViewDataImpl = new RecipeViewDataImplPelranex(operationResult.getSuccessValue());
                observable.notifyEvent(new CallbackResultViewDataImpl<>(recipeViewDataImpl));
                return;
            }
        });
        operation.start();
        return observable;
    }

    @Override
    public SCRATCHObservableImpl<CallbackResultViewData<RecipeSummaryViewData>> getRecipeOfTheWeek() {
        SCRATCHObservableImpl<CallbackResultViewData<RecipeSummaryViewData>> observable = new SCRATCHObservableImpl<>(true);
        // first() takes only the first emission of the featured observable, so this handler runs
        // once per call; at most one featured item is requested because only index 0 is used.
        this.getFeaturedRecipes(1).first().subscribe((token, callbackResultFeaturedList) -> {
            // An error, a null list and an empty list all fall through to the weekly request
            // below; only a non-empty featured list returns early.
            if (callbackResultFeaturedList == null || !callbackResultFeaturedList.isSuccess() || callbackResultFeaturedList.getResult() == null) {
                SCRATCHLogger.e(TAG, "Error while getting featured RecipeSummaryViewData list");
            } else if (callbackResultFeaturedList.getResult().size() > 0) {
                // The cast holds because getFeaturedRecipes fills its list only with
                // RecipeSummaryViewDataImplPelranex instances, which are RecipeSummaryViewData.
                observable.notifyEvent(new CallbackResultViewDataImpl<>((RecipeSummaryViewData) callbackResultFeaturedList.getResult().get(0)));
                return;
            } else {
                SCRATCHLogger.i(TAG, "No featured recipe");
            }
            // Falls back to the weekly menu when no featured recipe is available
            this.getWeeklyRecipes(1).first().subscribe((tokenWeekly, callbackResultWeeklyList) -> {
                // A weekly error or an empty weekly list drops to the notification after this if
                // chain, so each completed fallback notifies once, with either the first weekly
                // summary or the no-results message.
                if (callbackResultWeeklyList == null || !callbackResultWeeklyList.isSuccess() || callbackResultWeeklyList.getResult() == null) {
                    SCRATCHLogger.e(TAG, "Error while getting weekly RecipeSummaryViewData list");
                } else if (callbackResultWeeklyList.getResult().size() > 0) {
                    observable.notifyEvent(new CallbackResultViewDataImpl<>(callbackResultWeeklyList.getResult().get(0)));
                    return;
                } else {
                    SCRATCHLogger.i(TAG, "No weekly recipe");
                }
                observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS)));
            });
        });
        return observable;
    }

    private SCRATCHObservableImpl<CallbackResultViewData<List<CarouselViewData>>> getFeaturedRecipes(int maxItemCount) {
        SCRATCHOperation<RecipeSummaryResponsePelranex> operation = recipeHttpOperationFactory.getRecipesOfTheWeek();
        SCRATCHObservableImpl<CallbackResultViewData<List<CarouselViewData>>> observable = new SCRATCHObservableImpl<>(true);
        operation.didFinishEvent().subscribe((token, operationResult) -> {
            // A success whose recipes list is null counts as a failure, but a success with an
            // empty list does not: it yields an empty list result.
            if (operationResult == null || !operationResult.isSuccess() || operationResult.getSuccessValue().recipes() == null) {
                SCRATCHLogger.e(TAG, "Error while getting featured RecipeSummaryViewData list");
                HttpHelper.printErrors(TAG, operationResult);
                observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS)));
                return;
            } else {
                List<CarouselViewData> recipeList = new ArrayList<>();
                // Copies the first min(size, maxItemCount) summaries in response order; 5 recipes
                // with maxItemCount 1 give one item, and 3 recipes with 999 give three.
                for (int i = 0; i < Math.min(operationResult.getSuccessValue().recipes().size(), maxItemCount); i++) {
                    recipeList.add(new RecipeSummaryViewDataImplPelranex(operationResult.getSuccessValue().recipes().get(i)));
                }
                observable.notifyEvent(new CallbackResultViewDataImpl<>(recipeList));
            }
        });
        operation.start();
        return observable;
    }

    // Epoch seconds of midnight of the date seven days ago
    private long getEpochTimeSevenDayAgo() {
        // Uses the device's default time zone, so midnight here is local midnight.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Steps back seven calendar days before zeroing the time fields, so the result is local
        // midnight of that day; run at 15:30, it gives 00:00:00.000 seven days earlier.
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date sevenDaysAgo = calendar.getTime();
        // The milliseconds are already zero, so dividing by 1000 gives exact whole epoch seconds.
        return sevenDaysAgo.getTime() / 1000;
    }

    private SCRATCHObservableImpl<CallbackResultViewData<List<RecipeSummaryViewData>>> getWeeklyRecipes(int maxItemCount) {
        // The weekly menu is requested with that midnight as a decimal string of epoch seconds,
        // computed anew on each call.
        SCRATCHOperation<RecipeSummaryResponsePelranex> operation = recipeHttpOperationFactory.getWeeklyMenu(Long.toString(getEpochTimeSevenDayAgo()));
        SCRATCHObservableImpl<CallbackResultViewData<List<RecipeSummaryViewData>>> observable = new SCRATCHObservableImpl<>(true);
        operation.didFinishEvent().subscribe((token, operationResult) -> {
            // Uses the same failure rules as getFeaturedRecipes: null, unsuccessful or null-list
            // responses log their errors and yield the no-results message.
            if (operationResult == null || !operationResult.isSuccess() || operationResult.getSuccessValue().recipes() == null) {
                SCRATCHLogger.e(TAG, "Error while getting weekly RecipeSummaryViewData list");
                HttpHelper.printErrors(TAG, operationResult);
                observable.notifyEvent(new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_RECIPE_NO_RESULTS)));
                return;
            } else {
                List<RecipeSummaryViewData> recipeList = new ArrayList<>();
                // The cap is 999 when called from the public getWeeklyRecipes and 1 when called
                // from the recipe-of-the-week fallback.
                for (int i = 0; i < Math.min(operationResult.getSuccessValue().recipes().size(), maxItemCount); i++) {
                    recipeList.add(new RecipeSummaryViewDataImplPelranex(operationResult.getSuccessValue().recipes().get(i)));
                }
                observable.notifyEvent(new CallbackResultViewDataImpl<>(recipeList));
            }
        });
        operation.start();
        return observable;
    }
}
