/*
 * Base for product view data that turns a subclass-supplied ProductPrice and product properties
 * into display strings. Subclasses provide the price, formatter, localized strings, configuration
 * and raw property values. The getters here format amounts through the CurrencyFormatter, add
 * weighted and comparison units, build image URLs from configuration, and bundle the prices into a
 * PriceInfo. The complete prices, size, measure, image URLs and the Quebec check return null or
 * false when hasPropertyBag() is false. Nothing is cached: every getter recomputes from the
 * abstract accessors on each call.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.config.Configuration;
import com.pelranex.config.ConfigurationService;
import com.pelranex.config.ImageSize;
import com.pelranex.controller.viewdata.ProductMadeInType;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.ProductPrice;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.util.ProductUtil;

import javax.annotation.Nullable;

/**
 * Subclasses must supply the abstract accessors below. They may override the default subtotal,
 * sale, active and online values.
 */
@SuppressWarnings("PMD.TooManyMethods")
public abstract class BaseProductViewData extends InjectableViewData implements ProductViewData {

    /**
     * Matched case-insensitively as substrings of the made-in value; both spellings are checked so
     * either language form is recognized.
     */
    private static final String FOOD_FROM_QUEBEC_EN = "quebec";

    private static final String FOOD_FROM_QUEBEC_FR = "québec";

    /**
     * Read once per instance while the base constructor runs, before subclass field initializers,
     * so getConfigurationService() must not depend on subclass instance fields.
     */
    private Configuration configuration = getConfigurationService().getConfiguration();

    protected abstract ConfigurationService getConfigurationService();

    protected abstract LocalizedStringSource getLocalizedStringSource();

    protected abstract CurrencyFormatter getCurrencyFormatter();

    protected abstract ProductPrice getPrice();

    @Nullable
    @Override
    public Double getRawRegularPrice() {
        return ProductUtil.getRawRegularPrice(getPrice());
    }

    /**
     * Returns null when there is no raw regular price; otherwise the formatted amount, with the
     * raw value computed twice through ProductUtil.
     */
    @Override
    public String getRegularPrice() {
        if (getRawRegularPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawRegularPrice());
        }
        return null;
    }

    /**
     * Returns a value only with a property bag and a formatted regular price. getCompletePrice
     * then adds the weighted prefix and unit suffix when isWeighted() is true.
     */
    @Override
    public String getCompleteRegularPrice() {
        if (hasPropertyBag() && (getRegularPrice() != null)) {
            return getCompletePrice(getRegularPrice());
        }
        return null;
    }

    @Nullable
    @Override
    public Double getRawSalesPrice() {
        return ProductUtil.getRawSalesPrice(getPrice());
    }

    @Override
    public String getSalesPrice() {
        if (getRawSalesPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawSalesPrice());
        }
        return null;
    }

    @Override
    public String getCompleteSalesPrice() {
        if (hasPropertyBag() && (getSalesPrice() != null)) {
            return getCompletePrice(getSalesPrice());
        }
        return null;
    }

    @Override
    public String getOldRegularPrice() {
        if (getRawOldRegularPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawOldRegularPrice());
        }
        return null;
    }

    /**
     * Null when either the price or its old regular amount is missing, so getOldRegularPrice can
     * test it before formatting.
     */
    @Override
    public Double getRawOldRegularPrice() {
        if ((getPrice() != null) && (getPrice().getOldRegular() != null)) {
            return getPrice().getOldRegular();
        }
        return null;
    }

    @Override
    public boolean isOnSale() {
        return ProductUtil.isOnSale(getPrice());
    }

    /**
     * Formats the comparison amount without its measure. Like the plain regular and sale prices,
     * it ignores hasPropertyBag().
     */
    @Override
    public String getComparisonPrice() {
        if ((getPrice() != null) && (getPrice().getComparison() != null)) {
            return getCurrencyFormatter().formatCurrency(getPrice().getComparison());
        }
        return null;
    }

    @Override
    public String getCompleteComparisonPrice() {
        // Needs the property bag, a comparison price and a measure; e.g. "$1.20" and "100 g" give
        // "$1.20 / 100 g".
        if (hasPropertyBag() && (getComparisonPrice() != null) && (getComparisonMeasureValue() != null)) {
            return getCompleteComparisonPrice(getComparisonPrice(), getComparisonMeasureValue());
        }
        return null;
    }

    @Override
    public String getComparisonPriceMeasure() {
        if (hasPropertyBag()) {
            return getComparisonMeasureValue();
        }
        return null;
    }

    protected abstract String getComparisonMeasureValue();

    /**
     * Null without a property bag, even if the subclass has a size value.
     */
    @Override
    public String getSize() {
        if (hasPropertyBag()) {
            return getSizeValue();
        }
        return null;
    }

    protected abstract String getSizeValue();

    /**
     * Product image URLs are null without a property bag or an image file. The placeholder getters
     * below always read the configured default for the matching size.
     */
    @Override
    public String getSmallImageUrl() {
        return getImageUrl(ImageSize.small);
    }

    @Override
    public String getSmallPlaceholderImageUrl() {
        return configuration.getDefaultImage(ImageSize.small);
    }

    @Override
    public String getMediumImageUrl() {
        return getImageUrl(ImageSize.medium);
    }

    @Override
    public String getMediumPlaceholderImageUrl() {
        return configuration.getDefaultImage(ImageSize.medium);
    }

    @Override
    public String getLargeImageUrl() {
        return getImageUrl(ImageSize.large);
    }

    @Override
    public String getLargePlaceholderImageUrl() {
        return configuration.getDefaultImage(ImageSize.large);
    }

    protected abstract String getProductImageFile();

    /**
     * Lower-cases the made-in text and looks for either spelling. E.g. "Produit du Québec" becomes
     * "produit du québec", which contains "québec", so the result is true.
     */
    @Override
    public boolean isFromQuebec() {
        return (hasPropertyBag() && (getMadeIn() != null) && (getMadeIn().toLowerCase().contains(FOOD_FROM_QUEBEC_EN) || getMadeIn().toLowerCase().contains(FOOD_FROM_QUEBEC_FR)));
    }

    /**
     * Passes the raw made-in value even when there is no property bag, so it may be null here.
     */
    @Override
    public ProductMadeInType getMadeInType() {
        return ProductMadeInType.from(getMadeIn());
    }

    protected abstract String getMadeIn();

    /**
     * These are defaults for products without subtotal data: no unit or subtotal sale, and null
     * raw subtotals. With them, the subtotal string getters below return null unless a subclass
     * overrides them.
     */
    @Override
    public boolean isUnitPriceOnSale() {
        return false;
    }

    @Override
    public boolean isSaleOnSubtotal() {
        return false;
    }

    @Override
    public Double getRawRegularSubtotalPrice() {
        return null;
    }

    @Override
    public Double getRawSaleSubtotalPrice() {
        return null;
    }

    @Override
    public String getRegularSubtotalPrice() {
        if (getRawRegularSubtotalPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawRegularSubtotalPrice());
        }
        return null;
    }

    @Override
    public String getCompleteRegularSubtotalPrice() {
        if (hasPropertyBag() && (getRegularSubtotalPrice() != null)) {
            return getCompletePrice(getRegularSubtotalPrice());
        }
        return null;
    }

    @Override
    public String getSaleSubtotalPrice() {
        if (getRawSaleSubtotalPrice() != null) {
            return getCurrencyFormatter().formatCurrency(getRawSaleSubtotalPrice());
        }
        return null;
    }

    /**
     * Unlike the regular subtotal, this also requires isSaleOnSubtotal(), so with the default of
     * false it returns null.
     */
    @Override
    public String getCompleteSaleSubtotalPrice() {
        if (hasPropertyBag() && (getSaleSubtotalPrice() != null) && isSaleOnSubtotal()) {
            return getCompletePrice(getSaleSubtotalPrice());
        }
        return null;
    }

    /**
     * Joins the configured base URL for the size with the lower-cased file name; e.g. file
     * "AB12.JPG" gives that base followed by "ab12.jpg".
     */
    private String getImageUrl(ImageSize size) {
        if (hasPropertyBag() && (getProductImageFile() != null)) {
            return configuration.getProductImageBaseUrl(size) + getProductImageFile().toLowerCase();
        }
        return null;
    }

    /**
     * Both availability flags default to true; subclasses may override them.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isAvailableOnline() {
        return true;
    }

    protected abstract boolean hasPropertyBag();

    @Override
    public String getAlternateFullDisplayName() {
        return getFullDisplayName();
    }

    /**
     * Builds a fresh PriceInfo on each call from the formatted unit and subtotal prices and the
     * two sale flags.
     */
    @Override
    public ProductViewData.PriceInfo getPriceInfo() {
        return new PriceInfoImpl(getRegularPrice(),
                getRegularSubtotalPrice(),
                getSalesPrice(),
                getSaleSubtotalPrice(),
                isUnitPriceOnSale(),
                isSaleOnSubtotal()
        );
    }

    /**
     * Weighted products get the localized approximation text before the price, then " / " and the
     * localized unit text after it. Other products get the price unchanged.
     */
    private String getCompletePrice(final String price) {
        return isWeighted() ? getLocalizedStringSource().get(LocalizedString.PRODUCT_PRICE_APPROX) + ' ' + price + " / " + getLocalizedStringSource().get(LocalizedString.PRODUCT_PRICE_UNIT) : price;
    }

    private String getCompleteComparisonPrice(final String comparisonPrice, final String comparisonMeasureValue) {
        if (comparisonPrice != null && comparisonMeasureValue != null) {
            return comparisonPrice + " / " + comparisonMeasureValue;
        }
        return null;
    }

    /**
     * Converts this product into a cart line item detail; each subclass defines the mapping.
     */
    public abstract Cart.Shipment.LineItemDetail toLineItemDetail();


    /**
     * Immutable price snapshot. The on-sale prices read as null when their flag is false, even if
     * a formatted sale price was passed in.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class PriceInfoImpl implements ProductViewData.PriceInfo {
        private final String regularUnitPrice;
        private final String regularSubtotalPrice;

        private final String onSaleUnitPrice;
        private final String onSaleSubtotalPrice;

        private final boolean isUnitPriceOnSale;
        private final boolean isSubtotalOnSale;

        public PriceInfoImpl(final String regularUnitPrice,
                             final String regularSubtotalPrice,
                             final String onSaleUnitPrice,
                             final String onSaleSubtotalPrice,
                             final boolean isUnitPriceOnSale,
                             final boolean isSubtotalOnSale
        ) {
            this.regularUnitPrice = regularUnitPrice;
            this.regularSubtotalPrice = regularSubtotalPrice;
            this.onSaleUnitPrice = onSaleUnitPrice;
            this.onSaleSubtotalPrice = onSaleSubtotalPrice;
            this.isUnitPriceOnSale = isUnitPriceOnSale;
            this.isSubtotalOnSale = isSubtotalOnSale;
        }

        @Nullable
        @Override
        public String getRegularUnitPrice() {
            return regularUnitPrice;
        }

        @Nullable
        @Override
        public String getOnSaleUnitPrice() {
            return isUnitPriceOnSale ? onSaleUnitPrice : null;
        }

        @Override
        public boolean isUnitPriceOnSale() {
            return isUnitPriceOnSale;
        }

        @Nullable
        @Override
        public String getRegularSubTotal() {
            return regularSubtotalPrice;
        }

        @Nullable
        @Override
        public String getOnSaleSubTotal() {
            return isSubtotalOnSale ? onSaleSubtotalPrice : null;
        }

        @Override
        public boolean isSubTotalOnSale() {
            return isSubtotalOnSale;
        }
    }
}
