/*
 * Adapts a Product and its ProductPrice into the ProductViewData that views read. Names, category
 * names, flags and flyer data come out of the product's property bag. Price, size, comparison
 * measure, image file and the services go to BaseProductViewData through the protected overrides.
 * Most getters check for a missing property bag and return null, false or zero instead of reading
 * it. The constructor leaves the transient services unset, so they must be assigned before
 * isInPromotion or the service getters are used. Equality and hashing depend on the product id
 * alone.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.config.ConfigurationService;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.Product;
import com.pelranex.model.ProductPrice;
import com.pelranex.model.PromotionDescription;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.util.ProductUtil;

import java.util.Date;

public class ProductViewDataImpl extends BaseProductViewData implements ProductViewData {

    /**
     * The constructor does not set these services. They are package-visible so code in this
     * package can assign them, and being transient they are not part of the serialized state.
     */
    transient ConfigurationService configurationService;

    transient LocalizedStringSource localizedStringSource;

    transient CurrencyFormatter currencyFormatter;

    transient DateFormatter dateFormatter;

    transient ValidityPeriodService validityPeriodService;

    private Product product;
    private ProductPrice price;

    /**
     * Keeps both references as given. The price is exposed only through getPrice, for the base
     * class.
     */
    public ProductViewDataImpl(final Product product, final ProductPrice price) {
        this.product = product;
        this.price = price;
    }


    @Override
    public String getProductId() {
        return product.productId();
    }

    @Override
    public String getDisplayName() {
        // Reads the name from the property bag and leaves null when there is no bag.
        String displayName = null;
        if (product.propertyBag() != null) {
            displayName = product.propertyBag().displayName();

        }
        return displayName;
    }

    @Override
    public String getFullDisplayName() {
        String fullDisplayName = null;
        if (product.propertyBag() != null) {
            fullDisplayName = product.propertyBag().fullDisplayName();
        }
        return fullDisplayName;
    }

    @Override
    public String getRootCategoryName() {
        // Each link of the chain is null-checked, so a missing bag, a missing level-1 field or an
        // empty value list yields null. Otherwise only the first entry is returned, so a list of
        // two names gives the first one.
        if (product != null &&
            product.propertyBag() != null &&
            product.propertyBag().categoryLevel1DisplayName() != null &&
            product.propertyBag().categoryLevel1DisplayName().value() != null &&
            product.propertyBag().categoryLevel1DisplayName().value().size() > 0) {

            return  product.propertyBag().categoryLevel1DisplayName().value().get(0);
        }
        return null;
    }

    @Override
    public String getCategoryLevel2Name() {
        // Same chain as the root category but on the level-2 field: null for any missing link or
        // an empty list, otherwise the first value.
        if (product != null &&
            product.propertyBag() != null &&
            product.propertyBag().categoryLevel2DisplayName() != null &&
            product.propertyBag().categoryLevel2DisplayName().value() != null &&
            product.propertyBag().categoryLevel2DisplayName().value().size() > 0) {

            return  product.propertyBag().categoryLevel2DisplayName().value().get(0);
        }
        return null;
    }


    @Override
    public String getCategoryLevel3Name() {
        // Level-3 form of the same lookup, with the same null and empty-list rules.
        if (product != null &&
            product.propertyBag() != null &&
            product.propertyBag().categoryLevel3DisplayName() != null &&
            product.propertyBag().categoryLevel3DisplayName().value() != null &&
            product.propertyBag().categoryLevel3DisplayName().value().size() > 0 ) {

            return  product.propertyBag().categoryLevel3DisplayName().value().get(0);
        }
        return null;
    }

    @Override
    public boolean isInPromotion() {

        // Returns true at the first promotion description whose start and end the validity service
        // places in range. A missing bag, a null list or an empty list gives false without calling
        // the service.
        if (hasPropertyBag() && product.propertyBag().promotionDescriptions() != null && !product.propertyBag().promotionDescriptions().isEmpty()) {
            for (PromotionDescription description : product.propertyBag().promotionDescriptions()) {
                // Both bounds are parsed for each description before the range check, so each
                // description is judged on its own period.
                Date startDate = parseRandomlyFormattedDate(description.startDate());
                Date endDate = parseRandomlyFormattedDate(description.endDate());

                if (validityPeriodService.isValidityPeriodInRange(startDate, endDate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * First tries the pattern with a zone offset. When that yields null, it parses the same layout
     * without an offset through parseGMTDate, and it returns null when neither parse succeeds.
     */
    private Date parseRandomlyFormattedDate(String date) {
        Date parsedDate = dateFormatter.parseDate(date, "yyyy-MM-dd'T'HH:mm:ssZ");
        if (parsedDate == null) {
            parsedDate = dateFormatter.parseGMTDate(date, "yyyy-MM-dd'T'HH:mm:ss");
        }
        return parsedDate;
    }

    @Override
    public String getBrandName() {
        if (hasPropertyBag()) {
            return product.propertyBag().brandName();
        }
        return null;
    }

    @Override
    public boolean isNewProduct() {
        // A null wrapper counts as false, so only an explicit true in the bag marks the product as
        // new.
        return hasPropertyBag() && product.propertyBag().isNewProduct() != null && product.propertyBag().isNewProduct().value();
    }

    @Override
    public boolean isInFlyer() {
        // Same rule as isNewProduct, applied to the current-period flyer flag.
        return hasPropertyBag() && product.propertyBag().isInFlyerCurrentPeriod() != null && product.propertyBag().isInFlyerCurrentPeriod().value();
    }

    @Override
    protected boolean hasPropertyBag() {
        // Shared guard for the getters here; it also checks that product itself is not null.
        return product != null && product.propertyBag() != null;
    }

    @Override
    public boolean isWeighted() {

        // A null wrapper or a missing bag means the product is not weighted.
        if (hasPropertyBag() && product.propertyBag().isWeighted() != null) {
            return product.propertyBag().isWeighted().value();
        }
        return false;
    }

    @Override
    protected String getComparisonMeasureValue() {
        // This getter and the two below read the property bag without the hasPropertyBag guard, so
        // they expect a product that has one.
        return product.propertyBag().comparisonMeasure();
    }

    @Override
    protected String getSizeValue() {
        return product.propertyBag().size();
    }

    @Override
    protected String getProductImageFile() {
        return product.propertyBag().productImageFile();
    }

    @Override
    protected CurrencyFormatter getCurrencyFormatter() {
        return currencyFormatter;
    }


    @Override
    protected LocalizedStringSource getLocalizedStringSource() {
        return localizedStringSource;
    }

    @Override
    protected ConfigurationService getConfigurationService() {
        return configurationService;
    }

    @Override
    protected String getMadeIn() {
        if (hasPropertyBag()) {
            return product.propertyBag().madeIn();
        }
        return null;
    }

    @Override
    public Cart.Shipment.LineItemDetail toLineItemDetail() {
        // Conversion to a cart line item is handed entirely to ProductUtil, using the wrapped
        // product.
        return ProductUtil.productToLineItemDetail(product);
    }

    @Override
    protected ProductPrice getPrice() {
        return price;
    }

    @Override
    public int getFlyerImpactCode()
    {
        // The result is zero when the bag or the current-period flyer indicator is missing;
        // otherwise the indicator's value is returned unchanged.
        int flyerImpactCode = 0;
        if( hasPropertyBag() && product.propertyBag().flyerImpactIndCurrentPeriod() != null )
        {
            flyerImpactCode = product.propertyBag().flyerImpactIndCurrentPeriod().value();
        }

        return flyerImpactCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Classes must match exactly, so a subclass instance never equals a ProductViewDataImpl,
        // even with the same product id.
        if (o == null || getClass() != o.getClass()) return false;

        ProductViewDataImpl that = (ProductViewDataImpl) o;

        // Only the product id is compared, so two instances with different prices for the same id
        // are equal.
        if (!getProductId().equals(that.getProductId())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Must agree with equals, which compares product ids only
        String productId = getProductId();
        return productId == null ? 0 : productId.hashCode();
    }
}
