/*
 * Holds the string keys under which route parameters are stored and read, plus the separator used
 * to join list values. AppRouteBuilder writes values under the product name, screen source, login
 * success, privacy immediate mode and source keys, so changing a key's text changes what every
 * reader must look up.
 */
package com.pelranex.routes;

public final class RouteParams {
    public static final String PRODUCT_DETAIL_PARAM_PRODUCT_NAME = "product_name";
    public static final String PRODUCT_DETAIL_PARAM_SCREEN_SOURCE = "product_detail_param_screen_source";

    public static final String PARAM_CATEGORY_INTERNAL_NAME = "categoryInternalName";
    public static final String PARAM_CATEGORY_DISPLAY_NAME = "categoryDisplayName";
    public static final String PARAM_HIERARCHICAL_NAMES = "hierarchicalNames";

    public static final String PARAM_PRIVACY_IMMEDIATE_MODE = "privacyImmediateMode";

    /**
     * Filter keys use snake_case while the category and order keys use camelCase; a reader must
     * use the exact text shown here.
     */
    public static final String PARAM_FILTER_PAST_PURCHASES = "past_purchases";
    public static final String PARAM_FILTER_BRAND = "brand";
    public static final String PARAM_FILTER_NEW_PRODUCTS = "new_products";
    public static final String PARAM_FILTER_GLUTEN_FREE = "gluten_free";
    public static final String PARAM_FILTER_IN_PROMOTION = "in_promotion";
    public static final String PARAM_FILTER_IN_FLYER = "in_flyer";
    public static final String PARAM_FILTER_MADE_IN_QUEBEC = "quebec";
    public static final String PARAM_FILTER_POPULAR_PRODUCTS = "popular_products";
    public static final String PARAM_IS_FROM_FLYER = "is_from_flyer";

    /**
     * Joins several values into one parameter, for example three values become "x,y,z", so a
     * single value must not itself contain a comma or it splits on read.
     */
    public static final String LIST_SEPARATOR = ",";

    public static final String PARAM_SEARCH_TERM = "searchTerm";

    public static final String PARAM_LOGIN_SUCCESS = "success";

    public static final String PARAM_SOURCE = "source";

    public static final String PARAM_REDEEM_STAMPS_GIFT_CODE = "gift_code";

    public static final String PARAM_ADDRESS_PHONE_NUMBER = "phoneNumber";

    /**
     * Same text as the AppRoute.ADDRESS_PHONE_NUMBER_ENTRY path, although it sits among the
     * parameter keys.
     */
    public static final String ADDRESS_PHONE_NUMBER_ENTRY = "address_phone_number_entry";

    public static final String PARAM_ORDER_DETAIL_REVISED_PRICE = "revisedPrice";
    public static final String PARAM_ORDER_DETAIL_TIME_SLOT_START = "timeslotStart";
}
