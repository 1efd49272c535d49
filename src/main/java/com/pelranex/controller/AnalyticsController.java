/*
 * Declares the analytics events the UI reports, one method per event. The arguments are view data,
 * enums from the analytics service package and plain values describing what the user did and
 * where. Every method returns void, so calls only report and give nothing back. Where Java
 * overloads or near-identical signatures occur, ObjectiveCName gives each method a distinct
 * Objective-C selector.
 */
package com.pelranex.controller;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.controller.viewdata.FeaturedContentViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.RecipeBaseViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.service.ValidityPeriod;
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
import com.pelranex.viewmodel.recipe.cells.RecipeImpressionData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface AnalyticsController {

    /**
     * Detail view and click take the same arguments; their distinct selectors keep them apart for
     * Objective-C.
     */
    @ObjectiveCName("trackProductDetailView:bySectionType:")
    void trackProductDetailView(ProductViewData productViewData, SectionType sectionType);

    @ObjectiveCName("trackProductClick:bySectionType:")
    void trackProductClickBySectionType(ProductViewData productViewData, SectionType sectionType);

    /**
     * Uses a RecipeTapSource as its source, despite the parameter name.
     */
    void trackRecipeDetail(RecipeBaseViewData recipeBaseViewData, RecipeTapSource sectionType);

    /**
     * Accepts a list of any RecipeImpressionData subtype, reported together with one tap source.
     */
    void trackRecipeImpression(List<? extends RecipeImpressionData> recipeImpressionDataList, RecipeTapSource sectionType);

    /**
     * Here the source may be null.
     */
    @ObjectiveCName("trackScreenView:source:")
    void trackScreenView(Screen screen, @Nullable Object source);

    /**
     * This overload adds an extra screen name; its selector differs from the two-argument form
     * because Objective-C has no overloading.
     */
    @ObjectiveCName("trackScreenView:withExtraScreenName:source:")
    void trackScreenView(Screen screen, String extraScreenName, Object source);

    /**
     * The cart, favourites and shopping list events all record the product, a quantity and the
     * section type; only the list event also names the target list.
     */
    @ObjectiveCName("trackAddProductToShoppingCart:quantity:bySectionType:")
    void trackAddProductToShoppingCart(ProductViewData productViewData, int quantity, SectionType sectionType);

    @ObjectiveCName("trackAddProductToFavoriteList:quantity:bySectionType:")
    void trackAddProductToFavoriteList(ProductViewData productViewData, int quantity, SectionType sectionType);

    @ObjectiveCName("trackAddProductProductToShoppingList:withQuantity:bySectionType:toShoppingListViewData:")
    void trackAddProductToList(ProductViewData productViewData, int quantity, SectionType sectionType, ShoppingListViewData shoppingListViewData);

    @ObjectiveCName("trackShareContent:type:destination:")
    void trackShareContent(String contentName, ShareContentType shareContentType, ShareDestination shareDestination);

    @ObjectiveCName("trackShoppingListCreation:listName:")
    void trackShoppingListCreation(ShoppingListCreationSource shoppingListCreationSource, String listName);

    /**
     * Needs the non-null shopping list detail being checked out.
     */
    @ObjectiveCName("trackWebCheckout:")
    void trackWebCheckout(@Nonnull ShoppingListDetailViewData shoppingListDetailViewData);

    @ObjectiveCName("trackAirMilesCardSavedFromSource:")
    void trackAirMilesCardSaved(AirMilesCardSavedSource source);

    /**
     * The changed fields may be null, and the Air Miles flag is reported separately from them.
     */
    @ObjectiveCName("trackProfileModified:airMilesUpdated:")
    void trackProfileModified(@Nullable String updatedFields, boolean airMilesNumberUpdated);

    @ObjectiveCName("trackStampsAppOpenWithOutcome:")
    void trackStampsAppOpen(OpenStampsAppOutcome outcome);

    @ObjectiveCName("trackSelectStoreDetail:")
    void trackSelectStoreDetail(String retailerCode);

    /**
     * Records both a success flag and what kind of content was scanned.
     */
    @ObjectiveCName("trackScanContent:contentType:")
    void trackScanContent(boolean success, ScanContentType scanContentType);

    @ObjectiveCName("trackPhoneCallToStoreWithName:phoneNumber:")
    void trackPhoneCallToStore(String storeName, String phoneNumber);

    /**
     * Identifies the recipe by id and name, and takes the tap source plus an int index from the
     * caller.
     */
    @ObjectiveCName("trackRecipeClick:recipeName:source:index:")
    void trackRecipeClick(String recipeId, String recipeName, RecipeTapSource recipeTapSource, int index);

    void trackDefineDefaultList();

    /**
     * Takes the number of stores as the only detail.
     */
    @ObjectiveCName("trackTapOnGeolocationButtonWithNumberOfStores:")
    void trackTapOnGeolocationButton(int storeCount);

    @ObjectiveCName("trackNoAirMilesClickedFromSource:")
    void trackNoAirMilesClicked(NoAirmilesSource source);

    /**
     * These no-argument events record only that the action happened.
     */
    void trackTutorialSkip();

    void trackTutorialComplete();

    void trackPostalCodeAdded();

    void trackSplitScreen();

    void trackCallCustomerCare();

    /**
     * The flag reports whether email was the chosen contact path.
     */
    void trackContactUsByEmail(boolean emailSelected);

    void trackSkipSignIn();

    void trackSkipOnboardingStoreSelection();

    void trackSkipOnboardingAirMilesNumber();

    /**
     * Records the entered code together with the screen it came from.
     */
    void trackAddCouponCode(String couponCode, Screen screen);

    void trackOffersHelp();

    void trackSortOffers();

    void trackSeeAllOffersClicked();

    void trackOrderOffers();

    /**
     * Carries only the id of the offer whose terms were opened.
     */
    @ObjectiveCName("trackOffersTerms:")
    void trackOffersTerms(String offerId);

    /**
     * Displayed and opened flyer events both need a non-null display name and take the flyer's
     * validity period.
     */
    void trackFlyerDisplayed(@Nonnull String flyerDisplayName, ValidityPeriod flyerValidityPeriod);

    void trackFlyerOpen(@Nonnull String flyerDisplayName, ValidityPeriod flyerValidityPeriod);

    /**
     * These three outcome events take a success flag; sign-up and login also take the
     * authentication type.
     */
    @ObjectiveCName("trackTryForgotPassword:")
    void trackTryForgotPassword(boolean success);

    @ObjectiveCName("trackTrySignUp:authenticationType:")
    void trackTrySignUp(boolean signed, AuthenticationType authenticationType);

    @ObjectiveCName("trackTryLogin:authenticationType:")
    void trackTryLogin(boolean logged, AuthenticationType authenticationType);

    /**
     * Filter and value may both be null; the result count is reported either way.
     */
    void trackFilterSearchResults(@Nullable String filter, @Nullable String filterValue, int resultCount);

    /**
     * Records the tapped banner's content and its position.
     */
    void trackBannerTap(FeaturedContentViewData featuredContentViewData, int position);

    void trackFlyerFallbackDisplayed();

    /**
     * The URL is required and the title may be null.
     */
    void trackOpenExternalContent(String url, @Nullable String title);
}
