package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;
import com.pelranex.model.SortField;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable query state for a category listing: category, brand, brands, sort and boolean filters.
 * It is Serializable, so the chosen category and brands must serialize too.
 */
public interface CategoryQueryViewData extends Serializable {

    @ObjectiveCName("categoryViewData")
    CategoryViewData getCategoryViewData();

    @ObjectiveCName("setCategoryViewData:")
    void setCategoryViewData(CategoryViewData categoryViewData);

    @ObjectiveCName("brandName")
    String getBrandName();

    @ObjectiveCName("setBrandName:")
    void setBrandName(String brand);

    /**
     * Boolean getters have no get prefix. Objective-C names add "is" to some, but pastPurchaseOnly
     * keeps its plain name.
     */
    @ObjectiveCName("isPopularProducts")
    boolean popularProducts();

    @ObjectiveCName("setPopularProducts:")
    void setPopularProducts(boolean popularProducts);

    @ObjectiveCName("isNewProductOnly")
    boolean newProductOnly();

    @ObjectiveCName("setNewProductOnly:")
    void setNewProductOnly(boolean newProductOnly);

    @ObjectiveCName("currentBrands")
    List<BrandViewData> getCurrentBrands();

    @ObjectiveCName("setCurrentBrands:")
    void setCurrentBrands(List<BrandViewData> brands);

    @ObjectiveCName("pastPurchaseOnly")
    boolean pastPurchaseOnly();

    @ObjectiveCName("setPastPurchaseOnly:")
    void setPastPurchaseOnly(boolean pastPurchaseOnly);

    @ObjectiveCName("isGlutenFree")
    boolean glutenFree();

    @ObjectiveCName("setGlutenFree:")
    void setGlutenFree(boolean glutenFree);

    @ObjectiveCName("sortField")
    SortField getSortField();

    /**
     * The Objective-C selector is setSort:, not setSortField:.
     */
    @ObjectiveCName("setSort:")
    void setSort(SortField sortField);

    /**
     * These three flags and their siblings below have no Objective-C name override.
     */
    boolean inFlyerOnly();

    boolean inPromotionOnly();

    boolean madeInQuebecOnly();

    boolean hasFilters();

    void clearFilters();

    @ObjectiveCName("setInFlyerOnly:")
    void setInFlyerOnly(boolean inFlyerOnly);

    @ObjectiveCName("setInPromotionOnly:")
    void setInPromotionOnly(boolean inPromotionOnly);

    @ObjectiveCName("setMadeInQuebecOnly:")
    void setMadeInQuebecOnly(boolean madeInQuebecOnly);
}
