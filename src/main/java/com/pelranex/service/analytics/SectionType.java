/*
 * Analytics labels for the section of the app an event came from.
 */
package com.pelranex.service.analytics;

public enum SectionType {
    SearchResults,
    CategoryBrowsing,
    PersonalizedFlyer,
    PersonalizedFlyerExpandedFamily,
    Homepage,
    ProductDetailsRelatedProducts,
    ShoppingList,
    RecommendFromCart,
    Scan,
    OrderHistory,
    FlippFlyer
}
