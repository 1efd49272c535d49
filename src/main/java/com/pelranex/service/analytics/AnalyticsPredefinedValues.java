/*
 * Fixed strings sent as analytics parameter values. They mix title-case labels, lowercase contact
 * channels and readable display texts.
 */
package com.pelranex.service.analytics;

public class AnalyticsPredefinedValues {
    public static final String UNDEFINED = "Undefined";
    /**
     * The parentheses mark this value as a placeholder rather than real content.
     */
    public static final String EMPTY = "(Empty)";
    public static final String NONE = "None";
    public static final String PAST_PURCHASES = "Past Purchases";
    public static final String POPULAR_PRODUCTS = "Popular Products";
    public static final String NEW_PRODUCTS = "New Products";
    public static final String IN_PROMOTION = "In Promotion";
    public static final String GLUTEN_FREE = "Gluten Free";
    public static final String ALIMENTS_DU_QUEBEC = "Aliments du Québec";
    public static final String IN_FLYER = "In Flyer";
    /**
     * PHONE and EMAIL are lowercase, unlike the title-case labels above.
     */
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";

    /**
     * These display-text constants hold readable action labels rather than key-style values.
     */
    public static final String OPEN_IGA_STAMPS_APP_DISPLAY_TEXT = "Open IGA Stamps App";
    public static final String REDEEM_IGA_STAMPS_GIFT_DISPLAY_TEXT = "Redeem IGA Stamps Gift";
    public static final String OPEN_PRIVACY_POLICY_DISPLAY_TEXT = "Open Privacy Policy";
}
