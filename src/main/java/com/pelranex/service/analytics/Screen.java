/*
 * Screen names used to tag analytics events. They are grouped by area: home and recipes, products
 * and scanning, shopping lists, account, grocery and flyers, profile and stores, then the checkout
 * screens.
 */
package com.pelranex.service.analytics;

public enum Screen {
    Home,
    Recipes,
    RecipeDetail,
    ProductDetail,
    Scanning,
    ShoppingList,
    ShoppingListCreation,
    ShoppingListDetail,
    SignIn,
    CreateAccount,
    ForgotPassword,
    Grocery,
    ProductList,
    ProductSearchSort,
    ProductSearchFilter,
    FlyerPages,
    PersonalizedFlyer,
    UserProfile,
    OrderHistory,
    OrderDetail,
    StoreLocator,
    StoreDetail,
    Tutorial,
    Settings,
    About,
    MyOffers,
    MoreFlyers,
    CheckoutShipment,
    CheckoutPayment,
    CheckoutReview,
    CheckoutOnlinePayment,
    CheckoutOrderConfirmation
}
