/*
 * Turns login, search, cart, checkout and purchase actions into named analytics events with string
 * keys, and hands each one to the trackEvent methods inherited from BaseAnalyticsService. Product
 * data arrives in three shapes: ProductViewData, cart line items and shopping list items. The
 * static bundle helpers flatten each shape into one item map with id, name, category, brand,
 * price, value and currency, so the ecommerce events share one item layout. The checkout and
 * purchase methods walk a Cart's shipments and line items into lists of these maps. Several
 * overrides are empty, so those actions send nothing. The date, timezone, formatter and UUID
 * dependencies are used only for completed checkouts and for transaction ids.
 */
package com.pelranex.service.impl.iga;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.impl.ShoppingListDetailViewDataImpl;
import com.pelranex.controller.viewdata.impl.ShoppingListItemProductViewDataImpl;
import com.pelranex.model.Cart;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.movetoscratch.analytics.SCRATCHBranchIOTracker;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseEvent;
import com.pelranex.movetoscratch.analytics.SCRATCHFirebaseTracker;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.analytics.AirMilesCardSavedSource;
import com.pelranex.service.analytics.AuthenticationType;
import com.pelranex.service.analytics.NoAirmilesSource;
import com.pelranex.service.analytics.OpenStampsAppOutcome;
import com.pelranex.service.analytics.ScanContentType;
import com.pelranex.service.analytics.Screen;
import com.pelranex.service.analytics.SectionType;
import com.pelranex.service.analytics.ShoppingType;
import com.pelranex.service.analytics.UserProfileSection;
import com.pelranex.service.analytics.util.AnalyticsCheckoutUtil;
import com.pelranex.service.analytics.util.AnalyticsUtil;
import com.pelranex.service.impl.BaseAnalyticsService;
import com.pelranex.util.coupon.CouponUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class AnalyticsServiceIGA extends BaseAnalyticsService {

    /**
     * Read only by trackCheckoutComplete, to count the days before shipment.
     */
    private final SCRATCHDateProvider dateProvider;
    /**
     * trackCheckoutComplete waits for the first value emitted here before it builds its event.
     */
    private final TimezoneProvider timeZoneProvider;
    private final DateFormatter dateFormatter;
    /**
     * Generates the transaction_id for each web checkout and purchase event.
     */
    private final SCRATCHUUIDFactory UUIDFactory;

    /**
     * Six dependencies, including the operation queue, go to the base class; the date, timezone,
     * formatter and UUID sources are kept here.
     */
    public AnalyticsServiceIGA(SCRATCHFirebaseTracker firebaseTracker,
                               SCRATCHBranchIOTracker brancIOTracker,
                               SCRATCHApplicationState applicationState,
                               ConnectivityController connectivityController,
                               SCRATCHTimer.Factory timerFactory,
                               SCRATCHDateProvider dateProvider,
                               TimezoneProvider timeZoneProvider,
                               DateFormatter dateFormatter,
                               SCRATCHOperationQueue operationQueue,
                               SCRATCHUUIDFactory UUIDFactory) {
        super(firebaseTracker, brancIOTracker, applicationState, connectivityController, timerFactory, operationQueue);
        this.dateProvider = dateProvider;
        this.timeZoneProvider = timeZoneProvider;
        this.dateFormatter = dateFormatter;
        this.UUIDFactory = UUIDFactory;
    }

    /**
     * Payload for a click or detail view on one product: the item map goes under "items" as a
     * single map, with no index or quantity, so its value is the price of one unit, and
     * "item_list" carries the section enum's constant name.
     */
    private static Map<String, Object> bundleEcommerceSingleProduct(ProductViewData productViewData, SectionType type) {
        Map<String, Object> item = bundleEcommerceProduct(productViewData, null, null);
        Map<String, Object> data = new HashMap<>();
        data.put("items", item);
        data.put("item_list", type.name());
        return data;
    }

    /**
     * Impression payload: each product gets its 1-based position as index, so three products get
     * indexes 1, 2 and 3; no quantity is passed, so each value equals the price.
     */
    private static Map<String, Object> bundleEcommerceProducts(List<ProductViewData> products, SectionType type) {
        List<Map<String, Object>> items = Stream
                .of(products)
                .mapIndexed((index, product) -> bundleEcommerceProduct(index + 1, product))
                .toList();

        Map<String, Object> data = new HashMap<>();
        data.put("items", items);
        data.put("item_list", type.name());
        return data;
    }

    /**
     * The line item detail can only be read through ShoppingListItemProductViewDataImpl, so any
     * other implementation fails here with a ClassCastException; the currency is fixed to CAD.
     */
    private static Map<String, Object> bundleEcommerceProduct(ShoppingListItemProductViewData shoppingItemProduct) {
        return bundleEcommerceProduct(((ShoppingListItemProductViewDataImpl) shoppingItemProduct).getLineItemDetail(), "CAD");
    }

    /**
     * Index-only form used for impressions; the quantity stays null, so the value is computed for
     * one unit.
     */
    private static Map<String, Object> bundleEcommerceProduct(@Nullable Integer productIndex, ProductViewData viewData) {
        return bundleEcommerceProduct(viewData, productIndex, null);
    }

    /**
     * Core mapper for ProductViewData; index and quantity are optional and go through the
     * inherited safePut.
     */
    private static Map<String, Object> bundleEcommerceProduct(ProductViewData product, @Nullable Integer productIndex, @Nullable Integer productQuantity) {
        Map<String, Object> item = new HashMap<>();
        item.put("item_id", product.getProductId());
        item.put("item_name", product.getFullDisplayName());
        item.put("item_category", getProductHierarchicalCategories(product));
        item.put("item_brand", product.getBrandName());

        // Uses the raw sale price when the product is on sale, otherwise the raw regular price;
        // when that price is null, both price and value are left out.
        final Double price = product.isOnSale() ? product.getRawSalesPrice() : product.getRawRegularPrice();
        if (price != null) {
            // The quantity defaults to one unit, so a 2.50 price with quantity 3 gives value 7.5,
            // and with no quantity gives 2.5.
            int quantity = productQuantity != null ? productQuantity : 1;
            item.put("price", price);
            item.put("value", price * quantity);
        }

        // View data always reports CAD, while cart line items carry the cart's billing currency.
        item.put("currency", "CAD");

        safePut(item, "index", productIndex);
        safePut(item, "quantity", productQuantity);

        return item;
    }

    /**
     * Maps one cart line item. A missing property bag, product summary or name falls back to the
     * string "Undefined". Price and quantity are read straight from the line item and the quantity
     * is always written, so a 3.99 current price with quantity 2 gives value 7.98. No index is
     * set.
     */
    private static Map<String, Object> bundleEcommerceProduct(Cart.Shipment.LineItemDetail lineItemDetail, String currency) {
        Map<String, Object> item = new HashMap<>();

        String fullDisplayName = null;
        String categoryDisplayName = null;
        Cart.Shipment.LineItemDetail.LineItemPropertyBag propertyBag = lineItemDetail.propertyBag();
        if (propertyBag != null) {
            fullDisplayName = propertyBag.fullDisplayName();
            categoryDisplayName = propertyBag.categoryDisplayName();
        }

        String brandName = null;
        Cart.Shipment.LineItemDetail.ProductSummary productSummary = lineItemDetail.productSummary();
        if (productSummary != null) {
            Cart.Shipment.LineItemDetail.ProductSummary.ProductSummaryPropertyBag productSummaryPropertyBag = productSummary.propertyBag();
            if (productSummaryPropertyBag != null) {
                brandName = productSummaryPropertyBag.brandName();
            }
        }

        item.put("item_id", SCRATCHStringUtils.defaultString(lineItemDetail.productId(), "Undefined"));
        item.put("item_name", SCRATCHStringUtils.defaultString(fullDisplayName, "Undefined"));
        item.put("item_category", SCRATCHStringUtils.defaultString(categoryDisplayName, "Undefined"));
        item.put("item_brand", SCRATCHStringUtils.defaultString(brandName, "Undefined"));
        item.put("price", lineItemDetail.currentPrice());
        item.put("value", lineItemDetail.currentPrice() * lineItemDetail.quantity());
        item.put("currency", currency);
        item.put("quantity", lineItemDetail.quantity());

        return item;
    }

    /**
     * Joins three category levels as root/level2/level3 and puts "(unknown)" for any level that is
     * null or empty. For example, root "Produce", no level 2 and level 3 "Apples" give
     * "Produce/(unknown)/Apples".
     */
    private static String getProductHierarchicalCategories(ProductViewData product) {
        String intendedRootCategory = (product.getRootCategoryName() != null && !product.getRootCategoryName().isEmpty()) ? product.getRootCategoryName() : "(unknown)";
        String intendedCategoryLevel2 = (product.getCategoryLevel2Name() != null && !product.getCategoryLevel2Name().isEmpty()) ? product.getCategoryLevel2Name() : "(unknown)";
        String intendedCategoryLevel3 = (product.getCategoryLevel3Name() != null && !product.getCategoryLevel3Name().isEmpty()) ? product.getCategoryLevel3Name() : "(unknown)";

        // When all three levels are missing it returns null rather than
        // "(unknown)/(unknown)/(unknown)".
        if (intendedRootCategory.equals("(unknown)") && intendedCategoryLevel2.equals("(unknown)") && intendedCategoryLevel3.equals("(unknown)")) {
            return null;
        }

        return intendedRootCategory + "/" + intendedCategoryLevel2 + "/" + intendedCategoryLevel3;
    }

    @Override
    public void trackTryLogin(boolean isSuccess, AuthenticationType authenticationType) {
        // "success" carries AnalyticsUtil's outcome text and "method" the login method for the
        // authentication type; sign-up sends the same two parameters.
        trackEvent(new SCRATCHFirebaseEvent.Builder("login")
                .addParameter("success", AnalyticsUtil.getOperationOutcome(isSuccess))
                .addParameter("method", AnalyticsUtil.getLoginMethod(authenticationType))
                .build()
        );
    }

    @Override
    public void trackTryForgotPassword(boolean isSuccess) {
        trackEvent(
                "password_forgot",
                "success",
                AnalyticsUtil.getOperationOutcome(isSuccess));
    }

    @Override
    public void trackFilterChange(ShoppingType shoppingType, @Nullable String filterType) {
        SCRATCHFirebaseEvent.Builder builder = new SCRATCHFirebaseEvent.Builder("filter_change");
        // Only Search and Browse set item_list; any other ShoppingType value sends the event
        // without it.
        switch (shoppingType) {
            case Search:
                builder.addParameter("item_list", "Search");
                break;
            case Browse:
                builder.addParameter("item_list", "Browse");
                break;
        }
        // The filter type goes under the item_brand key, and a null filter is sent as an empty
        // string rather than being dropped.
        builder.addParameter("item_brand", filterType == null ? "" : filterType);
        trackEvent(builder.build());
    }

    @Override
    public void trackProfileUpdate(UserProfileSection section) {
        trackEvent(
                "profile_modification",
                "content_type",
                section.toString());
    }

    @Override
    public void trackProductSearch(String searchTerm, int resultCount) {
        // A null search term is sent as "(Empty)"; "result" is the raw count and may be zero.
        trackEvent(new SCRATCHFirebaseEvent.Builder("search")
                .addParameter("search_term", SCRATCHStringUtils.defaultString(searchTerm, "(Empty)"))
                .addParameter("result", resultCount)
                .build()
        );
    }

    @Override
    public void trackAddProductProductToShoppingList(ProductViewData productViewData, int quantity, boolean isRecommended, boolean isMergeProduct) {
        trackAddProductToShoppingListOrCart("add_to_wishlist", productViewData, quantity, isRecommended, isMergeProduct);
    }

    @Override
    public void trackAddProductProductToShoppingCart(ProductViewData productViewData, int quantity, boolean isRecommended, boolean isMergeProduct) {
        trackAddProductToShoppingListOrCart("add_to_cart", productViewData, quantity, isRecommended, isMergeProduct);
    }

    /**
     * Shared by wishlist adds and cart adds, which differ only in the event name. The product map
     * carries the chosen quantity, so its value covers all units added. The three flags become
     * yes/no values through AnalyticsUtil, and impact_code is passed on as read from the product.
     */
    private void trackAddProductToShoppingListOrCart(String fbEvent, ProductViewData productViewData, int quantity, boolean isRecommended, boolean isMergeProduct) {
        trackEvent(new SCRATCHFirebaseEvent.Builder(fbEvent)
                .addParameters(bundleEcommerceProduct(productViewData, null, quantity))
                .addParameter("impact_code", productViewData.getFlyerImpactCode())
                .addParameter("recommendation_engine", AnalyticsUtil.yesOrNo(isRecommended))
                .addParameter("on_flyer", AnalyticsUtil.yesOrNo(productViewData.isInFlyer()))
                .addParameter("recommended_with", AnalyticsUtil.yesOrNo(isMergeProduct))
                .build()
        );
    }

    @Override
    public void trackRemoveFromShoppingCart(ProductViewData productViewData, int quantity) {
        // The quantity is the number of units removed, so the value is the price times that
        // quantity.
        trackEvent(new SCRATCHFirebaseEvent.Builder("remove_from_cart")
                .addParameters(bundleEcommerceProduct(productViewData, null, quantity))
                .build()
        );
    }

    @Override
    public void trackProductImpressionsBySectionType(List<ProductViewData> productsViewedList, SectionType sectionType) {
        // Sends every product shown in the section as one list, each with its 1-based position.
        trackEvent("view_search_results", bundleEcommerceProducts(productsViewedList, sectionType));
    }

    @Override
    public void trackProductClickBySectionType(ProductViewData productClickedCanHaveNull, SectionType sectionType) {
        // The single-product payload's keys become the event's own parameters.
        trackEvent("select_content", bundleEcommerceSingleProduct(productClickedCanHaveNull, sectionType));
    }

    @Override
    public void trackProductDetailView(ProductViewData productClickedCanHaveNull, SectionType sectionType) {
        // Unlike select_content, this nests the whole single-product payload, including its own
        // "items" and "item_list" keys, under one "items" parameter.
        trackEvent(new SCRATCHFirebaseEvent.Builder("view_item")
                .addParameter("items", bundleEcommerceSingleProduct(productClickedCanHaveNull, sectionType))
                .build()
        );
    }

    @Override
    public void trackTrySignUp(boolean isSuccess, AuthenticationType authenticationType) {
        trackEvent(new SCRATCHFirebaseEvent.Builder("sign_up")
                .addParameter("success", AnalyticsUtil.getOperationOutcome(isSuccess))
                .addParameter("method", AnalyticsUtil.getLoginMethod(authenticationType))
                .build()
        );
    }

    @Override
    public void trackStampsAppOpen(OpenStampsAppOutcome answer) {
        // The outcome enum's constant name is sent as the answer.
        trackEvent("stamps_app_open", "answer", answer.name());
    }

    @Override
    public void trackSkipSignIn() {
        trackEvent("skip_sign_in");
    }

    @Override
    public void trackScanContent(Boolean isSuccess, ScanContentType scanContentType) {
        trackEvent(new SCRATCHFirebaseEvent.Builder("use_barcode_scanner")
                .addParameter("success", AnalyticsUtil.getOperationOutcome(isSuccess))
                .addParameter("content_type", scanContentType.getValue())
                .build()
        );
    }

    @Override
    public void trackNoAirMilesClicked(NoAirmilesSource from) {
        // Not tracked
    }

    @Override
    public void trackAirMilesCardSaved(AirMilesCardSavedSource source) {
        // Not tracked
    }

    @Override
    public void trackContactUsByEmail(boolean isSuccess) {
        // Email contact sends its outcome; the phone contact below sends only the content type,
        // with no success parameter.
        trackEvent(new SCRATCHFirebaseEvent.Builder("contact")
                .addParameter("success", AnalyticsUtil.getOperationOutcome(isSuccess))
                .addParameter("content_type", "email")
                .build()
        );
    }

    @Override
    public void trackCallCustomerCare() {
        trackEvent("contact", "content_type", "phone");
    }

    @Override
    public void trackCreditCardAddedToPaysafe(CreditCardType type) {
        // The card type's key, not its enum name, becomes content_type.
        trackEvent("use_new_credit_card", "content_type", type.getKey());
    }

    @Override
    public void trackCheckoutUseExistingCreditCard() {
        trackEvent("use_existing_credit_card");
    }

    @Override
    public void trackCheckoutComplete(Cart initialShoppingCart, Cart shoppingCart) {
        // Waits for the first timezone the provider emits, because the days before shipment and
        // the time slot range are worked out in that timezone. The event is sent only from the
        // success callback. The initial and final carts are compared to get the average price
        // change and the number of items removed, which is sent as a string.
        SCRATCHPromise.fromSingle(timeZoneProvider.timezone().first())
                .onSuccess(timezone -> trackEvent(new SCRATCHFirebaseEvent.Builder("complete_checkout")
                                .addParameter("method", AnalyticsCheckoutUtil.getFulfillmentMethodForTracking(shoppingCart))
                                .addParameter("days_before_shipment", AnalyticsCheckoutUtil.getNumberOfDaysBeforeShipment(shoppingCart, dateProvider, timezone, dateFormatter))
                                .addParameter("average_price_change", AnalyticsCheckoutUtil.getAverageProductPriceChanges(initialShoppingCart, shoppingCart))
                                .addParameter("time_slot_range", AnalyticsCheckoutUtil.getTimeSlotRange(shoppingCart, timezone, dateFormatter))
                                .addParameter("number_of_items_removed_from_cart", String.valueOf(AnalyticsCheckoutUtil.getNumberOfItemsRemovedFromCart(initialShoppingCart, shoppingCart)))
                                .addParameter("gift_of_the_week", AnalyticsCheckoutUtil.getGiftOfTheWeek(shoppingCart))
                                .addParameter("coupon", AnalyticsCheckoutUtil.getCouponCode(shoppingCart))
                                .addParameter("order_comments", AnalyticsCheckoutUtil.getOrderComments(shoppingCart))
                                .addParameter("payment_type", AnalyticsCheckoutUtil.getPaymentType(shoppingCart))
                                .addParameter("payment_method", AnalyticsCheckoutUtil.getPaymentMethod(shoppingCart))
                                .build()
                        )
                );
    }

    @Override
    public void trackAddCouponCode(String couponCode, Screen screen) {
        // Only the coupon code is sent; the screen argument is not part of the event.
        trackEvent("add_coupon", "coupon", couponCode);
    }

    @Override
    public void trackNewslettersUpdate(String type, int result) {
        trackEvent(new SCRATCHFirebaseEvent.Builder("newsletter")
                .addParameter("content_type", type)
                .addParameter("result", result)
                .build()
        );
    }

    /**
     * The search term falls back to "(Empty)" as in trackProductSearch, and "result" is the count
     * left after filtering.
     */
    @Override
    public void trackFilterSearchResults(@Nullable String searchTerm, @Nullable String filterName, int filteredResultCount) {
        //noinspection ConstantConditions
        trackEvent(new SCRATCHFirebaseEvent.Builder("search_filter_result")
                .addParameter("search_term", SCRATCHStringUtils.defaultString(searchTerm, "(Empty)"))
                .addParameter("result", filteredResultCount)
                .addParameter("filter", SCRATCHStringUtils.defaultString(filterName))
                .build()
        );
    }

    @Override
    public void trackBeginCheckout(Cart shoppingCart) {
        // Begin checkout is always reported as step 1; later steps pass their own number through
        // checkout_progress.
        trackCheckoutStep("begin_checkout", 1, shoppingCart);
    }

    @Override
    public void trackCheckoutProgress(int checkoutStep, Cart shoppingCart) {
        trackCheckoutStep("checkout_progress", checkoutStep, shoppingCart);
    }

    /**
     * Each step event lists every line item of the cart together with the step number.
     */
    private void trackCheckoutStep(String actionName, int checkoutStep, Cart shoppingCart) {
        trackEvent(new SCRATCHFirebaseEvent.Builder(actionName)
                .addParameter("items", bundleEcommerceProducts(shoppingCart))
                .addParameter("checkout_step", checkoutStep)
                .build()
        );
    }

    /**
     * Flattens the line items of all shipments into one list, in shipment order. A null shipment
     * list or line item list counts as empty, so a cart with no shipments gives an empty list.
     * Each item uses the cart's billing currency.
     */
    private List<Map<String, Object>> bundleEcommerceProducts(Cart shoppingCart) {
        //noinspection ConstantConditions
        return Stream.of(SCRATCHCollectionUtils.nullSafe(shoppingCart.shipments()))
                .flatMap(shipment -> Stream.of(SCRATCHCollectionUtils.nullSafe(shipment.lineItems())))
                .map(lineItemDetail -> bundleEcommerceProduct(lineItemDetail, shoppingCart.billingCurrency()))
                .toList();
    }

    @Override
    public void trackAbandonCheckout() {
        trackEvent("abandon_checkout");
    }

    @Override
    public void trackCheckoutPersonalPhoneAdded() {
        trackEvent("personal_phone_added");
    }

    @Override
    public void trackCheckoutChangeStore() {
        trackEvent("change_store_during_checkout");
    }

    @Override
    public void trackCheckoutEighteenDialogResponse(boolean isAnswerAgree) {
        // The boolean answer is sent as the text "Agreed" or "Disagreed".
        trackEvent("eighteen_dialog", "answer", isAnswerAgree ? "Agreed" : "Disagreed");
    }

    @Override
    public void trackCheckoutGoToPayment() {
        trackEvent("go_to_payment");
    }

    @Override
    public void trackCheckoutGoToReview() {
        trackEvent("go_to_review");
    }

    @Override
    public void trackCheckoutGoToOnlinePayment() {
        trackEvent("go_to_online_payment");
    }

    @Override
    public void trackCheckoutConfirmationDone() {
        trackEvent("order_confirmation_done");
    }

    @Override
    public void trackCheckoutGoBack(Screen screen) {
        // The screen argument is not sent, so every back action produces the same go_back event.
        trackEvent("go_back");
    }

    @Override
    public void trackCheckoutChangeBillingAddress() {
        trackEvent("change_billing_address");
    }

    @Override
    public void trackCheckoutPlaceOrder() {
        trackEvent("place_order");
    }

    @Override
    public void trackTransferListToCart() {
        // Not tracked
    }

    @Override
    public void trackWebCheckout(ShoppingListDetailViewData shoppingListDetail) {
        // Web checkout is built from a shopping list, not from a cart: each list item's product
        // becomes an item map priced in CAD.
        List<Map<String, Object>> products = Stream.of(shoppingListDetail.getShoppingListItems())
                .map(shoppingListItem -> bundleEcommerceProduct(shoppingListItem.getProductViewData()))
                .toList();

        // The total is read through ShoppingListDetailViewDataImpl, so any other implementation of
        // the detail fails the cast.
        Double totalPrice =  ((ShoppingListDetailViewDataImpl)shoppingListDetail).getRawTotalCost();
        String currency = "CAD";

        // A new UUID serves as the transaction id on each call, and the affiliation "Web Mobile"
        // marks these apart from in-app purchases, which are tagged "Mobile".
        trackEvent(new SCRATCHFirebaseEvent.Builder("ecommerce_purchase")
                .addParameter("items", products)
                .addParameter("currency", currency)
                .addParameter("transaction_id", UUIDFactory.generateUUID().toString())
                .addParameter("value", totalPrice)
                .addParameter("affiliation", "Web Mobile")
                .build()
        );
    }

    @Override
    public void trackPurchase(Cart cart) {
        Cart.Coupon activeCoupon = CouponUtils.getActiveCoupon(cart);
        // The coupon is sent only when the active coupon has a non-empty code that is not
        // "undefined" in any letter case; otherwise the parameter value is null.
        final String coupon = activeCoupon != null && SCRATCHStringUtils.isNotEmpty(activeCoupon.couponCode()) && !activeCoupon.couponCode().equalsIgnoreCase("undefined")
                ? activeCoupon.couponCode()
                : null;
        // Shipping is the amount of the first shipment only, or 0 when the cart has no shipments;
        // amounts of later shipments are not added.
        final double shippingCost = Stream.of(SCRATCHCollectionUtils.nullSafe(cart.shipments())).findFirst().map(Cart.Shipment::amount).orElse(0d);

        // Value, tax and currency come straight from the cart; the items list is the one built for
        // the checkout step events.
        trackEvent(new SCRATCHFirebaseEvent.Builder("ecommerce_purchase")
                .addParameter("items", bundleEcommerceProducts(cart))
                .addParameter("currency", cart.billingCurrency())
                .addParameter("transaction_id", UUIDFactory.generateUUID().toString())
                .addParameter("value", cart.total())
                .addParameter("tax", cart.taxTotal())
                .addParameter("shipping", shippingCost)
                .addParameter("coupon", coupon)
                .addParameter("affiliation", "Mobile")
                .build()
        );
    }

    @Override
    public void trackLoadedOffers(int numLoadedOffers) {
        // Not tracked
    }

    @Override
    public void trackSkipOnboardingStoreSelection() {
        // Not tracked
    }

    @Override
    public void trackSkipOnboardingAirMilesNumber() {
        // Not tracked
    }

    @Override
    public void trackSeeAllOffersClicked() {
        // Not tracked
    }

    @Override
    public void trackNotificationsOptIn() {
        // Not tracked
    }
}
