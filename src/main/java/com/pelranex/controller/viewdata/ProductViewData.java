/*
 * Serializable, read-only view of one product for display: names, size, image URLs, categories,
 * brand, flags such as flyer, online, active and new, and prices. Most prices come as a display
 * string, a complete string and a raw boxed Double, in regular, old, sale and subtotal forms.
 * PriceInfo gathers unit and subtotal prices with their on-sale flags in one @Nonnull object.
 */
package com.pelranex.controller.viewdata;

import com.google.j2objc.annotations.ObjectiveCName;

import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductViewData extends Serializable {
    boolean isWeighted();

    @ObjectiveCName("flyerImpactCode")
    int getFlyerImpactCode();

    @ObjectiveCName("fullDisplayName")
    String getFullDisplayName();

    @ObjectiveCName("alternateFullDisplayName")
    String getAlternateFullDisplayName();

    @ObjectiveCName("displayName")
    String getDisplayName();

    @ObjectiveCName("completeRegularPrice")
    String getCompleteRegularPrice();

    @ObjectiveCName("regularPrice")
    String getRegularPrice();

    @ObjectiveCName("rawRegularPrice")
    @Nullable
    Double getRawRegularPrice();

    @ObjectiveCName("oldRegularPrice")
    String getOldRegularPrice();

    /**
     * A boxed Double with no nullness annotation, so check for null before unboxing.
     */
    @ObjectiveCName("rawOldRegularPrice")
    Double getRawOldRegularPrice();

    @ObjectiveCName("completeSalesPrice")
    String getCompleteSalesPrice();

    @ObjectiveCName("salesPrice")
    String getSalesPrice();

    @ObjectiveCName("rawSalesPrice")
    @Nullable
    Double getRawSalesPrice();

    /**
     * Placeholder URLs come in the same three sizes as the product image URLs below.
     */
    @ObjectiveCName("largePlaceholderImageURL")
    String getLargePlaceholderImageUrl();

    @ObjectiveCName("mediumPlaceholderImageURL")
    String getMediumPlaceholderImageUrl();

    @ObjectiveCName("smallPlaceholderImageURL")
    String getSmallPlaceholderImageUrl();

    @ObjectiveCName("size")
    String getSize();

    @ObjectiveCName("productId")
    String getProductId();

    @ObjectiveCName("largeImageURL")
    String getLargeImageUrl();

    @ObjectiveCName("mediumImageURL")
    String getMediumImageUrl();

    @ObjectiveCName("smallImageURL")
    String getSmallImageUrl();

    @ObjectiveCName("fromQuebec")
    boolean isFromQuebec();

    @ObjectiveCName("availableOnline")
    boolean isAvailableOnline();

    @ObjectiveCName("active")
    boolean isActive();

    @ObjectiveCName("regularSubtotalPrice")
    String getRegularSubtotalPrice();

    @ObjectiveCName("completeRegularSubtotalPrice")
    String getCompleteRegularSubtotalPrice();

    @ObjectiveCName("rawRegularSubtotalPrice")
    Double getRawRegularSubtotalPrice();

    @ObjectiveCName("comparisonPrice")
    String getComparisonPrice();

    @ObjectiveCName("completeComparisonPrice")
    String getCompleteComparisonPrice();

    @ObjectiveCName("comparisonPriceMeasure")
    String getComparisonPriceMeasure();

    @ObjectiveCName("saleSubtotalPrice")
    String getSaleSubtotalPrice();

    @ObjectiveCName("completeSaleSubtotalPrice")
    String getCompleteSaleSubtotalPrice();

    @ObjectiveCName("rawSaleSubtotalPrice")
    Double getRawSaleSubtotalPrice();

    @ObjectiveCName("categoryLevel2Name")
    String getCategoryLevel2Name();

    @ObjectiveCName("categoryLevel3Name")
    String getCategoryLevel3Name();

    @ObjectiveCName("rootCategoryName")
    String getRootCategoryName();

    @ObjectiveCName("brandName")
    String getBrandName();

    @ObjectiveCName("inFlyer")
    boolean isInFlyer();

    @ObjectiveCName("newProduct")
    boolean isNewProduct();

    /**
     * Objective-C callers see this as isSaleOnSubtotal, while isInFlyer and isNewProduct drop the
     * is prefix there.
     */
    @ObjectiveCName("isSaleOnSubtotal")
    boolean isSaleOnSubtotal();

    @Nonnull
    PriceInfo getPriceInfo();

    @Nullable
    ProductMadeInType getMadeInType();

    boolean isUnitPriceOnSale();

    boolean isOnSale();

    boolean isInPromotion();

    interface PriceInfo {
        boolean isUnitPriceOnSale();

        boolean isSubTotalOnSale();

        @Nullable
        String getRegularUnitPrice();

        @Nullable
        String getOnSaleUnitPrice();

        @Nullable
        String getRegularSubTotal();

        @Nullable
        String getOnSaleSubTotal();
    }

}
