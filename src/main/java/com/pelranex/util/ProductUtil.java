/*
 * Reads a product's regular and sales prices and decides whether it is on sale, using
 * null-tolerant getters so that a missing price object reads as "no price". Also finds a cart line
 * item's prices in the cart's price list. Turns either a catalog Product or a ProductDetail into a
 * standalone line item of quantity 1. Both converters fill a new property bag and product summary,
 * then hand them to lineItem, which sets the id, sku and quantity.
 */
package com.pelranex.util;

import com.pelranex.context.CultureHelper;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.LocalizedStringAttribute;
import com.pelranex.model.Product;
import com.pelranex.model.ProductDetail;
import com.pelranex.model.ProductPrice;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.ProductPriceV1;

import javax.annotation.Nullable;

/**
 * Prices of a product, and the cart line item standing for a product that is not in a cart yet.
 */
public final class ProductUtil {

    /**
     * Not instantiable; every member is static.
     */
    private ProductUtil() {
    }

    @Nullable
    public static Double getRawRegularPrice(@Nullable ProductPrice price) {
        // A null price object gives null instead of throwing, so isOnSale can call both getters on
        // any input.
        return price == null ? null : price.getRegular();
    }

    @Nullable
    public static Double getRawSalesPrice(@Nullable ProductPrice price) {
        return price == null ? null : price.getSales();
    }

    /**
     * On sale when it has a sales price below its regular price, or a sales price and no regular
     * one.
     */
    public static boolean isOnSale(@Nullable ProductPrice price) {
        // The null checks must come before the comparison, because `<` unboxes both Doubles.
        final Double sales = getRawSalesPrice(price);
        final Double regular = getRawRegularPrice(price);
        // Sales 2.49 with regular 2.99 gives true, and sales 2.99 with regular 2.99 gives false
        // because the test is strict. Sales 1.00 with no regular price gives true, and no sales
        // price gives false.
        return sales != null && (regular == null || sales < regular);
    }

    /**
     * The prices the cart holds for the line item's product; empty prices when it holds none.
     */
    public static ProductPriceV1 createProductPriceFromLineItemDetail(@Nullable Cart cart, Cart.Shipment.LineItemDetail lineItemDetail) {
        // Either a null cart or a null price list falls through to the empty prices below.
        if (cart != null && cart.prices() != null) {
            for (ProductPriceResponse priceResponse : cart.prices()) {
                // Null entries and entries without a product id are skipped. The first matching
                // entry wins, so any later duplicates for the same product are ignored. A line
                // item with a null product id never matches.
                if (priceResponse != null && priceResponse.productId() != null && priceResponse.productId().equals(lineItemDetail.productId())) {
                    return new ProductPriceV1(priceResponse);
                }
            }
        }
        // The cast selects the ProductPriceResponse constructor for the null argument.
        return new ProductPriceV1((ProductPriceResponse) null);
    }

    /**
     * One unit of a product of a search or category list.
     */
    public static Cart.Shipment.LineItemDetail productToLineItemDetail(Product product) {
        // A product without a property bag still yields a line item: the product id and sku are
        // set, and the bag and summary stay empty.
        final Product.PropertyBag bag = product.propertyBag();
        final CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl();
        final CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl productSummary = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl();
        if (bag != null) {
            propertyBag.setFullDisplayName(bag.fullDisplayName());
            propertyBag.setProductImageFile(bag.productImageFile());
            propertyBag.setProductBrandName(bag.brandName());
            propertyBag.setProductSize(bag.size());
            propertyBag.setIsWeightedProduct(bag.isWeighted());
            // The summary takes the bag's short display name, while the property bag takes the
            // full one.
            productSummary.setDisplayName(bag.displayName());
        }
        return lineItem(product.productId(), product.sku(), propertyBag, productSummary);
    }

    /**
     * One unit of the product of a product detail, its texts in the current language.
     */
    public static Cart.Shipment.LineItemDetail productDetailToLineItemDetail(ProductDetail productDetail, ApplicationContext applicationContext) {
        // Every text below is resolved for this one language.
        final String language = applicationContext.getLanguage();
        final ProductDetail.PropertyBag bag = productDetail.propertyBag();
        final CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag = new CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl();
        final CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl productSummary = new CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl();
        // A null display name stays null instead of being passed to CultureHelper. The same value
        // fills both the full display name and the summary name.
        final String displayName = productDetail.displayName() == null ? null : CultureHelper.localizedValue(productDetail.displayName(), language);
        propertyBag.setFullDisplayName(displayName);
        // Only the detail path records the primary parent category; productToLineItemDetail leaves
        // it unset.
        propertyBag.setPrimaryParentCategoryId(productDetail.primaryParentCategoryId());
        productSummary.setDisplayName(displayName);
        if (bag != null) {
            propertyBag.setProductImageFile(bag.productImageFile());
            propertyBag.setProductBrandName(localized(bag.brandName(), language));
            propertyBag.setProductSize(localized(bag.size(), language));
            propertyBag.setProductAdditionalInformation(localized(bag.additionalInformation(), language));
            propertyBag.setIsWeightedProduct(bag.isWeightedProduct());
        }
        // The detail's id serves as both the product id and the sku.
        return lineItem(productDetail.id(), productDetail.id(), propertyBag, productSummary);
    }

    @Nullable
    private static String localized(@Nullable LocalizedStringAttribute attribute, String language) {
        // Either a missing attribute or a missing value leaves the field null.
        return attribute == null || attribute.value() == null ? null : CultureHelper.localizedValue(attribute.value(), language);
    }

    private static Cart.Shipment.LineItemDetail lineItem(String productId, String sku,
                                                         CartImpl.ShipmentImpl.LineItemDetailImpl.LineItemPropertyBagImpl propertyBag,
                                                         CartImpl.ShipmentImpl.LineItemDetailImpl.ProductSummaryImpl productSummary) {
        final CartImpl.ShipmentImpl.LineItemDetailImpl lineItem = new CartImpl.ShipmentImpl.LineItemDetailImpl();
        lineItem.setProductId(productId);
        lineItem.setSku(sku);
        // Quantity is always 1, whichever converter built the item.
        lineItem.setQuantity(1);
        lineItem.setPropertyBag(propertyBag);
        lineItem.setProductSummary(productSummary);
        return lineItem;
    }
}
