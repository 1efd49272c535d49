/*
 * Reduces a product price response to one chosen entry per price kind, or copies another
 * ProductPriceV1. Each entry is matched to kinds by how its price list id ends, and for each kind
 * the entry with the highest sequence number is kept. The getters turn the chosen entry into its
 * price, or null when no entry was chosen for that kind. An entry ending in "Default" is used only
 * as the fallback for the regular price.
 */
package com.pelranex.model;

public class ProductPriceV1 implements ProductPrice {

    private ProductPriceEntry regular;
    private ProductPriceEntry regularKilo;
    private ProductPriceEntry regularPound;
    private ProductPriceEntry comparison;
    private ProductPriceEntry sales;
    private ProductPriceEntry salesKilo;
    private ProductPriceEntry salesPound;
    private ProductPriceEntry oldRegular;
    /**
     * Has no getter of its own and is read only by getRegular.
     */
    private ProductPriceEntry defaultFallback;

    public ProductPriceV1(ProductPriceV1 productPriceV1) {
        // A null source leaves every entry null, so all getters return null.
        if (productPriceV1 != null) {
            // Each non-null entry is copied into a new ProductPriceEntryImpl, so the copy shares
            // no entry objects with productPriceV1.
            this.comparison = getPriceEntry(productPriceV1.comparison);
            this.regular = getPriceEntry(productPriceV1.regular);
            this.regularKilo = getPriceEntry(productPriceV1.regularKilo);
            this.regularPound = getPriceEntry(productPriceV1.regularPound);
            this.sales = getPriceEntry(productPriceV1.sales);
            this.salesKilo = getPriceEntry(productPriceV1.salesKilo);
            this.salesPound = getPriceEntry(productPriceV1.salesPound);
            this.oldRegular = getPriceEntry(productPriceV1.oldRegular);
            this.defaultFallback = getPriceEntry(productPriceV1.defaultFallback);
        }
    }

    public ProductPriceV1(ProductPriceResponse productPriceResponse) {
        if (productPriceResponse != null && productPriceResponse.productPriceEntries() != null) {
            for (ProductPriceEntry productPriceEntry : productPriceResponse.productPriceEntries()) {
                // Entries with a null id are skipped; every other entry is offered to all nine
                // kinds, and each kind checks its own suffix.
                if (productPriceEntry.priceListId() != null) {
                    regular = handleProductPriceEntry(productPriceEntry, regular, "_R");
                    regularKilo = handleProductPriceEntry(productPriceEntry, regularKilo, "_RK");
                    regularPound = handleProductPriceEntry(productPriceEntry, regularPound, "_RP");
                    comparison = handleProductPriceEntry(productPriceEntry, comparison, "_C");
                    sales = handleProductPriceEntry(productPriceEntry, sales, "_S");
                    salesKilo = handleProductPriceEntry(productPriceEntry, salesKilo, "_SK");
                    salesPound = handleProductPriceEntry(productPriceEntry, salesPound, "_SP");
                    oldRegular = handleProductPriceEntry(productPriceEntry, oldRegular, "_OR");
                    defaultFallback = handleProductPriceEntry(productPriceEntry, defaultFallback, "Default");
                }
            }
        }
    }

    // Keeps the entry with the highest sequence number among those whose price list id ends with the given suffix
    private ProductPriceEntry handleProductPriceEntry(ProductPriceEntry productPriceEntry, ProductPriceEntry priceEntry, String type) {
        // Uses strict less-than, so on a tie the entry seen first is kept; with "A_S" at sequence
        // 2 followed by "B_S" at sequence 5, sales ends as B_S, but two entries at sequence 5 keep
        // the first.
        if (productPriceEntry.priceListId().endsWith(type) && (priceEntry == null || priceEntry.sequenceNumber() < productPriceEntry.sequenceNumber())) {
            return productPriceEntry;
        }
        return priceEntry;
    }

    private ProductPriceEntry getPriceEntry(ProductPriceEntry productPriceEntry) {
        if (productPriceEntry != null) {
            return new ProductPriceEntryImpl(productPriceEntry);
        } else {
            return null;
        }
    }

    @Override
    public Double getComparison() {
        return (comparison == null) ? null : comparison.price();
    }

    @Override
    public Double getRegular() {
        if (regular == null) {
            // Falls back to the "Default" entry's price only when no regular entry was chosen.
            return (defaultFallback == null) ? null : defaultFallback.price();
        }

        return regular.price();
    }

    @Override
    public Double getRegularKilo() {
        return (regularKilo == null) ? null : regularKilo.price();
    }

    @Override
    public Double getRegularPound() {
        return (regularPound == null) ? null : regularPound.price();
    }

    @Override
    public Double getSales() {
        return (sales == null) ? null : sales.price();
    }

    @Override
    public Double getSalesKilo() {
        return (salesKilo == null) ? null : salesKilo.price();
    }

    @Override
    public Double getSalesPound() {
        return (salesPound == null) ? null : salesPound.price();
    }

    @Override
    public Double getOldRegular() {
        return (oldRegular == null) ? null : oldRegular.price();
    }
}
