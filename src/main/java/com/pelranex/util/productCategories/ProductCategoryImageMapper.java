/*
 * Maps product-category id strings to the icon resource shown for each category, falling back to
 * the all-products icon. The lookup table is filled once when the class loads, and
 * getCategoryImage only reads from it.
 */
package com.pelranex.util.productCategories;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.resources.PelranexImageResource;

import java.util.HashMap;
import java.util.Map;

public class ProductCategoryImageMapper {

    /**
     * These public keys are also in the lookup table; both resolve to the all-products icon, the
     * same icon as the fallback.
     */
    public static final String ALL_PRODUCTS = "allProducts";
    public static final String KEYWORDS = "keywords";

	/**
	 * Category ids take a "NN-00-00" form; each constant here is a key of categoryIdsMap with its
	 * own icon.
	 */
	private static final String ALCOHOLIC_BEVERAGE = "08-00-00";
	private static final String BAKERY = "70-00-00";
	private static final String COMMERCIAL_BAKERY = "71-00-00";
	private static final String DELI_AND_CHEESE = "42-00-00";
	private static final String GROCERY = "30-00-00";
	private static final String FRUITS_AND_VEGETABLES = "50-00-00";
	private static final String SEAFOOD = "41-00-00";
	private static final String READY_TO_EAT = "43-00-00";
	private static final String REFRIGERATED_PRODUCT = "32-00-00";
	private static final String FROZEN = "33-00-00";
	private static final String HEALTH_AND_BEAUTY = "60-00-00";
	private static final String SUSHI = "46-00-00";
	private static final String MEAT = "40-00-00";
	private static final String BULK_FOOD = "51-00-00";
	private static final String FLORAL = "52-00-00";
	private static final String GENERAL_MERCHANDISE = "31-00-00";
	private static final String MAGAZINES = "36-00-00";
	private static final String VITAMINS_AND_MORE = "61-00-00";

    /**
     * Built with an anonymous HashMap subclass whose instance initializer runs the puts once at
     * class load; adding a category means adding a constant and a matching put.
     */
    private static final Map<String, PelranexImageResource> categoryIdsMap = new HashMap<String, PelranexImageResource>() {{
        put(ALL_PRODUCTS, PelranexImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT);
        put(ALCOHOLIC_BEVERAGE, PelranexImageResource.ICON_PRODUCT_CATEGORY_ALCOHOLIC_BEVERAGE);
        put(BAKERY, PelranexImageResource.ICON_PRODUCT_CATEGORY_BAKERY);
        put(COMMERCIAL_BAKERY, PelranexImageResource.ICON_PRODUCT_CATEGORY_COMMERCIAL_BAKERY);
        put(DELI_AND_CHEESE, PelranexImageResource.ICON_PRODUCT_CATEGORY_DELI_AND_CHEESE);
        put(GROCERY, PelranexImageResource.ICON_PRODUCT_CATEGORY_GROCERY);
        put(FRUITS_AND_VEGETABLES, PelranexImageResource.ICON_PRODUCT_CATEGORY_FRUITS_AND_VEGETABLES);
        put(SEAFOOD, PelranexImageResource.ICON_PRODUCT_CATEGORY_SEAFOOD);
        put(READY_TO_EAT, PelranexImageResource.ICON_PRODUCT_CATEGORY_READY_TO_EAT);
        put(REFRIGERATED_PRODUCT, PelranexImageResource.ICON_PRODUCT_CATEGORY_REFRIGERATED_PRODUCT);
        put(FROZEN, PelranexImageResource.ICON_PRODUCT_CATEGORY_FROZEN);
        put(HEALTH_AND_BEAUTY, PelranexImageResource.ICON_PRODUCT_CATEGORY_HEALTH_AND_BEAUTY);
        put(SUSHI, PelranexImageResource.ICON_PRODUCT_CATEGORY_SUSHI);
        put(MEAT, PelranexImageResource.ICON_PRODUCT_CATEGORY_MEAT);
        put(BULK_FOOD, PelranexImageResource.ICON_PRODUCT_CATEGORY_BULK_FOOD);
		put(FLORAL, PelranexImageResource.ICON_PRODUCT_CATEGORY_FLORAL);
        put(GENERAL_MERCHANDISE, PelranexImageResource.ICON_PRODUCT_CATEGORY_GENERAL_MERCHANDISE);
        put(MAGAZINES, PelranexImageResource.ICON_PRODUCT_CATEGORY_MAGAZINES);
		put(VITAMINS_AND_MORE, PelranexImageResource.ICON_PRODUCT_CATEGORY_VITAMINS_AND_MORE);
		
        // KEYWORDS shares the all-products icon rather than having one of its own.
        put(KEYWORDS, PelranexImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT);
    }};

    @ObjectiveCName("categoryImage:")
    public static PelranexImageResource getCategoryImage(String categoryId) {
		// Unknown ids, including null, fall back to the all-products icon; for example, "99-00-00"
		// gets it too.
		return categoryIdsMap.containsKey(categoryId) ? categoryIdsMap.get(categoryId) : PelranexImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT;
    }
}
