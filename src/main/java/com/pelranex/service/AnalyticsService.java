/*
 * Declares the analytics events the app can record, from screen views and sign-in attempts through
 * offers, checkout steps, cart and shopping list changes, product searches, flyers, recipes,
 * banners and sharing. Every method returns void, so callers fire an event and get nothing back.
 * Most events describe their context with enums from the analytics package, view data objects or
 * Carts, and several pass counts or ids as plain values. Parameters are non-null unless marked
 * @Nullable.
 */
package com.pelranex.service;

import com.pelranex.controller.viewdata.FeaturedContentViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.RecipeBaseViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.service.analytics.AirMilesCardSavedSource;
import com.pelranex.service.analytics.AuthenticationType;
import com.pelranex.service.analytics.NoAirmilesSource;
import com.pelranex.service.analytics.OpenStampsAppOutcome;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShareContentType;
import com.pelranex.service.analytics.ShareDestination;
import com.pelranex.service.analytics.ShoppingListCreationSource;
import com.pelranex.service.analytics.ShoppingListUpdateEventType;
import com.pelranex.service.analytics.ShoppingType;
import com.pelranex.service.analytics.UserProfileSection;
import com.pelranex.viewmodel.recipe.cells.RecipeImpressionData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface AnalyticsService {

    /**
     * Only the screen is required; customName and sender may both be null.
     */
    void trackScreenView(Screen screen, @Nullable String customName, @Nullable Object sender);

    void trackLogout();

    void trackTryLogin(boolean success, AuthenticationType authenticationType);

    void trackTrySignUp(boolean success, AuthenticationType signUpType);

    void trackTryForgotPassword(boolean success);

    void trackSkipSignIn();

    void trackSkipOnboardingAirMilesNumber();

    void trackSkipOnboardingStoreSelection();

    void trackSplitScreen();

    void trackCallCustomerCare();

    void trackContactUsByEmail(boolean isSuccess);

    void trackOrderOffers();

    /**
     * The three counts are independent ints, and the interface sets no bound or relation between
     * them.
     */
    void trackOffersFetched(int totalOffersCount, int newOffersCount, int expiredOffersCount);

    void trackLoadedOffers(int offersCount);

    void trackAirMilesAdded();

    void trackPostalCodeAdded();

    void trackSortOffers();

    void trackAddCouponCode(String couponCode, Screen screen);

    void trackAbandonCheckout();

    void trackBeginCheckout(Cart cart);

    void trackCheckoutGoToPayment();

    void trackCheckoutUseExistingCreditCard();

    void trackCheckoutGoToOnlinePayment();

    void trackCheckoutGoToReview();

    void trackCheckoutPlaceOrder();

    void trackCheckoutProgress(int currentStep, Cart cart);

    /**
     * Takes two carts, the completed one first and the previous one second.
     */
    void trackCheckoutComplete(Cart completedCart, Cart previousCart);

    void trackTransferListToCart();

    void trackTapOnGeolocationButton(int storesCount);

    void trackRemoveFromShoppingCart(ProductViewData productViewData, int quantity);

    /**
     * Takes the same parameters as the shopping list variant below; the two booleans mark a
     * search-code origin and a recommended product.
     */
    void trackAddProductProductToShoppingCart(ProductViewData productViewData, int quantity, boolean fromSearchCode, boolean isRecommendedProduct);

    void trackAddProductProductToShoppingList(ProductViewData productViewData, int quantity, boolean fromSearchCode, boolean isRecommendedProduct);

    void trackNewslettersUpdate(String newsletter, int oldCategoriesSize);

    /**
     * Overloaded: this form takes a field name with a boxed Boolean, which is non-null under the
     * default, while the next form takes a profile section enum.
     */
    void trackProfileUpdate(String field, Boolean value);

    void trackProfileUpdate(UserProfileSection profileSection);

    void trackNoAirMilesClicked(NoAirmilesSource source);

    void trackFavoriteStoreSelection(String storeName);

    void trackNotificationsOptIn();

    void trackUserAppRatingAction(UserCommentsAction theAppIsAwesomeAction);

    void trackOpenExternalContent(String source, @Nullable String name);

    void trackCheckoutChangeStore();

    void trackCheckoutChangeBillingAddress();

    void trackProductDetailView(ProductViewData productViewData, SectionType contentSection);

    void trackUserShoppingListsCount(int usersWithOneListCount);

    void trackStoreSelectionBeforeCheckout();

    void trackShoppingListCreation(ShoppingListCreationSource source, String coderName);

    void trackDefineDefaultList();

    void trackAddIngredientsToList(int count, String recipeId, String recipeTitle, String shoppingListId);

    void trackProductSearch(String query, int numberOfResults);

    void trackTutorialComplete();

    void trackTutorialSkip();

    void trackScanContent(Boolean success, ScanContentType contentType);

    void trackShoppingListDeleted(String listId);

    void trackAirMilesCardSaved(AirMilesCardSavedSource source);

    void trackCheckoutEighteenDialogResponse(boolean accepted);

    void trackCheckoutPersonalPhoneAdded();

    void trackProductClickBySectionType(ProductViewData productViewData, SectionType sectionType);

    /**
     * Takes a whole list of products for one section type, whereas the click event takes a single
     * product.
     */
    void trackProductImpressionsBySectionType(List<ProductViewData> productViewData, SectionType sectionType);

    void trackPhoneCallToStore(String extraStoreName);

    void trackCheckoutGoBack(Screen screen);

    void trackCheckoutConfirmationDone();

    void trackCreditCardAddedToPaysafe(CreditCardType creditCardType);

    void trackStampsAppOpen(OpenStampsAppOutcome outcome);

    /**
     * filterName may be null, but the ShoppingType is still required.
     */
    void trackFilterChange(ShoppingType type, @Nullable String filterName);

    /**
     * Both query and filterName may be null, so a result count can be sent without either.
     */
    void trackFilterSearchResults(@Nullable String query, @Nullable String filterName, int numberOfResults);

    void trackSelectStoreDetail(String storeName);

    void trackShoppingListItemsUpdated(ShoppingListUpdateEventType eventType, String listId);

    void trackPurchase(Cart cart);

    void trackFlyerFallbackDisplayed();

    void trackFlyerDisplayed(@Nonnull String flyerId, ValidityPeriod validityPeriod);

    void trackFlyerOpen(@Nonnull String flyerId, ValidityPeriod validityPeriod);

    void trackOffersHelp();

    void trackOffersTerms(String offerId);

    void trackRecipeDetail(RecipeBaseViewData recipeViewData, RecipeTapSource source);

    /**
     * Identifies the recipe by id and image URL plus a selected index, whereas trackRecipeDetail
     * takes full view data.
     */
    void trackRecipeClick(String recipeId, String imageUrl, RecipeTapSource source, int selectedIndex);

    void trackKeywordAdding(String keyword, String listId);

    void trackSeeAllOffersClicked();

    /**
     * The wildcard lets callers pass a list of any RecipeImpressionData subtype without copying it
     * into a new list type.
     */
    void trackRecipeImpression(List<? extends RecipeImpressionData> recipesViewData, RecipeTapSource source);

    void trackBannerTap(FeaturedContentViewData featuredContentViewData, int index);

    void trackShareContent(String anId, ShareContentType contentType, ShareDestination destination);

    /**
     * Takes a shopping list's detail view data rather than a Cart, unlike the other checkout
     * events.
     */
    void trackWebCheckout(ShoppingListDetailViewData shoppingListDetailViewData);
}
