/*
 * Gathers string constants for event parameter keys. Each constant's value is its own name in
 * lowercase: item fields, checkout step, coupon, currency, value, tax, shipping, transaction id,
 * search term, method, affiliation and success. Because these strings are the keys stored in an
 * event's parameter map, changing one of them changes the key that every caller using it sends.
 */
package com.pelranex.movetoscratch.analytics;

public class SCRATCHFirebaseParameterNames {
    public static final String CHECKOUT_STEP = "checkout_step";
    public static final String CONTENT_TYPE = "content_type";
    public static final String COUPON = "coupon";
    public static final String CREATIVE_SLOT = "creative_slot";
    public static final String CURRENCY = "currency";
    public static final String INDEX = "index";
    public static final String ITEMS = "items";
    public static final String ITEM_BRAND = "item_brand";
    public static final String ITEM_CATEGORY = "item_category";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_LIST = "item_list";
    public static final String ITEM_NAME = "item_name";
    public static final String METHOD = "method";
    public static final String PRICE = "price";
    public static final String QUANTITY = "quantity";
    public static final String SEARCH_TERM = "search_term";
    public static final String SHIPPING = "shipping";
    public static final String TAX = "tax";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String VALUE = "value";
    public static final String AFFILIATION = "affiliation";
    public static final String SUCCESS = "success";
}
