/*
 * Adapts a ProductDetail and its price into the product view data that BaseProductViewData works
 * with. Each property is read from the detail's property bag and localized into the application
 * context's current language. Most getters fall back to null, false or 0 when the detail or its
 * property bag is missing; isActive and isAvailableOnline read the detail directly. The transient
 * services come from injection and reach the base class through the protected getters, so they
 * must be set before any localized or formatted value is requested.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.ProductDetail;
import com.pelranex.model.ProductPriceV1;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.util.ProductUtil;

import java.io.Serializable;

public class ProductDetailViewDataImpl extends BaseProductViewData implements Serializable {

    private ProductDetail productDetail;
    private ProductPriceV1 price;

    /**
     * Transient, so these are dropped on serialization and must be injected again afterwards.
     */
    transient ApplicationContext applicationContext;
    transient LocalizedStringSource localizedStringSource;
    transient ConfigurationService configurationService;
    transient CurrencyFormatter currencyFormatter;

    public ProductDetailViewDataImpl(ProductDetail productDetail, ProductPriceV1 productPrice) {
        this.productDetail = productDetail;
        this.price = productPrice;
    }

    @Override
    protected ProductPriceV1 getPrice() {
        return price;
    }

    @Override
    protected boolean hasPropertyBag() {
        // This guard is checked first by most getters below, so they tolerate a null detail or
        // bag.
        return productDetail != null && productDetail.propertyBag() != null;
    }

    @Override
    public boolean isWeighted() {
        // The flag is boxed and may be null; a null flag counts as not weighted.
        if (hasPropertyBag() && productDetail.propertyBag().isWeightedProduct() != null) {
            return productDetail.propertyBag().isWeightedProduct().value();
        }
        return false;
    }

    @Override
    protected String getComparisonMeasureValue() {
        if (hasPropertyBag()) {
            // Once the bag exists, comparisonMeasure() is dereferenced directly, so the bag is
            // expected to carry it.
            return CultureHelper.localizedValue(productDetail.propertyBag().comparisonMeasure().value(), applicationContext.getLanguage());
        }

        return null;
    }

    @Override
    protected String getSizeValue() {
        if (hasPropertyBag()) {
            return CultureHelper.localizedValue(productDetail.propertyBag().size().value(), applicationContext.getLanguage());
        }

        return null;
    }

    @Override
    protected String getProductImageFile() {
        if (hasPropertyBag()) {
            return productDetail.propertyBag().productImageFile();
        }
        return null;
    }

    @Override protected CurrencyFormatter getCurrencyFormatter() {
        return currencyFormatter;
    }

    @Override protected LocalizedStringSource getLocalizedStringSource() {
        return localizedStringSource;
    }

    @Override protected ConfigurationService getConfigurationService() {
        return configurationService;
    }

    @Override
    protected String getMadeIn() {
        if (hasPropertyBag()) {
            return productDetail.propertyBag().madeIn();
        }
        return null;
    }

    @Override
    public Cart.Shipment.LineItemDetail toLineItemDetail() {
        // The conversion is done by ProductUtil, which is given the application context along with
        // the detail.
        return ProductUtil.productDetailToLineItemDetail(productDetail, applicationContext);
    }

    @Override
    public String getProductId() {
        if (productDetail != null) {
            return productDetail.id();
        }
        return null;
    }

    @Override
    public String getDisplayName() {
        // displayName sits on the detail itself, but this still returns null when the property bag
        // is missing.
        if (hasPropertyBag()) {
            return CultureHelper.localizedValue(productDetail.displayName(), applicationContext.getLanguage());
        }

        return null;
    }

    /**
     * These three category names are never taken from the detail; they always return null.
     */
    @Override public String getCategoryLevel2Name() {
        return null;
    }

    @Override public String getCategoryLevel3Name() {
        return null;
    }

    @Override public String getRootCategoryName() {
        return null;
    }

    @Override
    public String getFullDisplayName() {
        if (hasPropertyBag()) {
            // French puts the name before the additional information ("Pommes Gala"); other
            // languages put it after ("Gala Apples").
            if ("fr".equals(applicationContext.getLanguage())){
                return CultureHelper.localizedValue(productDetail.displayName(), applicationContext.getLanguage()) + " " +
                        CultureHelper.localizedValue(productDetail.propertyBag().additionalInformation().value(), applicationContext.getLanguage());
            }
            else{
                return CultureHelper.localizedValue(productDetail.propertyBag().additionalInformation().value(), applicationContext.getLanguage()) + " " +
                        CultureHelper.localizedValue(productDetail.displayName(), applicationContext.getLanguage());
            }
        }

        return null;
    }

    @Override
    public boolean isInPromotion() {
        // A null promotion flag counts as false.
        return hasPropertyBag() && productDetail.propertyBag().isInPromotion() != null &&
                productDetail.propertyBag().isInPromotion().value();
    }

    @Override
    public String getBrandName() {
        if (hasPropertyBag()) {
            return CultureHelper.localizedValue(productDetail.propertyBag().brandName().value(), applicationContext.getLanguage());
        }

        return null;
    }

    @Override
    public boolean isNewProduct() {
        if (hasPropertyBag() && productDetail.propertyBag().isNewProduct() != null) {
            return productDetail.propertyBag().isNewProduct().value();
        }

        return false;
    }

    @Override
    public boolean isInFlyer() {
        if (hasPropertyBag() && productDetail.propertyBag().isInFlyerCurrentPeriod() != null) {
            return productDetail.propertyBag().isInFlyerCurrentPeriod().value();
        }

        return false;
    }

    @Override
    public int getFlyerImpactCode() {
        // 0 is returned when the bag or the impact code is missing.
        if (hasPropertyBag() && productDetail.propertyBag().flyerImpactIndCurrentPeriod() !=  null){
            return productDetail.propertyBag().flyerImpactIndCurrentPeriod().value();
        }
        return 0;
    }

    @Override
    public boolean isActive() {
        // Unlike the getters above, this one needs a non-null detail.
        return productDetail.active();
    }

    @Override
    public boolean isAvailableOnline() {
        // Every condition must hold: the bag exists, the flag is non-null and true, the product is
        // active, and at least one price is listed. For example, an active product flagged online
        // but with no prices gives false.
        return (productDetail.propertyBag() != null) &&
                (productDetail.propertyBag().availableOnline() != null) &&
                (isActive()) &&
                (productDetail.propertyBag().availableOnline().value()) &&
                SCRATCHCollectionUtils.isNotEmpty(productDetail.prices());
    }
}
