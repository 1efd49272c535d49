/*
 * Shared constants for analytics event parameter keys. Every value is lowercase snake case, so
 * each event writes the same key for the same parameter.
 */
package com.pelranex.service.analytics;

public class AnalyticsCustomParameterNames {
    public static final String SEARCH_TERM = "search_term";
    public static final String RECOMMENDED_WITH = "recommended_with";
    public static final String RESULT = "result";
    public static final String LIST_NAME = "list_name";
    public static final String ACTION_TYPE = "action_type";
    public static final String OFFER_ID = "offer_id";
    /**
     * The constant name is shorter than its value, which spells out
     * number_of_items_removed_from_cart.
     */
    public static final String NUMBER_ITEMS_REMOVED_FROM_CART = "number_of_items_removed_from_cart";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String SHOPPING_PERIOD = "shopping_period";
    public static final String TIME_SLOT_RANGE = "time_slot_range";
    public static final String ORDER_COMMENTS = "order_comments";
    public static final String DAYS_BEFORE_SHIPMENT = "days_before_shipment";
    public static final String ANSWER = "answer";
    public static final String KEYWORD = "keyword";
    public static final String KEYWORD_COUNT = "keyword_count";
    public static final String ON_FLYER = "on_flyer";
    public static final String AVERAGE_PRICE_CHANGE = "average_price_change";
    public static final String RECOMMENDATION_ENGINE = "recommendation_engine";
    /**
     * LINK_URL and LINK_TEXT are separate keys, so one link event can record both the target and
     * the label.
     */
    public static final String LINK_URL = "link_url";
    public static final String LINK_TEXT = "link_text";
    public static final String SOCIAL_MEDIA_NAME = "social_media_name";
    public static final String FILTER = "filter";
    public static final String IMPACT_CODE = "impact_code";
    public static final String PAYMENT_METHOD = "payment_method";

    /**
     * Set apart by a blank line, but it follows the same lowercase snake-case form as the keys
     * above.
     */
    public static final String GIFT_OF_THE_WEEK = "gift_of_the_week";
}
