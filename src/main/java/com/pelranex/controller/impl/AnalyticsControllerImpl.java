/*
 * Forwards UI analytics events to AnalyticsService and, for some of them, also records a
 * breadcrumb through BreadCrumbService. Most methods pass their arguments straight through. The
 * add-to-list and add-to-cart paths first resolve a cart asynchronously, from a shopping list
 * view, the favourite list or the current shopping cart. They then turn the SectionType into
 * "recommended" flags before reporting. The class holds no mutable state: the four services are
 * set once in the package-private constructor, which the generated provider calls.
 */
package com.pelranex.controller.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.controller.viewdata.FeaturedContentViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.RecipeBaseViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListViewData;
import com.pelranex.model.Cart;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.BreadCrumbService;
import com.pelranex.service.ShoppingListService;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.analytics.AccountCreationType;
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
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.util.CartUtil;
import com.pelranex.viewmodel.recipe.cells.RecipeImpressionData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class AnalyticsControllerImpl implements AnalyticsController {
    /**
     * Protected, so subclasses and classes in this package can reach the analytics service
     * directly.
     */
    protected final AnalyticsService analyticsService;
    private final ShoppingListService shoppingListService;
    private final ShoppingCartService shoppingCartService;
    private final BreadCrumbService breadCrumbService;

    /**
     * Package-private; AnalyticsControllerImpl_ItchProvider builds instances, supplying each
     * service from its injection scope.
     */
    AnalyticsControllerImpl(AnalyticsService analyticsService,
                            ShoppingListService shoppingListService,
                            ShoppingCartService shoppingCartService,
                            BreadCrumbService breadCrumbService) {
        this.analyticsService = analyticsService;
        this.shoppingListService = shoppingListService;
        this.shoppingCartService = shoppingCartService;
        this.breadCrumbService = breadCrumbService;
    }

    @Override
    public void trackAddProductToList(ProductViewData productViewData,
                                      int quantity,
                                      SectionType sectionType,
                                      ShoppingListViewData grocery) {
        // Takes the list name and a Cart from the view data, then shares the private overload with
        // the favourite-list path; grocery must be non-null because getName() is called on it
        // directly.
        trackAddProductToList(productViewData, quantity, sectionType, grocery.getName(), CartUtil.extractCartFromShoppingList(grocery));
    }

    @Override
    public void trackAddProductToShoppingCart(ProductViewData productViewData, int quantity, SectionType sectionType) {
        // Waits for only the first emission of the cart stream, then reports once; the resolved
        // cart is not passed on, so the wait only delays the event until a cart arrives, and with
        // only an onSuccess handler a failure produces no event.
        SCRATCHPromise.fromSingle(shoppingCartService.shoppingCart().first())
                   .onSuccess(cart -> {
                       boolean recommendedSection = isRecommendedSection(sectionType);
                       boolean recommendedWithSku = isRecommendedWithSku(sectionType);
                       analyticsService.trackAddProductProductToShoppingCart(productViewData, quantity, recommendedSection, recommendedWithSku);
                   });
    }

    /**
     * True only for ProductDetailsRelatedProducts, so that section is reported as both recommended
     * and recommended-with-SKU; for example, Homepage gives recommendedSection=true but
     * recommendedWithSku=false.
     */
    private boolean isRecommendedWithSku(SectionType sectionType) {
        return sectionType == SectionType.ProductDetailsRelatedProducts;
    }

    @Override
    public void trackAddProductToFavoriteList(ProductViewData productViewData, int quantity, SectionType sectionType) {
        // Reads the first value of the favourite list; an empty Optional means there is no
        // favourite list, and the event is dropped without any tracking.
        SCRATCHPromise.fromSingle(shoppingListService.favouriteShoppingList().first())
                .onSuccess(optionalCart -> {
                    if (optionalCart.isPresent()) {
                        Cart cart = optionalCart.get();
                        // The display name from the cart's property bag is used as the list name
                        // in the breadcrumb.
                        trackAddProductToList(productViewData, quantity, sectionType, cart.propertyBag().displayName(), cart);
                    }
                });
    }

    /**
     * Shared by both list paths: logs a breadcrumb with the new quantity, adds a click event for
     * search and category sections, then reports the add with the recommended flags.
     */
    private void trackAddProductToList(ProductViewData productViewData, int quantity, SectionType sectionType, String cartName, Cart cart) {
        breadCrumbService.trackProductQuantityInListChanged(cartName, quantity);
        // An add from search results or category browsing also counts as a product click, so those
        // sections send two analytics events per add.
        if (sectionType == SectionType.SearchResults || sectionType == SectionType.CategoryBrowsing) {
            analyticsService.trackProductClickBySectionType(productViewData, sectionType);
        }
        boolean recommendedSection = isRecommendedSection(sectionType);
        boolean recommendedWithSku = isRecommendedWithSku(sectionType);
        analyticsService.trackAddProductProductToShoppingList(productViewData, quantity, recommendedSection, recommendedWithSku);
    }

    /**
     * Five sections count as recommended; any other SectionType, null included since == is used,
     * yields false.
     */
    private boolean isRecommendedSection(SectionType sectionType) {
        return sectionType == SectionType.ProductDetailsRelatedProducts ||
               sectionType == SectionType.Homepage ||
               sectionType == SectionType.PersonalizedFlyerExpandedFamily ||
               sectionType == SectionType.RecommendFromCart ||
               sectionType == SectionType.PersonalizedFlyer;
    }

    @Override
    public void trackProductClickBySectionType(ProductViewData productViewData, SectionType sectionType) {
        analyticsService.trackProductClickBySectionType(productViewData, sectionType);
    }

    @Override
    public void trackProductDetailView(ProductViewData productViewData, SectionType sectionType) {
        analyticsService.trackProductDetailView(productViewData, sectionType);
    }

    @Override
    public void trackScanContent(boolean success, ScanContentType scanContentType) {
        analyticsService.trackScanContent(success, scanContentType);
    }

    @Override
    public void trackTrySignUp(boolean success, AuthenticationType authType) {
        // The breadcrumb is always recorded as a form account creation, whatever authType or
        // success value is passed.
        breadCrumbService.trackCreateAccount(AccountCreationType.form);
        analyticsService.trackTrySignUp(success, authType);
    }

    @Override
    public void trackStampsAppOpen(OpenStampsAppOutcome openStampsAppOutcome) {
        analyticsService.trackStampsAppOpen(openStampsAppOutcome);
    }

    @Override
    public void trackSelectStoreDetail(String storeId) {
        analyticsService.trackSelectStoreDetail(storeId);
    }

    @Override
    public void trackPhoneCallToStore(String phoneNumber, String storeId) {
        // Analytics receives only the phone number; the store id goes to the breadcrumb alone.
        analyticsService.trackPhoneCallToStore(phoneNumber);
        breadCrumbService.trackPhoneCall(phoneNumber, storeId);
    }

    @Override
    public void trackTapOnGeolocationButton(int buttonIndex) {
        analyticsService.trackTapOnGeolocationButton(buttonIndex);
    }

    @Override
    public void trackSkipSignIn() {
        analyticsService.trackSkipSignIn();
    }

    @Override
    public void trackShareContent(String contentId, ShareContentType shareContentType, ShareDestination shareDestination) {
        analyticsService.trackShareContent(contentId, shareContentType, shareDestination);
    }

    @Override
    public void trackRecipeDetail(RecipeBaseViewData recipeViewData, RecipeTapSource source) {
        analyticsService.trackRecipeDetail(recipeViewData, source);
    }

    @Override
    public void trackRecipeClick(String recipeId, String recipeName, RecipeTapSource source, int position) {
        analyticsService.trackRecipeClick(recipeId, recipeName, source, position);
    }

    @Override
    public void trackRecipeImpression(List<? extends RecipeImpressionData> impressions, RecipeTapSource source) {
        analyticsService.trackRecipeImpression(impressions, source);
    }

    @Override
    public void trackShoppingListCreation(ShoppingListCreationSource shoppingListCreationSource, String name) {
        // The breadcrumb gets no source or name; only analytics receives those details.
        breadCrumbService.trackShoppingListCreation();
        analyticsService.trackShoppingListCreation(shoppingListCreationSource, name);
    }

    @Override
    public void trackDefineDefaultList() {
        analyticsService.trackDefineDefaultList();
    }

    @Override
    public void trackTutorialSkip() {
        analyticsService.trackTutorialSkip();
    }

    @Override
    public void trackTutorialComplete() {
        analyticsService.trackTutorialComplete();
    }

    @Override
    public void trackTryLogin(boolean success, AuthenticationType authenticationType) {
        analyticsService.trackTryLogin(success, authenticationType);
        // The signed-in breadcrumb is logged whether or not the login succeeded.
        breadCrumbService.trackSignedIn(authenticationType);
    }

    @Override
    public void trackTryForgotPassword(boolean success) {
        analyticsService.trackTryForgotPassword(success);
    }


    @Override
    public void trackScreenView(Screen screen, @Nullable Object payload) {
        // Delegates with a null title, so both analytics and the breadcrumb get the screen without
        // a title.
        trackScreenView(screen, null, payload);
    }

    @Override
    public void trackScreenView(Screen screen, String title, @Nullable Object payload) {
        // Every screen view goes to both analytics and the breadcrumb trail, in that order.
        analyticsService.trackScreenView(screen, title, payload);
        breadCrumbService.trackScreenView(screen, title);
    }

    @Override
    public void trackSplitScreen() {
        analyticsService.trackSplitScreen();
    }

    @Override
    public void trackSkipOnboardingStoreSelection() {
        analyticsService.trackSkipOnboardingStoreSelection();
    }

    @Override
    public void trackSkipOnboardingAirMilesNumber() {
        analyticsService.trackSkipOnboardingAirMilesNumber();
    }

    @Override
    public void trackAirMilesCardSaved(AirMilesCardSavedSource airMilesCardSavedSource) {
        analyticsService.trackAirMilesCardSaved(airMilesCardSavedSource);
    }

    @Override
    public void trackPostalCodeAdded() {
        analyticsService.trackPostalCodeAdded();
    }

    @Override
    public void trackProfileModified(String field, boolean success) {
        // Maps the controller's profile-modified event onto the service's trackProfileUpdate.
        analyticsService.trackProfileUpdate(field, success);
    }

    @Override
    public void trackSeeAllOffersClicked() {
        analyticsService.trackSeeAllOffersClicked();
    }

    @Override
    public void trackNoAirMilesClicked(NoAirmilesSource noAirmilesSource) {
        analyticsService.trackNoAirMilesClicked(noAirmilesSource);
    }

    @Override
    public void trackWebCheckout(ShoppingListDetailViewData shoppingListDetailViewData) {
        // A null detail view is ignored instead of being forwarded.
        if (shoppingListDetailViewData != null) {
            analyticsService.trackWebCheckout(shoppingListDetailViewData);
        }
    }

    @Override
    public void trackFlyerDisplayed(@Nonnull String flyerId, ValidityPeriod validityPeriod) {
        analyticsService.trackFlyerDisplayed(flyerId, validityPeriod);
    }

    @Override
    public void trackFlyerOpen(@Nonnull String flyerId, ValidityPeriod validityPeriod){
        analyticsService.trackFlyerOpen(flyerId, validityPeriod);
    }

    @Override
    public void trackFlyerFallbackDisplayed() {
        analyticsService.trackFlyerFallbackDisplayed();
    }

    @Override
    public void trackContactUsByEmail(boolean success) {
        // The contact breadcrumb is logged regardless of the success flag, which only analytics
        // receives.
        breadCrumbService.trackContactUsByEmail();
        analyticsService.trackContactUsByEmail(success);
    }

    @Override
    public void trackCallCustomerCare() {
        analyticsService.trackCallCustomerCare();
    }

    @Override
    public void trackAddCouponCode(String offerId, Screen screen) {
        analyticsService.trackAddCouponCode(offerId, screen);
    }

    @Override
    public void trackFilterSearchResults(@Nullable String query, @Nullable String appliedFilterName, int indexOfAppliedFilter) {
        analyticsService.trackFilterSearchResults(query, appliedFilterName, indexOfAppliedFilter);
    }

    @Override
    public void trackOpenExternalContent(String url, @Nullable String title) {
        analyticsService.trackOpenExternalContent(url, title);
    }

    @Override
    public void trackBannerTap(FeaturedContentViewData featuredOffer, int carouselPosition) {
        analyticsService.trackBannerTap(featuredOffer, carouselPosition);
    }

    @Override
    public void trackSortOffers() {
        analyticsService.trackSortOffers();
    }

    @Override
    public void trackOrderOffers() {
        analyticsService.trackOrderOffers();
    }

    @Override
    public void trackOffersHelp() {
        analyticsService.trackOffersHelp();
    }

    @Override
    public void trackOffersTerms(String name) {
        analyticsService.trackOffersTerms(name);
    }
}
