/*
 * Presents a cart line item as a product row of a shopping list, on top of BaseProductViewData.
 * Names, brand, quantity, substitution and customer notes are read from the LineItemDetail and the
 * property bags of it and its product summary. Prices come from the line item when the cart is the
 * shopping cart, and from the ProductPriceV1 passed in otherwise. The transient services are not
 * set by either constructor and must be assigned before names or prices are formatted. Identity is
 * the product id. isContentDifferent compares quantity, checked state and the four formatted
 * prices to tell whether two rows with the same id show different content.
 */
package com.pelranex.controller.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.pelranex.config.ConfigurationService;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.viewdata.ShoppingListItemKeywordViewData;
import com.pelranex.controller.viewdata.ShoppingListItemProductViewData;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.model.Cart;
import com.pelranex.model.CartImpl;
import com.pelranex.model.ProductImpl;
import com.pelranex.model.ProductPrice;
import com.pelranex.model.ProductPriceV1;
import com.pelranex.model.ProductPriceV2;
import com.pelranex.service.CurrencyFormatter;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Product row of a shopping list; it supplies the protected hooks that BaseProductViewData
 * declares, such as getPrice, hasPropertyBag and the service getters.
 */
public class ShoppingListItemProductViewDataImpl extends BaseProductViewData implements ShoppingListItemViewData, ShoppingListItemProductViewData {

    /**
     * getFullDisplayName reads the language from this to choose the word order; it is assigned
     * from outside, like the other transient fields.
     */
    transient ApplicationContext applicationContext;

    transient ConfigurationService configurationService;

    /**
     * Used directly by getRegularPrice and getSalesPrice when the base class yields no price, and
     * exposed to the base class through getCurrencyFormatter.
     */
    transient CurrencyFormatter currencyFormatter;

    transient LocalizedStringSource localizedStringSource;

    transient SCRATCHKeyValueStorage keyValueStorage;

    @Nonnull
    private Cart.Shipment.LineItemDetail lineItemDetail;
    @Nonnull
    private ProductPriceV1 price;
    @Nonnull
    private Cart cart;

    private boolean isChecked;

    public ShoppingListItemProductViewDataImpl(@Nonnull final Cart.Shipment.LineItemDetail lineItemDetail, @Nonnull final ProductPriceV1 price, @Nonnull final Cart cart, final boolean isChecked) {
        super();
        this.lineItemDetail = lineItemDetail;
        this.price = price;
        this.cart = cart;
        this.isChecked = isChecked;
    }

    /**
     * Builds a row with a different quantity from an existing one. The line item, price and cart
     * are rebuilt through their copy constructors, so setQuantity acts on the new line item and
     * not the source's. The transient services are not carried over and must be assigned again.
     */
    public ShoppingListItemProductViewDataImpl(@Nonnull final ShoppingListItemProductViewDataImpl itemProductViewData, final int quantity) {
        super();

        final CartImpl.ShipmentImpl.LineItemDetailImpl newLineItem = new CartImpl.ShipmentImpl.LineItemDetailImpl(itemProductViewData.lineItemDetail);
        newLineItem.setQuantity(quantity);

        lineItemDetail = newLineItem;
        price = new ProductPriceV1(itemProductViewData.price);

        cart = new CartImpl(itemProductViewData.cart);

        isChecked = itemProductViewData.isChecked;
    }

    @Override
    public Type getType() {
        return Type.product;
    }

    @Override
    public ShoppingListItemKeywordViewData getKeywordViewData() {
        // A product row has no keyword view, so callers must check getType first.
        throw new IllegalStateException("Cannot call getKeywordViewData, type is product");
    }

    @Override
    public String getUniqueId() {
        return getProductId();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public boolean isContentDifferent(ShoppingListItemViewData other) {
        // Keyword rows, placeholders and any other class always count as changed.
        if (!(other instanceof ShoppingListItemProductViewDataImpl)) {
            return true;
        }
        final ShoppingListItemProductViewData currentProduct = getProductViewData();
        final ShoppingListItemProductViewData otherProduct = other.getProductViewData();
        // The prices are compared as formatted strings with Objects.equals, so two null prices
        // count as equal.
        return !(otherProduct.getItemCount() == currentProduct.getItemCount()
                && other.isChecked() == isChecked()
                && Objects.equals(otherProduct.getRegularPrice(), currentProduct.getRegularPrice())
                && Objects.equals(otherProduct.getRegularSubtotalPrice(), currentProduct.getRegularSubtotalPrice())
                && Objects.equals(otherProduct.getSalesPrice(), currentProduct.getSalesPrice())
                && Objects.equals(otherProduct.getSaleSubtotalPrice(), currentProduct.getSaleSubtotalPrice()));
    }

    @Override
    public String getProductId() {
        return lineItemDetail.productId();
    }

    @Override
    public String getDisplayName() {
        if (lineItemDetail.productSummary() != null)
            return lineItemDetail.productSummary().displayName();
        return null;
    }

    @Override
    public String getFullDisplayName() {
        // Combines display name and additional information. Example: "Milk 2%" with "4 L" gives
        // "Milk 2% 4 L" in French and "4 L Milk 2%" otherwise. If the name already contains "4 L",
        // the name is returned alone. If only one of the two is non-empty, that one is returned.
        if (hasPropertyBag()) {
            if (lineItemDetail.productSummary().displayName() != null && !lineItemDetail.productSummary().displayName().isEmpty()
                    && lineItemDetail.productSummary().propertyBag().additionalInformation() != null && !lineItemDetail.productSummary().propertyBag().additionalInformation().isEmpty()) {
                if (lineItemDetail.productSummary().displayName().contains(lineItemDetail.productSummary().propertyBag().additionalInformation())) {
                    return lineItemDetail.productSummary().displayName();
                } else {
                    if (applicationContext.getLanguage().equals("fr")) {
                        return lineItemDetail.productSummary().displayName() + " " + lineItemDetail.productSummary().propertyBag().additionalInformation();
                    } else {
                        return lineItemDetail.productSummary().propertyBag().additionalInformation() + " " + lineItemDetail.productSummary().displayName();
                    }
                }
            } else if (lineItemDetail.productSummary().displayName() != null && !lineItemDetail.productSummary().displayName().isEmpty()) {
                return lineItemDetail.productSummary().displayName();
            } else if (lineItemDetail.productSummary().propertyBag().additionalInformation() != null && !lineItemDetail.productSummary().propertyBag().additionalInformation().isEmpty()) {
                return lineItemDetail.productSummary().propertyBag().additionalInformation();
            }
        }
        // Also covers a summary without a property bag, and the case where both name and
        // information are empty.
        return getDisplayName();
    }

    @Override
    public String getAlternateFullDisplayName() {
        // A non-empty fullDisplayName on the line item's own property bag takes priority over the
        // composed name.
        if (lineItemDetail.propertyBag() != null && lineItemDetail.propertyBag().fullDisplayName() != null && !lineItemDetail.propertyBag().fullDisplayName().isEmpty()) {
            return lineItemDetail.propertyBag().fullDisplayName();
        } else {
            return getFullDisplayName();
        }
    }

    @Override
    public String getBrandName() {
        if (lineItemDetail.productSummary() != null && lineItemDetail.productSummary().propertyBag() != null) {
            return lineItemDetail.productSummary().propertyBag().brandName();
        } else
            return null;
    }

    @Override
    protected ProductPrice getPrice() {
        // For the shopping cart, a new price is built on every call: defaultListPrice as the
        // regular price and currentPrice as the sales price. Other carts use the stored
        // ProductPriceV1.
        if (cart.isShoppingCart()) {
            ProductImpl.PricesImpl priceJSON = ProductImpl.PricesImpl.builder()
                    .regular(lineItemDetail.defaultListPrice())
                    .sales(lineItemDetail.currentPrice())
                    .build();

            return new ProductPriceV2(priceJSON);
        }
        return price;
    }

    @Override
    protected boolean hasPropertyBag() {
        return (lineItemDetail.productSummary() != null && lineItemDetail.productSummary().propertyBag() != null);
    }

    /**
     * Reads the property bag without a null check, so it must only be called when hasPropertyBag()
     * is true; the same applies to getProductImageFile.
     */
    @Override
    protected String getSizeValue() {
        return lineItemDetail.productSummary().propertyBag().size();
    }

    @Override
    protected String getMadeIn() {
        return null;
    }

    @Override
    protected String getComparisonMeasureValue() {
        return null;
    }

    @Override
    protected String getProductImageFile() {
        return lineItemDetail.productSummary().propertyBag().productImageFile();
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

    @Nonnull
    public Cart.Shipment.LineItemDetail getLineItemDetail() {
        return lineItemDetail;
    }

    public Cart getCart() {
        return cart;
    }

    @Override
    public String getRegularPrice() {
        // Falls back to the line item when the base class yields no price. Example:
        // defaultListPrice 3.49 is formatted; 0 or less gives null.
        String superPrice = super.getRegularPrice();

        if (superPrice != null) {
            return superPrice;
        } else if (lineItemDetail.defaultListPrice() > 0) {
            return this.currencyFormatter.formatCurrency(lineItemDetail.defaultListPrice());
        } else
            return null;
    }

    @Override
    public String getSalesPrice() {
        // The fallback shows listPrice only when the line item itself marks a sale, for example
        // default 5.99 against list 4.99.
        final String superPrice = super.getSalesPrice();
        if (superPrice != null) {
            return superPrice;
        } else if (isItemOnSaleWithLineItem()) {
            return this.currencyFormatter.formatCurrency(lineItemDetail.listPrice());
        } else
            return null;
    }

    @Override
    public Cart.Shipment.LineItemDetail toLineItemDetail() {
        return lineItemDetail;
    }

    @Override
    public boolean isWeighted() {
        if (hasPropertyBag() && lineItemDetail.productSummary().propertyBag().isWeightedProduct() != null) {
            return lineItemDetail.productSummary().propertyBag().isWeightedProduct().value();
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so subclasses and keyword rows are never equal to this
        // row.
        if (o == null || getClass() != o.getClass()) return false;
        ShoppingListItemProductViewDataImpl that = (ShoppingListItemProductViewDataImpl) o;
        return getUniqueId().equals(that.getUniqueId());
    }

    @Override
    public int hashCode() {
        // Hashes the same productId that getUniqueId returns, which keeps it consistent with
        // equals.
        return lineItemDetail.productId().hashCode();
    }

    @Override
    public String toString() {
        final ShoppingListItemProductViewData shoppingListItemProductViewData = getProductViewData();

        // getProductViewData returns this, so the quantity shown is the line item's quantity.
        return "Product: " + getDisplayName() + " Quantity: " + shoppingListItemProductViewData.getItemCount();
    }

    @Override
    public ShoppingListItemProductViewData getProductViewData() {
        return this;
    }

    @Override
    public int getItemCount() {
        return lineItemDetail.quantity();
    }

    @Override
    public @Nullable String getSubstitutionOption() {
        if (lineItemDetail.propertyBag() != null && lineItemDetail.propertyBag().substitution() != null) {
            return lineItemDetail.propertyBag().substitution();
        }
        return null;
    }

    @Override
    public @Nonnull String getComments() {
        if (lineItemDetail.propertyBag() != null && lineItemDetail.propertyBag().customerNote() != null) {
            return lineItemDetail.propertyBag().customerNote();
        }
        // Returns an empty string instead of null to honour @Nonnull.
        return "";
    }

    public String getSubtotal() {
        return "";
    }

    @Override
    public boolean isInPromotion() {
        return false;
    }

    @Override
    public boolean isNewProduct() {
        return false;
    }

    @Override
    public int getFlyerImpactCode() {
        return 0;
    }

    @Override
    public boolean isInFlyer() {
        return false;
    }

    @Override
    public boolean isSaleOnSubtotal() {
        // Example: totalWithoutDiscount 10.00 and total 8.00 give true. A totalWithoutDiscount of
        // 0 always gives false.
        return (lineItemDetail.totalWithoutDiscount() > 0 && lineItemDetail.total() < lineItemDetail.totalWithoutDiscount());
    }

    @Override
    public Double getRawRegularSubtotalPrice() {
        // The regular subtotal is the line item's total before discount; the sale subtotal below
        // is its total after discount.
        return toLineItemDetail().totalWithoutDiscount();
    }

    @Override
    public Double getRawSaleSubtotalPrice() {
        return toLineItemDetail().total();
    }


    @Override
    public boolean isUnitPriceOnSale() {
        // The raw prices come from the base class, which relies on getPrice.
        final Double rawRegularPrice = getRawRegularPrice();
        final Double rawSalesPrice = getRawSalesPrice();

        if (rawRegularPrice != null && rawSalesPrice != null) {
            // Both prices must be positive and the regular one higher. Example: 3.00 against 2.50
            // gives true, while equal prices give false.
            return rawRegularPrice > 0 && rawSalesPrice > 0 && rawRegularPrice > rawSalesPrice;
        }
        // If either raw price is missing, the line item's own list prices decide.
        return isItemOnSaleWithLineItem();
    }

    @Nullable
    @Override
    public String getRootCategoryName() {
        return null;
    }

    @Nullable
    @Override
    public String getCategoryLevel2Name() {
        return null;
    }

    @Nullable
    @Override
    public String getCategoryLevel3Name() {
        return null;
    }

    /**
     * Example: defaultListPrice 5.99 and listPrice 4.99 give true. A listPrice of 0 gives false,
     * so a missing price never counts as a sale.
     */
    private boolean isItemOnSaleWithLineItem() {
        return (lineItemDetail.defaultListPrice() > 0)
                && (lineItemDetail.listPrice() > 0)
                && (lineItemDetail.defaultListPrice() > lineItemDetail.listPrice());
    }
}
