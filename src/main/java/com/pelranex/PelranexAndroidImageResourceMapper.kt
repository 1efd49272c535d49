package com.pelranex

import com.dralanor.scratch.viewmodel.android.AndroidImageResourceMapper
import com.pelranex.resources.PelranexImageResource.*

class PelranexAndroidImageResourceMapper : AndroidImageResourceMapper(
    mapOf(
        ICON_COOKING_TIME to R.drawable.ic_cooking_time,
        ICON_PREP_TIME to R.drawable.ic_prep_time,
        ICON_SERVINGS to R.drawable.ic_servings,

        ICON_ADD_TO_CART_EMPTY to R.drawable.ic_add_to_cart_empty,
        ICON_ADD_TO_CART_NOT_EMPTY to R.drawable.ic_add_to_cart_not_empty,
        ICON_ADD_TO_LISTS_EMPTY to R.drawable.ic_add_to_lists_empty,
        ICON_ADD_TO_LISTS_NOT_EMPTY to R.drawable.ic_add_to_lists_not_empty,
        ICON_LOCATE_ME to R.drawable.icn_localisation,

        ICON_SEARCH_FILTER to R.drawable.ic_search_filter,
        ICON_SEARCH_SORT to R.drawable.ic_search_sort,
        ICON_LIST_ADD to R.drawable.ic_add_keyword,

        ICON_PRODUCT_CATEGORY_ALL_PRODUCT to R.drawable.ic_product_category_all_product,
        ICON_PRODUCT_CATEGORY_ALCOHOLIC_BEVERAGE to R.drawable.ic_product_category_alcoholic_beverage,
        ICON_PRODUCT_CATEGORY_BAKERY to R.drawable.ic_product_category_bakery,
        ICON_PRODUCT_CATEGORY_COMMERCIAL_BAKERY to R.drawable.ic_product_category_commercial_bakery,
        ICON_PRODUCT_CATEGORY_DELI_AND_CHEESE to R.drawable.ic_product_category_deli_and_cheese,
        ICON_PRODUCT_CATEGORY_GROCERY to R.drawable.ic_product_category_grocery,
        ICON_PRODUCT_CATEGORY_FRUITS_AND_VEGETABLES to R.drawable.ic_product_category_fruits_and_vegetables,
        ICON_PRODUCT_CATEGORY_SEAFOOD to R.drawable.ic_product_category_seafood,
        ICON_PRODUCT_CATEGORY_READY_TO_EAT to R.drawable.ic_product_category_ready_to_eat,
        ICON_PRODUCT_CATEGORY_REFRIGERATED_PRODUCT to R.drawable.ic_product_category_refrigerated_product,
        ICON_PRODUCT_CATEGORY_FROZEN to R.drawable.ic_product_category_frozen,
        ICON_PRODUCT_CATEGORY_HEALTH_AND_BEAUTY to R.drawable.ic_product_category_heatlh_and_beauty,
        ICON_PRODUCT_CATEGORY_SUSHI to R.drawable.ic_product_category_sushi,

        ICON_PRODUCT_CATEGORY_MEAT to R.drawable.ic_product_category_meat,
        ICON_PRODUCT_CATEGORY_BULK_FOOD to R.drawable.ic_product_category_bulk_food,
        ICON_PRODUCT_CATEGORY_FLORAL to R.drawable.ic_product_category_floral,
        ICON_PRODUCT_CATEGORY_GENERAL_MERCHANDISE to R.drawable.ic_product_category_general_merchandise,
        ICON_PRODUCT_CATEGORY_MAGAZINES to R.drawable.ic_product_category_magazine,
        ICON_PRODUCT_CATEGORY_VITAMINS_AND_MORE to R.drawable.ic_product_category_vitamins_and_more,

        ICON_LIST_FAVORITE_ON to R.drawable.ic_favorite_list_on,
        ICON_LIST_FAVORITE_OFF to R.drawable.ic_favorite_list_off,
        ICON_LIST_LOGIN_INVITE to R.drawable.ic_profile_login_invite,

        PLACEHOLDER_PRODUCT to R.drawable.icn_placeholder_photo,
        PLACEHOLDER_RECIPE to R.drawable.ic_placeholder_recipe_small,
        PLACEHOLDER_RECIPE_BIG to R.drawable.ic_placeholder_recipe,

        VIEW_PROMOTIONAL_BANNER to R.drawable.box_promo,
        CLOSE_PROMOTIONAL_BANNER to R.drawable.box_promo_close,
        PRODUCT_IN_PROMOTION_BANNER_SMALL to R.drawable.icn_banner_small,

        ICON_AIR_MILES to R.drawable.logo_airmiles_big,
        ICON_SAVE to R.drawable.ic_save,
        CARD_AIR_MILES to R.drawable.air_miles_card,
        ICON_INVALID_AIR_MILES to R.drawable.ic_error,
        ICON_VALID_AIR_MILES to R.drawable.ic_good,

        MORE_SECTION_IGA_STAMPS_APP to R.drawable.icn_more_loyalty,
        MORE_SECTION_USER_PROFILE to R.drawable.ic_more_profile,
        MORE_SECTION_ORDER_HISTORY to R.drawable.ic_more_online_history,
        MORE_SECTION_STORE_LOCATOR to R.drawable.ic_more_store_locator,
        MORE_SECTION_SETTINGS to R.drawable.ic_more_setting,
        MORE_SECTION_ABOUT to R.drawable.ic_more_about_vec,
        MORE_SECTION_LOG_OUT to R.drawable.ic_more_logout,
        MORE_SECTION_CONTACT_EMAIL to R.drawable.ic_contact_email,
        MORE_SECTION_CALL_CUSTOMER_CARE to R.drawable.ic_smooth_operator,
        MORE_SECTION_PRIVACY_POLICY to R.drawable.ic_more_privacy_vec,

        LOGO_FOOD_FROM_QUEBEC to R.drawable.ic_aliments_du_quebec,
        LOGO_FOOD_PREPARED_IN_QUEBEC to R.drawable.ic_aliments_prepares_au_quebec,
        LOGO_ORGANIC_FOOD_FROM_QUEBEC to R.drawable.ic_aliments_du_quebec_bio,
        LOGO_ORGANIC_FOOD_PREPARED_IN_QUEBEC to R.drawable.ic_aliments_prepares_au_quebec_bio,

        MYOFFERS_LOGO to R.drawable.my_offers_logo,
        MYOFFERS_FEATURED_BACKGROUND to R.drawable.apples_bg,

        COVID19_BANNER to R.drawable.icn_covid_19,

        STAMPS_BACKGROUND to R.drawable.bg_stamps_banner,

        VOILA_LOGO to R.drawable.ic_voila_logo,
        VOILA_BANNER_FRONT to R.drawable.icn_voila_front_image
    )
)
