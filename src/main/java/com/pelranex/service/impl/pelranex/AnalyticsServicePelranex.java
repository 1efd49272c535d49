/*
 * Sends analytics events for the Pelranex flavor by overriding the tracking hooks of
 * BaseAnalyticsService and handing events to its inherited trackEvent overloads. Recipe views and
 * clicks are built as SCRATCHFirebaseEvent objects carrying an item id and name. The offer and Air
 * Miles hooks pass an event name, sometimes with one parameter name and value. Screen sources
 * arrive as enums and are turned into fixed text labels by switch statements before sending. The
 * remaining overrides have empty bodies, so calling them sends nothing.
 */
package com.pelranex.service.impl.pelranex;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.RecipeBaseViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseEvent;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.service.analytics.AirMilesCardSavedSource;
import com.pelranex.service.analytics.AuthenticationType;
import com.pelranex.service.analytics.NoAirmilesSource;
import com.pelranex.service.analytics.OpenStampsAppOutcome;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShoppingType;
import com.pelranex.service.analytics.UserProfileSection;
import com.pelranex.service.impl.BaseAnalyticsService;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Fields and parameters default to non-null, so callers are expected to pass real enum values and
 * view data; the switch statements below would throw NullPointerException on a null source.
 */
@FieldsAndParametersAreNonnullByDefault
public class AnalyticsServicePelranex extends BaseAnalyticsService {

    /**
     * Only forwards the six collaborators, unchanged and in the same order, to
     * BaseAnalyticsService; this class declares no fields of its own.
     */
    public AnalyticsServicePelranex(SCRATCHFirebaseTracker firebaseTracker, SCRATCHBranchIOTracker branchIOTracker, SCRATCHApplicationState scratchApplicationState, ConnectivityController connectivityController, SCRATCHTimer.Factory timerFactory, SCRATCHOperationQueue operationQueue) {
        super(firebaseTracker, branchIOTracker, scratchApplicationState, connectivityController, timerFactory, operationQueue);
    }

    // Recipes
    @Override
    public void trackRecipeDetail(RecipeBaseViewData recipe, RecipeTapSource source) {
        // Reads the id and title from the recipe view data at call time, so recipe must be
        // non-null, and sends them as item_id and item_name of a view_item event.
        trackEvent(new SCRATCHFirebaseEvent.Builder("view_item")
                .addParameter("item_id", recipe.getId())
                .addParameter("item_name", recipe.getTitle())
                .build());
    }

    @Override
    public void trackRecipeClick(String recipeId, String recipeTitle, RecipeTapSource source, int position) {
        // Uses the same item_id and item_name keys as trackRecipeDetail under the select_content
        // event, but takes the id and title as plain strings instead of reading them from view
        // data.
        trackEvent(new SCRATCHFirebaseEvent.Builder("select_content")
                .addParameter("item_id", recipeId)
                .addParameter("item_name", recipeTitle)
                .build());
    }

    // Common
    @Override
    public void trackContactUsByEmail(boolean clearAll) {
    }

    /**
     * This and the other empty overrides fill in the base service's tracking methods for this
     * flavor; a call returns at once without building or sending any event.
     */
    @Override
    public void trackCallCustomerCare() {
    }

    @Override
    public void trackNewslettersUpdate(String newsletters, int count) {
    }

    // Authentication
    @Override
    public void trackTryForgotPassword(boolean success) {
    }

    @Override
    public void trackTryLogin(boolean success, AuthenticationType type) {
    }

    @Override
    public void trackTrySignUp(boolean success, AuthenticationType type) {
    }

    @Override
    public void trackSkipSignIn() {
    }

    // Shopping list
    @Override
    public void trackTransferListToCart() {
    }

    @Override
    public void trackWebCheckout(@Nonnull ShoppingListDetailViewData viewData) {
    }

    @Override
    public void trackProductSearch(String productName, int hits) {
    }

    @Override
    public void trackProductDetailView(ProductViewData viewData, SectionType sectionType) {
    }

    @Override
    public void trackProductImpressionsBySectionType(List<ProductViewData> products, SectionType sectionType) {
    }

    @Override
    public void trackAddProductProductToShoppingCart(ProductViewData product, int quantity, boolean isNewCart, boolean isCartUpToDate) {
    }

    @Override
    public void trackRemoveFromShoppingCart(ProductViewData product, int previousQuantity) {
    }

    @Override
    public void trackAbandonCheckout() {
    }

    @Override
    public void trackAddProductProductToShoppingList(ProductViewData product, int quantity, boolean isNewCart, boolean isCartUpToDate) {
    }

    @Override
    public void trackAddCouponCode(String couponCode, Screen screen) {
    }

    @Override
    public void trackFilterChange(ShoppingType shoppingType, String filter) {
    }

    // Profile
    @Override
    public void trackProfileUpdate(UserProfileSection section) {
    }

    @Override
    public void trackCreditCardAddedToPaysafe(CreditCardType cardType) {
    }

    @Override
    public void trackProductClickBySectionType(ProductViewData product, SectionType sectionType) {
    }

    @Override
    public void trackCheckoutChangeBillingAddress() {
    }

    @Override
    public void trackCheckoutConfirmationDone() {
    }

    @Override
    public void trackCheckoutUseExistingCreditCard() {
    }

    @Override
    public void trackCheckoutGoToReview() {

    }

    @Override
    public void trackCheckoutGoToPayment() {
    }

    @Override
    public void trackCheckoutGoToOnlinePayment() {
    }

    @Override
    public void trackCheckoutPlaceOrder() {
    }

    @Override
    public void trackCheckoutPersonalPhoneAdded() {
    }

    @Override
    public void trackCheckoutEighteenDialogResponse(boolean value) {
    }

    @Override
    public void trackCheckoutComplete(Cart paymentCart, Cart deliveryCart) {
    }

    @Override
    public void trackCheckoutGoBack(Screen screen) {
    }

    @Override
    public void trackCheckoutProgress(int step, Cart cart) {
    }

    @Override
    public void trackPurchase(Cart cart) {
    }

    @Override
    public void trackBeginCheckout(Cart cart) {
    }

    @Override
    public void trackCheckoutChangeStore() {
    }

    // Carma
    @Override
    public void trackNotificationsOptIn() {
    }

    @Override
    public void trackScanContent(Boolean productFound, ScanContentType scanContentType) {
    }

    @Override
    public void trackFilterSearchResults(@Nullable String query, @Nullable String tag, int nbProduct) {
    }

    @Override
    public void trackStampsAppOpen(OpenStampsAppOutcome outcome) {
    }

    /**
     * Maps where the card was saved to a screen label and sends it as screen_name on
     * air_miles_card_saved; for example Profile is sent as "User Profile" and MyOffers as "My
     * Offers".
     */
    @Override
    public void trackAirMilesCardSaved(AirMilesCardSavedSource source) {
        String sourceString;
        // Any source constant not listed here falls to the default branch, so a new constant needs
        // its own case to get a label.
        switch (source) {
            case Home:
                sourceString = "Home";
                break;
            case Onboarding:
                sourceString = "Onboarding";
                break;
            case Profile:
                sourceString = "User Profile";
                break;
            case MyOffers:
                sourceString = "My Offers";
                break;
            default:
                sourceString = "";
                break;
        }
        // Uses the trackEvent overload that takes an event name, one parameter name and a string
        // value.
        trackEvent("air_miles_card_saved", "screen_name", sourceString);
    }

    @Override
    public void trackSeeAllOffersClicked() {
        // Sends the event by name alone, with no parameters.
        trackEvent("see_all_offers_clicked");
    }

    @Override
    public void trackSkipOnboardingStoreSelection() {
        trackEvent("skip_onboarding_store_selection");
    }

    @Override
    public void trackSkipOnboardingAirMilesNumber() {
        trackEvent("skip_onboarding_air_miles_number");
    }

    /**
     * Same mapping pattern as trackAirMilesCardSaved but for NoAirmilesSource and the get_airmiles
     * event; the switch lists only Home, Onboarding and MyOffers.
     */
    @Override
    public void trackNoAirMilesClicked(NoAirmilesSource source) {
        String screenName;
        switch (source) {
            case Home:
                screenName = "Home";
                break;
            case Onboarding:
                screenName = "Onboarding";
                break;
            // MyOffers is labelled "MyOffers" here, without the space used by
            // trackAirMilesCardSaved, so the two events report that screen under different text.
            case MyOffers:
                screenName = "MyOffers";
                break;
            default:
                screenName = "";
                break;
        }
        trackEvent("get_airmiles", "screen_name", screenName);
    }

    @Override
    public void trackLoadedOffers(int offersCount) {
        // Uses the trackEvent overload that takes an int value, so a count of 12 is passed as 12
        // under number_of_loaded_offers; a count of 0 is passed as well, with no check.
        trackEvent("loaded_offers", "number_of_loaded_offers", offersCount);
    }
}
