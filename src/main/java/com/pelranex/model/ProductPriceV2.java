/*
 * Exposes the price values of a Product.Prices record through the ProductPrice getters, treating a
 * value of exactly 0 as absent and returning null for it. A null prices object makes every getter
 * return null. The regular price falls back to the default price when the regular value is 0.
 */
package com.pelranex.model;

public class ProductPriceV2 implements ProductPrice {

    private Product.Prices prices;

    public ProductPriceV2(Product.Prices prices) {
        this.prices = prices;
    }

    @Override
    public Double getComparison() {
        // A comparison value of 0 is reported as null rather than 0.0.
        return (prices == null || prices.comparaisonMeasure() == 0)
                ? null
                : prices.comparaisonMeasure();
    }

    @Override
    public Double getRegular() {
        if (prices != null) {
            // Checks the regular price first and then the default price, so a regular value of 0
            // with a default of 4.5 gives 4.5, and both at 0 give null.
            if (prices.regular() != 0) {
                return prices.regular();
            } else if (prices.defaultPrice() != 0) {
                return prices.defaultPrice();
            }
        }
        return null;
    }

    @Override
    public Double getRegularKilo() {
        return (prices == null || prices.regularKilo() == 0)
                ? null
                : prices.regularKilo();
    }

    @Override
    public Double getRegularPound() {
        return (prices == null || prices.regularPound() == 0)
                ? null
                : prices.regularPound();
    }

    @Override
    public Double getSales() {
        return (prices == null || prices.sales() == 0)
                ? null
                : prices.sales();
    }

    @Override
    public Double getSalesKilo() {
        return (prices == null || prices.salesKilo() == 0)
                ? null
                : prices.salesKilo();
    }

    @Override
    public Double getSalesPound() {
        return (prices == null || prices.salesPound() == 0)
                ? null
                : prices.salesPound();
    }

    @Override
    public Double getOldRegular() {
        return (prices == null || prices.oldRegular() == 0)
                ? null
                : prices.oldRegular();
    }
}
