/*
 * Analytics sources naming where a shopping list was created from.
 */
package com.pelranex.service.analytics;

public enum ShoppingListCreationSource {
    ProductDetail,
    ProductList,
    ShoppingLists,
    RecipeDetail
}
