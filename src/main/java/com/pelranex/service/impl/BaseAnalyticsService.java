/*
 * Turns app-level analytics calls into named events with parameter maps and sends each one to the
 * Firebase tracker. Every event path ends in trackEvent(SCRATCHFirebaseEvent). Screen views go to
 * the tracker's setScreenName instead, and logout is the only call that reaches the Branch
 * tracker. The constructor sets up two side effects: an offline-usage helper whose callback logs
 * "offline_usage", and an app-state subscription that clears the per-session split-screen flag.
 * Recipe impressions, clicks and detail views share bundleRecipe, so each recipe becomes one map
 * inside an "items" list parameter. Subclasses reuse the protected trackEvent overloads and
 * safePut.
 */
package com.pelranex.service.impl;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.FeaturedContentViewData;
import com.pelranex.controller.viewdata.RecipeBaseViewData;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseEvent;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.UserCommentsAction;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.service.analytics.ShareDestination;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.service.analytics.ShoppingListUpdateEventType;
import com.pelranex.service.analytics.util.AnalyticsUtil;
import com.pelranex.viewmodel.recipe.cells.RecipeImpressionData;
import com.pelranex.viewmodel.recipe.cells.RecipeImpressionDataImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public abstract class BaseAnalyticsService implements AnalyticsService {

    /**
     * Receives every logged event and every screen name set by this class.
     */
    private final SCRATCHFirebaseTracker firebaseTracker;
    /**
     * Used only by trackLogout in this class.
     */
    private final SCRATCHBranchIOTracker branchTracker;

    /**
     * True once "split_screen_activated" has been logged. Only the BACKGROUND state clears it, so
     * at most one such event is sent between two background transitions.
     */
    private boolean hasTrackedSplitScreenForSession;

    /**
     * Application state, connectivity, timer factory and operation queue are used only here for
     * setup and are not kept as fields.
     */
    public BaseAnalyticsService(SCRATCHFirebaseTracker firebaseTracker,
                                SCRATCHBranchIOTracker branchTracker,
                                SCRATCHApplicationState applicationState,
                                ConnectivityController connectivityController,
                                SCRATCHTimer.Factory timerFactory,
                                SCRATCHOperationQueue operationQueue) {
        this.firebaseTracker = firebaseTracker;
        this.branchTracker = branchTracker;

        // The helper is a local variable. Its callback logs a parameterless "offline_usage" event
        // through the same trackEvent path as every other event.
        OfflineUsageHelper offlineUsageHelper = new OfflineUsageHelper(timerFactory, operationQueue);
        offlineUsageHelper.registerOfflineUsage(connectivityController, applicationState, () -> trackEvent("offline_usage"));

        applicationState.getStateChangedObservable().subscribe((token, state) -> {
            // Going to the background resets the flag so split screen can be reported again in the next session.
            if (state == SCRATCHApplicationState.State.BACKGROUND) {
                hasTrackedSplitScreenForSession = false;
            }
        });
    }

    /**
     * Logs nothing at this level; a subclass can override it to report tutorial skips.
     */
    @Override
    public void trackTutorialSkip() {
    }

    /**
     * Logs nothing at this level; a subclass can override it to report tutorial completion.
     */
    @Override
    public void trackTutorialComplete() {
    }

    /**
     * Leaves the key out instead of storing null, so the maps built here never hold null values.
     * For example, a null recipe id means the bundle has no "item_id" entry.
     */
    protected static void safePut(Map<String, Object> map, String key, @Nullable Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Joins the screen's toString() and the topic with " - ". A screen printing "Home" with topic
     * "Deals" becomes "Home - Deals"; with a null topic it stays "Home".
     */
    @Override
    public void trackScreenView(Screen screen, @Nullable String screenTopic, @Nullable Object properties) {
        String screenName = screen.toString();
        trackScreenView(screenTopic != null ? screenName + " - " + screenTopic : screenName, properties);
    }

    @Override
    public void trackShareContent(String itemId, ShareContentType contentType, ShareDestination shareDestination) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("share")
                .addParameter("content_type", contentType.getValue())
                .addParameter("item_name", itemId)
                .addParameter("social_media_name", shareDestination.getRawValue())
                .build();

        trackEvent(event);
    }

    @Override
    public void trackDefineDefaultList() {
        trackEvent("define_default_list");
    }

    @Override
    public void trackUserShoppingListsCount(int listsCount) {
        // The count is sent as the single parameter "result".
        trackEvent("user_shopping_lists_count", "result", listsCount);
    }

    /**
     * The source id is reported as "item_id" and the source page as "item_name".
     */
    @Override
    public void trackAddIngredientsToList(int keywordCount, String shoppingListName, String sourceId, String sourcePage) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("add_ingredients")
                .addParameter("keyword_count", keywordCount)
                .addParameter("list_name", shoppingListName)
                .addParameter("item_id", sourceId)
                .addParameter("item_name", sourcePage)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackFlyerDisplayed(String flyerId, ValidityPeriod flyerValidity) {
        // Uses the same parameters as trackFlyerOpen; the two differ only in the event name.
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("view_flyer")
                .addParameter("item_name", flyerId)
                .addParameter("shopping_period", AnalyticsUtil.getValidityPeriodValue(flyerValidity))
                .build();

        trackEvent(event);
    }

    @Override
    public void trackFlyerOpen(String flyerId, ValidityPeriod flyerValidity) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("click_flyer")
                .addParameter("item_name", flyerId)
                .addParameter("shopping_period", AnalyticsUtil.getValidityPeriodValue(flyerValidity))
                .build();

        trackEvent(event);
    }

    @Override
    public void trackFlyerFallbackDisplayed() {
        trackEvent("flyer_fallback_displayed");
    }

    @Override
    public void trackShoppingListCreation(ShoppingListCreationSource source, String listName) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("shopping_list_creation")
                .addParameter("list_name", listName)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackKeywordAdding(String keyword, String shoppingListName) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("add_keyword_to_list")
                .addParameter("keyword", keyword)
                .addParameter("list_name", shoppingListName)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackRecipeImpression(List<? extends RecipeImpressionData> recipeImpressionData, RecipeTapSource recipeTapSource) {
        // mapIndexed passes each item's position in the given list as the index for its creative
        // slot. With three impressions, the third recipe is bundled with index 2, and all three
        // are sent together in one "view_item" event.
        List<Map<String, Object>> recipeViewItems = Stream.of(recipeImpressionData).mapIndexed((index, impressionData) -> bundleRecipe(impressionData.recipeId(), impressionData.recipeName(), recipeTapSource, index)).toList();

        trackRecipeEvent("view_item", recipeViewItems);
    }

    @Override
    public void trackRecipeClick(String recipeId, String recipeName, RecipeTapSource recipeTapSource, int index) {
        // Sends the same "items" structure as an impression, but with a single entry. The index
        // comes from the caller, not from a list position.
        trackRecipeEvent("select_content", Collections.singletonList(bundleRecipe(recipeId, recipeName, recipeTapSource, index)));
    }

    @Override
    public void trackShoppingListItemsUpdated(ShoppingListUpdateEventType updateEventType, String keywordId) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("modify_list")
                .addParameter("action_type", updateEventType.getValue())
                .addParameter("keyword", keywordId)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackShoppingListDeleted(String shoppingListName) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("delete_list")
                .addParameter("list_name", shoppingListName)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackSelectStoreDetail(String storeName) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("select_store")
                .addParameter("item_name", storeName)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackFavoriteStoreSelection(String storeName) {
        trackEvent("select_favorite_store", "item_name", storeName);
    }

    /**
     * Reuses the impression path, so a detail view is logged as "view_item" with one item at index
     * 0.
     */
    @Override
    public void trackRecipeDetail(RecipeBaseViewData recipeBaseViewData, RecipeTapSource recipeTapSource) {
        RecipeImpressionData recipeImpressionData = RecipeImpressionDataImpl.builder()
                .recipeId(recipeBaseViewData.getId())
                .recipeName(recipeBaseViewData.getTitle())
                .build();
        trackRecipeImpression(Collections.singletonList(recipeImpressionData), recipeTapSource);
    }

    @Override
    public void trackPhoneCallToStore(String storeName) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("call_store")
                .addParameter("item_name", storeName)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackOpenExternalContent(String displayName, @Nullable String url) {
        // A null url is sent as "None", so "link_url" is always present.
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("click")
                .addParameter("link_url", SCRATCHStringUtils.defaultString(url, "None"))
                .addParameter("link_text", displayName)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackSortOffers() {
        trackEvent("sort_offers");
    }

    @Override
    public void trackOrderOffers() {
        trackEvent("order_offers");
    }

    @Override
    public void trackOffersHelp() {
        trackEvent("offers_help");
    }

    @Override
    public void trackOffersTerms(String termsTag) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("offers_terms")
                .addParameter("offer_id", termsTag)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackOffersFetched(int redeemedOffersCount, int availableOffersCount, int expiredOffersCount) {
        // The parameter order differs from the argument order: availableOffersCount is reported as
        // "loaded_offers".
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("open_offers")
                .addParameter("loaded_offers", availableOffersCount)
                .addParameter("redeemed_offers", redeemedOffersCount)
                .addParameter("expired_offers", expiredOffersCount)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackStoreSelectionBeforeCheckout() {
        trackEvent("store_selection_before_checkout");
    }

    @Override
    public void trackPostalCodeAdded() {
        trackEvent("enter_code");
    }

    /**
     * The Boolean is unboxed by the if test, so it must not be null.
     */
    @Override
    public void trackProfileUpdate(@Nullable String storeName, @Nonnull Boolean airPlusOpted) {
        Map<String, Object> parameters = new HashMap<>();
        // With a null store name and opt-in false, the event is sent with no parameters.
        if (storeName != null) {
            parameters.put("store_name", storeName);
        }
        // "airmiles" is added only on opt-in, and its value is always the outcome for true; opting
        // out adds nothing.
        if (airPlusOpted) {
            parameters.put("airmiles", AnalyticsUtil.getOperationOutcome(true));
        }

        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("modify_profile")
                .addParameters(parameters)
                .build();

        trackEvent(event);
    }

    /**
     * Logs nothing here; a subclass can override it.
     */
    @Override
    public void trackAirMilesAdded() {
        // no-op
    }

    @Override
    public void trackTapOnGeolocationButton(int result) {
        trackEvent("geolocation_click", "result", result);
    }

    @Override
    public void trackBannerTap(FeaturedContentViewData data, int creativeSlot) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder("tap_banner")
                .addParameter("create_name", data.getDisplayName())
                .addParameter("url", data.getContentUrl())
                .addParameter("creative_slot", creativeSlot)
                .build();

        trackEvent(event);
    }

    @Override
    public void trackUserAppRatingAction(UserCommentsAction action) {
        trackEvent("user_comment_action", "answer", action.name());
    }

    /**
     * Logs only the first call after the flag was last cleared; later calls do nothing until the
     * app goes to the background.
     */
    @Override
    public void trackSplitScreen() {
        if (!hasTrackedSplitScreenForSession) {
            hasTrackedSplitScreenForSession = true;
            trackEvent("split_screen_activated");
        }
    }

    @Override
    public void trackLogout() {
        branchTracker.logout();
    }

    /**
     * Passes a null parameter map to the map overload.
     */
    protected void trackEvent(String name) {
        trackEvent(name, null);
    }

    /**
     * Wraps the single key/value pair in a one-entry map.
     */
    protected void trackEvent(String name, String key, Object value) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder(name)
                .addParameters(Collections.singletonMap(key, value))
                .build();

        trackEvent(event);
    }

    protected void trackEvent(String name, @Nullable Map<String, Object> parameters) {
        SCRATCHFirebaseEvent event = new SCRATCHFirebaseEvent.Builder(name)
                .addParameters(parameters)
                .build();

        trackEvent(event);
    }

    /**
     * Every event built in this class reaches Firebase through this method, so overriding it
     * changes where all of them go.
     */
    protected void trackEvent(SCRATCHFirebaseEvent event) {
        firebaseTracker.logEvent(event);
    }

    /**
     * A private overload that the public Screen-based trackScreenView calls after building the
     * full name.
     */
    private void trackScreenView(String screenName, @Nullable Object properties) {
        firebaseTracker.setScreenName(screenName, properties);
    }

    /**
     * Builds one item for the "items" list. The id and name are added only when non-null. The
     * creative slot is derived from the tap source and the index. "content_type" is always
     * "recipe".
     */
    private Map<String, Object> bundleRecipe(@Nullable String recipeId, String recipeName, RecipeTapSource recipeTapSource, int index) {
        Map<String, Object> bundle = new HashMap<>();
        safePut(bundle, "item_id", recipeId);
        safePut(bundle, "item_name", recipeName);
        bundle.put("creative_slot", AnalyticsUtil.getRecipeCreativeSlot(recipeTapSource, index));
        bundle.put("content_type", "recipe");

        return bundle;
    }

    /**
     * All recipes travel under the one "items" parameter, as a list of maps.
     */
    private void trackRecipeEvent(String eventName, List<Map<String, Object>> recipes) {
        trackEvent(new SCRATCHFirebaseEvent.Builder(eventName)
                .addParameter("items", recipes)
                .build());
    }
}
