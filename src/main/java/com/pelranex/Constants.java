/*
 * Collects shared compile-time values: request parameter names (most paired with a _VAR form),
 * date and time patterns, language and platform codes, limits, and header and key names. Interface
 * fields are implicitly public static final. Because these are constants, the compiler copies
 * their values into every class that uses them, so changing one means rebuilding those classes.
 * Each _VAR is built by concatenation: SEARCH_TERM "searchTerm" gives SEARCH_TERM_VAR
 * "{searchTerm}", so renaming a key also renames its placeholder.
 */
package com.pelranex;

public interface Constants {
    int NO_GIFTS_COUPON_NUMBER = 0;

    String WORKFLOW_INVENTORY_VALIDATION = "CartLightWithInventoryValidationWorkflow";

    String SEARCH_TERM = "searchTerm";
    String SEARCH_TERM_VAR = "{" + SEARCH_TERM + "}";

    String SUBSCRIPTION_KEY = "subscriptionKey";
    String SUBSCRIPTION_KEY_VAR = "{" + SUBSCRIPTION_KEY + "}";

    String LANGUAGE = "language";
    String FORCE = "force";
    int UNSUPPORTED_APPLICATION_SECTION = -1;

    /**
     * These follow the sign convention of Comparator.compare: negative sorts first, positive sorts
     * after, and zero means equal.
     */
    int COMPARATOR_SORT_BEFORE = -1;
    int COMPARATOR_SORT_AFTER = 1;
    int COMPARATOR_SORT_EQUAL = 0;

    String BASE_URL = "baseUrl";
    String BASE_URL_VAR = "{" + BASE_URL + "}";

    String CARMA_APP_ID = "carmaAppId";
    String CARMA_APP_ID_VAR = "{" + CARMA_APP_ID + "}";

    String CARMA_LIST_ID = "carmaListId";
    String CARMA_LIST_ID_VAR = "{" + CARMA_LIST_ID + "}";

    String CARMA_SUBSCRIPTION_KEY = "carmaSubscriptionKey";
    String CARMA_SUBSCRIPTION_KEY_VAR = "{" + CARMA_SUBSCRIPTION_KEY + "}";

    String CUSTOMER_ID = "customerId";
    String CUSTOMER_ID_VAR = "{" + CUSTOMER_ID + "}";

    String CARMA_BASE_URL = "carmaBaseUrl";
    String CARMA_BASE_URL_VAR = "{" + CARMA_BASE_URL + "}";

    String CARMA_CUSTOMER_ID = "carmaCustomerId";
    String CARMA_CUSTOMER_ID_VAR = "{" + CARMA_CUSTOMER_ID + "}";

    String CULTURE_NAME = "cultureName";
    String CULTURE_NAME_VAR = "{" + CULTURE_NAME + "}";

    String NATIVE_PLATFORM = "nativePlatform";

    String SCOPE = "scope";
    String SCOPE_VAR = "{" + SCOPE + "}";

    String STORE_ID = "storeId";
    String STORE_ID_VAR = "{" + STORE_ID + "}";

    String SALE_SCOPE = "saleScope";
    String SALE_SCOPE_VAR = "{" + SALE_SCOPE + "}";

    String STORE_SCOPE = "storeScope";
    String STORE_SCOPE_VAR = "{" + STORE_SCOPE + "}";

    String FLIPP_BASE_URL = "flippBaseUrl";
    String FLIPP_BASE_URL_VAR = "{" + FLIPP_BASE_URL + "}";

    String FLIPP_SUBSCRIPTION_KEY = "flippSubscriptionKey";
    String FLIPP_SUBSCRIPTION_KEY_VAR = "{" + FLIPP_SUBSCRIPTION_KEY + "}";

    String FLIPP_ACCESS_TOKEN = "flippAccessToken";
    String FLIPP_ACCESS_TOKEN_VAR = "{" + FLIPP_ACCESS_TOKEN + "}";

    String FLIPP_MERCHANT_ID = "flippMerchantId";
    String FLIPP_MERCHANT_ID_VAR = "{" + FLIPP_MERCHANT_ID + "}";

    /**
     * Unlike the camelCase keys around it, this key is snake_case, so its placeholder reads
     * {store_code}.
     */
    String FLIPP_STORE_CODE = "store_code";
    String FLIPP_STORE_CODE_VAR = "{" + FLIPP_STORE_CODE + "}";

    String PLATFORM = "platform";

    String PROMOTION_ID = "promotionId";
    String PROMOTION_ID_VAR = "{" + PROMOTION_ID + "}";

    String COUPON_CODE = "couponCode";
    String COUPON_CODE_VAR = "{" + COUPON_CODE + "}";

    /**
     * EEEE prints the full weekday name rather than an abbreviation.
     */
    String DAY_NAME_FORMAT = "EEEE";
    String FALLBACK_LOCALE = "en-us";
    String PLATFORM_ANDROID = "Android";
    String PLATFORM_IOS = "iOS";

    /**
     * Spelled the way Boolean.toString writes them, so a value built by either one compares equal
     * with String.equals.
     */
    String TRUE = "true";
    String FALSE = "false";

    String IS_DELIVERY_NAME = "IsDelivery";
    String IS_ONLINE_COMMERCE_ENABLED_NAME = "IsOnlineCommerceEnabled";
    String CHANGE_STORE_POPUP_SEEN = "changeStorePopupSeen";
    String PRIVACY_SETTINGS_ACTIVE = "privacySettingsActive";
    String STORE_NUMBER = "storeNumber";
    String STORE_NUMBER_VAR = "{" + STORE_NUMBER + "}";

    String PUSH_PROVIDER = "pushProvider";
    String GENERIC_PUSH_NOTIFICATION_ENABLED_PREF_KEY = "GenericPushNotificationsEnabledKey";
    String EXECUTE_WORKFLOW = "executeWorkflow";
    String WORKFLOW_TO_EXECUTE = "workflowToExecute";

    String PRODUCT_ID = "productId";
    String PRODUCT_ID_VAR = "{" + PRODUCT_ID + "}";

    String UPC_CODE = "upcCode";
    String UPC_CODE_VAR = "{" + UPC_CODE + "}";

    String MAX_NAME = "Max";

    int MAXIMUM_NUMBER_OF_ITEMS_TO_ORDER = 280;
    int NUMBER_OF_DAYS_TO_DISPLAY_STORE_EXCEPTIONS = 30;
    int STORE_LOCATOR_MINIMUM_RADIUS = 20;

    String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
    /**
     * A Region/City time-zone identifier in the IANA form that ZoneId.of accepts.
     */
    String IGA_DEFAULT_TIMEZONE = "America/Montreal";

    String CARMA_MAIL_DATE_FORMAT = "yyyy/MM/dd";
    long UNDO_DELAY = 4000;

    String ANONYMOUS_TOKEN = "anonymousToken";
    String PATH_ANONYMOUS_AUTHENTICATION = "/token/customer/guest";

    String REGISTERED_CUSTOMER = "Registered";
    String ACCOUNT_CREATED = "accountCreated";

    /**
     * English puts the month name before the day number and French reverses it; the full and
     * numeric date patterns below keep the same split.
     */
    String ONLINE_ORDER_TIME_SLOT_DAY_NUMBER_AND_MONTH_EN_FORMAT = "MMMM d";
    String ONLINE_ORDER_TIME_SLOT_DAY_NUMBER_AND_MONTH_FR_FORMAT = "d MMMM";
    String DATE_ENGLISH_ORDER_FORMAT = "MMMM, d yyyy";
    String DATE_FRENCH_ORDER_FORMAT = "d MMMM yyyy";
    String DATE_ENGLISH_SIMPLE_FORMAT = "MM/dd/yy";
    String DATE_FRENCH_SIMPLE_FORMAT = "dd/MM/yy";
    /**
     * hh gives a 12-hour clock with the a marker, and HH gives a 24-hour clock. In an English
     * locale, 14:05 prints as 02:05 PM with the first pattern and as 14:05 with the second.
     */
    String TIME_ENGLISH_FORMAT = "hh:mm a";
    String TIME_REST_OF_THE_WORLD_FORMAT = "HH:mm";
    String TIME_SLOT_DATE_FORMAT = "yyyy-MM-dd";

    String SKIP_LOCKER_NAME = "SkipLocker";

    /**
     * Two-letter ISO 639-1 language codes.
     */
    String FRENCH_CODE = "fr";
    String ENGLISH_CODE = "en";

    String CART_ID = "cartId";
    String CART_ID_VAR = "{" + CART_ID + "}";

    String USER_SUBSCRIPTION_KEY = "userSubscriptionKey";
    String USER_SUBSCRIPTION_KEY_VAR = "{" + USER_SUBSCRIPTION_KEY + "}";

    String CART_NAME = "cartName";
    String CART_NAME_VAR = "{" + CART_NAME + "}";

    String FULFILLMENT_DATE = "fulfillmentDate";
    String FULFILLMENT_DATE_VAR = "{" + FULFILLMENT_DATE + "}";

    String INCLUDE_CUSTOM_ATTRIBUTES = "includeCustomProductAttributes";
    String INCLUDE_PRICES = "IncludePriceLists";

    String CART_FULFILLMENT_DELIVERY = "Delivery";
    String CART_FULFILLMENT_PICKUP = "PickUp";
    String CART_FULFILLMENT_UNSPECIFIED = "Unspecified";

    float MINIMUM_ORDER_AMOUNT_FALLBACK = 45f;

    String PAYMENT_METHOD_TYPE_ONLINE = "Online";
    /**
     * Concatenated at compile time to "OnlineMobile", so it changes whenever
     * PAYMENT_METHOD_TYPE_ONLINE changes.
     */
    String PAYMENT_METHOD_TYPE_ONLINE_MOBILE = PAYMENT_METHOD_TYPE_ONLINE + "Mobile";

    String PAYSAFE_ENVIRONMENT = "paysafeEnvironment";
    String SAVED_CREDIT_CARD_TYPE = "SavedCreditCard";
    String FULFILLMENT_METHOD_TYPE = "FullfilmentMethodType";
    String FULFILLMENT_METHOD_TYPE_VAR = "{" + FULFILLMENT_METHOD_TYPE + "}";

    String SUBSCRIPTION_ID = "subscriptionId";
    String SUBSCRIPTION_ID_VAR = "{" + SUBSCRIPTION_ID + "}";

    String SHIPMENT_ID = "shipmentId";
    String SHIPMENT_ID_VAR = "{" + SHIPMENT_ID + "}";

    String PAYMENT_ID = "paymentId";
    String PAYMENT_ID_VAR = "{" + PAYMENT_ID + "}";
    String PAYMENT_STATUS_NEW = "New";

    String BASE_REMOTE_CONFIG_URL = "baseKillSwitchUrl";
    String BASE_REMOTE_CONFIG_URL_VAR = "{" + BASE_REMOTE_CONFIG_URL + "}";

    String BASE_REMOTE_CONFIG_FILENAME = "baseKillSwitchConfigFileName";
    String BASE_REMOTE_CONFIG_FILENAME_VAR = "{" + BASE_REMOTE_CONFIG_FILENAME + "}";

    String KEY_PERSONNEL_JOB_TITLE_BASE_LOCALIZED_KEY = "store_detail_job_title_";

    String KEY_PERSONNEL_ID = "keyPersonnelId";
    String KEY_PERSONNEL_ID_VAR = "{" + KEY_PERSONNEL_ID + "}";
    String STORE_LOCATOR_BANNER = "storeLocatorBanner";
    String STORE_LOCATOR_BANNER_VAR = "{" + STORE_LOCATOR_BANNER + "}";

    String FAVORITE_STORE_NAME = "favoriteStoreName";
    String FAVORITE_STORE_ALTERNATE_ID = "favoriteStoreAlternateId";
    String FAVORITE_STORE_ALTERNATE_ID_VAR = "{" + FAVORITE_STORE_ALTERNATE_ID + "}";
    String AUTHENTICATION_SUBSCRIPTION_KEY = "authenticationSubscriptionKey";
    String FORMAT = "format";
    String JSON = "json";

    /**
     * ISO 3166-1 two-letter country code for Canada.
     */
    String CANADA_REGION_CODE = "CA";

    /**
     * The float literal -180f widens exactly to the double -180.0, so equality tests against this
     * value are exact.
     */
    double INVALID_COORDINATE = -180f;
    String WEEKLY_GIFT_IGNORE = "IsIgnore";

    /**
     * Used as an HTTP header name. HTTP compares header names case-insensitively, so its mixed
     * case carries no meaning.
     */
    String API_MANAGER_SUBSCRIPTION_KEY_HEADER = "Ocp-Apim-Subscription-Key";

    String MY_OFFERS_BASE_URL = "myOffersBaseUrl";
    String MY_OFFERS_BASE_URL_VAR = "{" + MY_OFFERS_BASE_URL + "}";

    String FEATURED_CONTENT_SUBSCRIPTION_KEY = "featuredContentSubscriptionKey";
    String FEATURED_CONTENT_SUBSCRIPTION_KEY_VAR = "{" + FEATURED_CONTENT_SUBSCRIPTION_KEY + "}";

    String MY_OFFERS_SUBSCRIPTION_KEY = "myOffersSubscriptionKey";
    String MY_OFFERS_SUBSCRIPTION_KEY_VAR = "{" + MY_OFFERS_SUBSCRIPTION_KEY + "}";

    /**
     * Ends with a slash, so an image file name can be appended directly.
     */
    String MY_OFFERS_IMAGE_BASE_URL = "https://media.example/offers/images/450/";

    String MY_OFFERS_STATUS = "status";

    String FLYER_PERIOD_DATE = "periodeDate";
    String FLYER_PERIOD_DATE_VAR = "{" + FLYER_PERIOD_DATE + "}";
    String FLYER_PERIOD_DATE_FORMAT = "MM-dd-yyyy";

    String SAFEWAY_CONTENT_BASE_URL = "safewayContentBaseUrl";
    String SAFEWAY_CONTENT_BASE_URL_VAR = "{" + SAFEWAY_CONTENT_BASE_URL + "}";

    String MY_OFFERS_DAYS_RANGE = "days_range";
    /**
     * Stored as the text "10" rather than a number, so it must be compared or parsed as a String.
     */
    String NEAREST_STORES_FOR_DELIVERY_MAX_VALUE = "10";

    String RECIPE_SUBSCRIPTION_KEY = "recipeSubscriptionKey";
    String RECIPE_SUBSCRIPTION_KEY_VAR = "{" + RECIPE_SUBSCRIPTION_KEY + "}";

    String DATE_MONTH_ONLY = "MMMM";
    String RECIPE_ID = "recipeId";
    String RECIPE_ID_VAR = "{" + RECIPE_ID + "}";
    String STORE_SUBSCRIPTION_KEY = "storeSubscriptionKey";
    String STORE_SUBSCRIPTION_KEY_VAR = "{" + STORE_SUBSCRIPTION_KEY + "}";

    /**
     * Matches a six-character upper-case code in letter-digit-letter digit-letter-digit order,
     * with one optional space in the middle. The lookahead rejects D, F, I, O, Q or U anywhere.
     * The first letter must be A to V, X or Y, so W and Z cannot start a code. For example, "A1B
     * 2C3" and "A1B2C3" match, while "W1B 2C3" fails on its first letter and "a1b 2c3" fails
     * because the classes are upper-case only.
     */
    String POSTAL_CODE_REGEX = "^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$";

    /**
     * Standard HTTP status code for Forbidden.
     */
    int HTTP_CODE_FORBIDDEN = 403;

    // Diagnostic
    String BASE_DIAGNOSTIC_URL = "baseDiagnosticUrl";
    /**
     * Built from BASE_DIAGNOSTIC_URL despite its shorter name, so it reads {baseDiagnosticUrl}.
     */
    String BASE_DIAGNOSTIC_VAR = "{" + BASE_DIAGNOSTIC_URL + "}";
    String PATH_DIAGNOSTIC = "/diagnostic/basic";

    /**
     * Two more IANA time-zone identifiers in the same Region/City form.
     */
    String PELRANEX_TIMEZONE = "America/Toronto";
    String THRIFTY_DEFAULT_TIMEZONE = "America/Vancouver";

    String CART_DEBUG_TAG = "CartDebug";
    String SHOPPING_CART_DEBUG_TAG = "ShoppingCartDebug";

}
